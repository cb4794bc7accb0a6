/*
 * Binds each ShenqingFriendsEntity RecommendBean into the item_tuijian row: avatar, nickname,
 * signature line and a status button. The avatar opens MedioPhoneActivity on a one-picture
 * AdvertItem. The button passes sender_member_id and the row's current position to
 * IMController.goRequestFriendDetail with source tag "4". isChoose() picks the button state, and
 * setData swaps in a new list.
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

public class TuijianShenqiAdapter extends BaseQuickAdapter<ShenqingFriendsEntity.ResultBean.RecommendBean, BaseViewHolder> {
    /**
     * The constructor and setData keep this field in step with the adapter's own list.
     */
    private List<ShenqingFriendsEntity.ResultBean.RecommendBean> data;

    public TuijianShenqiAdapter(List<ShenqingFriendsEntity.ResultBean.RecommendBean> data) {
        super(R.layout.item_tuijian, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenqingFriendsEntity.ResultBean.RecommendBean item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        // Empty avatars get the placeholder. Otherwise the old drawable is cleared, so a recycled
        // row shows no stale picture during the load.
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
                // The viewer receives exactly one picture, at index 0 of both pics and list; an
                // empty avatar is replaced by a fixed default address.
                picItem.picUrl = item.avatar;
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
                // Read when tapped, so inserts or removals after binding don't leave a stale
                // index.
                int layoutPosition = helper.getLayoutPosition();
                IMController.goRequestFriendDetail(mContext, item.sender_member_id, 3, "1", layoutPosition + "", "4");
            }
        });
        // Chosen rows get tuijian_1d1d text on white, and others get ff46 text on tuijian_ffea.
        // Every branch sets text, colour and background, so recycled rows don't keep old styling.
        if (item.isChoose()) {
            tv_sign.setText("已添加");
            tv_sign.setTextColor(mContext.getResources().getColor(R.color.tuijian_1d1d));
            tv_sign.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_sign.setText("查看");
            tv_sign.setTextColor(mContext.getResources().getColor(R.color.ff46));
            tv_sign.setBackgroundColor(mContext.getResources().getColor(R.color.tuijian_ffea));
        }

    }


    /**
     * Takes the given list as the adapter's data (and this class's field) and rebinds every
     * visible row.
     */
    public void setData(List<ShenqingFriendsEntity.ResultBean.RecommendBean> firstList) {
        this.data = firstList;
        setNewData(firstList);


    }
}
