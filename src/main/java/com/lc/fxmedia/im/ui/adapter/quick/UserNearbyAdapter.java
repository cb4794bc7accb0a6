/*
 * Binds each UserEntity into an item_user_nearby_list row: avatar, nickname, an optional signature
 * and an optional distance whose unit depends on its size.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class UserNearbyAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public UserNearbyAdapter(List<UserEntity> lists) {
        super(R.layout.item_user_nearby_list, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        if (TextUtils.isEmpty(item.avatar)) {
            helper.setImageResource(R.id.riv, R.mipmap.image_holder);
        } else {
            helper.setImageResource(R.id.riv, 0);
            GlideLoader.getInstance().get(item.avatar, (ImageView) helper.getView(R.id.riv));
        }

        // setGone(id, true) shows the view, so the signature is visible only when it is non-empty.
        helper.setGone(R.id.tv_sign, !item.signature.equals("") ? true : false);

        helper
                .setText(R.id.tv_name, item.nickname)

                .setText(R.id.tv_sign, item.signature);
        if (item.distance != null) {
            // Distance is a numeric string. Above 1 it is shown as is with the first suffix;
            // otherwise it is scaled by 1000 and given the second suffix, so "0.35" becomes
            // "350.0" because a double is concatenated.
            if (Double.parseDouble(item.distance) > 1) {
                helper.setText(R.id.tv_distance, item.distance + "千米");
            } else {
                helper.setText(R.id.tv_distance, Double.parseDouble(item.distance) * 1000 + "米");
            }
        }

        helper.setGone(R.id.tv_distance, item.distance != null ? true : false);
    }
}
