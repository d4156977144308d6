/*
 * Connects FindFragment's view fields to the views of an inflated layout. bind looks up each of
 * the eleven ids in the source, casts the found view to the field's declared type and stores it on
 * the target. unbind sets the same eleven fields back to null. ButterKnife calls bind when the
 * fragment binds to its root view, and each quoted string names the field in the error raised when
 * an id is missing or its view has the wrong type. The fields and ids here must stay in step with
 * the @Bind annotations in FindFragment.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails the whole bind instead of
   * leaving a null field. The single local view is reused for each lookup before its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.find_new, "field 'findNew'");
    target.findNew = finder.castView(view, R.id.find_new, "field 'findNew'");
    view = finder.findRequiredView(source, R.id.buied, "field 'buied'");
    target.buied = finder.castView(view, R.id.buied, "field 'buied'");
    view = finder.findRequiredView(source, R.id.find_coures_layout, "field 'find_coures_layout'");
    target.find_coures_layout = finder.castView(view, R.id.find_coures_layout, "field 'find_coures_layout'");
    view = finder.findRequiredView(source, R.id.find_zixun_layout, "field 'find_zixun_layout'");
    target.find_zixun_layout = finder.castView(view, R.id.find_zixun_layout, "field 'find_zixun_layout'");
    view = finder.findRequiredView(source, R.id.today_buy, "field 'today_buy'");
    target.today_buy = finder.castView(view, R.id.today_buy, "field 'today_buy'");
    view = finder.findRequiredView(source, R.id.finance_guess_layout, "field 'finance_guess_layout'");
    target.finance_guess_layout = finder.castView(view, R.id.finance_guess_layout, "field 'finance_guess_layout'");
    view = finder.findRequiredView(source, R.id.guess_u_like, "field 'guess_u_like'");
    target.guess_u_like = finder.castView(view, R.id.guess_u_like, "field 'guess_u_like'");
    view = finder.findRequiredView(source, R.id.finance_knowledge, "field 'finance_knowledge'");
    target.finance_knowledge = finder.castView(view, R.id.finance_knowledge, "field 'finance_knowledge'");
    view = finder.findRequiredView(source, R.id.rili_text, "field 'rili_text'");
    target.rili_text = finder.castView(view, R.id.rili_text, "field 'rili_text'");
    view = finder.findRequiredView(source, R.id.today_buy_layout, "field 'today_buy_layout'");
    target.today_buy_layout = finder.castView(view, R.id.today_buy_layout, "field 'today_buy_layout'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds references into the old
   * view tree after unbinding.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.findNew = null;
    target.buied = null;
    target.find_coures_layout = null;
    target.find_zixun_layout = null;
    target.today_buy = null;
    target.finance_guess_layout = null;
    target.guess_u_like = null;
    target.finance_knowledge = null;
    target.rili_text = null;
    target.today_buy_layout = null;
  }
}
