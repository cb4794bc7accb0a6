/*
 * Binds each UserEntity into an item_user_nearby_greet_list row showing only the avatar and
 * nickname.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class UserNearbyGreetAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public UserNearbyGreetAdapter(List<UserEntity> lists) {
        super(R.layout.item_user_nearby_greet_list, lists);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserEntity userNearbyEntity) {
        // The avatar string goes straight to the loader with no empty check or placeholder, unlike
        // the other row adapters here.
        GlideLoader.getInstance().get(userNearbyEntity.avatar, (ImageView) baseViewHolder.getView(R.id.riv));
        baseViewHolder
                .setText(R.id.tv_name, userNearbyEntity.nickname);


    }
}
