/*
 * Connects FindKnowledAc's nine view fields to the views of its inflated layout. bind finds each
 * required id in the source, casts the view to the field's declared type and assigns it, and
 * unbind sets the nine fields back to null. Six ids carry a _head suffix, and three reuse the
 * plain left_btn, find_new and buied ids that FindFragment's binder also binds. A missing id or a
 * view of the wrong type stops the bind with an error naming the quoted field.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class FindKnowledAc$$ViewBinder<T extends FindKnowledAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn_head, "field 'leftBtnHead'");
    target.leftBtnHead = finder.castView(view, R.id.left_btn_head, "field 'leftBtnHead'");
    view = finder.findRequiredView(source, R.id.find_new_head, "field 'findNewHead'");
    target.findNewHead = finder.castView(view, R.id.find_new_head, "field 'findNewHead'");
    view = finder.findRequiredView(source, R.id.find_new_line_head, "field 'findNewLineHead'");
    target.findNewLineHead = finder.castView(view, R.id.find_new_line_head, "field 'findNewLineHead'");
    view = finder.findRequiredView(source, R.id.buied_head, "field 'buiedHead'");
    target.buiedHead = finder.castView(view, R.id.buied_head, "field 'buiedHead'");
    view = finder.findRequiredView(source, R.id.buied_line_head, "field 'buiedLineHead'");
    target.buiedLineHead = finder.castView(view, R.id.buied_line_head, "field 'buiedLineHead'");
    view = finder.findRequiredView(source, R.id.right_btn_head, "field 'rightBtnHead'");
    target.rightBtnHead = finder.castView(view, R.id.right_btn_head, "field 'rightBtnHead'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.find_new, "field 'findNew'");
    target.findNew = finder.castView(view, R.id.find_new, "field 'findNew'");
    view = finder.findRequiredView(source, R.id.buied, "field 'buied'");
    target.buied = finder.castView(view, R.id.buied, "field 'buied'");
  }

  /**
   * Undoes bind field by field. FindKnowledAc calls ButterKnife.unbind from onDestroyView, which
   * reaches this method and drops the references to the destroyed views.
   */
  @Override public void unbind(T target) {
    target.leftBtnHead = null;
    target.findNewHead = null;
    target.findNewLineHead = null;
    target.buiedHead = null;
    target.buiedLineHead = null;
    target.rightBtnHead = null;
    target.leftBtn = null;
    target.findNew = null;
    target.buied = null;
  }
}
