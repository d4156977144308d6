/*
 * Shows a page named by the intent's url extra in a WebView under a title bar, with the title
 * extra as heading, a share button and a back button that closes the screen. The layout comes from
 * getLayout and the views are set up in initView. Links followed inside the page load in the same
 * WebView, and the token is appended only for https pages on the app's own host.
 */
package com.finance.nondo.radishfinance.ac;

import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 内嵌BR
 */
public class WebViewAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.myWebview)
    WebView myWebview;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_WebView");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_WebView");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.webview_layout;
    }

    @Override
    public void initView() {
        final String ti = getIntent().getStringExtra("title");
        final String url = getIntent().getStringExtra("url");
        titleName.setText(ti);
        rightBtn.setBackgroundResource(R.mipmap.shred);
        //分享
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page's title and address go to the share helper, with an empty string as its
                // second argument.
                shardWebUrl(WebViewAc.this,"",url, ti);
            }
        });
        WebSettings settings = myWebview.getSettings();
        settings.setUseWideViewPort(true);//设定支持viewport
        settings.setLoadWithOverviewMode(true);
        //支持javascript
        settings.setJavaScriptEnabled(true);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置可以被显示的屏幕控制
        settings.setSupportZoom(true);
        //WebViewClient的作用是辅助处理各通知、请求事件
        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Example: an https address on the app's host gets "?token=" plus the current token
        // appended; an http address, another host or a null url is loaded as given.
        String newUrl = isAppUrl(url) ? url + "?token=" + getMyApp().getToken() : url;
        myWebview.loadUrl(newUrl);

        //左侧按钮监听
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void didLoad() {

    }

    /**
     * Scheme and host are compared case-insensitively, so uppercase forms still match.
     */
    private static boolean isAppUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "www.videoapp.example".equalsIgnoreCase(uri.getHost());
    }
}
