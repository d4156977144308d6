/*
 * Lets the user write a text, attach photos from the camera or the gallery, upload each photo as
 * base64 JSON, and then post the text with the server paths that come back. Picks arrive in
 * onActivityResult, which rebuilds imagePaths, refreshes SendAdapter and calls upLoadImg. Each
 * round of uploads fills a fresh reList from the network callbacks. Tapping 提交 goes through the
 * click listener, which waits until reList has one answer per picture before getCheck and
 * didSendMsg post the result. The "" placeholder is taken off before the gallery picker starts and
 * before sending, and comes back while fewer than 9 pictures remain.
 */
package com.finance.nondo.radishfinance.ac;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.SendAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.PostSendBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.UpLoadImgeBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.utils.Bimp;
import com.finance.nondo.radishfinance.utils.PermissionsActivity;
import com.finance.nondo.radishfinance.utils.PermissionsChecker;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen for posting text plus up to 9 images. imagePaths holds picked file paths, and a trailing
 * "" stands for the "add" cell while fewer than 9 are picked. reList collects the uploads'
 * replies: the server path, or null for a failed upload.
 */
public class SendAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;

    @Bind(R.id.send_msg_edit)
    EditText sendMsgEdit;

    @Bind(R.id.send_imag_recyclerview)
    RecyclerView sendImagRecyclerview;


    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private ImageCaptureManager captureManager;
    /**
     * Created in initView and asked on every resume whether any of the PERMISSIONS is still
     * missing.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * onActivityResult also compares against this code for a PERMISSIONS_DENIED result; the camera
     * uses request code 1 and the gallery picker uses 9.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    /**
     * Built over imagePaths in initView; onActivityResult calls notifyDataSetChanged after each
     * edit of the list.
     */
    SendAdapter adapter;


    // 已选图片路径，末尾的空字符串代表"添加"占位
    private ArrayList<String> imagePaths = new ArrayList<String>();

    /**
     * Non-cancelable, so only the callbacks in didSendMsg can take it off the screen once it is
     * shown.
     */
    private ProgressDialog dialog;

    @Override
    public int getLayout() {
        return R.layout.send_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this screen without the permissions opens the
        // permissions screen again.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }

        // Puts the add cell back when the list was emptied, for example after getCheck removed the
        // placeholder from a post that had no pictures.
        if (imagePaths.size() == 0) {
            imagePaths.add("");
        }

        // The page name opened here is closed under the same name in onPause, so the two strings
        // must stay equal.
        MobclickAgent.onPageStart("A_Send");//记录发生。
        MobclickAgent.onResume(this);//记录发生。
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Send");//记录发生。
        MobclickAgent.onPause(this);//记录发生。
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    public void initView() {

        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        mPermissionsChecker = new PermissionsChecker(this);
        inflater = LayoutInflater.from(SendAc.this);
        titleName.setText("发表说说");
        rightBtn.setText("提交");
        rightBtn.setOnClickListener(onClickListener);
        leftBtn.setOnClickListener(onClickListener);

        // The list starts as just the placeholder, which the grid shows as a single add cell.
        imagePaths.add("");
        adapter = new SendAdapter(imagePaths, new SendAdapter.onClick() {
            @Override
            public void onClicks(final int type) {
                // The adapter reports clicks as an int, and only 9 opens the photo-source popup;
                // other values are ignored.
                if (type == 9) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPop();
                        }
                    });
                }

            }
        });


        // Three columns, so the maximum of nine pictures fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        sendImagRecyclerview.setLayoutManager(gridLayoutManager);
        sendImagRecyclerview.setAdapter(adapter);
    }


    private void showPop() {
        // A new view and a new popupWindow are made on each call, so the dismiss calls in the
        // listener act on the latest popup.
        View view = inflater.inflate(R.layout.chose_popwindow_bottow, null);
        // Alpha 200 out of 255 leaves the sheet's background partly see-through.
        view.getBackground().setAlpha(200);
        TextView make_photo = (TextView) view.findViewById(R.id.make_photo);
        TextView chose_in_phone = (TextView) view.findViewById(R.id.chose_in_phone);
        TextView pop_cancel = (TextView) view.findViewById(R.id.pop_cancel);

        make_photo.setOnClickListener(onClickListener);
        chose_in_phone.setOnClickListener(onClickListener);
        pop_cancel.setOnClickListener(onClickListener);

        // Full width, height of its content, at the bottom of this screen's window. Focusable plus
        // outside-touchable lets a tap outside or the back key dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(sendImagRecyclerview, Gravity.BOTTOM, 0, 0);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_img:
                    showPop();
                    break;
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.make_photo:
                    // The "" placeholder is not a photo, so with 8 photos plus the placeholder
                    // (size 9) the camera still starts; only 9 real photos stop it.
                    if (imagePaths.size() < 9 || imagePaths.contains("")) {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(SendAc.this);
                            }
                            // The path of the new photo is read back from captureManager in
                            // onActivityResult under request code 1, so the same manager is
                            // created once and kept.
                            Intent cameraIntent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(cameraIntent, 1);
                        } catch (IOException e) {
                            Toast.makeText(SendAc.this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    // The popup closes whether or not the camera started, including when 9 real
                    // pictures already block it.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.chose_in_phone:
                    if (imagePaths.size() < 9 || imagePaths.contains("")) {
                        PhotoPickerIntent intent = new PhotoPickerIntent(SendAc.this);
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false); // 是否显示拍照

                        // The placeholder is removed before counting, so the limit counts only
                        // real pictures. For example, 4 pictures plus "" give size 5, which
                        // becomes 4, and the picker then allows 9 - 4 = 5 more.
                        if (imagePaths.size() != 0) {
                            if (imagePaths.get(imagePaths.size() - 1).equals("")) {
                                imagePaths.remove(imagePaths.size() - 1);
                            }
                        }
                        intent.setMaxTotal(9 - imagePaths.size()); // 最多选择照片数量
                        intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                        // Result code OK leads to the case 9 branch of onActivityResult; leaving
                        // the picker leads to the else branch, which restores the placeholder.
                        startActivityForResult(intent, 9);
                    }
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.pop_cancel:
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.right_btn:
                    // Every picture's upload must have answered with a path first. getCheck
                    // removes the placeholder as a side effect, so imagePaths holds only real
                    // paths when sending.
                    if (reList.size() < imagePaths.size() - (imagePaths.contains("") ? 1 : 0)) {
                        showToast(SendAc.this, "图片上传中，请稍候");
                    } else if (reList.contains(null)) {
                        showToast(SendAc.this, "图片上传失败，请重新选择图片");
                    } else if (getCheck()) {
                        dialog.setTitle("发送中 ... ..");
                        dialog.show();
                        didSendMsg();
                    }
                    break;
            }
        }
    };

    /**
     * Drops the placeholder, then returns false with a toast only when there is no picture and the
     * text is blank after trimming; a text of only spaces counts as empty. The placeholder stays
     * removed whichever value is returned.
     */
    private boolean getCheck() {
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).equals("")) {
                imagePaths.remove(i);
            }
        }

        if (imagePaths.size() == 0 && sendMsgEdit.getText().toString().trim().equals("")) {
            showToast(this, "客官，您发送图片，文字至少得写点啥吧！");
            return false;
        }
        return true;
    }


    @Override
    public void didLoad() {

    }

    /**
     * 将URI解析成Bitmap，失败时返回null
     *
     * @param uri
     * @return
     */
    private Bitmap getBitmapFromUri2(Uri uri) {
        Bitmap bitmap = null;
        try {
            // 读取uri所在的图片
            bitmap = getBitmapFormUri(this, uri);
        } catch (Exception e) {
            // Any exception while reading is logged together with the URI and swallowed, and the
            // caller receives null.
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
        }
        return bitmap;
    }

    private void upLoadImg() {
        // Every current image is sent again into a new reList, so it only reflects the latest
        // call: late replies of an earlier call go to that call's list. The callbacks add to it
        // from OkHttp's threads, in the order the server replies; a failed upload adds null.
        final List<String> round = Collections.synchronizedList(new ArrayList<String>());
        reList = round;
        // A last entry "" is the add-tile placeholder, so it is skipped. With 9 pictures there is
        // no placeholder and every entry is uploaded.
        if (imagePaths.get(imagePaths.size() - 1).equals("")) {
            for (int i = 0; i < imagePaths.size() - 1; i++) {
                Uri uri = Uri.parse("file:///" + imagePaths.get(i));
                // Each picture is read, converted to base64 by Bimp and posted inside a JSON data
                // URI under "path" with the user's token. One request per picture starts without
                // waiting for the earlier ones.
                String path = Bimp.imgToBase64(getBitmapFromUri2(uri));
                getHttpRequest().postHttps("https://www.app-server.example/api/common/file/upload/image/base64", "{\"path\":\"data:image/jpeg;base64," + path + "\"}", new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        Log.e("upload", result.getData());
                        UpLoadImgeBean imgeBean = JSON.parseObject(result.getData(), UpLoadImgeBean.class);
                        // A reply counts only when its code is 20000, in which case the parsed
                        // path is stored; any other code stores null, which blocks sending.
                        round.add(result.getCode() == 20000 ? imgeBean.getPath() : null);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("error", error);
                        round.add(null);
                    }
                }, getMyApp().getToken());
            }
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                Uri uri = Uri.parse("file:///" + imagePaths.get(i));
                String path = Bimp.imgToBase64(getBitmapFromUri2(uri));
                getHttpRequest().postHttps("https://www.app-server.example/api/common/file/upload/image/base64", "{\"path\":\"data:image/jpeg;base64," + path + "\"}", new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        Log.e("upload", result.getData());
                        UpLoadImgeBean imgeBean = JSON.parseObject(result.getData(), UpLoadImgeBean.class);
                        round.add(result.getCode() == 20000 ? imgeBean.getPath() : null);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("error", error);
                        round.add(null);
                    }
                }, getMyApp().getToken());
            }
        }

    }

    /**
     * Holds the answers of the latest upload round: one server path, or null, per picture. Its
     * size is compared with the picture count before sending, and didSendMsg joins its entries.
     */
    private List<String> reList = new ArrayList<>();

    /**
     * Sends the server paths in reList; 提交 runs it only once every upload has answered with one.
     */
    private void didSendMsg() {
        PostSendBean postSendBean = new PostSendBean();

        String postPath = "";
        // Example: ["p1","p2"] builds "p1,p2," and the last character is cut, giving "p1,p2". With
        // no uploads the value stays "".
        if (reList.size() != 0) {
            for (int i = 0; i < reList.size(); i++) {
                postPath += reList.get(i) + ",";
            }
            postPath = postPath.substring(0, postPath.length() - 1);
        }
        postSendBean.setImagePaths(postPath);

        // The body is set only when the trimmed text is not empty, so a post with pictures only
        // leaves it as PostSendBean had it.
        if (!sendMsgEdit.getText().toString().trim().equals("")) {
            postSendBean.setBody(sendMsgEdit.getText().toString().trim());
        }

        // Reached from the click listener only after getCheck; both callbacks switch to the UI
        // thread before they touch the dialog.
        getHttpRequest().postHttps("https://www.app-server.example/api/admin/circle/add", JSON.toJSONString(postSendBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The screen closes first, then the server's message is shown as given.
                        finish();
                        showToast(SendAc.this, result.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // 不可取消的进度框必须关闭，否则界面无法再操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        }, getMyApp().getToken());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denial from the permissions screen closes this screen, and that check runs before the
        // RESULT_OK branch.
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 相机拍照
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String imagePaht = captureManager.getCurrentPhotoPath();
                        // Placeholder out, new photo in, placeholder back only while under 9. For
                        // example, 8 photos plus "" become 9 photos and no add cell.
                        for (int i = 0; i < imagePaths.size(); i++) {
                            if (imagePaths.get(i).equals("")) {
                                imagePaths.remove(i);
                            }
                        }
                        imagePaths.add(imagePaht);
                        if (imagePaths.size() < 9) {
                            imagePaths.add("");
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Each result under this code starts a full new upload round that replaces
                    // reList, so pictures picked earlier are sent again.
                    upLoadImg();
                    break;
                case 9:
                    // The picker returns its chosen paths under the key select_result, and they
                    // are appended after the paths already in the list.
                    List<String> list = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (imagePaths.get(i).equals("")) {
                            imagePaths.remove(i);
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        imagePaths.add(list.get(i));
                    }
                    if (imagePaths.size() < 9) {
                        imagePaths.add("");
                    }
                    adapter.notifyDataSetChanged();
                    upLoadImg();
                    break;
                default:
                    break;
            }
        } else if (requestCode == 9) {
            // The picker was left without a choice: the placeholder 从相册选择 took off comes back.
            imagePaths.add("");
        }
    }
}
