/*
 * Shows the user's point total and lets the user sign in for points by tapping pint_text. didLoad
 * fetches the total and writes it into pointText, and a successful sign-in calls didLoad again so
 * the new total appears. Both requests carry the stored token, move their result onto the UI
 * thread, and send code 40001 to the login screen.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分
 */

public class MyPointAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.point_text)
    TextView pointText;
    @Bind(R.id.pint_text)
    TextView pint_text;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name "A_mypoint" must be the same in onPageStart and onPageEnd so that the
        // visit is timed as one page.
        MobclickAgent.onPageStart("A_mypoint"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_mypoint");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.my_point;
    }

    @Override
    public void initView() {
        titleName.setText("积分");
        rightBtn.setVisibility(View.GONE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pint_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    /**
     * Posts the sign-in request. The server's message is shown as a toast for every response code,
     * and code 20000 then reloads the point total. A network failure shows nothing.
     */
    private void signIn() {
        getHttpRequest().postHttpsn("https://www.finance-app.example/api/app/sign/in", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                MyPointAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(MyPointAc.this,result.getMessage());
                       if (result.getCode()==20000){
                           didLoad();
                       }else if (result.getCode()==40001){
                           Intent intent = new Intent(MyPointAc.this, LoginAc.class);
                           MyPointAc.this.startActivity(intent);
                       }
                    }
                });
            }

            @Override
            public void onFailure(String error) {

            }
        }, getMyApp().getToken());
    }

    @Override
    public void didLoad() {
        getHttpRequest().postHttpsn("https://www.finance-app.example/api/app/user/point", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                MyPointAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.getData());
                                pointText.setText(jsonObject.optString("points"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (result.getCode()==40001){
                            Intent intent = new Intent(MyPointAc.this, LoginAc.class);
                            MyPointAc.this.startActivity(intent);
                        }  else {
                            showToast(MyPointAc.this, result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {

            }
        }, getMyApp().getToken());
    }
}
