package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * Binds each annotated view field of the points screen by its layout id.
 */
public class MyPointAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.MyPointAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.point_text, "field 'pointText'");
    target.pointText = finder.castView(view, R.id.point_text, "field 'pointText'");
    // The field keeps the name pint_text to match its layout id, which differs from point_text.
    // Binding this view to the wrong id would attach the sign-in click to the point display.
    view = finder.findRequiredView(source, R.id.pint_text, "field 'pint_text'");
    target.pint_text = finder.castView(view, R.id.pint_text, "field 'pint_text'");
  }

  @Override
  public void unbind(T target) {
    // References are cleared so that views are not used after the screen is torn down.
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.pointText = null;
    target.pint_text = null;
  }
}
