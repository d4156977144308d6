/*
 * Signs a user in with a username and password, and sends other ways in to the registration and
 * code-login screen. onCreate sets the layout and tints the system bars, takes the app object and
 * HTTP helper, then calls initView to find the views and wire the buttons. The login button checks
 * that both fields are non-blank and posts them as JSON. On code 20000 it stores the returned user
 * data and tokens, along with the typed credentials, in the app object, then closes the screen.
 * Screens started from here run for a result, and a result code of 2 closes this screen as well.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.LoginBean;
import com.finance.nondo.radishfinance.bean.PostLoginBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginAc extends AppCompatActivity {
    private static final String TAG = "loginAc";

    private TextView title_name;
    private TextView right_btn;
    private ImageView left_btn;

    private HttpRequest httpRequest;
    private MyApp myApp;

    LinearLayout wxLoginLayout;
    LinearLayout phoneLoginLayout;

    EditText loginAcUsername; EditText loginAcPassword;
    Button loginBtn;
    /**
     * Request codes passed to startActivityForResult; onActivityResult does not check them and
     * reacts to the result code alone.
     */
    private static final int REGIST=0;

    private static final int LOGIN=1;

    private TextView phone_login_text;//手机登录

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_Login"); //统计页面
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Login");
        MobclickAgent.onPause(this);
    }
    /**
     * 获取权限的Listener
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // Each authorization outcome shows a short toast through the application context and does
        // nothing more.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();

        }
    };

    public void getLoginAuth(Activity activity) {
    }

    public void initView() {
        // Tells the share SDK to authorize again whenever user info is fetched.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        //手机登录
        phone_login_text = (TextView) findViewById(R.id.phone_login_text);
        phone_login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAc.this, RigestAndCodeLogAc.class);
                // The extra form tells RigestAndCodeLogAc which mode to open: 1 here and in the
                // phone layout handler, paired with LOGIN, and 0 from the register button, paired
                // with REGIST.
                intent.putExtra("form",1);
                startActivityForResult(intent,LOGIN);
            }
        });


        // 返回
        left_btn = (ImageView) findViewById(R.id.left_btn);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 标题
        title_name = (TextView) findViewById(R.id.title_name);
        right_btn = (TextView) findViewById(R.id.right_btn);


        title_name.setText("账号登录");
        right_btn.setText("注册");
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAc.this, RigestAndCodeLogAc.class);
                intent.putExtra("form",0);
                startActivityForResult(intent,REGIST);
            }
        });


        // Tapping this layout shows a toast saying the feature is not open yet, and starts
        // nothing.
        wxLoginLayout = (LinearLayout) findViewById(R.id.wx_login_layout);
        wxLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(LoginAc.this, "等待开放中！");
            }
        });

        phoneLoginLayout = (LinearLayout) findViewById(R.id.phone_login_layout);
        phoneLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAc.this, RigestAndCodeLogAc.class);
                intent.putExtra("form",1);
                startActivityForResult(intent,LOGIN);
            }
        });

        loginAcUsername = (EditText) findViewById(R.id.login_ac_username);
        loginAcPassword = (EditText) findViewById(R.id.login_ac_password);
        loginBtn = (Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // didLogin runs only when checkIsnull returns true, so no request is sent with a
                // blank field.
                if (checkIsnull()) {
                    didLogin();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from a started screen closes this one too, whatever the request code. Any
        // other result, including a plain back press, which gives RESULT_CANCELED (0), leaves the
        // user here.
        if(resultCode==2){
            finish();
        }
    }

    /**
     * Both fields are trimmed before sending, so leading and trailing spaces never reach the
     * server. The final argument to postHttps is an empty string where other requests pass the
     * stored token.
     */
    private void didLogin() {
        PostLoginBean loginBean = new PostLoginBean();
        loginBean.setUsername(loginAcUsername.getText().toString().trim());
        loginBean.setPassword(loginAcPassword.getText().toString().trim());
        httpRequest.postHttps("https://www.finance-app.example/api/auth/login", JSON.toJSONString(loginBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // On 20000 the data field is parsed as a LoginBean and each of its values is
                // copied into MyApp. The username and password are also stored, read again from
                // the fields and trimmed at this moment.
                if (result.getCode() == 20000) {
                    LoginBean bean = JSON.parseObject(result.getData(), LoginBean.class);
                    myApp.setUsname(loginAcUsername.getText().toString().trim());
                    myApp.setUspassword(loginAcPassword.getText().toString().trim());
                    myApp.setUsername(bean.getUsername());
                    myApp.setToken(bean.getToken());
                    myApp.setAlgorithm(bean.getAlgorithm());
                    myApp.setExpire(bean.getExpire());
                    myApp.setNickName(bean.getNickName());
                    myApp.setAvatar(bean.getAvatar());
                    myApp.setSecret(bean.getSecret());
                    myApp.setRefreshToken(bean.getRefreshToken());

                    // The toast and finish run through runOnUiThread, like every UI call in these
                    // callbacks, so they work whichever thread delivers the result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(LoginAc.this, "登录成功！");
                            finish();
                        }
                    });
                } else {
                    // Any other code shows the server's message and leaves the fields as typed so
                    // the user can retry.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(LoginAc.this, result.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String error) {
                Log.e("loginAclogin error ", error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(LoginAc.this, error);
                    }
                });
            }
        }, "");
    }

    /**
     * Returns true only when both trimmed fields are non-empty. The username is checked first, so
     * with both blank only the username toast appears; a password of only spaces counts as blank.
     */
    private boolean checkIsnull() {
        boolean status = false;
        if (loginAcUsername.getText().toString().trim().equals("")) {
            showToast(this, "登录名不能为空！");
        } else if (loginAcPassword.getText().toString().trim().equals("")) {
            showToast(this, "登录密码不能为空！");
        } else {
            status = true;
        }
        return status;
    }

    /**
     * The activity argument is the toast's context; every caller here passes this screen.
     */
    public void showToast(final Activity activity, final String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android rejects window
        // features requested after content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_ac);
        // From KitKat on, both system bars are made translucent and the tint library paints
        // main_bgc behind each. Older systems keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            //激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            //激活导航栏设置
            tintManager.setNavigationBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(R.color.main_bgc);
            //设置一个颜色给系统虚拟按钮
            tintManager.setNavigationBarTintResource(R.color.main_bgc);
        }
        // The app object and HTTP helper are set before initView, because its handlers and
        // didLogin use them.
        myApp = (MyApp) getApplication();
        httpRequest = HttpRequest.getInstance();
        initView();
    }
}
