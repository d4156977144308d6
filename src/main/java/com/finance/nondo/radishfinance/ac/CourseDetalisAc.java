/*
 * Shows one course's details and its section list, and lets the user subscribe to the course or
 * share it to get it. getLayout reads the course id from the launching intent. The no-argument
 * didLoad then fetches the course info, fills the header views, sets up the bottom buy bar from
 * the isBuy and free flags, and loads the type 1 section list. The two tabs reload the list
 * through didLoad(bean) with type 0 or type 1 requests. Subscribing calls didBuy directly, while
 * share-to-get buys from shareListener after a successful share; the isBuy field, set by both
 * paths, decides whether list items open.
 */
package com.finance.nondo.radishfinance.ac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.SkertListAdapter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.CourseInfoResponseBean;
import com.finance.nondo.radishfinance.bean.CourseMainImgBean;
import com.finance.nondo.radishfinance.bean.CourseUserBean;
import com.finance.nondo.radishfinance.bean.DescImgBean;
import com.finance.nondo.radishfinance.bean.PostCourseBean;
import com.finance.nondo.radishfinance.bean.PostCourseDtBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.ResponseSkertContentBean;
import com.finance.nondo.radishfinance.bean.ResponseSkertListBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class CourseDetalisAc extends BaseActivity {

    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.course_details_img)
    ImageView courseDetailsImg;
    @Bind(R.id.course_details_name)
    TextView courseDetailsName;
    @Bind(R.id.course_details_description)
    TextView courseDetailsDescription;
    @Bind(R.id.course_details_avater)
    ImageView courseDetailsAvater;
    @Bind(R.id.course_details_u_name)
    TextView courseDetailsUName;
    @Bind(R.id.course_details_u_info)
    TextView courseDetailsUInfo;
    @Bind(R.id.layout_tuwen)
    LinearLayout layoutTuwen;
    @Bind(R.id.layout_shipin)
    LinearLayout layoutShipin;
    @Bind(R.id.details_recyclerView)
    RecyclerView detailsRecyclerView;
    @Bind(R.id.shipin_text)
    TextView shipin_text;
    @Bind(R.id.tuwen_text)
    TextView tuwen_text;
    @Bind(R.id.buy_or_no)
    LinearLayout buy_or_no;
    @Bind(R.id.c_price)
    TextView c_price;
    @Bind(R.id.c_btn_buy)
    TextView c_btn_buy;

    /**
     * Null until the course-info request succeeds; the share button waits for it, and the buy
     * handlers are set only once it has arrived.
     */
    private CourseInfoResponseBean infoResponseBean;
    /**
     * Shown when the subscribe button is pressed and dismissed when the buy request returns a
     * response.
     */
    private Dialog dialog;
    /**
     * Taken from the intent's "course_id" extra in getLayout, and 0 when the extra is absent.
     * Every request built here uses it.
     */
    private int course_id;
    /**
     * Description image parsed from the course info; its path is the image attached to every share
     * from this screen.
     */
    private DescImgBean imgBean;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_CourseDetalisAc");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_CourseDetalisAc");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayout() {
        // Nothing else assigns course_id, so this has to run before didLoad or the tab handlers
        // build a request.
        course_id = getIntent().getIntExtra("course_id", 0);
        return R.layout.course_details;
    }

    @Override
    public void shardImg(Activity activity, String content,String url) {
        new ShareAction(activity)
                .withText(content)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(new UMImage(activity, url))
                .open();
    }

    /**
     * Builds a type 0 section-list request for course_id, ten items per page. The page number
     * comes from the page field, which the tab handler sets to 1 just before calling this.
     */
    private PostCourseBean getFirstTWBean() {
        PostCourseBean tbean = new PostCourseBean();
        PostCourseDtBean tdtBean = new PostCourseDtBean();
        tdtBean.setType(0);
        tdtBean.setCourseId(course_id);
        tbean.setPage(page);
        tbean.setSize(10);
        tbean.setData(tdtBean);
        return tbean;
    }

    /**
     * Builds the type 1 request, always for page 1 with ten items. Both the tab handler and the
     * course-info callback use it.
     */
    private PostCourseBean getFirstSPBean() {
        PostCourseBean sbean = new PostCourseBean();
        PostCourseDtBean sdtBean = new PostCourseDtBean();
        sdtBean.setType(1);
        sdtBean.setCourseId(course_id);
        sbean.setPage(1);
        sbean.setSize(10);
        sbean.setData(sdtBean);
        return sbean;
    }

    @Override
    public void initView() {
        // The dialog is created up front, so the subscribe handler and didBuy can show and dismiss
        // it without a null check.
        dialog = new Dialog(this);
        dialog.dismiss();
        titleName.setText("课程详情");
        rightBtn.setBackgroundResource(R.mipmap.shred);
        layoutTuwen.setOnClickListener(onClickListener);
        layoutShipin.setOnClickListener(onClickListener);
        leftBtn.setOnClickListener(onClickListener);
        rightBtn.setOnClickListener(onClickListener);
        // One decoration for the section list, which each tab's load refills.
        detailsRecyclerView.addItemDecoration(new ItemDecorations(getApplicationContext()));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Handles the back button, the share button and the two tabs. Each tab recolours both
            // labels so only the chosen one is highlighted, then reloads the list.
            switch (view.getId()) {
                case R.id.left_btn:
                    finish();
                    break;
                case R.id.right_btn:
                    // Nothing to share until the course info has loaded.
                    if (infoResponseBean != null) {
                        // imgBean is parsed in the same callback that sets infoResponseBean, so
                        // passing the null check means both have been assigned.
                        shardImg(CourseDetalisAc.this, infoResponseBean.getName(),imgBean.getPath());
                    }
                    break;
                case R.id.layout_tuwen:
                    // Resetting page first matters for the type 0 request, which reads this field.
                    page = 1;
                    tuwen_text.setTextColor(CourseDetalisAc.this.getResources().getColor(R.color.glod));
                    shipin_text.setTextColor(CourseDetalisAc.this.getResources().getColor(R.color.black));
                    didLoad(getFirstTWBean());
                    break;
                case R.id.layout_shipin:
                    page = 1;
                    tuwen_text.setTextColor(CourseDetalisAc.this.getResources().getColor(R.color.black));
                    shipin_text.setTextColor(CourseDetalisAc.this.getResources().getColor(R.color.glod));
                    didLoad(getFirstSPBean());
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which needs it to report share outcomes back to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //视频 图文
    private int page = 1;

    /**
     * Rebuilds the list on every call: a new adapter replaces the old one.
     */
    private void didLoad(PostCourseBean bean) {
        // The body is the PostCourseBean serialized to JSON, and the app token is passed last. The
        // list is built inside runOnUiThread because it touches views.
        getHttpRequest().postHttps("https://www.course-platform.example/api/app/section/list",
                JSON.toJSONString(bean), new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final ResponseBean result) {
                        Log.e("course list beanresult:", result.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.getCode() == 20000) {
                                    // Only code 20000 counts as success. data holds a wrapper
                                    // whose content is itself a JSON array string, which is why it
                                    // is parsed a second time into ResponseSkertContentBean items.
                                    ResponseSkertListBean listBean = JSON.parseObject(result.getData(), ResponseSkertListBean.class);
                                    List<ResponseSkertContentBean> contentBeanList = JSONArray.parseArray(listBean.getContent(), ResponseSkertContentBean.class);
                                    SkertListAdapter adapter = new SkertListAdapter(contentBeanList, new SkertListAdapter.onClick() {
                                        @Override
                                        public void onItems(int type, int course_id, String vedio_id) {
                                            // isBuy is read when an item is tapped, not when the
                                            // adapter is built, so a purchase finished later
                                            // unlocks items without a reload. The course_id here
                                            // is the adapter's argument, which hides the field.
                                            // Type 2 opens the video player with vedio_id passed
                                            // as "atc", type 0 opens TWInfoAc with the course id
                                            // only, and any other type does nothing.
                                            if (isBuy != 0) {
                                                Intent intent = new Intent();
                                                if (type == 2) {
                                                    intent.setClass(CourseDetalisAc.this, NewVideoPlayerAc.class);
                                                    intent.putExtra("course_id", course_id);
                                                    intent.putExtra("atc", vedio_id);
                                                    startActivity(intent);
                                                }
                                                if (type == 0) {
                                                    intent.setClass(CourseDetalisAc.this, TWInfoAc.class);
                                                    intent.putExtra("course_id", course_id);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                showToast(CourseDetalisAc.this, "请您先购买或订阅！");
                                            }
                                        }
                                    });
                                    // The layout manager is replaced along with the adapter on
                                    // each load.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourseDetalisAc.this);
                                    detailsRecyclerView.setLayoutManager(linearLayoutManager);
                                    detailsRecyclerView.setAdapter(adapter);
                                } else {
                                    showToast(CourseDetalisAc.this, result.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed request only shows the error, and whatever list was on screen
                        // stays.
                        showToast(CourseDetalisAc.this, error);
                    }
                }, getMyApp().getToken());
    }

    @Override
    public void didLoad() {
        // The course id is part of the request path, and the body is a fixed version object.
        getHttpRequest().postHttps("https://www.course-platform.example/api/app/course/info/" + course_id,
                "{ \"vno\":\"v1\"}", new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final ResponseBean result) {
                        Log.e("courseBean:", result.getData());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any other code carries no course: the message is shown instead.
                                if (result.getCode() != 20000) {
                                    showToast(CourseDetalisAc.this, result.getMessage());
                                    return;
                                }
                                // mainImg, descImg and user arrive as JSON strings inside the
                                // course info, and each is parsed into its own bean.
                                infoResponseBean = JSON.parseObject(result.getData(), CourseInfoResponseBean.class);
                                CourseMainImgBean mainImgBean = JSON.parseObject(infoResponseBean.getMainImg(), CourseMainImgBean.class);
                                imgBean=JSON.parseObject(infoResponseBean.getDescImg(),DescImgBean.class);
                                ImageLoader.getInstance().displayImage(mainImgBean.getPath(), courseDetailsImg);
                                courseDetailsName.setText(infoResponseBean.getName());
                                courseDetailsDescription.setText(infoResponseBean.getDescription());
                                CourseUserBean userBean = JSON.parseObject(infoResponseBean.getUser(), CourseUserBean.class);
                                ImageLoader.getInstance().displayImage(userBean.getAvatar(), courseDetailsAvater);
                                courseDetailsUName.setText(infoResponseBean.getTeacher());
                                courseDetailsUInfo.setText(infoResponseBean.getIntroduction());
                                // Chooses the buy bar's mode. isBuy 1 hides the bar and unlocks
                                // the items. Otherwise, free 1 shows the price with a subscribe
                                // button that buys directly, and free 0 shows the price with a
                                // button that shares first. If isBuy is not 1 and free is neither
                                // 0 nor 1, the bar and the button's listener are left untouched.
                                if (infoResponseBean.getIsBuy() == 1) {
                                    isBuy = infoResponseBean.getIsBuy();
                                    buy_or_no.setVisibility(View.GONE);
                                } else if (infoResponseBean.getFree() == 1) {
                                    c_price.setText("\u00a5" + infoResponseBean.getOrigPrice());
                                    c_btn_buy.setText("立即订阅");
                                    c_btn_buy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The dialog stays up until didBuy gets a response.
                                            dialog.show();
                                            didBuy(infoResponseBean.getId());
                                        }
                                    });
                                    buy_or_no.setVisibility(View.VISIBLE);
                                } else if (infoResponseBean.getFree() == 0) {
                                    c_price.setText("\u00a5" + infoResponseBean.getOrigPrice());
                                    c_btn_buy.setText("分享即得");
                                    c_btn_buy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Marks that the next successful share should complete
                                            // the purchase; shareListener checks this flag.
                                            needShared=true;
                                            shardImg(CourseDetalisAc.this, infoResponseBean.getName(),imgBean.getPath());
                                        }
                                    });
                                    buy_or_no.setVisibility(View.VISIBLE);
                                }
                                // The section list loads only after a successful info response, so
                                // a failed info request leaves the list empty.
                                didLoad(getFirstSPBean());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed info request is only logged. infoResponseBean stays null, so
                        // the share button does nothing and no list is loaded.
                        Log.e("course_info_error :", error);
                    }
                }, getMyApp().getToken());
    }

    /**
     * While false, a successful share only shows a toast. Only the share-to-get button sets it,
     * and the header share button leaves it unchanged.
     */
    private boolean needShared=false;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("shared", "成功");
            Toast.makeText(CourseDetalisAc.this, "成功了", Toast.LENGTH_LONG).show();
            if (needShared){
                didBuy(infoResponseBean.getId());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CourseDetalisAc.this, t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("shared", "取消");
        }
    };

    /**
     * Only the value 0 locks the list items. It becomes 1 from the course info or from a
     * successful didBuy.
     */
    private int isBuy=0;//是否订阅了课程

    /**
     * Posts the course id as a quoted JSON string, for example id 42 gives {"id":"42"}. Any
     * response dismisses the dialog and shows the server message. Only code 20000 sets isBuy to 1
     * and hides the bar, which also unlocks the list items already on screen.
     */
    private void didBuy(int course_id) {
        getHttpRequest().postHttps("https://www.course-platform.example/api/app/course/buy",
                "{\"id\":\"" + course_id + "\"}", new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final ResponseBean result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                if (result.getCode() == 20000) {
                                    isBuy=1;
                                    buy_or_no.setVisibility(View.GONE);
                                }
                                showToast(CourseDetalisAc.this, result.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }, getMyApp().getToken());
    }
}
