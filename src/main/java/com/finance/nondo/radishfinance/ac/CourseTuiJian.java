/*
 * Shows a paged list of courses (request type 0) in a RecyclerView wrapped by a
 * SmartRefreshLayout. The first page is fetched from didLoad and again on each pull-to-refresh;
 * success builds a new CourseTJAdapter and only then turns load-more on. Load-more raises the
 * shared page counter and posts the same request through loadNextPage and loadMore, handing
 * results to the existing adapter. A failed next page steps the counter back. Every response is
 * handled inside runOnUiThread, so the views are only touched on the main thread.
 */
package com.finance.nondo.radishfinance.ac;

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
import com.finance.nondo.radishfinance.adp.CourseTJAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.CourseBean;
import com.finance.nondo.radishfinance.bean.CourseResponseBean;
import com.finance.nondo.radishfinance.bean.PostCourseDataBean;
import com.finance.nondo.radishfinance.bean.PostCourseListBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CourseTuiJian extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.course_tuijian_recyclerview)
    RecyclerView courseTuijianRecyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent with every request. Load-more raises it, refresh resets it to 1,
     * and a failed next page lowers it: after the first load it is 1, load-more makes it 2, and if
     * that fails it returns to 1 so the next try asks for page 2 again.
     */
    private int page = 1;
    /**
     * Number of courses requested per page, the same for first and later pages.
     */
    private int pagesize = 10;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name opened here is closed by onPageEnd in onPause.
        MobclickAgent.onPageStart("A_CourseTuiJian");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_CourseTuiJian");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.course_tuijian;
    }

    /**
     * Null until the first successful first-page response creates it; loadMore relies on that
     * having happened.
     */
    CourseTJAdapter adapter;

    /**
     * Requests whatever page the counter holds, which is 1 on a fresh screen.
     */
    @Override
    public void didLoad() {
        loadFirstPage();
    }

    /**
     * Does not reset page itself, so callers that want the first page must set page to 1 first, as
     * the refresh listener does.
     */
    private void loadFirstPage() {
        PostCourseListBean ben = new PostCourseListBean();
        PostCourseDataBean dataBean = new PostCourseDataBean();
        dataBean.setType(0);
        ben.setSize(pagesize);
        ben.setPage(page);
        ben.setData(dataBean);
        didLoad(ben);
    }

    /**
     * Same request body as loadFirstPage, but routed to loadMore so the results go into the existing
     * adapter.
     */
    private void loadNextPage() {
        PostCourseListBean ben = new PostCourseListBean();
        PostCourseDataBean dataBean = new PostCourseDataBean();
        dataBean.setType(0);
        ben.setSize(pagesize);
        ben.setPage(page);
        ben.setData(dataBean);
        loadMore(ben);
    }

    /**
     * Posts to the same course list endpoint as didLoad(bean), with the session token from the
     * application.
     */
    private void loadMore(PostCourseListBean bean) {
        getHttpRequest().postHttps("https://backend.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                CourseTuiJian.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The load-more footer is stopped before the result code is checked, so it
                        // ends on success and on error codes alike.
                        refreshLayout.finishLoadmore();
                        // Only code 20000 counts as success; any other code is treated like a
                        // failure and rolls the page back.
                        if (result.getCode()==20000){
                            // The response data holds an object whose content is itself a JSON
                            // array string, so it is parsed twice: first into CourseResponseBean,
                            // then into a list of CourseBean.
                            CourseResponseBean courseResponseBean=JSON.parseObject(result.getData(),CourseResponseBean.class);
                            List<CourseBean>courseBeanList= JSONArray.parseArray(courseResponseBean.getContent(),CourseBean.class);
                            // Load-more is on only once a first load has created the adapter.
                            adapter.updta(courseBeanList);
                        }else {
                            page=page-1;
                            showToast(CourseTuiJian.this,result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                CourseTuiJian.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                        // Network failures roll the page back the same way as error codes, so a
                        // retry asks for the same page.
                        page=page-1;
                        showToast(CourseTuiJian.this,error);
                    }
                });
            }
        }, getMyApp().getToken());
    }

    /**
     * Separate from the no-argument lifecycle didLoad. Each success replaces the adapter, so a
     * refresh discards every page loaded before it.
     */
    private void didLoad(PostCourseListBean bean) {
        getHttpRequest().postHttps("https://backend.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                CourseTuiJian.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Logs the raw response data before the code is checked.
                        Log.e("findFrag", result.getData());
                        if (result.getCode()==20000){
                            CourseResponseBean courseResponseBean=JSON.parseObject(result.getData(),CourseResponseBean.class);
                            List<CourseBean>courseBeanList= JSONArray.parseArray(courseResponseBean.getContent(),CourseBean.class);
                                    // Tapping an item opens CourseDetalisAc, passing the course id
                                    // under the "course_id" extra.
                                    adapter = new CourseTJAdapter(courseBeanList, new CourseTJAdapter.onItemsClick() {
                                        @Override
                                        public void onItemsClick(int courseId) {
                                            Intent intent=new Intent(CourseTuiJian.this,CourseDetalisAc.class);
                                            intent.putExtra("course_id",courseId);
                                            startActivity(intent);
                                        }
                                    });
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourseTuiJian.this);
                                    courseTuijianRecyclerview.setLayoutManager(linearLayoutManager);
                                    courseTuijianRecyclerview.setAdapter(adapter);
                                    // Load-more is switched on only here, after the adapter it
                                    // feeds exists.
                                    refreshLayout.setEnableLoadmore(true);
                        }else {
                            showToast(CourseTuiJian.this,result.getMessage());
                        }
                        // The refresh header is finished after both success and error codes.
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                CourseTuiJian.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed first load leaves page unchanged and load-more in whatever
                        // state it was.
                        refreshLayout.finishRefresh();
                        showToast(CourseTuiJian.this,error);
                    }
                });

            }
        }, getMyApp().getToken());
    }

    /**
     * Sets the title, hides the right button, makes the back button close the screen, and installs
     * the refresh and load-more listeners.
     */
    @Override
    public void initView() {
        titleName.setText("全部课程");
        rightBtn.setVisibility(View.GONE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset first so loadFirstPage, which sends the current value, asks for page 1.
                page=1;
                loadFirstPage();
            }
        });

        // Load-more stays off until a first load has built the list it adds to.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request is sent, and stepped back if it fails.
                page=page+1;
                loadNextPage();
            }
        });

    }
}
