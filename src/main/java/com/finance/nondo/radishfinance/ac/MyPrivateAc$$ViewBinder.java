/*
 * Looks up thirteen views of a MyPrivateAc by resource id and assigns each to the matching field,
 * then clears those same fields on unbind. For each field, bind calls findRequiredView and then
 * castView. The quoted field description is passed along so that a missing view or a wrong type
 * can be reported against the field it was meant for. Nulling every bound field in unbind means
 * the activity no longer holds view references once it is released.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * Being generic over T lets any subclass of MyPrivateAc reuse this binder; the target fields have
 * package access, which is why the binder sits in the same package.
 */
public class MyPrivateAc$$ViewBinder<T extends MyPrivateAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; source is the root the finder searches within.
    View view;
    // findRequiredView fails, naming the quoted field, if this id is absent from the bound layout,
    // so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    // castView converts the found view to the field's declared type, ImageView here, so a
    // mismatched view type in the layout fails at this call rather than at first use.
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.zixun_layout, "field 'zixunLayout'");
    target.zixunLayout = finder.castView(view, R.id.zixun_layout, "field 'zixunLayout'");
    view = finder.findRequiredView(source, R.id.kecheng_layout, "field 'kechengLayout'");
    target.kechengLayout = finder.castView(view, R.id.kecheng_layout, "field 'kechengLayout'");
    view = finder.findRequiredView(source, R.id.fenxi_layout, "field 'fenxiLayout'");
    target.fenxiLayout = finder.castView(view, R.id.fenxi_layout, "field 'fenxiLayout'");
    view = finder.findRequiredView(source, R.id.recycler_layout, "field 'recyclerLayout'");
    target.recyclerLayout = finder.castView(view, R.id.recycler_layout, "field 'recyclerLayout'");
    view = finder.findRequiredView(source, R.id.zixun_line, "field 'zixunLine'");
    target.zixunLine = finder.castView(view, R.id.zixun_line, "field 'zixunLine'");
    view = finder.findRequiredView(source, R.id.kecheng_line, "field 'kechengLine'");
    target.kechengLine = finder.castView(view, R.id.kecheng_line, "field 'kechengLine'");
    view = finder.findRequiredView(source, R.id.fenxi_line, "field 'fenxiLine'");
    target.fenxiLine = finder.castView(view, R.id.fenxi_line, "field 'fenxiLine'");
    view = finder.findRequiredView(source, R.id.zixun_text, "field 'zixunText'");
    target.zixunText = finder.castView(view, R.id.zixun_text, "field 'zixunText'");
    view = finder.findRequiredView(source, R.id.kecheng_text, "field 'kechengText'");
    target.kechengText = finder.castView(view, R.id.kecheng_text, "field 'kechengText'");
    view = finder.findRequiredView(source, R.id.fenxi_text, "field 'fenxiText'");
    target.fenxiText = finder.castView(view, R.id.fenxi_text, "field 'fenxiText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the thirteen fields that bind set; a field added to bind needs a matching
    // line here.
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.zixunLayout = null;
    target.kechengLayout = null;
    target.fenxiLayout = null;
    target.recyclerLayout = null;
    target.zixunLine = null;
    target.kechengLine = null;
    target.fenxiLine = null;
    target.zixunText = null;
    target.kechengText = null;
    target.fenxiText = null;
  }
}
