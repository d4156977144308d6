/*
 * Hosts the app's five tab screens in one container and switches between them. initView gives each
 * tab view a click listener that calls select with that tab's position, then opens tab 0. The
 * position is shared by three things: TABS, the fragments array and the cases of create, so their
 * order must stay in step. Every switch goes through one FragmentTransaction, so hiding, adding
 * and showing are committed together.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;

/**
 * 类：主界面，底部五个标签：首页、课程、财圈、交易、我的
 * A tab's fragment is created and added the first time its tab is chosen; the others are hidden.
 */
public class MainAc extends BaseActivity {

    /**
     * The order here defines each tab's index. Reordering it without changing create's switch
     * would put the wrong fragment under a tab.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_course, R.id.tab_round, R.id.tab_deal, R.id.tab_mine};

    /**
     * Each slot is null until its tab is first chosen. After that the slot keeps the same
     * instance, so a hidden tab keeps its state.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];

    @Override
    public int getLayout() {
        return R.layout.main_ac;
    }

    @Override
    public void initView() {
        for (int i = 0; i < TABS.length; i++) {
            // The loop variable keeps changing, so the listener captures this per-iteration final
            // copy instead.
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // All slots are still null at this point, so this adds HomeAc to main_container and
        // colours the first tab.
        select(0);
    }

    @Override
    public void didLoad() {

    }

    /**
     * Case 4, and any other value outside 0 to 3, falls to the default and builds MineAc. select
     * only passes 0 to 4.
     */
    private Fragment create(int index) {
        switch (index) {
            case 0:
                return new HomeAc();
            case 1:
                return new SeekKowledgeFragment();
            case 2:
                return new FinanceRoundAc();
            case 3:
                return new DealAc();
            default:
                return new MineAc();
        }
    }

    /**
     * Shows the chosen tab's fragment and hides the others; the chosen tab's text is gold.
     */
    private void select(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Slots that were never created are skipped, because they are null and there is
            // nothing to hide.
            if (fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.glod : R.color.black));
        }
        // For example, choosing tab 2 twice adds FinanceRoundAc the first time and only shows it
        // the second time.
        if (fragments[index] == null) {
            fragments[index] = create(index);
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // The hide, add and show steps all take effect together when the transaction runs after
        // commit.
        transaction.commit();
    }
}
