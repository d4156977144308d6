/*
 * Connects a FeedBackAc screen's back button, title, right button, message field, submit button
 * and character counter to its fields. bind resolves each id from the source through the finder,
 * and unbind nulls all six fields.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class FeedBackAc$$ViewBinder<T extends FeedBackAc> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing. castView
   * converts each view to its field's type; input_num keeps its underscore name, matching the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.feed_msg, "field 'feedMsg'");
    target.feedMsg = finder.castView(view, R.id.feed_msg, "field 'feedMsg'");
    view = finder.findRequiredView(source, R.id.feed_btnm, "field 'feedBtnm'");
    target.feedBtnm = finder.castView(view, R.id.feed_btnm, "field 'feedBtnm'");
    view = finder.findRequiredView(source, R.id.input_num, "field 'input_num'");
    target.input_num = finder.castView(view, R.id.input_num, "field 'input_num'");
  }

  /**
   * The fields stay null until bind runs again, so nothing may use them in between.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.feedMsg = null;
    target.feedBtnm = null;
    target.input_num = null;
  }
}
