/*
 * Shows the course screen. It has two top tabs, new courses and bought courses, and the
 * new-courses tab has two sub-tabs, courses and news. Its inflated root view is cached and reused
 * across onCreateView calls, so initView and its listeners run only on first inflation or when the
 * new-courses head tab is tapped. The course tab loads in a chain: didLoadCuroseUi shows the
 * dialog, loadTady requests today's items, and on success loadGus requests guess-you-like, whose
 * reply dismisses the dialog. The news tab pages through results with the shared page field and
 * load-more. Every request posts JSON with the app token, returns to the UI thread, drops the
 * reply if the fragment is detached, and treats code 20000 as success and 40001 as a prompt to log
 * in.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.finance.nondo.radishfinance.bean.PostBuyBean;
import com.finance.nondo.radishfinance.bean.PostBuyDataBean;
import com.finance.nondo.radishfinance.bean.PostCorseNListBean;
import com.finance.nondo.radishfinance.bean.PostCourseDataBean;
import com.finance.nondo.radishfinance.bean.PostCourseDataNRecom;
import com.finance.nondo.radishfinance.bean.PostCourseListBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

/**
 * @description 课程界面
 */
public class SeekKowledgeFragment extends Fragment {
    /**
     * The root view is kept across onCreateView calls so a recreated fragment view reuses the same
     * widgets and the data already loaded into them.
     */
    private View view;
    private HttpRequest httpRequest;
    /**
     * Set in initView from the hosting activity's Application; each request reads the login token
     * from it.
     */
    private MyApp myApp;
    @Bind(R.id.left_btn_head)
    ImageView leftBtnHead;
    @Bind(R.id.find_new_head)
    TextView findNewHead;
    @Bind(R.id.buied_head)
    TextView buiedHead;
    @Bind(R.id.right_btn_head)
    TextView rightBtnHead;
    @Bind(R.id.course_layout)
    LinearLayout course_layout;
    @Bind(R.id.buied_layout)
    LinearLayout buied_layout;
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
    @Bind(R.id.finance_knowledge)
    RecyclerView finance_knowledge;
    @Bind(R.id.rili_text)
    TextView rili_text;
    @Bind(R.id.today_buy_layout)
    RelativeLayout today_buy_layout;
    @Bind(R.id.see_more)
    TextView see_more;
    @Bind(R.id.buied_recyclerview)
    RecyclerView buied_recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//上拉刷新控件
    private ProgressDialog dialog;//等待对话框
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SeekKowledgeFragment() {

    }

    /**
     * Page start and end are reported under the same name string in onResume and onPause, so the
     * two names must stay identical for the page time to pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_seekkowledge");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_seekkowledge");
        MobclickAgent.onPause(getContext());
    }

    /**
     * On a later call the cached view may still be attached to the container from the previous
     * view creation. A View can have only one parent, so it is removed from that parent before
     * being returned to be attached again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.seek_knowledge, container, false);
            ButterKnife.bind(this, view);
            initView();
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(view);
            }
            // Binding runs again on reuse so the @Bind fields point at the cached view's widgets.
            // initView is skipped, so its listeners and loaded lists carry over.
            ButterKnife.bind(this, view);
        }

        return view;
    }
    /**
     * Holds the news list's adapter between pages. Page 1 creates it, and later pages append to it
     * through updata.
     */
    FinanceInfomationAdapter adapter;//列表适配器
    /**
     * Sets up the dialog, the request helper and all click handlers, turns off load-more, and
     * starts the course-tab load. It runs again each time the new-courses head tab is tapped, so
     * each run builds a new dialog and reloads the lists.
     */
    public void initView(){
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // The dialog starts hidden; didLoadCuroseUi shows it, and the guess-you-like request (or a
        // failed course list) dismisses it.
        dialog.dismiss();
        httpRequest = HttpRequest.getInstance();
        // This cast needs the app's Application class to be MyApp, or it throws
        // ClassCastException.
        myApp = (MyApp) getActivity().getApplication();
        // One shared listener handles every tap and picks the action by view id. A registered view
        // whose id has no case in its switch does nothing when tapped.
        see_more.setOnClickListener(onClickListener);
        leftBtnHead.setOnClickListener(onClickListener);
        findNewHead.setOnClickListener(onClickListener);
        buiedHead.setOnClickListener(onClickListener);
        rightBtnHead.setOnClickListener(onClickListener);
        findNew.setOnClickListener(onClickListener);
        buied.setOnClickListener(onClickListener);
        //下拉刷新
        refreshLayout.setEnableLoadmore(false);//不许上拉加载
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh only ends the refresh animation after a 100 ms delay. It issues
                // no request.
                refreshLayout.finishRefresh(100);
            }
        });
        // Loading starts with the course sub-tab, which matches load-more being off above.
        didLoadCuroseUi();
    }
    //点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Inside this method the parameter view is the tapped widget, not the cached root view
            // field of the same name.
            switch (view.getId()){
                // Course sub-tab: the gold color marks the selected label, and the course section
                // is shown while news is hidden.
                case R.id.find_new://最新课程
                    findNew.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    buied.setTextColor(getActivity().getResources().getColor(R.color.black));
                    find_coures_layout.setVisibility(View.VISIBLE);
                    find_zixun_layout.setVisibility(View.GONE);

                    // The news tab's load-more listener stays registered, but turning load-more
                    // off keeps it from firing while the course tab is shown.
                    refreshLayout.setEnableLoadmore(false);//不许上拉加载
                    didLoadCuroseUi();
                    break;
                // The news tab turns on load-more. Each click sets a new listener, which replaces
                // the old one, and then loads from page 1.
                case R.id.buied://资讯
                    findNew.setTextColor(getActivity().getResources().getColor(R.color.black));
                    buied.setTextColor(getActivity().getResources().getColor(R.color.glod));
                    find_coures_layout.setVisibility(View.GONE);
                    find_zixun_layout.setVisibility(View.VISIBLE);

                    refreshLayout.setEnableLoadmore(true);//上拉加载
                    //监听刷新控件
                    refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                        @Override
                        public void onLoadmore(RefreshLayout refreshlayout) {
                            page += 1;
                            didLoadFinanceUi();
                        }
                    });
                    // The page counter is reset after the listener is set, so switching back to
                    // news always starts from page 1 and rebuilds the list there.
                    page = 1;
                    didLoadFinanceUi();
                    break;
                case R.id.left_btn_head://搜索课程
                    Intent searchIntent = new Intent(getActivity() ,SearchAc.class);
                    startActivity(searchIntent);
                    break;
                // New-courses head tab: this swaps the two head label colors and shows the course
                // area. It then reruns all of initView, not only the list loads.
                case R.id.find_new_head://最新课程
                    findNewHead.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_bai));
                    buiedHead.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_hui));
                    course_layout.setVisibility(View.VISIBLE);
                    buied_layout.setVisibility(View.GONE);
                    initView();
                    break;
                // Bought head tab: this calls the no-argument didLoad, which fetches bought
                // courses. The overload that takes a bean fetches today's items.
                case R.id.buied_head://已购课程
                    findNewHead.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_hui));
                    buiedHead.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_bai));
                    course_layout.setVisibility(View.GONE);
                    buied_layout.setVisibility(View.VISIBLE);
                    didLoad();
                    break;
                case R.id.see_more://课程推荐
                    Intent intent= new Intent(getActivity() ,CourseTuiJian.class);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Current news page, starting at 1. Load-more increments it and a failed news request rolls it
     * back, so it only ever holds the last page requested.
     */
    private int page = 1;//页数
    private void didLoadFinanceUi(){
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. On March 5 it returns 2, so the label reads
        // "3-5".
        int mMonth = c.get(Calendar.MONTH)+1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        rili_text.setText(mMonth + "-" + mDay);
        PostCourseListBean tBen = new PostCourseListBean();
        PostCourseDataBean tData = new PostCourseDataBean();
        // News requests use type 1 with recommend 1 and 10 items per page, while today's items use
        // type 0 with 6 items on page 1.
        tData.setType(1);
        tData.setRecommend(1);
        tBen.setSize(10);
        tBen.setPage(page);
        tBen.setData(tData);
        didLoadInformation(tBen);
    }
    //资讯数据
    private void didLoadInformation(PostCourseListBean bean){
        // The request body is the bean serialized with fastjson, and the token is passed as the
        // last argument.
        httpRequest.postHttps("https://www.app-host.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // A reply that arrives after the fragment has left its activity is ignored, since
                // every step below needs the activity.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more is finished before the code check so the footer stops on every
                        // server reply; a network failure finishes it too.
                        refreshLayout.finishLoadmore();
                        if (result.getCode() == 20000){
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(),CourseResponseBean.class);
                            // An empty page is detected by comparing the raw content string with
                            // "[]". In that case only a toast is shown and the items already in
                            // the list stay.
                            if (!courseResponseBean.getContent().equals("[]")) {
                                List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(), CourseBean.class);
                                // Page 1 builds a new adapter and layout manager, which replaces
                                // whatever list was shown. Later pages append through the adapter
                                // kept from page 1, so any page above 1 relies on page 1 having
                                // loaded.
                                if (page == 1){
                                    adapter = new FinanceInfomationAdapter(courseBeanList, new FinanceInfomationAdapter.onItemsClick() {
                                        @Override
                                        public void onItemsClick(int courserId,String title) {
                                            Intent intent = new Intent(getActivity() ,InfomationDetailsAc.class);
                                            intent.putExtra("id",courserId);
                                            intent.putExtra("title",title);
                                            startActivity(intent);
                                        }
                                    });
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    finance_knowledge.setLayoutManager(linearLayoutManager);
                                    finance_knowledge.setAdapter(adapter);
                                }else {
                                    adapter.updata(courseBeanList);
                                }
                            }else {
                                showToast("没有更多了！");
                            }
                        }else if (result.getCode() == 40001){
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        }else {
                            showToast(result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                // The footer is stopped on failure too, otherwise the load-more indicator keeps
                // spinning.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                        // Rolling the page back lets the next load-more retry the same page. If
                        // the page went from 2 to 3 and the request failed, it returns to 2 and
                        // the next pull asks for 3 again. Page 1 is never lowered.
                        if (page > 1) page -= 1;
                        showToast(error);
                    }
                });
            }
        } ,myApp.getToken());
    }
    /**
     * Short toast built from the fragment's current context, used for server messages and network
     * errors alike.
     */
    private void showToast(String str){
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }
    //课程列表
    private void didLoadCuroseUi(){
        // The dialog stays up until the chain started by loadTady ends, either in the
        // guess-you-like reply or in a failed today's-items request.
        dialog.setMessage("加载中...");
        dialog.show();
        loadTady();//今日上新
    }
    //今日上新
    private void loadTady(){
        // Asks for page 1 with 6 items of type 0 with recommend set. Shown in the three-column
        // grid below, 6 items fill two rows.
        PostCourseListBean ben = new PostCourseListBean();
        PostCourseDataBean dataBean = new PostCourseDataBean();
        dataBean.setType(0);
        dataBean.setRecommend(1);
        ben.setSize(6);
        ben.setPage(1);
        ben.setData(dataBean);
        didLoad(ben);
    }
    //加载猜你喜欢
    private void loadGus(){
        // Guess-you-like uses different bean classes and sets only type 0, with no recommend flag,
        // for one page of 10 items.
        PostCorseNListBean tBen = new PostCorseNListBean();
        PostCourseDataNRecom tData = new PostCourseDataNRecom();
        tData.setType(0);
        tBen.setSize(10);
        tBen.setPage(1);
        tBen.setData(tData);
        LoadMoreULike(tBen);
    }
    //加载数据
    private void didLoad(PostCourseListBean bean){

        // Handles today's items. On success it does not dismiss the dialog, because loadGus
        // carries the chain on and that reply dismisses it.
        httpRequest.postHttps("https://www.app-host.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local adapter here is a separate CourseAdapter and does not touch
                        // the news list's adapter field.
                        if (result.getCode() == 20000){
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(),CourseResponseBean.class);
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(),CourseBean.class);
                            CourseAdapter adapter = new CourseAdapter(courseBeanList, new CourseAdapter.onItemsClick() {
                                @Override
                                public void onItemsClick(int courseId) {
                                    Intent intent = new Intent(getActivity() ,CourseDetalisAc.class);
                                    intent.putExtra("course_id",courseId);
                                    startActivity(intent);
                                }
                            });
                            // Three columns per row, and each item's click opens course details
                            // with its id under the course_id extra.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity() ,3);
                            today_buy.setLayoutManager(gridLayoutManager);
                            today_buy.setAdapter(adapter);
                            // Guess-you-like is requested only after today's items succeed, so a
                            // failure or error code here leaves it unloaded.
                            loadGus();//加载猜你喜欢
                        }else if (result.getCode() == 40001){
                            // The chain stops on an error code or a failure, so the dialog is
                            // dismissed here, since the guess-you-like reply that would close it
                            // never comes.
                            dialog.dismiss();
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        }else {
                            dialog.dismiss();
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
                        dialog.dismiss();
                        showToast(error);
                    }
                });
            }
        } ,myApp.getToken());
    }
    //猜你喜欢加载更多
    private void LoadMoreULike(PostCorseNListBean bean){
        // Fetches guess-you-like once, as page 1, and this reply is the last step of the
        // course-tab chain.
        httpRequest.postHttps("https://www.app-host.example/api/app/course/list",JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed first, so it closes on every reply, whatever the
                        // result code.
                        dialog.dismiss();
                        if (result.getCode() == 20000){
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(),CourseResponseBean.class);
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(),CourseBean.class);
                            CourseAdapter adapter = new CourseAdapter(courseBeanList, new CourseAdapter.onItemsClick() {
                                @Override
                                public void onItemsClick(int courseId) {
                                    Intent intent = new Intent(getActivity() ,CourseDetalisAc.class);
                                    intent.putExtra("course_id",courseId);
                                    startActivity(intent);
                                }
                            });
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            // Guess-you-like scrolls sideways in a single row, unlike the
                            // three-column grids.
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            guess_u_like.setLayoutManager(linearLayoutManager);
                            guess_u_like.setAdapter(adapter);

                        }else if (result.getCode() == 40001){
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        }else {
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
                        dialog.dismiss();
                        showToast(error);
                    }
                });
            }
        } ,myApp.getToken());

    }
    //已购课程数据加载
    public void didLoad(){
        // Bought courses use their own bean classes and endpoint: type 0, page 1, 10 items. The
        // loading dialog is never used here.
        PostBuyBean buyBean = new PostBuyBean();
        PostBuyDataBean dataBean = new PostBuyDataBean();
        dataBean.setType(0);
        buyBean.setSize(10);
        buyBean.setPage(1);
        buyBean.setData(dataBean);
        httpRequest.postHttps("https://www.app-host.example/api/app/course/buy/list", JSON.toJSONString(buyBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000){
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(),CourseResponseBean.class);
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(),CourseBean.class);
                            CourseAdapter adapter = new CourseAdapter(courseBeanList, new CourseAdapter.onItemsClick() {
                                @Override
                                public void onItemsClick(int courseId) {
                                    Intent intent = new Intent(getActivity() ,CourseDetalisAc.class);
                                    intent.putExtra("course_id",courseId);
                                    startActivity(intent);
                                }
                            });
                            // Bought courses share the three-column grid and the details click of
                            // today's items, but go into their own list.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity() ,3);
                            buied_recyclerview.setLayoutManager(gridLayoutManager);
                            buied_recyclerview.setAdapter(adapter);
                        }else if (result.getCode() == 40001){
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        }else {
                            showToast(result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                // A failure only shows a toast, and the bought list keeps its previous contents.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error);
                    }
                });
            }
        } ,myApp.getToken());
    }
}
