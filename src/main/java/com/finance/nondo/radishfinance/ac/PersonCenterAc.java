/*
 * Shows the signed-in user's profile screen and lets the user change the avatar and the nickname.
 * initView fills in the title, avatar and nickname from the application object and wires up three
 * rows: the avatar row opens a popup offering camera or gallery, the name row opens a text dialog,
 * and the password row starts ChangePassWordAc. A chosen photo comes back through onActivityResult
 * and is base64-encoded and uploaded. The returned server path is then sent in a second request
 * that updates the user record, while a new nickname goes straight to that update. Both requests
 * share one progress dialog and the app's token, and the screen and application state change only
 * after a reply with code 20000. Each resume also checks the needed permissions and opens the
 * permissions screen if any are missing.
 */
package com.finance.nondo.radishfinance.ac;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.UpLoadImgeBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.utils.Bimp;
import com.finance.nondo.radishfinance.utils.PermissionsActivity;
import com.finance.nondo.radishfinance.utils.PermissionsChecker;
import com.finance.nondo.radishfinance.widget.XCRoundImageView;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PersonCenterAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.right_img)
    ImageView rightImg;
    @Bind(R.id.image_avter)
    XCRoundImageView imageAvter;
    @Bind(R.id.my_img)
    RelativeLayout myImg;
    @Bind(R.id.right_img1)
    ImageView rightImg1;
    @Bind(R.id.my_name_text)
    TextView myNameText;
    @Bind(R.id.my_name)
    RelativeLayout myName;
    @Bind(R.id.change_pass_word)
    RelativeLayout change_pass_word;
    /**
     * Created when the user first taps "take photo", or with the photo's path when the screen is
     * recreated while the camera is in front. Request code 1 reads it again.
     */
    private ImageCaptureManager captureManager;
    /**
     * Handed to the photo picker as its list of already selected paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Request code for the permissions screen. It must not equal 1 or 9, which are the camera and
     * gallery request codes handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,

    };
    /**
     * Set in initView and used by onResume to test for the permissions listed in PERMISSIONS.
     */
    private PermissionsChecker mPermissionsChecker;
    private LayoutInflater inflater;
    /**
     * Holds the most recently shown popup so that the shared click listener can dismiss it;
     * showPop replaces it on each call.
     */
    private PopupWindow popupWindow;
    /**
     * One non-cancelable progress dialog shared by both network requests; the Back key cannot
     * close it, so it goes away only through the dismiss calls in the request callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts under the same name, so the pair brackets
        // the time this screen is in front.
        MobclickAgent.onPageEnd("A_personCenter");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.person_center;
    }

    @Override
    public void initView() {
        // Kept for showPop, which inflates the popup layout with it.
        inflater = LayoutInflater.from(this);
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        mPermissionsChecker = new PermissionsChecker(this);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleName.setText("个人中心");
        rightBtn.setVisibility(View.GONE);
        // The avatar is loaded only when the stored avatar string is non-empty; otherwise the view
        // keeps the image the layout gives it.
        if (!getMyApp().getAvatar().equals("")) {
            ImageLoader.getInstance().displayImage(getMyApp().getAvatar(), imageAvter);
        }
        myNameText.setText(getMyApp().getNickName());
        myImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        myName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput();
            }
        });
        change_pass_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonCenterAc.this,ChangePassWordAc.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void didLoad() {

    }

    //点击更换头像，弹出popwindow
    private void showPop() {

        // Inflated with a null parent, so the width and height passed to the PopupWindow below
        // decide its size.
        View view = inflater.inflate(R.layout.chose_popwindow_bottow, null);
        // An alpha of 200 out of 255 makes the popup background slightly see-through.
        view.getBackground().setAlpha(200);
        TextView make_photo = (TextView) view.findViewById(R.id.make_photo);
        TextView chose_in_phone = (TextView) view.findViewById(R.id.chose_in_phone);
        TextView pop_cancel = (TextView) view.findViewById(R.id.pop_cancel);
        make_photo.setOnClickListener(onClickListener);
        chose_in_phone.setOnClickListener(onClickListener);
        pop_cancel.setOnClickListener(onClickListener);
        // A new window is built on every tap and stored in popupWindow, which is the one the
        // listener below closes.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the popup takes input focus and reacts to touches
        // outside its bounds.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Drops down below the avatar row.
        popupWindow.showAsDropDown(myImg);

    }

    /**
     * Shared by the three popup buttons and picks the action by view id; every branch closes the
     * popup afterwards if it is still showing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                //拍照
                case R.id.make_photo:
                    try {
                        // Created on first use and reused afterwards, so the path of the last
                        // photo taken is still there when request code 1 returns.
                        if (captureManager == null) {
                            captureManager = new ImageCaptureManager(PersonCenterAc.this);
                        }
                        // An IOException while preparing the capture intent shows the no-camera
                        // message and starts nothing; the popup is still dismissed below.
                        intent = captureManager.dispatchTakePictureIntent();
                        startActivityForResult(intent, 1);
                    } catch (IOException e) {
                        Toast.makeText(PersonCenterAc.this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                //从手机选择
                case R.id.chose_in_phone:
                    // Multi-select mode capped at one image, with the picker's own camera tile
                    // turned off; onActivityResult uses only the first returned path.
                    int maxTotal = 1;
                    boolean isCarema = false;
                    SelectModel model;
                    model = SelectModel.MULTI;
                    PhotoPickerIntent pickerIntent = new PhotoPickerIntent(PersonCenterAc.this);
                    pickerIntent.setSelectModel(model);
                    pickerIntent.setShowCarema(isCarema);
                    pickerIntent.setMaxTotal(maxTotal);
                    pickerIntent.setSelectedPaths(imagePaths);
                    startActivityForResult(pickerIntent, 9);

                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                //取消
                case R.id.pop_cancel:
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Server path from the last successful upload, passed on to didUpdata as img_p.
     */
    private String img_path = "";

    /**
     * Sends one profile field to the update endpoint whose path ends with type. For "avatar" the
     * body is built from img_p and for "nickname" from tex; any other type leaves the body empty.
     * For example, type "nickname" with tex "Bob" gives {"nickName":"Bob"}, where
     * JSON.toJSONString adds the quotes and escaping. img_uri and text_name are used only after a
     * success reply, to update the screen and the application object.
     */
    private void didUpdata(final String type, String img_p, String tex,final Uri img_uri, final String text_name) {
        dialog.show();
        String jsonValue = "";
        if (type.equals("avatar")){
            jsonValue = "{\""+"avatar"+"\":" + JSON.toJSONString(img_p) + "}";
        }else if (type.equals("nickname")){
            jsonValue = "{\""+"nickName"+"\":" + JSON.toJSONString(tex) + "}";
        }

        getHttpRequest().postHttps("https://www.app-service.example/api/app/user/update/" + type, jsonValue, new HttpRequest.RequestCallback() {

            @Override
            public void onSuccess(final ResponseBean result) {

                dialog.dismiss();
                // The reply is applied through runOnUiThread because views and application state
                // are changed here; a code other than 20000 only shows the server's message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (result.getCode() == 20000) {
                            if (type.equals("avatar")){
                                // The avatar shown and stored is the local file URI the image was
                                // read from, not the server path sent in the request.
                                ImageLoader.getInstance().displayImage(img_uri.toString(),imageAvter);
                                getMyApp().setAvatar(img_uri.toString());

                            }else if (type.equals("nickname")){

                                getMyApp().setNickName(text_name);
                                myNameText.setText(text_name);
                            }
                        } else {
                            showToast(PersonCenterAc.this, result.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                // A failed request only logs the error; the user sees nothing and the old values
                // stay.
                dialog.dismiss();
                Log.e("center", error);
            }
        }, getMyApp().getToken());


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denial from the permissions screen closes this activity. That check runs before the
        // RESULT_OK branch.
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
        // Camera and picker results are acted on only with RESULT_OK, so a cancelled capture or
        // pick leaves the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The photo path comes from the capture manager, not from the returned intent.
                    // galleryAddPic runs before the upload, and the path is checked again for null
                    // or empty.
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String imagePaht = captureManager.getCurrentPhotoPath();
                        if (imagePaht != null && !imagePaht.equals("")) {
                            upLoadImg(imagePaht);

                        }
                    }
                    break;
                case 9:
                    // The picker returns its selection under the "select_result" extra. With
                    // maxTotal 1 only the first path is uploaded, and a null or empty list does
                    // nothing.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() != 0) {
                        upLoadImg(paths.get(0));
                    }
                    break;
            }
        }
    }

    /**
     * Wraps getBitmapFormUri so that any exception is printed and becomes a null return instead of
     * propagating.
     */
    private Bitmap getBitmapFromUri2(Uri uri) {

        Bitmap bm = null;
        // 读取uri所在的图片
        try {
            bm = getBitmapFormUri(this, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * The progress dialog stays up across both requests. It is dismissed here on a failure or an
     * error reply, or later inside didUpdata.
     */
    private void upLoadImg(String url){
        dialog.show();
        final Uri imgUri = Uri.parse("file:///" + url);
        String img_s = Bimp.imgToBase64(getBitmapFromUri2(imgUri));
        // The base64 text is sent as a JPEG data URI in the body's path field.
        getHttpRequest().postHttps("https://www.app-service.example/api/common/file/upload/image/base64","{\"path\":\"data:image/jpeg;base64," + img_s+ "\"}", new HttpRequest.RequestCallback() {

            @Override
            public void onSuccess(final ResponseBean result) {
                // An error reply carries no path: its message is shown and the avatar stays.
                if (result.getCode() != 20000) {
                    dialog.dismiss();
                    showToast(PersonCenterAc.this, result.getMessage());
                    return;
                }
                // The reply's data string is parsed as UpLoadImgeBean, and its path is sent to
                // didUpdata, which makes the second request while the dialog is still showing.
                UpLoadImgeBean imgeBean = JSON.parseObject(result.getData(),UpLoadImgeBean.class);
                img_path = imgeBean.getPath();
                didUpdata("avatar",img_path,"",imgUri,"");
            }

            @Override
            public void onFailure(String error) {
                dialog.dismiss();
                Log.e("error", error);
            }
        }, getMyApp().getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the permissions screen repeats the check;
        // any missing permission opens that screen with request code 0.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
        // Starts the analytics page that onPause ends under the same name.
        MobclickAgent.onPageStart("A_personCenter");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a manager that exists is saved; if no photo was started there is nothing to keep.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Created on every restore, whether or not a manager was saved, so captureManager is
        // non-null after any restore.
        captureManager = new ImageCaptureManager(this);
        captureManager.onRestoreInstanceState(savedInstanceState);
    }

    private void startPermissionsActivity() {
        // Request code 0 is what lets the denial case in onActivityResult finish this screen.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Asks for a new nickname in a dialog with a single text field. The text is trimmed, and an
     * empty result only shows a toast. Anything else is passed to didUpdata both as the request
     * value and as the name to show after success, with no image URI.
     */
    private void showInput(){
        final EditText et = new EditText(this);
        et.setMaxLines(11);
        new AlertDialog.Builder(this)
                .setTitle("请输入更改的名字")
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et.getText().toString().trim();
                        if (input.equals("")) {
                            Toast.makeText(getApplicationContext(), "输入内容不能为空！" + input, Toast.LENGTH_LONG).show();
                        } else {
                            didUpdata("nickname","",input,null,input);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
