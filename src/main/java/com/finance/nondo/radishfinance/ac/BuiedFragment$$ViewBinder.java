/*
 * Binds the buied_recyclerview field of a BuiedFragment to the view with that id, failing with the
 * field name if the layout lacks it, and unbind sets the field back to null.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class BuiedFragment$$ViewBinder<T extends BuiedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buied_recyclerview, "field 'buied_recyclerview'");
    target.buied_recyclerview = finder.castView(view, R.id.buied_recyclerview, "field 'buied_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.buied_recyclerview = null;
  }
}
