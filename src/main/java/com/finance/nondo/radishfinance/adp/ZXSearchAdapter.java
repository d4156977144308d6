/*
 * Shows search results with name and code in the same row layout as the quote list, hiding the
 * price. The sort_text view becomes an add or remove button depending on each item's choose flag,
 * and a tap reports the code, the action, the name and the row position to the onClick callback.
 * The adapter itself never changes choose, so the button only switches after the caller updates
 * the item and refreshes the list.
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
import com.finance.nondo.radishfinance.bean.ZXSearchBean;

import java.util.List;

public class ZXSearchAdapter extends RecyclerView.Adapter<ZXSearchAdapter.SingelRecyclerViewViewHolder> {
    private List<ZXSearchBean> data;
    private onClick onClick;
    /**
     * Used only to read color resources for the button text.
     */
    private Activity acti;

    public ZXSearchAdapter(onClick onClic, List<ZXSearchBean> list, Activity activity) {
        onClick = onClic;
        data = list;
        acti = activity;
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
        holder.zixuan_name.setText(data.get(position).getName());

        // The price view is hidden because search results only show name, code and the add/remove
        // button.
        holder.zixuan_price.setVisibility(View.GONE);
        // choose equal to 0 makes a gold add button that reports action 0; any other value, for
        // example 1 or 2, makes a grey remove button that reports action 1.
        if (data.get(position).getChoose()==0){
            holder.sort_text.setTextColor(acti.getResources().getColor(R.color.glod));
            holder.sort_text.setText("+自选");
            holder.sort_text.setBackgroundResource(R.drawable.add_layout);
            holder.sort_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the position captured at bind time along with code and name; action 0
                    // asks to add.
                    onClick.onItems(data.get(position).getCode(),0,data.get(position).getName(),position);
                }
            });
        }else{
            holder.sort_text.setText("删自选");
            holder.sort_text.setTextColor(acti.getResources().getColor(R.color.hui_92));
            holder.sort_text.setBackgroundResource(R.drawable.delete_layout);
            holder.sort_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same report as the add case, but with action 1 asking to remove.
                    onClick.onItems(data.get(position).getCode(),1,data.get(position).getName(),position);
                }
            });
        }
        holder.zixuan_code.setText(data.get(position).getCode());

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

    /**
     * choose is the requested action, 0 to add and 1 to remove; position is the tapped row.
     */
    public interface onClick {
        void onItems(String code,int choose,String name,int position);
    }
}
