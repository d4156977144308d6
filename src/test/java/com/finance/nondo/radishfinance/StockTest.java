/*
 * Drives the 交易 tab and the screens it opens, from MainAc down to the trade, search, stock and log
 * screens, against the Backend. deal() gives a user a token in the app, builds MainAc and taps 交易.
 * It keeps the activity and its controller in fields that dealRefresh, tradeScreen, logScreen and
 * the lifecycle tests rely on, so deal must run first. newUser creates fresh users so that watch
 * lists and accounts do not clash with the seeded user(1). Backend.drop(path, true) makes calls to
 * a path go unanswered, and every test that sets it clears it again in a finally block.
 */
package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.ac.BuyOrSaleAc;
import com.finance.nondo.radishfinance.ac.CountInfoAc;
import com.finance.nondo.radishfinance.ac.CountSearchAc;
import com.finance.nondo.radishfinance.ac.DealAc;
import com.finance.nondo.radishfinance.ac.LoginAc;
import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.ac.SharesAc;
import com.finance.nondo.radishfinance.ac.ZDListAc;
import com.finance.nondo.radishfinance.ac.ZXSearchAc;
import com.finance.nondo.radishfinance.base.MyApp;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/** The 交易 tab: watch list, market, simulated account and trades, stock search and stock page, trade log. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /**
     * The watch-list and market paths, used to drop their replies and so simulate failed loads.
     */
    private static final String WATCH = "/api/stock/choose/index";
    private static final String MARKET = "/api/stock/market/index";

    /**
     * Set by deal; the helpers that take no activity read the current MainAc from here.
     */
    private MainAc main;
    /**
     * Kept so that tests can pause, resume or destroy MainAc as the system would.
     */
    private ActivityController<MainAc> controller;

    // ---- 自选 ----

    @Test
    public void watchListShowsRowsRefreshesAndLoadsTheNextPage() {
        // Twelve codes, more than fit on one page: 万科A lands on the first page and 宁德时代 only on a
        // later one.
        MainAc main = deal(newUser("600000", "600036", "600519", "601318", "601398", "600276", "000001", "000002",
                "000333", "000858", "300750", "002594"));
        Screens.waitForText(main, "万科A");
        // Fields of the first page's rows: a price, a code and change percentages.
        assertTexts(main, "8.71", "000002", "-2.13%", "+2.08%");
        assertNull(Screens.find(root(main), "宁德时代"));
        // Passing false means pull up. Screens.pull first scrolls the content to its end, so the
        // drag asks for the next page.
        Screens.pull(dealRefresh(), false);
        Screens.waitForText(main, "宁德时代");
        assertTexts(main, "万科A", "恒瑞医药");
        // A pull down refreshes from page one and replaces the rows, so the later page's stock is
        // gone again.
        Screens.pull(dealRefresh(), true);
        Screens.waitForText(main, "万科A");
        assertNull(Screens.find(root(main), "宁德时代"));
    }

    @Test
    public void watchListEndSaysNoMoreAndTheNextLoadStartsAtTheFirstPage() {
        // The seeded user's watch list fits on one page, so the first pull up reaches the end.
        MainAc main = deal(user(1));
        Screens.waitForText(main, "贵州茅台");
        Screens.pull(dealRefresh(), false);
        Screens.waitForToast("没有更多了！");
        // Switching to 模拟 and back must restart the list at its first page, and not carry on after
        // the end reached above.
        Screens.click(main, "模拟");
        Screens.waitForText(main, "招商银行");
        Screens.click(main, "自选");
        // The latest dialog is the loading one; once it has closed, the reply has arrived and the
        // rows can be checked.
        Screens.waitFor("reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.find(root(main), "暂无自选股，点击添加"));
        assertTexts(main, "贵州茅台");
    }

    @Test
    public void failedLoadsCloseTheBarsAndLoadMoreAsksThatPageAgain() {
        // The first load gets no reply. The test waits only for the loading dialog to close, so
        // the drop is lifted again inside the finally block.
        Backend.start().drop(WATCH, true);
        MainAc main;
        try {
            main = deal(newUser("600000", "600036", "600519", "601318", "601398", "600276", "000001", "000002",
                    "000333", "000858", "300750", "002594"));
            Screens.waitFor("reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.start().drop(WATCH, false);
        }
        // With no rows there is nothing to add to, so a pull up must not open the load bar. Idling
        // for 1 ms runs what the gesture posted before the check.
        Screens.pull(dealRefresh(), false); // no rows yet: nothing to add to
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(Screens.find(dealRefresh(), "正在加载..."));
        // A refresh that gets no reply must still close its bar. The successful refresh that
        // follows proves the layout still works afterwards.
        failedPull(dealRefresh(), WATCH, true);
        Screens.pull(dealRefresh(), true);
        Screens.waitForText(main, "万科A");
        // A failed load-more followed by a good one must fetch the same page again, which is why
        // the later page's stock then shows.
        failedPull(dealRefresh(), WATCH, false);
        Screens.pull(dealRefresh(), false);
        Screens.waitForText(main, "宁德时代");
        // With market replies dropped, switching to 沪深 raises an error toast, seen as a rise in
        // the toast count. Tapping 领跌股 with no market data loaded must not fail.
        Backend.start().drop(MARKET, true);
        try {
            int toasts = ShadowToast.shownToastCount();
            Screens.click(main, "沪深");
            Screens.waitFor("error toast", () -> ShadowToast.shownToastCount() > toasts);
            Screens.click(main, "领跌股"); // no market data yet
        } finally {
            Backend.start().drop(MARKET, false);
        }
        // The same closing-bar rule holds on the market tab and then on the simulated-account tab,
        // each under its own path.
        failedPull(dealRefresh(), MARKET, true);
        Screens.click(main, "模拟");
        failedPull(dealRefresh(), "/api/stock/simulate/index", true);
    }

    @Test
    public void emptiedWatchListOnReturnShowsItsTabWithoutRows() {
        JSONObject user = newUser("600000");
        MainAc main = deal(user);
        Screens.waitForText(main, "浦发银行");
        Screens.click(main, "沪深");
        Screens.waitForText(main, "3124.96");
        // The store's watch list is cleared directly, so only a reload on resume can notice the
        // change.
        Backend.store().watch(user.getIntValue("id")).clear(); // as if removed on the stock page
        // Pause then resume makes MainAc reload; an empty reply must return the tab to 自选 and show
        // the empty hint.
        controller.pause().resume();
        Screens.waitForText(main, "暂无自选股，点击添加");
        assertNull(Screens.find(root(main), "浦发银行"));
        // Refreshing the empty list must not bring back market rows, such as the index name
        // checked below.
        Screens.pull(dealRefresh(), true);
        Screens.waitFor("reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.find(root(main), "上证指数"));
    }

    @Test
    public void marketReplyAfterTheAppClosedIsDropped() throws InterruptedException {
        MainAc main = deal(newUser("600000"));
        Screens.waitForText(main, "浦发银行");
        Screens.click(main, "沪深");
        // Up to 250 sleeps of 20 ms (5 s) pass while the main looper stays idle, so the loop stops
        // once the market reply has been posted to it.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20); // the reply reaches the main thread's queue
        }
        // The activity is destroyed before that reply runs, and the idle then delivers it; the
        // test passes only if nothing throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sortFlipsTheOrderOfTheWatchList() {
        MainAc main = deal(newUser("600519", "300750", "000001"));
        Screens.waitForText(main, "宁德时代");
        // order() compares first positions in the shown texts, so this checks the row order before
        // any sort.
        assertTrue(order(main, "贵州茅台", "平安银行", "宁德时代"));
        // Tapping the 涨跌幅 header must flip the list, so the expected order below is exactly the
        // reverse.
        Screens.click(main, "涨跌幅");
        Screens.waitFor("descending", () -> order(main, "宁德时代", "平安银行", "贵州茅台"));
    }

    @Test
    public void emptyWatchListAndHeaderButtonOpenTheStockSearch() {
        // An empty watch list shows the add hint. Both the hint and the +自选 header button must
        // start the stock search.
        MainAc main = deal(newUser());
        Screens.click(main, "暂无自选股，点击添加");
        Screens.next(main, ZXSearchAc.class);
        Screens.click(main, "+自选");
        // Screens.next consumes the started intent, so this second call checks a second start and
        // not the first one again.
        Screens.next(main, ZXSearchAc.class);
    }

    @Test
    public void watchListRowOpensTheStockPage() {
        MainAc main = deal(user(1));
        Screens.click(main, "贵州茅台");
        SharesAc shares = Screens.next(main, SharesAc.class);
        // The stock page's title is the name and the code joined by a slash.
        Screens.waitForText(shares, "贵州茅台/600519");
    }

    @Test
    public void notLoggedInOpensTheLoginScreen() {
        // A null user sets an empty token. peekNextStartedActivity leaves the intent in place, so
        // polling it does not consume the LoginAc start.
        MainAc main = deal(null);
        Screens.waitFor("login screen", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginAc.class.getName());
        });
    }

    // ---- 沪深 ----

    @Test
    public void marketShowsThreeIndexesAndTheRisingLeaders() {
        MainAc main = deal(newUser("600000"));
        Screens.click(main, "沪深");
        Screens.waitForText(main, "3124.96");
        // The three index rows with their values and changes, and the rising leaders below them.
        assertTexts(main, "上证指数", "+24.84", "+0.8", "深证成指", "9702.45", "创业板指", "-14.17", "-0.75",
                "宁德时代", "+3.58%", "查看更多");
        // The watch-list rows must be hidden while the market tab shows.
        assertNull(Screens.find(root(main), "万科A"));
        Screens.click(main, "宁德时代");
        Screens.waitForText(Screens.next(main, SharesAc.class), "宁德时代/300750");
    }

    @Test
    public void fallingLeadersReplaceTheRisingOnes() {
        MainAc main = deal(newUser("600000"));
        Screens.click(main, "沪深");
        Screens.waitForText(main, "宁德时代");
        // The falling leaders replace the rising ones; 领涨股 brings the rising list back.
        Screens.click(main, "领跌股");
        Screens.waitForText(main, "-2.13%");
        assertTexts(main, "万科A", "比亚迪");
        assertNull(Screens.find(root(main), "宁德时代"));
        Screens.click(main, "领涨股");
        Screens.waitForText(main, "宁德时代");
    }

    @Test
    public void fullLeaderListRefreshesPagesAndOpensAStock() {
        MainAc main = deal(newUser("600000"));
        Screens.click(main, "沪深");
        Screens.click(main, "查看更多");
        // 查看更多 opens the full leader list, which shows more rows than the tab's five.
        ZDListAc list = Screens.next(main, ZDListAc.class);
        Screens.waitForText(list, "领涨股");
        Screens.waitForText(list, "中国平安"); // the 6th and 7th rising stocks, past the tab's five
        assertTexts(list, "宁德时代", "平安银行");
        Screens.pull(list.findViewById(R.id.refreshLayout), true);
        // The refresh has finished once the 正在刷新... bar text is gone.
        Screens.waitFor("refreshed", () -> Screens.find(root(list), "正在刷新...") == null);
        assertTexts(list, "宁德时代", "中国平安");
        failedPull(list.findViewById(R.id.refreshLayout), "/api/stock/market/list/updown", true);
        failedPull(list.findViewById(R.id.refreshLayout), "/api/stock/market/list/updown", false);
        // The whole list fits on one page, so a pull up reaches the end and shows the no-more
        // toast.
        Screens.pull(list.findViewById(R.id.refreshLayout), false);
        Screens.waitForToast("没有更多了！");
        Screens.click(list, "宁德时代");
        Screens.waitForText(Screens.next(list, SharesAc.class), "宁德时代/300750");
    }

    @Test
    public void marketAndLeaderListLoadUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide. The German one writes decimals with a comma, so this
        // checks that the market and the list still load under it, and the finally block restores
        // the previous default.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainAc main = deal(newUser("600000"));
            Screens.click(main, "沪深");
            Screens.waitForText(main, "3124.96");
            Screens.click(main, "查看更多");
            Screens.waitForText(Screens.next(main, ZDListAc.class), "中国平安");
        } finally {
            Locale.setDefault(locale);
        }
    }

    // ---- 模拟 ----

    @Test
    public void simulatedAccountShowsFiguresAndPositions() {
        // The seeded account works out as follows. Today's change is (33.52 − 33.1) × 1000 + (8.71
        // − 8.9) × 2000 = 420 − 380 = +40.00. Market value is 33520 + 17420 = 50940.00. Total is
        // 949000 + 50940 = 999940.00. 招商银行 made (33.52 − 32) × 1000 = +1520.0, which is 1.52 / 32
        // = +4.75%. 万科A lost (8.71 − 9.5) × 2000 = −1580.0, which is −0.79 / 9.5 ≈ −8.32%.
        MainAc main = deal(user(1));
        Screens.click(main, "模拟");
        Screens.waitForText(main, "招商银行");
        // cash 949000; 招商银行 1000 at 33.52 (cost 32, yesterday 33.1); 万科A 2000 at 8.71 (cost 9.5, yesterday 8.9)
        assertTexts(main, "+40.00", "-60.00", "999940.00", "949000.00", "50940.00", "33520.0", "+1520.0",
                "+4.75%", "万科A", "-1580.0", "-8.32%");
        // Tapping a position row opens that stock's page.
        Screens.click(main, "万科A");
        Screens.waitForText(Screens.next(main, SharesAc.class), "万科A/000002");
    }

    @Test
    public void newAccountIsOpenedFromItsPanel() {
        // A new user has no account yet, so the panel offers to open one. Opening it shows
        // 1000000.00 in total and 0.00 for today's profit.
        MainAc main = deal(newUser("600000"));
        Screens.click(main, "模拟");
        Screens.click(main, "开通模拟账户");
        Screens.waitForText(main, "1000000.00");
        assertEquals("0.00", ((TextView) main.findViewById(R.id.jinrishouyi_va)).getText().toString());
    }

    @Test
    public void buyPicksAStockAndBuysHalfThePosition() {
        JSONObject user = newUser("600000");
        BuyOrSaleAc trade = tradeScreen(user, "买入");
        pick(trade, "招商", "招商银行", "最新:33.52");
        assertEquals("600036/招商银行", ((EditText) trade.findViewById(R.id.idname)).getText().toString());
        // The limits are yesterday's 33.1 × 1.1 = 36.41 and 33.1 × 0.9 = 29.79.
        assertTexts(trade, "涨停:36.41", "跌停:29.79", "33.52");
        // Half of 1000000 at 33.52 is 500000 / 33.52 ≈ 14916.7 shares. The test expects this to be
        // shown as 14900, a multiple of 100, and + adds 100 to reach 15000.
        Screens.click(trade, "半仓");
        assertTexts(trade, "14900");
        Screens.click(trade, "+");
        assertTexts(trade, "15000");
        act(trade);
        confirm("买入确认", "股票:600036/招商银行", "价格:33.52", "数量:15000");
        Screens.waitForToast("买入成功");
        Screens.waitForText(trade, "招商银行");
        // The cost is 33.52 × 15000 = 502800, leaving 497200 in cash.
        assertEquals(1000000 - 33.52 * 15000, account(user).getDoubleValue("cash"), 0.001);
    }

    @Test
    public void saleOpensOnItsTabAndSellsAllSellableShares() {
        JSONObject user = newUser("600000");
        // hold() replaces the account with one holding of 1000 shares, all of them sellable.
        hold(user, "600036", 1000);
        BuyOrSaleAc trade = tradeScreen(user, "卖出");
        assertEquals("卖出", ((TextView) trade.findViewById(R.id.action_btn)).getText().toString());
        // Opening on the sale side colours 卖出 gold and 买入 grey.
        assertEquals(trade.getResources().getColor(R.color.glod), ((TextView) trade.findViewById(R.id.sale_text)).getCurrentTextColor());
        assertEquals(trade.getResources().getColor(R.color.hui_92), ((TextView) trade.findViewById(R.id.buy_text)).getCurrentTextColor());
        Screens.click(trade, "招商银行");
        Screens.waitForText(trade, "最新:33.52");
        Screens.click(trade, "全仓");
        act(trade);
        confirm("卖出确认", "股票:600036/招商银行", "价格:33.52", "数量:1000");
        Screens.waitForToast("卖出成功");
        // Selling the only holding leaves none, so the list reload toasts that there are no
        // positions. The cash grows by 1000 × 33.52.
        Screens.waitForToast("暂无持仓");
        assertEquals(1000000 + 33520, account(user).getDoubleValue("cash"), 0.001);
    }

    @Test
    public void saleTabOffersTheSellableSharesOfTheStockPickedToBuy() {
        JSONObject user = newUser("600000");
        hold(user, "600036", 1000);
        BuyOrSaleAc trade = tradeScreen(user, "买入");
        pick(trade, "招商", "招商银行", "最新:33.52");
        trade.findViewById(R.id.sale_layout).performClick();
        EditText num = trade.findViewById(R.id.sale_num);
        // The sellable count arrives in a reply after the tab switch, so each poll taps 全仓 again
        // until the quantity reads all 1000 shares.
        Screens.waitFor("sale sizes", () -> trade.findViewById(R.id.all_cang).performClick() && num.getText().toString().equals("1000"));
    }

    @Test
    public void emptyQuantityIsRefused() {
        BuyOrSaleAc trade = tradeScreen(newUser("600000"), "买入");
        pick(trade, "600000", "浦发银行", "最新:7.35");
        act(trade);
        // The confirm dialog still opens; the refusal only comes after confirming.
        confirm("买入确认");
        Screens.waitForToast("数量不能为0");
    }

    @Test
    public void buyWithoutAStockIsRefused() {
        // No stock has been picked, so the dialog shows just the typed quantity.
        BuyOrSaleAc trade = tradeScreen(newUser("600000"), "买入");
        ((EditText) trade.findViewById(R.id.sale_num)).setText("100");
        act(trade);
        confirm("买入确认", "数量:100");
        Screens.waitForToast("请选择股票");
    }

    @Test
    public void buyBeyondTheCashIsRefused() {
        JSONObject user = newUser("600000");
        BuyOrSaleAc trade = tradeScreen(user, "买入");
        pick(trade, "茅台", "贵州茅台", "最新:1688.5");
        ((EditText) trade.findViewById(R.id.sale_num)).setText("600");
        act(trade);
        confirm("买入确认");
        Screens.waitForToast("可用资金不足");
        assertEquals(1000000, account(user).getDoubleValue("cash"), 0.001);
    }

    @Test
    public void saleOfSharesBoughtTodayIsRefused() {
        JSONObject user = newUser("600000");
        BuyOrSaleAc trade = tradeScreen(user, "买入");
        pick(trade, "万科", "万科A", "最新:8.71");
        Screens.click(trade, "1/4仓");
        act(trade);
        confirm("买入确认");
        Screens.waitForToast("买入成功");
        // Shares bought in this session count as bought today, so the sale side has none to sell
        // and selling 100 is refused.
        trade.findViewById(R.id.sale_layout).performClick();
        Screens.click(trade, "万科A");
        Screens.waitForText(trade, "最新:8.71");
        ((EditText) trade.findViewById(R.id.sale_num)).setText("100");
        act(trade);
        confirm("卖出确认");
        Screens.waitForToast("可卖数量不足");
    }

    // ---- search, stock page ----

    @Test
    public void searchFindsStocksAsTypedAndAddsAndRemovesThem() {
        JSONObject user = newUser("600036");
        MainAc main = deal(user);
        Screens.click(main, "+自选");
        ZXSearchAc search = Screens.next(main, ZXSearchAc.class);
        ((EditText) search.findViewById(R.id.complete_text)).setText("银行");
        Screens.waitForText(search, "工商银行");
        assertTexts(search, "浦发银行", "招商银行", "平安银行", "600036", "删自选");
        // The only watched stock is 招商银行, so the single 删自选 button belongs to its row.
        Screens.click(search, "删自选"); // 招商银行
        Screens.waitForToast("删除自选成功");
        assertNull(Screens.find(root(search), "删自选"));
        // Screens.click takes the first match in view order, which is the first row.
        Screens.click(search, "+自选"); // the first row: 浦发银行
        Screens.waitForToast("添加自选成功");
        Screens.waitForText(search, "删自选");
        // Removing one stock and adding the other leaves just 600000 in the store's list.
        assertEquals(Arrays.asList("600000"), Backend.store().watch(user.getIntValue("id")));
    }

    @Test
    public void searchWithoutAMatchSaysSoAndShowsNoRows() {
        MainAc main = deal(newUser());
        Screens.click(main, "+自选");
        ZXSearchAc search = Screens.next(main, ZXSearchAc.class);
        ((EditText) search.findViewById(R.id.complete_text)).setText("银行");
        Screens.waitForText(search, "工商银行");
        ((EditText) search.findViewById(R.id.complete_text)).setText("不存在");
        Screens.waitForToast("没搜索到您的股票！");
        assertNull(Screens.find(root(search), "工商银行"));
    }

    @Test
    public void stockPageShowsTheStockAndThatItIsWatched() throws Exception {
        // The page texts are checked in the HTML fetched from the page's URL; 删自选 then shows
        // because 600519 is on the watch list.
        SharesAc shares = stockPage(deal(newUser("600519")), "贵州茅台", "贵州茅台 600519", "最新价 1688.50", "涨停 1870.00");
        Screens.waitForText(shares, "删自选");
        assertTexts(shares, "贵州茅台/600519", "模拟交易");
    }

    @Test
    public void stockPageAddsAndRemovesTheStock() throws Exception {
        JSONObject user = newUser("600000");
        Screens.click(deal(user), "沪深");
        // stockPage taps the row in the MainAc that deal stored, now showing the market tab.
        SharesAc shares = stockPage(main, "宁德时代", "宁德时代 300750", "涨停 228.00");
        Screens.click(shares, "+自选");
        Screens.waitForToast("添加自选成功");
        assertTrue(Backend.store().watch(user.getIntValue("id")).contains("300750"));
        Screens.click(shares, "删自选");
        Screens.waitForToast("删除自选成功");
        Screens.waitForText(shares, "+自选");
        // Adding and then removing 300750 leaves the list as newUser made it.
        assertEquals(Arrays.asList("600000"), Backend.store().watch(user.getIntValue("id")));
    }

    @Test
    public void stockPageOpensTheSimulator() throws Exception {
        SharesAc shares = stockPage(deal(newUser("600519")), "贵州茅台", "贵州茅台 600519");
        Screens.waitForText(shares, "删自选");
        Screens.click(shares, "模拟交易");
        BuyOrSaleAc trade = Screens.next(shares, BuyOrSaleAc.class);
        // The stock page opens the trade screen on its 买入 side.
        assertTexts(trade, "沪深模拟", "买入");
    }

    // ---- trade log ----

    @Test
    public void todaysTradesListTheTradeJustMade() {
        JSONObject user = newUser("600000");
        BuyOrSaleAc trade = tradeScreen(user, "买入");
        pick(trade, "600000", "浦发银行", "最新:7.35");
        ((EditText) trade.findViewById(R.id.sale_num)).setText("200");
        act(trade);
        confirm("买入确认");
        Screens.waitForToast("买入成功");
        // The trade screen's left button is tapped; the log is then opened from the MainAc held in
        // the field.
        trade.findViewById(R.id.left_btn).performClick();
        CountInfoAc log = logScreen("今日成交");
        Screens.waitForText(log, "买");
        // 200 × 7.35 = 1470.0 for the amount.
        assertTexts(log, "7.35", "200", "1470.0");
        // The stock name and the trade time share one text, split by a newline.
        assertTrue(Screens.texts(root(log)).stream().anyMatch(t -> t.startsWith("浦发银行\n")));
    }

    @Test
    public void historyListsTheTradesFromThePickedStartDate() {
        deal(user(1));
        CountInfoAc log = logScreen("历史成交");
        // Setting the start day loads the seeded trades from that day on, among them the 招商银行
        // trade worth 19000.0.
        pickDate(log, "起始", 1);
        Screens.waitForText(log, "2024-05-01");
        Screens.waitForText(log, "19000.0");
        assertTrue(Screens.texts(root(log)).contains("招商银行\n2024-05-06 10:00:00"));
        // The end day falls before that trade, so its row must disappear.
        pickDate(log, "结束", 2); // no trades from 05-01 to 05-02
        Screens.waitFor("no rows", () -> Screens.find(root(log), "19000.0") == null);
    }

    /** Picks a day of May 2024 on the log's 起始 or 结束 date picker. */
    private static void pickDate(CountInfoAc log, String label, int day) {
        // Tapping the label opens the picker, which is then the latest dialog. Calendar months
        // count from 0, hence the MAY constant.
        Screens.click(log, label);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.MAY, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- helpers ----

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void assertTexts(Activity activity, String... texts) {
        for (String text : texts) {
            // The failure message lists every shown text, so a wrong or missing value can be
            // spotted.
            assertNotNull(text + " in " + Screens.texts(root(activity)), Screens.find(root(activity), text));
        }
    }

    /** Whether these texts show in this order. */
    private static boolean order(Activity activity, String... texts) {
        List<String> shown = Screens.texts(root(activity));
        for (int i = 1; i < texts.length; i++) {
            // Only the first position of each text counts. A missing text also gives false: a
            // missing earlier text is −1, and a missing later one, at −1, is smaller than any
            // found position.
            if (shown.indexOf(texts[i - 1]) < 0 || shown.indexOf(texts[i - 1]) > shown.indexOf(texts[i])) {
                return false;
            }
        }
        return true;
    }

    /** A seeded user. */
    private static JSONObject user(int id) {
        return Backend.store().byId("users", id);
    }

    /**
     * A new user with these stocks in the watch list. Tests that switch tabs give it one: the reply
     * to an empty list turns the tab back to 自选.
     */
    private static JSONObject newUser(String... watch) {
        Store store = Backend.store();
        JSONObject user = new JSONObject();
        // Taking the next id and adding the user happen under the store's lock, so no code that
        // also locks the store sees one without the other.
        synchronized (store) {
            int id = store.nextId("users");
            user.put("id", id);
            user.put("username", "stock" + id);
            store.users().add(user);
        }
        // The watch list is keyed by the new id; an empty call leaves it empty.
        store.watch(user.getIntValue("id")).addAll(Arrays.asList(watch));
        return user;
    }

    /** Gives the user shares bought before today (1,000,000 cash). */
    private static void hold(JSONObject user, String code, int num) {
        JSONObject holding = new JSONObject();
        holding.put("code", code);
        holding.put("num", num);
        // canSaleNum equals num, so all the shares can be sold today.
        holding.put("canSaleNum", num);
        holding.put("cost", 30.0);
        JSONObject account = new JSONObject();
        account.put("cash", 1000000.0);
        account.put("holdings", new JSONArray());
        account.getJSONArray("holdings").add(holding);
        account.put("logs", new JSONArray());
        // The account is stored under the id as a string and replaces any earlier one, with
        // 1000000 cash and no logs.
        Backend.store().accounts().put(user.getString("id"), account);
    }

    private static JSONObject account(JSONObject user) {
        return Backend.store().accounts().getJSONObject(user.getString("id"));
    }

    /** Logs the user in through the store (null: logged out), starts the app and opens the 交易 tab. */
    private MainAc deal(JSONObject user) {
        Backend.start();
        ((MyApp) RuntimeEnvironment.getApplication()).setToken(user == null ? "" : Backend.store().tokens().issue(user));
        // The controller is kept so that tests can drive the lifecycle later.
        controller = Robolectric.buildActivity(MainAc.class).setup();
        main = controller.get();
        // Screens.click waits for the tab label before tapping, which also waits for MainAc to
        // finish laying out.
        Screens.click(main, "交易");
        return main;
    }

    /** The 交易 tab's refresh layout (Home has one with the same id). */
    private View dealRefresh() {
        // Searching only inside the DealAc fragment's view avoids Home's layout with the same id.
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof DealAc) {
                return fragment.getView().findViewById(R.id.refreshLayout);
            }
        }
        throw new AssertionError("no 交易 tab");
    }

    /** While calls on this path get no reply: pulls the layout down or up and waits for its bar to close. */
    private static void failedPull(View layout, String path, boolean down) {
        Backend.start().drop(path, true);
        try {
            Screens.pull(layout, down);
            // The bar's text depends on the direction: refreshing when pulling down, loading when
            // pulling up.
            Screens.waitFor("bar closed", () -> Screens.find(layout, down ? "正在刷新..." : "正在加载...") == null);
        } finally {
            Backend.start().drop(path, false);
        }
    }

    /** 交易 → 模拟 (opening a new account) → 买入 or 卖出. */
    private BuyOrSaleAc tradeScreen(JSONObject user, String side) {
        deal(user);
        Screens.click(main, "模拟");
        // Either the open-account button or the account figures show once the reply arrives. Only
        // a user without an account needs opening, so a user with holdings keeps them.
        Screens.waitFor("account", () -> Screens.find(root(main), "开通模拟账户") != null || Screens.find(root(main), "总资产") != null);
        if (Screens.find(root(main), "开通模拟账户") != null) {
            Screens.click(main, "开通模拟账户");
        }
        Screens.click(main, side);
        // The side's button starts BuyOrSaleAc, which is then built from that intent.
        return Screens.next(main, BuyOrSaleAc.class);
    }

    /** 交易 → 模拟 → 查询 → 今日成交 or 历史成交. */
    private CountInfoAc logScreen(String which) {
        // Uses the MainAc that deal or tradeScreen stored, so one of them must run first.
        Screens.click(main, "模拟");
        Screens.click(main, "查询");
        CountSearchAc search = Screens.next(main, CountSearchAc.class);
        Screens.click(search, which);
        return Screens.next(search, CountInfoAc.class);
    }

    /** Types a key into the stock field, picks the matching row and waits for its quote. */
    private static void pick(BuyOrSaleAc trade, String key, String row, String quote) {
        ((EditText) trade.findViewById(R.id.idname)).setText(key);
        // The row comes from the typed key's search results. Waiting for the quote ensures the
        // stock is loaded before any size buttons are used.
        Screens.click(trade, row);
        Screens.waitForText(trade, quote);
    }

    /** Taps the trade screen's action button (买入 or 卖出). */
    private static void act(BuyOrSaleAc trade) {
        trade.findViewById(R.id.action_btn).performClick();
        // Idling lets the confirm dialog show before confirm() reads the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the row and opens the stock page; the phone's WebView loads the page (fetched here, it
     * must show these texts) and reports it finished; then the buttons wait for the watch-list check.
     */
    private static SharesAc stockPage(MainAc main, String row, String... texts) throws Exception {
        Screens.click(main, row);
        SharesAc shares = Screens.next(main, SharesAc.class);
        WebView web = shares.findViewById(R.id.myWebview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page is fetched directly with OkHttp so its HTML can be checked for the texts.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        for (String text : texts) {
            assertTrue(page, page.contains(text));
        }
        // Robolectric's WebView loads nothing by itself, so the finished callback is called by
        // hand; this starts the watch-list check.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The add/remove button gets its listener only after that check replies.
        Screens.waitFor("watch-list check", () -> shares.findViewById(R.id.addordelete).hasOnClickListeners());
        return shares;
    }

    /** Checks the confirm dialog's texts and taps 确定. */
    private static void confirm(String... texts) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (String text : texts) {
            assertNotNull(text, Screens.find(dialog.getWindow().getDecorView(), text));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the request started by 确定 be sent before the caller waits for its toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
