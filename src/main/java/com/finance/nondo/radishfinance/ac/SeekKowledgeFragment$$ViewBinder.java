/*
 * Binds the views of SeekKowledgeFragment's layout to its fields, which an @Bind annotation
 * processor generates as a companion class. ButterKnife.bind(this, view) in the fragment calls
 * bind(), which looks up each view by resource id and stores it in the matching package-visible
 * field. unbind() later sets every one of those fields back to null. The set of fields bound and
 * cleared must match the @Bind fields declared in the fragment.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets subclasses of SeekKowledgeFragment use this binder too, since it only
 * touches fields they inherit.
 */
public class SeekKowledgeFragment$$ViewBinder<T extends SeekKowledgeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns 20 fields in one pass, always a lookup followed by a cast. The quoted description
   * names the field so that a failure message points at it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable reused for each lookup; it holds only the most recent view found.
    View view;
    // findRequiredView fails at once if the layout has no view with this id, so each id here must
    // exist in the inflated layout. castView then converts the view to the field's declared type,
    // here ImageView, and fails if the layout declares a different widget class.
    view = finder.findRequiredView(source, R.id.left_btn_head, "field 'leftBtnHead'");
    target.leftBtnHead = finder.castView(view, R.id.left_btn_head, "field 'leftBtnHead'");
    view = finder.findRequiredView(source, R.id.find_new_head, "field 'findNewHead'");
    target.findNewHead = finder.castView(view, R.id.find_new_head, "field 'findNewHead'");
    view = finder.findRequiredView(source, R.id.buied_head, "field 'buiedHead'");
    target.buiedHead = finder.castView(view, R.id.buied_head, "field 'buiedHead'");
    view = finder.findRequiredView(source, R.id.right_btn_head, "field 'rightBtnHead'");
    target.rightBtnHead = finder.castView(view, R.id.right_btn_head, "field 'rightBtnHead'");
    view = finder.findRequiredView(source, R.id.course_layout, "field 'course_layout'");
    target.course_layout = finder.castView(view, R.id.course_layout, "field 'course_layout'");
    view = finder.findRequiredView(source, R.id.buied_layout, "field 'buied_layout'");
    target.buied_layout = finder.castView(view, R.id.buied_layout, "field 'buied_layout'");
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
    view = finder.findRequiredView(source, R.id.see_more, "field 'see_more'");
    target.see_more = finder.castView(view, R.id.see_more, "field 'see_more'");
    view = finder.findRequiredView(source, R.id.buied_recyclerview, "field 'buied_recyclerview'");
    target.buied_recyclerview = finder.castView(view, R.id.buied_recyclerview, "field 'buied_recyclerview'");
    // The pull-to-refresh container is bound last. Order does not matter here, because nothing
    // runs between assignments.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears the same 20 fields that bind() sets, so the fragment holds no stale view references
   * after unbinding. Nothing is detached or destroyed here; only the references are dropped.
   */
  @Override
  public void unbind(T target) {
    // Every field assigned in bind() needs a matching null here. A field added to one method and
    // not the other stays bound after unbind.
    target.leftBtnHead = null;
    target.findNewHead = null;
    target.buiedHead = null;
    target.rightBtnHead = null;
    target.course_layout = null;
    target.buied_layout = null;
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
    target.see_more = null;
    target.buied_recyclerview = null;
    target.refreshLayout = null;
  }
}
