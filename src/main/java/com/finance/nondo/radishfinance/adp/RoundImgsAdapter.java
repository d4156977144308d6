/*
 * Displays each AttachListBean's path as an image in a big_imgs row via ImageLoader, and reports
 * taps to the onItemsClick callback with that path and the row's position.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.AttachListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RoundImgsAdapter extends RecyclerView.Adapter<RoundImgsAdapter.SingelRecyclerViewViewHolder> {

    private List<AttachListBean> data;
    private onItemsClick onItemsClick;

    public RoundImgsAdapter(List<AttachListBean> attachList, onItemsClick click) {
        data = attachList;
        onItemsClick = click;
    }

    @Override
    public RoundImgsAdapter.SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.big_imgs, parent, false);
        return new RoundImgsAdapter.SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoundImgsAdapter.SingelRecyclerViewViewHolder holder, final int position) {
        // The bean and position are captured as finals for the click listener, which is replaced
        // on every bind, so a tap reports the path and index from the latest binding.
        final AttachListBean bean = data.get(position);
        ImageLoader.getInstance().displayImage(bean.getPath(),holder.course_img);
        holder.layout_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemsClick.onItemsClick(bean.getPath(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the row's container, which takes the click, and the image view that receives the
     * loaded picture.
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_course;
        private ImageView course_img;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            layout_course = (LinearLayout) itemView.findViewById(R.id.layout_course);
            course_img = (ImageView) itemView.findViewById(R.id.course_img);
        }
    }

    /**
     * Receives the tapped image's path and its index in the list, e.g. tapping the third item
     * passes its path and 2.
     */
    public interface onItemsClick{
        void onItemsClick(String path,int position);
    }
}
