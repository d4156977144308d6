/*
 * Shows a list of home content entries as rows with an image, title, publish date and star rating,
 * and passes a row tap to the caller's callback. Each entry stores its image and its extra details
 * as JSON strings. onBindViewHolder parses both with fastjson on every bind and then fills the
 * holder's views. The holder looks up its views once when it is created, so binding only sets
 * values.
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
import com.finance.nondo.radishfinance.bean.HomeResponseExtraBean;
import com.finance.nondo.radishfinance.widget.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FinanceAdapterItems extends RecyclerView.Adapter<FinanceAdapterItems.SingelRecyclerViewViewHolder> {
    /**
     * Entries shown, in order; getItemCount reports 0 when the list is null.
     */
    private List<HomeResponseContentBean> data;
    private onClick onClick;
    public FinanceAdapterItems(List<HomeResponseContentBean> data,onClick onClick){
        this.data = data;
        this.onClick = onClick;
    }

    @Override
    public FinanceAdapterItems.SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.finance_items, parent, false);
        SingelRecyclerViewViewHolder holder = new SingelRecyclerViewViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FinanceAdapterItems.SingelRecyclerViewViewHolder holder, final int position) {
        // The image and the extra fields are kept as JSON text inside the entry, so each bind
        // parses them again instead of reusing parsed objects.
        HomeResponseContentImgBean img = JSON.parseObject(data.get(position).getImage(),HomeResponseContentImgBean.class);
        HomeResponseExtraBean beans = JSON.parseObject(data.get(position).getExtra(),HomeResponseExtraBean.class);
        holder.finance_date.setText(beans.getPublishDate());
        ImageLoader.getInstance().displayImage(img.getPath(),holder.finance_img);
        holder.finance_title.setText(data.get(position).getTitle());
        // One rate string drives both the star count and the number shown beside it; a rate of
        // "4.5" gives 4.5 stars and the text 4.5. A rate that is not a decimal number makes
        // Float.valueOf throw NumberFormatException.
        holder.rtbProductRating.setStar(Float.valueOf(beans.getRate()));
        holder.ring_num.setText(beans.getRate());
        holder.finance_items_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tapped, the listener looks the entry up again by the position captured at
                // bind time and hands its type, value, title and video id to the callback.
                onClick.onItemsOnClick(data.get(position).getType(),data.get(position).getValue(),data.get(position).getTitle(),
                data.get(position).getVideoId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

  /**
   * Caches the row's views from the finance_items layout so that binds skip repeated findViewById
   * lookups.
   */
  static final   class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout finance_items_layout;
        private ImageView finance_img;
        private TextView finance_title;
        private TextView finance_date;
        private RatingBar rtbProductRating;
        private TextView ring_num;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            finance_items_layout =  (LinearLayout) itemView.findViewById(R.id.finance_items_layout);
            finance_img = (ImageView) itemView.findViewById(R.id.finance_img);
            finance_title = (TextView) itemView.findViewById(R.id.finance_title);
            finance_date = (TextView) itemView.findViewById(R.id.finance_date);
            rtbProductRating = (RatingBar) itemView.findViewById(R.id.rtbProductRating);
            ring_num = (TextView) itemView.findViewById(R.id.ring_num);
        }
    }

    /**
     * Callback receiving the item's type, value, title and video id.
     */
    public interface onClick{
        public void onItemsOnClick(int type,String value,String title,String videoID);
    }

}
