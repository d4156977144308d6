/*
 * Shows ZXSearchBean rows in a RecyclerView, each with its name and code, and reports a tap on a
 * row to the onItems callback with that row's code. The adapter keeps the caller's list by
 * reference, so rows show whatever that list holds when the view next binds them.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.ZXSearchBean;

import java.util.List;

public class BuySaleAdapter extends RecyclerView.Adapter<BuySaleAdapter.ViewHolder> {

    /**
     * The list passed to the constructor, kept without copying. A null list is allowed and shows
     * as zero rows.
     */
    private List<ZXSearchBean> mList;
    private onItems itemClickListener;

    @Override
    public BuySaleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_sale_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so the click listener below captures this row's item. Each rebind of a
        // holder sets a new listener that replaces the previous one.
        final ZXSearchBean bean = mList.get(position);
        holder.item_name.setText(bean.getName());
        holder.item_code.setText(bean.getCode());
        holder.buy_sale_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so a non-null onItems must be
                // passed to the constructor before any row can be tapped.
                itemClickListener.onItemsClick(bean.getCode());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never reached with a null list.
        return mList == null ? 0 :mList.size();
    }

    public BuySaleAdapter(List<ZXSearchBean> list , onItems cilck) {
        this.mList = list;
        this.itemClickListener = cilck;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView item_name,item_code;
        private RelativeLayout buy_sale_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_code = itemView.findViewById(R.id.item_code);
            buy_sale_layout = itemView.findViewById(R.id.buy_sale_layout);
        }
    }

    public interface onItems{
        void onItemsClick(String code);
    }
}
