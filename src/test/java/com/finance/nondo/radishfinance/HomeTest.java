/*
 * Starts the app's launcher under Robolectric and checks what it shows: the Home feed with each of
 * its modules, the rest of the feed when one module is empty, and a server error followed by a
 * retry that reloads. It also checks that each bottom tab shows exactly one screen, and the right
 * one. The Screens helpers start MainAc, idle the main looper until replies arrive, and find or
 * click views by their exact text. A test that edits the store puts the old value back in a
 * finally block, so later tests still see the seed data.
 */
package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.ac.DealAc;
import com.finance.nondo.radishfinance.ac.FinanceRoundAc;
import com.finance.nondo.radishfinance.ac.HomeAc;
import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.ac.MineAc;
import com.finance.nondo.radishfinance.ac.SeekKowledgeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The start: MainAc opens on Home with the server's feed; each tab shows its own screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsOnHomeWithEveryModuleOfTheFeed() {
        MainAc main = Screens.startMain();
        // The feed comes back on OkHttp's threads, so the checks below only hold once this text,
        // which the education module shows, has been drawn.
        Screens.waitForText(main, "金融教育");
        // slide, notice, icon, education and the three customer styles, from the seed data
        assertNotNull(main.findViewById(R.id.banner));
        // The banner has children only after the slide module has been bound, so a count above
        // zero shows that the slides loaded.
        assertTrue(((Banner) main.findViewById(R.id.banner)).getChildCount() > 0);
        for (String text : new String[] {"沪指收涨0.8%，成交额破万亿", "大咖论市", "投资策略", "股市入门十讲",
                "精选课程", "热门视频", "研究所精选", "阅读 156"}) {
            // Each text is also the failure message, so a failed run names the module that is
            // missing.
            assertNotNull(text, Screens.find(main.getWindow().getDecorView(), text));
        }
    }

    @Test
    public void anEmptyIconModuleLeavesTheRestOfTheFeed() {
        // Index 2 of the home array is the icon module, the third in the feed order that the
        // comment above lists.
        JSONObject icons = Backend.store().home().getJSONObject(2);
        JSONArray content = icons.getJSONArray("content");
        // The live JSONObject in the store is changed in place, so the next home request serves an
        // icon module with no entries.
        icons.put("content", new JSONArray());
        try {
            // The research text comes from a module placed after the icons, so seeing it proves
            // that an empty module does not stop the rest of the feed from rendering.
            Screens.waitForText(Screens.startMain(), "研究所精选");
        } finally {
            icons.put("content", content);
        }
    }

    @Test
    public void serverErrorShowsTheRetryViewThatReloads() {
        // Only the next call to the home path fails, with code 50000 and this message. The app
        // toasts the message, and the retry then gets the normal feed.
        Backend.start().failNext("/api/app/home", 50000, "服务繁忙");
        MainAc main = Screens.startMain();
        Screens.waitForToast("服务繁忙");
        // Screens.click climbs from the text to its nearest parent that has a click listener, so
        // tapping the retry label triggers the view's reload.
        Screens.click(main, "网络加载失败，点击重试");
        Screens.waitForText(main, "金融教育");
    }

    @Test
    public void eachTabShowsItsOwnScreen() {
        MainAc main = Screens.startMain();
        // Home comes last, so the loop also checks that returning to it hides whichever tab was
        // shown before.
        String[] tabs = {"课程", "财圈", "交易", "我的", "首页"};
        Class<?>[] screens = {SeekKowledgeFragment.class, FinanceRoundAc.class, DealAc.class, MineAc.class, HomeAc.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.click(main, tabs[i]);
            int shown = 0;
            for (Fragment fragment : main.getFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown++;
                    assertEquals(tabs[i], screens[i], fragment.getClass());
                }
            }
            // Exactly one fragment must be visible after each tap; a count of two would mean the
            // previous screen was never hidden.
            assertEquals(1, shown);
        }
    }
}
