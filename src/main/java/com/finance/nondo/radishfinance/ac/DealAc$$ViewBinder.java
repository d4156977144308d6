/*
 * Connects each view field of a DealAc to its view inside a root view, and clears those fields
 * again. bind looks up each view by id within the source it is given, casts it to the field's type
 * and stores it on the target. unbind sets the same fields back to null. DealAc reaches this class
 * through ButterKnife.bind and ButterKnife.unbind, so bind must run before the fragment reads any
 * of these fields, and unbind runs when its view is destroyed.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

/**
 * Typed on DealAc or a subclass so it can write the package-private fields declared there. It
 * keeps no state of its own, so one instance can serve any number of targets.
 */
public class DealAc$$ViewBinder<T extends DealAc> implements ButterKnife.ViewBinder<T>{

    /**
     * The source is the inflated root view that DealAc passes in. Each pair of lines first finds
     * the view, then casts it to the field's declared type. A layout that drops an id or changes a
     * widget's type fails here, when the view is bound, rather than leaving a null or a wrong type
     * for later code.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source){
        // Reused for every lookup. It only carries each found view into the cast on the next line,
        // and nothing is returned.
        View view;
        // The quoted text only names the field in the error raised when the view is missing or the
        // cast fails. It has no effect on which view is found.
        view = finder.findRequiredView(source, R.id.zixuan_btn, "field 'zixuanBtn'");
        target.zixuanBtn = finder.castView(view, R.id.zixuan_btn, "field 'zixuanBtn'");
        view = finder.findRequiredView(source, R.id.zixuan_line, "field 'zixuanLine'");
        target.zixuanLine = finder.castView(view, R.id.zixuan_line, "field 'zixuanLine'");
        view = finder.findRequiredView(source, R.id.husen_text, "field 'husenText'");
        target.husenText = finder.castView(view, R.id.husen_text, "field 'husenText'");
        view = finder.findRequiredView(source, R.id.husen_line, "field 'husenLine'");
        target.husenLine = finder.castView(view, R.id.husen_line, "field 'husenLine'");
        view = finder.findRequiredView(source, R.id.moni_text, "field 'moniText'");
        target.moniText = finder.castView(view, R.id.moni_text, "field 'moniText'");
        view = finder.findRequiredView(source, R.id.moni_line, "field 'moniLine'");
        target.moniLine = finder.castView(view, R.id.moni_line, "field 'moniLine'");
        view = finder.findRequiredView(source, R.id.right_btn_head, "field 'rightBtnHead'");
        target.rightBtnHead = finder.castView(view, R.id.right_btn_head, "field 'rightBtnHead'");
        // The watch-list recycler. DealAc's didLoad gives it a new adapter each time the first
        // page has rows.
        view = finder.findRequiredView(source, R.id.zixuan_recyclerview, "field 'zixuanRecyclerview'");
        target.zixuanRecyclerview = finder.castView(view, R.id.zixuan_recyclerview, "field 'zixuanRecyclerview'");
        view = finder.findRequiredView(source, R.id.deal_layout_zixuan, "field 'dealLayoutZixuan'");
        target.dealLayoutZixuan = finder.castView(view, R.id.deal_layout_zixuan, "field 'dealLayoutZixuan'");
        view = finder.findRequiredView(source, R.id.deal_layout_hushen, "field 'dealLayoutHushen'");
        target.dealLayoutHushen = finder.castView(view, R.id.deal_layout_hushen, "field 'dealLayoutHushen'");
        // Six value fields of the simulated account. DealAc's setValueToMN writes them as
        // two-decimal text.
        view = finder.findRequiredView(source, R.id.jinrishouyi_va, "field 'jinrishouyiVa'");
        target.jinrishouyiVa = finder.castView(view, R.id.jinrishouyi_va, "field 'jinrishouyiVa'");
        view = finder.findRequiredView(source, R.id.zongzichan_va, "field 'zongzichanVa'");
        target.zongzichanVa = finder.castView(view, R.id.zongzichan_va, "field 'zongzichanVa'");
        view = finder.findRequiredView(source, R.id.chicang_va, "field 'chicangVa'");
        target.chicangVa = finder.castView(view, R.id.chicang_va, "field 'chicangVa'");
        view = finder.findRequiredView(source, R.id.chicang_kuiying_va, "field 'chicangKuiyingVa'");
        target.chicangKuiyingVa = finder.castView(view, R.id.chicang_kuiying_va, "field 'chicangKuiyingVa'");
        view = finder.findRequiredView(source, R.id.keyong_va, "field 'keyongVa'");
        target.keyongVa = finder.castView(view, R.id.keyong_va, "field 'keyongVa'");
        view = finder.findRequiredView(source, R.id.kequ_va, "field 'kequVa'");
        target.kequVa = finder.castView(view, R.id.kequ_va, "field 'kequVa'");
        // The buy and sale entries, plus the search entry. The fragment's shared click listener
        // opens a screen for each.
        view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
        target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
        view = finder.findRequiredView(source, R.id.sale_layout, "field 'saleLayout'");
        target.saleLayout = finder.castView(view, R.id.sale_layout, "field 'saleLayout'");
        view = finder.findRequiredView(source, R.id.buy_search_layout, "field 'buySearchLayout'");
        target.buySearchLayout = finder.castView(view, R.id.buy_search_layout, "field 'buySearchLayout'");
        view = finder.findRequiredView(source, R.id.action_recyclerview, "field 'actionRecyclerview'");
        target.actionRecyclerview = finder.castView(view, R.id.action_recyclerview, "field 'actionRecyclerview'");
        view = finder.findRequiredView(source, R.id.deal_layout_monilayout, "field 'dealLayoutMonilayout'");
        target.dealLayoutMonilayout = finder.castView(view, R.id.deal_layout_monilayout, "field 'dealLayoutMonilayout'");
        // The empty-watch-list panel and the panel shown when the simulated account reply says
        // first is 1. Each gets its own click listener at run time.
        view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layoutNodata'");
        target.layoutNodata = finder.castView(view, R.id.layout_nodata, "field 'layoutNodata'");
        view = finder.findRequiredView(source, R.id.add_moni_layout, "field 'addMoniLayout'");
        target.addMoniLayout = finder.castView(view, R.id.add_moni_layout, "field 'addMoniLayout'");
        // The sort header and its arrow image. A click flips the sort flag and swaps the arrow.
        view = finder.findRequiredView(source, R.id.zixuan_layout_sort, "field 'zixuan_layout_sort'");
        target.zixuan_layout_sort = finder.castView(view, R.id.zixuan_layout_sort, "field 'zixuan_layout_sort'");
        view = finder.findRequiredView(source, R.id.upordown_img, "field 'upordown_img'");
        target.upordown_img = finder.castView(view, R.id.upordown_img, "field 'upordown_img'");
        // Three index cards, each made of four text views. The fields with no suffix, with suffix
        // 1 and with suffix 2 take entries 0, 1 and 2 of the market reply, in that order.
        view = finder.findRequiredView(source, R.id.zhishu_text_name, "field 'zhishuTextName'");
        target.zhishuTextName = finder.castView(view, R.id.zhishu_text_name, "field 'zhishuTextName'");
        view = finder.findRequiredView(source, R.id.zhishu_text_num, "field 'zhishuTextNum'");
        target.zhishuTextNum = finder.castView(view, R.id.zhishu_text_num, "field 'zhishuTextNum'");
        view = finder.findRequiredView(source, R.id.zhishu_text_add, "field 'zhishuTextAdd'");
        target.zhishuTextAdd = finder.castView(view, R.id.zhishu_text_add, "field 'zhishuTextAdd'");
        view = finder.findRequiredView(source, R.id.zhishu_text_addf, "field 'zhishuTextAddf'");
        target.zhishuTextAddf = finder.castView(view, R.id.zhishu_text_addf, "field 'zhishuTextAddf'");
        view = finder.findRequiredView(source, R.id.zhishu_text_name_1, "field 'zhishuTextName1'");
        target.zhishuTextName1 = finder.castView(view, R.id.zhishu_text_name_1, "field 'zhishuTextName1'");
        view = finder.findRequiredView(source, R.id.zhishu_text_num_1, "field 'zhishuTextNum1'");
        target.zhishuTextNum1 = finder.castView(view, R.id.zhishu_text_num_1, "field 'zhishuTextNum1'");
        view = finder.findRequiredView(source, R.id.zhishu_text_add_1, "field 'zhishuTextAdd1'");
        target.zhishuTextAdd1 = finder.castView(view, R.id.zhishu_text_add_1, "field 'zhishuTextAdd1'");
        view = finder.findRequiredView(source, R.id.zhishu_text_addf_1, "field 'zhishuTextAddf1'");
        target.zhishuTextAddf1 = finder.castView(view, R.id.zhishu_text_addf_1, "field 'zhishuTextAddf1'");
        view = finder.findRequiredView(source, R.id.zhishu_text_name_2, "field 'zhishuTextName2'");
        target.zhishuTextName2 = finder.castView(view, R.id.zhishu_text_name_2, "field 'zhishuTextName2'");
        view = finder.findRequiredView(source, R.id.zhishu_text_num_2, "field 'zhishuTextNum2'");
        target.zhishuTextNum2 = finder.castView(view, R.id.zhishu_text_num_2, "field 'zhishuTextNum2'");
        view = finder.findRequiredView(source, R.id.zhishu_text_add_2, "field 'zhishuTextAdd2'");
        target.zhishuTextAdd2 = finder.castView(view, R.id.zhishu_text_add_2, "field 'zhishuTextAdd2'");
        view = finder.findRequiredView(source, R.id.zhishu_text_addf_2, "field 'zhishuTextAddf2'");
        target.zhishuTextAddf2 = finder.castView(view, R.id.zhishu_text_addf_2, "field 'zhishuTextAddf2'");
        // The rise and fall toggles. They pick which list the market recycler shows.
        view = finder.findRequiredView(source, R.id.lingzhang, "field 'lingzhang'");
        target.lingzhang = finder.castView(view, R.id.lingzhang, "field 'lingzhang'");
        view = finder.findRequiredView(source, R.id.lingdie, "field 'lingdie'");
        target.lingdie = finder.castView(view, R.id.lingdie, "field 'lingdie'");
        view = finder.findRequiredView(source, R.id.deal_hushen_recycler, "field 'dealHushenRecycler'");
        target.dealHushenRecycler = finder.castView(view, R.id.deal_hushen_recycler, "field 'dealHushenRecycler'");
        view = finder.findRequiredView(source, R.id.nodata_img, "field 'nodataImg'");
        target.nodataImg = finder.castView(view, R.id.nodata_img, "field 'nodataImg'");
        // The containers of the three index cards. getZs sets their backgrounds from the sign of
        // each change rate.
        view = finder.findRequiredView(source, R.id.zishu_layout, "field 'zishu_layout'");
        target.zishu_layout = finder.castView(view, R.id.zishu_layout, "field 'zishu_layout'");
        view = finder.findRequiredView(source, R.id.zishu_layout1, "field 'zishu_layout1'");
        target.zishu_layout1 = finder.castView(view, R.id.zishu_layout1, "field 'zishu_layout1'");
        view = finder.findRequiredView(source, R.id.zishu_layout2, "field 'zishu_layout2'");
        target.zishu_layout2 = finder.castView(view, R.id.zishu_layout2, "field 'zishu_layout2'");
        // Bound last, but initView registers the refresh and load-more listeners on it. That is
        // why bind must be finished before initView runs.
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    /**
     * Clears exactly the fields that bind sets. Any fragment code that reads one of them after
     * this sees null. The fragment's own root view field is not touched, which lets onCreateView
     * return that view later and bind it again.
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
