/*
 * Binds phone contacts, grouped by initial, into rows with a letter header, avatar, names and a
 * status label whose look depends on is_friend. A value of 2 shows an invite label with the real
 * name. Any other value shows the username and nickname, with an added label for 1 and an add
 * label otherwise.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ContractFriendAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public ContractFriendAdapter(List<UserEntity> dataList) {
        super(R.layout.item_contract_friend_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, UserEntity item) {
        // Calling setGone with true here makes the header visible. The first row always shows its
        // letter, and later rows show it only when their initial differs from the previous
        // entry's, so initials A, A, B show headers on rows 0 and 2.
        if (adapterHelper.getAdapterPosition() == 0) {
            adapterHelper.setGone(R.id.rl_letter, true);
            adapterHelper.setText(R.id.tv, item.initials);
        } else {
            if (item.initials.equals(mData.get(adapterHelper.getAdapterPosition() - 1).initials)) {
                adapterHelper.setGone(R.id.rl_letter, false);
            } else {
                adapterHelper.setGone(R.id.rl_letter, true);
                adapterHelper.setText(R.id.tv, item.initials);
            }
        }

        // An empty avatar uses the placeholder; otherwise the image is reset before the
        // GlideLoader load, so a recycled view does not keep showing the old avatar.
        if (TextUtils.isEmpty(item.avatar)) {
            adapterHelper.setImageResource(R.id.riv, R.mipmap.image_holder);
        } else {
            adapterHelper.setImageResource(R.id.riv, 0);
            GlideLoader.getInstance().get(item.avatar, (ImageView) adapterHelper.getView(R.id.riv));
        }

        if (item.is_friend == 2) {
            adapterHelper.setText(R.id.tv_status, "邀请")
                    .setBackgroundRes(R.id.tv_status, R.drawable.shape_black_rectangle_corners3_f4622f)
                    .setTextColor(R.id.tv_status, Color.WHITE)
                    .setText(R.id.tv_name, item.realname)
                    .setText(R.id.tv_nickname, "该好友还未注册方信");
        } else {
            adapterHelper.setText(R.id.tv_name, item.username)
                    .setText(R.id.tv_nickname, "昵称：" + item.nickname);
            // For any value other than 2, only 0 gets the dark rounded background with white text,
            // while 1 and all other values get no background and the s33 colour.
            adapterHelper.setText(R.id.tv_status, item.is_friend == 1 ? "已添加" : "添加")
                    .setBackgroundRes(R.id.tv_status, item.is_friend == 0 ? R.drawable.shape_black_rectangle_corners10 : 0)
                    .setTextColor(R.id.tv_status, item.is_friend == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.s33));
        }
    }
}
