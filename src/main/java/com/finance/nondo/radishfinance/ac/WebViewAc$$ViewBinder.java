/*
 * Wires the embedded-page screen's four view fields the same way: bind finds each required id in
 * the source, casts it and stores it on the target, and unbind nulls all four so the views can be
 * released.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class WebViewAc$$ViewBinder<T extends WebViewAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
        target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.myWebview, "field 'myWebview'");
        // A missing myWebview id makes binding fail with the quoted description after the three
        // title-bar fields were already set.
        target.myWebview = finder.castView(view, R.id.myWebview, "field 'myWebview'");
    }

    @Override
    public void unbind(T target) {
        target.leftBtn = null;
        target.titleName = null;
        target.rightBtn = null;
        target.myWebview = null;
    }
}
