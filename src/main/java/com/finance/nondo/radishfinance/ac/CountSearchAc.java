/*
 * Shows a title bar and two tappable rows. Tapping either row opens CountInfoAc with a "form" code
 * and a title text, and the left button closes this screen. initView reads all the bound view
 * fields, so the binding must be done before it runs. onResume and onPause report this page to
 * MobclickAgent analytics under one fixed page name.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class CountSearchAc  extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.today_buy_layout)
    RelativeLayout todayBuyLayout;
    @Bind(R.id.hes_layout)
    RelativeLayout hesLayout;

    @Override
    protected void onResume() {
        super.onResume();
        // This page name is the same one onPageEnd receives in onPause, so start and end events
        // pair up.
        MobclickAgent.onPageStart("A_CountSearchAc");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_CountSearchAc");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.count_search;
    }

    @Override
    public void didLoad() {

    }

    @Override
    public void initView() {
        titleName.setText("账户查询");
        // GONE also removes the button's space from the layout.
        rightBtn.setVisibility(View.GONE);
        todayBuyLayout.setOnClickListener(onClickListener);
        hesLayout.setOnClickListener(onClickListener);
        leftBtn.setOnClickListener(onClickListener);
    }
    /**
     * A single listener serves all three views and branches on the clicked view's id. As an
     * instance field it already exists when initView attaches it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.today_buy_layout:
                    Intent intent = new Intent(CountSearchAc.this,CountInfoAc.class);
                    // The "form" value "0" is what tells this launch apart from the history row,
                    // which sends "1".
                    intent.putExtra("form","0");
                    intent.putExtra("title","今日成交");
                    startActivity(intent);
                    break;
                case R.id.hes_layout:
                    Intent hsIntent = new Intent(CountSearchAc.this,CountInfoAc.class);
                    hsIntent.putExtra("form","1");
                    hsIntent.putExtra("title","历史成交");
                    startActivity(hsIntent);
                    break;
                // Clicks from any other id are ignored.
                default:
                    break;
            }
        }
    };
}
