/*
 * Shows a screen with a title bar, three selectable tabs and a list of collected items fetched
 * from a backend. initView attaches one click listener to the back button and the three tabs.
 * didLoad builds a paged request, and loaderMore posts it with the app token; on the UI thread it
 * parses the reply and fills the RecyclerView with a FinanceRoundBaseAdapter whose item clicks
 * open InfomationDetailsAc. Tab clicks only change which tab's underline and text colour are
 * highlighted, and onResume and onPause report page start and end to MobclickAgent.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.FinanceRoundBaseAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.NullDataBean;
import com.finance.nondo.radishfinance.bean.PostDataBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListContentBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyPrivateAc extends BaseActivity {


    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.zixun_layout)
    RelativeLayout zixunLayout;
    @Bind(R.id.kecheng_layout)
    RelativeLayout kechengLayout;
    @Bind(R.id.fenxi_layout)
    RelativeLayout fenxiLayout;
    @Bind(R.id.recycler_layout)
    RecyclerView recyclerLayout;
    @Bind(R.id.zixun_line)
    TextView zixunLine;
    @Bind(R.id.kecheng_line)
    TextView kechengLine;
    @Bind(R.id.fenxi_line)
    TextView fenxiLine;
    @Bind(R.id.zixun_text)
    TextView zixunText;
    @Bind(R.id.kecheng_text)
    TextView kechengText;
    @Bind(R.id.fenxi_text)
    TextView fenxiText;
    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    FinanceRoundBaseAdapter adap;
    ResponseAnalyListBean listBean;
    LinearLayoutManager linearLayoutManager;
    /**
     * didLoad sends page 1 with 10 items per request.
     */
    private static final int pagesize = 10;
    private int page = 1;

    /**
     * setDefult runs before the switch on every click, so after a tab click only that tab is
     * highlighted in gold; the back button also resets the tabs just before finishing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setDefult();
            switch (v.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.zixun_layout:
                    zixunLine.setVisibility(View.VISIBLE);
                    zixunText.setTextColor(getResources().getColor(R.color.glod));
                    break;
                case R.id.kecheng_layout:
                    kechengLine.setVisibility(View.VISIBLE);
                    kechengText.setTextColor(getResources().getColor(R.color.glod));
                    break;
                case R.id.fenxi_layout:
                    fenxiLine.setVisibility(View.VISIBLE);
                    fenxiText.setTextColor(getResources().getColor(R.color.glod));
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.my_privat;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed in onPause, so MobclickAgent can pair the start and end of
        // this page.
        MobclickAgent.onPageStart("A_private");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_private");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        titleName.setText("我的收藏");
        // The right button in the title bar is not used on this screen, so it is removed from the
        // layout.
        rightBtn.setVisibility(View.GONE);
        zixunLayout.setOnClickListener(onClickListener);
        kechengLayout.setOnClickListener(onClickListener);
        fenxiLayout.setOnClickListener(onClickListener);
        leftBtn.setOnClickListener(onClickListener);
    }

    /**
     * Underlines are hidden with INVISIBLE rather than GONE, so they keep their space and the tab
     * row does not shift when one is shown.
     */
    private void setDefult() {
        zixunLine.setVisibility(View.INVISIBLE);
        kechengLine.setVisibility(View.INVISIBLE);
        fenxiLine.setVisibility(View.INVISIBLE);
        zixunText.setTextColor(getResources().getColor(R.color.black));
        kechengText.setTextColor(getResources().getColor(R.color.black));
        fenxiText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Starts empty and is replaced, not appended to, by the parsed list on each successful load.
     */
    List<ResponseAnalyListContentBean> listContentBeen = new ArrayList<>();

    @Override
    public void didLoad() {
        // The request wraps page and size around an empty NullDataBean payload; loaderMore
        // serialises the whole bean to JSON with fastjson.
        PostDataBean params = new PostDataBean();
        params.setPage(page);
        params.setSize(pagesize);
        NullDataBean dataBean = new NullDataBean();
        params.setData(dataBean);
        loaderMore(params);
    }
    

    private void loaderMore(PostDataBean params) {
        getHttpRequest().postHttps("https://www.app-backend.example/api/app/user/analysis/collection/list", JSON.toJSONString(params), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // The reply is handled inside runOnUiThread so that the adapter, layout manager
                // and toasts below are set up on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 20000 is treated as success; any other code shows the server's message
                        // as a toast.
                        if (result.getCode() == 20000) {
                            listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                            // an empty collection arrives as the literal "[]"
                            if (!listBean.getContent().equals("[]")){
                                // content is itself a JSON array string, so it is parsed a second
                                // time into a list of item beans.
                                listContentBeen = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);
                                adap = new FinanceRoundBaseAdapter(listContentBeen,new FinanceRoundBaseAdapter.onItems(){
                                    @Override
                                    public void onItems(int id,String title) {
                                        // Each item click opens the detail screen with the item's
                                        // id and title as the extras "id" and "title".
                                        Intent intent = new Intent(MyPrivateAc.this,InfomationDetailsAc.class);
                                        intent.putExtra("id",id);
                                        intent.putExtra("title",title);
                                        startActivity(intent);
                                    }
                                },0);
                                recyclerLayout.setAdapter(adap);
                                // A new LinearLayoutManager is attached on each load, laying items
                                // out vertically by default.
                                linearLayoutManager = new LinearLayoutManager(MyPrivateAc.this);
                                recyclerLayout.setLayoutManager(linearLayoutManager);
                            }else {
                                // With an empty collection the list keeps whatever adapter it
                                // already had, and only a toast is shown.
                                showToast(MyPrivateAc.this,"没数据了哦！");
                            }
                        } else {

                            showToast(MyPrivateAc.this, result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {

            }
        }, getMyApp().getToken());
    }
}
