/*
 * Search screen: the user types a keyword, picks one of three tabs and gets matching results in
 * one RecyclerView. The shared fields type and page carry the tab choice and the page number from
 * the click handler into the request builders. Course and information searches share one endpoint,
 * and the tab type is sent inside the body. Analysis searches use their own body and endpoint.
 * Both network callbacks move view work onto the UI thread, and page statistics are reported to
 * Umeng as the screen resumes and pauses.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.CourseListAdapter;
import com.finance.nondo.radishfinance.adp.FinanceRoundBaseAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.CourseBean;
import com.finance.nondo.radishfinance.bean.CourseResponseBean;
import com.finance.nondo.radishfinance.bean.PostSearchCourseBean;
import com.finance.nondo.radishfinance.bean.PostSearchCourseDataBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListContentBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.SearchDataBean;
import com.finance.nondo.radishfinance.bean.SearchPostBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**搜索
 *
 */
public class SearchAc extends BaseActivity {
    /**
     * Title bar views. initView sets the title, wires the left button to close the screen and
     * hides the right button.
     */
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;

    /**
     * Each of the three tabs is a layout that holds a label and an underline. The selected tab
     * shows its underline and a gold label.
     */
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.zixun_text)
    TextView zixunText;
    @Bind(R.id.zixun_line)
    TextView zixunLine;
    @Bind(R.id.zixun_layout)
    RelativeLayout zixunLayout;
    @Bind(R.id.kecheng_text)
    TextView kechengText;
    @Bind(R.id.kecheng_line)
    TextView kechengLine;
    @Bind(R.id.kecheng_layout)
    RelativeLayout kechengLayout;
    @Bind(R.id.fenxi_text)
    TextView fenxiText;
    @Bind(R.id.fenxi_line)
    TextView fenxiLine;
    @Bind(R.id.fenxi_layout)
    RelativeLayout fenxiLayout;

    /**
     * Shows the rows from whichever search returned last. Each non-empty result installs a new
     * adapter and a new layout manager.
     */
    @Bind(R.id.recycler_layout)
    android.support.v7.widget.RecyclerView recyclerLayout;
    @Bind(R.id.search_src_text)
    EditText search_src_text;
    /**
     * btn_search reads this value to pick a request: 2 runs the analysis search, and any other
     * value is sent as-is to the course list endpoint. It starts at 1, so searching before any tab
     * is tapped runs the information search.
     */
    private int type = 1;// 0课程，1资讯，2分析
    /**
     * Holds only the most recent course or information adapter. It stays null until the first
     * non-empty result of that kind arrives.
     */
    CourseListAdapter adapter;
    /**
     * Kept so the next course result can remove the old divider before adding a new one. Without
     * that, the dividers would stack up.
     */
    private ItemDecorations decoration;

    @Override
    public int getLayout() {
        return R.layout.search_layout;
    }

    @Override
    public void initView() {
        titleName.setText("搜索");
        leftBtn.setOnClickListener(onClickListener);
        rightBtn.setVisibility(View.GONE);
        zixunLayout.setOnClickListener(onClickListener);
        kechengLayout.setOnClickListener(onClickListener);
        fenxiLayout.setOnClickListener(onClickListener);
        btnSearch.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab cases reset every tab through setDefult, highlight the tapped tab and search
            // at once if the trimmed text is not empty. Blank text hides the list and shows a
            // prompt toast instead.
            switch (v.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.zixun_layout:
                    setDefult();
                    type = 1;
                    page = 1;
                    zixunLine.setVisibility(View.VISIBLE);
                    zixunText.setTextColor(getResources().getColor(R.color.glod));
                    // Clears the rows now on screen. The adapter itself is replaced only when a
                    // response arrives.
                    recyclerLayout.removeAllViews();
                    if (!search_src_text.getText().toString().trim().equals(""))
                        loadCourseAndInformation(getFirstSPBean(search_src_text.getText().toString().trim(), type));
                    else {
                        recyclerLayout.setVisibility(View.GONE);
                        showToast(SearchAc.this, "请您输入关键字哦！");
                    }

                    break;
                case R.id.kecheng_layout:
                    setDefult();
                    page = 1;
                    type = 0;
                    kechengLine.setVisibility(View.VISIBLE);
                    kechengText.setTextColor(getResources().getColor(R.color.glod));
                    recyclerLayout.removeAllViews();
                    if (!search_src_text.getText().toString().trim().equals(""))
                        loadCourseAndInformation(getFirstSPBean(search_src_text.getText().toString().trim(), type));
                    else {
                        recyclerLayout.setVisibility(View.GONE);
                        showToast(SearchAc.this, "请您输入关键字哦！");
                    }
                    break;
                case R.id.fenxi_layout:
                    setDefult();
                    page = 1;
                    type = 2;
                    fenxiLine.setVisibility(View.VISIBLE);
                    fenxiText.setTextColor(getResources().getColor(R.color.glod));
                    // This tab neither clears the list nor checks for blank text first. It sends
                    // the trimmed text as it stands.
                    SearchPostBean postBean = getFXBean(search_src_text.getText().toString().trim());
                    loadFx(postBean);
                    break;
                case R.id.btn_search:
                    // Runs the search for the current tab again from page 1. type == 2 picks the
                    // analysis request, and any other value picks the course/information request.
                    if (!search_src_text.getText().toString().trim().equals("")) {
                        page = 1;
                        if (type == 2) {
                            SearchPostBean postBeanFX = getFXBean(search_src_text.getText().toString().trim());
                            loadFx(postBeanFX);
                        } else
                            loadCourseAndInformation(getFirstSPBean(search_src_text.getText().toString().trim(), type));
                    } else {
                        recyclerLayout.setVisibility(View.GONE);
                        showToast(SearchAc.this, "请您输入关键字哦！");
                    }
                    break;
            }
        }
    };

    @Override
    public void didLoad() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name "A_search" is used in onPause, so each start is matched by an end.
        MobclickAgent.onPageStart("A_search"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_search");
        MobclickAgent.onPause(this);
    }

    /**
     * Every request path in this class sets page to 1 first, so each request asks for the first
     * page of pagesize (10) items.
     */
    private int page = 1;
    private static final int pagesize = 10;

    /**
     * Builds the analysis request body. Page and size sit on the outer object, while the keyword
     * (as title) and the fixed type "10000" sit in the data part. For example, the keyword "gold"
     * gives page 1, size 10 and data with title "gold".
     */
    private SearchPostBean getFXBean(String searchword) {
        SearchPostBean postBean = new SearchPostBean();
        SearchDataBean dataBean = new SearchDataBean();

        dataBean.setTitle(searchword);
        dataBean.setType("10000");
        postBean.setSize(pagesize);
        postBean.setPage(page);
        postBean.setData(dataBean);
        return postBean;
    }

    /**
     * Builds the course/information request body. The tab type and keyword go into the inner
     * object, and page and size go on the outer one. For example, type 0 with "fund" gives page 1,
     * size 10, inner type 0 and name "fund".
     */
    private PostSearchCourseDataBean getFirstSPBean(String keyword, int type) {


        PostSearchCourseDataBean sbean = new PostSearchCourseDataBean();
        PostSearchCourseBean sdtBean = new PostSearchCourseBean();
        sdtBean.setType(type);
        sdtBean.setName(keyword);
        {
            sbean.setPage(page);
            sbean.setSize(pagesize);
            sbean.setData(sdtBean);
        }

        return sbean;
    }

    private void loadCourseAndInformation(PostSearchCourseDataBean courseBean) {

        // Posts the body as JSON along with the app token. All handling of the result happens on
        // the UI thread.
        getHttpRequest().postHttps("https://www.app-host.example/api/app/course/list", JSON.toJSONString(courseBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                Log.e("course list beanresult:", result.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Only code 20000 is treated as success. For any other code, the server's
                        // message is shown as a toast.
                        if (result.getCode() == 20000) {
                            CourseResponseBean courseResponseBean = JSON.parseObject(result.getData(), CourseResponseBean.class);
                            // The content is a JSON array held as a string. The exact text "[]"
                            // means no hits, and any other content is parsed into CourseBean rows.
                            if (!courseResponseBean.getContent().equals("[]")) {
                                recyclerLayout.setVisibility(View.VISIBLE);
                                List<CourseBean> courseBeanList = JSONArray.parseArray(courseResponseBean.getContent(), CourseBean.class);
                                // A new adapter is built per search; the decoration below replaces
                                // the one of the previous search.
                                adapter = new CourseListAdapter(courseBeanList, new CourseListAdapter.OnClickItems() {
                                    @Override
                                    public void onClick(int type, int courseId) {
                                        Intent intent = new Intent();
                                        // Item type 0 opens course details; any other value opens
                                        // information details with a fixed title, the id as
                                        // "course_id" or "id", the key each screen reads.
                                        if (type == 0) {
                                            intent.setClass(SearchAc.this, CourseDetalisAc.class);
                                        } else {
                                            intent.setClass(SearchAc.this, InfomationDetailsAc.class);
                                            intent.putExtra("title", "资讯详情");
                                        }
                                        intent.putExtra(type == 0 ? "course_id" : "id", courseId);
                                        startActivity(intent);

                                    }


                                });

                                // The layout manager and divider are set again on every result,
                                // because the analysis search may have installed its own layout
                                // manager in between.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchAc.this);
                                recyclerLayout.setLayoutManager(linearLayoutManager);
                                recyclerLayout.removeItemDecoration(decoration);
                                decoration = new ItemDecorations(getApplicationContext());
                                recyclerLayout.addItemDecoration(decoration);

                                recyclerLayout.setAdapter(adapter);
                            } else {
                                try {
                                    // adapter is still null if no course result has arrived yet.
                                    // The caught NullPointerException lets the "not found" toast
                                    // still show, while the old rows stay on screen.
                                    adapter.clear();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                                showToast(SearchAc.this, "没找到相关！");
                            }
                        } else {
                            showToast(SearchAc.this, result.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onFailure(String err) {
                // A failed request is only logged. The list keeps whatever it showed before, and
                // no toast appears.
                Log.e("search", err);
            }
        },getMyApp().getToken());
    }

    /*搜索分析*/
    private void loadFx(SearchPostBean bean) {
        // The request body is logged before the post.
        Log.e("post", JSON.toJSONString(bean));
        getHttpRequest().postHttps("https://www.app-host.example/api/app/search/analysis", JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {

                // The code check and JSON parsing run on the callback thread. Each branch then
                // posts its view updates to the UI thread.
                if (result.getCode() == 20000) {
                    Log.e("data", result.getData());
                    // Parsing happens on the callback thread; the view, adapter and layout manager
                    // work is posted to the UI thread.
                    ResponseAnalyListBean listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                    // The same "[]" rule as the course search means there are no hits.
                    if (!listBean.getContent().equals("[]")) {
                        final List<ResponseAnalyListContentBean> listContentBeen = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recyclerLayout.setVisibility(View.VISIBLE);
                                // Tapping a row opens information details with that row's id and
                                // title, instead of a fixed title.
                                FinanceRoundBaseAdapter adap = new FinanceRoundBaseAdapter(listContentBeen, new FinanceRoundBaseAdapter.onItems() {
                                    @Override
                                    public void onItems(int id, String title) {
                                        Intent intent = new Intent(SearchAc.this, InfomationDetailsAc.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("title", title);
                                        startActivity(intent);
                                    }
                                }, 0);
                                recyclerLayout.setAdapter(adap);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchAc.this);
                                recyclerLayout.setLayoutManager(linearLayoutManager);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(SearchAc.this, "没找到相关！");
                                // With no hits, the rows are cleared, but the previous adapter
                                // stays attached to the list.
                                recyclerLayout.removeAllViews();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(SearchAc.this, result.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFailure(String err) {
                // As with the course search, a failed request is only logged and leaves the screen
                // unchanged.
                Log.e("fx error", err);
            }
        },getMyApp().getToken());
    }

    /**
     * Resets page and puts all three tabs in the unselected state: the underlines become
     * INVISIBLE, so they keep their space, and the labels turn black. Callers then highlight
     * exactly one tab.
     */
    private void setDefult() {
        page = 1;
        zixunLine.setVisibility(View.INVISIBLE);
        kechengLine.setVisibility(View.INVISIBLE);
        fenxiLine.setVisibility(View.INVISIBLE);
        zixunText.setTextColor(getResources().getColor(R.color.black));
        kechengText.setTextColor(getResources().getColor(R.color.black));
        fenxiText.setTextColor(getResources().getColor(R.color.black));
    }
}
