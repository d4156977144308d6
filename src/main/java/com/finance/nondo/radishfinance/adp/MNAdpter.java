/*
 * Binds a list of MNResponseContentBean records to rows inflated from mn_adp_items, one row per
 * record. Each row gets eight text fields, and the whole row is coloured by the sign of the
 * record's ratio. Each bind reads the record at the row's position from the shared list and
 * replaces the row's click listener. That listener hands the record's code and name to the onItems
 * callback supplied at construction. The Activity is kept to look up colour resources during
 * binding.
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
import com.finance.nondo.radishfinance.bean.MNResponseContentBean;

import java.util.List;

public class MNAdpter extends RecyclerView.Adapter<MNAdpter.SingelRecyclerViewViewHolder> {

    /**
     * Held by reference, not copied, so later changes to the caller's list show after a notify; a
     * null list yields zero rows rather than an error.
     */
    private List<MNResponseContentBean> data;
    private onItems onItems;
    /**
     * Source of the green and red colour resources read in onBindViewHolder.
     */
    private Activity activity;

    public MNAdpter(List<MNResponseContentBean> da, MNAdpter.onItems onIte,Activity act) {
        data = da;
        onItems = onIte;
        activity = act;
    }

    @Override
    public MNAdpter.SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mn_adp_items, parent, false);
        return new MNAdpter.SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MNAdpter.SingelRecyclerViewViewHolder holder, final int position) {
        holder.zixuanName.setText(data.get(position).getName());
        holder.zixuanCode.setText(data.get(position).getCode());
        holder.chicangPrice.setText(""+data.get(position).getCanSaleNum());
        holder.chicangPriceCode.setText(""+data.get(position).getNum());
        holder.zixuanPrice.setText(""+data.get(position).getNowPrice());
        holder.zixuanPriceCode.setText(""+data.get(position).getMoney());
        // A negative ratio shows profit and ratio as they are, in green; zero or positive ratios
        // get a leading plus and red, e.g. ratio 3.2 shows "+3.2%" and -1.5 shows "-1.5%". Both
        // branches set all eight colours because holders are reused, so a row scrolled from a loss
        // record to a gain record would otherwise keep its old colour.
        if (data.get(position).getRatio() < 0){
            holder.sortText.setText(""+data.get(position).getProfit());
            holder.sortTextCode.setText(data.get(position).getRatio()+"%");

            holder.zixuanName.setTextColor(activity.getResources().getColor(R.color.green));
            holder.zixuanCode.setTextColor(activity.getResources().getColor(R.color.green));
            holder.chicangPrice.setTextColor(activity.getResources().getColor(R.color.green));
            holder.chicangPriceCode.setTextColor(activity.getResources().getColor(R.color.green));
            holder.zixuanPrice.setTextColor(activity.getResources().getColor(R.color.green));
            holder.zixuanPriceCode.setTextColor(activity.getResources().getColor(R.color.green));
            holder.sortText.setTextColor(activity.getResources().getColor(R.color.green));
            holder.sortTextCode.setTextColor(activity.getResources().getColor(R.color.green));

        }else {
            holder.sortText.setText("+"+data.get(position).getProfit());
            holder.sortTextCode.setText("+"+data.get(position).getRatio()+"%");

            holder.zixuanName.setTextColor(activity.getResources().getColor(R.color.red));
            holder.zixuanCode.setTextColor(activity.getResources().getColor(R.color.red));
            holder.chicangPrice.setTextColor(activity.getResources().getColor(R.color.red));
            holder.chicangPriceCode.setTextColor(activity.getResources().getColor(R.color.red));
            holder.zixuanPrice.setTextColor(activity.getResources().getColor(R.color.red));
            holder.zixuanPriceCode.setTextColor(activity.getResources().getColor(R.color.red));
            holder.sortText.setTextColor(activity.getResources().getColor(R.color.red));
            holder.sortTextCode.setTextColor(activity.getResources().getColor(R.color.red));
        }
        // The listener is replaced on each bind and reads the list at the position captured then,
        // so a tap reports that row's code and name.
        holder.zixuanLayoutItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItems.onItemClick(data.get(position).getCode(),data.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the nine views of one row so that binding does not search the layout on every call.
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        TextView zixuanName;
        TextView zixuanCode;
        TextView chicangPrice;
        TextView chicangPriceCode;
        TextView zixuanPrice;
        TextView zixuanPriceCode;
        TextView sortText;
        TextView sortTextCode;
        LinearLayout zixuanLayoutItems;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            zixuanName = (TextView) itemView.findViewById(R.id.zixuan_name);
            zixuanCode = (TextView) itemView.findViewById(R.id.zixuan_code);
            chicangPrice = (TextView) itemView.findViewById(R.id.chicang_price);
            chicangPriceCode = (TextView) itemView.findViewById(R.id.chicang_price_code);
            zixuanPrice = (TextView) itemView.findViewById(R.id.zixuan_price);
            zixuanPriceCode = (TextView) itemView.findViewById(R.id.zixuan_price_code);
            sortText = (TextView) itemView.findViewById(R.id.sort_text);
            sortTextCode = (TextView) itemView.findViewById(R.id.sort_text_code);
            zixuanLayoutItems = (LinearLayout) itemView.findViewById(R.id.zixuan_layout_items);
        }
    }



    /**
     * Implemented by the owner to react when a row is tapped; receives the record's code and then
     * its name.
     */
    public interface onItems{
        void onItemClick(String code ,String name);
    }
}
