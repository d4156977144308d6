/*
 * Shows a list of quotes, each row with product name, code, last price and a change rate whose
 * color and sign prefix depend on whether it is negative. Tapping a row reports its name and code
 * to the onClick callback. addMore appends further items to the same list the caller passed in and
 * refreshes the view.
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
import com.finance.nondo.radishfinance.bean.ZDLBean;

import java.util.List;

public class ZDLAdapter extends RecyclerView.Adapter<ZDLAdapter.SingelRecyclerViewViewHolder> {
    /**
     * Held by reference; addMore adds to it, so it must be a mutable list.
     */
    private List<ZDLBean> data;
    private onClick onClick;
    /**
     * Used only to read color resources for the change rate.
     */
    private Activity acti;

    public ZDLAdapter(onClick onClic, List<ZDLBean> list, Activity activity) {
        onClick = onClic;
        data = list;
        acti = activity;
    }

    /**
     * Appends each item in order and refreshes every row; 20 loaded plus 20 more gives 40 rows.
     */
    public void addMore(List<ZDLBean> list) {
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.zixuan_adp_items, parent, false);

        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, final int position) {
        holder.zixuan_name.setText(data.get(position).getProd_name());
        // Appending "" makes the price text; a bare int would be read as a resource id by setText.
        holder.zixuan_price.setText(data.get(position).getLast_px() + "" );

        // A negative rate is shown as it is, since it already carries its minus sign, in green;
        // zero or positive gets a "+" prefix in red, so 2.3 shows "+2.3%" and -1.25 shows
        // "-1.25%".
        if (Double.valueOf(data.get(position).getPx_change_rate())<0){
            holder.sort_text.setText(data.get(position).getPx_change_rate()+"%");
            holder.sort_text.setTextColor(acti.getResources().getColor(R.color.green));
        }else{
            holder.sort_text.setText("+"+data.get(position).getPx_change_rate()+"%");
            holder.sort_text.setTextColor(acti.getResources().getColor(R.color.red));
        }
        holder.zixuan_code.setText(data.get(position).getCode());
        holder.zixuan_layout_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the item at click time using the position captured when the row was
                // bound.
                onClick.onItems(data.get(position).getProd_name(),data.get(position).getCode());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView zixuan_code, zixuan_price, zixuan_name,sort_text;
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

    public interface onClick {
        void onItems(String name,String code);
    }
}
