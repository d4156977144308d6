/*
 * Shows one news message passed in by the caller. The title goes in the header bar and the body in
 * a text view. The right button and the second title view are hidden, and the back button finishes
 * the screen. The views are bound by id through the @Bind fields, and resume and pause open and
 * close an analytics page.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.NewsMessageBean;
import com.umeng.analytics.MobclickAgent;

public class NewsInfoAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.news_info_text)
    TextView newsInfoText;
    @Bind(R.id.news_info_title)
    TextView news_info_title;

    /**
     * Starts the analytics page that onPause ends under the same name.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("A_newsinfo");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("A_newsinfo");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        // The layout whose views supply the five @Bind ids.
        return R.layout.news_info_layou;
    }

    @Override
    public void didLoad() {

    }

    @Override
    public void initView() {
        rightBtn.setVisibility(View.GONE);
        // The caller must pass a NewsMessageBean under the "bean" extra; without it the next line
        // throws.
        NewsMessageBean bean = (NewsMessageBean) getIntent().getSerializableExtra("bean");
        newsInfoText.setText(bean.getContent());
        titleName.setText(bean.getTitle());
        news_info_title.setVisibility(View.GONE);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
