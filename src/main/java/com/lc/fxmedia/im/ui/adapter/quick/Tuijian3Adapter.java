/*
 * Binds each ThirdBean PageInfoBean into the item_tuijian row the same way the second-section
 * adapter does, differing in the source tag "3" sent to IMController.goRequestFriendDetail. The
 * avatar opens MedioPhoneActivity on a one-picture AdvertItem. The button requests friend details
 * for member_id at the row's current position, and isLook picks the button's label and colours.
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
import com.lc.fxmedia.im.entity.TuijianListEntity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class Tuijian3Adapter extends BaseQuickAdapter<TuijianListEntity.ResultBean.ListBean.ThirdBean.PageInfoBean, BaseViewHolder> {


    public Tuijian3Adapter(List<TuijianListEntity.ResultBean.ListBean.ThirdBean.PageInfoBean> data) {
        super(R.layout.item_tuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuijianListEntity.ResultBean.ListBean.ThirdBean.PageInfoBean item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        // An empty avatar only sets the placeholder resource. A non-empty one clears the old
        // drawable first, so a recycled row shows nothing, not a stale picture, until the load
        // finishes.
        if (TextUtils.isEmpty(item.avatar)) {
            riv.setImageResource(R.mipmap.image_holder);
        } else {
            riv.setImageDrawable(null);
            GlideLoader.getInstance().get(item.avatar, riv);
        }
        riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem picItem = advertItem.new PicItem();
                picItem.picUrl = item.avatar;
                // With no avatar, the viewer still gets one picture, taken from a fixed default
                // address.
                if (TextUtils.isEmpty(picItem.picUrl)) {
                    picItem.picUrl = "https://m.media.example//static/img/default_avatar.png";
                }
                picItem.position = 0;
                advertItem.pics.add(picItem);
                // The same PicItem goes into pics and list at index 0, matching the "position"
                // extra.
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
                // Taken at click time, so the position stays right after the list shifts; it is
                // sent as a string.
                int layoutPosition = helper.getLayoutPosition();
                IMController.goRequestFriendDetail(mContext, item.member_id, 3, "1", layoutPosition + "", "3");
            }
        });

        // Unseen rows get ff46 text on tuijian_ffea, and seen ones get tuijian_1d1d on white. Both
        // branches set all three properties, so recycled rows reset.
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
