/*
 * Requests the first six items of type 1 when its views are set up, logs a successful response and
 * shows a toast on failure. initView stores the application first because the request reads the
 * token from it. onResume records analytics and calls the no-argument didLoad, which does nothing.
 */
package com.finance.nondo.radishfinance.ac;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseFragment;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.PostCourseDataBean;
import com.finance.nondo.radishfinance.bean.PostCourseListBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class FinanceNewsFragment extends BaseFragment {

    /**
     * Assigned in initView before the request, whose token comes from it.
     */
    private MyApp myApp;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_FinanceNewsFragment");
        MobclickAgent.onResume(getContext());
        didLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_FinanceNewsFragment");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public int getLayout() {
        return R.layout.finance_knowledge;
    }

    @Override
    public void didLoad() {

    }

    /**
     * Posts to the course list endpoint with the given body. Success only logs the result.
     */
    private void didLoad(PostCourseListBean bean){
        getHttpRequest().postHttps("https://backend.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                Log.e("finance result",result.toString());
            }

            @Override
            public void onFailure(String error) {
                // Once the fragment is detached, getActivity is null and the error is dropped
                // instead of crashing.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error);
                    }
                });
            }
        },myApp.getToken());
    }

    @Override
    public void initView() {
        myApp= (MyApp) getActivity().getApplication();
        PostCourseListBean ben=new PostCourseListBean();
        PostCourseDataBean dataBean=new PostCourseDataBean();
        // Differs from the course fragment's request only in type 1 instead of 0.
        dataBean.setType(1);
        dataBean.setRecommend(0);
        ben.setSize(6);
        ben.setPage(1);
        ben.setData(dataBean);
        didLoad(ben);
    }
}
