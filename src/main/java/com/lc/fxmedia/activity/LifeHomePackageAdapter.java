/*
 * Renders each LifeHomePackageEntity into item_life_home_package: tag, name, a "¥" price and an
 * image loaded with Glide. Taps on the item_cart child are passed on to whatever child-click
 * listener the owner registers.
 */
package com.lc.fxmedia.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;

import java.util.List;

public class LifeHomePackageAdapter extends BaseQuickAdapter<LifeHomePackageEntity, BaseViewHolder> {

    public LifeHomePackageAdapter(List<LifeHomePackageEntity> data) {
        super(R.layout.item_life_home_package, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LifeHomePackageEntity item) {
        helper.setText(R.id.item_tag, item.getTag())
                .setText(R.id.item_name, item.getName())
                .setText(R.id.item_price, "\u00a5" + trimPrice(item.getPrice()))
                .addOnClickListener(R.id.item_cart);
        ImageView img = helper.getView(R.id.item_img);
        Glide.with(mContext).load(item.getImgUrl()).into(img);
    }

    /** 价格为整数时去掉小数部分，否则按原值显示 */
    private String trimPrice(double price) {
        // Casting to long drops the fraction: 12.0 gives 12 and is shown as "12", while 12.5 gives
        // 12, fails the equality check and is shown as "12.5".
        long truncated = (long) price;
        if (price == truncated) {
            return String.valueOf(truncated);
        }
        return String.valueOf(price);
    }
}
