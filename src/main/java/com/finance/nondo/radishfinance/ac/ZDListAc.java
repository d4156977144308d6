/*
 * Shows a paged list of stocks ranked by rise or fall, fetched from one list endpoint with a sort
 * type and a start position. initView reads the sort type from the intent and calls load for the
 * first page. Pull-to-refresh calls load again, which rebuilds the adapter. Load-more advances
 * startPos and calls loadMore, which appends to the existing adapter. Both requests post their
 * results back to the UI thread and close the matching refresh or load-more indicator. Tapping a
 * row opens SharesAc for that stock.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.ZDLAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.PostUDBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.ZDLBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Activity whose views are bound by ZDListAc$$ViewBinder, using the layout returned by getLayout.
 */
public class ZDListAc extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.zixuan_layout_name)
    LinearLayout zixuanLayoutName;
    @Bind(R.id.zixuan_layout_price)
    LinearLayout zixuanLayoutPrice;
    @Bind(R.id.upordown_img)
    ImageView upordownImg;
    @Bind(R.id.zixuan_layout_sort)
    LinearLayout zixuanLayoutSort;
    @Bind(R.id.zd_recyclerview)
    RecyclerView zdRecyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set from the "ud" intent extra in initView, defaulting to 0, and sent in every request, so
     * refresh and load-more keep the same ordering.
     */
    private int sortType = 0;
    /**
     * The start position sent to the server: 0 on first load, 1 after a refresh, then plus 20 per
     * load-more, e.g. 1, 21, 41.
     */
    private int startPos = 0;
    /**
     * Created only by load on a non-empty first page; loadMore calls addMore on it, so load-more
     * waits for it.
     */
    ZDLAdapter adaper;

    /**
     * The "A_ZD" page start here is paired with the page end in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart("A_ZD");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd("A_ZD");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.zd_layout;
    }

    /**
     * Sends the same body as load, but on success appends the parsed rows to the current adapter
     * instead of replacing it; page is the startPos already advanced by onLoadmore.
     */
    private void loadMore(int page) {
        PostUDBean postUDBean = new PostUDBean();
        postUDBean.setSortType(sortType);
        postUDBean.setStartPos(page);
        getHttpRequest().postHttps("https://www.stock-app.example/api/stock/market/list/updown", JSON.toJSONString(postUDBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 20000 is handled as success; any other code shows the server's
                        // message as a toast.
                        if (result.getCode() == 20000) {
                            // The data is compared as a raw string, so only the exact text "[]"
                            // counts as an empty page and shows the no-more toast.
                            if (!result.getData().equals("[]")) {
                                List<ZDLBean> zxContentBeanList = JSONArray.parseArray(result.getData(), ZDLBean.class);
                                adaper.addMore(zxContentBeanList);
                            } else {
                                showToast(ZDListAc.this, "没有更多了！");
                            }
                        } else {
                            showToast(ZDListAc.this, result.getMessage());
                        }
                    }
                });
                // Closes the load-more indicator for every server reply, whatever the code or
                // data.
                refreshLayout.finishLoadmore();
            }

            // A failed request finishes the load-more indicator and steps the position back.
            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the +20 from onLoadmore, so the next attempt asks for the same
                        // position again, e.g. 21 goes back to 1.
                        startPos = startPos - 20;
                        refreshLayout.finishLoadmore();
                    }
                });
            }
        }, getMyApp().getToken());
    }

    /**
     * Fetches the first page, used both at start and on refresh; a non-empty result replaces the
     * adapter and sets up the list.
     */
    private void load(int page) {
        PostUDBean postUDBean = new PostUDBean();
        postUDBean.setSortType(sortType);
        postUDBean.setStartPos(page);
        getHttpRequest().postHttps("https://www.stock-app.example/api/stock/market/list/updown", JSON.toJSONString(postUDBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            if (!result.getData().equals("[]")) {
                                List<ZDLBean> zxContentBeanList = JSONArray.parseArray(result.getData(), ZDLBean.class);
                                // A new adapter is built on each successful load, so rows added by
                                // earlier load-mores are dropped after a refresh.
                                adaper = new ZDLAdapter(new ZDLAdapter.onClick() {
                                    @Override
                                    public void onItems(String name, String code) {
                                        Intent intent = new Intent();
                                        intent.setClass(ZDListAc.this, SharesAc.class);
                                        // The title extra joins name and code with a slash, e.g.
                                        // name "X" and code "1" give "X/1".
                                        intent.putExtra("title", name + "/" + code);
                                        intent.putExtra("name", name);
                                        intent.putExtra("code", code);
                                        startActivity(intent);
                                    }
                                }, zxContentBeanList, ZDListAc.this);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZDListAc.this);
                                zdRecyclerview.setLayoutManager(linearLayoutManager);
                                zdRecyclerview.addItemDecoration(new ItemDecorations(ZDListAc.this));
                                zdRecyclerview.setAdapter(adaper);
                            } else {
                                // An empty first page leaves adaper unchanged, which is still null
                                // on the first load, so load-more only closes its indicator.
                                showToast(ZDListAc.this, "没有更多了！");
                            }
                        } else {
                            showToast(ZDListAc.this, result.getMessage());
                        }
                    }
                });
                // Stops the refresh indicator whatever the result code; onFailure stops it too.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String error) {
                refreshLayout.finishRefresh();
            }
        }, getMyApp().getToken());
    }

    /**
     * Reads the title and "ud" extras before the first request so the sort type is set, hides the
     * right button and arrow image, then loads from startPos 0 and registers the back, refresh and
     * load-more listeners.
     */
    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        sortType = getIntent().getIntExtra("ud", 0);
        titleName.setText(title);
        rightBtn.setVisibility(View.GONE);
        upordownImg.setVisibility(View.GONE);
        load(startPos);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                startPos = 1;
                // Refresh resets the position before loading, so a later load-more continues from
                // 21.
                load(startPos);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                if (adaper == null) {
                    // With no adapter there is nothing to append to, so the indicator is closed
                    // and startPos is left unchanged.
                    refreshLayout.finishLoadmore();
                } else {
                    // Advances by one page of 20 before the request; onFailure steps it back.
                    startPos = startPos + 20;
                    loadMore(startPos);
                }
            }
        });
    }

    /**
     * Left empty; the first request is started from initView.
     */
    @Override
    public void didLoad() {

    }
}
