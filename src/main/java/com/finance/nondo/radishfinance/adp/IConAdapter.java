/*
 * Shows home content entries as icon tiles, each with an image and a title, and passes a tapped
 * tile's type, value, title and video id to the caller's callback. The image path comes from a
 * JSON string inside each entry. It is parsed with fastjson on every bind and handed to the shared
 * ImageLoader instance.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.HomeResponseContentBean;
import com.finance.nondo.radishfinance.bean.HomeResponseContentImgBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IConAdapter extends RecyclerView.Adapter<IConAdapter.SingelRecyclerViewViewHolder> {
    private List<HomeResponseContentBean>data;
    private onItemsClick onItemsClick;
    public IConAdapter(List<HomeResponseContentBean>data,onItemsClick onItemsClick){
        this.data = data;
        this.onItemsClick = onItemsClick;
    }

    @Override
    public SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_itesm, parent, false);
        SingelRecyclerViewViewHolder holder = new SingelRecyclerViewViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SingelRecyclerViewViewHolder holder, final int position) {
        // The entry's image field holds JSON text, and its path is the only field read here.
        HomeResponseContentImgBean img = JSON.parseObject(data.get(position).getImage(),HomeResponseContentImgBean.class);
        ImageLoader.getInstance().displayImage(img.getPath(),holder.icon_img);
        holder.icon_text.setText(data.get(position).getTitle());
        holder.icon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped entry is looked up again by the position captured at bind time, and
                // its four fields are passed in the order the interface declares.
                onItemsClick.OnItems(data.get(position).getType(),data.get(position).getValue(),data.get(position).getTitle(),
                        data.get(position).getVideoId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

 /**
  * Holds the tile's container, image and title views, found once in the icon_itesm layout.
  */
 static   final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout  icon_layout;
        private ImageView icon_img;
        private TextView icon_text;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
             icon_layout = (LinearLayout) itemView.findViewById(R.id.icon_layout);
            icon_img = (ImageView) itemView.findViewById(R.id.icon_img);
            icon_text = (TextView) itemView.findViewById(R.id.icon_text);
        }
    }
    /**
     * Callback for tile taps; it receives the same fields, in the same order, as the callback of
     * the home row adapter.
     */
    public interface onItemsClick{
        public void OnItems(int type,String value,String title,String videID);
    }
}
