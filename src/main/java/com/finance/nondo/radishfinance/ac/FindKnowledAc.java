/*
 * A BaseFragment page that supplies the seek_knowledge layout, reports page start and end to Umeng
 * in onResume and onPause, and releases its nine bound views when its view is destroyed. initView
 * and didLoad are empty, so it loads no data.
 */
package com.finance.nondo.radishfinance.ac;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 财务资讯
 */

public class FindKnowledAc extends BaseFragment {

    @Bind(R.id.left_btn_head)
    ImageView leftBtnHead;
    @Bind(R.id.find_new_head)
    TextView findNewHead;
    @Bind(R.id.find_new_line_head)
    TextView findNewLineHead;
    @Bind(R.id.buied_head)
    TextView buiedHead;
    @Bind(R.id.buied_line_head)
    TextView buiedLineHead;
    @Bind(R.id.right_btn_head)
    TextView rightBtnHead;
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.find_new)
    TextView findNew;
    @Bind(R.id.buied)
    TextView buied;


    @Override
    public int getLayout() {
        return R.layout.seek_knowledge;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_FindKnowledAc");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_FindKnowledAc");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void initView() {

    }

    @Override
    public void didLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
