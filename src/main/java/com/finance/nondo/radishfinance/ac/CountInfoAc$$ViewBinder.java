/*
 * Connects the nine view fields of a CountInfoAc to the views in its layout, and later lets them
 * go. bind finds each id in source with finder.findRequiredView and casts it to the field's type
 * with castView. unbind sets the same nine fields back to null. A missing id or a view of another
 * type makes bind fail at that field, so the fields after it stay unset. The quoted name passed
 * with each lookup describes the field in ButterKnife's error.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * Typed on T, so subclasses of CountInfoAc can be bound through the same field assignments.
 */
public class CountInfoAc$$ViewBinder<T extends CountInfoAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_start_layout, "field 'dealStartLayout'");
    target.dealStartLayout = finder.castView(view, R.id.deal_start_layout, "field 'dealStartLayout'");
    view = finder.findRequiredView(source, R.id.deal_end_layout, "field 'dealEndLayout'");
    target.dealEndLayout = finder.castView(view, R.id.deal_end_layout, "field 'dealEndLayout'");
    view = finder.findRequiredView(source, R.id.action_data_layout, "field 'actionDataLayout'");
    target.actionDataLayout = finder.castView(view, R.id.action_data_layout, "field 'actionDataLayout'");
    // dealInfoLayout is a RecyclerView, and castView returns it as that type to match the field.
    view = finder.findRequiredView(source, R.id.deal_info_layout, "field 'dealInfoLayout'");
    target.dealInfoLayout = finder.castView(view, R.id.deal_info_layout, "field 'dealInfoLayout'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.text_star, "field 'textStar'");
    target.textStar = finder.castView(view, R.id.text_star, "field 'textStar'");
    view = finder.findRequiredView(source, R.id.end_text, "field 'endText'");
    target.endText = finder.castView(view, R.id.end_text, "field 'endText'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the activity no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.dealStartLayout = null;
    target.dealEndLayout = null;
    target.actionDataLayout = null;
    target.dealInfoLayout = null;
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.textStar = null;
    target.endText = null;
  }
}
