/*
 * Drives a simulated stock buy-or-sell screen: a pair of tabs picks the side, a search box finds a
 * stock, and a form sends an order after a confirm dialog. Typing in idname runs getListsData,
 * whose results reach idname_recycler through the handler; picking a result, or a row of the list
 * that didLoad puts into actionRecyclerview, calls getOne, which fills the prices, the current
 * code and the allp/bp/fp amounts. The quantity buttons and presets read those amounts, and the
 * action button opens getDialog, whose confirm calls doSaleOrbuy for the side held in bs. Every
 * network reply is handled on the UI thread, and code 20000 counts as success.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.adp.BuySaleAdapter;
import com.finance.nondo.radishfinance.adp.MNAdpter;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.DataBbean;
import com.finance.nondo.radishfinance.bean.DealMNPostIndexBean;
import com.finance.nondo.radishfinance.bean.MNResponseContentBean;
import com.finance.nondo.radishfinance.bean.MNResponsePageBean;
import com.finance.nondo.radishfinance.bean.OneResponseBean;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.ZXSearchBean;
import com.finance.nondo.radishfinance.bean.ZXResponsePageBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ItemDecorations;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 买入或者卖出
 */
public class BuyOrSaleAc extends BaseActivity implements TextWatcher {

    /**
     * The annotated fields are filled by the matching ViewBinder when the layout is bound; none of
     * them may be read before that.
     */
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.buy_text)
    TextView buy_text;
    @Bind(R.id.buy_line)
    TextView buyLine;
    @Bind(R.id.buy_layout)
    RelativeLayout buyLayout;
    @Bind(R.id.sale_text)
    TextView sale_text;
    @Bind(R.id.sale_line)
    TextView saleLine;
    @Bind(R.id.sale_layout)
    RelativeLayout saleLayout;
    /**
     * idname is both the search input watched by this activity and the place where getOne shows
     * the chosen stock as code/name.
     */
    @Bind(R.id.idname)
    AutoCompleteTextView idname;
    @Bind(R.id.idname_recycler)
    RecyclerView idname_recycler;
    @Bind(R.id.zuixin_price)
    TextView zuixin_price;
    @Bind(R.id.zhangting_text)
    TextView zhangting_text;
    @Bind(R.id.dieting_text)
    TextView dieting_text;
    /**
     * salePrice shows the price from the last getOne reply, and that text is what the dialog
     * displays and the order sends as money.
     */
    @Bind(R.id.sale_price)
    TextView salePrice;
    @Bind(R.id.all_cang)
    TextView allCang;
    @Bind(R.id.ban_cang)
    TextView banCang;
    @Bind(R.id.f_cang)
    TextView fCang;
    @Bind(R.id.action_btn)
    TextView actionBtn;
    @Bind(R.id.action_recyclerview)
    RecyclerView actionRecyclerview;
    /**
     * sale_num holds the quantity text that the order actually sends; the num counter only writes
     * into it.
     */
    @Bind(R.id.sale_num)
    EditText sale_num;
    @Bind(R.id.add_text)
    TextView add_text;
    @Bind(R.id.delete_text)
    TextView delete_text;
    private int bs=0; //0代表买，1代表卖
    private int from=0;//1代表从买入进来，2代表从卖出进来
    /**
     * num changes only through the +/- buttons, the presets and the side resets; text typed into
     * sale_num by hand does not update it.
     */
    private int num=0;//买卖数量
    private int choseNum=0;//是全仓，半仓，四分之一仓，默认是0
    /**
     * One listener serves every clickable view and dispatches on the view id; ids it does not
     * handle fall to default and do nothing.
     */
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Switching tabs clears the quantity and presets, reloads the list and asks getOne
            // again for the stock shown, because the allowed amounts in allp/bp/fp belong to the
            // side that was active when getOne ran.
            case R.id.buy_layout:
                setDefult();
                setTextDefult();
                choseNum = 0;
                buy_text.setTextColor(getResources().getColor(R.color.glod));
                buyLine.setVisibility(View.VISIBLE);
                actionBtn.setText("买入");
                actionBtn.setBackgroundResource(R.drawable.round_red_layout);
                bs = 0;
                sale_num.setText("");
                sale_num.setHint("买入量");
                num = 0;
                didLoad();
                if (this.coden != null) {
                    getOne(this.coden);
                }
                break;
            case R.id.sale_layout:
                setDefult();
                setTextDefult();
                choseNum = 0;
                num = 0;
                sale_text.setTextColor(getResources().getColor(R.color.glod));
                saleLine.setVisibility(View.VISIBLE);
                actionBtn.setText("卖出");
                actionBtn.setBackgroundResource(R.drawable.round_blue_layou);
                sale_num.setText("");
                sale_num.setHint("卖出量");
                bs = 1;
                didLoad();
                if (this.coden != null) {
                    getOne(this.coden);
                }
                break;
            // Adds a lot of 100 and caps the result at allp: with num 250 and allp 300, 350 is cut
            // to 300. Before getOne succeeds allp is 0, so every press leaves 0.
            case R.id.add_text:
                num = num + 100;
                if (num > this.allp) {
                    num = this.allp;
                }
                sale_num.setText(num + "");
                break;
            // Subtracts 100 with a floor of 0: from 50 the result -50 becomes 0, and the field is
            // emptied so the side's hint shows instead of a 0.
            case R.id.delete_text:
                num = num - 100;
                if (num < 0) {
                    num = 0;
                    if (bs == 0) {
                        sale_num.setText("");
                        sale_num.setHint("买入量");
                    } else {
                        sale_num.setText("");
                        sale_num.setHint("卖出量");
                    }
                } else {
                    sale_num.setText(num + "");
                }
                break;
            // Each preset takes the full, half or quarter amount from the last getOne reply;
            // setTextDefult first resets all three so only the chosen one is highlighted, red on
            // the buy side and blue on the sell side.
            case R.id.all_cang:
                setTextDefult();
                choseNum = 1;
                sale_num.setText(this.allp + "");
                num = this.allp;
                if (bs == 0) {
                    allCang.setBackgroundResource(R.drawable.round_red_layout);
                } else {
                    allCang.setBackgroundResource(R.drawable.round_blue_layou);
                }
                allCang.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ban_cang:
                setTextDefult();
                choseNum = 2;
                sale_num.setText(this.bp + "");
                num = this.bp;
                if (bs == 0) {
                    banCang.setBackgroundResource(R.drawable.round_red_layout);
                } else {
                    banCang.setBackgroundResource(R.drawable.round_blue_layou);
                }
                banCang.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.f_cang:
                setTextDefult();
                choseNum = 3;
                sale_num.setText(this.fp + "");
                num = this.fp;
                if (bs == 0) {
                    fCang.setBackgroundResource(R.drawable.round_red_layout);
                } else {
                    fCang.setBackgroundResource(R.drawable.round_blue_layou);
                }
                fCang.setTextColor(getResources().getColor(R.color.white));
                break;
            // Passes the texts as shown on screen rather than num or nowPrice; coden is still null
            // if no stock has been loaded yet.
            case R.id.action_btn:
                if (bs == 0) {
                    getDialog("买入确认", idname.getText().toString().trim(), salePrice.getText().toString().trim(), sale_num.getText().toString().trim(), this.coden);
                } else {
                    getDialog("卖出确认", idname.getText().toString().trim(), salePrice.getText().toString().trim(), sale_num.getText().toString().trim(), this.coden);
                }
                break;
            default:
                break;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Every change to idname, including the setText done in getOne, starts a new search.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        getListsData();
    }

    //分页
    private int page = 1;
    /**
     * didLoad sends these as the page number and page size of its list request.
     */
    private int pagesize = 10;
    /**
     * Amounts for the full, half and quarter presets, replaced by each successful getOne; they are
     * 0 until then.
     */
    private int allp = 0;
    private int bp = 0;
    private int fp = 0;
    private String coden;//当前股票代码
    private double nowPrice = 0;//股票最新价

    /**
     * Search results for the suggestion list; cleared at the start of each search and replaced by
     * the parsed reply.
     */
    private List<ZXSearchBean> data = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.buy_sale;
    }

    /**
     * Page start and resume are reported here and paired with page end and pause in onPause under
     * the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("A_buyOrSale");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_buyOrSale");
        MobclickAgent.onPause(this);
    }

    /**
     * The from extra picks the starting side: 1 selects buy and 2 selects sell with the same steps
     * as the tabs, except that no list reload or getOne runs. Any other value leaves bs at its
     * initial 0 with only the buy tab highlighted by the block further down.
     */
    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            setDefult();
            setTextDefult();
            choseNum = 0;
            buy_text.setTextColor(getResources().getColor(R.color.glod));
            buyLine.setVisibility(View.VISIBLE);
            actionBtn.setText("买入");
            actionBtn.setBackgroundResource(R.drawable.round_red_layout);
            bs = 0;
            sale_num.setText("");
            sale_num.setHint("买入量");
            num = 0;
        } else if (from == 2) {
            setDefult();
            setTextDefult();
            choseNum = 0;
            num = 0;
            sale_text.setTextColor(getResources().getColor(R.color.glod));
            saleLine.setVisibility(View.VISIBLE);
            actionBtn.setText("卖出");
            actionBtn.setBackgroundResource(R.drawable.round_blue_layou);
            sale_num.setText("");
            sale_num.setHint("卖出量");
            bs = 1;
        }

        idname.addTextChangedListener(this);

        // getDialog inflates its layout with this inflater, so the dialog can only be built after
        // initView has run.
        inflater = LayoutInflater.from(this);

        titleName.setText("沪深模拟");
        rightBtn.setText("交易规则");
        rightBtn.setVisibility(View.GONE);
        // Skipped for from 2 because it would replace the sell highlight; for from 1 it repeats
        // what the first branch already set.
        if (from != 2) {
            setDefult();
            buy_text.setTextColor(getResources().getColor(R.color.glod));
            buyLine.setVisibility(View.VISIBLE);
        }
        leftBtn.setOnClickListener(onClickListener);
        buyLayout.setOnClickListener(onClickListener);
        saleLayout.setOnClickListener(onClickListener);
        allCang.setOnClickListener(onClickListener);
        banCang.setOnClickListener(onClickListener);
        fCang.setOnClickListener(onClickListener);
        add_text.setOnClickListener(onClickListener);
        delete_text.setOnClickListener(onClickListener);
        actionBtn.setOnClickListener(onClickListener);
    }

    /**
     * Returns all three preset buttons to black text on the outlined background, clearing
     * whichever one was highlighted.
     */
    private void setTextDefult() {
        allCang.setTextColor(getResources().getColor(R.color.black));
        allCang.setBackground(getResources().getDrawable(R.drawable.round_black_text_latout));
        banCang.setTextColor(getResources().getColor(R.color.black));
        banCang.setBackground(getResources().getDrawable(R.drawable.round_black_text_latout));
        fCang.setTextColor(getResources().getColor(R.color.black));
        fCang.setBackground(getResources().getDrawable(R.drawable.round_black_text_latout));
    }

    /**
     * Greys both tab labels and hides both underlines; each caller then highlights the side it
     * selects.
     */
    private void setDefult() {
        buy_text.setTextColor(getResources().getColor(R.color.hui_92));
        buyLine.setVisibility(View.INVISIBLE);
        sale_text.setTextColor(getResources().getColor(R.color.hui_92));
        saleLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests the first page of the list with an empty filter object and shows it in
     * actionRecyclerview. The reply data is parsed twice: first to test whether its content is the
     * text [], in which case only the server message is shown, then as the page bean whose content
     * string is parsed into rows. Tapping a row calls getOne with that row's code.
     */
    @Override
    public void didLoad() {
        DealMNPostIndexBean indexBean = new DealMNPostIndexBean();
        indexBean.setPage(page);
        indexBean.setSize(pagesize);
        DataBbean bbean = new DataBbean();
        indexBean.setData(bbean);
        getHttpRequest().postHttps("https://www.trade-sim.example/api/stock/simulate/list/buy", JSON.toJSONString(indexBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                runOnUiThread(() -> {
                    if (result.getCode() == 20000) {
                        ZXResponsePageBean content = JSON.parseObject(result.getData(), ZXResponsePageBean.class);
                        if (content.getContent().equals("[]")) {
                            showToast(BuyOrSaleAc.this, result.getMessage());
                        } else {
                            MNResponsePageBean pageBean = JSON.parseObject(result.getData(), MNResponsePageBean.class);
                            List<MNResponseContentBean> listbean = JSONArray.parseArray(pageBean.getContent(), MNResponseContentBean.class);
                            MNAdpter adpter = new MNAdpter(listbean, new MNAdpter.onItems() {
                                @Override
                                public void onItemClick(String code, String name) {
                                    getOne(code);
                                }
                            }, BuyOrSaleAc.this);
                            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(BuyOrSaleAc.this);
                            actionRecyclerview.setLayoutManager(linearLayoutManager);
                            actionRecyclerview.addItemDecoration(new ItemDecorations(BuyOrSaleAc.this));
                            actionRecyclerview.setAdapter(adpter);
                        }
                    } else {
                        // A reply code other than 20000 only shows the server message and leaves
                        // the current list in place.
                        showToast(BuyOrSaleAc.this, result.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(() -> {
                    showToast(BuyOrSaleAc.this, error);
                });
            }
        }, getMyApp().getToken());
    }

    //获取一个股票在账户的信息，type 0:买入，1：卖出
    private void getOne(String code) {
        // type carries bs, so the returned amounts belong to the side active when the request was
        // sent. A reply with a code other than 20000 changes nothing and shows no message.
        getHttpRequest().postHttps("https://www.trade-sim.example/api/stock/simulate/getOne", "{\"code\":\"" + code + "\",\"type\":\"" + bs + "\"}", new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                runOnUiThread(() -> {
                    if (result.getCode() == 20000) {
                        OneResponseBean oneResponseBean = JSON.parseObject(result.getData(), OneResponseBean.class);
                        // Setting idname here fires afterTextChanged, which starts a search for
                        // the code/name text.
                        idname.setText(oneResponseBean.getCode() + "/" + oneResponseBean.getName());
                        zuixin_price.setText("最新:" + oneResponseBean.getCurrentPrice());
                        // coden is assigned only here, so tab reloads and orders always use the
                        // stock from the last successful reply.
                        coden = oneResponseBean.getCode();
                        nowPrice = oneResponseBean.getCurrentPrice();
                        salePrice.setText(oneResponseBean.getCurrentPrice() + "");
                        //涨停红色，跌停绿色
                        String fzstr = "涨停:<font color='#E84B55'>" + oneResponseBean.getPriceCeiling() + "</font>";
                        zhangting_text.setText(Html.fromHtml(fzstr));
                        String fdstr = "跌停:<font color='#22BB22'>" + oneResponseBean.getPriceFloor() + "</font>";
                        dieting_text.setText(Html.fromHtml(fdstr));
                        // These replace the preset amounts, so a preset picked earlier keeps its
                        // old number in sale_num until it is picked again.
                        allp = oneResponseBean.getAllWarehouse();
                        bp = oneResponseBean.getTwoWarehouse();
                        fp = oneResponseBean.getFourWarehouse();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(() -> {
                    showToast(BuyOrSaleAc.this, error);
                });
            }
        }, getMyApp().getToken());
    }

    BuySaleAdapter adapter;

    /**
     * bs is read when the confirm button is pressed, so the endpoint follows the side shown at
     * that moment. The empty check reads the current text of sale_num, while the body sends the
     * num text captured when the dialog was built; after a successful order the list is reloaded
     * through didLoad.
     */
    private void doSaleOrbuy(String code, String price, String num) {
        String url = null;
        if (bs == 1) {
            //卖出
            url = "https://www.trade-sim.example/api/stock/simulate/sale";
        } else {
            //买入
            url = "https://www.trade-sim.example/api/stock/simulate/buy";
        }
        if (sale_num.getText().toString().trim().equals("")) {
            showToast(BuyOrSaleAc.this, "数量不能为0");
        } else {
            // true makes the fastjson object keep insertion order, so the body lists code, money
            // and num in that order.
            JSONObject body = new JSONObject(true);
            body.put("code", code);
            body.put("money", price);
            body.put("num", num);
            getHttpRequest().postHttps(url, body.toJSONString(), new HttpRequest.RequestCallback() {
                @Override
                public void onSuccess(ResponseBean result) {
                    runOnUiThread(() -> {
                        // The server message is shown for every reply, successful or not.
                        showToast(BuyOrSaleAc.this, result.getMessage());
                        if (result.getCode() == 20000) {
                            didLoad();
                        }
                    });
                }

                @Override
                public void onFailure(String error) {
                    runOnUiThread(() -> {
                        showToast(BuyOrSaleAc.this, error);
                    });
                }
            }, getMyApp().getToken());
        }
    }

    //买入或卖出确认弹窗
    private AlertDialog getDialog(String title, String name, String price, String num, String code) {
        // The values are fixed into the dialog when it is built and handed unchanged to
        // doSaleOrbuy on confirm; the cancel button only closes it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = inflater.inflate(R.layout.dialog_view, null);//获取自定义布局
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText(title);//弹窗标题
        TextView dialog_name = (TextView) view.findViewById(R.id.dialog_name);
        dialog_name.setText("股票:" + name);//股票
        TextView dialog_price = (TextView) view.findViewById(R.id.dialog_price);
        dialog_price.setText("价格:" + price);//价格
        TextView dialog_num = (TextView) view.findViewById(R.id.dialog_num);
        dialog_num.setText("数量:" + num);//数量
        dialog.setView(view);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doSaleOrbuy(code, price, num);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return dialog.show();
    }

    //按输入框内容搜索股票
    private void getListsData() {
        // Empties the current list at once so old matches disappear while the request runs.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        JSONObject body = new JSONObject();
        // key is captured so the reply can be compared with the text as it stands when the reply
        // arrives.
        final String key = idname.getText().toString().trim();
        body.put("key", key);
        getHttpRequest().postHttps("https://www.trade-sim.example/api/stock/common/search", body.toJSONString(), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                runOnUiThread(() -> {
                    // A reply for text that has changed since is dropped.
                    if (!key.equals(idname.getText().toString().trim())) {
                        return;
                    }
                    // A reply that is empty or the text [] leaves the emptied list as it is.
                    if (result.getCode() == 20000 && !result.getData().equals("") && !result.getData().equals("[]")) {
                        try {
                            // A parse failure is only printed, and the list stays empty.
                            data = JSONArray.parseArray(result.getData(), ZXSearchBean.class);
                            adapter = new BuySaleAdapter(data, new BuySaleAdapter.onItems() {
                                @Override
                                public void onItemsClick(String code) {
                                    // Choosing a match loads it through getOne and hides the
                                    // suggestions.
                                    getOne(code);
                                    idname_recycler.setVisibility(View.GONE);
                                }
                            });
                            // The new adapter is installed by the handler when it receives message
                            // 1.
                            handler.sendEmptyMessage(1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(() -> {
                    showToast(BuyOrSaleAc.this, error);
                });
            }
        }, getMyApp().getToken());
    }

    /**
     * Created as a field, the handler is bound to the thread that builds the activity. It handles
     * only message 1, which installs the latest adapter and makes the suggestion list visible.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(BuyOrSaleAc.this);
                    idname_recycler.setLayoutManager(linearLayoutManager);
                    idname_recycler.addItemDecoration(new ItemDecorations(BuyOrSaleAc.this));
                    idname_recycler.setAdapter(adapter);
                    idname_recycler.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Set in initView and used by getDialog to inflate the confirm layout.
     */
    LayoutInflater inflater;

}
