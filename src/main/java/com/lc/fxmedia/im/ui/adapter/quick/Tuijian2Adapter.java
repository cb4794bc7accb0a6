/*
 * Binds each PageInfoBean into the item_tuijian row: avatar, nickname, signature line and a status
 * button. An avatar tap opens MedioPhoneActivity on a one-picture AdvertItem. A button tap passes
 * member_id and the row's current position to IMController.goRequestFriendDetail with source tag
 * "2". The button's look follows isLook.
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

public class Tuijian2Adapter extends BaseQuickAdapter<TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean, BaseViewHolder> {
    private List<TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean> data;
    private String pos;

    public Tuijian2Adapter(List<TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean> data) {
        super(R.layout.item_tuijian, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        // Rows are recycled, so an empty avatar first cancels any Glide load still bound to this
        // view, which keeps a late result from replacing the placeholder.
        if (TextUtils.isEmpty(item.avatar)) {
            Glide.clear(riv);
            riv.setImageResource(R.mipmap.image_holder);
        } else {
            // Clearing first keeps the previous row's picture off screen while the new avatar
            // loads.
            riv.setImageDrawable(null);
            GlideLoader.getInstance().get(item.avatar, riv);
        }
        riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertItem advertItem = new AdvertItem();
                // PicItem is an inner class, so it is built from the AdvertItem instance; the
                // single picture sits at index 0 in both pics and list, matching the "position"
                // extra of 0.
                AdvertItem.PicItem picItem = advertItem.new PicItem();
                picItem.picUrl = item.avatar;
                // With no avatar, the viewer still gets one picture, taken from a fixed default
                // address.
                if (TextUtils.isEmpty(picItem.picUrl)) {
                    picItem.picUrl = "https://m.media.example//static/img/default_avatar.png";
                }
                picItem.position = 0;
                advertItem.pics.add(picItem);
                advertItem.list.add(picItem);

                mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));
            }
        });
        helper.setText(R.id.tv_name, item.nickname);
        if (TextUtils.isEmpty(item.signature)) {
            helper.setText(R.id.tv_distance, "快和我一起聊聊吧");
        } else {
            helper.setText(R.id.tv_distance, item.signature);
        }
        TextView tv_sign = helper.getView(R.id.tv_sign);
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not bind time, so it reflects inserts or removals made after
                // binding; it is sent as a string.
                int layoutPosition = helper.getLayoutPosition();
                IMController.goRequestFriendDetail(mContext, item.member_id, 3, "1", layoutPosition + "", "2");
            }
        });

        // Each branch sets the text, text colour and background, so a recycled row never keeps the
        // other state's styling.
        if (!item.isLook) {
            tv_sign.setText("查看");
            tv_sign.setTextColor(mContext.getResources().getColor(R.color.ff46));
            tv_sign.setBackgroundColor(mContext.getResources().getColor(R.color.tuijian_ffea));


        } else {
            tv_sign.setText("已添加");
            tv_sign.setTextColor(mContext.getResources().getColor(R.color.tuijian_1d1d));
            tv_sign.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }
    }
}
