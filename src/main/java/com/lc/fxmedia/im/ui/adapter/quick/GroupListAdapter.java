/*
 * Binds group entries into item_group_list rows. Each group's avatars value is drawn by the chat
 * kit's AsyncImageView, falling back to the group placeholder image, and the group name is shown
 * beside it.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.GroupEntity;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {
    public GroupListAdapter(@Nullable List<GroupEntity> data) {
        super(R.layout.item_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEntity item) {
        ((AsyncImageView) helper.getView(R.id.riv)).setAvatar(item.avatars, R.mipmap.group_holder);
        helper.setText(R.id.tv, item.group_name);
    }
}
