/*
 * Binds the views of ZDListAc's layout into the activity's fields by id, casting each found view
 * to the field's type. bind fills all nine fields in one pass and unbind sets the same nine back
 * to null. ButterKnife's findRequiredView fails when an id is missing from the layout, and the
 * quoted field name is what its error message reports.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZDListAc$$ViewBinder<T extends ZDListAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reads from source, the inflated layout, and writes straight into the target
   * activity's field, so ZDListAc can use its fields only after this has run.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.zixuan_layout_name, "field 'zixuanLayoutName'");
    target.zixuanLayoutName = finder.castView(view, R.id.zixuan_layout_name, "field 'zixuanLayoutName'");
    view = finder.findRequiredView(source, R.id.zixuan_layout_price, "field 'zixuanLayoutPrice'");
    target.zixuanLayoutPrice = finder.castView(view, R.id.zixuan_layout_price, "field 'zixuanLayoutPrice'");
    view = finder.findRequiredView(source, R.id.upordown_img, "field 'upordownImg'");
    target.upordownImg = finder.castView(view, R.id.upordown_img, "field 'upordownImg'");
    view = finder.findRequiredView(source, R.id.zixuan_layout_sort, "field 'zixuanLayoutSort'");
    target.zixuanLayoutSort = finder.castView(view, R.id.zixuan_layout_sort, "field 'zixuanLayoutSort'");
    view = finder.findRequiredView(source, R.id.zd_recyclerview, "field 'zdRecyclerview'");
    target.zdRecyclerview = finder.castView(view, R.id.zd_recyclerview, "field 'zdRecyclerview'");
    // The refresh container that ZDListAc uses for both pull-to-refresh and load-more callbacks.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.zixuanLayoutName = null;
    target.zixuanLayoutPrice = null;
    target.upordownImg = null;
    target.zixuanLayoutSort = null;
    target.zdRecyclerview = null;
    target.refreshLayout = null;
  }
}
