/*
 * Shows analysis-list entries in one of two row styles, chosen once by the sts value given to the
 * constructor. Any value other than 4 gives rows with a title, a date with comment count, an image
 * and a tap handler; 4 gives plain date and body text rows with no tap handler. getItemViewType is
 * not overridden, so every row uses the same style. onCreateViewHolder and onBindViewHolder both
 * test sts so that the holder they cast matches the one created. The list can be emptied with
 * clear or extended with updat, and each is followed by a full redraw.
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
import com.finance.nondo.radishfinance.bean.FinanceRoundImageBean;
import com.finance.nondo.radishfinance.bean.ResponseAnalyListContentBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FinanceRoundBaseAdapter extends RecyclerView.Adapter {
    private List<ResponseAnalyListContentBean> itemsBeen;
    private onItems onCleck;
    /**
     * Row style selector fixed at construction: 4 picks the text-only layout and any other value
     * picks the image card layout.
     */
    private int sts;
    public FinanceRoundBaseAdapter(List<ResponseAnalyListContentBean> itemsBeen,onItems onCleck,int sts){
        this.itemsBeen = itemsBeen;
        this.sts = sts;
        this.onCleck = onCleck;
    }
    /**
     * Empties the list object itself, so a caller holding the same list also sees it empty.
     */
    public void clear(){
        itemsBeen.clear();
        notifyDataSetChanged();
    }
      /**
       * Appends the new page after the current entries; the parameter shadows the field, so
       * this.itemsBeen is the target and the argument is the source.
       */
      public void updat(List<ResponseAnalyListContentBean> itemsBeen){
          for(int i=0;i<itemsBeen.size();i++){
              this.itemsBeen.add(itemsBeen.get(i));
          }
          notifyDataSetChanged();
      }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout chosen here must agree with the cast in onBindViewHolder, which tests the
        // same sts value.
        if(sts!=4){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.finance_round_items, parent, false);
            FinanceRoundViewHolder holder = new FinanceRoundViewHolder(v);
            return  holder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.finance_information_itesm, parent, false);
            SingelRecyclerViewViewHolder holder = new SingelRecyclerViewViewHolder(view);
            return  holder;

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // In the card style the second line joins the created date, three spaces, the comment
        // count and a comment label. In the text style the body is trimmed before it is shown.
        if(sts!=4){
            ((FinanceRoundViewHolder)holder).finance_round_name.setText(itemsBeen.get(position).getTitle());
            ((FinanceRoundViewHolder)holder).finance_round_dataAndpl.setText(itemsBeen.get(position).getCreatedDateString()+"   "+itemsBeen.get(position).getCommentNum()+" 评论");
            // The main image is a JSON string; an item without one shows no image.
            FinanceRoundImageBean imageBean = JSON.parseObject(itemsBeen.get(position).getMainImg(),FinanceRoundImageBean.class);
            ImageLoader.getInstance().displayImage(imageBean==null?null:imageBean.getPath(),((FinanceRoundViewHolder)holder).finance_round_img);
            ((FinanceRoundViewHolder)holder).layout_adp_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry's id and title to the callback, looking the entry up again
                    // by the bound position at tap time.
                    onCleck.onItems(itemsBeen.get(position).getId(),itemsBeen.get(position).getTitle());
                }
            });
        }else{
            ((SingelRecyclerViewViewHolder)holder).infomation_data.setText(itemsBeen.get(position).getCreatedDateString());
            ((SingelRecyclerViewViewHolder)holder).infomation_title.setText(itemsBeen.get(position).getBody().trim());
        }
    }
    @Override
    public int getItemCount() {
        return itemsBeen==null?0:itemsBeen.size();
    }
   static final class FinanceRoundViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_adp_;
        private TextView finance_round_dataAndpl;
        private ImageView finance_round_img;
        private TextView finance_round_name;
        public FinanceRoundViewHolder(View itemView) {
            super(itemView);
            layout_adp_ = (LinearLayout)itemView.findViewById(R.id.layout_adp_);
            finance_round_dataAndpl = (TextView)itemView.findViewById(R.id.finance_round_dataAndpl);
            finance_round_img = (ImageView)itemView.findViewById(R.id.finance_round_img);
            finance_round_name = (TextView)itemView.findViewById(R.id.finance_round_name);
        }
    }

    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView infomation_data;
        private TextView infomation_title;
        private LinearLayout layout_course;
        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            infomation_data = (TextView) itemView.findViewById(R.id.infomation_data);
            infomation_title = (TextView) itemView.findViewById(R.id.infomation_title);
            layout_course = (LinearLayout) itemView.findViewById(R.id.layout_course);
        }
    }
    public interface  onItems{
        public void onItems(int id,String title);
    }
}
