/*
 * Lists friend requests with an avatar, a nickname and a status button. Clicks on the button and
 * on the whole row are not handled here; they are registered as child clicks and go to the
 * adapter's child-click listener.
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

public class RequestFriendAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    public RequestFriendAdapter(List<UserEntity> data) {
        super(R.layout.item_request_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        // An empty avatar shows the placeholder. Otherwise the image is first cleared with
        // resource 0, so a reused row does not show the placeholder while the new avatar loads.
        if (TextUtils.isEmpty(item.avatar)) {
            helper.setImageResource(R.id.riv, R.mipmap.image_holder);
        } else {
            helper.setImageResource(R.id.riv, 0);
            GlideLoader.getInstance().get(item.avatar, (ImageView) helper.getView(R.id.riv));
        }
        helper.setText(R.id.tv_name, item.nickname);
        // Status 0 gives 查看 on the e7 shape. Any other status gives 已添加 on the 53 shape. Both use
        // white text.
        helper.setBackgroundRes(R.id.btn, item.status == 0 ? R.drawable.shape_e7_solid_corners5 : R.drawable.shape_53_corner5)
                .setTextColor(R.id.btn, mContext.getResources().getColor(R.color.white))
                .setText(R.id.btn, item.status == 0 ? "查看" : "已添加");
        helper.addOnClickListener(R.id.btn);
        helper.addOnClickListener(R.id.container);
    }
}
