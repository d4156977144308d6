/*
 * Binds the bigtalkRecycview field of a BigTalkingFragment to the view with that id, failing with
 * the field name if the layout lacks it, and unbind sets the field back to null.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class BigTalkingFragment$$ViewBinder<T extends BigTalkingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bigtalk_recycview, "field 'bigtalkRecycview'");
    target.bigtalkRecycview = finder.castView(view, R.id.bigtalk_recycview, "field 'bigtalkRecycview'");
  }

  @Override
  public void unbind(T target) {
    target.bigtalkRecycview = null;
  }
}
