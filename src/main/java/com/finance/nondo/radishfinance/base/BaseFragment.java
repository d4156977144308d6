/*
 * Base class for support-library fragments, mirroring BaseActivity. onCreateView inflates
 * getLayout, binds ButterKnife to the fragment and its view, then runs initView and didLoad before
 * returning the view. Its helpers reach the session, HttpRequest, UI-thread toasts and Universal
 * Image Loader.
 */
package com.finance.nondo.radishfinance.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.finance.nondo.radishfinance.net.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds the views, then calls initView and didLoad.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayout();

    public abstract void initView();

    public abstract void didLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container supplies layout params. attachToRoot is false because the
        // FragmentManager attaches the returned view itself.
        View view = inflater.inflate(getLayout(), container, false);
        // The views live in the newly inflated view. getView() still returns null inside initView
        // and didLoad, because onCreateView has not returned yet.
        ButterKnife.bind(this, view);
        initView();
        didLoad();
        return view;
    }

    public MyApp getMyApp() {
        // Requires the fragment to be attached; getActivity() is null otherwise.
        return (MyApp) getActivity().getApplication();
    }

    public HttpRequest getHttpRequest() {
        return HttpRequest.getInstance();
    }

    // Callers also toast from OkHttp threads; nothing is shown once the fragment is detached.
    public void showToast(final String msg) {
        // The activity is captured once, so the posted Runnable does not call getActivity() again
        // later.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadImg(String url, ImageView view) {
        // Depends on the ImageLoader init done in MyApp.onCreate.
        ImageLoader.getInstance().displayImage(url, view);
    }
}
