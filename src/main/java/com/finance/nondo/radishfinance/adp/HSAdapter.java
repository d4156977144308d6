/*
 * Shows a list of stocks coloured by direction, followed by one extra footer row that opens a full
 * list screen. The ud value fixed at construction picks the direction: 0 gives red text and a
 * leading "+" on the change rate, and any other value gives green text with no added sign.
 * getItemCount adds one to the data size, and getItemViewType marks the position equal to that
 * size as the footer, so onCreateViewHolder and onBindViewHolder both branch on row kind. Stock
 * taps go to the caller's callback with name and code, while the footer starts ZDListAc directly
 * from the given activity.
 */
package com.finance.nondo.radishfinance.adp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.ac.ZDListAc;
import com.finance.nondo.radishfinance.bean.UpListBean;

import java.util.List;

public class HSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UpListBean> data;
    private onItems items;
    /**
     * Used both to read colour resources and to start the footer's activity, so it must be
     * non-null before any row is bound.
     */
    private Activity ac;
    /**
     * Direction flag: 0 selects the red, plus-signed style and any other value selects the green
     * one.
     */
    private int ud;
    public HSAdapter(List<UpListBean> data,int ud,onItems items,Activity activity){
        this.data = data;
        this.ud = ud;
        this.items  = items;
        this.ac = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // the extra last row (see getItemCount) opens the full list
        return position==data.size()?ITEM_TYPE.ITEM2.ordinal():ITEM_TYPE.ITEM1.ordinal();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // View types are compared by the ordinal that getItemViewType returns; stock rows inflate
        // hs_items and the footer inflates add_items.
        if(viewType==ITEM_TYPE.ITEM1.ordinal()){
            View rootView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_items, parent, false);
            holder = new SingelRecyclerViewViewHolder(rootView1);
        }else{
            View  rootView2= LayoutInflater.from(parent.getContext()).inflate(R.layout.add_items, parent, false);
            holder = new RootRecyclerViewHolder(rootView2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SingelRecyclerViewViewHolder){
            (( SingelRecyclerViewViewHolder)holder).hs_name.setText(data.get(position).getProd_name());
            (( SingelRecyclerViewViewHolder)holder).hs_code.setText(data.get(position).getCode());
            (( SingelRecyclerViewViewHolder)holder).hs_price.setText(""+data.get(position).getLast_px());
            // With ud 0 and a change rate of 2.5, the row reads "+2.5%" in red. With any other ud,
            // a rate of -1.2 reads "-1.2%" in green, where the sign comes only from the value
            // itself.
            if(ud==0){
                (( SingelRecyclerViewViewHolder)holder).hs_zhangfu.setText("+"+data.get(position).getPx_change_rate()+"%");
                (( SingelRecyclerViewViewHolder)holder).hs_zhangfu.setTextColor(ac.getResources().getColor(R.color.red));
                (( SingelRecyclerViewViewHolder)holder).hs_code.setTextColor(ac.getResources().getColor(R.color.red));
                (( SingelRecyclerViewViewHolder)holder).hs_price.setTextColor(ac.getResources().getColor(R.color.red));
                (( SingelRecyclerViewViewHolder)holder).hs_name.setTextColor(ac.getResources().getColor(R.color.red));
            }else{
                (( SingelRecyclerViewViewHolder)holder).hs_zhangfu.setText(data.get(position).getPx_change_rate()+"%");
                (( SingelRecyclerViewViewHolder)holder).hs_zhangfu.setTextColor(ac.getResources().getColor(R.color.green));
                (( SingelRecyclerViewViewHolder)holder).hs_code.setTextColor(ac.getResources().getColor(R.color.green));
                (( SingelRecyclerViewViewHolder)holder).hs_price.setTextColor(ac.getResources().getColor(R.color.green));
                (( SingelRecyclerViewViewHolder)holder).hs_name.setTextColor(ac.getResources().getColor(R.color.green));
            }
            (( SingelRecyclerViewViewHolder)holder).hs_items_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.onItemsClick(data.get(position).getProd_name(),data.get(position).getCode());
                }
            });
        }else{
            // The footer text takes the same colour as the stock rows above it.
            if(ud==0){
                (( RootRecyclerViewHolder)holder).item_text.setTextColor(ac.getResources().getColor(R.color.red));
            }else{
                (( RootRecyclerViewHolder)holder).item_text.setTextColor(ac.getResources().getColor(R.color.green));
            }
            (( RootRecyclerViewHolder)holder).add_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ac, ZDListAc.class);
                    // The ud extra sent to ZDListAc is the opposite of this adapter's flag: ud 0
                    // sends 1 with the first title, and any other value sends 0 with the second.
                    if(ud==0){
                        intent.putExtra("ud",1);
                        intent.putExtra("title","领涨股");
                    }else{
                        intent.putExtra("ud",0);
                        intent.putExtra("title","领跌股");
                    }
                    ac.startActivity(intent);
                }
            });

        }



    }
    @Override
    public int getItemCount() {
        // One more than the data size to make room for the footer; a null list gives 0 rows, so no
        // footer is shown either.
        return data==null?0:data.size()+1;
    }
   static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
       private LinearLayout hs_items_layout;
       private TextView hs_name;
       private TextView hs_code;
       private TextView hs_price;
       private TextView hs_zhangfu;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            hs_items_layout =(LinearLayout) itemView.findViewById(R.id.hs_items_layout);
            hs_name = (TextView) itemView.findViewById(R.id.hs_name);
            hs_code = (TextView) itemView.findViewById(R.id.hs_code);
            hs_price = (TextView) itemView.findViewById(R.id.hs_price);
            hs_zhangfu = (TextView) itemView.findViewById(R.id.hs_zhangfu);
        }
    }
    static final class RootRecyclerViewHolder extends RecyclerView.ViewHolder {
       private LinearLayout add_layout;
       private TextView item_text;
        public RootRecyclerViewHolder(View itemView) {
            super(itemView);
            add_layout = (LinearLayout) itemView.findViewById(R.id.add_layout);
            item_text  = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
    /**
     * Row kinds: ITEM1 for a stock row and ITEM2 for the footer.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }
    public interface onItems{
        public void onItemsClick(String name,String code);
    }
}
