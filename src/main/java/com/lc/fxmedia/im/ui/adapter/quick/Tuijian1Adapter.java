/*
 * Binds recommended users as an avatar, a nickname, a signature line and a button whose look is
 * chosen by isLook. Tapping the avatar opens MedioPhoneActivity with a one-picture AdvertItem.
 * Tapping the button passes the member id and row position to IMController.goRequestFriendDetail.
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
import com.lc.fxmedia.im.entity.TuijianListEntity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class Tuijian1Adapter
        extends BaseQuickAdapter<TuijianListEntity.ResultBean.ListBean.FirstBean.PageInfoBean, BaseViewHolder> {

    public Tuijian1Adapter(List<TuijianListEntity.ResultBean.ListBean.FirstBean.PageInfoBean> data) {
        super(R.layout.item_tuijian, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TuijianListEntity.ResultBean.ListBean.FirstBean.PageInfoBean item) {
        RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.riv);
        // Glide.clear cancels any load still pending on this reused view, so an avatar from an
        // earlier row cannot land on top of the placeholder. A non-empty avatar clears the
        // drawable first and then loads.
        if (TextUtils.isEmpty(item.avatar)) {
            Glide.clear(roundedImageView);
            roundedImageView.setImageResource(R.mipmap.image_holder);
        } else {
            roundedImageView.setImageDrawable(null);
            GlideLoader.getInstance().get(item.avatar, roundedImageView);
        }
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a single-picture AdvertItem: one PicItem sits in both pics and list, and
                // "position" 0 points at it. An empty avatar is replaced with a fixed
                // default-avatar address, so the viewer always has a URL.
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
        // A null or empty signature shows the fixed prompt 快和我一起聊聊吧 instead.
        if (TextUtils.isEmpty(item.signature)) {
            helper.setText(R.id.tv_distance, "快和我一起聊聊吧");
        } else {
            helper.setText(R.id.tv_distance, item.signature);
        }
        final TextView textView = (TextView) helper.getView(R.id.tv_sign);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time and sent as a string. The other
                // arguments here are fixed at 3, "1" and "1", unlike the 0 and "5" used in
                // ShenqingAdapter.
                int position = helper.getLayoutPosition();
                IMController.goRequestFriendDetail(mContext, item.member_id, 3, "1", position + "", "1");
            }
        });

        // When isLook is false the button shows 查看 in ff46 on tuijian_ffea. When it is true the
        // button shows 已添加 in tuijian_1d1d on white. Both branches set the text, text colour and
        // background, so a reused row never keeps the other state's look.
        if (!item.isLook) {
            textView.setText("查看");
            textView.setTextColor(mContext.getResources().getColor(R.color.ff46));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.tuijian_ffea));
        } else {
            textView.setText("已添加");
            textView.setTextColor(mContext.getResources().getColor(R.color.tuijian_1d1d));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


    }

}
