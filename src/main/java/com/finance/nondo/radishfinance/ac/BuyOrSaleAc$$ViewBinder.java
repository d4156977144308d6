/*
 * Binds the views of a BuyOrSaleAc from its layout into that activity's fields through
 * ButterKnife, and clears them again. bind looks up each id in the given source, requires it to be
 * present and casts it to the declared type of the matching field. unbind sets the same
 * twenty-three fields back to null so the activity stops holding the views. bind has to run before
 * any of these fields is read, and both methods must name the same fields.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * T is bounded by BuyOrSaleAc so each field can be assigned directly, which needs the fields to be
 * visible from this package rather than private.
 */
public class BuyOrSaleAc$$ViewBinder<T extends BuyOrSaleAc> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every field. findRequiredView fails with the quoted
   * field description when the id is absent from source, and castView converts the view to the
   * field's type, naming the same field if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.buy_text, "field 'buy_text'");
    target.buy_text = finder.castView(view, R.id.buy_text, "field 'buy_text'");
    view = finder.findRequiredView(source, R.id.buy_line, "field 'buyLine'");
    target.buyLine = finder.castView(view, R.id.buy_line, "field 'buyLine'");
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    view = finder.findRequiredView(source, R.id.sale_text, "field 'sale_text'");
    target.sale_text = finder.castView(view, R.id.sale_text, "field 'sale_text'");
    view = finder.findRequiredView(source, R.id.sale_line, "field 'saleLine'");
    target.saleLine = finder.castView(view, R.id.sale_line, "field 'saleLine'");
    view = finder.findRequiredView(source, R.id.sale_layout, "field 'saleLayout'");
    target.saleLayout = finder.castView(view, R.id.sale_layout, "field 'saleLayout'");
    // idname must be an AutoCompleteTextView in the layout and sale_num an EditText, because
    // castView targets the declared field types; the two list ids must be RecyclerViews.
    view = finder.findRequiredView(source, R.id.idname, "field 'idname'");
    target.idname = finder.castView(view, R.id.idname, "field 'idname'");
    view = finder.findRequiredView(source, R.id.idname_recycler, "field 'idname_recycler'");
    target.idname_recycler = finder.castView(view, R.id.idname_recycler, "field 'idname_recycler'");
    view = finder.findRequiredView(source, R.id.zuixin_price, "field 'zuixin_price'");
    target.zuixin_price = finder.castView(view, R.id.zuixin_price, "field 'zuixin_price'");
    view = finder.findRequiredView(source, R.id.zhangting_text, "field 'zhangting_text'");
    target.zhangting_text = finder.castView(view, R.id.zhangting_text, "field 'zhangting_text'");
    view = finder.findRequiredView(source, R.id.dieting_text, "field 'dieting_text'");
    target.dieting_text = finder.castView(view, R.id.dieting_text, "field 'dieting_text'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.sale_price, "field 'salePrice'");
    view = finder.findRequiredView(source, R.id.all_cang, "field 'allCang'");
    target.allCang = finder.castView(view, R.id.all_cang, "field 'allCang'");
    view = finder.findRequiredView(source, R.id.ban_cang, "field 'banCang'");
    target.banCang = finder.castView(view, R.id.ban_cang, "field 'banCang'");
    view = finder.findRequiredView(source, R.id.f_cang, "field 'fCang'");
    target.fCang = finder.castView(view, R.id.f_cang, "field 'fCang'");
    view = finder.findRequiredView(source, R.id.action_btn, "field 'actionBtn'");
    target.actionBtn = finder.castView(view, R.id.action_btn, "field 'actionBtn'");
    view = finder.findRequiredView(source, R.id.action_recyclerview, "field 'actionRecyclerview'");
    target.actionRecyclerview = finder.castView(view, R.id.action_recyclerview, "field 'actionRecyclerview'");
    view = finder.findRequiredView(source, R.id.sale_num, "field 'sale_num'");
    target.sale_num = finder.castView(view, R.id.sale_num, "field 'sale_num'");
    view = finder.findRequiredView(source, R.id.add_text, "field 'add_text'");
    target.add_text = finder.castView(view, R.id.add_text, "field 'add_text'");
    view = finder.findRequiredView(source, R.id.delete_text, "field 'delete_text'");
    target.delete_text = finder.castView(view, R.id.delete_text, "field 'delete_text'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the views of a finished layout are no
   * longer reachable through the activity; any click handler or network callback that still runs
   * afterwards sees null in these fields.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.buy_text = null;
    target.buyLine = null;
    target.buyLayout = null;
    target.sale_text = null;
    target.saleLine = null;
    target.saleLayout = null;
    target.idname = null;
    target.idname_recycler = null;
    target.zuixin_price = null;
    target.zhangting_text = null;
    target.dieting_text = null;
    target.salePrice = null;
    target.allCang = null;
    target.banCang = null;
    target.fCang = null;
    target.actionBtn = null;
    target.actionRecyclerview = null;
    target.sale_num = null;
    target.add_text = null;
    target.delete_text = null;
  }
}
