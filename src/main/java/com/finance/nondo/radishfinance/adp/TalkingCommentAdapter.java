/*
 * Lists comments, each shown in one TextView whose text is built as HTML: the commenter's nickname
 * inside a colored font tag, then " : " and the comment body, rendered through Html.fromHtml. The
 * user field of each comment is a JSON string parsed into a bean on every bind.
 */
package com.finance.nondo.radishfinance.adp;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.bean.ContentCommentUserBean;
import com.finance.nondo.radishfinance.bean.ContentCommentsBean;

import java.util.List;

public class TalkingCommentAdapter extends RecyclerView.Adapter<TalkingCommentAdapter.TalkingCommentViewHolder> {
    private List<ContentCommentsBean> data;


    public TalkingCommentAdapter(List<ContentCommentsBean> lis) {
        data = lis;
    }

    @Override
    public TalkingCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.talking_comment_items, parent, false);

        return new TalkingCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TalkingCommentViewHolder holder, int position) {
        ContentCommentUserBean contentCommentUserBean = JSON.parseObject(data.get(position).getUser(), ContentCommentUserBean.class);
        // Both parts pass through htmlText so characters such as < or & in a nickname or body show
        // as text instead of breaking the font tag; a nickname a<b becomes a&lt;b.
        String htmlBule = "<font color='#576B95'>" + htmlText(contentCommentUserBean.getNickName()) + " : </font>" + htmlText(data.get(position).getBody());
        holder.send_user_comment.setText(Html.fromHtml(htmlBule));

    }

    /**
     * Null text yields the literal word "null"; any other text is escaped with
     * TextUtils.htmlEncode.
     */
    private static String htmlText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static final class TalkingCommentViewHolder extends RecyclerView.ViewHolder {
        private TextView send_user_comment;

        public TalkingCommentViewHolder(View itemView) {
            super(itemView);
            send_user_comment = itemView.findViewById(R.id.send_user_comment);
        }
    }
}
