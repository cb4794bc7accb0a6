/*
 * Binds member tiles into item_private_chat_user. Two marker entries, with friend_id "-1" and
 * "-2", are drawn as the add and remove tiles instead of people. An edit flag, changed only
 * through setEdit, controls whether person tiles show their minus button. Taps on the add, remove
 * and minus views come back through the item-child click listener.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class GroupUsers2Adapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    /**
     * Starts false, so minus buttons stay hidden until setEdit(true) is called.
     */
    boolean edit = false;
    public GroupUsers2Adapter(@Nullable List<UserEntity> data) {
        super(R.layout.item_private_chat_user, data);
    }
    public void setEdit(boolean edit) {
        this.edit = edit;
        // Rebinds every row so that each visible tile picks up the new flag at once.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, UserEntity entity) {
        // setGone(id, true) shows a view and false collapses it, so exactly one of ll_add,
        // ll_minus and ll is visible in each row. friend_id must be non-null here.
        if (entity.friend_id.equals("-1")) {
            helper.setGone(R.id.ll_add, true);
            helper.setGone(R.id.ll_minus, false);
            helper.setGone(R.id.ll, false);
        } else if (entity.friend_id.equals("-2")) {
            helper.setGone(R.id.ll_add, false);
            helper.setGone(R.id.ll_minus, true);
            helper.setGone(R.id.ll, false);
        } else {
            helper.setGone(R.id.ll_add, false);
            helper.setGone(R.id.ll_minus, false);
            helper.setGone(R.id.ll, true);
            //设置头像
            if (TextUtils.isEmpty(entity.avatar)) {
                // Any pending load is cleared first, so an earlier request for this recycled view
                // cannot replace the placeholder.
                Glide.clear((ImageView) helper.getView(R.id.riv));
                helper.setImageResource(R.id.riv, R.mipmap.image_holder);
            } else {
                // The old image is blanked so that a recycled tile does not show the previous
                // avatar while the new one loads.
                helper.setImageResource(R.id.riv, 0);
                GlideLoader.getInstance().get(entity.avatar, (ImageView) helper.getView(R.id.riv));
            }
            helper.setText(R.id.tv, entity.nickname);
            if (edit) {
                helper.setGone(R.id.minus_btn, true);
            } else {
                helper.setGone(R.id.minus_btn, false);
            }
        }
        helper.addOnClickListener(R.id.minus_btn);
        helper.addOnClickListener(R.id.ll_add)
                .addOnClickListener(R.id.ll_minus);
    }
}
