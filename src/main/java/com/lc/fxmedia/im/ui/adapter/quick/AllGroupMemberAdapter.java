/*
 * Binds each group member to a row showing a check mark from the member's isSelect flag, the
 * avatar loaded through GlideLoader, and the nickname. The adapter holds no state of its own, so a
 * selection change appears only after the entity is updated and the row is bound again.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class AllGroupMemberAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public AllGroupMemberAdapter(List<UserEntity> dataList) {
        super(R.layout.item_all_members_group, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, UserEntity item) {
        CheckView checkView = adapterHelper.getView(R.id.checkbox);
        checkView.setCheck(item.isSelect);

        ImageView imageView = adapterHelper.getView(R.id.riv);
        GlideLoader.getInstance().get(item.avatar, imageView);

        adapterHelper.setText(R.id.tv_name, item.nickname);
    }
}
