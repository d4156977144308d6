/*
 * Lists trade records from ResponseCountContentBean in rows inflated from post_items. Each row
 * shows name and show time on two lines, then money, quantity and total money. A type label's
 * text, badge and the row's text colours depend on the record's type. The Activity supplies the
 * drawables and colours, and a Click callback is stored at construction.
 */
package com.finance.nondo.radishfinance.adp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.ResponseCountContentBean;

import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {
    private List<ResponseCountContentBean> data;
    private Click click;
    private Activity ac;

    /**
     * The list is stored by reference; a null list gives zero rows.
     */
    public PostListAdapter(List<ResponseCountContentBean> list,Click cl,Activity activity) {
        this.data = list;
        this.click = cl;
        ac = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResponseCountContentBean countContentBean = data.get(position);
        // The newline puts the show time under the name inside the same TextView.
        holder.shijian.setText(countContentBean.getName()+"\n"+countContentBean.getShowTime());
        // Concatenating with "" turns each value into a String for setText.
        holder.chengjiao.setText(""+countContentBean.getMoney());
        holder.chengjiaoliang.setText(""+countContentBean.getNum());
        holder.chengjiaoe.setText(""+countContentBean.getTotalMoney());

        // Type 0 is labelled 买 (buy) with a red badge and red texts, and type 1 is labelled 卖
        // (sell) with a blue badge and blue texts. Any other type sets neither label nor colours,
        // so a reused holder keeps what it showed for its previous record.
        if (countContentBean.getType() == 0){
            holder.leixing.setText("买");
            holder.leixing.setBackground(ac.getResources().getDrawable(R.drawable.round_red));
            holder.chengjiao.setTextColor(ac.getResources().getColor(R.color.red));
            holder.chengjiaoliang.setTextColor(ac.getResources().getColor(R.color.red));
            holder.chengjiaoe.setTextColor(ac.getResources().getColor(R.color.red));
            holder.shijian.setTextColor(ac.getResources().getColor(R.color.red));
        }else if (countContentBean.getType() == 1){
            holder.leixing.setText("卖");
            holder.leixing.setBackground(ac.getResources().getDrawable(R.drawable.round_blue));
            holder.chengjiao.setTextColor(ac.getResources().getColor(R.color.blue));
            holder.chengjiaoliang.setTextColor(ac.getResources().getColor(R.color.blue));
            holder.chengjiaoe.setTextColor(ac.getResources().getColor(R.color.blue));
            holder.shijian.setTextColor(ac.getResources().getColor(R.color.blue));
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView leixing;
        private TextView shijian;
        private TextView chengjiao;
        private TextView chengjiaoliang;
        private TextView chengjiaoe;
        private LinearLayout post_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            leixing = (TextView) itemView.findViewById(R.id.leixing);
            shijian = (TextView) itemView.findViewById(R.id.shijian);
            chengjiao = (TextView) itemView.findViewById(R.id.chengjiao);
            chengjiaoliang = (TextView) itemView.findViewById(R.id.chengjiaoliang);
            chengjiaoe = (TextView) itemView.findViewById(R.id.chengjiaoe);
            post_layout = (LinearLayout) itemView.findViewById(R.id.post_layout);
        }
    }

    public interface Click{
        void onClick(String value);
    }

}
