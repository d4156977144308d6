/*
 * Shows the user's purchased courses in a three-column grid loaded from the course buy list
 * endpoint. The layout is inflated once and kept in view. The first onCreateView binds it, sets up
 * myApp and httpRequest in initView, and loads; each onResume loads again. Every load sends the
 * same page-1 request, and a successful reply builds a new CourseAdapter and GridLayoutManager on
 * the UI thread. Failures and codes other than 20000 show a toast.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.CourseAdapter;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.CourseBean;
import com.finance.nondo.radishfinance.bean.CourseResponseBean;
import com.finance.nondo.radishfinance.bean.PostBuyBean;
import com.finance.nondo.radishfinance.bean.PostBuyDataBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BuiedFragment extends Fragment {


    @Bind(R.id.buied_recyclerview)
    RecyclerView buied_recyclerview;
    private View view;
    private MyApp myApp;
    private HttpRequest httpRequest;

    /**
     * Must run before didLoad, which uses both fields; onCreateView calls it first when it
     * inflates the view.
     */
    public void initView() {
        myApp = (MyApp) getActivity().getApplication();
        httpRequest = HttpRequest.getInstance();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_buyFragment");
        MobclickAgent.onResume(getContext());
        didLoad();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_buyFragment");
        MobclickAgent.onPause(getContext());
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.buied_layout, container, false);
            ButterKnife.bind(this, view);
            initView();
            didLoad();
        } else {
            // A kept view may still be attached to its old parent and can have only one, so it is
            // detached before being returned and the fields are bound again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * Every call sends the same body: type 0 inside data, page 1, size 10. Nothing here asks for
     * later pages.
     */
    public void didLoad() {
        PostBuyBean postBuyBean = new PostBuyBean();
        PostBuyDataBean postBuyDataBean = new PostBuyDataBean();
        postBuyDataBean.setType(0);
        postBuyBean.setSize(10);
        postBuyBean.setPage(1);
        postBuyBean.setData(postBuyDataBean);
        httpRequest.postHttps("https://www.app-api.example/api/app/course/buy/list", JSON.toJSONString(postBuyBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                // Drops the reply once the fragment is detached, because getActivity() is then
                // null.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The code check and all parsing run on the UI thread; only code 20000
                        // shows the list.
                        if (result.getCode() == 20000) {
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(), CourseResponseBean.class);
                            List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(), CourseBean.class);
                            /** 设置适配器 **/
                            CourseAdapter adapter = new CourseAdapter(courseBeanList, new CourseAdapter.onItemsClick() {

                                @Override
                                public void onItemsClick(int course_id) {
                                    // A tapped course opens CourseDetalisAc with its course_id as
                                    // an extra.
                                    Intent intent = new Intent(getActivity(),CourseDetalisAc.class);
                                    intent.putExtra("course_id",course_id);
                                    startActivity(intent);
                                }
                            });

                            // Each successful load sets a new three-span grid and a new adapter,
                            // replacing the previous ones.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                            buied_recyclerview.setLayoutManager(gridLayoutManager);
                            buied_recyclerview.setAdapter(adapter);
                        }else
                            showToast(result.getMessage());

                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the failure text from HttpRequest to the user as it is.
                        showToast(error);
                    }
                });
            }

        }, myApp.getToken());

    }

    /**
     * Needs view to be inflated, since the toast takes the root view's context.
     */
    public void showToast(String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
