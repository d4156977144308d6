/*
 * Drives a grid of picked image paths in which an empty string marks a trailing add slot, kept
 * only while fewer than nine entries exist. upData and upDatas strip or clear around that slot,
 * append paths and re-add it. getItemViewType maps the slot to LAST so it gets an AddViewHolder
 * whose tap calls onClicks(9), while other entries load as local files.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.finance.nondo.radishfinance.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SendAdapter extends RecyclerView.Adapter{
    private List<String> imgdata;
    private onClick click;
    private static final int LAST = 1;

    public SendAdapter(List<String> list,onClick cli) {
        this.imgdata = list;
        this.click = cli;
    }

    /**
     * Assumes a non-empty list, since get(size - 1) throws otherwise. Example: ["a", ""] plus "b"
     * drops the slot and appends to give ["a", "b"], then re-adds the slot as ["a", "b", ""]; with
     * eight paths already present, the ninth append leaves no slot.
     */
    public void upData(String url){
        int last = imgdata.size() - 1;
        if (imgdata.get(last).equals("")){
            imgdata.remove(last);
        }
        imgdata.add(url);

        if (imgdata.size() < 9){
            imgdata.add("");
        }

        notifyDataSetChanged();
    }

    public void upDatas(List<String> urls){
        int last = imgdata.size() - 1;

        // When the add slot is last, the whole list is cleared, not just the slot, so the new urls
        // replace the earlier paths: ["a", ""] with ["c"] becomes ["c", ""]. If the last entry is
        // a path, the urls go after the existing ones.
        if (imgdata.get(last).equals("")){
            imgdata.clear();
        }
        for (int i = 0; i < urls.size(); i++) {
            imgdata.add(urls.get(i));
        }

        if (imgdata.size() < 9){
            imgdata.add("");
        }

        notifyDataSetChanged();
    }

    /**
     * Removes the trailing add slot if present without calling notifyDataSetChanged, so the shown
     * rows change only at the next notification.
     */
    public void deleteLast(){
        int last = imgdata.size() - 1;
        if (imgdata.get(last).equals("")){
            imgdata.remove(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (imgdata.get(position).equals("")){
            return LAST;
        }
        // Every non-empty path falls back to the default type, so only the add slot gets LAST.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == LAST){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_img, parent, false);
            holder = new AddViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_img, parent, false);
            holder = new SendViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder){
            ((AddViewHolder) holder).add_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onClicks(9);
                }
            });
        }else if (holder instanceof SendViewHolder){
            ImageLoader.getInstance().displayImage("file:///"+imgdata.get(position),((SendViewHolder) holder).add_img);
        }
    }

    @Override
    public int getItemCount() {
        return imgdata == null ? 0 : imgdata.size();
    }

    public class AddViewHolder extends RecyclerView.ViewHolder{
       private ImageView add_img;

        public AddViewHolder(View itemView) {
            super(itemView);
            add_img = (ImageView) itemView.findViewById(R.id.add_img);

        }
    }

    public static class SendViewHolder extends RecyclerView.ViewHolder{
        private ImageView add_img;

        public SendViewHolder(View itemView) {
            super(itemView);
            add_img = (ImageView) itemView.findViewById(R.id.add_img);
        }
    }

    public interface onClick{
        void onClicks(int count);
    }
}
