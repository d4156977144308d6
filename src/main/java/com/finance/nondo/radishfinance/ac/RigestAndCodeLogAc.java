/*
 * Runs a screen that either registers a phone account or logs in with an SMS code, chosen by the
 * integer extra "form" (0 means register, otherwise SMS login). The get-code label checks the
 * phone number, asks the server to send an SMS and, on success, starts a 60-second countdown that
 * disables the label. The action button checks the required fields and posts a register or login
 * request. A response code of 20000 counts as success, and UI work from network callbacks is
 * posted to the UI thread. A successful login stores the returned session in the app object and
 * returns result code 2 before closing, while the agreement link fetches HTML and opens it in
 * SWebViewAc.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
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
import com.finance.nondo.radishfinance.bean.CodeBean;
import com.finance.nondo.radishfinance.bean.GetCodeBean;
import com.finance.nondo.radishfinance.bean.GoWebBean;
import com.finance.nondo.radishfinance.bean.LoginBean;
import com.finance.nondo.radishfinance.bean.PhoneLoginBean;
import com.finance.nondo.radishfinance.bean.PhoneRegistBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Name: 注册和验证码登录
 */

public class RigestAndCodeLogAc extends BaseActivity {

    /**
     * These view fields are filled by the ViewBinder through direct assignment, so none of them
     * may be private.
     */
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
    @Bind(R.id.login_pass)
    EditText loginPass;
    @Bind(R.id.layout_login_pas)
    LinearLayout layoutLoginPas;
    @Bind(R.id.action_btn)
    Button actionBtn;
    @Bind(R.id.regest_xieyi)
    TextView regestXieyi;
    @Bind(R.id.get_code)
    TextView get_code;
    @Bind(R.id.last_line)
    TextView last_line;
    /**
     * Mode flag read from the "form" intent extra. initView and the action button treat 0 as
     * registration and any other value as SMS login, while didLoginOrRigest saves the session only
     * when it is exactly 1.
     */
    private int form = 0;//0注册，1短信登录

    /**
     * Reports the page start and session resume to the analytics agent, and onPause sends the
     * matching end and pause calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_RigestAndCodeLogAc");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RigestAndCodeLogAc");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.rigest;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so an Intent started without "form" opens the
        // registration layout.
        form = getIntent().getIntExtra("form", 0);
        rightBtn.setVisibility(View.GONE);
        // Registration shows the clickable agreement text. Login hides the agreement text, the
        // password row and the line below it, so only the phone and code fields remain.
        if (form == 0) {
            titleName.setText("账号注册");
            actionBtn.setText("注册");
            String htmlText = "点击注册，即同意<font color='#2772FF'>《用户协议》</font>";
            regestXieyi.setText(Html.fromHtml(htmlText));
            regestXieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goWeb();//去用户协议页面
                }
            });
        } else {
            titleName.setText("短信登录");
            regestXieyi.setVisibility(View.GONE);
            layoutLoginPas.setVisibility(View.GONE);
            last_line.setVisibility(View.GONE);
            actionBtn.setText("登录");
        }
        // All three controls share one listener that dispatches by view id. get_code must use this
        // same listener, because didTime removes it during the countdown and restores it
        // afterwards.
        get_code.setOnClickListener(onClickListener);
        leftBtn.setOnClickListener(onClickListener);
        actionBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void didLoad() {
    }

    /**
     * 去看协议
     */
    private void goWeb() {
        // Posts an empty body with an empty token to fetch the agreement article. The data is
        // parsed as a GoWebBean whose body holds HTML rather than an address, and that body is
        // passed as the "url" extra, which SWebViewAc renders as markup.
        getHttpRequest().postHttps("https://www.app-server.example/api/app/article/type/protocol", "",
                new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        if (result.getCode() == 20000) {
                            // Parsing the data and starting the web Activity are posted to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GoWebBean bean = JSON.parseObject(result.getData(), GoWebBean.class);
                                    Intent intent = new Intent(RigestAndCodeLogAc.this, SWebViewAc.class);
                                    intent.putExtra("title", bean.getTitle());
                                    intent.putExtra("url", bean.getBody());
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(final String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(RigestAndCodeLogAc.this, error);
                            }
                        });
                    }
                }, "");
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.action_btn://登录或注册
                    // Registration needs phone, SMS code and password, checked in that order, and
                    // only the first empty field is reported. For example, an empty phone and an
                    // empty code toast only the phone message. Values are trimmed, so
                    // whitespace-only input counts as empty.
                    if (form == 0) {
                        if (!loginAcUsername.getText().toString().trim().equals("")) {//手机号不为空
                            if (!loginAcCode.getText().toString().trim().equals("")) {//验证码不为空
                                if (!loginPass.getText().toString().trim().equals("")) {//密码不为空
                                    didLoginOrRigest();//注册
                                } else {
                                    showToast(RigestAndCodeLogAc.this, "密码不能为空！");
                                }
                            } else {
                                showToast(RigestAndCodeLogAc.this, "验证码不能为空！");
                            }
                        } else {
                            showToast(RigestAndCodeLogAc.this, "手机号不能为空！");
                        }
                    } else {
                        // SMS login checks only phone and code, since its password row is hidden.
                        if (!loginAcUsername.getText().toString().trim().equals("")) {//手机号不为空
                            if (!loginAcCode.getText().toString().trim().equals("")) {//验证码不为空
                                didLoginOrRigest();//登录
                            } else {
                                showToast(RigestAndCodeLogAc.this, "验证码不能为空！");
                            }
                        } else {
                            showToast(RigestAndCodeLogAc.this, "手机号不能为空！");
                        }
                    }
                    break;
                // This is the path that checks the phone format: an empty field gets the
                // empty-phone toast, and a non-matching one gets the invalid-number toast.
                case R.id.get_code://验证码获取
                    if (loginAcUsername.getText().toString().trim() == null || loginAcUsername.getText().toString().trim().equals("")) {
                        showToast(RigestAndCodeLogAc.this, "手机号不能为空！");
                    } else {
                        if (isMatchered(loginAcUsername.getText().toString().trim())) {
                            getCode();
                        } else {
                            showToast(RigestAndCodeLogAc.this, "输入正确的手机号！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static final String PHONE_PATTERN = "^[1][3-9][0-9]{9}$";

    /**
     * Compiles PHONE_PATTERN on each call. Because the pattern is anchored at both ends, find
     * succeeds only on a whole match. For example, 13812345678 passes (a 1, then 3 from the range
     * 3–9, then nine digits, 11 in all), while 12812345678 fails on its second digit and a
     * 12-digit number fails at the end anchor.
     */
    public static boolean isMatchered(CharSequence str) {
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        final Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * 倒计时
     */
    private static final String msg_ = "获取验证码";

    /**
     * Runs a 60-second countdown on the code label, ticking once per second, and builds it inside
     * a UI-thread Runnable because the timer callbacks change the label.
     */
    private void didTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 计时器
                final CountDownTimer time = new CountDownTimer(60 * 1000, 1000) {
                    // 计时器运动方法
                    public void onTick(final long millisUntilFinished) {
                        try {
                            // Shows whole seconds left; for example, 42500 ms remaining gives "42
                            // 秒". The label turns grey and loses its click listener, so no new
                            // code can be requested while counting.
                            get_code.setText(millisUntilFinished / 1000 + " 秒");
                            get_code.setTextColor(getResources().getColor(R.color.hui_92));
                            get_code.setFocusable(false);
                            get_code.setOnClickListener(null);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    // 计时结束调动的方法
                    public void onFinish() {
                        // When time runs out, the label goes back to msg_ in red and gets the
                        // shared listener again, which re-enables requests.
                        try {
                            get_code.setText(msg_);
                            get_code.setTextColor(getResources().getColor(R.color.red));
                            get_code.setFocusable(true);
                            get_code.setOnClickListener(onClickListener);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // 若计时显示开始前就自动开始了。 点击后开始，且不能重复点击
                if (get_code.getText().toString().trim().equals(msg_)) {
                    time.start();
                }
            }
        });
    }


    /**
     * 请求验证码
     */
    private void getCode() {
        // Builds the SMS request from the trimmed phone number, with type "1" for registration and
        // "0" for SMS login.
        GetCodeBean codeBean = new GetCodeBean();
        codeBean.setPhone(loginAcUsername.getText().toString().trim());
        if (form == 0) {
            codeBean.setType("1");
        } else {
            codeBean.setType("0");
        }
        // The request carries the token currently held by the app object.
        getHttpRequest().postHttps("https://www.app-server.example/api/common/sms/send", JSON.toJSONString(codeBean),
                new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        RigestAndCodeLogAc.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a 20000 result starts the countdown, but the server message
                                // is toasted either way, so a rejection still shows its reason.
                                if (result.getCode() == 20000) {
                                    didTime();
                                }
                                showToast(RigestAndCodeLogAc.this, result.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        // Transport failures are only logged: no toast appears and the label stays
                        // clickable.
                        Log.e("rac", error);
                    }
                }, getMyApp().getToken());
    }

    /**
     * 请求登录或注册接口
     */
    private void didLoginOrRigest() {
        // Picks the endpoint and body by form. Registration sends phone, password and SMS code,
        // while login sends phone and SMS code plus extra params carrying the device id from
        // getAndroidId.
        String url = "";
        String jsonStr = "";
        if (form == 0) {
            url = "https://www.app-server.example/api/auth/register/phone";
            PhoneRegistBean registBean = new PhoneRegistBean();
            registBean.setPhone(loginAcUsername.getText().toString().trim());
            registBean.setPassword(loginPass.getText().toString().trim());
            registBean.setSmsCode(loginAcCode.getText().toString().trim());
            jsonStr = JSON.toJSONString(registBean);
        } else {
            url = "https://www.app-server.example/api/auth/login/phone";
            PhoneLoginBean loginBean = new PhoneLoginBean();
            loginBean.setPhone(loginAcUsername.getText().toString().trim());
            loginBean.setSmsCode(loginAcCode.getText().toString().trim());
            CodeBean codeBean=new CodeBean();
            codeBean.setDeviceId(getAndroidId());
            loginBean.setExtraParams(codeBean);
            jsonStr = JSON.toJSONString(loginBean);
        }
        Log.e("post", url);
        // Result handling runs on the UI thread, and the server message is toasted before the code
        // is checked.
        getHttpRequest().postHttps(url, jsonStr, new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                RigestAndCodeLogAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(RigestAndCodeLogAc.this, result.getMessage());
                        if (result.getCode() == 20000) {//请求成功
                            // Login copies each session field from the returned LoginBean into the
                            // app object, along with the trimmed phone and password field texts.
                            // It then returns result code 2 with an empty Intent.
                            if (form == 1) {//登录页过来的
                                LoginBean bean = JSON.parseObject(result.getData(), LoginBean.class);
                                getMyApp().setUsname(loginAcUsername.getText().toString().trim());
                                getMyApp().setUspassword(loginPass.getText().toString().trim());
                                getMyApp().setUsername(bean.getUsername());
                                getMyApp().setToken(bean.getToken());
                                getMyApp().setAlgorithm(bean.getAlgorithm());
                                getMyApp().setExpire(bean.getExpire());
                                getMyApp().setNickName(bean.getNickName());
                                getMyApp().setAvatar(bean.getAvatar());
                                getMyApp().setSecret(bean.getSecret());
                                getMyApp().setRefreshToken(bean.getRefreshToken());
                                Intent intent = new Intent();
                                setResult(2, intent);
                            }
                            // Any success closes the screen. Registration finishes without setting
                            // a result, so its caller receives the default canceled result.
                            finish();
                        }
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                // Failures are logged under the tag "login" and shown as a toast, and the screen
                // stays open.
                Log.e("login", error);
                showToast(RigestAndCodeLogAc.this, error);
            }
        }, getMyApp().getToken());
    }
}
