/*
 * Lets the user type feedback of up to 300 characters and submit it. A text watcher keeps a live
 * "n/300" counter. The submit button checks the text and, if it passes, posts the trimmed text to
 * the feedback endpoint. The screen closes only when the server answers with code 20000.
 */
package com.finance.nondo.radishfinance.ac;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class FeedBackAc extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.feed_msg)
    EditText feedMsg;
    @Bind(R.id.feed_btnm)
    Button feedBtnm;
    @Bind(R.id.input_num)
    TextView input_num;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_FeedBackAc");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_FeedBackAc");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.feed_back;
    }

    @Override
    public void initView() {
        titleName.setText("反馈");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightBtn.setVisibility(View.INVISIBLE);

        feedBtnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the trimmed text, but the length limit uses the untrimmed
                // text. Spaces alone are rejected as empty, while 300 characters pass and 301
                // characters get the over-limit toast.
                if (feedMsg.getText().toString().trim().equals("")){
                    showToast(FeedBackAc.this,"请输入您的反馈意见！");
                }else if (feedMsg.getText().toString().length()<=300){
                    doFeedBackpost();
                }else {
                    showToast(FeedBackAc.this,"您输入的超出了小框的承受能力了哦！");
                }
            }
        });

        feedMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, so 12 typed characters show "12/300".
                input_num.setText(feedMsg.getText().length()+"/300");
            }
        });

    }

    /**
     * Sends the trimmed message under the key "body", with the session token from the application.
     */
    private void doFeedBackpost(){
        JSONObject body = new JSONObject();
        body.put("body", feedMsg.getText().toString().trim());
        getHttpRequest().postHttps("https://backend.example/api/app/feedback", body.toJSONString(), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                FeedBackAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server's message is shown whatever the code, so the user sees both
                        // success and error text.
                        showToast(FeedBackAc.this,result.getMessage());
                    }
                });

                // Only code 20000 closes the screen; any other code leaves the text in place so it
                // can be resent.
                if (result.getCode()==20000){
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, getMyApp().getToken());
    }

    @Override
    public void didLoad() {

    }

}
