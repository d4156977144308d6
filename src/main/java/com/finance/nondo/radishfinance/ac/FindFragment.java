/*
 * Shows a two-tab discovery page: one tab lists courses as a three-column grid of recommended
 * courses plus a horizontal "guess you like" strip, and the other lists finance news. onCreateView
 * inflates and binds the layout once, and initView then prepares the network helper and token
 * holder, wires the tab clicks and starts the course load. Each load builds a request bean and
 * posts it as JSON to the course list endpoint with the app token. On a 20000 reply it parses the
 * page content into CourseBean items and installs a fresh adapter; other codes and failures show a
 * toast. The guess strip is requested only after the grid request succeeds.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.finance.nondo.radishfinance.adp.CourseAdapter;
import com.finance.nondo.radishfinance.adp.FinanceInfomationAdapter;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.CourseBean;
import com.finance.nondo.radishfinance.bean.CourseResponseBean;
import com.finance.nondo.radishfinance.bean.PostCorseNListBean;
import com.finance.nondo.radishfinance.bean.PostCourseDataBean;
import com.finance.nondo.radishfinance.bean.PostCourseDataNRecom;
import com.finance.nondo.radishfinance.bean.PostCourseListBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

public class FindFragment extends Fragment {
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.find_new)
    TextView findNew;
    @Bind(R.id.buied)
    TextView buied;
    @Bind(R.id.find_coures_layout)
    LinearLayout find_coures_layout;
    @Bind(R.id.find_zixun_layout)
    LinearLayout find_zixun_layout;
    @Bind(R.id.today_buy)
    RecyclerView today_buy;
    @Bind(R.id.finance_guess_layout)
    RelativeLayout finance_guess_layout;
    @Bind(R.id.guess_u_like)
    RecyclerView guess_u_like;
    // 财管资讯
    @Bind(R.id.finance_knowledge)
    RecyclerView finance_knowledge;
    @Bind(R.id.rili_text)
    TextView rili_text;
    @Bind(R.id.today_buy_layout)
    RelativeLayout today_buy_layout;

    /**
     * Root view kept across view re-creation, so the layout is inflated and initView runs only
     * once per fragment instance; showToast also takes its context from it.
     */
    private View view;
    /**
     * Both are set in initView and read by all three request methods; a request started before
     * initView would dereference null.
     */
    private HttpRequest httpRequest;
    private MyApp myApp;


    /**
     * Uses the same page name as onPause, so the start and end calls refer to one page.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_FindFragment");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_FindFragment");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the layout is inflated without attaching (false), because the fragment
        // manager adds the returned view to the container itself.
        if (view == null) {
            view = inflater.inflate(R.layout.finance_course, container, false);
            ButterKnife.bind(this, view);
            initView();
        } else {
            // 缓存的 rootView需要判断是否已经被添加了 parent，如果有就需要移除
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            // Rebinding reassigns the bound fields from the cached view. initView is not repeated,
            // so the listeners and the news-list decoration are not added a second time.
            ButterKnife.bind(this, view);
        }
        return view;
    }

    public void initView() {
        httpRequest = HttpRequest.getInstance();//网络请求,单例模式
        myApp = (MyApp) getActivity().getApplication();// token
        //  课程 ac控件的点击事件  发现/资讯
        findNew.setOnClickListener(onClickListener);
        buied.setOnClickListener(onClickListener);
        // One decoration for the news list, which each news load refills.
        finance_knowledge.addItemDecoration(new ItemDecorations(getActivity()));
        // Only the course tab is loaded at start; the news tab waits for its first click.
        didLoadCuroseUi();//加载课程 处的ui  今日购买 猜你喜欢
    }

    private void didLoadFinanceUi() {
        // 先获取日历时间  然后做处理
        Calendar c = Calendar.getInstance();//日历 对象
        // Calendar.MONTH is zero-based, hence the +1. MONTH 2 with day 5 gives the label "3-5",
        // and neither part is zero-padded.
        int mMonth = c.get(Calendar.MONTH) + 1;//获取月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取日
        //设置当前时间 到 textView
        rili_text.setText(mMonth+"-"+mDay);
        // News request: first page of 10 items with type 1 and recommend 1, sent to the same
        // endpoint as the course lists, which use type 0.
        PostCourseListBean tBen = new PostCourseListBean();
        PostCourseDataBean tData = new PostCourseDataBean();
        tData.setType(1);
        tData.setRecommend(1);
        tBen.setSize(10);
        tBen.setPage(1);
        tBen.setData(tData);
        didLoadInformation(tBen);
    }

    // 获取 财管资讯列表
    private void didLoadInformation(PostCourseListBean bean) {
        // The callback may arrive off the main thread, so every UI change is posted through
        // runOnUiThread; a fragment detached by then (getActivity() null) drops the reply.
        httpRequest.postHttps("https://www.finance-app.example/api/app/course/list", JSON.toJSONString(bean),new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 20000 is the only code treated as success; any other code shows the
                        // server message and leaves the current list as it was.
                        if (result.getCode() == 20000) { // 获取成功  执行这里的逻辑
                            // The reply's data is a page object whose content holds the item array
                            // as JSON text, hence the second parse into CourseBean items.
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(), CourseResponseBean.class);
                            // 返回Page数据中包含的 content 数据(集合)
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(), CourseBean.class);
                            // 创建适配器
                            FinanceInfomationAdapter adapter = new FinanceInfomationAdapter(courseBeanList, new FinanceInfomationAdapter.onItemsClick() {
                                @Override
                                public void onItemsClick(int courserId,String title) {
                                    // Tapping a news item opens InfomationDetailsAc with the
                                    // item's id and title under the extras "id" and "title".
                                    Intent intent = new Intent(getActivity(),InfomationDetailsAc.class);
                                    intent.putExtra("id",courserId);
                                    intent.putExtra("title",title);
                                    startActivity(intent);
                                }
                            });
                            // 控件设置为 LinearLayout 界面的样式(一行一个，类似于ListView)
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            // A new layout manager and adapter are set on each success, so every
                            // news-tab click replaces the list rather than appending to it.
                            finance_knowledge.setLayoutManager(linearLayoutManager);
                            // 给控件设置适配器
                            finance_knowledge.setAdapter(adapter);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error);
                    }
                });
            }
        }, myApp.getToken());

    }

    //  加载课程页
    private void didLoadCuroseUi() {
        // Entry point for the course tab, used both at start and on each course-tab click. It
        // starts only the grid load, which chains into the guess strip.
        loadTady();

    }
// 封装 请求数据
    private void loadTady() {
        PostCourseListBean ben = new PostCourseListBean();
        PostCourseDataBean dataBean = new PostCourseDataBean();
        dataBean.setType(0);
        dataBean.setRecommend(1);
        // Six items fill exactly two rows of the three-column grid set up in didLoad (6 / 3 = 2),
        // when the server returns a full page.
        ben.setSize(6);
        ben.setPage(1);
        ben.setData(dataBean);
        didLoad(ben);
    }

    private void loadGus() {
        // Uses the bean variant that carries no recommend value, unlike the grid request: only
        // type 0, 10 items, page 1.
        PostCorseNListBean tBen = new PostCorseNListBean();
        PostCourseDataNRecom tData = new PostCourseDataNRecom();
        tData.setType(0);
        tBen.setSize(10);
        tBen.setPage(1);
        tBen.setData(tData);
        LoadMoreULike(tBen);
    }



    private void didLoad(PostCourseListBean bean) {
        httpRequest.postHttps("https://www.finance-app.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw data is logged before the code is checked, so error replies are
                        // logged too.
                        Log.e("findFrag",result.getData());
                        if (result.getCode() == 20000) { // 获取成功  执行这里的逻辑
                            // json--->class 返回Page 数据
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(), CourseResponseBean.class);
                            // 返回Page数据中包含的 content 数据(集合)
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(), CourseBean.class);
                            // 创建适配器
                            CourseAdapter adapter = new CourseAdapter(courseBeanList, new CourseAdapter.onItemsClick() {
                                @Override
                                public void onItemsClick(int courseId) {
                                    // Grid and strip taps both open CourseDetalisAc with the
                                    // course id under the extra "course_id".
                                    Intent intent = new Intent(getActivity(), CourseDetalisAc.class);
                                    intent.putExtra("course_id", courseId);
                                    startActivity(intent);
                                }
                            });
                            // 控件设置为 Grid样式 每行放三个
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                            // Grid
                            today_buy.setLayoutManager(gridLayoutManager);
                            // 给控件设置适配器
                            today_buy.setAdapter(adapter);
                            // Started only here, after the grid is filled, so the two requests run
                            // one after the other. A failed or non-20000 grid reply leaves the
                            // guess strip unloaded.
                            loadGus();
                        } else {
                            // 显示报错的提示
                            showToast(result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示报错的提示
                        showToast(error);
                    }
                });
            }
        }, myApp.getToken());

    }
// 猜你喜欢
    private void LoadMoreULike(PostCorseNListBean bean) {
        httpRequest.postHttps("https://www.finance-app.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("caini findFrag",result.getData());
                        if (result.getCode() == 20000) { // 获取成功  执行这里的逻辑
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(), CourseResponseBean.class);
                            // 返回Page数据中包含的 content 数据(集合)
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(), CourseBean.class);
                            // 创建适配器
                            CourseAdapter adapter = new CourseAdapter(courseBeanList, new CourseAdapter.onItemsClick() {
                                @Override
                                public void onItemsClick(int courseId) {
                                    Intent intent = new Intent(getActivity(), CourseDetalisAc.class);
                                    intent.putExtra("course_id", courseId);
                                    startActivity(intent);
                                }
                            });
                            // 控件设置为 横向列表样式
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            // Horizontal orientation makes the strip a side-scrolling row, while
                            // the grid and the news list stay vertical.
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            guess_u_like.setLayoutManager(linearLayoutManager);
                            // 给控件设置适配器
                            guess_u_like.setAdapter(adapter);
                        } else {
                            // 显示报错的提示
                            showToast(result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示报错的提示
                        showToast(error);
                    }
                });
            }
        }, myApp.getToken());

    }


    // 页面的头部的 点击事件  切换课程 与 财管资讯
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids other than the two tabs fall through with no effect.
            switch (v.getId()) {
                case R.id.find_new:
                    // The selected tab's text uses R.color.glod and the other tab's text uses
                    // black. The matching layout becomes VISIBLE and the other becomes GONE, so
                    // the hidden one takes no space.
                    findNew.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    buied.setTextColor(getActivity().getResources().getColor(R.color.black));
                    find_coures_layout.setVisibility(View.VISIBLE);
                    find_zixun_layout.setVisibility(View.GONE);
                    // Every click on this tab reloads from the network, even when the tab is
                    // already selected.
                    didLoadCuroseUi();
                    break;
                case R.id.buied:
                    findNew.setTextColor(getActivity().getResources().getColor(R.color.black));
                    buied.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    find_coures_layout.setVisibility(View.GONE);
                    find_zixun_layout.setVisibility(View.VISIBLE);
                    // Loads news on each click, which also refreshes the date label.
                    didLoadFinanceUi();
                    break;
            }


        }
    };
    public void showToast(String msg) {
        // Takes its context from the cached root view rather than getActivity(), so it works only
        // after onCreateView has inflated that view.
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
