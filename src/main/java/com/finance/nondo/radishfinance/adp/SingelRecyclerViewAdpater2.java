/*
 * Lists the usernames of ContentUpsBean records, one TextView per row. Each bind parses the
 * record's user JSON into a ContentUpsUserBean. A comma is appended to every name except the last,
 * so the rows read as a comma-separated list.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.ContentUpsBean;
import com.finance.nondo.radishfinance.bean.ContentUpsUserBean;

import java.util.List;

public class SingelRecyclerViewAdpater2 extends RecyclerView.Adapter<SingelRecyclerViewAdpater2.SingelRecyclerViewViewHolder> {
    List<ContentUpsBean> data;

    public SingelRecyclerViewAdpater2(List<ContentUpsBean> lis) {
        data = lis;
    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_items, parent, false);
        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, final int position) {
        ContentUpsUserBean userBean = JSON.parseObject(data.get(position).getUser(), ContentUpsUserBean.class);
        // Only the final position omits the comma: for three users a, b and c the rows show "a,",
        // "b," and "c". A row bound as last keeps no comma until it is rebound after the list
        // grows.
        if (!(position ==data.size() -1)){
            holder.user_name.setText(userBean.getUsername()+",");
        }else {
            holder.user_name.setText(userBean.getUsername());
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView user_name;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
        }
    }
}
