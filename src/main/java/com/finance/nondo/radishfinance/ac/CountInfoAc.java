/*
 * Shows a list of simulated stock log entries from the server, either for today only or for a
 * chosen date range. The form extra picks the mode. "0" hides the date row and requests the today
 * list; any other value shows the row and sends start_data and end_data. Both dates start as
 * today. Tapping the start or end row sets type and opens the TimeSelector, whose handler writes
 * the picked date into the matching label and field and reloads. Each successful load replaces the
 * RecyclerView's adapter with a new PostListAdapter, or clears it when the data is an empty array.
 */
package com.finance.nondo.radishfinance.ac;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.PostListAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.PostListBean;
import com.finance.nondo.radishfinance.bean.PostListDataBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.ResponseCountBean;
import com.finance.nondo.radishfinance.bean.ResponseCountContentBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class CountInfoAc extends BaseActivity {
    @Bind(R.id.deal_start_layout)
    LinearLayout dealStartLayout;
    @Bind(R.id.deal_end_layout)
    LinearLayout dealEndLayout;
    @Bind(R.id.action_data_layout)
    LinearLayout actionDataLayout;
    @Bind(R.id.deal_info_layout)
    RecyclerView dealInfoLayout;
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.text_star)
    TextView textStar;
    @Bind(R.id.end_text)
    TextView endText;
    /**
     * Read from the intent. It must not be null, since initView and loadData call equals on it.
     */
    private String form;
    private TimeSelector timeSelector;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_Deal_CountInfo");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Deal_CountInfo");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.deal_info_layout;
    }

    @Override
    public void initView() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        // The formatted time has nineteen characters in "yyyy-MM-dd HH:mm:ss" form. Removing the
        // last nine (" HH:mm:ss") leaves the "yyyy-MM-dd" date shown on both labels.
        textStar.setText(str.substring(0, str.length() - 9));
        endText.setText(str.substring(0, str.length() - 9));

        // The handler runs after each pick. Which label and field it updates depends on type, set
        // by the row that opened the selector.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Removing the last six characters turns a time in "yyyy-MM-dd HH:mm" form, as in
                // the lower bound passed below, into "yyyy-MM-dd".
                String showTime = time.substring(0, time.length() - 6);
                if (type == 0) {
                    textStar.setText(showTime);
                    start_data = showTime;
                } else {
                    endText.setText(showTime);
                    end_data = showTime;
                }
                loadData();
            }
        }, "2012-01-01 00:00", str);
        // The request dates start as today's date, matching the labels, so the first range load
        // covers today alone.
        start_data = str.substring(0, str.length() - 9);
        end_data = str.substring(0, str.length() - 9);
        // YMD mode picks a date only, which matches the date-only text the handler keeps.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        String title = getIntent().getStringExtra("title");
        titleName.setText(title);
        form = getIntent().getStringExtra("form");
        if (form.equals("0")) {
            actionDataLayout.setVisibility(View.GONE);
        } else {
            actionDataLayout.setVisibility(View.VISIBLE);
        }
        // One listener serves these three views and switches on the view id.
        dealStartLayout.setOnClickListener(onClickListener);
        dealEndLayout.setOnClickListener(onClickListener);
        leftBtn.setOnClickListener(onClickListener);
        // Added once here, so reloads do not stack dividers.
        dealInfoLayout.addItemDecoration(new ItemDecorations(this));
        loadData();
    }

    @Override
    public void didLoad() {

    }

    /**
     * 0 sends the selector's result to the start date and 1 to the end date.
     */
    private int type = 0;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.deal_start_layout:
                    type = 0;
                    timeSelector.show();
                    break;
                case R.id.deal_end_layout:
                    type = 1;
                    timeSelector.show();
                    break;
            }
        }
    };
    /**
     * Dates in "yyyy-MM-dd" form, sent only when form is not "0".
     */
    private String start_data = "";
    private String end_data = "";

    /**
     * Builds a PostListBean with page, size and a data bean and posts it with the stored token. On
     * the main thread it then rebuilds the list from the reply.
     */
    private void loadData() {
        PostListBean listBean = new PostListBean();
        PostListDataBean dataBean = new PostListDataBean();
        String url = "";
        listBean.setPage(page);
        listBean.setSize(pagesize);
        // For "0" the data bean stays empty; otherwise it carries createTime and searchEndTime
        // from the chosen dates.
        if (form.equals("0")) {
            url = "https://www.service.example/api/stock/simulate/log/list/today";
        } else {
            url = "https://www.service.example/api/stock/simulate/log/list";
            dataBean.setCreateTime(start_data);
            dataBean.setSearchEndTime(end_data);
        }
        listBean.setData(dataBean);
        getHttpRequest().postHttps(url, JSON.toJSONString(listBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            // An empty array in data means no entries, and the previous list is
                            // taken off the screen.
                            if (!result.getData().equals("[]")) {
                                // data holds an object whose content is itself a JSON array, which
                                // is parsed in a second step into the list entries.
                                ResponseCountBean countBean = JSON.parseObject(result.getData(), ResponseCountBean.class);
                                List<ResponseCountContentBean> contentBeanList = JSONArray.parseArray(countBean.getContent(), ResponseCountContentBean.class);
                                PostListAdapter listAdapter = new PostListAdapter(contentBeanList, new PostListAdapter.Click() {
                                    @Override
                                    public void onClick(String id) {

                                    }
                                }, CountInfoAc.this);
                                // Every successful load sets a new layout manager and adapter, so
                                // no adapter state carries over between date changes.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CountInfoAc.this);
                                dealInfoLayout.setLayoutManager(linearLayoutManager);
                                dealInfoLayout.setAdapter(listAdapter);
                            } else {
                                dealInfoLayout.setAdapter(null);
                            }
                        } else {
                            // Any other code shows the server message and leaves the current list
                            // on screen.
                            showToast(CountInfoAc.this, result.getMessage());
                        }

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // Failures are only logged, and the list stays as it was.
                Log.e("chos", error);
            }
        }, getMyApp().getToken());
    }

    /**
     * Nothing in this class changes page or pagesize, so each request asks for page 1 with 20
     * entries.
     */
    private int page = 1;
    private int pagesize = 20;
}
