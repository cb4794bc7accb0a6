/*
 * Binds subscribed-account rows with an avatar, a name and an initial letter, showing the letter
 * header only where the initial differs from the row above. Taps on the row body and on the
 * swipe-revealed delete button both go to one OnCustomListen. The listener receives the adapter
 * position at the moment of the tap, a tag string naming the action, and the bound entity.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.MyArticleEntity;
import com.lc.fxmedia.listener.OnCustomListen;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class HomeArticleListAdapter extends BaseQuickAdapter<MyArticleEntity, BaseViewHolder> {
    /**
     * Shared by both click handlers and called on every tap, so it must be non-null before any row
     * is clicked.
     */
    private OnCustomListen listen;
    public HomeArticleListAdapter(List<MyArticleEntity> data, OnCustomListen listen) {
        super(R.layout.item_article_list_view, data);
        this.listen=listen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyArticleEntity item) {
        final SwipeMenuLayout swipeMenuLayout=helper.getView(R.id.item_article_swipeMenuLayout);
        TextView deleteTv=helper.getView(R.id.item_delete_tv);
        LinearLayout articleLayout=helper.getView(R.id.item_article_layout);
        // Swiping is switched on at every bind because holders are reused across rows.
        swipeMenuLayout.setSwipeEnable(true);
        //圆形图片
        GlideLoader.getInstance().get(item.file, (ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_name, item.subscription_name)
                .setText(R.id.tv, item.initials);
        //处理相同首字母隐藏
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.rl_letter, true);
        }else{
            String liter1=item.initials;
            String liter0=getData().get(helper.getAdapterPosition()-1).initials;
            if(liter1.equals(liter0)){
                helper.setGone(R.id.rl_letter, false);
            }else{
                helper.setGone(R.id.rl_letter, true);
            }
        }
        // The position is read when the tap happens, so it stays correct after rows above are
        // removed. The swipe menu closes only after the listener has run.
        deleteTv.setOnClickListener(new View.OnClickListener() { //取消关注
            @Override
            public void onClick(View v) {
                listen.setListen(helper.getAdapterPosition(), "取消关注", item);
                swipeMenuLayout.smoothClose();
            }
        });

        articleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.setListen(helper.getAdapterPosition(), "点击item", item);
            }
        });
    }
}
