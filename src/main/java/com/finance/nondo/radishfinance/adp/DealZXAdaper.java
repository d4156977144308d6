/*
 * Lists ZXContentBean rows showing a name, code, price and a signed percentage change coloured by
 * its sign. A tap sends the row's name and code to onClick. clear and addMore change the held list
 * in place and redraw all rows, which lets the caller empty the list and then append new batches.
 * The Activity is used only to read colour resources.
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
import com.finance.nondo.radishfinance.bean.ZXContentBean;

import java.util.List;

public class DealZXAdaper extends RecyclerView.Adapter<DealZXAdaper.SingelRecyclerViewViewHolder> {
    private onClick onClick;
    private List<ZXContentBean> data;
    /**
     * Used only to fetch the green and red colours for the change text.
     */
    private Activity acti;

    public DealZXAdaper(onClick onClick , List<ZXContentBean> data, Activity activity){
       this.onClick = onClick;
       this.data = data;
       this.acti = activity;
    }

    public void clear(){
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the list shared with the caller, for example 20 plus 10 gives 30 rows.
     * notifyDataSetChanged then rebinds all of them.
     */
    public void addMore(List<ZXContentBean> lis){
        for (int i = 0;i<lis.size();i++){
            data.add(lis.get(i));
        }
        this.notifyDataSetChanged();
    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zixuan_adp_items,parent,false);
        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, final int position) {
        holder.zixuan_name.setText(data.get(position).getName());
        holder.zixuan_price.setText(data.get(position).getPrice());
        // The change value is parsed only to decide its sign, and the shown text is the original
        // string. For example, "-1.25" shows "-1.25%" in green, "0.80" shows "+0.80%" in red, and
        // "0" counts as non-negative and shows "+0%". Text that is not a number makes
        // Double.valueOf throw NumberFormatException.
        if (Double.valueOf(data.get(position).getDoup()) < 0){
            holder.sort_text.setText(data.get(position).getDoup()+"%");
            holder.sort_text.setTextColor(acti.getResources().getColor(R.color.green));
        }else {
            holder.sort_text.setText("+"+data.get(position).getDoup()+"%");
            holder.sort_text.setTextColor(acti.getResources().getColor(R.color.red));
        }
        holder.zixuan_code.setText(data.get(position).getCode());
        holder.zixuan_layout_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the item by the bound position when tapped, so the name and code come
                // from whatever item is at that index at that moment.
                onClick.onItems(data.get(position).getName(),data.get(position).getCode());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return data == null ? 0 :data.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView zixuan_name,zixuan_code,zixuan_price,sort_text;
        private LinearLayout zixuan_layout_items;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            zixuan_code = itemView.findViewById(R.id.zixuan_code);
            zixuan_layout_items = itemView.findViewById(R.id.zixuan_layout_items);
            zixuan_price = itemView.findViewById(R.id.zixuan_price);
            zixuan_name = itemView.findViewById(R.id.zixuan_name);
            sort_text = itemView.findViewById(R.id.sort_text);
        }
    }

    public interface onClick{
        void onItems(String name,String code);
    }

}
