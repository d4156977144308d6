/*
 * Connects the eleven view fields of a ChangePassWordAc to the views in its layout, and later lets
 * them go. bind looks up each id in source with finder.findRequiredView. It then casts the result
 * to the field's declared type with castView before storing it. unbind sets the same eleven fields
 * back to null. The quoted field name passed with each lookup describes that field in
 * ButterKnife's error if the id is missing or the view has another type. bind must run before the
 * activity touches these fields; after unbind they are null again.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * Typed on T, so the same binder can fill subclasses of ChangePassWordAc; it assigns every field
 * through target.
 */
public class ChangePassWordAc$$ViewBinder<T extends ChangePassWordAc> implements ButterKnife.ViewBinder<T> {
  /**
   * All pairs of lines reuse the one local view. A missing id makes findRequiredView fail at that
   * field, so any fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.login_ac_username, "field 'loginAcUsername'");
    target.loginAcUsername = finder.castView(view, R.id.login_ac_username, "field 'loginAcUsername'");
    view = finder.findRequiredView(source, R.id.login_ac_code, "field 'loginAcCode'");
    target.loginAcCode = finder.castView(view, R.id.login_ac_code, "field 'loginAcCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.login_pass, "field 'loginPass'");
    target.loginPass = finder.castView(view, R.id.login_pass, "field 'loginPass'");
    view = finder.findRequiredView(source, R.id.layout_login_pas, "field 'layoutLoginPas'");
    target.layoutLoginPas = finder.castView(view, R.id.layout_login_pas, "field 'layoutLoginPas'");
    view = finder.findRequiredView(source, R.id.last_line, "field 'lastLine'");
    target.lastLine = finder.castView(view, R.id.last_line, "field 'lastLine'");
    view = finder.findRequiredView(source, R.id.action_btn, "field 'actionBtn'");
    target.actionBtn = finder.castView(view, R.id.action_btn, "field 'actionBtn'");
    view = finder.findRequiredView(source, R.id.regest_xieyi, "field 'regestXieyi'");
    target.regestXieyi = finder.castView(view, R.id.regest_xieyi, "field 'regestXieyi'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the activity no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.loginAcUsername = null;
    target.loginAcCode = null;
    target.getCode = null;
    target.loginPass = null;
    target.layoutLoginPas = null;
    target.lastLine = null;
    target.actionBtn = null;
    target.regestXieyi = null;
  }
}
