/*
 * Renders home content items in one of three layouts, chosen by a style fixed at construction, so
 * every row in one adapter uses the same layout and viewType is ignored. Each bind parses the
 * item's image and extra fields as JSON, loads the image, sets the title, hides the player icon
 * unless the item type is 20, and on a tap passes the id, type, title, value and the extra's video
 * id to onItems. Style 3 also shows a read count from the extra and hides the image when its path
 * is empty.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter{

    private List<HomeResponseContentBean> data;
    private onItems click;

    /**
     * Values 1, 2 and 3 select both the layout inflated and the holder class that onBindViewHolder
     * casts to, so the two methods must agree on the same value.
     */
    private int style;

    public CustomerAdapter(List<HomeResponseContentBean> data, int style , onItems click )
    {
        this.data =data;
        this.style = style;
        this.click = click;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (style == 1){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.style_one_items,parent,false);
             holder =  new OneRecyclerViewViewHolder(view);
        }else if (style == 2){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.style_two_items,parent,false);
            holder = new TwoRecyclerViewViewHolder(view);
        }else if (style == 3){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.style_three_items,parent,false);
            holder = new ThreeRecyclerViewViewHolder(view);
        }

        return holder;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Keeps this holder out of the recycled pool, so a view hidden with GONE below stays with
        // this row and is not shown again for another item.
        holder.setIsRecyclable(false);

        // Both JSON fields are parsed once per bind. The listeners capture extraBean, so a tap
        // reports the video id parsed at bind time.
        final HomeResponseContentImgBean imgBean = JSON.parseObject(data.get(position).getImage(), HomeResponseContentImgBean.class);
        final HomeResponseExtraBean extraBean = JSON.parseObject(data.get(position).getExtra(), HomeResponseExtraBean.class);
        if (holder != null){
            if (style == 1){
                ImageLoader.getInstance().displayImage(imgBean.getPath(),((OneRecyclerViewViewHolder)holder).style_one_img);
                ((OneRecyclerViewViewHolder)holder).style_one_text.setText(data.get(position).getTitle());
                ((OneRecyclerViewViewHolder)holder).style_one_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the item through the bound position when the row is tapped, so the
                        // values come from whatever sits at that index at that moment.
                        click.click(data.get(position).getId(),data.get(position).getType(),data.get(position).getTitle(),data.get(position).getValue(),extraBean.getVideoId());
                    }
                });
                // Only type 20 keeps the player icon set in the layout. Any other type, for
                // example 10, hides it.
                if (data.get(position).getType() !=  20){
                    ((OneRecyclerViewViewHolder)holder).one_show_player.setVisibility(View.GONE);
                }

            }else if (style == 2){
                ImageLoader.getInstance().displayImage(imgBean.getPath(),((TwoRecyclerViewViewHolder)holder).style_two_img);
                ((TwoRecyclerViewViewHolder)holder).style_two_text.setText(data.get(position).getTitle());
                ((TwoRecyclerViewViewHolder)holder).style_two_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click.click(data.get(position).getId(),data.get(position).getType(),data.get(position).getTitle(),data.get(position).getValue(),extraBean.getVideoId());
                    }
                });
                if (data.get(position).getType() !=  20){
                    ((TwoRecyclerViewViewHolder)holder).two_show_player.setVisibility(View.GONE);
                }

            }else if (style == 3){
                // Parses the extra field a second time. The read count shown below comes from this
                // copy, while the click uses extraBean.
                HomeResponseExtraBean responseExtraBean = JSON.parseObject(data.get(position).getExtra(), HomeResponseExtraBean.class);
                // An empty path hides the image view instead of loading anything into it.
                if (!imgBean.getPath().equals("")){
                    ImageLoader.getInstance().displayImage(imgBean.getPath(),((ThreeRecyclerViewViewHolder)holder).style_three_img);
                }else{
                    ((ThreeRecyclerViewViewHolder)holder).style_three_img.setVisibility(View.GONE);
                }

                ((ThreeRecyclerViewViewHolder)holder).style_three_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click.click(data.get(position).getId(),data.get(position).getType(),data.get(position).getTitle(),data.get(position).getValue(),extraBean.getVideoId());
                    }
                });
                ((ThreeRecyclerViewViewHolder)holder).style_three_text.setText(data.get(position).getTitle());
                ((ThreeRecyclerViewViewHolder)holder).style_three_read.setText("阅读 "+responseExtraBean.getReadNum());
                if (data.get(position).getType() !=  20){
                    ((ThreeRecyclerViewViewHolder)holder).three_show_player.setVisibility(View.GONE);
                }

            }
        }else{
            // Logs with an empty message, so only the tag text appears.
            Log.e("Customer holder is null","");
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }



    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    private static final class OneRecyclerViewViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout style_one_layout;
        private ImageView style_one_img,one_show_player;
        private TextView style_one_text;
        public OneRecyclerViewViewHolder(View itemView) {
            super(itemView);

            style_one_layout=itemView.findViewById(R.id.style_one_layout);
            style_one_img=itemView.findViewById(R.id.style_one_img);
            style_one_text=itemView.findViewById(R.id.style_one_text);
            one_show_player = itemView.findViewById(R.id.one_show_player);
        }
    }

    private static final class TwoRecyclerViewViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout style_two_layout;
        private ImageView style_two_img,two_show_player;
        private TextView style_two_text;
        public TwoRecyclerViewViewHolder(View itemView) {
            super(itemView);

            style_two_layout=itemView.findViewById(R.id.style_two_layout);
            style_two_img=itemView.findViewById(R.id.style_two_img);
            style_two_text=itemView.findViewById(R.id.style_two_text);
            two_show_player = itemView.findViewById(R.id.two_show_player);
        }
    }

    private static final class ThreeRecyclerViewViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout style_three_layout;
        private ImageView style_three_img,three_show_player;
        private TextView style_three_text,style_three_read;
        public ThreeRecyclerViewViewHolder(View itemView) {
            super(itemView);

            style_three_layout=itemView.findViewById(R.id.style_three_layout);
            style_three_img=itemView.findViewById(R.id.style_three_img);
            style_three_text=itemView.findViewById(R.id.style_three_text);
            style_three_read=itemView.findViewById(R.id.style_three_read);
            three_show_player = itemView.findViewById(R.id.three_show_player);
        }
    }

    public interface onItems{
      void click( int id ,int type, String title ,String value ,String videoId);
    }

}
