/*
 * Wires the registration screen's views into a RigestAndCodeLogAc instance and releases them
 * again. bind looks up each view by id in the source and assigns it to the matching field of the
 * target. unbind sets all eleven of those fields back to null. The fields are assigned directly,
 * so they must stay non-private, and every id must exist in the layout the Activity inflates.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class RigestAndCodeLogAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.RigestAndCodeLogAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is required: findRequiredView throws an exception naming the quoted field when the
    // id is absent, and castView does the same when the view has the wrong type. So the layout
    // must still contain the password row and agreement views, even though login mode later hides
    // them.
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
    view = finder.findRequiredView(source, R.id.login_pass, "field 'loginPass'");
    target.loginPass = finder.castView(view, R.id.login_pass, "field 'loginPass'");
    view = finder.findRequiredView(source, R.id.layout_login_pas, "field 'layoutLoginPas'");
    target.layoutLoginPas = finder.castView(view, R.id.layout_login_pas, "field 'layoutLoginPas'");
    view = finder.findRequiredView(source, R.id.action_btn, "field 'actionBtn'");
    target.actionBtn = finder.castView(view, R.id.action_btn, "field 'actionBtn'");
    view = finder.findRequiredView(source, R.id.regest_xieyi, "field 'regestXieyi'");
    target.regestXieyi = finder.castView(view, R.id.regest_xieyi, "field 'regestXieyi'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'get_code'");
    target.get_code = finder.castView(view, R.id.get_code, "field 'get_code'");
    view = finder.findRequiredView(source, R.id.last_line, "field 'last_line'");
    target.last_line = finder.castView(view, R.id.last_line, "field 'last_line'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the Activity's references to its views, and any use of them after
    // unbind throws a NullPointerException.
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
