/*
 * Connects NewsInfoAc's annotated view fields to their views. bind looks up each of the five ids
 * in the source, fails if any is missing, and casts it into the matching field. unbind sets the
 * same five fields back to null.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class NewsInfoAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.NewsInfoAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is what appears in the failure message if the view is absent.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.news_info_text, "field 'newsInfoText'");
    target.newsInfoText = finder.castView(view, R.id.news_info_text, "field 'newsInfoText'");
    view = finder.findRequiredView(source, R.id.news_info_title, "field 'news_info_title'");
    target.news_info_title = finder.castView(view, R.id.news_info_title, "field 'news_info_title'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the views are no longer referenced from the target.
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.newsInfoText = null;
    target.news_info_title = null;
  }
}
