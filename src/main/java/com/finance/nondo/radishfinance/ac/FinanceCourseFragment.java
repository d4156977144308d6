/*
 * Requests a small list of courses when its views are set up and shows an error toast if the
 * request fails. initView stores the application, builds the request body and posts it with the
 * application's token. A successful response is only logged; the bound lists are not filled here.
 * onResume records analytics and calls the no-argument didLoad, which does nothing.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseFragment;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.PostCourseDataBean;
import com.finance.nondo.radishfinance.bean.PostCourseListBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class FinanceCourseFragment extends BaseFragment {


    @Bind(R.id.red_line)
    TextView redLine;
    @Bind(R.id.today_buy)
    RecyclerView todayBuy;
    @Bind(R.id.red_lin)
    TextView redLin;
    @Bind(R.id.guess_u_like)
    RecyclerView guessULike;

    /**
     * Set in initView and read for the token when the request is sent, so it must be assigned
     * before didLoad(bean).
     */
    private MyApp myApp;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_FinanceCourseFragment");
        MobclickAgent.onResume(getContext());
        didLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_FinanceCourseFragment");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public int getLayout() {
        return R.layout.find_l_layou;
    }

    @Override
    public void initView() {
        myApp= (MyApp) getActivity().getApplication();
        // Asks for page 1 with 6 items, with type 0 and recommend 0 in the data part.
        PostCourseListBean ben=new PostCourseListBean();
        PostCourseDataBean dataBean=new PostCourseDataBean();
        dataBean.setType(0);
        dataBean.setRecommend(0);
        ben.setSize(6);
        ben.setPage(1);
        ben.setData(dataBean);
        didLoad(ben);
    }

    private void didLoad(PostCourseListBean bean){
        getHttpRequest().postHttps("https://backend.example/api/app/course/list", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                // Only logs the result; no view is updated from it.
                Log.e("finance result",result.toString());
            }

            @Override
            public void onFailure(String error) {
                // The callback may run after the fragment has left its activity. In that case
                // getActivity is null, and the toast is skipped instead of failing.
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
    public void didLoad() {

    }
}
