/*
 * Shows news rows from NewsBean records whose message field holds JSON. Each bind parses that JSON
 * into a NewsMessageBean, fills title and content, and shows or hides the icon image. Tapping the
 * row passes the parsed bean to the onClick callback. updata appends more records to the same list
 * and redraws everything.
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
import com.finance.nondo.radishfinance.bean.NewsBean;
import com.finance.nondo.radishfinance.bean.NewsMessageBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.SingelRecyclerViewViewHolder> {

    private List<NewsBean> data;
    private onClick click;

    public NewAdapter(List<NewsBean> dat,onClick clic) {
        data = dat;
        click = clic;
    }

    /**
     * Appends every element of da to the list given to the constructor, so that list must be
     * non-null and modifiable, and the caller's own list grows too; notifyDataSetChanged then
     * rebinds all rows.
     */
    public void updata(List<NewsBean> da){
        for (int i = 0; i < da.size(); i++) {
            data.add(da.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public NewAdapter.SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_layout, parent, false);
        return new NewAdapter.SingelRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewAdapter.SingelRecyclerViewViewHolder holder, final int position) {

        // Parsing happens on every bind, so each call builds a fresh bean from the stored JSON
        // string and the click listener gets that bean.
        final NewsMessageBean bean = JSON.parseObject(data.get(position).getMessage(), NewsMessageBean.class);

        holder.new_title.setText(bean.getTitle());
        holder.news_content.setText(bean.getContent());

        holder.new_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              click.onItemsClick(bean);
            }
        });

        // An empty icon string hides the image. Any other value makes it visible again, which a
        // reused holder needs after an earlier GONE, and loads it through ImageLoader. The icon
        // must not be null, since equals is called on it.
        if (bean.getIcon().equals("")){
            holder.news_img.setVisibility(View.GONE);
        }else {
            holder.news_img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bean.getIcon(), holder.news_img);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout new_layout;
        private TextView new_date;
        private TextView news_content;
        private ImageView news_img;
        private TextView new_title;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            new_layout = (LinearLayout) itemView.findViewById(R.id.new_layout);
            new_date = (TextView) itemView.findViewById(R.id.new_date);
            news_content = (TextView) itemView.findViewById(R.id.news_content);
            news_img = (ImageView) itemView.findViewById(R.id.news_img);
            new_title = (TextView) itemView.findViewById(R.id.new_title);
        }
    }

    public interface onClick{
        void onItemsClick(NewsMessageBean bean);
    }
}
