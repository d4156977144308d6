/*
 * Shows one stock's detail page in a WebView, with buttons to add the stock to or remove it from a
 * chosen list and to open BuyOrSaleAc. initView reads the intent extras and loads the page with
 * the session token. Once the page finishes, load asks the server whether the code is already
 * chosen, sets stut and the button label, and only then attaches the click handlers. addOrDelete
 * posts to the add or delete endpoint according to stut, and it flips stut and the label when the
 * reply code is 20000.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.GPBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class SharesAc extends BaseActivity{
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.myWebview)
    WebView myWebview;
    @Bind(R.id.aciton_layout)
    LinearLayout aciton_layout;
    @Bind(R.id.addordelete)
    TextView addordelete;
    @Bind(R.id.add_moni)
    TextView add_moni;

    private String code;
    private String name;
    /**
     * 1 means the stock is in the chosen list and 0 means it is not; it picks the add or delete
     * request and changes only after a check or a 20000 reply.
     */
    private int stut=0;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_SharesAc");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_SharesAc");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.webview_layout;
    }

    @Override
    public void initView() {
        // A missing extra comes back null, and a null code is then concatenated into the URL and
        // request bodies as the text "null".
        String ti=getIntent().getStringExtra("title");
        code=getIntent().getStringExtra("code");
        name=getIntent().getStringExtra("name");
        titleName.setText(ti);
        rightBtn.setBackgroundResource(R.mipmap.shred);
        rightBtn.setVisibility(View.GONE);
        WebSettings settings=myWebview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        // The token is read at the moment initView runs, so the page loads with the token current
        // then.
        String url="https://www.stock-app.example/wap/app/stock/info?token="+getMyApp().getToken()+"&code="+code;
        myWebview.loadUrl(url);
        // onPageFinished can fire again for later navigations inside the page, and each time load
        // re-runs the check and re-attaches the listeners.
        myWebview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                aciton_layout.setVisibility(View.VISIBLE);
                load();

            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   finish();
            }
        });
       // the URL carries the session token, so only the stock code is logged
       Log.e("webviewload code:",String.valueOf(code));
    }
    private void load(){
        // The body is built by hand, so code 600000 gives {"code":"600000"}; the token goes as the
        // last argument.
        getHttpRequest().postHttps("https://www.stock-app.example/api/stock/choose/check","{\"code\":\""+code+"\"}", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exact string "1" counts as chosen; any other value, or none,
                        // is treated as not chosen.
                        if ("1".equals(result.getData())){
                            stut=1;
                            addordelete.setText("删自选");
                            addordelete.setTextColor(getResources().getColor(R.color.white));
                        }else{
                            stut=0;
                            addordelete.setText("+自选");
                            addordelete.setTextColor(getResources().getColor(R.color.glod));
                        }
                        // The listeners are set only after a successful check, so until then, or
                        // after a failure, this code gives the buttons no handler.
                        addordelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // stut is read when the click happens rather than when the
                                // listener is made, so each click uses the latest state.
                                addOrDelete(stut,code,name);
                            }
                        });
                        add_moni.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(SharesAc.this,BuyOrSaleAc.class);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(SharesAc.this,error);
                    }
                });

            }
        },getMyApp().getToken());

    }
    @Override
    public void didLoad() {

    }

    /**
     * dotype 0 sends code and name to the add endpoint; any other value sends only the code to the
     * delete endpoint.
     */
    private void addOrDelete(int dotype,String code,String name){
        GPBean gpBean=new GPBean();
        gpBean.setCode(code);
        String url;
        if (dotype == 0 ){
            url="https://www.stock-app.example/api/stock/choose/add";
            gpBean.setName(name);
        }else{
            url="https://www.stock-app.example/api/stock/choose/delete";
        }
        String params= JSON.toJSONString(gpBean);
        getHttpRequest().postHttps(url,params, new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only reply code 20000 flips stut and the label; with any other code they
                        // stay as they were, but the server message is still shown.
                        if (result.getCode()==20000){
                             // The flip is based on the current stut rather than on dotype.
                             if (stut==1){
                                 stut=0;
                                 addordelete.setText("+自选");
                             }else{
                                 stut=1;
                                 addordelete.setText("删自选");
                             }
                        }
                        showToast(SharesAc.this,result.getMessage());
                    }
                });
            }
            @Override
            public void onFailure(String error) {
                showToast(SharesAc.this,error);
            }
        },getMyApp().getToken());

    }
}
