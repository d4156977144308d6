/*
 * Shows the user's message list as a paged list with pull-to-refresh. A pull-down refresh goes
 * through didLoad, which asks the server for page 1 and builds a new adapter. A pull-up load-more
 * goes through loadmore, which asks for the next page and passes the rows to that same adapter.
 * Both requests share the page counter and the adapter field, and load-more falls back to didLoad
 * while no adapter exists. Server callbacks are moved onto the UI thread before any view is
 * touched.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.NewAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.NewsBean;
import com.finance.nondo.radishfinance.bean.NewsMessageBean;
import com.finance.nondo.radishfinance.bean.NewsResponseBean;
import com.finance.nondo.radishfinance.bean.PostNewsBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 *  我的消息
 */

public class MyNewsAc extends BaseActivity {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.news_recyclerview)
    RecyclerView newsRecyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Null until a first page arrives with data. loadmore depends on it being set, which is why
     * the load-more listener checks it before calling loadmore.
     */
    NewAdapter adapter;
    /**
     * The 1-based page number sent with each request. A refresh resets it to 1, each load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Rows asked for per page, the same for both kinds of request.
     */
    private static final int pagesize = 10;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_news"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_news");
        MobclickAgent.onPause(this);
    }


    @Override
    public int getLayout() {
        return R.layout.my_news;
    }

    @Override
    public void initView() {
        titleName.setText("消息");
        rightBtn.setVisibility(View.GONE);
        leftBtn.setOnClickListener(onClickListener);
        // A refresh always starts again at page 1 and rebuilds the list through didLoad.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                didLoad();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no list yet (the first load failed or was empty) the first page is loaded.
                if (adapter == null) {
                    refreshlayout.finishLoadmore();
                    page = 1;
                    didLoad();
                    return;
                }
                // The counter is raised before the request so that loadmore sends the next page.
                // For example, the first pull-up changes it from 1 to 2.
                page++;
                loadmore();
            }
        });

    }

    /**
     * Click handler that reacts only to the back button, which closes the screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
            }
        }
    };
    /**
     * Requests the current page with pagesize rows, using the stored token. On success it hands
     * the parsed rows to the adapter that didLoad built.
     */
    private void loadmore() {
        PostNewsBean newsBean = new PostNewsBean();
        newsBean.setPage(page);
        newsBean.setSize(pagesize);
        getHttpRequest().postHttps("https://www.finance-app.example/api/app/message/list", JSON.toJSONString(newsBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                MyNewsAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ending the load-more indicator before checking the code stops the
                        // spinner whatever the response is.
                        refreshLayout.finishLoadmore();
                        if (result.getCode() == 20000) {
                            // A data payload equal to "[]" means there are no messages. Any other
                            // payload is parsed as an object whose content is then parsed as a
                            // JSON array of NewsBean.
                            if (!result.getData().equals("[]")) {
                                NewsResponseBean responseBean = JSON.parseObject(result.getData(), NewsResponseBean.class);
                                List<NewsBean> contentBeanList = JSONArray.parseArray(responseBean.getContent(), NewsBean.class);
                                adapter.updata(contentBeanList);
                            } else {
                                showToast(MyNewsAc.this, "没有数据哦！");
                            }
                        }else if (result.getCode()==40001){
                            Intent intent=new Intent(MyNewsAc.this,LoginAc.class);
                            startActivity(intent);
                        }  else {
                            showToast(MyNewsAc.this, result.getMessage());
                        }

                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                MyNewsAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page was not loaded, so the counter steps back to the last one shown.
                        refreshLayout.finishLoadmore();
                        // For example, if the request for page 3 fails, the counter returns to 2,
                        // so the next pull-up asks for page 3 again.
                        page--;
                        showToast(MyNewsAc.this, error);
                    }
                });
            }
        }, getMyApp().getToken());
    }

    @Override
    public void didLoad() {
        PostNewsBean newsBean = new PostNewsBean();
        newsBean.setPage(page);
        newsBean.setSize(pagesize);

        getHttpRequest().postHttps("https://www.finance-app.example/api/app/message/list", JSON.toJSONString(newsBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                MyNewsAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator is ended on every outcome so that it never keeps
                        // spinning.
                        refreshLayout.finishRefresh();
                        if (result.getCode() == 20000) {
                            if (!result.getData().equals("[]")) {
                                NewsResponseBean responseBean = JSON.parseObject(result.getData(), NewsResponseBean.class);
                                List<NewsBean> contentBeanList = JSONArray.parseArray(responseBean.getContent(), NewsBean.class);
                                // A new adapter is created on each success, so earlier pages are
                                // dropped and later load-more calls feed this adapter.
                                adapter = new NewAdapter(contentBeanList, new NewAdapter.onClick() {
                                    @Override
                                    public void onItemsClick(NewsMessageBean bean) {
                                        Intent intent = new Intent(MyNewsAc.this, NewsInfoAc.class);
                                        Bundle mBundle = new Bundle();
                                        // The tapped message is passed to NewsInfoAc as a
                                        // Serializable extra under the key "bean".
                                        mBundle.putSerializable("bean", bean);
                                        intent.putExtras(mBundle);
                                        startActivity(intent);
                                    }
                                });
                                // The layout manager, the divider and the adapter are set only
                                // once data arrives. Until then the list has no adapter.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyNewsAc.this);
                                newsRecyclerview.setLayoutManager(linearLayoutManager);
                                // Divider间隔
                                newsRecyclerview.addItemDecoration(new ItemDecorations(getApplicationContext()));
                                newsRecyclerview.setAdapter(adapter);
                            } else {
                                showToast(MyNewsAc.this, "没有数据哦！");
                            }
                        } else {
                            showToast(MyNewsAc.this, result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                MyNewsAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        showToast(MyNewsAc.this, error);
                    }
                });
            }
        }, getMyApp().getToken());
    }
}
