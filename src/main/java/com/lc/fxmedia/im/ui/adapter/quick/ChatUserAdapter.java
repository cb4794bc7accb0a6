/*
 * Binds the users of a private chat into cells. An entry with a null friend_id becomes an add
 * cell, and every other entry shows its avatar and friend name. Both cell parts are registered as
 * child click targets for the hosting screen's item-child listener.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ChatUserAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public ChatUserAdapter(List<UserEntity> dataList) {
        super(R.layout.item_private_chat_user, dataList);

    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, UserEntity item) {
        // A null friend_id shows the add cell and hides the user cell, and the reverse happens
        // otherwise, so a recycled view never shows both.
        if(item.friend_id == null){
            adapterHelper.setVisible(R.id.ll_add, true);
            adapterHelper.setVisible(R.id.ll, false);
        }else{
            adapterHelper.setVisible(R.id.ll_add, false);
            adapterHelper.setVisible(R.id.ll, true);
            if(TextUtils.isEmpty(item.avatar)){
                // Clearing the Glide request keeps an earlier avatar load from landing on the
                // placeholder.
                Glide.clear((ImageView) adapterHelper.getView(R.id.riv));
                adapterHelper.setImageResource(R.id.riv, R.mipmap.image_holder);
            }else{
                adapterHelper.setImageResource(R.id.riv, 0);
                ImageView imageView = adapterHelper.getView(R.id.riv);
                GlideLoader.getInstance().get(item.avatar, imageView);
            }
            adapterHelper.setText(R.id.tv, item.friend_name);
        }

        adapterHelper.addOnClickListener(R.id.ll_add);
        adapterHelper.addOnClickListener(R.id.ll);
    }
}
