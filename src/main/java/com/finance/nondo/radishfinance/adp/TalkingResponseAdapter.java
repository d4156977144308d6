/*
 * Renders posts with author avatar and name, body, time, like and comment counts, the names of
 * likers, an image grid and a nested list of comments. The comments, likes and attachments each
 * arrive as JSON array strings and are parsed on every bind, then fed to a RoundImgsAdapter grid
 * and a TalkingCommentAdapter list inside the row. Taps on the like and comment areas go back to
 * the TalkingOnItems callback with a type code, the row position and the post id; the caller can
 * then push a changed post through update or append a page with updata.
 */
package com.finance.nondo.radishfinance.adp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.ac.SeeImgsAc;
import com.finance.nondo.radishfinance.bean.AttachListBean;
import com.finance.nondo.radishfinance.bean.ContentBean;
import com.finance.nondo.radishfinance.bean.ContentCommentsBean;
import com.finance.nondo.radishfinance.bean.ContentUpsBean;
import com.finance.nondo.radishfinance.bean.ContentUpsUserBean;
import com.finance.nondo.radishfinance.bean.ContentUserBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class TalkingResponseAdapter extends RecyclerView.Adapter<TalkingResponseAdapter.TalkingResponseViewHolder> {
    /**
     * Shared with the caller by reference; updata and update change it in place, so for those it
     * must be a non-null, mutable list.
     */
    private List<ContentBean> data;
    private TalkingOnItems onItems;
    private Context context;


    public TalkingResponseAdapter(List<ContentBean> contentBeanList, Context cont, TalkingOnItems onClick) {
        data = contentBeanList;
        context = cont;
        onItems = onClick;
    }


    /**
     * Appends in order and then refreshes every row; with 10 posts loaded and a page of 5, the
     * list holds 15 and the new ones sit at positions 10 to 14.
     */
    public void updata(List<ContentBean> list) {
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i));
        }
        notifyDataSetChanged();

    }

    @Override
    public TalkingResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.talking_layout_items, parent, false);

        return new TalkingResponseViewHolder(view);
    }

    /**
     * Replaces the post at a position; the position must be between 0 and size minus 1, otherwise
     * List.set throws IndexOutOfBoundsException. All rows are then redrawn.
     */
    public void update(int position, ContentBean bean) {
        data.set(position, bean);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TalkingResponseViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so its nested adapters and the visibility
        // changes made below stay with the row they were bound for.
        holder.setIsRecyclable(false);
        final ContentBean bean = data.get(position);
        ContentUserBean userBean = JSON.parseObject(bean.getUser(), ContentUserBean.class);
        ImageLoader.getInstance().displayImage(userBean.getAvatar(), holder.send_img_touxiang);
        holder.talking_item_name.setText(userBean.getNickName());
        // An empty body hides the text view; equals is called on the body, so it must be non-null
        // here.
        if (bean.getBody().equals("")) {
            holder.talking_item_content.setVisibility(View.GONE);
        }
        holder.talking_item_content.setText(bean.getBody());
        holder.send_time.setText(bean.getPublishDate());
        // Appending "" turns the int counts into text; an int passed straight to setText would be
        // taken as a string resource id.
        holder.zan_num.setText(bean.getUpNum() + "");
        holder.ping_num.setText(bean.getCommentNum() + "");
        List<ContentCommentsBean> commentUserBeen = com.alibaba.fastjson.JSONArray.parseArray(bean.getComments(), ContentCommentsBean.class);
        final List<ContentUpsBean> contentUpsBeen = com.alibaba.fastjson.JSONArray.parseArray(bean.getUps(), ContentUpsBean.class);
        final List<AttachListBean> attachListBeen = com.alibaba.fastjson.JSONArray.parseArray(bean.getAttachList(), AttachListBean.class);
        // Whether the liker row shows depends on upNum, not on how many like entries were parsed.
        if (bean.getUpNum() == 0) {
            holder.touxiang_layout.setVisibility(View.GONE);
        } else {
            holder.touxiang_layout.setVisibility(View.VISIBLE);
            String cont = "";
            // Joins liker nicknames with commas and no trailing comma: for A, B and C the text
            // grows "A," then "A,B," then "A,B,C", and the last setText leaves the full string.
            for (int i = 0; i < contentUpsBeen.size(); i++) {
                ContentUpsUserBean contentUpsUserBean = JSON.parseObject(contentUpsBeen.get(i).getUser(), ContentUpsUserBean.class);
                if (i != contentUpsBeen.size() - 1) {
                    cont = cont + contentUpsUserBean.getNickName() + ",";
                } else {
                    cont = cont + contentUpsUserBean.getNickName();
                }

                holder.content_user_name.setText(cont);
            }
        }
        // Compares the raw JSON text with exactly "[]"; any other string builds the image grid.
        if (!bean.getAttachList().equals("[]")) {
            // A tapped image opens SeeImgsAc, passing the whole attachment list under "list" and
            // the tapped index from the callback under "num".
            RoundImgsAdapter adapter = new RoundImgsAdapter(attachListBeen, new RoundImgsAdapter.onItemsClick() {
                @Override
                public void onItemsClick(String path, int posit) {
                    Intent intent = new Intent(context, SeeImgsAc.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) attachListBeen);
                    bundle.putInt("num", posit);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });
            // Three columns, so five images lay out as a row of three and a row of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recycler_imgs.setLayoutManager(gridLayoutManager);
            holder.recycler_imgs.setAdapter(adapter);

        } else {
            holder.recycler_imgs.setVisibility(View.GONE);
        }
        // A comment count of 0 hides the nested list; otherwise the parsed comments go into a
        // vertical list of TalkingCommentAdapter rows.
        if (bean.getCommentNum() == 0) {
            holder.pinglun_recyclerView.setVisibility(View.GONE);
        } else {
            holder.pinglun_recyclerView.setVisibility(View.VISIBLE);
            TalkingCommentAdapter adapter = new TalkingCommentAdapter(commentUserBeen);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.pinglun_recyclerView.setLayoutManager(linearLayoutManager);
            holder.pinglun_recyclerView.setAdapter(adapter);

        }
        // Type 0 marks a tap on the like area and type 1 below a tap on the comment area; position
        // and id are the ones captured at bind time.
        holder.zan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItems.onItems(0, position, bean.getId());
            }
        });
        holder.pinglun_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItems.onItems(1, position, bean.getId());
            }
        });
        // Only isUp equal to 1 shows the liked icon; any other value shows the default one.
        if (bean.getIsUp() == 1) {
            holder.zan_img.setImageResource(R.mipmap.is_zan);
        } else {
            holder.zan_img.setImageResource(R.mipmap.zan_defult);
        }


    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static final class TalkingResponseViewHolder extends RecyclerView.ViewHolder {
        private TextView content_user_name;
        private RecyclerView recycler_imgs, pinglun_recyclerView;
        private TextView ping_num, zan_num, send_time, talking_item_content, talking_item_name;
        private ImageView send_img_touxiang, zan_img;
        private LinearLayout pinglun_layout, zan_layout, touxiang_layout;


        public TalkingResponseViewHolder(View itemView) {
            super(itemView);
            content_user_name = itemView.findViewById(R.id.content_user_name);
            recycler_imgs = itemView.findViewById(R.id.recycler_imgs);
            pinglun_layout = itemView.findViewById(R.id.pinglun_layout);
            zan_layout = itemView.findViewById(R.id.zan_layout);
            touxiang_layout = itemView.findViewById(R.id.touxiang_layout);
            pinglun_recyclerView = itemView.findViewById(R.id.pinglun_recyclerView);
            ping_num = itemView.findViewById(R.id.ping_num);
            zan_img = itemView.findViewById(R.id.zan_img);
            zan_num = itemView.findViewById(R.id.zan_num);
            send_time = itemView.findViewById(R.id.send_time);
            talking_item_content = itemView.findViewById(R.id.talking_item_content);
            talking_item_name = itemView.findViewById(R.id.talking_item_name);
            send_img_touxiang = itemView.findViewById(R.id.send_img_touxiang);


        }
    }

    /**
     * type is 0 for the like area and 1 for the comment area, num is the row position, id is the
     * post id.
     */
    public interface TalkingOnItems {
        void onItems(int type, int num, int id);
    }
}
