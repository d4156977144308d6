package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreListAc$$ViewBinder<T extends MoreListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = (ImageView) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = (View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (TextView) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = (View) finder.findRequiredView(source, R.id.more_recyclerview, "field 'moreRecyclerview'");
    target.moreRecyclerview = (RecyclerView) finder.castView(view, R.id.more_recyclerview, "field 'moreRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.moreRecyclerview = null;
    target.refreshLayout = null;
  }
}
