/*
 * Connects the search screen's fifteen view fields to their layout views and releases them again.
 * bind looks up each id in the source, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same fifteen fields back to null, so the target stops holding the
 * views.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class SearchAc$$ViewBinder<T extends SearchAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * at that line instead of leaving a null field. The quoted text names the field in that failure
   * message. Fields after a failing id are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    // castView converts the found view to the field's declared type, such as ImageView for leftBtn
    // or EditText for search_src_text. A view of a different class fails at this point.
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.zixun_text, "field 'zixunText'");
    target.zixunText = finder.castView(view, R.id.zixun_text, "field 'zixunText'");
    view = finder.findRequiredView(source, R.id.zixun_line, "field 'zixunLine'");
    target.zixunLine = finder.castView(view, R.id.zixun_line, "field 'zixunLine'");
    view = finder.findRequiredView(source, R.id.zixun_layout, "field 'zixunLayout'");
    target.zixunLayout = finder.castView(view, R.id.zixun_layout, "field 'zixunLayout'");
    view = finder.findRequiredView(source, R.id.kecheng_text, "field 'kechengText'");
    target.kechengText = finder.castView(view, R.id.kecheng_text, "field 'kechengText'");
    view = finder.findRequiredView(source, R.id.kecheng_line, "field 'kechengLine'");
    target.kechengLine = finder.castView(view, R.id.kecheng_line, "field 'kechengLine'");
    view = finder.findRequiredView(source, R.id.kecheng_layout, "field 'kechengLayout'");
    target.kechengLayout = finder.castView(view, R.id.kecheng_layout, "field 'kechengLayout'");
    view = finder.findRequiredView(source, R.id.fenxi_text, "field 'fenxiText'");
    target.fenxiText = finder.castView(view, R.id.fenxi_text, "field 'fenxiText'");
    view = finder.findRequiredView(source, R.id.fenxi_line, "field 'fenxiLine'");
    target.fenxiLine = finder.castView(view, R.id.fenxi_line, "field 'fenxiLine'");
    view = finder.findRequiredView(source, R.id.fenxi_layout, "field 'fenxiLayout'");
    target.fenxiLayout = finder.castView(view, R.id.fenxi_layout, "field 'fenxiLayout'");
    view = finder.findRequiredView(source, R.id.recycler_layout, "field 'recyclerLayout'");
    target.recyclerLayout = finder.castView(view, R.id.recycler_layout, "field 'recyclerLayout'");
    // This is the keyword field that SearchAc reads each time it builds a search request.
    view = finder.findRequiredView(source, R.id.search_src_text, "field 'search_src_text'");
    target.search_src_text = finder.castView(view, R.id.search_src_text, "field 'search_src_text'");
  }

  /**
   * Clears each field assigned in bind. Any SearchAc code that touches these views after this call
   * would see null.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.btnSearch = null;
    target.zixunText = null;
    target.zixunLine = null;
    target.zixunLayout = null;
    target.kechengText = null;
    target.kechengLine = null;
    target.kechengLayout = null;
    target.fenxiText = null;
    target.fenxiLine = null;
    target.fenxiLayout = null;
    target.recyclerLayout = null;
    target.search_src_text = null;
  }
}
