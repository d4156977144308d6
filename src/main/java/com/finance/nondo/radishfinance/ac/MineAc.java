/*
 * Drives the "mine" page, a fragment holding a login header and a list of menu rows. onResume
 * calls initView on every resume, which resets the listeners and redraws the avatar and login text
 * from the shared app object. Most rows open their screen only when a non-empty token is stored.
 * didLoad signs in again with the stored username and password and writes the returned session
 * into the app object; any other reply, or a failure, clears part of the session and restores the
 * logged-out header. MobclickAgent page tracking is started in onResume and ended in onPause.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseFragment;
import com.finance.nondo.radishfinance.bean.GoWebBean;
import com.finance.nondo.radishfinance.bean.LoginBean;
import com.finance.nondo.radishfinance.bean.PostLoginBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.XCRoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 类：我的
 */

public class MineAc extends BaseFragment {

    /**
     * MineAc$$ViewBinder fills these fields by id, so they must stay non-private and keep the same
     * names.
     */
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.image_avter)
    XCRoundImageView imageAvter;
    @Bind(R.id.login_text)
    TextView loginText;
    @Bind(R.id.mycoint_layout)
    RelativeLayout mycointLayout;
    @Bind(R.id.myiv_layout)
    RelativeLayout myivLayout;
    @Bind(R.id.mypri_layout)
    RelativeLayout mypriLayout;
    @Bind(R.id.mymessa_layout)
    RelativeLayout mymessaLayout;
    @Bind(R.id.myfeed_layout)
    RelativeLayout myfeedLayout;
    @Bind(R.id.myseeting_layout)
    RelativeLayout myseetingLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayout() {
        return R.layout.mine;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the two calls pair
        // up.
        MobclickAgent.onPageEnd("A_mine");
        /**
         * 友盟 ，记录结束页面
         */
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        // initView runs on every resume, before super.onResume. Returning from LoginAc therefore
        // shows the current token, avatar and nickname again.
        initView();
        super.onResume();
        MobclickAgent.onPageStart("A_mine");
        /**
         * 友盟 ，记录开始页面
         */
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void initView() {
        // Pull-to-refresh loads nothing; the listener only ends the refresh animation after 10 ms.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(10);
            }
        });

        //头像点击
        imageAvter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice depends on the stored avatar, not the token. A non-empty avatar opens
                // PersonCenterAc, and an empty one opens LoginAc.
                if (!getMyApp().getAvatar().equals("")) {
                    Intent intent = new Intent(getActivity(), PersonCenterAc.class);
                    startActivity(intent);
                } else {
                    Intent login = new Intent(getActivity(), LoginAc.class);
                    startActivity(login);
                }
            }
        });


        // Load-more is turned off, so only pull-to-refresh stays active on this page.
        refreshLayout.setEnableLoadmore(false);
        leftBtn.setVisibility(View.INVISIBLE);
        loginText.setOnClickListener(onClickListener);
        mycointLayout.setOnClickListener(onClickListener);
        myivLayout.setOnClickListener(onClickListener);
        mypriLayout.setOnClickListener(onClickListener);
        mymessaLayout.setOnClickListener(onClickListener);
        myfeedLayout.setOnClickListener(onClickListener);
        myseetingLayout.setOnClickListener(onClickListener);
        titleName.setText("我的");
        rightBtn.setVisibility(View.INVISIBLE);
        // An empty token shows the login prompt text and the default avatar. Otherwise the stored
        // avatar is loaded through the base class's loadImg and the nickname replaces the prompt.
        if (getMyApp().getToken().equals("")) {
            loginText.setText("登录/注册");
            imageAvter.setImageResource(R.mipmap.defult_avtar);
        } else {
            //展示头像和昵称
            loadImg(getMyApp().getAvatar(), imageAvter);
            loginText.setText(getMyApp().getNickName());
        }
    }

    /**
     * One handler serves the login text and the six menu rows by switching on the view id. An id
     * that is not listed does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.login_text://登录注册
                    // Compares against the exact prompt text that initView and didLoad set when
                    // logged out. While a nickname is shown, tapping the text does nothing.
                    if (loginText.getText().toString().equals("登录/注册")) {
                        Intent login = new Intent(getActivity(), LoginAc.class);
                        startActivity(login);
                    }
                    break;
                case R.id.mycoint_layout://金币
                    // checkToken shows a toast and returns false when the token is empty, so each
                    // row below opens its screen only when a token is stored.
                    if (checkToken()) {
                        Intent intent = new Intent(getActivity(), MyPointAc.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.myiv_layout://邀请有礼
                    if (checkToken()) {
                        goWeb();
                    }
                    break;
                case R.id.mypri_layout://私信
                    if (checkToken()) {
                        Intent intent = new Intent(getActivity(), MyPrivateAc.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.mymessa_layout://消息
                    if (checkToken()) {
                        Intent intent = new Intent(getActivity(), MyNewsAc.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.myfeed_layout://反馈
                    if (checkToken()) {
                        Intent intent = new Intent(getActivity(), FeedBackAc.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.myseeting_layout://设置
                    if (checkToken()) {
                        Intent intent = new Intent(getActivity(), SettingAc.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    /**
     * 有没有token
     */
    private boolean checkToken() {
        // The starting value is overwritten in both branches, so the result depends only on
        // whether the token is empty.
        boolean ck = true;
        if (getMyApp().getToken().equals("")) {
            showToast("请登录！");
            ck = false;
        } else {
            ck = true;
        }
        return ck;
    }

    /**
     * 跳转到邀请有礼的h5页面
     */
    private void goWeb() {
        String url = "https://www.finance-app.example/api/app/article/type/invite";
        // Posts an empty body, and an empty string where MoreListAc passes the stored token.
        getHttpRequest().postHttps(url, "", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // The reply can arrive after the fragment has left its activity. Returning on a
                // null activity keeps the code below from using it.
                if (getActivity() == null) return;
                // Only code 20000 opens the page. Any other code is dropped without a message.
                if (result.getCode() == 20000) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reply's title and body become the "title" and "url" extras, so
                            // the body field is used as the address that SWebViewAc loads.
                            GoWebBean bean = JSON.parseObject(result.getData(), GoWebBean.class);
                            Intent intent = new Intent(getActivity(), SWebViewAc.class);
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("url", bean.getBody());
                            startActivity(intent);
                        }
                    });

                }
            }

            @Override
            public void onFailure(final String error) {
                // The failure text is shown as a toast on the UI thread.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error);
                    }
                });
            }
        }, "");
    }

    /**
     * 刷新token
     */
    @Override
    public void didLoad() {
        // Returning here leaves every stored session field exactly as it was.
        if (getMyApp().getUspassword().equals("")) return; // 短信登录没有密码，保留它的token
        PostLoginBean loginBean = new PostLoginBean();
        loginBean.setUsername(getMyApp().getUsname());
        loginBean.setPassword(getMyApp().getUspassword());
        String url = "https://www.finance-app.example/api/auth/login";
        // Sends the stored username and password as JSON to renew the session. The final argument
        // is an empty string, so no token accompanies it.
        getHttpRequest().postHttps(url, JSON.toJSONString(loginBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                if (getActivity() == null) return;
                // On code 20000 all eight session fields are overwritten from the reply. This runs
                // on the callback's thread and does not touch the header; the new nickname and
                // avatar appear at the next initView.
                if (result.getCode() == 20000) {
                    LoginBean bean = JSON.parseObject(result.getData(), LoginBean.class);
                    getMyApp().setUsername(bean.getUsername());
                    getMyApp().setToken(bean.getToken());
                    getMyApp().setAlgorithm(bean.getAlgorithm());
                    getMyApp().setExpire(bean.getExpire());
                    getMyApp().setNickName(bean.getNickName());
                    getMyApp().setAvatar(bean.getAvatar());
                    getMyApp().setSecret(bean.getSecret());
                    getMyApp().setRefreshToken(bean.getRefreshToken());
                } else {
                    // Any other code resets the header to its logged-out look on the UI thread.
                    // Only token, avatar, username and secret are cleared, and the other stored
                    // fields keep their values.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getMyApp().setToken("");
                            getMyApp().setAvatar("");
                            getMyApp().setUsername("");
                            getMyApp().setSecret("");
                            loginText.setText("登录/注册");
                            imageAvter.setImageResource(R.mipmap.defult_avtar);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                // A request failure gets the same reset, so a network error also leaves the page
                // logged out.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getMyApp().setToken("");
                        getMyApp().setAvatar("");
                        getMyApp().setUsername("");
                        getMyApp().setSecret("");
                        loginText.setText("登录/注册");
                        imageAvter.setImageResource(R.mipmap.defult_avtar);
                    }
                });

            }
        }, "");

    }

}
