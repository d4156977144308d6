package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.finance.nondo.radishfinance.R;

public class VideoAc$$ViewBinder<T extends VideoAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
        target.leftBtn = (ImageView) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        view = (View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
        view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = (TextView) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = (AliyunVodPlayerView) finder.castView(view, R.id.videoView, "field 'videoView'");
        view = (View) finder.findRequiredView(source, R.id.fl_video_group, "field 'flVideoGroup'");
        target.flVideoGroup = (FrameLayout) finder.castView(view, R.id.fl_video_group, "field 'flVideoGroup'");
        view = (View) finder.findRequiredView(source, R.id.videowebview, "field 'videowebview'");
        target.videowebview = (WebView) finder.castView(view, R.id.videowebview, "field 'videowebview'");
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        // title_layout is stored as a plain View, so no cast is needed.
        target.title_layout = view;
    }

    @Override
    public void unbind(T target) {
        target.leftBtn = null;
        target.titleName = null;
        target.rightBtn = null;
        target.videoView = null;
        target.flVideoGroup = null;
        target.videowebview = null;
        target.title_layout = null;
    }
}
