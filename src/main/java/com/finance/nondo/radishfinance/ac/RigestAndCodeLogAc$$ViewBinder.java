package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class RigestAndCodeLogAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.RigestAndCodeLogAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = (ImageView) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = (View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (TextView) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = (View) finder.findRequiredView(source, R.id.login_ac_username, "field 'loginAcUsername'");
    target.loginAcUsername = (EditText) finder.castView(view, R.id.login_ac_username, "field 'loginAcUsername'");
    view = (View) finder.findRequiredView(source, R.id.login_ac_code, "field 'loginAcCode'");
    target.loginAcCode = (EditText) finder.castView(view, R.id.login_ac_code, "field 'loginAcCode'");
    view = (View) finder.findRequiredView(source, R.id.login_pass, "field 'loginPass'");
    target.loginPass = (EditText) finder.castView(view, R.id.login_pass, "field 'loginPass'");
    view = (View) finder.findRequiredView(source, R.id.layout_login_pas, "field 'layoutLoginPas'");
    target.layoutLoginPas = (LinearLayout) finder.castView(view, R.id.layout_login_pas, "field 'layoutLoginPas'");
    view = (View) finder.findRequiredView(source, R.id.action_btn, "field 'actionBtn'");
    target.actionBtn = (Button) finder.castView(view, R.id.action_btn, "field 'actionBtn'");
    view = (View) finder.findRequiredView(source, R.id.regest_xieyi, "field 'regestXieyi'");
    target.regestXieyi = (TextView) finder.castView(view, R.id.regest_xieyi, "field 'regestXieyi'");
    view = (View) finder.findRequiredView(source, R.id.get_code, "field 'get_code'");
    target.get_code = (TextView) finder.castView(view, R.id.get_code, "field 'get_code'");
    view = (View) finder.findRequiredView(source, R.id.last_line, "field 'last_line'");
    target.last_line = (TextView) finder.castView(view, R.id.last_line, "field 'last_line'");
  }

  @Override
  public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.loginAcUsername = null;
    target.loginAcCode = null;
    target.loginPass = null;
    target.layoutLoginPas = null;
    target.actionBtn = null;
    target.regestXieyi = null;
    target.get_code = null;
    target.last_line = null;
  }
}
