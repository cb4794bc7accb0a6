/*
 * Binds member tiles into item_private_chat_user, keyed on user_id. "-1" marks the add tile and
 * "-2" the remove tile, and every other entry is shown as a person with avatar and nickname. There
 * is no edit mode. The minus, add, remove and person views are all reported as item-child clicks.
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

import java.util.List;

public class GroupUsersAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public GroupUsersAdapter(@Nullable List<UserEntity> data) {
        super(R.layout.item_private_chat_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity entity) {

        // user_id must be non-null. With setGone, exactly one of ll_add, ll_minus and ll is shown
        // in each row.
        if (entity.user_id.equals("-1")) {
            helper.setGone(R.id.ll_add, true);
            helper.setGone(R.id.ll_minus, false);
            helper.setGone(R.id.ll, false);
        } else if (entity.user_id.equals("-2")) {
            helper.setGone(R.id.ll_add, false);
            helper.setGone(R.id.ll_minus, true);
            helper.setGone(R.id.ll, false);
        } else {
            helper.setGone(R.id.ll_add, false);
            helper.setGone(R.id.ll_minus, false);
            helper.setGone(R.id.ll, true);
            //设置头像
            if (TextUtils.isEmpty(entity.avatar)) {
                // Any pending load is cleared before the placeholder is set, so an older request
                // for this recycled view cannot overwrite it.
                Glide.clear((ImageView) helper.getView(R.id.riv));
                ((ImageView) helper.getView(R.id.riv)).setImageResource(R.mipmap.image_holder);
            } else {
                ((ImageView) helper.getView(R.id.riv)).setImageDrawable(null);
                // The drawable was cleared just above, so the previous avatar does not flash while
                // Glide loads the new one.
                Glide.with(mContext).load(entity.avatar).into((ImageView) helper.getView(R.id.riv));
            }
            helper.setText(R.id.tv, entity.nickname);
        }
        helper.addOnClickListener(R.id.minus_btn);
        helper.addOnClickListener(R.id.ll_add)
                .addOnClickListener(R.id.ll_minus)
                .addOnClickListener(R.id.ll);
    }


}
