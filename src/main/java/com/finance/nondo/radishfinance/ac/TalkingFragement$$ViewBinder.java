/*
 * Finds the required finance_recycview in the source and assigns it to the fragment, failing with
 * the field name if it is absent. unbind sets the field back to null.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class TalkingFragement$$ViewBinder<T extends TalkingFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finance_recycview, "field 'finance_recycview'");
    target.finance_recycview = finder.castView(view, R.id.finance_recycview, "field 'finance_recycview'");
  }

  @Override public void unbind(T target) {
    target.finance_recycview = null;
  }
}
