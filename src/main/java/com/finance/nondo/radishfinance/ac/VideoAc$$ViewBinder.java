/*
 * Wires the video screen's seven annotated view fields to their views and clears them again: bind
 * looks each id up in the source, casts it to the field's type and stores it on the target, and
 * unbind sets the same fields back to null, so unbind is meant to follow a matching bind.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class VideoAc$$ViewBinder<T extends VideoAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so a
        // layout lacking any of these ids stops binding at that field.
        view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
        target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.fl_video_group, "field 'flVideoGroup'");
        target.flVideoGroup = finder.castView(view, R.id.fl_video_group, "field 'flVideoGroup'");
        view = finder.findRequiredView(source, R.id.videowebview, "field 'videowebview'");
        target.videowebview = finder.castView(view, R.id.videowebview, "field 'videowebview'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        // The title bar is kept as a plain View, so no cast is needed.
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
