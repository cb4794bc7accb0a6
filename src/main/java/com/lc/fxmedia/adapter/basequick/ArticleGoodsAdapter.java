/*
 * Lists goods attached to an article with image, name and one price. The price is chosen by the
 * item's promotion flags and formatted through MoneyUtils.getYMoney.
 */
package com.lc.fxmedia.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ArticleGoodsItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ArticleGoodsAdapter extends BaseQuickAdapter<ArticleGoodsItem, BaseViewHolder> {

    public ArticleGoodsAdapter(List<ArticleGoodsItem> data) {
        super(R.layout.item_article_goods_view ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleGoodsItem item) {

        if(!TextUtil.isNull(item.file)){

            GlideLoader.getInstance().get(item.file,helper.<ImageView>getView(R.id.item_goods_img));
        }else {
            helper.<ImageView>getView(R.id.item_goods_img).setImageDrawable(null);
        }

        helper.setText(R.id.item_goods_title_tv,item.goods_name);
        // Flags are checked in a fixed order: time-limited, then bargain, then group, then the
        // plain shop price. An item with is_limit 1 and is_group 1 shows time_limit_price. One
        // with all three flags at 0 shows shop_price.
        if(item.is_limit == 1){
            helper.setText(R.id.item_goods_price_tv, MoneyUtils.getYMoney(item.time_limit_price));
        }else if (item.is_bargain == 1){
            helper.setText(R.id.item_goods_price_tv, MoneyUtils.getYMoney(item.cut_price));
        }else if (item.is_group == 1){
            helper.setText(R.id.item_goods_price_tv, MoneyUtils.getYMoney(item.group_price));
        }else {
            helper.setText(R.id.item_goods_price_tv, MoneyUtils.getYMoney(item.shop_price));
        }
    }
}
