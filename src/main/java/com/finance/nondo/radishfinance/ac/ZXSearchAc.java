/*
 * Searches stocks as the user types and lets each result be added to or removed from a chosen
 * list. Each text edit clears the shown results and posts the trimmed text to the search endpoint.
 * A reply is used only if the text is still the same. Results go into data and are shown through a
 * Handler message that builds a new adapter. A row tap flips the row's choose flag and posts an
 * add or delete request for that stock.
 */
package com.finance.nondo.radishfinance.ac;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.ZXSearchAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.GPBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.ZXSearchBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own TextWatcher, and only afterTextChanged does any work.
 */
public class ZXSearchAc extends BaseActivity implements TextWatcher {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.complete_text)
    AutoCompleteTextView completeText;
    @Bind(R.id.zx_search_recycler)
    RecyclerView zx_search_recycler;

    /**
     * Only the back button is wired to this listener, and it closes the screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
            }
        }
    };

    ZXSearchAdapter adapter;
    /**
     * Cleared before each search and replaced by a new list on each non-empty reply; the row
     * callback indexes it by position.
     */
    private List<ZXSearchBean> data = new ArrayList<>();

    /**
     * Created with the looper of the thread that builds the activity. Message 1 builds an adapter
     * around the current data, and message 2 shows the nothing-found toast.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter = new ZXSearchAdapter(new ZXSearchAdapter.onClick() {
                        @Override
                        public void onItems(String code, int dosm, String name, int position) {
                            // A dosm of 0 marks the row chosen and any other value unmarks it; the
                            // flag changes before the server answers.
                            if (dosm == 0) {
                                data.get(position).setChoose(1);
                            } else {
                                data.get(position).setChoose(0);
                            }
                            // The same dosm selects the add or delete endpoint in doAddorDele.
                            doAddorDele(dosm, code, name);
                        }
                    }, data, ZXSearchAc.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZXSearchAc.this);
                    zx_search_recycler.setLayoutManager(linearLayoutManager);
                    zx_search_recycler.addItemDecoration(new ItemDecorations(ZXSearchAc.this));
                    zx_search_recycler.setAdapter(adapter);
                    break;
                case 2:
                    showToast(ZXSearchAc.this, "没搜索到您的股票！");
                    break;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit sends a new search; a reply for text that has changed since is dropped.
     */
    @Override
    public void afterTextChanged(Editable s) {
        getListsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart("A_ZXSearch");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd("A_ZXSearch");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        return R.layout.zx_search_layout;
    }

    /**
     * Nothing is searched until the first edit fires afterTextChanged.
     */
    @Override
    public void initView() {
        leftBtn.setOnClickListener(onClickListener);
        completeText.addTextChangedListener(this);
    }

    @Override
    public void didLoad() {
    }

    /**
     * A dotype of 0 posts the code and name to the add endpoint; any other value posts only the
     * code to delete. On code 20000 the list is redrawn to show the new flag, and the server's
     * message is toasted either way.
     */
    private void doAddorDele(int dotype, String code, String name) {
        String url;
        GPBean gpBean = new GPBean();
        gpBean.setCode(code);
        if (dotype == 0) {
            url = "https://www.stock-app.example/api/stock/choose/add";
            gpBean.setName(name);
        } else {
            url = "https://www.stock-app.example/api/stock/choose/delete";
        }

        getHttpRequest().postHttps(url, JSON.toJSONString(gpBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            adapter.notifyDataSetChanged();
                        }
                        showToast(ZXSearchAc.this, result.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                showToast(ZXSearchAc.this, error);
            }
        }, getMyApp().getToken());
    }

    /**
     * Empties the list and redraws it at once, so old results are not shown while the new request
     * is in flight; the key is captured for the check on reply.
     */
    private void getListsData() {
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // build the request body so that quotes in the search text stay escaped
        JSONObject searchBody = new JSONObject();
        final String key = completeText.getText().toString().trim();
        searchBody.put("key", key);
        getHttpRequest().postHttps("https://www.stock-app.example/api/stock/common/search", searchBody.toJSONString(), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a stale reply: after typing "ab" then "abc", the reply for "ab"
                        // arrives while the text is "abc" and is ignored. Both sides are trimmed,
                        // so "ab " still matches "ab".
                        if (!key.equals(completeText.getText().toString().trim())) {
                            return;
                        }
                        if (result.getCode() == 20000) {
                            // Both an empty string and "[]" count as no results and send message
                            // 2.
                            if (!result.getData().equals("") && !result.getData().equals("[]")) {
                                // data now refers to the parsed list, and message 1 builds a new
                                // adapter around it.
                                data = JSONArray.parseArray(result.getData(), ZXSearchBean.class);
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            showToast(ZXSearchAc.this, result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure shows the error on the UI thread, without the stale-key check.
                        showToast(ZXSearchAc.this, error);
                    }
                });

            }
        }, getMyApp().getToken());
    }
}
