package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * Binds HomeAc's annotated fields to their views by id. Every lookup is required, so a layout that
 * lacks one of these ids fails when binding, naming the field.
 */
public class HomeAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.HomeAc>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.sys_icon_layout, "field 'sys_icon_layout'");
        target.sys_icon_layout = finder.castView(view, R.id.sys_icon_layout, "field 'sys_icon_layout'");
        view = finder.findRequiredView(source, R.id.red_num, "field 'red_num'");
        target.red_num = finder.castView(view, R.id.red_num, "field 'red_num'");
        view = finder.findRequiredView(source, R.id.sys_icon, "field 'sys_icon'");
        target.sys_icon = finder.castView(view, R.id.sys_icon, "field 'sys_icon'");
        view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
        target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
        view = finder.findRequiredView(source, R.id.store_shang, "field 'store_shang'");
        target.store_shang = finder.castView(view, R.id.store_shang, "field 'store_shang'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding sets every field bound above back to null, so the fragment keeps no references
        // to views once its view is gone.
        target.rootLayout = null;
        target.refreshLayout = null;
        target.sys_icon_layout = null;
        target.red_num = null;
        target.sys_icon = null;
        target.search_layout = null;
        target.store_shang = null;
    }
}
