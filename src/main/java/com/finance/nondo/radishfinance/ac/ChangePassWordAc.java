/*
 * Lets a user reset a password with a phone number, an SMS code and a new password, reusing the
 * registration layout with its agreement link and right button hidden. The code button checks the
 * trimmed number against PHONE_PATTERN and posts an SMS request. A reply code of 20000 starts a
 * 60-second countdown in didTime, which removes the button's click listener until it ends and then
 * puts a fresh one back. The confirm button checks that all three fields are filled, then
 * changePassword posts the reset. On 20000 it stores the sent number and password plus the
 * returned session data on the app object and closes the screen.
 */
package com.finance.nondo.radishfinance.ac;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.ChangeBean;
import com.finance.nondo.radishfinance.bean.GetCodeBean;
import com.finance.nondo.radishfinance.bean.LoginBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePassWordAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.login_ac_username)
    EditText loginAcUsername;
    @Bind(R.id.login_ac_code)
    EditText loginAcCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.login_pass)
    EditText loginPass;
    @Bind(R.id.layout_login_pas)
    LinearLayout layoutLoginPas;
    @Bind(R.id.last_line)
    TextView lastLine;
    @Bind(R.id.action_btn)
    Button actionBtn;
    @Bind(R.id.regest_xieyi)
    TextView regestXieyi;
    /**
     * Idle label of the code button. onFinish restores it, and didTime starts a timer only while
     * the button shows exactly this text.
     */
    private static final String msg_ = "获取验证码";
    /**
     * Mobile number rule: eleven digits starting with 1, second digit 3 to 9, e.g.
     * "13812345678" matches and "12812345678" does not.
     */
    public static final String PHONE_PATTERN = "^[1][3-9][0-9]{9}$";

    /**
     * Compiles PHONE_PATTERN on each call. Because the pattern is anchored with ^ and $, find()
     * succeeds only when the whole input matches, so "138123456789" (twelve digits) is rejected.
     * Callers pass trimmed text, so spaces around the number do not cause a rejection.
     */
    public static boolean isMatchered(CharSequence phoneNO) {
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher matcher = pattern.matcher(phoneNO);
        return matcher.find();
    }

    @Override
    public int getLayout() {
        // The layout is shared with registration; initView hides regestXieyi and rightBtn and sets
        // this screen's title and button text.
        return R.layout.rigest;
    }

    @Override
    public void initView() {
        regestXieyi.setVisibility(View.GONE);
        actionBtn.setText("确认修改");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleName.setText("修改密码");
        rightBtn.setVisibility(View.GONE);
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows the empty-number toast, and a number such as "12812345678"
                // shows the format toast. Only a matching number calls getCode.
                if (loginAcUsername.getText().toString().trim() != null &&
                        !loginAcUsername.getText().toString().trim().equals("")) {
                    if (ChangePassWordAc.isMatchered(loginAcUsername.getText().toString().trim())) {
                        getCode();
                    } else {
                        showToast(ChangePassWordAc.this, "输入正确的手机号！");
                    }
                } else {
                    showToast(ChangePassWordAc.this, "手机号不能为空！");
                }
            }
        });
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order number, code, password, and only the first empty
                // one is reported. Unlike the code button, this path does not check the number
                // against PHONE_PATTERN.
                if (!loginAcUsername.getText().toString().trim().equals("")) {
                    if (!loginAcCode.getText().toString().trim().equals("")) {
                        if (!loginPass.getText().toString().trim().equals("")) {
                            // Arguments follow changePassword's order: phone, then password, then
                            // SMS code.
                            changePassword(loginAcUsername.getText().toString().trim(), loginPass.getText().toString().trim(), loginAcCode.getText().toString().trim());
                        } else {
                            showToast(ChangePassWordAc.this, "密码不能为空！");
                        }
                    } else {
                        showToast(ChangePassWordAc.this, "验证码不能为空！");
                    }
                } else {
                    showToast(ChangePassWordAc.this, "手机号不能为空！");
                }
            }
        });
    }

    @Override
    public void didLoad() {

    }

    /**
     * Sends the trimmed number in a GetCodeBean as JSON with the stored token. The reply is
     * handled inside runOnUiThread, so toasts and the countdown run on the main thread whichever
     * thread delivers the reply.
     */
    private void getCode() {
        GetCodeBean codeBean = new GetCodeBean();
        codeBean.setPhone(loginAcUsername.getText().toString().trim());
        codeBean.setType("0");
        getHttpRequest().postHttps("https://www.service.example/api/common/sms/send", JSON.toJSONString(codeBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            didTime();
                        }
                        // The server's message is shown for every reply, success or not; only
                        // 20000 starts the countdown.
                        showToast(ChangePassWordAc.this, result.getMessage());
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                // A failed request is only logged, so the user sees nothing and the button stays
                // clickable.
                Log.e("rac", error);
            }
        }, getMyApp().getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one ended in onPause so that the analytics page span
        // closes.
        MobclickAgent.onPageStart("A_ChangePass");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_ChangePass");
        MobclickAgent.onPause(this);
    }

    /**
     * Posts the reset as a ChangeBean JSON body with an empty token rather than the stored one. On
     * a reply of 20000 the session fields on the app object are overwritten from the returned
     * LoginBean and the screen closes. Any other code leaves the session and the screen as they
     * were.
     */
    private void changePassword(final String phone, final String password, String smsCode) {
        ChangeBean bean = new ChangeBean();
        bean.setPhone(phone);
        bean.setPassword(password);
        bean.setSmsCode(smsCode);
        getHttpRequest().postHttps("https://www.service.example/api/auth/reset", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the toast is posted to the main thread; the session updates and
                        // finish below run on the thread that delivered the reply.
                        showToast(ChangePassWordAc.this, result.getMessage());
                    }
                });
                if (result.getCode() == 20000) {
                    LoginBean bean = JSON.parseObject(result.getData(), LoginBean.class);
                    // The credentials kept are the ones sent, whatever the fields show now.
                    getMyApp().setUsname(phone);
                    getMyApp().setUspassword(password);

                    // The rest of the session is taken from the reply's data, replacing any values
                    // stored by an earlier login.
                    getMyApp().setUsername(bean.getUsername());
                    getMyApp().setToken(bean.getToken());
                    getMyApp().setAlgorithm(bean.getAlgorithm());
                    getMyApp().setExpire(bean.getExpire());
                    getMyApp().setNickName(bean.getNickName());
                    getMyApp().setAvatar(bean.getAvatar());
                    getMyApp().setSecret(bean.getSecret());
                    getMyApp().setRefreshToken(bean.getRefreshToken());
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                // Failures are only logged, and the screen stays open for another try.
                Log.e("change", error);
            }
        }, "");
    }

    /**
     * Builds the timer inside runOnUiThread, so the CountDownTimer is created on the main thread
     * and its ticks, which change the button, arrive there too.
     */
    private void didTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs for 60000 ms with a tick every 1000 ms. The label uses integer division, so
                // 45300 ms left shows "45 秒".
                CountDownTimer timer = new CountDownTimer(60000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        try {
                            getCode.setText(millisUntilFinished / 1000 + " 秒");
                            // The label is grey while counting and turns back to red in onFinish.
                            getCode.setTextColor(getResources().getColor(R.color.hui_92));
                            // No click listener during the countdown, so taps request no other code.
                            getCode.setFocusable(false);
                            getCode.setOnClickListener(null);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    public void onFinish() {
                        try {
                            getCode.setText(msg_);
                            getCode.setTextColor(getResources().getColor(R.color.red));
                            getCode.setFocusable(true);
                            // onTick removed the click listener, so this restores the same number
                            // check as the listener set in initView.
                            getCode.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (loginAcUsername.getText().toString().trim() != null && !loginAcUsername.getText().toString().trim().equals("")) {
                                        if (ChangePassWordAc.isMatchered(loginAcUsername.getText().toString().trim())) {
                                            getCode();
                                        } else {
                                            showToast(ChangePassWordAc.this, "输入正确的手机号！");
                                        }
                                    } else {
                                        showToast(ChangePassWordAc.this, "手机号不能为空！");
                                    }
                                }
                            });
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }
                    }
                };
                // During a countdown the button reads "N 秒", so a second successful reply in that
                // time does not start another timer.
                if (getCode.getText().toString().trim().equals(msg_)) {
                    timer.start();
                }
            }
        });

    }
}
