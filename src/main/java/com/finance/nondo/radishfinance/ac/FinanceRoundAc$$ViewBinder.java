/*
 * Connects the FinanceRoundAc fragment's view fields to views looked up by id, and later clears
 * them again. bind finds each of nineteen ids in the given source, casts each view to its field's
 * declared type and stores it on the target. unbind nulls those same nineteen fields.
 * ButterKnife.bind(this, view) in the fragment leads to bind, and ButterKnife.unbind(this) leads
 * to unbind.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * The type bound T is FinanceRoundAc or a subclass, so every field named here must exist on that
 * fragment and be reachable from this package.
 */
public class FinanceRoundAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.FinanceRoundAc> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment inflated, and the Finder performs each lookup on it. One
   * local view holds each lookup result until the cast, and the fields are filled in declaration
   * order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so binding stops at the first missing id. castView fails the same way on a type
    // mismatch, so each id must point at a view of the field's type: ImageView, LinearLayout,
    // TextView, RecyclerView or SmartRefreshLayout.
    view = finder.findRequiredView(source, R.id.finance_search, "field 'finance_search'");
    target.finance_search = finder.castView(view, R.id.finance_search, "field 'finance_search'");
    view = finder.findRequiredView(source, R.id.release_img_btn, "field 'release_img_btn'");
    target.release_img_btn = finder.castView(view, R.id.release_img_btn, "field 'release_img_btn'");
    view = finder.findRequiredView(source, R.id.shuoshuo_layout, "field 'shuoshuo_layout'");
    target.shuoshuo_layout = finder.castView(view, R.id.shuoshuo_layout, "field 'shuoshuo_layout'");
    view = finder.findRequiredView(source, R.id.shuoshuo_name, "field 'shuoshuo_name'");
    target.shuoshuo_name = finder.castView(view, R.id.shuoshuo_name, "field 'shuoshuo_name'");
    view = finder.findRequiredView(source, R.id.fenxi_layout, "field 'fenxi_layout'");
    target.fenxi_layout = finder.castView(view, R.id.fenxi_layout, "field 'fenxi_layout'");
    view = finder.findRequiredView(source, R.id.fenxi_name, "field 'fenxi_name'");
    target.fenxi_name = finder.castView(view, R.id.fenxi_name, "field 'fenxi_name'");
    view = finder.findRequiredView(source, R.id.talking_layout, "field 'talking_layout'");
    target.talking_layout = finder.castView(view, R.id.talking_layout, "field 'talking_layout'");
    view = finder.findRequiredView(source, R.id.analysis_layout, "field 'analysis_layout'");
    target.analysis_layout = finder.castView(view, R.id.analysis_layout, "field 'analysis_layout'");
    view = finder.findRequiredView(source, R.id.finance_recycview, "field 'finance_recycview'");
    target.finance_recycview = finder.castView(view, R.id.finance_recycview, "field 'finance_recycview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The quoted text names the Java field, not the layout id, which is why it reads dakaLunshi
    // while the id is daka_lunshi. It only shows up in error messages.
    view = finder.findRequiredView(source, R.id.daka_lunshi, "field 'dakaLunshi'");
    target.dakaLunshi = finder.castView(view, R.id.daka_lunshi, "field 'dakaLunshi'");
    view = finder.findRequiredView(source, R.id.gumin_xuangu, "field 'guminXuangu'");
    target.guminXuangu = finder.castView(view, R.id.gumin_xuangu, "field 'guminXuangu'");
    view = finder.findRequiredView(source, R.id.touzi_celve, "field 'touziCelve'");
    target.touziCelve = finder.castView(view, R.id.touzi_celve, "field 'touziCelve'");
    view = finder.findRequiredView(source, R.id.jinrong_kuaixun, "field 'jinrong_kuaixun'");
    target.jinrong_kuaixun = finder.castView(view, R.id.jinrong_kuaixun, "field 'jinrong_kuaixun'");
    view = finder.findRequiredView(source, R.id.daka_line, "field 'dakaLine'");
    target.dakaLine = finder.castView(view, R.id.daka_line, "field 'dakaLine'");
    view = finder.findRequiredView(source, R.id.gumin_line, "field 'guminLine'");
    target.guminLine = finder.castView(view, R.id.gumin_line, "field 'guminLine'");
    view = finder.findRequiredView(source, R.id.touzi_line, "field 'touziLine'");
    target.touziLine = finder.castView(view, R.id.touzi_line, "field 'touziLine'");
    view = finder.findRequiredView(source, R.id.zixun_line, "field 'zixun_line'");
    target.zixun_line = finder.castView(view, R.id.zixun_line, "field 'zixun_line'");
    view = finder.findRequiredView(source, R.id.analysisi_recycview, "field 'analysisi_recycview'");
    target.analysisi_recycview = finder.castView(view, R.id.analysisi_recycview, "field 'analysisi_recycview'");
  }

  /**
   * Clears only the target's references; the views are left as they are, so listeners set on them
   * remain. Until the next bind, every bound field on the fragment is null.
   */
  @Override public void unbind(T target) {
    target.finance_search = null;
    target.release_img_btn = null;
    target.shuoshuo_layout = null;
    target.shuoshuo_name = null;
    target.fenxi_layout = null;
    target.fenxi_name = null;
    target.talking_layout = null;
    target.analysis_layout = null;
    target.finance_recycview = null;
    target.refreshLayout = null;
    target.dakaLunshi = null;
    target.guminXuangu = null;
    target.touziCelve = null;
    target.jinrong_kuaixun = null;
    target.dakaLine = null;
    target.guminLine = null;
    target.touziLine = null;
    target.zixun_line = null;
    target.analysisi_recycview = null;
  }
}
