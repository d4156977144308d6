/*
 * Binds the search screen's back button, text field and result list into ZXSearchAc's fields by
 * id, casting each view to the field's type. unbind sets the same three fields back to null.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class ZXSearchAc$$ViewBinder<T extends ZXSearchAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.complete_text, "field 'completeText'");
    target.completeText = finder.castView(view, R.id.complete_text, "field 'completeText'");
    view = finder.findRequiredView(source, R.id.zx_search_recycler, "field 'zx_search_recycler'");
    target.zx_search_recycler = finder.castView(view, R.id.zx_search_recycler, "field 'zx_search_recycler'");
  }

  /**
   * Clears the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.completeText = null;
    target.zx_search_recycler = null;
  }
}
