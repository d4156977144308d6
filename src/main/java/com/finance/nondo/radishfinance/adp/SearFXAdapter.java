/*
 * Reports zero items, so RecyclerView never creates or binds a row. onBindViewHolder does nothing,
 * and the holder type only looks up four views from an item view.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.finance.nondo.radishfinance.R;

public class SearFXAdapter extends RecyclerView.Adapter<SearFXAdapter.SingelRecyclerViewViewHolder> {



    @Override
    public SearFXAdapter.SingelRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns no holder; never reached, as getItemCount is always 0.
        return null;
    }

    @Override
    public void onBindViewHolder(SearFXAdapter.SingelRecyclerViewViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return 0 ;
    }

    /**
     * Looks up a description, a name, an image and a container view from the given item view;
     * nothing in this adapter constructs it.
     */
    static final class SingelRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView course_description;
        private LinearLayout serch_layout_layout;
        private ImageView course_items_img;
        private TextView course_name;

        public SingelRecyclerViewViewHolder(View itemView) {
            super(itemView);
            course_description = (TextView) itemView.findViewById(R.id.course_description);
            serch_layout_layout = (LinearLayout) itemView.findViewById(R.id.serch_layout_layout);
            course_items_img = (ImageView) itemView.findViewById(R.id.course_items_img);
            course_name = (TextView) itemView.findViewById(R.id.course_name);
        }
    }
}
