/*
 * Shows a list of circle posts in a RecyclerView and lets the user send an up request for a post
 * or comment on it. Each onResume calls didLoad, which posts page 1 with size 10 to the list
 * endpoint and, on reply code 20000, builds a new adapter from the parsed content. The adapter
 * reports item actions back as type 0, which goes to didLoadActionUpdt, or type 1, which opens a
 * reply dialog and then calls didLoadReData. Both actions replace the tapped row with the
 * ContentBean the server returns. The inflated view is cached across onCreateView calls, and
 * initView sets myApp and httpRequest only on the first inflation.
 */
package com.finance.nondo.radishfinance.ac;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.TalkingResponseAdapter;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.ContentBean;
import com.finance.nondo.radishfinance.bean.IDBean;
import com.finance.nondo.radishfinance.bean.ReplyBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.TalkingData;
import com.finance.nondo.radishfinance.bean.TalkingPostBean;
import com.finance.nondo.radishfinance.bean.TalkingResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.finance.nondo.radishfinance.widget.ReplyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TalkingFragement extends Fragment{

    /**
     * Cached root view, kept across onCreateView calls so that the layout is inflated once per
     * fragment instance.
     */
    private View view;

    private MyApp myApp;
    private HttpRequest httpRequest;

    @Bind(R.id.finance_recycview)
    RecyclerView finance_recycview;
    private TalkingResponseAdapter adapter;
    private ItemDecorations itemDecorations;

    /**
     * page and pagesize are never changed in this class, so every list request asks for page 1
     * with 10 items.
     */
    private int page=1;
    private int pagesize=10;
    private TalkingPostBean postBean=new TalkingPostBean();
    TalkingData data=new TalkingData();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_talkingFrag");
        MobclickAgent.onResume(getContext());
        // onResume runs after onCreateView, so initView has already set httpRequest and myApp,
        // which didLoad needs.
        didLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null){
            view=inflater.inflate(R.layout.talking_layout,container,false);
            ButterKnife.bind(this,view);

            initView();
        }else{
            // The cached view may still be attached to the old container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup viewGroup=(ViewGroup) view.getParent();
            if (viewGroup != null){
                viewGroup.removeView(view);
            }
            // Rebinding points the field at the RecyclerView inside the cached view again.
            ButterKnife.bind(this,view);
        }
        return view;
    }

    public void initView() {
        myApp= (MyApp) getActivity().getApplication();
        httpRequest= HttpRequest.getInstance();
        itemDecorations=new ItemDecorations(getActivity());
    }

    /**
     * Fresh bean objects are built on each call so that no earlier body or uid carries over.
     */
    private void setPostParams(String body,String uid){
        postBean=new TalkingPostBean();
        data=new TalkingData();
        data.setBody(body);
        data.setUid(uid);
        postBean.setData(data);
        postBean.setPage(page);
        postBean.setSize(pagesize);
    }
    public void didLoad() {
        // Empty strings are sent for body and uid.
        setPostParams("","");
        httpRequest.postHttps("https://www.stock-app.example/api/app/circle/list", JSON.toJSONString(postBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                // The reply can arrive after the fragment has been detached, when getActivity
                // returns null, so the callback stops there.
                if (getActivity() == null){
                    return;
                }
                Log.e("result :",result.toString());
                if (result.getCode() == 20000){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // data is a JSON string whose content field is itself a JSON array,
                            // parsed into ContentBean items.
                            TalkingResponseBean responseBean= JSON.parseObject(result.getData(), TalkingResponseBean.class);
                            List<ContentBean> contentBeanList= JSONArray.parseArray(responseBean.getContent(),ContentBean.class);
                            // A new adapter is created on every load, so each resume replaces the
                            // whole list with the fetched page.
                            adapter=new TalkingResponseAdapter(contentBeanList, getActivity(), new TalkingResponseAdapter.TalkingOnItems() {
                                @Override
                                public void onItems(int type, int positon,int id) {
                                    // Types other than 0 and 1 are ignored.
                                    switch (type){
                                        case 0:
                                            IDBean idBean=new IDBean();
                                            idBean.setId(id);
                                            didLoadActionUpdt(positon,idBean);
                                            break;
                                        case 1:
                                            didReplayContent(id,positon);
                                            break;
                                    }
                                }
                            });
                            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                            finance_recycview.setAdapter(adapter);
                            finance_recycview.setLayoutManager(linearLayoutManager);
                            // The divider is taken off before it is added, so a reload keeps one.
                            finance_recycview.removeItemDecoration(itemDecorations);
                            finance_recycview.addItemDecoration(itemDecorations);

                        }
                    });
                }else{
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
                // Network failures are only logged, and no toast is shown.
                Log.e("error :",error);
            }
        },myApp.getToken());


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_talkingFrag");
        MobclickAgent.onPause(getContext());
    }

    /**
     * The id and position are captured when the dialog opens and are passed on when the user
     * commits.
     */
    private void didReplayContent(final int id, final int positon){
        final ReplyDialog replyDialog=new ReplyDialog(getActivity());
        replyDialog.setHintText("回复...").setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog.dismiss();
                didLoadReData(replyDialog.getContent(),id,positon);
            }
        }).show();

    }
    private void didLoadReData(String bodyStr, int circleId, final int position){
       ReplyBean replyBean=new ReplyBean();
        replyBean.setBody(bodyStr);
        replyBean.setCircleId(circleId);
        httpRequest.postHttps("https://www.stock-app.example/api/app/circle/comment", JSON.toJSONString(replyBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply code other than 20000, like a failure, leaves the row unchanged
                        // with no message.
                        if (result.getCode() == 20000){
                            ContentBean contentBean=JSON.parseObject(result.getData(),ContentBean.class);
                            // The row is updated at the position captured when the action started;
                            // adapter exists here because the actions come only from it.
                            adapter.update(position,contentBean);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {

            }
        },myApp.getToken());
    }

    private void didLoadActionUpdt(final int position, IDBean idBean){
        // The id goes in the path, so id 42 posts to .../circle/up/42; postHttpsn is called
        // without a body.
        httpRequest.postHttpsn("https://www.stock-app.example/api/app/circle/up/"+idBean.getId(), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                if (getActivity() == null){
                    return;
                }
                if (result.getCode() == 20000){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           ContentBean contentBean=JSON.parseObject(result.getData(),ContentBean.class);
                            adapter.update(position,contentBean);
                        }
                    });
                }else{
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
                Log.e("error :",error);
            }
        },myApp.getToken());
    }
    /**
     * Takes its context from the cached view rather than from getActivity.
     */
    public void showToast(String msg) {
        // view must already be inflated.
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
