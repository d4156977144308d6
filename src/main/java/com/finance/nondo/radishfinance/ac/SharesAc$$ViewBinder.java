/*
 * Wires the seven views of the stock detail screen into a SharesAc and clears them again. bind
 * looks up each id in the source through the finder, which fails if the view is absent, and casts
 * it to the field's declared type. unbind sets the same fields back to null so the activity stops
 * holding its views.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class SharesAc$$ViewBinder<T extends SharesAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.myWebview, "field 'myWebview'");
    target.myWebview = finder.castView(view, R.id.myWebview, "field 'myWebview'");
    view = finder.findRequiredView(source, R.id.aciton_layout, "field 'aciton_layout'");
    target.aciton_layout = finder.castView(view, R.id.aciton_layout, "field 'aciton_layout'");
    view = finder.findRequiredView(source, R.id.addordelete, "field 'addordelete'");
    target.addordelete = finder.castView(view, R.id.addordelete, "field 'addordelete'");
    view = finder.findRequiredView(source, R.id.add_moni, "field 'add_moni'");
    target.add_moni = finder.castView(view, R.id.add_moni, "field 'add_moni'");
  }

  /**
   * Every field assigned in bind must be nulled here, so a view added to bind needs a matching
   * line in this method.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.myWebview = null;
    target.aciton_layout = null;
    target.addordelete = null;
    target.add_moni = null;
  }
}
