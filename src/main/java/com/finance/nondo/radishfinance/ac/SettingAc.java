/*
 * Shows the settings screen and handles its four clicks in one listener. Back closes the screen,
 * about fetches an article and opens SWebViewAc, and clear cache and logout each ask for
 * confirmation through one shared AlertDialog.Builder. Logout empties the token and the user
 * fields on the app object, then closes the screen. The page name A_Setting is reported to
 * analytics between onResume and onPause.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.GoWebBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * Settings screen with about, clear cache and logout entries. The about entry loads its title and
 * HTML from the server before opening the web view.
 */
public class SettingAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;

    @Bind(R.id.about_layout)
    RelativeLayout aboutLayout;
    @Bind(R.id.clear_layout)
    RelativeLayout clearLayout;
    @Bind(R.id.out_layout)
    RelativeLayout out_layout;

    private ProgressDialog dialog;
    /**
     * One builder serves both dialogs; each click sets the title and both buttons again before
     * show, so each dialog gets its own buttons.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_Setting");//记录发生。
        MobclickAgent.onResume(this);//记录发生。
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Setting");//记录发生。
        MobclickAgent.onPause(this);//记录发生。
    }

    @Override
    public int getLayout() {
        return R.layout.setting;
    }

    @Override
    public void initView() {
        titleName.setText("设置");
        // The title bar's right button has no use here, so it is removed from the layout.
        rightBtn.setVisibility(View.GONE);
        leftBtn.setOnClickListener(onClickListener);
        aboutLayout.setOnClickListener(onClickListener);
        clearLayout.setOnClickListener(onClickListener);
        out_layout.setOnClickListener(onClickListener);

        // The progress dialog is created here but not shown; only the handler below dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setTitle("清理中..");
        dialog.dismiss();
        alertDialog = new AlertDialog.Builder(this);
    }

    @Override
    public void didLoad() {

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.about_layout:
                    goWeb();
                    break;
                case R.id.clear_layout:
                    alertDialog.setTitle("清除缓存");
                    // "确定" sits on the negative button and "取消" on the positive one. "确定"
                    // clears the image loader's memory and disk cache, "取消" only closes.
                    alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ImageLoader.getInstance().clearMemoryCache();
                            ImageLoader.getInstance().clearDiskCache();
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.show();
                    break;
                case R.id.out_layout:
                    alertDialog.setTitle("确定退出登录");
                    alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The dialog closes first, then the token, avatar, nickname and
                            // username are all set to "" before the screen finishes.
                            dialogInterface.dismiss();
                            getMyApp().setToken("");
                            getMyApp().setAvatar("");
                            getMyApp().setNickName("");
                            getMyApp().setUsname("");
                            finish();
                        }
                    });
                    alertDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.show();
                    break;
            }
        }
    };

    /**
     * A message with what equal to 1 dismisses the progress dialog; any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dialog.dismiss();
                    break;
            }
        }
    };

    private void goWeb() {
        // Posts an empty body and passes "" as the token.
        getHttpRequest().postHttps("https://www.app-server.example/api/app/article/type/about", "", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // Any other code is dropped without a toast, and no screen opens.
                if(result.getCode() == 20000){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs on the UI thread; the article's body goes into the
                            // "url" extra next to its title.
                            GoWebBean bean = JSON.parseObject(result.getData(), GoWebBean.class);

                            Intent intent = new Intent(SettingAc.this,SWebViewAc.class);
                            intent.putExtra("title",bean.getTitle());
                            intent.putExtra("url",bean.getBody());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String error) {
                // A failed request shows its error text as a toast on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(SettingAc.this,error);
                    }
                });
            }
        },"");
    }
}
