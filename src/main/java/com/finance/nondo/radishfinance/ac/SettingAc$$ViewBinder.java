/*
 * Binds the settings screen's title bar and its three entry rows into a SettingAc's @Bind fields,
 * and clears them again. bind looks up each id in the source, casts the view to the field's
 * declared type and assigns it. unbind sets the same six fields to null. The description strings
 * quote each field name exactly as it is declared, including out_layout with its underscore.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class SettingAc$$ViewBinder<T extends SettingAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When an id is missing from the layout, Butter Knife's error names the field through this
    // description rather than only by its number.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.about_layout, "field 'aboutLayout'");
    target.aboutLayout = finder.castView(view, R.id.about_layout, "field 'aboutLayout'");
    view = finder.findRequiredView(source, R.id.clear_layout, "field 'clearLayout'");
    target.clearLayout = finder.castView(view, R.id.clear_layout, "field 'clearLayout'");
    view = finder.findRequiredView(source, R.id.out_layout, "field 'out_layout'");
    target.out_layout = finder.castView(view, R.id.out_layout, "field 'out_layout'");
  }

  /**
   * Only the fields filled in bind are reset; the listeners that initView set on these views are
   * left as they are.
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
