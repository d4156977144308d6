/*
 * Shows a title and an HTML document, both passed in through the intent, inside a WebView, with a
 * back button that closes the screen. initView reads the "title" and "url" extras and sets the
 * WebView to fit content to the screen width, with JavaScript and zoom on. It then renders the
 * "url" extra as markup instead of fetching it.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;

/**
 * Name:公共web页面
 */

public class SWebViewAc extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.myWebview)
    WebView myWebview;

    @Override
    public int getLayout() {
        return R.layout.webview_layout;
    }

    @Override
    public void initView() {
        // RigestAndCodeLogAc puts the agreement title here and the article body under "url".
        String ti = getIntent().getStringExtra("title");
        String html = getIntent().getStringExtra("url");
        titleName.setText(ti);
        rightBtn.setVisibility(View.GONE);

        WebSettings webSettings = myWebview.getSettings();
        webSettings.setUseWideViewPort(true);//调整图片至适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        webSettings.setJavaScriptEnabled(true);// 设置WebView属性，能够执行Javascript脚本

        // Single-column layout reflows the content to fit the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持缩放(适配)
        webSettings.setSupportZoom(true);
        // 设置默认编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Loading each clicked link in this same view and returning true keeps navigation inside
        // the WebView instead of handing it to another app.
        myWebview.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 传入的url实际为协议的html正文
        myWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // The back arrow only finishes the Activity.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void didLoad() {

    }
}
