/*
 * Binds top-level article comments, each with a nested RecyclerView of replies driven by its own
 * CommentInnerAdapter. Each bind builds a fresh inner adapter and stores it in innerAdapterMap
 * under the comment id, so updateInnerAdapterData can later swap one comment's replies. Tapping a
 * reply sets the input hint and opens the keyboard on the shared EditText, then passes the reply
 * id to the activity as the new parent. Tapping a reply's delete passes both the outer and inner
 * positions to the activity. Activity calls go through a weak reference and only run while the
 * activity is neither finishing nor destroyed.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleFxDetailsActivity;
import com.lc.fxmedia.conn.ArticleCommentDelPost;
import com.lc.fxmedia.entity.ArticleCommentItemBean;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.KeyboardUtils;
import com.zcx.helper.http.AsyCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentOuterAdapter extends BaseQuickAdapter<ArticleCommentItemBean, BaseViewHolder> {
    public CommentInnerAdapter innerAdapter;

    /**
     * Maps comment id to the inner adapter from its most recent bind; rebinding the same comment
     * replaces the entry.
     */
    public Map<Integer,CommentInnerAdapter> innerAdapterMap= new HashMap<>();
   EditText editText;
    int memberId = 0;
    /**
     * Held weakly so this adapter does not keep the activity alive.
     */
    WeakReference<ArticleFxDetailsActivity> weakReference;
    public CommentOuterAdapter(int layoutResId, List<ArticleCommentItemBean> data, Context mContext, EditText mEt, ArticleFxDetailsActivity articleFxDetailsActivity) {
        super(layoutResId, data);
        this.mContext = mContext;
        editText =mEt;
        weakReference=new WeakReference<>(articleFxDetailsActivity);
        memberId = Integer.parseInt(BaseApplication.basePreferences.readMemberId());
    }

    @Override
    protected void convert(final BaseViewHolder helper, ArticleCommentItemBean itemBean) {
        helper.setText(R.id.tv_comment_outer_name,""+itemBean.getMember().getNickname());
        helper.setText(R.id.tv_comment_outer_content,itemBean.getContent());
        ImageView imageView = helper.getView(R.id.iv_comment_outer_avatar);
        Glide.with(imageView.getContext()).load(itemBean.getMember().getAvatar()).into(imageView);
        if (itemBean.getMember_id()==memberId){
            helper.setVisible(R.id.tv_comment_outer_del,true);
        }
        else {
            helper.setVisible(R.id.tv_comment_outer_del,false);
        }
        helper.addOnClickListener(R.id.tv_comment_outer_del);

        RecyclerView innerList = helper.getView(R.id.rv_comment_inner);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        innerList.setLayoutManager(layoutManager);
        // The inner list does not scroll on its own, so scrolling stays with the outer list.
        innerList.setNestedScrollingEnabled(false);
        final List<ArticleCommentItemBean> childList = itemBean.getChildren();
        final CommentInnerAdapter innerAdapter = new CommentInnerAdapter(R.layout.item_comment_inner_list, childList,mContext);
        innerList.setAdapter(innerAdapter);
        // Lets updateInnerAdapterData find this comment's reply list by id.
        innerAdapterMap.put(itemBean.id,innerAdapter);

        innerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleCommentItemBean articleCommentItemBean1 = innerAdapter.getData().get(position);
                String name=  articleCommentItemBean1.getMember().getNickname();
                // The tapped reply's id becomes the parent id of the next comment the user sends.
                int replyId=articleCommentItemBean1.getId();
                editText.setHint("回复:"+name);
                KeyboardUtils.showKeyboard(mContext,editText);
                ArticleFxDetailsActivity articleFxDetailsActivity = weakReference.get();
                if (articleFxDetailsActivity!=null&&!articleFxDetailsActivity.isFinishing()&&!articleFxDetailsActivity.isDestroyed()){
                    articleFxDetailsActivity.updateParentId(replyId);
                }
            }
        });

        innerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read at tap time, not bind time, so it reflects the outer row's current
                // position.
                int ada=helper.getAdapterPosition();
                ArticleFxDetailsActivity articleFxDetailsActivity = weakReference.get();
                if (articleFxDetailsActivity!=null&&!articleFxDetailsActivity.isFinishing()&&!articleFxDetailsActivity.isDestroyed()){
                    articleFxDetailsActivity.delChildComment(ada,position);
                }
            }
        });
    }


    /**
     * Sends a delete request for the reply at positionInnter. Only on success does it remove that
     * entry from childList and redraw the whole outer list. positionInnter must be a valid index
     * into childList, or the id lookup throws before any request is sent.
     */
    public void delComment(final int positionInnter, final List<ArticleCommentItemBean> childList){
        int articleId = childList.get(positionInnter).getId();
        ArticleCommentDelPost articleDetailGetPost = new ArticleCommentDelPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
                super.onSuccess(toast, type, baseModel);
                childList.remove(positionInnter);
                notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        articleDetailGetPost.article_reply_id=articleId;
        articleDetailGetPost.execute();
    }



    /**
     * The id must belong to a comment that has already been bound; otherwise the map returns null
     * and setNewData throws.
     */
    public void updateInnerAdapterData(int id, List<ArticleCommentItemBean> children) {
        CommentInnerAdapter commentInnerAdapter = innerAdapterMap.get(id);
        commentInnerAdapter.setNewData(children);
        commentInnerAdapter.notifyDataSetChanged();
    }


}
