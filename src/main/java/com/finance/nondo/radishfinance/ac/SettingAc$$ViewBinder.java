package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class SettingAc$$ViewBinder<T extends SettingAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = (ImageView) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = (View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (TextView) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = (View) finder.findRequiredView(source, R.id.about_layout, "field 'aboutLayout'");
    target.aboutLayout = (RelativeLayout) finder.castView(view, R.id.about_layout, "field 'aboutLayout'");
    view = (View) finder.findRequiredView(source, R.id.clear_layout, "field 'clearLayout'");
    target.clearLayout = (RelativeLayout) finder.castView(view, R.id.clear_layout, "field 'clearLayout'");
    view = (View) finder.findRequiredView(source, R.id.out_layout, "field 'out_layout'");
    target.out_layout = (RelativeLayout) finder.castView(view, R.id.out_layout, "field 'out_layout'");
  }

  /**
   * Drops the references to the bound views on unbind, so the layout views are not kept alive
   * through these fields.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.aboutLayout = null;
    target.clearLayout = null;
    target.out_layout = null;
  }
}
