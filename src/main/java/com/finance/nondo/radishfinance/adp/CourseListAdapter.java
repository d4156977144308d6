/*
 * Shows course search results with a name and a description. An image is added only for courses of
 * type 0, and its path is parsed from the main-image JSON. A tap hands onClickItems the type
 * parsed from that JSON and the course id. clear empties the held list in place and redraws the
 * rows, so the caller's list is emptied as well.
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
import com.finance.nondo.radishfinance.bean.CourseBean;
import com.finance.nondo.radishfinance.bean.CourseInfoBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseListAdapter  extends RecyclerView.Adapter<CourseListAdapter.SingelRecyclerViewViewHolder> {

    private List<CourseBean> data;
    private OnClickItems onClickItems;

    public CourseListAdapter(List<CourseBean> data,OnClickItems onClickItems){
        this.data = data;
        this.onClickItems = onClickItems;
    }

    /**
     * Clears the list shared with the caller, which must be non-null and modifiable.
     */
    public void clear(){
        data.clear();
        this.notifyDataSetChanged();
    }
    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_course_itesm,parent,false);

        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, int position) {
        final CourseBean courseBean = data.get(position);
        // Parsed before the type check because the click listener below uses it even when the
        // image stays hidden.
        final CourseInfoBean courseInfoBean = JSON.parseObject(courseBean.getMainImg(), CourseInfoBean.class);
        holder.course_name.setText(courseBean.getName());
        holder.course_description.setText(courseBean.getDescription());
        // Holders are reused, so a type 0 course shows the image again where a row hid it.
        if (courseBean.getType() == 0){
            holder.course_items_img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(courseInfoBean.getPath(), holder.course_items_img);
        }else{
            // Any other type, for example 1, hides the image. GONE also removes the image's space,
            // so the text fills the row.
            holder.course_items_img.setVisibility(View.GONE);
        }

        holder.serch_layout_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type sent is the one parsed from the main-image JSON, not the CourseBean
                // type checked above, and the two values can differ.
                onClickItems.onClick(courseInfoBean.getType(),courseBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout serch_layout_layout;
        private ImageView course_items_img;
        private TextView course_name ,course_description;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            course_description = itemView.findViewById(R.id.course_description);
            serch_layout_layout = itemView.findViewById(R.id.serch_layout_layout);
            course_items_img = itemView.findViewById(R.id.course_items_img);
            course_name = itemView.findViewById(R.id.course_name);
        }
    }


    public interface OnClickItems{
        void onClick(int type ,int id);
    }

}
