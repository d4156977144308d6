/*
 * Wires the five views of the post screen into a SendAc's @Bind fields and clears them again. bind
 * looks each id up in the given source, casts the view to the field's declared type and stores it
 * in the target. unbind sets the same five fields to null, so the activity must not touch them
 * after that.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class SendAc$$ViewBinder<T extends SendAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error Butter Knife raises when this id is
    // absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.send_msg_edit, "field 'sendMsgEdit'");
    target.sendMsgEdit = finder.castView(view, R.id.send_msg_edit, "field 'sendMsgEdit'");
    view = finder.findRequiredView(source, R.id.send_imag_recyclerview, "field 'sendImagRecyclerview'");
    target.sendImagRecyclerview = finder.castView(view, R.id.send_imag_recyclerview, "field 'sendImagRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.sendMsgEdit = null;
    target.sendImagRecyclerview = null;
  }
}
