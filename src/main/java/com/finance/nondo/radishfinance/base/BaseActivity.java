/*
 * Base class for the app's activities. onCreate runs a fixed order: layout, ButterKnife binding,
 * initView, then didLoad. It also offers helpers for subclasses: the MyApp session, the
 * HttpRequest singleton, toasts posted to the UI thread, and the device ANDROID_ID. It can decode
 * a content URI into a downsampled Bitmap. Two share methods open an Umeng share panel for a web
 * page or an image, and both report the result through one listener.
 */
package com.finance.nondo.radishfinance.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then calls initView and didLoad.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // 解码图片时长边的上限
    private static final int MAX_SIDE = 1280;

    /**
     * The layout resource id, read once in onCreate before any view is bound.
     */
    public abstract int getLayout();

    /**
     * Runs after the views are bound and before didLoad, so fields bound by ButterKnife are
     * already set here.
     */
    public abstract void initView();

    public abstract void didLoad();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the content view, so binding must follow setContentView.
        setContentView(getLayout());
        ButterKnife.bind(this);
        // initView always runs before didLoad, so listeners and views are ready before any loading
        // starts.
        initView();
        didLoad();
    }

    public MyApp getMyApp() {
        // The cast succeeds only if the manifest declares MyApp as the application class;
        // otherwise it throws ClassCastException.
        return (MyApp) getApplication();
    }

    public HttpRequest getHttpRequest() {
        return HttpRequest.getInstance();
    }

    // Callers also toast from OkHttp threads, so the toast goes through the UI thread.
    public void showToast(final Activity activity, final String msg) {
        // The passed activity, which may differ from this one, is the toast's context and posts
        // the work to its own UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 将URI解析成Bitmap, 长边缩到 MAX_SIDE 以内; 不是图片时返回null
     */
    public Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        // The first pass sets only outWidth and outHeight and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The sample doubles until the long side divided by it is at most 1280. For example,
        // 4000x3000 goes 4000 to 2000 to 1000, giving a sample of 4 and a 1000x750 bitmap.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        // A new Options object clears inJustDecodeBounds, so the second pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The first decode used up the stream, so the URI is opened again.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }

    //分享网页
    public void shardWebUrl(Activity activity, String content, String url, String title) {
        // The web card gets the title, the description and the app logo as thumbnail. The panel
        // offers Sina, QQ and WeChat.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(new UMImage(activity, R.mipmap.icon_logo));
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).withMedia(web)
                .open();
    }

    //分享图片
    public void shardImg(Activity activity, String content, String url) {
        // url is wrapped in a UMImage and sent with the text.
        new ShareAction(activity)
                .withText(content)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(new UMImage(activity, url))
                .open();
    }

    /**
     * Both share methods use this listener. Success and error toast on this activity, cancel is
     * only logged, and start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast(BaseActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(BaseActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("shared", "取消");
        }
    };
}
