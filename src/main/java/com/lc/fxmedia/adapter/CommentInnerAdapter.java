/*
 * Binds one reply under a comment: the author's nickname, an avatar loaded with Glide, and the
 * text. When the reply targets another member, the text is prefixed with "回复" and that member's
 * nickname is coloured. The delete button shows only on replies whose member id matches the
 * logged-in member read from preferences. Its clicks go to the item-child listener that
 * CommentOuterAdapter installs.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ArticleCommentItemBean;

import java.util.List;

public class CommentInnerAdapter extends BaseQuickAdapter<ArticleCommentItemBean, BaseViewHolder> {
    int memberId = 0;

    public CommentInnerAdapter(int layoutResId, List<ArticleCommentItemBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        // Integer.parseInt throws NumberFormatException if the stored member id is not numeric.
        memberId = Integer.parseInt(BaseApplication.basePreferences.readMemberId());
    }


    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentItemBean intemItemBean) {
        helper.setText(R.id.tv_comment_inner_name,""+intemItemBean.getMember().getNickname());

        if (intemItemBean.getReply_member()!=null){
            String typeReadName = "" + intemItemBean.getReply_member().getNickname();
            int length = typeReadName.length();
            // "回复" is two characters, so the nickname occupies indexes 2 to length+2. Example:
            // nickname "Amy" (length 3) gives "回复Amy…" with the colour span over 2..5.
            String repaly = "回复" + typeReadName + intemItemBean.getContent();
            SpannableString spannableString = new SpannableString(repaly);
            ForegroundColorSpan foregroundColorStjudent = new ForegroundColorSpan(Color.parseColor("#00CCff"));
            spannableString.setSpan(foregroundColorStjudent, 2, length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_comment_inner_content,spannableString);
        }else {
            helper.setText(R.id.tv_comment_inner_content,intemItemBean.getContent());
        }
        // Delete is offered only on the current member's own replies.
        if (intemItemBean.getMember_id()==memberId){
            helper.setVisible(R.id.tv_comment_inner_del,true);
        }
        else {
            helper.setVisible(R.id.tv_comment_inner_del,false);
        }
        ImageView imageView = helper.getView(R.id.iv_comment_inner_avatar);
        Glide.with(imageView.getContext()).load(intemItemBean.getMember().getAvatar()).into(imageView);
        // Registers the delete view so taps reach OnItemChildClickListener with this row's
        // position.
        helper.addOnClickListener(R.id.tv_comment_inner_del);

    }
}
