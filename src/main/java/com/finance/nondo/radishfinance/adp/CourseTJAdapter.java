/*
 * Shows CourseBean items with a name, a description and an image in the course_tuijian_items
 * layout. The image path is parsed from each course's main-image JSON and loaded through the
 * shared ImageLoader. Tapping a row sends the course id to onItemsClick. updta appends further
 * courses to the held list and redraws all rows.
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

public class CourseTJAdapter extends RecyclerView.Adapter<CourseTJAdapter.SingelRecyclerViewViewHolder> {
    private List<CourseBean> data;
    private onItemsClick onItemsClick;


    public CourseTJAdapter(List<CourseBean> data,onItemsClick onItemsClick){
        this.data = data;
        this.onItemsClick = onItemsClick;
    }

    /**
     * Adds to the list given to the constructor in place, so that list must be modifiable.
     * Example: 6 held plus 4 given gives 10 rows, all rebound by notifyDataSetChanged.
     */
    public void updta(List<CourseBean> lis){
        for (int i = 0;i<lis.size();i++){
            data.add(lis.get(i));
        }
        this.notifyDataSetChanged();
    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_tuijian_items,parent,false);
        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, int position) {
        final CourseBean bean = data.get(position);
        holder.course_name.setText(bean.getName());
        holder.course_miaoshu.setText(bean.getDescription());
        // Parses the main-image JSON again on every bind. Only its path is used, as the source for
        // course_img.
        CourseInfoBean courseInfoBean = JSON.parseObject(bean.getMainImg(), CourseInfoBean.class);
        ImageLoader.getInstance().displayImage(courseInfoBean.getPath(),holder.course_img);

        holder.layout_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the id of the bean captured when the row was bound.
                onItemsClick.onItemsClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_course;
        private ImageView course_img;
        private TextView course_name,course_miaoshu;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            layout_course = itemView.findViewById(R.id.layout_course);
            course_img = itemView.findViewById(R.id.course_img);
            // The name and description views use course_tuijian ids, unlike the course_name id
            // that CourseAdapter looks up.
            course_name = itemView.findViewById(R.id.course_tuijian_name);
            course_miaoshu = itemView.findViewById(R.id.course_tuijian_miaosu);
        }
    }

    public interface onItemsClick{
        void onItemsClick(int id);
    }
}
