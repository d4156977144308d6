package com.finance.nondo.radishfinance.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.BaseActivity;
import com.finance.nondo.radishfinance.bean.AttachListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows the pictures of the "list" extra (a Serializable List of AttachListBean) one at a time,
 * starting at "num", with an "n/N" counter. A tap on the picture shows the next one.
 */
public class SeeImgsAc extends BaseActivity {
    private ImageView seeImg;
    private TextView seeNum;
    private List<AttachListBean> list;
    private int num;

    @Override
    public int getLayout() {
        return R.layout.see_imgs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        seeImg = (ImageView) findViewById(R.id.see_img);
        seeNum = (TextView) findViewById(R.id.see_num);
        // Both extras are read once. didLoad runs right after initView, so the first picture shown
        // is the one at "num".
        list = (List<AttachListBean>) getIntent().getExtras().getSerializable("list");
        num = getIntent().getExtras().getInt("num", 0);
        findViewById(R.id.see_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter may run past the end; didLoad wraps it.
                num++;
                didLoad();
            }
        });
    }

    // 显示第 num 张 (超出范围时从头开始)
    @Override
    public void didLoad() {
        if (list == null || list.size() == 0) {
            return;
        }
        // Wraps any int into 0..size-1, negatives included: with 3 pictures, 3 becomes 0 and -1
        // becomes 2.
        num = (num % list.size() + list.size()) % list.size();
        ImageLoader.getInstance().displayImage(list.get(num).getPath(), seeImg);
        // Shown one-based, so index 0 reads "1/3".
        seeNum.setText((num + 1) + "/" + list.size());
    }
}
