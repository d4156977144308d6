/*
 * Shows a list of content entries, one skertlist_items row each, with the publish date, the name
 * and a cover image. Each bind parses two JSON string fields of the entry, the attachment and the
 * main image, into beans. A tap on the row hands the attachment's type and video id, plus the
 * entry id, to the onClick callback given at construction.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.CourseMainImgBean;
import com.finance.nondo.radishfinance.bean.ResponseSkertContentBean;
import com.finance.nondo.radishfinance.bean.SkertAttachBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SkertListAdapter extends RecyclerView.Adapter<SkertListAdapter.SingelRecyclerViewViewHolder> {
    /**
     * Held by reference from the caller; a null list is allowed and simply gives zero rows.
     */
    private List<ResponseSkertContentBean> data;
    private onClick onClick;

    public SkertListAdapter(List<ResponseSkertContentBean> bean, onClick click) {
        data = bean;
        this.onClick = click;
    }


    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.skertlist_items, parent, false);

        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, int position) {
        final ResponseSkertContentBean bean = data.get(position);
        // Parsed again on every bind and kept final so the click listener below can read it when
        // the row is tapped later.
        final SkertAttachBean attachBean = JSON.parseObject(bean.getAttach(), SkertAttachBean.class);
        CourseMainImgBean imgBean = JSON.parseObject(bean.getMainImg(), CourseMainImgBean.class);
        // The publish date string is shown after a fixed label, so a date d appears as the label
        // followed directly by d.
        holder.course_user.setText("发布时间:" + bean.getPublishDate());
        holder.skert_book_name.setText(bean.getName());
        // Called on every bind so a reused holder gets the new row's image path instead of keeping
        // the last one.
        ImageLoader.getInstance().displayImage(imgBean.getPath(), holder.skert_img);
        holder.skert_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.onItems(attachBean.getType(), bean.getId(), attachBean.getVideoId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView course_user;
        private ImageView skert_img;
        private TextView skert_book_name;
        private LinearLayout skert_layout;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            course_user = (TextView) itemView.findViewById(R.id.skert_book_user);
            skert_img = (ImageView) itemView.findViewById(R.id.skert_img);
            skert_book_name = (TextView) itemView.findViewById(R.id.skert_book_name);
            skert_layout = (LinearLayout) itemView.findViewById(R.id.skert_layout);
        }
    }

    /**
     * Receives the attachment type, the entry id and the attachment's video id of the tapped row.
     */
    public interface onClick {
        void onItems(int type, int id, String videoId);
    }
}
