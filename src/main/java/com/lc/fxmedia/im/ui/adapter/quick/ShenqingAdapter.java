/*
 * Shows incoming friend requests as an avatar, a nickname and a 查看 button that looks the same on
 * every row. Tapping the avatar opens MedioPhoneActivity with a one-picture AdvertItem. Tapping
 * the button passes the sender id and row position to IMController.goRequestFriendDetail.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.ShenqingFriendsEntity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ShenqingAdapter
        extends BaseQuickAdapter<ShenqingFriendsEntity.ResultBean.FriendreqBean, BaseViewHolder> {

    public ShenqingAdapter(List<ShenqingFriendsEntity.ResultBean.FriendreqBean> data) {
        super(R.layout.item_shenqing, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShenqingFriendsEntity.ResultBean.FriendreqBean item) {
        RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.riv);
        // An empty avatar gets the placeholder. Otherwise the drawable is cleared before loading,
        // so a reused row does not briefly show a previous image.
        if (TextUtils.isEmpty(item.avatar)) {
            roundedImageView.setImageResource(R.mipmap.image_holder);
        } else {
            roundedImageView.setImageDrawable(null);
            GlideLoader.getInstance().get(item.avatar, roundedImageView);
        }
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity receives the picture through the "shop_goods" extra. The single
                // PicItem goes into both pics and list, and "position" 0 selects it. An empty
                // avatar is replaced with a fixed default-avatar address, so the viewer always
                // gets a URL.
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem picItem = advertItem.new PicItem();
                picItem.picUrl = item.avatar;
                if (TextUtils.isEmpty(picItem.picUrl)) {
                    picItem.picUrl = "https://m.app.example//static/img/default_avatar.png";
                }
                picItem.position = 0;
                advertItem.pics.add(picItem);
                advertItem.list.add(picItem);
                mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));
            }
        });
        helper.setText(R.id.tv_name, item.nickname);
        final TextView textView = (TextView) helper.getView(R.id.tv_sign);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and sent as a string, along with the fixed
                // arguments 0, "1" and "5".
                int position = helper.getLayoutPosition();
                IMController.goRequestFriendDetail(mContext, item.sender_member_id, 0, "1", position + "", "5");
            }
        });
        // The button is set in full on every bind: text, white text colour and ff46 background.
        textView.setText("查看");
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.ff46));
    }


}
