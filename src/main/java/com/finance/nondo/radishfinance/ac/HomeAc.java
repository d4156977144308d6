package com.finance.nondo.radishfinance.ac;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.CustomerAdapter;
import com.finance.nondo.radishfinance.adp.FinanceAdapterItems;
import com.finance.nondo.radishfinance.adp.IConAdapter;
import com.finance.nondo.radishfinance.base.BaseFragment;
import com.finance.nondo.radishfinance.bean.HomeResponseBean;
import com.finance.nondo.radishfinance.bean.HomeResponseContentBean;
import com.finance.nondo.radishfinance.bean.HomeResponseContentImgBean;
import com.finance.nondo.radishfinance.bean.HomeResponseIconBean;
import com.finance.nondo.radishfinance.bean.IconBean;
import com.finance.nondo.radishfinance.bean.ReadBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.AutoTextView;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen fragment. Its body, rootLayout, is rebuilt from the home API response, with one
 * child view per module in the order the server lists the modules.
 */
public class HomeAc extends BaseFragment {
    private ProgressDialog dialog; //加载的转圈圈

    @Bind(R.id.root_layout)
    LinearLayout rootLayout;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //系统消息
    @Bind(R.id.sys_icon_layout)
    FrameLayout sys_icon_layout;

    //有无消息   有消息显示，无消息隐藏
    @Bind(R.id.red_num)
    TextView red_num;

    //系统消息  是否有消息
    @Bind(R.id.sys_icon)
    ImageView sys_icon;

    @Bind(R.id.search_layout)
    LinearLayout search_layout;

    @Bind(R.id.store_shang)
    ImageView store_shang;

    private LayoutInflater inflater; //页面转化工具器
    private View view;
    /**
     * This list is cleared at each banner build and handed to the banner itself, not copied here.
     */
    List<String> bannerUrls = new ArrayList<>();
    private List<String> contentTitle = new ArrayList<>();
    /**
     * This carries the notice ticker runnable. getViewNotice clears all its callbacks before
     * starting a new ticker, so a rebuild leaves only one ticker posting; onDestroy stops it.
     */
    private Handler handler = new Handler();
    /**
     * This is the index into contentTitle for the notice ticker. It is reset to 0 each time the
     * notice module is built and grows by one every tick.
     */
    private int count = 0;

    @Override
    public int getLayout() {
        return R.layout.home;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page end and pause here pair with the page start and resume calls in
        // onResume.
        MobclickAgent.onPageEnd("A_HomeAc");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        // A new dialog is created on every initView call, including the one made from
        // pull-to-refresh.
        dialog = new ProgressDialog(getActivity());
        dialog.dismiss();

        // Pull-to-refresh clears the body, runs initView again (which registers these listeners
        // again and rebuilds the dialog) and then reloads.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                rootLayout.removeAllViews(); //  清空原有数据
                initView();
                didLoad(); //调用请求接口的方法,重新请求获得最新的数据
            }
        });
        // Only pull-down refresh is used here; there is no paging.
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能

        //系统消息
        sys_icon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty token means no user is logged in. The message page needs a login, so
                // the user is sent to LoginAc instead.
                if (getMyApp().getToken().equals("")) {
                    showToast("请登录！");
                    Intent login = new Intent(HomeAc.this.getActivity(), LoginAc.class);
                    startActivity(login);
                } else {
                    Intent intent = new Intent(HomeAc.this.getActivity(), MyNewsAc.class);
                    startActivity(intent);
                }
            }
        });
        //加载这个用for循环接口数据时    候。用inflater往view放数据
        inflater = LayoutInflater.from(this.getActivity());
        getHeadView();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_HomeAc"); //统计页面
        MobclickAgent.onResume(getContext());          //友盟

        // The search listener is registered again on every resume as well as in initView.
        getHeadView();

    }

    /**
     * This clears the body and shows a dialog that cannot be cancelled by touching outside it.
     * Every branch of the success callback and the failure callback dismisses it and stops the
     * refresh spinner; a reply that comes once the fragment is detached is dropped.
     */
    @Override
    public void didLoad() {
        //这个是内容
        rootLayout.removeAllViews();//移除所有的
        //这个是加载框
        this.dialog.setMessage("加载中...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        this.getHttpRequest().postHttpsn("https://www.app-host.example/api/app/home",
                new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final ResponseBean result) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The HttpRequest callbacks are not run on the UI thread, so all view
                        // changes are posted through runOnUiThread.
                        HomeAc.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();//动画消失
                                refreshLayout.finishRefresh();
                                //获取到的内容(String 类型)
                                if (result.getCode() == 20000) {
                                    List<HomeResponseBean> responseBeen = JSONArray.parseArray(result.getData(), HomeResponseBean.class);
                                    //便利展示view
                                    for (int i = 0; i < responseBeen.size(); i++) {
                                        if (responseBeen.get(i).getModuleType().equals("slide")) {
                                            rootLayout.addView(getViewAdvertisement(responseBeen.get(i)));
                                        }
                                        if (responseBeen.get(i).getModuleType().equals("education")) {
                                            rootLayout.addView(getFinaceView(responseBeen.get(i)));
                                        }
                                        if (responseBeen.get(i).getModuleType().equals("notice")) {
                                            rootLayout.addView(getViewNotice(responseBeen.get(i)));
                                        }
                                        if (responseBeen.get(i).getModuleType().equals("icon")) {
                                            rootLayout.addView(getViewIcon(responseBeen.get(i)));
                                        }
                                        if (responseBeen.get(i).getModuleType().equals("customer")) {
                                            rootLayout.addView(add_customer(responseBeen.get(i)));
                                        }
                                    }
                                    // The unread count is only fetched once the body has been built.
                                    no_read();
                                } else if (result.getCode() == 40001) {
                                    red_num.setVisibility(View.GONE);
                                    Intent login = new Intent(HomeAc.this.getActivity(), LoginAc.class);
                                    startActivity(login);
                                } else {
                                    //HttpRequest回调下，不是直接在ui线程中进行
                                    rootLayout.removeAllViews();
                                    rootLayout.addView(add_net());
                                    showToast(result.getMessage());
                                }

                            }
                        });
                    }

                    @Override
                    public void onFailure(final String error) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A network failure shows the same retry view as a server error.
                        HomeAc.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();//动画消失
                                refreshLayout.finishRefresh();
                                rootLayout.removeAllViews();
                                rootLayout.addView(add_net());
                                showToast(error);
                            }
                        });
                    }

                }, "");

    }

    /**
     * On code 20000 the badge shows when the unread count is above 0 and hides at 0; any other
     * code hides it, and a failed request changes nothing. The request is sent with the user token.
     */
    private void no_read() {  //是否有未读消息
        this.getHttpRequest().postHttpsn("https://www.app-host.example/api/app/message/unReadNum",
                new HttpRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final ResponseBean result) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (result.getCode() == 20000) {
                            final ReadBean bean = JSON.parseObject(result.getData(), ReadBean.class);
                            HomeAc.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    red_num.setVisibility(bean.getUnReadNum() > 0 ? View.VISIBLE : View.GONE);
                                }
                            });
                        } else {
                            HomeAc.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    red_num.setVisibility(View.GONE);
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(final String error) {
                    }
                }, getMyApp().getToken());
    }

    /**
     * This builds the "customer" module, a title row above a list. The list layout follows style:
     * 1 gives two columns, 2 gives three columns and 3 gives one column with dividers. Any other
     * style sets neither a layout manager nor an adapter on the RecyclerView.
     */
    private View add_customer(HomeResponseBean bean) {
        view = inflater.inflate(R.layout.main_style_one, null);  //style one
        TextView main_title = (TextView) view.findViewById(R.id.main_title);
        LinearLayout main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
        RecyclerView main_style_one_recyclerview = (RecyclerView) view.findViewById(R.id.main_style_one_recyclerview);
        final List<HomeResponseContentBean> homeResponseContentBeanList = JSONArray.parseArray(bean.getContent(), HomeResponseContentBean.class);
        //changgui  recyclerview
        CustomerAdapter adapter = new CustomerAdapter(homeResponseContentBeanList, bean.getStyle(), new CustomerAdapter.onItems() {
            @Override
            public void click(int id, int type, String title, String value, String video_id) {
                // The type picks the target screen. 1 opens a web page with value as its URL, 10
                // opens a list with value as the search type id, 11 opens an information detail,
                // 20 opens the video player and 21 opens a course detail. For 20 and 21, value
                // goes through Integer.valueOf, so it must be a decimal integer string.
                switch (type) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", value);
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", title);
                        more_list.putExtra("searchTypeId", value);
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        // Unlike the other modules, this item click passes the item id given by
                        // the adapter rather than parsing value.
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", id);
                        intent1.putExtra("title", title);
                        startActivity(intent1);
                        break;
                    case 20: //课程播放
                        Intent core = new Intent(HomeAc.this.getActivity(), NewVideoPlayerAc.class);
                        core.putExtra("course_id", Integer.valueOf(value));
                        core.putExtra("atc", video_id);
                        startActivity(core);
                        break;
                    case 21: //课程详情页
                        Intent cd = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        cd.putExtra("course_id", Integer.valueOf(value));
                        startActivity(cd);
                        break;
                }
            }
        });
        if (bean.getStyle() == 1) {  //两列
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            main_style_one_recyclerview.setLayoutManager(gridLayoutManager);
            main_style_one_recyclerview.setAdapter(adapter);
        } else if (bean.getStyle() == 2) {  //三列
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            main_style_one_recyclerview.setLayoutManager(gridLayoutManager);
            main_style_one_recyclerview.setAdapter(adapter);
        } else if (bean.getStyle() == 3) {  //一列
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            //添加线
            main_style_one_recyclerview.addItemDecoration(new ItemDecorations(getContext()));
            main_style_one_recyclerview.setLayoutManager(linearLayoutManager);
            main_style_one_recyclerview.setAdapter(adapter);
        }
        main_title.setText(bean.getTitle());
        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header click handles the same type codes as the items except 20, so a header
                // of type 20 does nothing.
                switch (bean.getType()) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getValue());
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", bean.getTitle());
                        more_list.putExtra("searchTypeId", bean.getValue());
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", Integer.valueOf(bean.getValue()));
                        intent1.putExtra("title", bean.getTitle());
                        startActivity(intent1);
                        break;
                    case 21: //课程详情页
                        Intent intent2 = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        intent2.putExtra("course_id", Integer.valueOf(bean.getValue()));
                        startActivity(intent2);
                        break;
                }
            }
        });
        return view;
    }

    /**
     * This is the error view. Tapping anywhere on it runs the whole home request again.
     */
    private View add_net() {
        view = inflater.inflate(R.layout.net_work_load_error, null);  //layout的内容
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                didLoad(); //调用请求接口的方法,重新请求获得最新的数据
            }
        });
        return view;
    }

    /**
     * 首页轮播广告
     */
    private View getViewAdvertisement(HomeResponseBean bean) {
        // Cleared first so that a rebuild does not append URLs to the ones from the previous load.
        bannerUrls.clear();

        view = inflater.inflate(R.layout.advertisement, null);  //layout的内容
        //拿到内容转换提的实体类
        final List<HomeResponseContentBean> list = JSONArray.parseArray(bean.getContent(), HomeResponseContentBean.class);

        //取出轮播图片地址
        for (int i = 0; i < list.size(); i++) {
            // Each item's image field is itself a JSON string, and the path is read out of it.
            HomeResponseContentImgBean imgBean = JSON.parseObject(list.get(i).getImage(), HomeResponseContentImgBean.class);
            bannerUrls.add(imgBean.getPath());
        }

        final Banner banner = (Banner) view.findViewById(R.id.banner);
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置图片加载器
                banner.setImages(bannerUrls).setBannerStyle(1).setBannerAnimation(Transformer.Tablet).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        loadImg(path.toString(), imageView);
                    }
                }).start();
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes list, which lines up with bannerUrls because both are filled in
                // the same loop order.
                switch (list.get(position).getType()) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("url", list.get(position).getValue());
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", list.get(position).getTitle());
                        more_list.putExtra("searchTypeId", list.get(position).getValue());
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", Integer.valueOf(list.get(position).getValue()));
                        intent1.putExtra("title", list.get(position).getTitle());
                        startActivity(intent1);
                        break;
                    case 20: //课程播放
                        Intent core = new Intent(HomeAc.this.getActivity(), NewVideoPlayerAc.class);
                        core.putExtra("course_id", Integer.valueOf(list.get(position).getValue()));
                        core.putExtra("atc", list.get(position).getVideoId());
                        startActivity(core);
                        break;
                    case 21: //课程详情页
                        Intent intent2 = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        intent2.putExtra("course_id", Integer.valueOf(list.get(position).getValue()));
                        startActivity(intent2);
                        break;
                }
            }
        });
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the gap above the banner is 10 px whatever the screen
        // density.
        layoutParams.setMargins(0, 10, 0, 0);  // 设置外边距
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 新闻公告
     */
    private View getViewNotice(HomeResponseBean bean) {
        // This stops any ticker from an earlier build before its titles and counter are reset.
        // Without it, two tickers would advance the same count.
        handler.removeCallbacksAndMessages(null);
        contentTitle.clear();
        count = 0;
        view = inflater.inflate(R.layout.notice, null);  //layout的内容
        ImageView notice_img = (ImageView) view.findViewById(R.id.notice_img);
        final AutoTextView notice_text = (AutoTextView) view.findViewById(R.id.notice_text);
        ImageView notice_more = (ImageView) view.findViewById(R.id.notice_more);
        //获取图标
        IconBean iconBean = JSON.parseObject(bean.getIcon(), IconBean.class);
        loadImg(iconBean.getPath(), notice_img);
        //数据
        //拿到内容转换提的实体类
        final List<HomeResponseContentBean> list = JSONArray.parseArray(bean.getContent(), HomeResponseContentBean.class);
        for (int i = 0; i < list.size(); i++) {
            contentTitle.add(list.get(i).getTitle());
        }
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // handler自带方法实现定时器
                    //循环发送消息
                    handler.postDelayed(this, 3000);
                    notice_text.next();
                    //标题轮询
                    notice_text.setText(contentTitle.get(count % contentTitle.size()));
                    count++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 shows the first title at once instead of after 3 seconds.
        handler.postDelayed(runnable, 0);//立即执行runnable，之后每三秒一次
        notice_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same type codes as the banner, except 20.
                switch (bean.getType()) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getValue());
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", bean.getTitle());
                        more_list.putExtra("searchTypeId", bean.getValue());
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", Integer.valueOf(bean.getValue()));
                        intent1.putExtra("title", bean.getTitle());
                        startActivity(intent1);
                        break;
                    case 21: //课程详情页
                        Intent intent2 = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        intent2.putExtra("course_id", Integer.valueOf(bean.getValue()));
                        startActivity(intent2);
                        break;
                }

            }
        });
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);  // 设置外边距
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 快捷功能    RecyclerView
     */
    private View getViewIcon(HomeResponseBean bean) {
        view = inflater.inflate(R.layout.icon_layout, null);  //layout的内容
        RecyclerView icon_recycler_view = (RecyclerView) view.findViewById(R.id.icon_recycler_view);
        //数据
        //拿到内容转换提的实体类
        List<HomeResponseContentBean> list = JSONArray.parseArray(bean.getContent(), HomeResponseContentBean.class);
        IConAdapter adapter = new IConAdapter(list, new IConAdapter.onItemsClick() {
            @Override
            public void OnItems(int type, String value, String title, String video) {
                switch (type) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", value);
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", title);
                        more_list.putExtra("searchTypeId", value);
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", Integer.valueOf(value));
                        intent1.putExtra("title", title);
                        startActivity(intent1);
                        break;
                    case 20: //课程播放
                        Intent core = new Intent(HomeAc.this.getActivity(), NewVideoPlayerAc.class);
                        core.putExtra("course_id", Integer.valueOf(value));
                        core.putExtra("atc", video);
                        startActivity(core);
                        break;
                    case 21: //课程详情页
                        Intent intent2 = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        intent2.putExtra("course_id", Integer.valueOf(value));
                        startActivity(intent2);
                        break;
                }
            }
        });
        //不足四个时
        int num = 4;
        if (!list.isEmpty() && list.size() < 4) {
            num = list.size();
        } else {
            num = 4;
        }
        //第二个参数是列数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), num);
        icon_recycler_view.setAdapter(adapter); //设置数据适配器
        icon_recycler_view.setLayoutManager(gridLayoutManager);
        //layout end
        return view;
    }


    /**
     * 金融教育
     */
    private View getFinaceView(HomeResponseBean bean) {
        view = inflater.inflate(R.layout.finance_education, null);  //layout的内容
        ImageView title_img = (ImageView) view.findViewById(R.id.title_img);
        TextView title_name = (TextView) view.findViewById(R.id.title_name);
        ImageView title_more = (ImageView) view.findViewById(R.id.title_more);
        RecyclerView title_recyclerview = (RecyclerView) view.findViewById(R.id.title_recyclerview);
        final List<HomeResponseContentBean> list = JSONArray.parseArray(bean.getContent(), HomeResponseContentBean.class);
        //获取图标
        HomeResponseIconBean iconBean = JSON.parseObject(bean.getIcon(), HomeResponseIconBean.class);
        loadImg(iconBean.getPath(), title_img);   //显示图标
        title_name.setText(bean.getTitle());   //显示标题
        // The "more" button jumps using the module's own type and value, not an item's.
        title_more.setOnClickListener(new View.OnClickListener() {  //查看更多  点击
            @Override
            public void onClick(View view) {
                switch (bean.getType()) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getValue());
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", bean.getTitle());
                        more_list.putExtra("searchTypeId", bean.getValue());
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", Integer.valueOf(bean.getValue()));
                        intent1.putExtra("title", bean.getTitle());
                        startActivity(intent1);
                        break;
                    case 21: //课程详情页
                        Intent intent2 = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        intent2.putExtra("course_id", Integer.valueOf(bean.getValue()));
                        startActivity(intent2);
                        break;
                }
            }
        });
        // Items use the same type codes as elsewhere. 11, 20 and 21 parse the value as an int.
        FinanceAdapterItems adapterItems = new FinanceAdapterItems(list, new FinanceAdapterItems.onClick() {
            @Override
            public void onItemsOnClick(int type, String vaule, String title, String video) {
                switch (type) {
                    case 1: //外链
                        Intent intent = new Intent(HomeAc.this.getActivity(), WebViewAc.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", vaule);
                        startActivity(intent);
                        break;
                    case 10: //课程
                        Intent more_list = new Intent(HomeAc.this.getActivity(), MoreListAc.class);
                        more_list.putExtra("title", title);
                        more_list.putExtra("searchTypeId", vaule);
                        startActivity(more_list);
                        break;
                    case 11: //资讯
                        Intent intent1 = new Intent(HomeAc.this.getActivity(), InfomationDetailsAc.class);
                        intent1.putExtra("id", Integer.valueOf(vaule));
                        intent1.putExtra("title", title);
                        startActivity(intent1);
                        break;
                    case 20: //课程播放
                        Intent core = new Intent(HomeAc.this.getActivity(), NewVideoPlayerAc.class);
                        core.putExtra("course_id", Integer.valueOf(vaule));
                        core.putExtra("atc", video);
                        startActivity(core);
                        break;
                    case 21: //课程详情页
                        Intent intent2 = new Intent(HomeAc.this.getActivity(), CourseDetalisAc.class);
                        intent2.putExtra("course_id", Integer.valueOf(vaule));
                        startActivity(intent2);
                        break;
                }
            }
        });
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        title_recyclerview.setLayoutManager(linearLayoutManager);
        //添加线
        title_recyclerview.addItemDecoration(new ItemDecorations(getActivity()));
        //添加适配器
        title_recyclerview.setAdapter(adapterItems);
        //recycleview滑动冲突
        title_recyclerview.setNestedScrollingEnabled(false);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);  // 设置外边距
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 处理头视图
     */
    private void getHeadView() {
        //跳转到搜索页
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeAc.this.getActivity(), SearchAc.class);
                startActivity(intent);
            }
        });
    }

}
