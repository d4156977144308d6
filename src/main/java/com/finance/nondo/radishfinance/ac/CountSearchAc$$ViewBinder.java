/*
 * Looks up five views of a CountSearchAc from the given source through ButterKnife's Finder and
 * stores them in the target's fields, then clears the same fields on unbind. bind has to run
 * before the activity reads these fields.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public  class CountSearchAc$$ViewBinder<T extends CountSearchAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and uses the quoted
    // field text in its error message.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    // castView converts the found view to the field's declared type, here ImageView.
    target.leftBtn =  finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName =  finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn =  finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.today_buy_layout, "field 'todayBuyLayout'");
    target.todayBuyLayout =  finder.castView(view, R.id.today_buy_layout, "field 'todayBuyLayout'");
    view = finder.findRequiredView(source, R.id.hes_layout, "field 'hesLayout'");
    target.hesLayout =  finder.castView(view, R.id.hes_layout, "field 'hesLayout'");
  }
  @Override
  public void unbind(T target) {
    // Setting each field to null drops the target's references to the views.
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.todayBuyLayout = null;
    target.hesLayout = null;
  }
}
