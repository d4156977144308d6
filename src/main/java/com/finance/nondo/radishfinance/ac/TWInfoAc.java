/*
 * Loads a course page into a WebView for the course id passed in the intent. initView sets a fixed
 * title, makes the back button finish the activity, builds the URL from the application's token
 * and the id, and loads it. onResume and onPause report the page start and end to analytics.
 */
package com.finance.nondo.radishfinance.ac;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.base.MyApp;
import com.umeng.analytics.MobclickAgent;

public class TWInfoAc extends BaseActivity{
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.myWebview)
    WebView myWebview;

    /**
     * Set by casting getApplication in initView and stays null before that call.
     */
    private MyApp myApp;
    @Override
    public int getLayout() {
        return R.layout.webview_layout;
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_TWINFO");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_TWINFO");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        myApp= (MyApp) getApplication();
        titleName.setText("图文详情");
        rightBtn.setBackgroundResource(R.mipmap.shred);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "course_id" extra gives 0, and that value is still sent as id=0.
        int id=getIntent().getIntExtra("course_id",0);
        String url="https://www.stock-app.example/wap/app/course/voice?token="+myApp.getToken()+"&id="+id;
        // the URL carries the session token, so only the course id is logged
        Log.e("webload id:",String.valueOf(id));
        // Unlike SharesAc, this screen does not enable DOM storage or zoom.
        WebSettings settings=myWebview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        myWebview.loadUrl(url);
    }

    @Override
    public void didLoad() {

    }

}
