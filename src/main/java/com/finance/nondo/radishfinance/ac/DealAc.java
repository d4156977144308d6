/*
 * Drives a trading screen whose content comes from three POST requests, each sent through the
 * shared HttpRequest with the user's token: the watch list (paged and sortable), the market index
 * with its rise and fall lists, and the simulated account. Tab clicks and pull-to-refresh use the
 * tab field to choose which request to send. Each reply's view work is handed to the UI thread
 * through runOnUi and parsed with fastjson into beans and adapters. Code 20000 fills views, 40001
 * opens LoginAc, and any other code shows the reply's message. initView must run after the views
 * are bound, because it wires every listener and starts the first watch-list load.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.DealZXAdaper;
import com.finance.nondo.radishfinance.adp.HSAdapter;
import com.finance.nondo.radishfinance.adp.MNAdpter;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.DataBbean;
import com.finance.nondo.radishfinance.bean.DealMNPostIndexBean;
import com.finance.nondo.radishfinance.bean.ExopenBean;
import com.finance.nondo.radishfinance.bean.HSBean;
import com.finance.nondo.radishfinance.bean.MNResponseBean;
import com.finance.nondo.radishfinance.bean.MNResponseContentBean;
import com.finance.nondo.radishfinance.bean.MNResponsePageBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.UpListBean;
import com.finance.nondo.radishfinance.bean.ZXContentBean;
import com.finance.nondo.radishfinance.bean.ZXPostBean;
import com.finance.nondo.radishfinance.bean.ZXPostDataBean;
import com.finance.nondo.radishfinance.bean.ZXResponsePageBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Fragment with three tabs, the active one in tab: 0 is the watch list (paged, sortable), 1 is the
 * market view with three index cards and a rise or fall list, and 2 is the simulated account. The
 * root view is kept across view re-creation, so fields set in initView stay in place when the
 * fragment comes back.
 */
public class DealAc extends Fragment {

    /**
     * Each tab has a label and an underline. setDefultText greys every label and hides every line,
     * and a tab click then lights its own pair.
     */
    @Bind(R.id.zixuan_btn)
    TextView zixuanBtn;
    @Bind(R.id.zixuan_line)
    TextView zixuanLine;
    @Bind(R.id.husen_text)
    TextView husenText;
    @Bind(R.id.husen_line)
    TextView husenLine;
    @Bind(R.id.moni_text)
    TextView moniText;
    @Bind(R.id.moni_line)
    TextView moniLine;
    @Bind(R.id.right_btn_head)
    TextView rightBtnHead;
    /**
     * Root view, inflated once and kept on the fragment after onDestroyView. onCreateView returns
     * it again, detached from its old parent, so initView and its listeners are not set up a
     * second time.
     */
    private View view;
    @Bind(R.id.zixuan_recyclerview)
    RecyclerView zixuanRecyclerview;
    @Bind(R.id.deal_layout_zixuan)
    LinearLayout dealLayoutZixuan;
    @Bind(R.id.deal_layout_hushen)
    LinearLayout dealLayoutHushen;
    /**
     * Account figures on the simulated tab. setValueToMN writes all six of them from one reply.
     */
    @Bind(R.id.jinrishouyi_va)
    TextView jinrishouyiVa;
    @Bind(R.id.zongzichan_va)
    TextView zongzichanVa;
    @Bind(R.id.chicang_va)
    TextView chicangVa;
    @Bind(R.id.chicang_kuiying_va)
    TextView chicangKuiyingVa;
    @Bind(R.id.keyong_va)
    TextView keyongVa;
    @Bind(R.id.kequ_va)
    TextView kequVa;
    /**
     * Clicks on this and the sale layout open BuyOrSaleAc. The from extra is 1 for buy and 2 for
     * sale.
     */
    @Bind(R.id.buy_layout)
    LinearLayout buyLayout;
    @Bind(R.id.sale_layout)
    LinearLayout saleLayout;
    @Bind(R.id.buy_search_layout)
    LinearLayout buySearchLayout;
    @Bind(R.id.action_recyclerview)
    RecyclerView actionRecyclerview;
    @Bind(R.id.deal_layout_monilayout)
    LinearLayout dealLayoutMonilayout;
    /**
     * Shown by didLoad when the watch list comes back empty. The tab 1 and tab 2 clicks hide it,
     * because setDefultText does not touch it.
     */
    @Bind(R.id.layout_nodata)
    LinearLayout layoutNodata;
    @Bind(R.id.add_moni_layout)
    RelativeLayout addMoniLayout;
    @Bind(R.id.zixuan_layout_sort)
    LinearLayout zixuan_layout_sort;
    /**
     * Host of pull-to-refresh and load-more. Each request callback closes either the refresh or
     * the load-more indicator.
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.upordown_img)
    ImageView upordown_img;
    /**
     * Card 0 of the index cards. getZs fills it with the name, last price, change and change rate,
     * and fills cards 1 and 2 through the fields ending in 1 and 2.
     */
    @Bind(R.id.zhishu_text_name)
    TextView zhishuTextName;
    @Bind(R.id.zhishu_text_num)
    TextView zhishuTextNum;
    @Bind(R.id.zhishu_text_add)
    TextView zhishuTextAdd;
    @Bind(R.id.zhishu_text_addf)
    TextView zhishuTextAddf;
    @Bind(R.id.zhishu_text_name_1)
    TextView zhishuTextName1;
    @Bind(R.id.zhishu_text_num_1)
    TextView zhishuTextNum1;
    @Bind(R.id.zhishu_text_add_1)
    TextView zhishuTextAdd1;
    @Bind(R.id.zhishu_text_addf_1)
    TextView zhishuTextAddf1;
    @Bind(R.id.zhishu_text_name_2)
    TextView zhishuTextName2;
    @Bind(R.id.zhishu_text_num_2)
    TextView zhishuTextNum2;
    @Bind(R.id.zhishu_text_add_2)
    TextView zhishuTextAdd2;
    @Bind(R.id.zhishu_text_addf_2)
    TextView zhishuTextAddf2;

    @Bind(R.id.lingzhang)
    TextView lingzhang;//看涨
    @Bind(R.id.lingdie)
    TextView lingdie;//看跌

    /**
     * Last market response. setReyclerforhs reads it, so the rise and fall buttons only work after
     * getZs has succeeded once; before that, bean is null and they only recolour.
     */
    private HSBean bean;
    /**
     * Sort flag sent with every watch-list request. The sort header flips it between 0 and 1 and
     * reloads the list in the new order.
     */
    private int sort = 0;
    /**
     * Supplies the token sent with every request. It is taken from the activity's application in
     * onCreateView.
     */
    private MyApp myApp;//全局变量
    /**
     * One-based page for the watch list. Every first load (and so a pull-to-refresh) sets it back
     * to 1 and load-more adds one.
     */
    private int page = 1;
    /**
     * Shared instance returned by HttpRequest.getInstance. It is fetched again on each
     * onCreateView.
     */
    private HttpRequest httpRequest;
    /**
     * Created in initView and shown only by didLoad, which dismisses it in both callbacks. didLoad
     * therefore must not run before initView.
     */
    private ProgressDialog dialog;
    /**
     * Page size for both the watch-list and the simulated-account requests.
     */
    private static final int pagesize = 10;
    /**
     * Chooses which list setReyclerforhs parses from bean. It is also passed to HSAdapter.
     */
    private int zd = 0;//0 涨 1 跌
    /**
     * Read by the refresh and load-more listeners to decide what to reload. The tab clicks set it,
     * and didLoad forces it back to 0 when the watch list is empty.
     */
    private int tab = 0;//0 自选 1 沪深 2 模拟


    LayoutInflater inflater;

    /**
     * The market rise or fall list. setReyclerforhs gives it a new adapter on each call.
     */
    @Bind(R.id.deal_hushen_recycler)
    RecyclerView dealHushenRecycler;
    @Bind(R.id.nodata_img)
    ImageView nodataImg;

    /**
     * Containers of the three index cards. Their background is red or green depending on the sign
     * of the matching change rate.
     */
    @Bind(R.id.zishu_layout)
    LinearLayout zishu_layout;
    @Bind(R.id.zishu_layout1)
    LinearLayout zishu_layout1;
    @Bind(R.id.zishu_layout2)
    LinearLayout zishu_layout2;


    /**
     * 设置股票数据列表Adapter
     */
    private void setReyclerforhs() {
        // Nothing can be shown before the first market reply has been parsed into bean.
        if (bean == null) {
            return;
        }
        List<UpListBean> listBeen;
        // zd 0 parses the up list, and any other value parses the down list. Both arrive as JSON
        // array strings inside bean and map to UpListBean.
        if (zd == 0) {
            listBeen = JSONArray.parseArray(bean.getUpList(), UpListBean.class);
        } else {
            listBeen = JSONArray.parseArray(bean.getDownList(), UpListBean.class);
        }
        // A new adapter replaces the old one on every call, so toggling zd rebuilds the list from
        // the cached strings without sending a request. A row click opens SharesAc with the title
        // "name/code" plus name and code extras.
        HSAdapter adapter = new HSAdapter(listBeen, zd, new HSAdapter.onItems() {
            @Override
            public void onItemsClick(String name, String code) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SharesAc.class);
                intent.putExtra("title", name + "/" + code);
                intent.putExtra("name", name);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        }, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dealHushenRecycler.setLayoutManager(linearLayoutManager);
        dealHushenRecycler.addItemDecoration(new ItemDecorations(getActivity()));
        dealHushenRecycler.setAdapter(adapter);
    }

    /**
     * One listener serves every view registered in initView and dispatches on the view's id.
     * layoutNodata and addMoniLayout get their own listeners when a reply needs them.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.buy_layout:
                    Intent buyInten = new Intent(getActivity(), BuyOrSaleAc.class);
                    buyInten.putExtra("from", 1);
                    startActivity(buyInten);
                    break;
                case R.id.sale_layout:
                    Intent saleInten = new Intent(getActivity(), BuyOrSaleAc.class);
                    saleInten.putExtra("from", 2);
                    startActivity(saleInten);
                    break;
                case R.id.lingzhang:
                    // glod marks the active toggle and hui_92 the other one. The list is then
                    // rebuilt for the new zd from the cached bean.
                    zd = 0;
                    lingzhang.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    lingdie.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
                    setReyclerforhs();
                    break;
                case R.id.lingdie:
                    zd = 1;
                    lingzhang.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
                    lingdie.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    setReyclerforhs();
                    break;
                case R.id.buy_search_layout:
                    Intent sIntent = new Intent(getActivity(), CountSearchAc.class);
                    startActivity(sIntent);

                    break;
                case R.id.right_btn_head:
                    //用户选择的动作是去搜索一支股票进行自选
                    Intent intent = new Intent(getActivity(), ZXSearchAc.class);
                    startActivity(intent);
                    break;
                case R.id.zixuan_btn:
                    // setDefultText first resets all three tabs, then this tab's layout, label and
                    // line are shown. The label turns white here, while initView and the refresh
                    // path use glod.
                    tab = 0;
                    setDefultText();
                    dealLayoutZixuan.setVisibility(View.VISIBLE);
                    zixuanBtn.setTextColor(getActivity().getResources().getColor(R.color.white));
                    zixuanLine.setVisibility(View.VISIBLE);
                    // Switching to this tab always fetches the first page again, with the current
                    // sort.
                    didLoad();
                    break;
                case R.id.husen_text:
                    tab = 1;

                    setDefultText();
                    dealLayoutHushen.setVisibility(View.VISIBLE);
                    husenText.setTextColor(getActivity().getResources().getColor(R.color.white));
                    husenLine.setVisibility(View.VISIBLE);
                    // setDefultText does not touch the no-data panel, so leaving the watch list
                    // has to hide it here.
                    layoutNodata.setVisibility(View.GONE);
                    getZs();

                    break;
                case R.id.moni_text:
                    tab = 2;
                    layoutNodata.setVisibility(View.GONE);
                    setDefultText();
                    dealLayoutMonilayout.setVisibility(View.VISIBLE);
                    moniText.setTextColor(getActivity().getResources().getColor(R.color.white));
                    moniLine.setVisibility(View.VISIBLE);
                    didLoadMoni();
                    break;
                // Flips the sort flag and the arrow icon, then reloads the list in that order.
                case R.id.zixuan_layout_sort:
                    // Example: sort 0 becomes 1 and the down arrow appears. didLoad then resets
                    // page to 1, and getPostBean sends sort 1.
                    dealLayoutZixuan.setVisibility(View.VISIBLE);
                    zixuanBtn.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    zixuanLine.setVisibility(View.VISIBLE);
                    if (sort == 0) {
                        sort = 1;
                        upordown_img.setImageResource(R.mipmap.down);
                    } else {
                        sort = 0;
                        upordown_img.setImageResource(R.mipmap.up);
                    }
                    didLoad();
                    break;
            }
        }
    };

    /**
     * Reloads the watch list on every resume, whatever tab is active. It also reports the page
     * start to MobclickAgent, and onPause ends the page under the same name, so the two names must
     * stay equal.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_Deal_fragment");
        MobclickAgent.onResume(getContext());
        didLoad();

    }


    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Deal_fragment");
        MobclickAgent.onPause(getContext());
    }

    /**
     * 获取3个上指数数据及沪深股信息
     */
    private void getZs() {
        // Unlike the other two requests, this one posts no JSON body, only the token.
        httpRequest.postHttpsn("https://www.stockapp.example/api/stock/market/index", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                // If the fragment has left its activity, the reply is dropped before any view is
                // touched.
                if (getActivity() == null) {
                    return;
                }
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            // Cached so that the rise and fall toggles can rebuild the list later
                            // without another request.
                            bean = JSON.parseObject(result.getData(), HSBean.class);

                            // Entries 0, 1 and 2 fill the three card field sets. Any further
                            // entries match no case and are skipped, and with fewer entries the
                            // remaining cards keep their old text.
                            List<ExopenBean> exopenBeanList = JSONArray.parseArray(bean.getExponent(), ExopenBean.class);
                            for (int i = 0; i < exopenBeanList.size(); i++) {
                                switch (i) {
                                    case 0:
                                        zhishuTextName.setText(exopenBeanList.get(i).getProd_name());
                                        zhishuTextNum.setText(exopenBeanList.get(i).getLast_px() + "");
                                        // A change rate above zero is shown in red with a "+"
                                        // prefix. Zero or below is shown in green with the raw
                                        // number, so a loss keeps its own minus sign. Example:
                                        // rate 1.2 shows "+1.2" in red, and rate -0.5 shows "-0.5"
                                        // in green.
                                        if (exopenBeanList.get(i).getPx_change_rate() > 0) {
                                            zhishuTextName.setBackground(getActivity().getResources().getDrawable(R.drawable.bround_red_layout));
                                            zhishuTextNum.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAdd.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAddf.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAdd.setText("+" + exopenBeanList.get(i).getPx_change());
                                            zhishuTextAddf.setText("+" + exopenBeanList.get(i).getPx_change_rate());
                                            zishu_layout.setBackground(getActivity().getResources().getDrawable(R.drawable.round_redt_layout));
                                        } else {
                                            zhishuTextName.setBackground(getActivity().getResources().getDrawable(R.drawable.bround_green_layout));
                                            zhishuTextNum.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAdd.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAddf.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAdd.setText(exopenBeanList.get(i).getPx_change() + "");
                                            zhishuTextAddf.setText(exopenBeanList.get(i).getPx_change_rate() + "");
                                            zishu_layout.setBackground(getActivity().getResources().getDrawable(R.drawable.round_greent_layout));
                                        }
                                        break;
                                    case 1:
                                        zhishuTextName1.setText(exopenBeanList.get(i).getProd_name());
                                        zhishuTextNum1.setText(exopenBeanList.get(i).getLast_px() + "");
                                        if (exopenBeanList.get(i).getPx_change_rate() > 0) {
                                            zhishuTextName1.setBackground(getActivity().getResources().getDrawable(R.drawable.bround_red_layout));
                                            zhishuTextNum1.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAdd1.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAddf1.setTextColor(getActivity().getResources().getColor(R.color.red));

                                            zhishuTextAdd1.setText("+" + exopenBeanList.get(i).getPx_change());
                                            zhishuTextAddf1.setText("+" + exopenBeanList.get(i).getPx_change_rate());
                                            zishu_layout1.setBackground(getActivity().getResources().getDrawable(R.drawable.round_redt_layout));
                                        } else {
                                            zhishuTextName1.setBackground(getActivity().getResources().getDrawable(R.drawable.bround_green_layout));
                                            zhishuTextNum1.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAdd1.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAddf1.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAdd1.setText(exopenBeanList.get(i).getPx_change() + "");
                                            zhishuTextAddf1.setText(exopenBeanList.get(i).getPx_change_rate() + "");
                                            zishu_layout1.setBackground(getActivity().getResources().getDrawable(R.drawable.round_greent_layout));
                                        }
                                        break;
                                    case 2:
                                        zhishuTextName2.setText(exopenBeanList.get(i).getProd_name());
                                        zhishuTextNum2.setText(exopenBeanList.get(i).getLast_px() + "");
                                        if (exopenBeanList.get(i).getPx_change_rate() > 0) {
                                            zhishuTextName2.setBackground(getActivity().getResources().getDrawable(R.drawable.bround_red_layout));
                                            zhishuTextNum2.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAdd2.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAddf2.setTextColor(getActivity().getResources().getColor(R.color.red));
                                            zhishuTextAdd2.setText("+" + exopenBeanList.get(i).getPx_change());
                                            zhishuTextAddf2.setText("+" + exopenBeanList.get(i).getPx_change_rate());
                                            zishu_layout2.setBackground(getActivity().getResources().getDrawable(R.drawable.round_redt_layout));
                                        } else {
                                            zhishuTextName2.setBackground(getActivity().getResources().getDrawable(R.drawable.bround_green_layout));
                                            zhishuTextNum2.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAdd2.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAddf2.setTextColor(getActivity().getResources().getColor(R.color.green));
                                            zhishuTextAdd2.setText(exopenBeanList.get(i).getPx_change() + "");
                                            zhishuTextAddf2.setText(exopenBeanList.get(i).getPx_change_rate() + "");
                                            zishu_layout2.setBackground(getActivity().getResources().getDrawable(R.drawable.round_greent_layout));
                                        }
                                        break;
                                }
                            }
                            // Rebuilds the list for the current zd from the newly parsed bean.
                            setReyclerforhs();
                        } else if (result.getCode() == 40001) {
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String error) {
                showFailure(error);
            }
        }, myApp.getToken());
    }


    /**
     * Called once for each inflated root view, after it has been bound. It prepares the progress
     * dialog, wires refresh, load-more and all tab and action clicks, marks the watch-list tab as
     * selected, and starts its first load.
     */
    public void initView() {
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("加载中 ..");
        // The dialog starts hidden, and only didLoad shows it.
        dialog.dismiss();

        inflater = LayoutInflater.from(getContext());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every refresh restarts paging, though only the watch-list request reads page.
                page = 1;
                if (tab == 0) {
                    setDefultText();
                    dealLayoutZixuan.setVisibility(View.VISIBLE);
                    zixuanBtn.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    zixuanLine.setVisibility(View.VISIBLE);
                    // 自选列表为空时尚未创建adapter
                    if (adaper != null) {
                        adaper.clear();
                    }
                    didLoad();
                } else if (tab == 1) {
                    setDefultText();
                    dealLayoutHushen.setVisibility(View.VISIBLE);
                    husenText.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    husenLine.setVisibility(View.VISIBLE);
                    getZs();
                } else if (tab == 2) {
                    setDefultText();
                    dealLayoutMonilayout.setVisibility(View.VISIBLE);
                    moniText.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    moniLine.setVisibility(View.VISIBLE);
                    didLoadMoni();
                }

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only the watch list is paged, once it has rows. Otherwise the load-more
                // indicator is closed right away; the argument is the delay in milliseconds.
                if (tab != 0 || adaper == null) {
                    refreshLayout.finishLoadmore(1);
                } else {
                    // page goes up before the request is sent, and didLoadMore's failure path
                    // lowers it again, so a failed load-more retries the same page. Example: at
                    // page 1, load-more asks for page 2, and on failure page returns to 1.
                    page = page + 1;
                    didLoadMore();
                }
            }
        });

        // Initial look: the watch-list label and line are shown, and the other labels are grey
        // with their lines GONE. setDefultText later uses INVISIBLE for the lines instead.
        zixuanBtn.setTextColor(getActivity().getResources().getColor(R.color.glod));
        zixuanLine.setVisibility(View.VISIBLE);

        moniText.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
        moniLine.setVisibility(View.GONE);

        husenText.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
        husenLine.setVisibility(View.GONE);

        dealLayoutZixuan.setVisibility(View.VISIBLE);
        // Only these views get the shared listener, and each one must have a case in its switch to
        // do anything.
        zixuanBtn.setOnClickListener(onClickListener);
        husenText.setOnClickListener(onClickListener);
        moniText.setOnClickListener(onClickListener);
        zixuan_layout_sort.setOnClickListener(onClickListener);
        rightBtnHead.setOnClickListener(onClickListener);
        buyLayout.setOnClickListener(onClickListener);
        saleLayout.setOnClickListener(onClickListener);
        lingzhang.setOnClickListener(onClickListener);
        lingdie.setOnClickListener(onClickListener);
        buySearchLayout.setOnClickListener(onClickListener);
        // Starts the first watch-list load with page 1 and the current sort.
        didLoad();
    }

    /**
     * Puts all three tabs in the unselected state: labels grey, lines INVISIBLE so the header
     * keeps its height, and tab layouts GONE. Each caller then turns on the one tab it wants.
     */
    private void setDefultText() {
        zixuanBtn.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
        zixuanLine.setVisibility(View.INVISIBLE);
        dealLayoutZixuan.setVisibility(View.GONE);

        husenText.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
        husenLine.setVisibility(View.INVISIBLE);
        dealLayoutHushen.setVisibility(View.GONE);

        moniText.setTextColor(getActivity().getResources().getColor(R.color.hui_92));
        moniLine.setVisibility(View.INVISIBLE);
        dealLayoutMonilayout.setVisibility(View.GONE);
    }

    /**
     * Reads the current page field and the shared pagesize, and takes sort as an argument.
     * Example: page 3 and sort 1 give page 3, size 10 and data.sort 1.
     */
    private ZXPostBean getPostBean(int sort) {
        ZXPostBean zxPostBean = new ZXPostBean();
        zxPostBean.setPage(page);
        zxPostBean.setSize(pagesize);
        ZXPostDataBean dataBean = new ZXPostDataBean();
        dataBean.setSort(sort);
        zxPostBean.setData(dataBean);
        return zxPostBean;
    }

    /**
     * Watch-list adapter, created by didLoad only when the first page has rows. It stays null
     * until then, and the refresh and load-more listeners check for that before using it.
     */
    DealZXAdaper adaper;

    /**
     * myApp and httpRequest are assigned again on every call. The root view is inflated, and
     * initView run, only the first time. A kept view is removed from its old parent, because a
     * view can have only one parent, and it is bound again because onDestroyView cleared the
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myApp = (MyApp) getActivity().getApplication();
        httpRequest = HttpRequest.getInstance();
        if (view == null) {
            view = inflater.inflate(R.layout.deal, container, false);
            // Binding has to come before initView, because initView uses the bound views straight
            // away.
            ButterKnife.bind(this, view);
            initView();
        } else {
            //说明已经初始化过，就不初始化了，并且，需要将其从父布局中移除
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null) {
                group.removeView(view);
            }
            ButterKnife.bind(this, view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 自选列表的分页请求
     */

    private void didLoadMore() {
        // Asks for the page that the load-more listener has just raised, with the current sort.
        httpRequest.postHttps("https://www.stockapp.example/api/stock/choose/index", JSON.toJSONString(getPostBean(sort)), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            ZXResponsePageBean content = JSON.parseObject(result.getData(), ZXResponsePageBean.class);
                            // An empty page arrives as the literal string "[]". In that case only
                            // a toast is shown and the list stays as it is.
                            if (content.getContent().equals("[]")) {
                                showToast("没有更多了！");
                            } else {
                                List<ZXContentBean> zxContentBeanList = JSONArray.parseArray(content.getContent(), ZXContentBean.class);
                                // Appends to the adapter created by didLoad. The load-more
                                // listener calls this method only once that adapter exists.
                                adaper.addMore(zxContentBeanList);
                            }
                        } else if (result.getCode() == 40001) {
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String error) {
                Log.e("error", error);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The page was not loaded, so the next load-more asks for it again.
                        page = page - 1;
                        refreshLayout.finishLoadmore();
                    }
                });
            }
        }, myApp.getToken());
    }

    /**
     * 第一次页面 加载
     */
    public void didLoad() {
        // Resets paging so this request is always for the first page, and load-more continues from
        // there.
        page = 1;
        // Shown before the request and dismissed on the UI thread in both callbacks.
        dialog.show();
        httpRequest.postHttps("https://www.stockapp.example/api/stock/choose/index",
                JSON.toJSONString(getPostBean(sort)), new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        if (getActivity() == null) {
                            return;
                        }
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                Log.e("load:", result.getData());
                                if (result.getCode() == 20000) {
                                    ZXResponsePageBean content = JSON.parseObject(result.getData(), ZXResponsePageBean.class);
                                    // An empty list makes the watch-list tab visible with the
                                    // no-data panel, even if another tab was selected when the
                                    // reply arrived. tab is set to 0 to match.
                                    if (content.getContent().equals("[]")) {
                                        tab = 0;
                                        if (adaper != null) {
                                            adaper.clear();
                                        }
                                        setDefultText();
                                        dealLayoutZixuan.setVisibility(View.VISIBLE);
                                        zixuanBtn.setTextColor(getActivity().getResources().getColor(R.color.glod));
                                        zixuanLine.setVisibility(View.VISIBLE);
                                        layoutNodata.setVisibility(View.VISIBLE);
                                        // Clicking the panel opens the search screen so a first
                                        // stock can be added.
                                        layoutNodata.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(getActivity(), ZXSearchAc.class);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        layoutNodata.setVisibility(View.GONE);
                                        List<ZXContentBean> zxContentBeanList = JSONArray.parseArray(content.getContent(), ZXContentBean.class);
                                        // A new adapter replaces any earlier one, so the list
                                        // holds only this first page. Later pages are appended
                                        // through addMore.
                                        adaper = new DealZXAdaper(new DealZXAdaper.onClick() {
                                            @Override
                                            public void onItems(String name, String code) {
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), SharesAc.class);
                                                intent.putExtra("title", name + "/" + code);
                                                intent.putExtra("name", name);
                                                intent.putExtra("code", code);
                                                startActivity(intent);
                                            }
                                        }, zxContentBeanList, getActivity());
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                        zixuanRecyclerview.setLayoutManager(linearLayoutManager);
                                        zixuanRecyclerview.addItemDecoration(new ItemDecorations(getActivity()));
                                        zixuanRecyclerview.setAdapter(adaper);
                                    }
                                } else if (result.getCode() == 40001) {
                                    Intent login = new Intent(getActivity(), LoginAc.class);
                                    startActivity(login);
                                } else {
                                    showToast(result.getMessage());
                                }
                            }
                        });
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(String error) {
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                refreshLayout.finishRefresh();
                            }
                        });
                        Log.e("error", error);
                    }
                }, myApp.getToken());
    }

    /**
     * Uses the context of the kept root view, so it needs onCreateView to have run first.
     */
    public void showToast(String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the step on the UI thread while the fragment is in its activity and its views are bound:
     * a reply can come after the user left, before or after the step was posted.
     */
    private void runOnUi(Runnable step) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getView is null after onDestroyView, which has also cleared the bound fields, so
                // running the step then would read nulls.
                if (getActivity() != null && getView() != null) {
                    step.run();
                }
            }
        });
    }

    /**
     * A failed market or simulated-account request: shows the error and closes the refresh header.
     */
    private void showFailure(String error) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                showToast(error);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 模拟列表
     */

    private void didLoadMoni() {
        // Builds the simulated-account request with the first page, the shared size and an empty
        // data object.
        DealMNPostIndexBean indexBean = new DealMNPostIndexBean();
        indexBean.setPage(1);
        indexBean.setSize(pagesize);
        DataBbean bbean = new DataBbean();
        indexBean.setData(bbean);

        // Always asks for page 1, because this tab has no load-more; the listener closes it at
        // once for tab 2.
        httpRequest.postHttps("https://www.stockapp.example/api/stock/simulate/index", JSON.toJSONString(indexBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            final MNResponseBean responseBean = JSON.parseObject(result.getData(), MNResponseBean.class);
                            // When first is 1, the add panel is shown instead of the account. The
                            // account appears only after the panel is clicked, using the reply
                            // already held, with no new request. Any other value shows the account
                            // at once.
                            if (responseBean.getFirst() == 1) {
                                addMoniLayout.setVisibility(View.VISIBLE);
                                dealLayoutMonilayout.setVisibility(View.GONE);
                                addMoniLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        addMoniLayout.setVisibility(View.GONE);
                                        dealLayoutMonilayout.setVisibility(View.VISIBLE);
                                        setValueToMN(responseBean);
                                    }
                                });
                            } else {
                                addMoniLayout.setVisibility(View.GONE);
                                dealLayoutMonilayout.setVisibility(View.VISIBLE);
                                setValueToMN(responseBean);
                            }
                        } else if (result.getCode() == 40001) {
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });


                refreshLayout.finishRefresh();

            }

            @Override
            public void onFailure(String error) {
                showFailure(error);
            }
        }, myApp.getToken());
    }

    /**
     * Fills the account figures and rebuilds the holdings list from one reply.
     */
    private void setValueToMN(MNResponseBean bean) {
        // Always two decimals and at least one integer digit, with no grouping separators.
        // Example: 1234.5 shows as 1234.50, and 0.5 as 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        // Profit above zero is shown in red with "+". Zero or less is shown in green; a loss
        // carries its minus from the formatter, so -3 shows as "-3.00".
        if (bean.getTodayProfit() > 0) {
            jinrishouyiVa.setText("+" + df.format(bean.getTodayProfit()));//今日收益 红色+
            jinrishouyiVa.setTextColor(getActivity().getResources().getColor(R.color.red));
        } else {
            jinrishouyiVa.setText(df.format(bean.getTodayProfit()));//今日收益  绿色-
            jinrishouyiVa.setTextColor(getActivity().getResources().getColor(R.color.green));
        }

        // Floating profit follows the same sign and colour rule as today's profit.
        if (bean.getFolatProfit() > 0) {
            chicangKuiyingVa.setText("+" + df.format(bean.getFolatProfit()));//持仓盈亏 红色+;
            chicangKuiyingVa.setTextColor(getActivity().getResources().getColor(R.color.red));
        } else {
            chicangKuiyingVa.setText(df.format(bean.getFolatProfit()));//持仓盈亏  绿色-
            chicangKuiyingVa.setTextColor(getActivity().getResources().getColor(R.color.green));
        }
        // These four figures are shown with no sign prefix and no colour change.
        zongzichanVa.setText(df.format(bean.getTotalMoney()) + "");
        keyongVa.setText(df.format(bean.getUsedMoney()) + "");
        chicangVa.setText(df.format(bean.getTotalWorth()) + "");
        kequVa.setText(df.format(bean.getTakeOutMoney()) + "");

        // page is itself a JSON string inside the reply, and its content is parsed again into the
        // holding rows.
        MNResponsePageBean pageBean = JSON.parseObject(bean.getPage(), MNResponsePageBean.class);
        List<MNResponseContentBean> listbean = JSONArray.parseArray(pageBean.getContent(), MNResponseContentBean.class);

        // This callback gets code before name, the reverse order of the other adapters' callbacks.
        // The intent still gets the title "name/code".
        MNAdpter adpter = new MNAdpter(listbean, new MNAdpter.onItems() {
            @Override
            public void onItemClick(String code, String name) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SharesAc.class);
                intent.putExtra("title", name + "/" + code);
                intent.putExtra("name", name);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        }, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        actionRecyclerview.setLayoutManager(linearLayoutManager);
        actionRecyclerview.addItemDecoration(new ItemDecorations(getActivity()));
        actionRecyclerview.setAdapter(adpter);
    }


    /**
     * Unbinding clears the bound fields but keeps view, so a later onCreateView can return that
     * view and bind it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
