/*
 * Gives BaseFragment the bigtalk_fragment layout and reports this screen's page start, resume, end
 * and pause to Umeng analytics. Its initView and didLoad are empty, so the didLoad call on each
 * resume loads nothing.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class BigTalkingFragment extends BaseFragment {

    @Bind(R.id.bigtalk_recycview)
    RecyclerView bigtalkRecycview;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_bigt_talk");
        MobclickAgent.onResume(getContext());
        didLoad();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_bigt_talk");
        MobclickAgent.onPause(getContext());
    }
    @Override
    public int getLayout() {
        return R.layout.bigtalk_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void didLoad() {

    }
}
