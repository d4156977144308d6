/*
 * Connects the views of MineAc's layout to its fields through ButterKnife. bind looks up each
 * required view by id in the source and casts it into the matching field of the target. unbind
 * sets the same twelve fields back to null, so the two methods must list the same fields.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class MineAc$$ViewBinder<T extends MineAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch View is reused for every lookup. findRequiredView fails on an id missing from
    // the layout instead of handing back null, and the quoted field description is the name its
    // error message reports, so renaming a field means changing that string as well.
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    // castView converts the found view to the field's declared type, so a layout view of another
    // class fails here at bind time rather than later when the field is used.
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.image_avter, "field 'imageAvter'");
    target.imageAvter = finder.castView(view, R.id.image_avter, "field 'imageAvter'");
    view = finder.findRequiredView(source, R.id.login_text, "field 'loginText'");
    target.loginText = finder.castView(view, R.id.login_text, "field 'loginText'");
    view = finder.findRequiredView(source, R.id.mycoint_layout, "field 'mycointLayout'");
    target.mycointLayout = finder.castView(view, R.id.mycoint_layout, "field 'mycointLayout'");
    view = finder.findRequiredView(source, R.id.myiv_layout, "field 'myivLayout'");
    target.myivLayout = finder.castView(view, R.id.myiv_layout, "field 'myivLayout'");
    view = finder.findRequiredView(source, R.id.mypri_layout, "field 'mypriLayout'");
    target.mypriLayout = finder.castView(view, R.id.mypri_layout, "field 'mypriLayout'");
    view = finder.findRequiredView(source, R.id.mymessa_layout, "field 'mymessaLayout'");
    target.mymessaLayout = finder.castView(view, R.id.mymessa_layout, "field 'mymessaLayout'");
    view = finder.findRequiredView(source, R.id.myfeed_layout, "field 'myfeedLayout'");
    target.myfeedLayout = finder.castView(view, R.id.myfeed_layout, "field 'myfeedLayout'");
    view = finder.findRequiredView(source, R.id.myseeting_layout, "field 'myseetingLayout'");
    target.myseetingLayout = finder.castView(view, R.id.myseeting_layout, "field 'myseetingLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the target keeps no view references after unbind.
    // Any field added to bind needs a matching line here.
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.imageAvter = null;
    target.loginText = null;
    target.mycointLayout = null;
    target.myivLayout = null;
    target.mypriLayout = null;
    target.mymessaLayout = null;
    target.myfeedLayout = null;
    target.myseetingLayout = null;
    target.refreshLayout = null;
  }
}
