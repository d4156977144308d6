/*
 * Connects each view field of an AnalysisFragment to its view in the layout by resource id, and
 * clears those fields again. bind looks up all eight ids in source through the finder and casts
 * each view to its field's type; the quoted field name is the text the finder reports if an id is
 * missing or the cast fails. unbind sets the same eight fields to null so the fragment keeps no
 * view references. Any id added to the fragment's @Bind fields needs a matching pair of lines here
 * and a null line in unbind.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class AnalysisFragment$$ViewBinder<T extends AnalysisFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not return null for a missing id, so every field is set once bind
   * completes; the single view local is reused for each lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.daka_lunshi, "field 'dakaLunshi'");
    target.dakaLunshi = finder.castView(view, R.id.daka_lunshi, "field 'dakaLunshi'");
    view = finder.findRequiredView(source, R.id.gumin_xuangu, "field 'guminXuangu'");
    target.guminXuangu = finder.castView(view, R.id.gumin_xuangu, "field 'guminXuangu'");
    view = finder.findRequiredView(source, R.id.touzi_celve, "field 'touziCelve'");
    target.touziCelve = finder.castView(view, R.id.touzi_celve, "field 'touziCelve'");
    view = finder.findRequiredView(source, R.id.daka_line, "field 'dakaLine'");
    target.dakaLine = finder.castView(view, R.id.daka_line, "field 'dakaLine'");
    view = finder.findRequiredView(source, R.id.gumin_line, "field 'guminLine'");
    target.guminLine = finder.castView(view, R.id.gumin_line, "field 'guminLine'");
    view = finder.findRequiredView(source, R.id.touzi_line, "field 'touziLine'");
    target.touziLine = finder.castView(view, R.id.touzi_line, "field 'touziLine'");
    view = finder.findRequiredView(source, R.id.analysisi_recycview, "field 'analysisiRecycview'");
    target.analysisiRecycview = finder.castView(view, R.id.analysisi_recycview, "field 'analysisiRecycview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'");
    target.swipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'");
  }

  /**
   * Nulls the fields in the same order bind sets them; after this the fragment must be bound again
   * before any of these views are touched.
   */
  @Override
  public void unbind(T target) {
    target.dakaLunshi = null;
    target.guminXuangu = null;
    target.touziCelve = null;
    target.dakaLine = null;
    target.guminLine = null;
    target.touziLine = null;
    target.analysisiRecycview = null;
    target.swipe_refresh_widget = null;
  }
}
