/*
 * Copies views from a layout into AboutUSAc's fields and clears them again. bind looks up each
 * view by id in the source and casts it into the target field. unbind drops those references so
 * the target stops holding the views.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class AboutUSAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.AboutUSAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // missing, so a layout change surfaces at bind time.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the views; the target must not touch them after this call.
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
  }
}
