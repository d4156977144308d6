package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.widget.XCRoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAc$$ViewBinder<T extends MineAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = (ImageView) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = (View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (TextView) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = (View) finder.findRequiredView(source, R.id.image_avter, "field 'imageAvter'");
    target.imageAvter = (XCRoundImageView) finder.castView(view, R.id.image_avter, "field 'imageAvter'");
    view = (View) finder.findRequiredView(source, R.id.login_text, "field 'loginText'");
    target.loginText = (TextView) finder.castView(view, R.id.login_text, "field 'loginText'");
    view = (View) finder.findRequiredView(source, R.id.mycoint_layout, "field 'mycointLayout'");
    target.mycointLayout = (RelativeLayout) finder.castView(view, R.id.mycoint_layout, "field 'mycointLayout'");
    view = (View) finder.findRequiredView(source, R.id.myiv_layout, "field 'myivLayout'");
    target.myivLayout = (RelativeLayout) finder.castView(view, R.id.myiv_layout, "field 'myivLayout'");
    view = (View) finder.findRequiredView(source, R.id.mypri_layout, "field 'mypriLayout'");
    target.mypriLayout = (RelativeLayout) finder.castView(view, R.id.mypri_layout, "field 'mypriLayout'");
    view = (View) finder.findRequiredView(source, R.id.mymessa_layout, "field 'mymessaLayout'");
    target.mymessaLayout = (RelativeLayout) finder.castView(view, R.id.mymessa_layout, "field 'mymessaLayout'");
    view = (View) finder.findRequiredView(source, R.id.myfeed_layout, "field 'myfeedLayout'");
    target.myfeedLayout = (RelativeLayout) finder.castView(view, R.id.myfeed_layout, "field 'myfeedLayout'");
    view = (View) finder.findRequiredView(source, R.id.myseeting_layout, "field 'myseetingLayout'");
    target.myseetingLayout = (RelativeLayout) finder.castView(view, R.id.myseeting_layout, "field 'myseetingLayout'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.imageAvter = null;
    target.loginText = null;
    target.mycointLayout = null;
    target.myivLayout = null;
    target.mypriLayout = null;
    target.mymessaLayout = null;
    target.myfeedLayout = null;
    target.myseetingLayout = null;
    target.refreshLayout = null;
  }
}
