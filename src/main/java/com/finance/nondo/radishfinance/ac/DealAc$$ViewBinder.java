package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealAc$$ViewBinder<T extends DealAc> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source){
        View view;
        view = (View) finder.findRequiredView(source, R.id.zixuan_btn, "field 'zixuanBtn'");
        target.zixuanBtn = (TextView) finder.castView(view, R.id.zixuan_btn, "field 'zixuanBtn'");
        view = (View) finder.findRequiredView(source, R.id.zixuan_line, "field 'zixuanLine'");
        target.zixuanLine = (TextView) finder.castView(view, R.id.zixuan_line, "field 'zixuanLine'");
        view = (View) finder.findRequiredView(source, R.id.husen_text, "field 'husenText'");
        target.husenText = (TextView) finder.castView(view, R.id.husen_text, "field 'husenText'");
        view = (View) finder.findRequiredView(source, R.id.husen_line, "field 'husenLine'");
        target.husenLine = (TextView) finder.castView(view, R.id.husen_line, "field 'husenLine'");
        view = (View) finder.findRequiredView(source, R.id.moni_text, "field 'moniText'");
        target.moniText = (TextView) finder.castView(view, R.id.moni_text, "field 'moniText'");
        view = (View) finder.findRequiredView(source, R.id.moni_line, "field 'moniLine'");
        target.moniLine = (TextView) finder.castView(view, R.id.moni_line, "field 'moniLine'");
        view = (View) finder.findRequiredView(source, R.id.right_btn_head, "field 'rightBtnHead'");
        target.rightBtnHead = (TextView) finder.castView(view, R.id.right_btn_head, "field 'rightBtnHead'");
        view = (View) finder.findRequiredView(source, R.id.zixuan_recyclerview, "field 'zixuanRecyclerview'");
        target.zixuanRecyclerview = (RecyclerView) finder.castView(view, R.id.zixuan_recyclerview, "field 'zixuanRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.deal_layout_zixuan, "field 'dealLayoutZixuan'");
        target.dealLayoutZixuan = (LinearLayout) finder.castView(view, R.id.deal_layout_zixuan, "field 'dealLayoutZixuan'");
        view = (View) finder.findRequiredView(source, R.id.deal_layout_hushen, "field 'dealLayoutHushen'");
        target.dealLayoutHushen = (LinearLayout) finder.castView(view, R.id.deal_layout_hushen, "field 'dealLayoutHushen'");
        view = (View) finder.findRequiredView(source, R.id.jinrishouyi_va, "field 'jinrishouyiVa'");
        target.jinrishouyiVa = (TextView) finder.castView(view, R.id.jinrishouyi_va, "field 'jinrishouyiVa'");
        view = (View) finder.findRequiredView(source, R.id.zongzichan_va, "field 'zongzichanVa'");
        target.zongzichanVa = (TextView) finder.castView(view, R.id.zongzichan_va, "field 'zongzichanVa'");
        view = (View) finder.findRequiredView(source, R.id.chicang_va, "field 'chicangVa'");
        target.chicangVa = (TextView) finder.castView(view, R.id.chicang_va, "field 'chicangVa'");
        view = (View) finder.findRequiredView(source, R.id.chicang_kuiying_va, "field 'chicangKuiyingVa'");
        target.chicangKuiyingVa = (TextView) finder.castView(view, R.id.chicang_kuiying_va, "field 'chicangKuiyingVa'");
        view = (View) finder.findRequiredView(source, R.id.keyong_va, "field 'keyongVa'");
        target.keyongVa = (TextView) finder.castView(view, R.id.keyong_va, "field 'keyongVa'");
        view = (View) finder.findRequiredView(source, R.id.kequ_va, "field 'kequVa'");
        target.kequVa = (TextView) finder.castView(view, R.id.kequ_va, "field 'kequVa'");
        view = (View) finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
        target.buyLayout = (LinearLayout) finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
        view = (View) finder.findRequiredView(source, R.id.sale_layout, "field 'saleLayout'");
        target.saleLayout = (LinearLayout) finder.castView(view, R.id.sale_layout, "field 'saleLayout'");
        view = (View) finder.findRequiredView(source, R.id.buy_search_layout, "field 'buySearchLayout'");
        target.buySearchLayout = (LinearLayout) finder.castView(view, R.id.buy_search_layout, "field 'buySearchLayout'");
        view = (View) finder.findRequiredView(source, R.id.action_recyclerview, "field 'actionRecyclerview'");
        target.actionRecyclerview = (RecyclerView) finder.castView(view, R.id.action_recyclerview, "field 'actionRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.deal_layout_monilayout, "field 'dealLayoutMonilayout'");
        target.dealLayoutMonilayout = (LinearLayout) finder.castView(view, R.id.deal_layout_monilayout, "field 'dealLayoutMonilayout'");
        view = (View) finder.findRequiredView(source, R.id.layout_nodata, "field 'layoutNodata'");
        target.layoutNodata = (LinearLayout) finder.castView(view, R.id.layout_nodata, "field 'layoutNodata'");
        view = (View) finder.findRequiredView(source, R.id.add_moni_layout, "field 'addMoniLayout'");
        target.addMoniLayout = (RelativeLayout) finder.castView(view, R.id.add_moni_layout, "field 'addMoniLayout'");
        view = (View) finder.findRequiredView(source, R.id.zixuan_layout_sort, "field 'zixuan_layout_sort'");
        target.zixuan_layout_sort = (LinearLayout) finder.castView(view, R.id.zixuan_layout_sort, "field 'zixuan_layout_sort'");
        view = (View) finder.findRequiredView(source, R.id.upordown_img, "field 'upordown_img'");
        target.upordown_img = (ImageView) finder.castView(view, R.id.upordown_img, "field 'upordown_img'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_name, "field 'zhishuTextName'");
        target.zhishuTextName = (TextView) finder.castView(view, R.id.zhishu_text_name, "field 'zhishuTextName'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_num, "field 'zhishuTextNum'");
        target.zhishuTextNum = (TextView) finder.castView(view, R.id.zhishu_text_num, "field 'zhishuTextNum'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_add, "field 'zhishuTextAdd'");
        target.zhishuTextAdd = (TextView) finder.castView(view, R.id.zhishu_text_add, "field 'zhishuTextAdd'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_addf, "field 'zhishuTextAddf'");
        target.zhishuTextAddf = (TextView) finder.castView(view, R.id.zhishu_text_addf, "field 'zhishuTextAddf'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_name_1, "field 'zhishuTextName1'");
        target.zhishuTextName1 = (TextView) finder.castView(view, R.id.zhishu_text_name_1, "field 'zhishuTextName1'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_num_1, "field 'zhishuTextNum1'");
        target.zhishuTextNum1 = (TextView) finder.castView(view, R.id.zhishu_text_num_1, "field 'zhishuTextNum1'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_add_1, "field 'zhishuTextAdd1'");
        target.zhishuTextAdd1 = (TextView) finder.castView(view, R.id.zhishu_text_add_1, "field 'zhishuTextAdd1'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_addf_1, "field 'zhishuTextAddf1'");
        target.zhishuTextAddf1 = (TextView) finder.castView(view, R.id.zhishu_text_addf_1, "field 'zhishuTextAddf1'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_name_2, "field 'zhishuTextName2'");
        target.zhishuTextName2 = (TextView) finder.castView(view, R.id.zhishu_text_name_2, "field 'zhishuTextName2'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_num_2, "field 'zhishuTextNum2'");
        target.zhishuTextNum2 = (TextView) finder.castView(view, R.id.zhishu_text_num_2, "field 'zhishuTextNum2'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_add_2, "field 'zhishuTextAdd2'");
        target.zhishuTextAdd2 = (TextView) finder.castView(view, R.id.zhishu_text_add_2, "field 'zhishuTextAdd2'");
        view = (View) finder.findRequiredView(source, R.id.zhishu_text_addf_2, "field 'zhishuTextAddf2'");
        target.zhishuTextAddf2 = (TextView) finder.castView(view, R.id.zhishu_text_addf_2, "field 'zhishuTextAddf2'");
        view = (View) finder.findRequiredView(source, R.id.lingzhang, "field 'lingzhang'");
        target.lingzhang = (TextView) finder.castView(view, R.id.lingzhang, "field 'lingzhang'");
        view = (View) finder.findRequiredView(source, R.id.lingdie, "field 'lingdie'");
        target.lingdie = (TextView) finder.castView(view, R.id.lingdie, "field 'lingdie'");
        view = (View) finder.findRequiredView(source, R.id.deal_hushen_recycler, "field 'dealHushenRecycler'");
        target.dealHushenRecycler = (RecyclerView) finder.castView(view, R.id.deal_hushen_recycler, "field 'dealHushenRecycler'");
        view = (View) finder.findRequiredView(source, R.id.nodata_img, "field 'nodataImg'");
        target.nodataImg = (ImageView) finder.castView(view, R.id.nodata_img, "field 'nodataImg'");
        view = (View) finder.findRequiredView(source, R.id.zishu_layout, "field 'zishu_layout'");
        target.zishu_layout = (LinearLayout) finder.castView(view, R.id.zishu_layout, "field 'zishu_layout'");
        view = (View) finder.findRequiredView(source, R.id.zishu_layout1, "field 'zishu_layout1'");
        target.zishu_layout1 = (LinearLayout) finder.castView(view, R.id.zishu_layout1, "field 'zishu_layout1'");
        view = (View) finder.findRequiredView(source, R.id.zishu_layout2, "field 'zishu_layout2'");
        target.zishu_layout2 = (LinearLayout) finder.castView(view, R.id.zishu_layout2, "field 'zishu_layout2'");
        // The refresh layout is bound last, but initView runs only after bind returns, so every
        // field is set before any listener uses it.
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    /**
     * Sets every bound field to null when the view is destroyed. This matches the fields assigned
     * in bind, and any field added there must also be cleared here.
     */
    @Override public void unbind(T target){
        target.zixuanBtn = null;
        target.zixuanLine = null;
        target.husenText = null;
        target.husenLine = null;
        target.moniText = null;
        target.moniLine = null;
        target.rightBtnHead = null;
        target.zixuanRecyclerview = null;
        target.dealLayoutZixuan = null;
        target.dealLayoutHushen = null;
        target.jinrishouyiVa = null;
        target.zongzichanVa = null;
        target.chicangVa = null;
        target.chicangKuiyingVa = null;
        target.keyongVa = null;
        target.kequVa = null;
        target.buyLayout = null;
        target.saleLayout = null;
        target.buySearchLayout = null;
        target.actionRecyclerview = null;
        target.dealLayoutMonilayout = null;
        target.layoutNodata = null;
        target.addMoniLayout = null;
        target.zixuan_layout_sort = null;
        target.upordown_img = null;
        target.zhishuTextName = null;
        target.zhishuTextNum = null;
        target.zhishuTextAdd = null;
        target.zhishuTextAddf = null;
        target.zhishuTextName1 = null;
        target.zhishuTextNum1 = null;
        target.zhishuTextAdd1 = null;
        target.zhishuTextAddf1 = null;
        target.zhishuTextName2 = null;
        target.zhishuTextNum2 = null;
        target.zhishuTextAdd2 = null;
        target.zhishuTextAddf2 = null;
        target.lingzhang = null;
        target.lingdie = null;
        target.dealHushenRecycler = null;
        target.nodataImg = null;
        target.zishu_layout = null;
        target.zishu_layout1 = null;
        target.zishu_layout2 = null;
        target.refreshLayout = null;
    }
}
