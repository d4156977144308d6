/*
 * Shows a paged list from the analysis list endpoint, split into three tabs whose clicks pick type
 * 0, 1 or 2. Each load builds a request with didPostData from the shared type and page_now fields
 * and sends it through didLoadData. Its callback switches to the UI thread, replacing the list on
 * page 1 or appending on later pages. Scrolling to the last item while idle advances page_now and
 * loads again, unless it already equals the total page count from the last response; a failed
 * later page steps page_now back. The root view is inflated once and reused across onCreateView
 * calls.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.FinanceRoundBaseAdapter;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.PostFinanceBean;
import com.finance.nondo.radishfinance.bean.PostFinanceDataBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListContentBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFragment extends Fragment {


    /**
     * The three TextViews are the tab labels; initView gives all of them the same onClickListener.
     */
    @Bind(R.id.daka_lunshi)
    TextView dakaLunshi;
    @Bind(R.id.gumin_xuangu)
    TextView guminXuangu;
    @Bind(R.id.touzi_celve)
    TextView touziCelve;
    /**
     * One indicator line per tab; setDefult hides all three and a click shows only the chosen
     * tab's line.
     */
    @Bind(R.id.daka_line)
    ImageView dakaLine;
    @Bind(R.id.gumin_line)
    ImageView guminLine;
    @Bind(R.id.touzi_line)
    ImageView touziLine;
    @Bind(R.id.analysisi_recycview)
    RecyclerView analysisiRecycview;
    /**
     * Its spinner is turned on when a load-more starts and off after every reply or failure.
     */
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipe_refresh_widget;

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so analytics pairs
        // them.
        MobclickAgent.onPageStart("A_Analysis_fragment");
        MobclickAgent.onResume(getContext());
        // Reloads the selected tab from page 1 on every resume.
        page_now = 1;
        didLoad();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Analysis_fragment");
        MobclickAgent.onPause(getContext());
    }
    /**
     * Set in initView, so it is null until the first onCreateView has run.
     */
    private HttpRequest httpRequest ;
    /**
     * Holds the page info of whichever request finished last; the scroll listener reads its total
     * page count.
     */
    ResponseAnalyListBean listBean ;
    /**
     * Replaced on each page-1 reply and extended through updat on later pages.
     */
    FinanceRoundBaseAdapter adapter;
    private MyApp myApp;
    /**
     * Shared by the three tab labels: it resets all indicators, restarts paging at page 1, clears
     * the local list and requests the clicked tab's type with 10 items per page.
     */
    private View.OnClickListener onClickListener  =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            setDefult();
            page_now = 1;
            // The list is emptied before the request; it is only filled again when the page-1
            // reply arrives.
            listContentBeen.clear();
            PostFinanceBean financeBean =  null;
            switch (v.getId()){


                case R.id.daka_lunshi:

                    dakaLine.setVisibility(View.VISIBLE);
                    // For example, tapping this tab sends data.type 0, page 1, size 10, and later
                    // scroll loads keep type 0 because it is stored in the field.
                    type = 0;
                    financeBean = didPostData(type,page_now,10);

                    break;
                case R.id.gumin_xuangu:

                    guminLine.setVisibility(View.VISIBLE);
                    type = 1;
                    financeBean = didPostData(type,page_now,10);

                    break;
                case R.id.touzi_celve:

                    touziLine.setVisibility(View.VISIBLE);
                    type = 2;
                    financeBean = didPostData(type,page_now,10);
                    break;


            }
            didLoadData(financeBean);

        }
    };
    /**
     * Puts every tab in its unselected state: black text and a hidden line. INVISIBLE keeps each
     * line's space in the layout, so the tabs do not shift when one is selected.
     */
    private void setDefult(){

        dakaLunshi.setTextColor(getActivity().getResources().getColor(R.color.black));
        guminXuangu.setTextColor(getActivity().getResources().getColor(R.color.black));
        touziCelve.setTextColor(getActivity().getResources().getColor(R.color.black));
        dakaLine.setVisibility(View.INVISIBLE);
        guminLine.setVisibility(View.INVISIBLE);
        touziLine.setVisibility(View.INVISIBLE);

    }

    /**
     * Kept across onCreateView calls so the inflated layout, its adapter and its listeners survive
     * the fragment's view being recreated.
     */
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The first creation inflates, binds, sets up listeners and loads page 1; onResume then
        // starts another page-1 load.
        if(view==null){
            view = inflater.inflate(R.layout.analysis_layout,container,false);
            ButterKnife.bind(this , view);
            initView();
            didLoad();
        }else{
            // A reused view may still be attached to its former parent, and a view can have only
            // one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent!=null){
                parent.removeView(view) ;
            }
            // Sets the annotated fields again from the kept view.
            ButterKnife.bind(this, view);
        }
        return view;
    }
    /**
     * Created with each new page-1 adapter; onScrolled reads the last visible position from it.
     */
    LinearLayoutManager linearLayoutManager ;
    /**
     * Needs getActivity() to be non-null, which holds when onCreateView calls it.
     */
    public void initView() {

        httpRequest  = HttpRequest.getInstance();
        dakaLunshi.setOnClickListener(onClickListener);
        guminXuangu.setOnClickListener(onClickListener);
        touziCelve.setOnClickListener(onClickListener);
        myApp = (MyApp) getActivity().getApplication();
        swipe_refresh_widget.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN);
        // Load-more: onScrolled records the last visible position, and onScrollStateChanged acts
        // when scrolling stops on the final item.
        analysisiRecycview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 items at positions 0 to 9, stopping with position 9 visible
                // gives 9 + 1 == 10 and starts the check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    //设置正在加载更多
                    swipe_refresh_widget.setRefreshing(true);
                    // Uses the total from the most recent reply: with 3 total pages and page_now
                    // 3, nothing is sent and the spinner is turned off again.
                    if(listBean.getTotalPages()==page_now){
                        showToast("没有更多了！");
                        swipe_refresh_widget.setRefreshing(false);
                    }else{
                        // page_now is raised before the request so didLoad asks for the next page;
                        // onFailure lowers it again.
                        page_now++;
                        didLoad();
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });
    }
    /**
     * Updated on every scroll callback; it stays 0 until the first scroll.
     */
    int lastVisibleItem = 0;
    /**
     * Takes its context from the kept root view, so it needs view to be inflated.
     */
    public void showToast(String msg){
        Toast.makeText(view.getContext(),msg,Toast.LENGTH_SHORT).show();
    }
    /**
     * 1-based page last requested; tab clicks and onResume reset it to 1.
     */
    private int page_now =1 ;
    /** The selected tab's type, 0 until another tab is chosen. */
    private int type = 0;
    /**
     * Asks for the selected tab's type, so a page loaded by scrolling stays in that tab.
     */
    public void didLoad(){

        // Every load through here asks for 10 items per page.
        PostFinanceBean postFinanceBean = didPostData(type,page_now,10);
        didLoadData(postFinanceBean);


    }

    /**
     * Items of the latest page-1 reply; a new adapter is built on this list.
     */
    List<ResponseAnalyListContentBean> listContentBeen = new ArrayList<>();

    /**
     * Posts the request as a JSON string along with the app token. The reply comes back in a
     * callback that posts every view change to the UI thread and drops the reply when the fragment
     * has no activity.
     */
    private void didLoadData(PostFinanceBean financeBean) {
        httpRequest.postHttps("https://www.app-api.example/api/app/analysis/list", JSON.toJSONString(financeBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                // getActivity() is null once the fragment is detached, so the reply is ignored
                // rather than touching views.
                if(getActivity()==null){
                    return;
                }
                Log.e("result :",result.toString());
                // Only code 20000 takes the data path; any other code shows result.getMessage() in
                // a toast.
                if(result.getCode()==20000) {
                    // Replaced even for an empty page, so the total page count used by the scroll
                    // check stays current.
                    listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                    // Content is a JSON array string; the literal "[]" means the page is empty, so
                    // the current adapter, if any, is only refreshed.
                    if (!listBean.getContent().equals("[]")) {
                        // Page 1 replaces the list, with a new adapter and layout manager; a later
                        // page is appended to the adapter's list.
                        final List<ResponseAnalyListContentBean> items = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // financeBean is the request this reply answers, so the test uses
                                // the page that was actually sent and not page_now, which may have
                                // changed since.
                                if(financeBean.getPage()>1){
                                    // Later pages go to the existing adapter, which a page-1 reply
                                    // must already have created.
                                    adapter.updat(items);
                                    return;
                                }
                                listContentBeen = items;
                                // A tapped item opens InfomationDetailsAc with the item's id and
                                // title as extras.
                                adapter = new FinanceRoundBaseAdapter(listContentBeen, new FinanceRoundBaseAdapter.onItems() {
                                    @Override
                                    public void onItems(int id,String title) {
                                        Intent intent = new Intent(getActivity(), InfomationDetailsAc.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("title", title);
                                        startActivity(intent);
                                    }
                                },0);
                                analysisiRecycview.setAdapter(adapter);
                                // A new layout manager is set with each page-1 adapter, and this
                                // is the instance onScrolled reads from then on.
                                linearLayoutManager = new LinearLayoutManager(getActivity());
                                analysisiRecycview.setLayoutManager(linearLayoutManager);
                            }
                        });

                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }else{
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(result.getMessage());
                        }
                    });
                }
                // Runs after every successful callback whatever the code, so the spinner does not
                // stay on after a reply.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        swipe_refresh_widget.setRefreshing(false);
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                Log.e("error :",error);
                if(getActivity()==null){
                    return;
                }
                // A failed later page steps the page back; the spinner stops either way.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a later page is undone: if a scroll raised page_now to 3 and the
                        // load fails, it goes back to 2 so the next scroll asks for page 3 again;
                        // page 1 is left as it is.
                        if(financeBean.getPage()>1){
                            page_now--;
                        }
                        swipe_refresh_widget.setRefreshing(false);
                    }
                });
            }
        },myApp.getToken());
    }

    /**
     * Builds the request body: type goes into the nested data object, while page and size sit at
     * the top level. No network call happens here.
     */
    private PostFinanceBean didPostData(int type , int page , int size){

        PostFinanceBean financeBean = new PostFinanceBean();
        PostFinanceDataBean financeDataBean = new PostFinanceDataBean();
        financeDataBean.setType(type);
        financeBean.setData(financeDataBean);
        financeBean.setSize(size);
        financeBean.setPage(page);
        return financeBean;

    }
}
