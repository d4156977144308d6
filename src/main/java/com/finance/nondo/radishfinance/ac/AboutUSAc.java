/*
 * Shows a static "about us" page inside a title bar. getLayout names the layout, and initView
 * wires the bar once the fields are set. The back button closes the page and the right button is
 * hidden. onResume and onPause report the page under the same name, so page views are timed in
 * pairs.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class AboutUSAc extends BaseActivity {

    /**
     * The generated binder fills these fields from R.id values, so they are null until binding has
     * run.
     */
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;

    @Override
    public int getLayout() {
        return R.layout.about_us;
    }

    @Override
    public void initView() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes only this activity and returns to whichever screen opened it.
                finish();
            }
        });

        titleName.setText("关于我们");
        // GONE also frees the right button's space in the bar, unlike INVISIBLE.
        rightBtn.setVisibility(View.GONE);




    }

    /**
     * Left empty because this page loads nothing after its views are set up.
     */
    @Override
    public void didLoad() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match onPageEnd's exactly, or the start and end will not pair up.
        MobclickAgent.onPageStart("A_About");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_About");
        MobclickAgent.onPause(this);
    }
}
