/*
 * Shows each invitation background image with a check mark that mirrors the entity's isSelect
 * flag. The adapter only reads the flag, so any change in selection must be made in the entities
 * and followed by a notify.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.InvitationBgEntity;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class InvitationBgAdapter extends BaseQuickAdapter<InvitationBgEntity, BaseViewHolder> {
    public InvitationBgAdapter(List<InvitationBgEntity> data) {
        super(R.layout.item_invitation_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationBgEntity item) {
        GlideLoader.getInstance().get(item.url, (ImageView) helper.getView(R.id.iv));
        CheckView checkView = helper.getView(R.id.cv);
        checkView.setCheck(item.isSelect);
    }
}
