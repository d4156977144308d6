/*
 * Shows a paged list of analysis items for one search type, named by the "searchTypeId" and
 * "title" intent extras. initView sets up the dialog, title and listeners and builds the first
 * request body, and didLoad posts that body with the stored token. Pull-to-refresh resets page to
 * 1 and runs didLoad again; load-more increments page and calls loadMore. didLoad replaces the
 * adapter on every reply that has items, while loadMore hands its items to the existing adapter's
 * updat, or falls back to didLoad when there is no adapter yet. page, postBean, listBean and
 * listContentBeen are shared by both paths and their callbacks.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.FinanceRoundBaseAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.MoreDataBean;
import com.finance.nondo.radishfinance.bean.MoreListPostBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListContentBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：更多详情里面列表
 */

public class MoreListAc extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.more_recyclerview)
    RecyclerView moreRecyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page number counts from 1. It is read only when getBean builds a body, so changing it
     * without calling getBean does not change the next request.
     */
    private int page = 1;
    private MoreListPostBean postBean;
    private int pagesize = 10;
    /**
     * Stays null until a didLoad reply contains a non-empty list. loadMore checks it to decide
     * between appending and reloading.
     */
    FinanceRoundBaseAdapter adap;

    @Override
    public int getLayout() {
        return R.layout.more_list_ac;
    }

    private ProgressDialog dialog;
    String searchTypeId;

    @Override
    public void initView() {
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);//设置progressDialog，使触摸也无法取消
        dialog.setMessage("加载中...");//设置信息
        // The dialog is only prepared here. didLoad and loadMore show it when a request starts,
        // and their callbacks dismiss it.
        dialog.dismiss();
        String title = getIntent().getStringExtra("title");
        // Kept in a field because every request body, for the first page or a later one, is
        // rebuilt from it.
        searchTypeId = getIntent().getStringExtra("searchTypeId");
        titleName.setText(title);
        rightBtn.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets page before getBean, so a refresh always asks for page 1. For example,
                // after two load-mores page is 3, and a refresh posts page 1.
                page = 1;
                postBean = getBean(searchTypeId);
                didLoad();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before loadMore rebuilds the body, so starting from 1 the first
                // load-more asks for page 2. A failed or empty reply leaves page at the new value.
                page++;
                loadMore();
            }
        });
        leftBtn.setOnClickListener(onClickListener);
        // No request is sent here; didLoad posts this body.
        postBean = getBean(searchTypeId);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
            }
        }
    };

    /**
     * Copies the current page and pagesize into a new request body, with the search type nested in
     * a MoreDataBean. For example, page 2 gives page=2 and size=10.
     */
    private MoreListPostBean getBean(String searchId) {
        MoreListPostBean bean = new MoreListPostBean();
        bean.setPage(page);
        bean.setSize(pagesize);
        MoreDataBean dataBean = new MoreDataBean();
        dataBean.setSearchTypeId(searchId);
        bean.setData(dataBean);
        return bean;
    }

    /**
     * Holds the last parsed reply and its items. Each reply on either path overwrites them.
     */
    ResponseAnalyListBean listBean;
    List<ResponseAnalyListContentBean> listContentBeen = new ArrayList<>();

    @Override
    public void didLoad() {
        dialog.show();
        getHttpRequest().postHttps("https://www.finance-app.example/api/app/analysis/list",
                JSON.toJSONString(postBean), new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        // The callback does not run on the UI thread, so every view change is
                        // posted through runOnUiThread. The dialog dismissal is posted first so it
                        // closes whatever code comes back.
                        MoreListAc.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                        if (result.getCode() == 20000) {
                            listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                            // The content arrives as a JSON string and is compared with the
                            // literal "[]". Only that exact text counts as an empty page.
                            if (!listBean.getContent().equals("[]")) {
                                listContentBeen = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Builds a new adapter from this page's items and replaces
                                        // any earlier list. Tapping an item opens
                                        // InfomationDetailsAc with its id and title as extras.
                                        adap = new FinanceRoundBaseAdapter(listContentBeen, new FinanceRoundBaseAdapter.onItems() {
                                            @Override
                                            public void onItems(int id,String title) {
                                                Intent intent = new Intent(MoreListAc.this, InfomationDetailsAc.class);
                                                intent.putExtra("id", id);
                                                intent.putExtra("title",title);
                                                startActivity(intent);
                                            }
                                        }, 1);
                                        moreRecyclerview.removeItemDecoration(new ItemDecorations(MoreListAc.this));
                                        moreRecyclerview.setAdapter(adap);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MoreListAc.this);
                                        // A new layout manager is attached after the adapter on
                                        // every successful load.
                                        moreRecyclerview.setLayoutManager(linearLayoutManager);
                                    }
                                });
                            } else {
                                MoreListAc.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On an empty page the row views are removed; any adapter
                                        // already set stays attached.
                                        moreRecyclerview.removeAllViews();
                                    }
                                });

                            }
                        } else if (result.getCode() == 40001) {
                            // Code 40001 opens LoginAc. Here startActivity is called straight from
                            // the callback rather than through runOnUiThread.
                            Intent login = new Intent(MoreListAc.this, LoginAc.class);
                            startActivity(login);
                        } else {
                            MoreListAc.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any other code shows the server's message as a toast.
                                    showToast(MoreListAc.this, result.getMessage());
                                }
                            });
                        }
                        // Called from the callback thread on every server reply; onFailure
                        // stops the refresh indicator too.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(String error) {
                        MoreListAc.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                refreshLayout.finishRefresh();
                            }
                        });
                    }
                }, getMyApp().getToken());
    }

    /**
     * 刷新加载更多
     */
    private void loadMore() {
        dialog.show();
        // Rebuilds the body here so it carries the page number the load-more listener has just
        // incremented.
        postBean = getBean(searchTypeId);
        getHttpRequest().postHttps("https://www.finance-app.example/api/app/analysis/list",
                JSON.toJSONString(postBean), new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean result) {
                        MoreListAc.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                        if (result.getCode() == 20000) {
                            listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                            if (!listBean.getContent().equals("[]")) {
                                // The parsed list holds only this page's items, and only these are
                                // passed to updat.
                                listContentBeen = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);
                                MoreListAc.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With no list yet (its first page failed or was empty),
                                        // the first page is loaded instead.
                                        if (adap == null) {
                                            // Without an adapter, page is reset to 1 and the first
                                            // page is requested through didLoad. In that case the
                                            // items just parsed are not shown.
                                            page = 1;
                                            postBean = getBean(searchTypeId);
                                            didLoad();
                                        } else {
                                            adap.updat(listContentBeen);
                                        }
                                    }
                                });
                            } else {
                                MoreListAc.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty page only shows a toast; the list and page
                                        // number stay as they are.
                                        showToast(MoreListAc.this, "没更多了数据哦！");
                                    }
                                });
                            }
                        } else {
                            MoreListAc.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(MoreListAc.this, result.getMessage());
                                }
                            });
                        }
                        // Ends the load-more animation for any server reply; onFailure ends it
                        // too.
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                refreshLayout.finishLoadmore();
                            }
                        });
                        // The error is logged after the dialog dismissal and the end of the
                        // load-more are posted to the UI thread.
                        Log.e("error :", error);
                    }
                }, getMyApp().getToken());
    }

}
