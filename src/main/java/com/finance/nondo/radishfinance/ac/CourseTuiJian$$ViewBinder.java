/*
 * Connects a CourseTuiJian screen's back button, title, right button, course list and refresh
 * layout to its fields, and clears them again. bind looks up each id in the source through the
 * finder. unbind sets each of the five fields back to null.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class CourseTuiJian$$ViewBinder<T extends CourseTuiJian> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field description if
   * the id is absent. castView then converts it to the field's declared type, in the order the
   * fields are listed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.course_tuijian_recyclerview, "field 'courseTuijianRecyclerview'");
    target.courseTuijianRecyclerview = finder.castView(view, R.id.course_tuijian_recyclerview, "field 'courseTuijianRecyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * After this the target's view fields are null, so they must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.courseTuijianRecyclerview = null;
    target.refreshLayout = null;
  }
}
