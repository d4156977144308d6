/*
 * Shows one article inside a WebView and lets the page pass work back to the native screen through
 * alert() calls. initView builds the page address from the id extra and the stored token, and
 * loads it with JavaScript on. The chrome client reads JSON alert messages: an images message
 * opens an image viewer, and a target message opens a reply dialog whose text is posted as a
 * comment, after which the page is told to refresh through a JavaScript call. A progress dialog
 * follows each page start and finish, and the title-bar button shares a copy of the address
 * without the token.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.AlertImageBean;
import com.finance.nondo.radishfinance.bean.AttachListBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.WebBean;
import com.finance.nondo.radishfinance.bean.WebIDBean;
import com.finance.nondo.radishfinance.bean.WebResquestBean;
import com.finance.nondo.radishfinance.bean.WebTargetBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ReplyDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfomationDetailsAc extends BaseActivity {

    /**
     * These four fields are filled in by the view binder and read directly by initView, so binding
     * has to run before initView or the first setText fails on null.
     */
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.myWebview)
    WebView myWebview;

    /**
     * Shown in onPageStarted and hidden in onPageFinished, so it covers every load; touching
     * outside it does not close it.
     */
    private ProgressDialog dialog;

    private HttpRequest httpRequest;
    private MyApp myApp;

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so the time
        // counted for this screen runs from resume to pause.
        MobclickAgent.onPageStart("A_InfomationDetailsAc"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_InfomationDetailsAc");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.webview_layout;
    }

    @Override
    public void initView() {
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("加载中...");
        // The dialog starts hidden; only the WebViewClient below shows it.
        dialog.dismiss();

        httpRequest = HttpRequest.getInstance();
        myApp = (MyApp) getApplication();
        titleName.setText("资讯详情");
        rightBtn.setBackgroundResource(R.mipmap.shred);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing id extra falls back to 0 and still goes into both addresses as id=0; a missing
        // title stays null and is passed on as the share title.
        int id = getIntent().getIntExtra("id", 0);
        final String title = getIntent().getStringExtra("title");
        // The loaded address carries the token so the page can identify the user, while shareUrl
        // drops it so the link given to other apps holds only the article id; for id 42 both end
        // in id=42&pc=1, and only the first has a token parameter in front.
        final String url = "https://www.finance-app.example/wap/app/analysis/info?token=" + myApp.getToken() + "&id=" + id + "&pc=1";
        final String shareUrl = "https://www.finance-app.example/wap/app/analysis/info?id=" + id + "&pc=1";
        // Only the address length is logged, not its text.
        Log.e("url", url.length() + "");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfomationDetailsAc.this.shardWebUrl(InfomationDetailsAc.this, "", shareUrl, title);
            }
        });

        // Wide viewport together with overview mode fits the page to the screen width, and
        // JavaScript must be on for the alert messages below and for the later app.getNew() call
        // to run.
        WebSettings webSettings = myWebview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        myWebview.loadUrl(url);

        myWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("loader message", message);
                if (message.contains("images")) {
                    // An images message is a JSON object whose images field is itself a
                    // JSON-encoded string array and whose num field is a numeric string; num "1"
                    // reaches the viewer as 1 under the key num, and a non-numeric num throws
                    // NumberFormatException.
                    AlertImageBean alertImageBean = JSON.parseObject(message, AlertImageBean.class);
                    List<String> date = JSONArray.parseArray(alertImageBean.getImages(), String.class);
                    int posit = Integer.valueOf(alertImageBean.getNum());
                    // Each path is wrapped in an AttachListBean because the viewer receives a list
                    // of these under the key list; the ArrayList is cast to Serializable so it can
                    // go into the Bundle.
                    List<AttachListBean> attachListBeen = new ArrayList<>();
                    for (int i = 0; i < date.size(); i++) {
                        AttachListBean da = new AttachListBean();
                        da.setPath(date.get(i));
                        attachListBeen.add(da);
                    }
                    Intent intent = new Intent(InfomationDetailsAc.this, SeeImgsAc.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) attachListBeen);
                    bundle.putInt("num", posit);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Confirming tells the WebView the alert has been dealt with, so the page
                    // script carries on and, with true returned, no native alert box is shown.
                    result.confirm();
                } else if (message.contains("\"target\"")) {
                    // A target message nests its payload three levels deep, each level a JSON
                    // string parsed in turn: target, then its request, then that request's data,
                    // whose id becomes the path id of the comment request.
                    WebBean bean = JSON.parseObject(message, WebBean.class);
                    WebTargetBean targetBean = JSON.parseObject(bean.getTarget(), WebTargetBean.class);
                    WebResquestBean resquestBean = JSON.parseObject(targetBean.getRequest(), WebResquestBean.class);
                    final WebIDBean dataBean = JSON.parseObject(resquestBean.getData(), WebIDBean.class);
                    // The dialog is built inside runOnUiThread so it is created on the main
                    // thread, whichever thread delivered the alert.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            didReplayContent(dataBean.getId());
                        }
                    });
                    result.confirm();
                } else {
                    // A plain alert: the WebView shows it itself.
                    return super.onJsAlert(view, url, message, result);
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Confirm and prompt dialogs are left to the default handling.
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });

        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }
        });
    }

    /**
     * On commit the box closes first; text of up to 100 characters is then posted, and longer text
     * only raises a warning toast. For example, 100 characters are sent and 101 are refused. Empty
     * text passes the check and is posted.
     */
    private void didReplayContent(final int id) {
        final ReplyDialog replyDialog = new ReplyDialog(this);
        replyDialog.setHintText("回复...").setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog.dismiss();
                if (replyDialog.getContent().length() <= 100) {
                    didLoadReData(replyDialog.getContent(), id);
                } else {
                    showToast(InfomationDetailsAc.this, "您输入的长度超过限制了！");
                }
            }
        }).show();
    }

    /**
     * JSON.toJSONString quotes and escapes the text, so quotes or line breaks in a reply keep the
     * {"body": ...} payload valid. The id goes into the path, and the stored token is passed as
     * the last argument.
     */
    private void didLoadReData(String bodyStr, int analysisId) {
        httpRequest.postHttps("https://www.finance-app.example/api/app/analysis/comment/" + analysisId, "{\"body\":" + JSON.toJSONString(bodyStr) + "}", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // The WebView and Toast are only touched inside runOnUiThread, so this works
                // whichever thread HttpRequest calls back on.
                InfomationDetailsAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 20000 runs app.getNew() in the page; the server's message is
                        // toasted in every case.
                        if (result.getCode() == 20000) {
                            myWebview.loadUrl("javascript:app.getNew()");
                        }
                        Toast.makeText(InfomationDetailsAc.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // A failed request is only logged: the user sees nothing, and the typed reply is
                // not kept.
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /**
     * Nothing to load here; the WebView fetches its own content in initView.
     */
    @Override
    public void didLoad() {

    }

    @Override
    public void shardWebUrl(Activity activity, String content, String url, String title) {
        UMImage thumb = new UMImage(activity, R.mipmap.icon_logo);

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(" ");//描述
        web.setThumb(thumb);  //缩略图
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web)
                .open();
    }

    /**
     * On success the listener logs and shows a long toast, on error it toasts the throwable's
     * message, on cancel it only logs, and on start it does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("shared","成功");
            Toast.makeText(InfomationDetailsAc.this,"成功了",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(InfomationDetailsAc.this,t.getMessage()+"code:",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("shared","取消");
        }
    };

}
