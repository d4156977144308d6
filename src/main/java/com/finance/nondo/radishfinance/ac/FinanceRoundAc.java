/*
 * Shows a two-tab finance feed in a support Fragment. One tab is a talking list of posts that can
 * be liked and replied to; the other is a research list of articles in four categories. Each list
 * is fetched by POSTing a JSON body through HttpRequest with the user token. The callbacks move to
 * the UI thread to build or extend a RecyclerView adapter, treat code 20000 as success, open
 * LoginAc on 40001 and toast any other message. tabStatus, analysisType and page are shared state:
 * tab clicks, sub-tab clicks and pull-to-refresh reset page to 1 and reload, while pull-up
 * advances page for whichever tab is showing. onCreateView must run first, because it inflates and
 * binds the layout once and, through initView, creates the dialog, wires listeners and starts the
 * first talking load.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.FinanceRoundBaseAdapter;
import com.finance.nondo.radishfinance.adp.TalkingResponseAdapter;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.ContentBean;
import com.finance.nondo.radishfinance.bean.IDBean;
import com.finance.nondo.radishfinance.bean.PostFinanceBean;
import com.finance.nondo.radishfinance.bean.PostFinanceDataBean;
import com.finance.nondo.radishfinance.bean.ReplyBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListContentBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.TalkingData;
import com.finance.nondo.radishfinance.bean.TalkingPostBean;
import com.finance.nondo.radishfinance.bean.TalkingResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.finance.nondo.radishfinance.widget.ReplyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FinanceRoundAc extends Fragment {
    @Bind(R.id.finance_search)
    ImageView finance_search;
    /*内容说说*/
    @Bind(R.id.release_img_btn)
    ImageView release_img_btn;
    @Bind(R.id.shuoshuo_layout)
    LinearLayout shuoshuo_layout;         //说说 按钮
    @Bind(R.id.shuoshuo_name)
    TextView shuoshuo_name;
    @Bind(R.id.fenxi_layout)
    LinearLayout fenxi_layout;         //研究所 按钮
    @Bind(R.id.fenxi_name)
    TextView fenxi_name;
    /*分段*/
    @Bind(R.id.talking_layout)
    LinearLayout talking_layout;
    @Bind(R.id.analysis_layout)
    LinearLayout analysis_layout;
    @Bind(R.id.finance_recycview)
    RecyclerView finance_recycview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;       //刷新控件
    /*导航*/
    @Bind(R.id.daka_lunshi)
    TextView dakaLunshi;
    @Bind(R.id.gumin_xuangu)
    TextView guminXuangu;
    @Bind(R.id.touzi_celve)
    TextView touziCelve;
    @Bind(R.id.jinrong_kuaixun)
    TextView jinrong_kuaixun;
    @Bind(R.id.daka_line)
    ImageView dakaLine;
    @Bind(R.id.gumin_line)
    ImageView guminLine;
    @Bind(R.id.touzi_line)
    ImageView touziLine;
    @Bind(R.id.zixun_line)
    ImageView zixun_line;
    @Bind(R.id.analysisi_recycview)
    RecyclerView analysisi_recycview;
    /**
     * Replaced with a new adapter on every fresh research load. loadMoreFX appends to whichever
     * instance is current; before didLoadData has shown a page there is none, and a load-more
     * only ends its bar.
     */
    FinanceRoundBaseAdapter adap;
    /**
     * Holds the last parsed research response; each first load and each load-more overwrites it,
     * and only its content string is read.
     */
    ResponseAnalyListBean listBean;
    LinearLayoutManager linearLayoutManager;
    ItemDecorations itemDecorations;
    /**
     * Created in initView and shown at the start of every list, like and load-more request; the
     * callbacks dismiss it on the UI thread.
     */
    private ProgressDialog dialog;
    private HttpRequest httpRequest;
    private MyApp myApp;                    //基础类
    private View view;                      //布局
    /**
     * Shared by both tabs. Tab switches, sub-tab clicks and pull-to-refresh set it to 1; a
     * load-more adds 1 before sending; a failed load-more subtracts 1 again. Example: two talking
     * load-mores take it from 1 to 3, and tapping the research tab puts it back to 1.
     */
    private int page = 1;               //页面
    /**
     * Page size for talking posts only; research pages use 10 rows, or 20 for type 4.
     */
    private int pagesize = 10;
    /**
     * Research category, sent as the type in the request data; values 1 to 4 match the four
     * sub-tab views. loadMoreFX reads it to keep the category and page size of the list on screen.
     */
    private int analysisType = 1;           //研究所分类，默认1
    /**
     * The last research request body; each sub-tab click and each loadMoreFX rebuilds it.
     */
    PostFinanceBean params = null;
    /*研究所的点击监听*/
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All four sub-tabs are greyed and their underlines hidden first, so the switch only
            // has to highlight the clicked one.
            setDefult();
            page = 1;
            // A category switch always starts from page 1 and empties the rows parsed for the
            // previous category before the new request goes out.
            listContentBeen.clear();
            switch (v.getId()) {
                case R.id.daka_lunshi:
                    analysisType = 1;
                    dakaLunshi.setTextColor(getResources().getColor(R.color.fenxi_blue));
                    dakaLine.setVisibility(View.VISIBLE);
                    params = didPostData(analysisType, page, 10);
                    break;
                case R.id.gumin_xuangu:
                    analysisType = 2;
                    guminXuangu.setTextColor(getResources().getColor(R.color.fenxi_blue));
                    guminLine.setVisibility(View.VISIBLE);
                    params = didPostData(analysisType, page, 10);
                    break;
                case R.id.touzi_celve:
                    analysisType = 3;
                    touziCelve.setTextColor(getResources().getColor(R.color.fenxi_blue));
                    touziLine.setVisibility(View.VISIBLE);
                    params = didPostData(analysisType, page, 10);
                    break;
                case R.id.jinrong_kuaixun:
                    analysisType = 4;
                    jinrong_kuaixun.setTextColor(getResources().getColor(R.color.fenxi_blue));
                    zixun_line.setVisibility(View.VISIBLE);
                    // Type 4 asks for 20 rows per page and the others for 10. loadMoreFX applies
                    // the same rule, so page 2 of type 4 continues the same 20-row paging.
                    params = didPostData(analysisType, page, 20);
                    break;
                // In this class only the four sub-tab views get this listener, so their clicks
                // never land here. Reaching it would resend whatever params last held.
                default:
                    break;
            }
            // If rows come back, this builds a fresh adapter; an empty answer instead clears the
            // list's child views.
            didLoadData(params);
        }
    };
    /*说说*/
    private TalkingResponseAdapter adapter;
    /**
     * setPostParams replaces both objects before each talking request, so these initial instances
     * are never what a request sends.
     */
    private TalkingPostBean postBean = new TalkingPostBean();
    TalkingData data = new TalkingData();
    /*内容参数*/
    List<ResponseAnalyListContentBean> listContentBeen = new ArrayList<>();
    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd pairs with onPageStart in onResume under the same page name, so MobclickAgent
        // counts the time between them as one visit.
        MobclickAgent.onPageEnd("A_FinanceRoundAc");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_FinanceRoundAc");
        MobclickAgent.onResume(getContext());
    }

    /*研究所的发现上拉加载显示*/
    private void loadMoreFX() {
        // With no adapter, no research page has been shown yet and there is nothing to append to.
        // The bar is ended and page stays unchanged.
        if (adap == null) {
            refreshLayout.finishLoadmore();
            return;
        }
        this.dialog.show();
        // The page is advanced before the request so params asks for the next one, for example
        // page 1 becomes a request for page 2. onFailure steps it back; a response with a
        // non-success code keeps the advanced value.
        page = page + 1;
        // 与首次加载使用相同的分页大小，否则翻页会跳过数据
        params = didPostData(analysisType, page, analysisType == 4 ? 20 : 10);
        httpRequest.postHttps("https://www.app.example/api/app/analysis/list", JSON.toJSONString(params), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // The fragment may have been detached by the time the response arrives, and
                // getActivity() is then null; returning here avoids using it.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                // 20000 means success, 40001 sends the user to LoginAc, and any other code shows
                // the server's message as a toast.
                if (result.getCode() == 20000) {
                    listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                    // The content field carries the rows as a JSON array string. The exact text []
                    // means an empty page, so nothing is appended and a no-more-data toast is
                    // shown instead.
                    if (!listBean.getContent().equals("[]")) {
                        // listContentBeen now holds only the rows of this page, and those rows are
                        // what adap.updat receives.
                        listContentBeen = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adap.updat(listContentBeen);
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("没更多了数据哦！");
                            }
                        });
                    }
                } else if (result.getCode() == 40001) {
                    Intent login = new Intent(getActivity(), LoginAc.class);
                    startActivity(login);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(result.getMessage());
                        }
                    });
                }
                // Called off the UI thread, outside runOnUiThread. On a failure onFailure
                // finishes it and steps the page back.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Undoes the increment made in loadMoreFX, so the next pull-up asks for
                        // the same page again.
                        page = page - 1;
                        refreshLayout.finishLoadmore();
                    }
                });
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /*设置未选种的颜色模式*/
    private void setDefult() {
        // Greys all four research sub-tabs and hides their underlines; callers then highlight the
        // active one. It reads resources through getActivity(), so it must run while the fragment
        // is attached.
        dakaLunshi.setTextColor(getActivity().getResources().getColor(R.color.fenxi_hui));
        guminXuangu.setTextColor(getActivity().getResources().getColor(R.color.fenxi_hui));
        touziCelve.setTextColor(getActivity().getResources().getColor(R.color.fenxi_hui));
        jinrong_kuaixun.setTextColor(getActivity().getResources().getColor(R.color.fenxi_hui));
        dakaLine.setVisibility(View.INVISIBLE);
        guminLine.setVisibility(View.INVISIBLE);
        touziLine.setVisibility(View.INVISIBLE);
        zixun_line.setVisibility(View.INVISIBLE);
    }

    /*说说的数据设置*/
    private void setPostParams(String body, String uid) {
        // Builds new request objects instead of changing the old ones. body and uid come from the
        // caller, and page and pagesize come from the fields at call time; with page at 3, the
        // request asks for page 3 with size 10.
        postBean = new TalkingPostBean();
        data = new TalkingData();
        data.setBody(body);
        data.setUid(uid);
        postBean.setData(data);
        postBean.setPage(page);
        postBean.setSize(pagesize);
    }

    /*回复按钮, 弹出回复对话框
                    * id 话题ID
                    * positon 列表位置
                    * */
    private void didReplayContent(final int id, final int positon) {
        // The commit listener closes the dialog whether or not the text is accepted, so a rejected
        // reply has to be typed again in a new dialog.
        final ReplyDialog replyDialog = new ReplyDialog(getActivity());
        replyDialog.setHintText("回复...").setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog.dismiss(); //点击提交 取消对话框
                // Blank or whitespace-only text is rejected. The length limit then applies to the
                // untrimmed text, so 100 characters pass and 101 are refused, spaces included.
                if (replyDialog.getContent().trim().equals("")) {
                    Toast.makeText(getActivity(), "提交回复不能为空哦！", Toast.LENGTH_SHORT).show();
                } else if (replyDialog.getContent().length() <= 100) {
                    didLoadReData(replyDialog.getContent(), id, positon);
                } else {
                    Toast.makeText(getActivity(), "您输入的长度超过限制了！", Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    /*回复说说接口
                * circledid 话题ID
                * bodyStr 上送的内容
                * */
    private void didLoadReData(final String bodyStr, final int circleId, final int position) {
        // The body carries the reply text and the post id. On success the server returns the
        // updated post, which the talking adapter receives together with the row position.
        final ReplyBean replyBean = new ReplyBean();
        replyBean.setBody(bodyStr);
        replyBean.setCircleId(circleId);
        httpRequest.postHttps("https://www.app.example/api/app/circle/comment", JSON.toJSONString(replyBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Codes other than 20000 and 40001 are ignored here, whereas the list
                        // loads show them as a toast.
                        if (result.getCode() == 20000) {
                            //更新数据
                            ContentBean contentBean = JSON.parseObject(result.getData(), ContentBean.class);
                            adapter.update(position, contentBean);
                        } else if (result.getCode() == 40001) {
                            Intent login = new Intent(getActivity(), LoginAc.class);
                            startActivity(login);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This request never shows the dialog itself; dismiss only closes it if
                        // another request left it open.
                        dialog.dismiss();
                    }
                });
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /*
                * 上送参数拼接
                * */
    private PostFinanceBean didPostData(int type, int page, int size) {
        // Puts the category in a nested data object and the paging on the outer object. The caller
        // picks the size: 10 for types 1 to 3 and 20 for type 4.
        PostFinanceBean bean = new PostFinanceBean();
        PostFinanceDataBean dataBean = new PostFinanceDataBean();
        dataBean.setType(type);
        bean.setData(dataBean);
        bean.setSize(size);
        bean.setPage(page);
        return bean;
    }

    /*loaddata 展示研究所数据公共方法
                * */
    private void didLoadData(PostFinanceBean params) {
        // Used for every first research load (didLoadA, sub-tab clicks, pull-to-refresh). On
        // success it replaces the research adapter rather than appending to it.
        this.dialog.show();
        httpRequest.postHttps("https://www.app.example/api/app/analysis/list", JSON.toJSONString(params), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                if (result.getCode() == 20000) {
                    listBean = JSON.parseObject(result.getData(), ResponseAnalyListBean.class);
                    if (!listBean.getContent().equals("[]")) {
                        listContentBeen = JSONArray.parseArray(listBean.getContent(), ResponseAnalyListContentBean.class);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Tapping an item opens InfomationDetailsAc with the item's id and
                                // title as extras; the adapter also receives the current
                                // analysisType.
                                adap = new FinanceRoundBaseAdapter(listContentBeen, new FinanceRoundBaseAdapter.onItems() {
                                    @Override
                                    public void onItems(int id, String title) {
                                        Intent intent = new Intent(getActivity(), InfomationDetailsAc.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("title", title);
                                        startActivity(intent);
                                    }
                                }, analysisType);
                                // The decoration is taken off before it is added, so a reload
                                // keeps one.
                                analysisi_recycview.removeItemDecoration(itemDecorations);
                                analysisi_recycview.addItemDecoration(itemDecorations);
                                analysisi_recycview.setAdapter(adap);
                                linearLayoutManager = new LinearLayoutManager(getActivity());
                                analysisi_recycview.setLayoutManager(linearLayoutManager);
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty first page does not replace adap; only the list's
                                // current child views are removed.
                                analysisi_recycview.removeAllViews();
                            }
                        });
                    }
                } else if (result.getCode() == 40001) {
                    Intent login = new Intent(getActivity(), LoginAc.class);
                    startActivity(login);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(result.getMessage());
                        }
                    });
                }
                // Ends the pull-to-refresh animation for every server response, success or not;
                // onFailure ends it on the UI thread instead.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        refreshLayout.finishRefresh();
                    }
                });
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /*研究所 切换展示内容
                * */
    public void didLoadA() {
        // Always asks for category 1 with 10 rows at the current page. Every caller in this class
        // sets page and analysisType to 1 first, so this is the first page of category 1.
        PostFinanceBean params = didPostData(1, page, 10);
        didLoadData(params);
    }

    /*
                * 请求说说上拉加载内容
                * */
    private void didContentLoadMore() {
        dialog.show();
        page = page + 1;
        // Rebuilds postBean so it carries the page just advanced; starting from 1, the request
        // asks for page 2 of 10 posts.
        setPostParams("", "");
        httpRequest.postHttps("https://www.app.example/api/app/circle/list", JSON.toJSONString(postBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                if (result.getCode() == 20000) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TalkingResponseBean responseBean = JSON.parseObject(result.getData(), TalkingResponseBean.class);
                            // The exact array text [] means there are no further posts; otherwise
                            // the parsed posts are handed to adapter.updata.
                            if (responseBean.getContent().equals("[]")) {
                                showToast("没有更多了！");
                            } else {
                                List<ContentBean> contentBeanList = JSONArray.parseArray(responseBean.getContent(), ContentBean.class);
                                adapter.updata(contentBeanList);
                            }
                        }
                    });
                } else if (result.getCode() == 40001) {
                    Intent login = new Intent(getActivity(), LoginAc.class);
                    startActivity(login);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(result.getMessage());
                        }
                    });
                }
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Rolls back the increment, so a retry asks for the same page.
                        page = page - 1;
                        refreshLayout.finishLoadmore();
                    }
                });
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /*
                * 查询说说内容
                * url：/api/app/circle/list
                * */
    private int tabStatus = 0; //默认第一导航
    public void didLoad() {
        dialog.show();
        setPostParams("", "");
        httpRequest.postHttps("https://www.app.example/api/app/circle/list", JSON.toJSONString(postBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                Log.e("result :", result.toString());
                if (result.getCode() == 20000) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            TalkingResponseBean responseBean = JSON.parseObject(result.getData(), TalkingResponseBean.class);
                            List<ContentBean> contentBeanList = JSONArray.parseArray(responseBean.getContent(), ContentBean.class);
                            // Each load replaces the adapter. Its item callback sends type 0 to
                            // the like request and type 1 to the reply dialog, and both first
                            // check the token.
                            adapter = new TalkingResponseAdapter(contentBeanList, getActivity(), new TalkingResponseAdapter.TalkingOnItems() {
                                /*0 为点赞事件 ；1为回复事件*/

                                @Override
                                public void onItems(int type, final int positon, final int id) {
                                    switch (type) {
                                        case 0://点赞
                                            // When getToken() returns an empty string, the like
                                            // request is not sent and only a sign-in toast
                                            // appears.
                                            if (myApp.getToken().equals("")) {
                                                showToast("请先登录！");
                                            } else {
                                                IDBean idBean = new IDBean();
                                                idBean.setId(id);
                                                didLoadActionUpdt(positon, idBean);
                                            }
                                            break;
                                        case 1://回复
                                            if (myApp.getToken().equals("")) {
                                                showToast("请先登录！");
                                            } else {
                                                didReplayContent(id, positon);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            finance_recycview.setAdapter(adapter);
                            finance_recycview.setLayoutManager(linearLayoutManager);
                            // The decoration is taken off before it is added, so a reload keeps
                            // one.
                            finance_recycview.removeItemDecoration(itemDecorations);
                            finance_recycview.addItemDecoration(itemDecorations);
                        }
                    });
                } else if (result.getCode() == 40001) {
                    Intent login = new Intent(getActivity(), LoginAc.class);
                    startActivity(login);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            showToast(result.getMessage());
                        }
                    });
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        refreshLayout.finishRefresh();
                    }
                });
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /*
                * 点赞更新
                * url：/api/app/circle/up/1
                * */
    private void didLoadActionUpdt(final int position, IDBean idBean) {
        dialog.show();
        // The post id goes in the URL path and no JSON body is built. The response carries the
        // updated post, which the adapter receives with the row position.
        httpRequest.postHttpsn("https://www.app.example/api/app/circle/up/" + idBean.getId(), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                if (result.getCode() == 20000) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新数据
                            ContentBean contentBean = JSON.parseObject(result.getData(), ContentBean.class);
                            adapter.update(position, contentBean);
                        }
                    });
                } else if (result.getCode() == 40001) {
                    Intent login = new Intent(getActivity(), LoginAc.class);
                    startActivity(login);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(result.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                Log.e("error :", error);
            }
        }, myApp.getToken());
    }

    /*
                * 摧毁的时候调用
                * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here but the inflated view is kept, so onCreateView can reuse it;
        // callbacks that arrive once the fragment is detached return at their getActivity() check.
        ButterKnife.unbind(this);       //解除绑定
    }

    /*
                * toast 公用方法
                * param String
                * */
    public void showToast(String msg) {
        // Uses the kept root view's context rather than getActivity(), so it needs only that view
        // to have been inflated once.
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /*
                * 创建view 并绑定控件
                * 首次创建view后，执行initView进行布局
                * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both are refreshed on every view creation, including when the cached view is reused.
        myApp = (MyApp) getActivity().getApplication();
        httpRequest = HttpRequest.getInstance();
        // Inflation and initView happen only on the first creation, so listeners are attached and
        // the first load started once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.finance_round, container, false);
            ButterKnife.bind(this, view);
            initView();
        } else {
            // A View can have only one parent. The cached view is removed from its old container
            // so the framework can add it to the new one; otherwise adding it would throw.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            // Rebinding points the fields back at the same view objects, which still carry the
            // listeners initView set.
            ButterKnife.bind(this, view);
        }
        // One decoration object for the fragment's life, shared by both lists.
        if (itemDecorations == null) {
            itemDecorations = new ItemDecorations(getContext());
        }
        return view;
    }

    public void initView() {
        // The dialog has to exist before the didLoad call at the end of this method shows it.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("加载中...");
        dialog.dismiss();
        /*加载刷新框*/
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.hui_92);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // tabStatus is 0 while the talking tab shows and 1 for research, and only the two
                // tab buttons set it. A refresh repeats that tab button's steps from page 1; on
                // research it also resets the category to 1 and highlights the first sub-tab.
                if (tabStatus == 0) {
                    page = 1;
                    setDefult_text();
                    release_img_btn.setVisibility(View.VISIBLE);
                    talking_layout.setVisibility(View.VISIBLE);
                    analysis_layout.setVisibility(View.GONE);
                    shuoshuo_name.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_bai));
                    didLoad();
                } else if (tabStatus == 1) {
                    page = 1;
                    analysisType = 1;
                    setDefult_text();
                    release_img_btn.setVisibility(View.INVISIBLE);
                    talking_layout.setVisibility(View.GONE);
                    analysis_layout.setVisibility(View.VISIBLE);
                    fenxi_name.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_bai));
                    setDefult();
                    dakaLunshi.setTextColor(getResources().getColor(R.color.fenxi_blue));
                    dakaLine.setVisibility(View.VISIBLE);
                    didLoadA();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pull-up goes to talking or research paging depending on tabStatus; any value
                // other than 0 counts as research.
                if (tabStatus == 0) {
                    didContentLoadMore();
                } else {
                    loadMoreFX();
                }
            }
        });
        /*搜索按钮*/
        finance_search.setOnClickListener(onClickListener);
        /*两个布局*/
        shuoshuo_layout.setOnClickListener(onClickListener);
        fenxi_layout.setOnClickListener(onClickListener);
        release_img_btn.setOnClickListener(onClickListener);
        // The four sub-tabs share onClick, which switches the research category. The search
        // button, both tab headers and the post button use onClickListener.
        dakaLunshi.setOnClickListener(onClick);
        guminXuangu.setOnClickListener(onClick);
        touziCelve.setOnClickListener(onClick);
        jinrong_kuaixun.setOnClickListener(onClick);
        /*默认加载*/
        didLoad();
    }

    /*set 字体未选中模式*/
    private void setDefult_text() {
        // Greys both tab titles; callers then whiten the active one.
        shuoshuo_name.setTextColor(getResources().getColor(R.color.shuoshuo_hui));
        fenxi_name.setTextColor(getResources().getColor(R.color.shuoshuo_hui));
    }

    /**
     * Tab clicks set tabStatus, reset page to 1, swap which layout is visible and reload. Search
     * opens SearchAc without touching any state.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.finance_search:
                    Intent se = new Intent(getActivity(), SearchAc.class);
                    startActivity(se);
                    break;
                case R.id.shuoshuo_layout:  //说说按钮
                    page = 1;
                    tabStatus = 0;
                    setDefult_text();
                    release_img_btn.setVisibility(View.VISIBLE);
                    talking_layout.setVisibility(View.VISIBLE);
                    analysis_layout.setVisibility(View.GONE);
                    shuoshuo_name.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_bai));
                    didLoad();
                    break;
                case R.id.fenxi_layout:     //研究所按钮
                    page = 1;
                    tabStatus = 1;
                    analysisType = 1;
                    setDefult_text();
                    // On the research tab the post button is made INVISIBLE rather than GONE, so
                    // it still takes up its space in the header.
                    release_img_btn.setVisibility(View.INVISIBLE);
                    talking_layout.setVisibility(View.GONE);
                    analysis_layout.setVisibility(View.VISIBLE);
                    fenxi_name.setTextColor(getActivity().getResources().getColor(R.color.shuoshuo_bai));
                    setDefult();
                    dakaLunshi.setTextColor(getResources().getColor(R.color.fenxi_blue));
                    dakaLine.setVisibility(View.VISIBLE);
                    didLoadA();
                    break;
                case R.id.release_img_btn://说说发帖
                    // Posting needs a signed-in user. If the token is an empty string, only a
                    // toast appears and SendAc is not opened.
                    if (myApp.getToken().equals("")) {
                        showToast("请先登录！");
                    } else {
                        Intent intent = new Intent(getActivity(), SendAc.class);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
