/*
 * Connects a FinanceCourseFragment's two heading text views and two course lists to its fields.
 * bind looks each one up in the source through the finder, and unbind sets all four fields back to
 * null.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class FinanceCourseFragment$$ViewBinder<T extends FinanceCourseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the source or findRequiredView fails with the quoted field
   * description; castView converts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_line, "field 'redLine'");
    target.redLine = finder.castView(view, R.id.red_line, "field 'redLine'");
    view = finder.findRequiredView(source, R.id.today_buy, "field 'todayBuy'");
    target.todayBuy = finder.castView(view, R.id.today_buy, "field 'todayBuy'");
    view = finder.findRequiredView(source, R.id.red_lin, "field 'redLin'");
    target.redLin = finder.castView(view, R.id.red_lin, "field 'redLin'");
    view = finder.findRequiredView(source, R.id.guess_u_like, "field 'guessULike'");
    target.guessULike = finder.castView(view, R.id.guess_u_like, "field 'guessULike'");
  }

  @Override public void unbind(T target) {
    target.redLine = null;
    target.todayBuy = null;
    target.redLin = null;
    target.guessULike = null;
  }
}
