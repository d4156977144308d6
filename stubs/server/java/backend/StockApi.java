// Stand-in for the app's backend, stock area: the watch list (/api/stock/choose/*), the market
// (/api/stock/market/*), the stock search, the simulated account with its trades and log
// (/api/stock/simulate/*) and the stock's wap page (/wap/app/stock/info). Quotes come from the
// seeded stocks; a buy needs the cash, a sale the sellable shares (bought today sells tomorrow).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StockApi implements Backend.Area {

    private static final double START_CASH = 1000000;
    private static final int UPDOWN_ROWS = 20;
    private static final int LEADERS = 5;

    @Override
    public void register(Backend backend) {
        backend.route("/api/stock/choose/index", this::watchList);
        backend.route("/api/stock/choose/check", call -> {
            JSONArray watch = call.store().watch(call.needUser().getIntValue("id"));
            return Reply.ok(watch.contains(call.body().getString("code")) ? "1" : "0");
        });
        backend.route("/api/stock/choose/add", call -> {
            JSONArray watch = call.store().watch(call.needUser().getIntValue("id"));
            String code = call.body().getString("code");
            if (code == null || call.store().stock(code) == null) {
                return Reply.fail("股票不存在");
            }
            if (watch.contains(code)) {
                return Reply.fail("已在自选中");
            }
            watch.add(code);
            return Reply.ok("添加自选成功", "");
        });
        backend.route("/api/stock/choose/delete", call -> {
            JSONArray watch = call.store().watch(call.needUser().getIntValue("id"));
            if (!watch.remove(call.body().getString("code"))) {
                return Reply.fail("不在自选中");
            }
            return Reply.ok("删除自选成功", "");
        });
        backend.route("/api/stock/market/index", this::market);
        backend.route("/api/stock/market/list/updown", call -> {
            List<JSONObject> leaders = leaders(call.store(), call.body().getIntValue("sortType") == 1);
            int from = Math.max(call.body().getIntValue("startPos"), 1) - 1; // positions count from 1
            return Reply.ok(Backend.flat(from >= leaders.size() ? new ArrayList<>()
                    : leaders.subList(from, Math.min(from + UPDOWN_ROWS, leaders.size()))));
        });
        backend.route("/api/stock/common/search", this::search);
        backend.route("/api/stock/simulate/index", this::index);
        backend.route("/api/stock/simulate/list/buy", call -> {
            List<JSONObject> rows = holdings(call.store(), account(call));
            JSONObject body = call.body();
            return Reply.ok(rows.isEmpty() ? "暂无持仓" : "成功", Backend.pageOf(rows, body.getIntValue("page"), body.getIntValue("size")));
        });
        backend.route("/api/stock/simulate/getOne", this::quote);
        backend.route("/api/stock/simulate/buy", call -> trade(call, 0));
        backend.route("/api/stock/simulate/sale", call -> trade(call, 1));
        backend.route("/api/stock/simulate/log/list/today", call -> log(call, today(), today()));
        backend.route("/api/stock/simulate/log/list", call -> {
            JSONObject data = call.body().getJSONObject("data");
            return log(call, data == null ? "" : data.getString("createTime"), data == null ? "" : data.getString("searchEndTime"));
        });
        backend.route("/wap/app/stock/info", this::page);
    }

    /** The watch list, paged: {content}; sort 0 by change rate up, 1 down. */
    private Reply watchList(Call call) {
        JSONArray watch = call.store().watch(call.needUser().getIntValue("id"));
        JSONObject body = call.body();
        JSONObject data = body.getJSONObject("data");
        final boolean down = data != null && data.getIntValue("sort") == 1;
        List<JSONObject> stocks = new ArrayList<>();
        for (Object code : watch) {
            stocks.add(call.store().stock((String) code));
        }
        Comparator<JSONObject> byRate = Comparator.comparingDouble(s -> s.getDoubleValue("px_change_rate"));
        stocks.sort(down ? byRate.reversed() : byRate);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject stock : stocks) {
            JSONObject row = new JSONObject(true);
            row.put("name", stock.getString("name"));
            row.put("price", money(stock.getDoubleValue("last_px")));
            row.put("doup", money(stock.getDoubleValue("px_change_rate")));
            row.put("code", stock.getString("code"));
            rows.add(row);
        }
        return Reply.ok(Backend.pageOf(rows, body.getIntValue("page"), body.getIntValue("size")));
    }

    /** Three index cards and the first rising and falling leaders. */
    private Reply market(Call call) {
        JSONObject data = new JSONObject(true);
        data.put("exponent", call.store().indexes());
        List<JSONObject> up = leaders(call.store(), true);
        List<JSONObject> down = leaders(call.store(), false);
        data.put("upList", up.subList(0, Math.min(LEADERS, up.size())));
        data.put("downList", down.subList(0, Math.min(LEADERS, down.size())));
        return Reply.ok(Backend.flat(data));
    }

    /** Rising stocks by change rate, highest first, or falling ones, lowest first. */
    private static List<JSONObject> leaders(Store store, boolean rising) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.stocks()) {
            JSONObject stock = (JSONObject) o;
            double rate = stock.getDoubleValue("px_change_rate");
            if (rising ? rate > 0 : rate < 0) {
                JSONObject row = new JSONObject(true);
                row.put("prod_name", stock.getString("name"));
                row.put("code", stock.getString("code"));
                row.put("last_px", stock.getDoubleValue("last_px"));
                row.put("px_change", stock.getDoubleValue("px_change"));
                row.put("px_change_rate", rate);
                rows.add(row);
            }
        }
        Comparator<JSONObject> byRate = Comparator.comparingDouble(r -> r.getDoubleValue("px_change_rate"));
        rows.sort(rising ? byRate.reversed() : byRate);
        return rows;
    }

    /** Stocks whose code or name holds the key, with choose 1 when in the caller's watch list. */
    private Reply search(Call call) {
        String key = call.body().getString("key");
        JSONObject user = call.user();
        JSONArray watch = user == null ? new JSONArray() : call.store().watch(user.getIntValue("id"));
        JSONArray found = new JSONArray();
        if (key != null && !key.trim().isEmpty()) {
            for (Object o : call.store().stocks()) {
                JSONObject stock = (JSONObject) o;
                if (stock.getString("code").contains(key.trim()) || stock.getString("name").contains(key.trim())) {
                    JSONObject row = new JSONObject(true);
                    row.put("code", stock.getString("code"));
                    row.put("name", stock.getString("name"));
                    row.put("choose", watch.contains(stock.getString("code")) ? 1 : 0);
                    found.add(row);
                }
            }
        }
        return Reply.ok(found);
    }

    /** The caller's simulated account, opened with the start cash on first use. */
    private static JSONObject account(Call call) {
        String id = String.valueOf(call.needUser().getIntValue("id"));
        JSONObject accounts = call.store().accounts();
        synchronized (accounts) {
            if (!accounts.containsKey(id)) {
                JSONObject account = new JSONObject();
                account.put("cash", START_CASH);
                account.put("holdings", new JSONArray());
                account.put("logs", new JSONArray());
                account.put("first", 1);
                accounts.put(id, account);
            }
            return accounts.getJSONObject(id);
        }
    }

    /** Shares bought today can be sold from tomorrow on. */
    private static int sellable(JSONObject holding) {
        if (!today().equals(holding.getString("buyDay"))) {
            return holding.getIntValue("num");
        }
        return holding.getIntValue("num") - holding.getIntValue("buyNum");
    }

    private static List<JSONObject> holdings(Store store, JSONObject account) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : account.getJSONArray("holdings")) {
            JSONObject holding = (JSONObject) o;
            JSONObject stock = store.stock(holding.getString("code"));
            double price = stock.getDoubleValue("last_px");
            double cost = holding.getDoubleValue("cost");
            int num = holding.getIntValue("num");
            JSONObject row = new JSONObject(true);
            row.put("name", stock.getString("name"));
            row.put("code", stock.getString("code"));
            row.put("canSaleNum", sellable(holding));
            row.put("num", num);
            row.put("nowPrice", price);
            row.put("money", round(price * num));
            row.put("ratio", round((price - cost) / cost * 100));
            row.put("profit", round((price - cost) * num));
            rows.add(row);
        }
        return rows;
    }

    /** Cash, worth and profits of the account, and its holdings paged; first once for a new account. */
    private Reply index(Call call) {
        JSONObject account = account(call);
        List<JSONObject> rows = holdings(call.store(), account);
        double worth = 0, profit = 0, todayProfit = 0;
        for (JSONObject row : rows) {
            worth += row.getDoubleValue("money");
            profit += row.getDoubleValue("profit");
            JSONObject stock = call.store().stock(row.getString("code"));
            todayProfit += (stock.getDoubleValue("last_px") - stock.getDoubleValue("preClose")) * row.getIntValue("num");
        }
        double cash = account.getDoubleValue("cash");
        double soldToday = 0; // sale money is for trading today, to take out from tomorrow
        for (Object o : account.getJSONArray("logs")) {
            JSONObject log = (JSONObject) o;
            if (log.getIntValue("type") == 1 && log.getString("time").startsWith(today())) {
                soldToday += log.getDoubleValue("totalMoney");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("todayProfit", round(todayProfit));
        data.put("folatProfit", round(profit));
        data.put("totalMoney", round(cash + worth));
        data.put("usedMoney", round(cash));
        data.put("totalWorth", round(worth));
        data.put("takeOutMoney", round(Math.max(cash - soldToday, 0)));
        data.put("first", account.getIntValue("first"));
        account.remove("first");
        JSONObject body = call.body();
        data.put("page", Backend.pageOf(rows, body.getIntValue("page"), body.getIntValue("size")));
        return Reply.ok(Backend.flat(data));
    }

    private static double limit(String code) {
        return code.startsWith("300") || code.startsWith("688") ? 0.2 : 0.1;
    }

    private static JSONObject holding(JSONObject account, String code) {
        for (Object o : account.getJSONArray("holdings")) {
            if (((JSONObject) o).getString("code").equals(code)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** One stock's trading quote: price, limits and the full/half/quarter sizes for the side. */
    private Reply quote(Call call) {
        JSONObject account = account(call);
        JSONObject stock = call.store().stock(call.body().getString("code"));
        if (stock == null) {
            return Reply.fail("股票不存在");
        }
        String code = stock.getString("code");
        double price = stock.getDoubleValue("last_px");
        double pre = stock.getDoubleValue("preClose");
        double cash = account.getDoubleValue("cash");
        JSONObject holding = holding(account, code);
        int sellable = holding == null ? 0 : sellable(holding);
        boolean sale = "1".equals(call.body().getString("type"));
        JSONObject data = new JSONObject(true);
        data.put("code", code);
        data.put("name", stock.getString("name"));
        data.put("currentPrice", price);
        data.put("doup", stock.getDoubleValue("px_change_rate"));
        data.put("priceCeiling", round(pre * (1 + limit(code))));
        data.put("priceFloor", round(pre * (1 - limit(code))));
        data.put("usedMoney", round(cash));
        data.put("allWarehouse", sale ? sellable : lots(cash / price));
        data.put("twoWarehouse", sale ? lots(sellable / 2.0) : lots(cash / 2 / price));
        data.put("fourWarehouse", sale ? lots(sellable / 4.0) : lots(cash / 4 / price));
        return Reply.ok(data);
    }

    /** A buy (side 0) or sale (side 1) at the given price within the day's limits. */
    private Reply trade(Call call, int side) {
        JSONObject account = account(call);
        JSONObject body = call.body();
        String code = body.getString("code");
        JSONObject stock = code == null ? null : call.store().stock(code);
        if (stock == null) {
            return Reply.fail(code == null ? "请选择股票" : "股票不存在");
        }
        int num;
        double price;
        try {
            num = Integer.parseInt(body.getString("num").trim());
            price = Double.parseDouble(body.getString("money").trim());
        } catch (RuntimeException e) {
            return Reply.fail("请输入正确的价格和数量");
        }
        double pre = stock.getDoubleValue("preClose");
        if (price < round(pre * (1 - limit(code))) || price > round(pre * (1 + limit(code)))) {
            return Reply.fail("委托价格超出涨跌停范围");
        }
        if (num <= 0) {
            return Reply.fail("请输入正确的数量");
        }
        if (side == 0 && num % 100 != 0) {
            return Reply.fail("买入数量须为100股的整数倍");
        }
        double total = round(price * num);
        synchronized (account) {
            JSONObject holding = holding(account, code);
            if (side == 0) {
                if (total > account.getDoubleValue("cash")) {
                    return Reply.fail("可用资金不足");
                }
                if (holding == null) {
                    holding = new JSONObject(true);
                    holding.put("code", code);
                    account.getJSONArray("holdings").add(holding);
                }
                int had = holding.getIntValue("num");
                holding.put("cost", (holding.getDoubleValue("cost") * had + total) / (had + num));
                holding.put("num", had + num);
                holding.put("buyNum", (today().equals(holding.getString("buyDay")) ? holding.getIntValue("buyNum") : 0) + num);
                holding.put("buyDay", today());
                account.put("cash", round(account.getDoubleValue("cash") - total));
            } else {
                if (holding == null || sellable(holding) < num) {
                    return Reply.fail("可卖数量不足");
                }
                holding.put("num", holding.getIntValue("num") - num);
                if (holding.getIntValue("num") == 0) {
                    account.getJSONArray("holdings").remove(holding);
                }
                account.put("cash", round(account.getDoubleValue("cash") + total));
            }
            JSONObject log = new JSONObject(true);
            log.put("code", code);
            log.put("name", stock.getString("name"));
            log.put("type", side);
            log.put("money", price);
            log.put("num", num);
            log.put("totalMoney", total);
            log.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            account.getJSONArray("logs").add(log);
        }
        return Reply.ok(side == 0 ? "买入成功" : "卖出成功", "");
    }

    /** The trades from one day to another (both "yyyy-MM-dd", "" for open), newest first; [] for none. */
    private Reply log(Call call, String from, String to) {
        JSONObject account = account(call);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : account.getJSONArray("logs")) {
            JSONObject log = (JSONObject) o;
            String day = log.getString("time").substring(0, 10);
            if ((from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0)) {
                JSONObject row = new JSONObject(true);
                row.putAll(log);
                row.put("showTime", log.getString("time"));
                rows.add(0, row);
            }
        }
        if (rows.isEmpty()) {
            return Reply.ok(new JSONArray());
        }
        JSONObject body = call.body();
        return Reply.ok(Backend.pageOf(rows, body.getIntValue("page"), body.getIntValue("size")));
    }

    /** The stock's wap page: its quote as plain HTML. */
    private Reply page(Call call) {
        JSONObject stock = call.store().stock(call.query("code"));
        String html;
        if (stock == null) {
            html = "<p>股票不存在</p>";
        } else {
            String code = stock.getString("code");
            double pre = stock.getDoubleValue("preClose");
            html = "<h3>" + stock.getString("name") + " " + code + "</h3>"
                    + "<p>最新价 " + money(stock.getDoubleValue("last_px")) + "　涨跌 " + money(stock.getDoubleValue("px_change"))
                    + "　涨跌幅 " + money(stock.getDoubleValue("px_change_rate")) + "%</p>"
                    + "<p>昨收 " + money(pre) + "　涨停 " + money(pre * (1 + limit(code))) + "　跌停 " + money(pre * (1 - limit(code))) + "</p>";
        }
        html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>股票详情</title></head><body>" + html + "</body></html>";
        return Reply.raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static int lots(double shares) {
        return (int) (shares / 100) * 100;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value); // a point whatever the JVM's locale
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
