/*
 * Binds friend-request entries into rows with avatar, nickname, signature and a fixed status
 * label. Tapping the avatar opens a photo viewer activity with a one-picture AdvertItem. Tapping
 * the status label opens the friend-request detail screen through IMController with the sender's
 * member id.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.ShenqingAlreadyEntity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class AlreadyShenqiAdapter extends BaseQuickAdapter<ShenqingAlreadyEntity.Data.FriendreqBean, BaseViewHolder> {

    public AlreadyShenqiAdapter(List<ShenqingAlreadyEntity.Data.FriendreqBean> dataList) {
        super(R.layout.item_tuijian, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShenqingAlreadyEntity.Data.FriendreqBean item) {

        RoundedImageView imageView = helper.getView(R.id.riv);
        // Without an avatar URL, any pending Glide load on this recycled view is cleared first, so
        // a late image from a previous row cannot overwrite the placeholder.
        if (TextUtils.isEmpty(item.avatar)) {
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.image_holder);
        } else {
            // Dropping the old drawable before loading keeps a reused row from briefly showing the
            // previous avatar.
            imageView.setImageDrawable(null);
            GlideLoader.getInstance().get(item.avatar, imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem picItem = advertItem.new PicItem();
                picItem.picUrl = item.avatar;
                // An empty avatar falls back to a fixed default image URL, so the viewer always
                // receives one picture.
                if (TextUtils.isEmpty(picItem.picUrl))
                    picItem.picUrl = "https://m.app-host.example//static/img/default_avatar.png";
                picItem.position = 0;
                // The same PicItem goes into both pics and list, and its position 0 matches the
                // position extra sent with the intent.
                advertItem.pics.add(picItem);
                advertItem.list.add(picItem);
                mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class)
                        .putExtra("position", 0)
                        .putExtra("shop_goods", advertItem));
            }
        });

        helper.setText(R.id.tv_name, item.nickname);
        // An empty signature is replaced with a fixed greeting text.
        if (TextUtils.isEmpty(item.signature)) {
            helper.setText(R.id.tv_distance, "快和我一起聊聊吧");
        } else {
            helper.setText(R.id.tv_distance, item.signature);
        }

        TextView textView = helper.getView(R.id.tv_sign);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.getLayoutPosition();
                IMController.goRequestFriendDetail(mContext, item.sender_member_id, 3, "1", "", "");
            }
        });
        // The label text and colours are set on every bind, so every row shows the same added
        // state regardless of the entry.
        textView.setText("已添加");
        textView.setTextColor(mContext.getResources().getColor(R.color.tuijian_1d1d));
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }
}
