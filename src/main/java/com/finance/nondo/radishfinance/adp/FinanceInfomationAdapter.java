/*
 * Lists course entries as rows with a short month-day date and a description, reports row taps
 * with the course id and name, and can append further courses in place. The creation date text is
 * parsed and reformatted on each bind. If parsing fails, the stack trace is printed and the date
 * view is left as it was.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.CourseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FinanceInfomationAdapter extends RecyclerView.Adapter<FinanceInfomationAdapter.SingelRecyclerViewViewHolder> {
    private List<CourseBean> data;
    private onItemsClick onItemsClick;
    public FinanceInfomationAdapter(List<CourseBean> data,onItemsClick onItemsClick){
        this.data = data;
        this.onItemsClick =onItemsClick;
    }
    /**
     * Appends the given courses after the existing ones and redraws the whole list, so the list
     * passed to the constructor must be non-null and must allow add.
     */
    public void updata(List<CourseBean> list){
        for(int i=0;i<list.size();i++){
            data.add(list.get(i));
        }
        notifyDataSetChanged();

    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.finance_information_itesm, parent, false);
        SingelRecyclerViewViewHolder holder = new SingelRecyclerViewViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, final int position) {
       // Holders are not recycled, so each row gets fresh views and a row whose date fails to
       // parse cannot show text left over from another course.
       holder.setIsRecyclable(false);
        final CourseBean bean = data.get(position);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date date = sdf.parse(bean.getCreateDate());
            // Only the day is zero-padded: the 5th day of the third month becomes "3-05" and the
            // 15th becomes "3-15". getMonth counts from 0, hence the +1.
            if(date.getDate()<10){
                holder.infomation_data.setText((date.getMonth()+1)+"-"+"0"+date.getDate());
            }else{
                holder.infomation_data.setText((date.getMonth()+1)+"-"+date.getDate());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        holder.infomation_title.setText(bean.getDescription());
        holder.layout_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reports the bound course's id and name; the description shown in the row
                // is not passed on.
                onItemsClick.onItemsClick(bean.getId(),bean.getName());
            }
        });

    }
    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

   static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
       private TextView infomation_data;
       private TextView infomation_title;
       private LinearLayout layout_course;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            infomation_data = (TextView) itemView.findViewById(R.id.infomation_data);
            infomation_title = (TextView) itemView.findViewById(R.id.infomation_title);
            layout_course = (LinearLayout) itemView.findViewById(R.id.layout_course);
        }
    }

    public interface onItemsClick{
        public void onItemsClick(int id,String name);
    }
}
