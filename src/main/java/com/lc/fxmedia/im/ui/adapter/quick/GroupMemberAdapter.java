/*
 * Binds selectable members into item_group_member rows, each with a CheckView, a name and an
 * avatar. The tick is set from the entry's isSelect flag on every bind, so it follows that flag
 * whenever the list is refreshed.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    public GroupMemberAdapter(@Nullable List<UserEntity> data) {
        super(R.layout.item_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        CheckView checkView = helper.getView(R.id.checkbox);
        checkView.setCheck(item.isSelect);
        // nickname is used whenever it is not null, even if it is empty. user_nickname is the
        // fallback only for a null nickname.
        if (item.nickname == null)
            helper.setText(R.id.tv_name, item.user_nickname);
        else
            helper.setText(R.id.tv_name, item.nickname);
        GlideLoader.getInstance().get(item.avatar, (ImageView) helper.getView(R.id.riv));
    }
}
