/*
 * Shows one avatar image per ContentUpsBean. Each bind parses the bean's user field, a JSON
 * string, into a ContentUpsUserBean and passes its avatar URL to ImageLoader for the row's
 * touxiang_image view.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.ContentUpsBean;
import com.finance.nondo.radishfinance.bean.ContentUpsUserBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SingelRecyclerViewAdapter extends RecyclerView.Adapter<SingelRecyclerViewAdapter.SingelRecyclerViewViewHolder> {
    List<ContentUpsBean> data;

    /**
     * The list is stored by reference; a null list yields zero rows.
     */
    public SingelRecyclerViewAdapter(List<ContentUpsBean> lis) {
        data = lis;
    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_img_items, parent, false);
        return new SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, final int position) {
        // Parsing is repeated on every bind; nothing is cached between binds.
        ContentUpsUserBean userBean = JSON.parseObject(data.get(position).getUser(), ContentUpsUserBean.class);
        ImageLoader.getInstance().displayImage(userBean.getAvatar(),holder.finance_round_img);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the touxiang_image view under the name finance_round_img.
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private ImageView finance_round_img;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            finance_round_img = (ImageView) itemView.findViewById(R.id.touxiang_image);
        }
    }
}
