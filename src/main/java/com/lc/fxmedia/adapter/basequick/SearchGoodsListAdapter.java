/*
 * Fills one product search-result row with the image, the title, a single displayed price chosen
 * by promotion type, the original market price and the store name. It also shows an approximate
 * rebate label, but only when a nonzero rebate is present. convert binds each row on its own as
 * the list scrolls, with no state shared between rows.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GoodsSearchDataItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 搜索商品列表适配器
 */
public class SearchGoodsListAdapter extends BaseQuickAdapter<GoodsSearchDataItem, BaseViewHolder> {

    public SearchGoodsListAdapter(Context context, List<GoodsSearchDataItem> data) {
        super(R.layout.item_new_search_goods_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchDataItem item) {
        ImageView img = (ImageView) helper.getView(R.id.item_search_goods_img);
        if (!TextUtils.isEmpty(item.file))
            GlideLoader.getInstance().get(item.file, img);

        helper.setText(R.id.item_search_title_tv, item.goods_name);

        // Only the first matching flag counts, in the order group, time-limited, bargain, then
        // regular shop price. For example, an item with is_group 0, is_limit 1 and is_bargain 1
        // shows time_limit_price. Each flag must equal exactly 1 to be chosen.
        if (item.is_group == 1) {
            helper.setText(R.id.item_search_price_tv, MoneyUtils.getYMoney(item.group_price));
        } else if (item.is_limit == 1) {
            helper.setText(R.id.item_search_price_tv, MoneyUtils.getYMoney(item.time_limit_price));
        } else if (item.is_bargain == 1) {
            helper.setText(R.id.item_search_price_tv, MoneyUtils.getYMoney(item.cut_price));
        } else {
            helper.setText(R.id.item_search_price_tv, MoneyUtils.getYMoney(item.shop_price));
        }

        helper.setText(R.id.item_search_markprice_tv, "原价" + MoneyUtils.getYMoney(item.market_price));
        helper.setText(R.id.item_search_store_name_tv, item.store_name);


        TextView tv_fanli_second = helper.getView(R.id.tv_fanli_second);
        // The label is visible only when back_price is non-empty and is not the exact string "0";
        // the comparison is on the string, so only "0" counts as zero. Text is set in both
        // branches, so a hidden label still holds the current value.
        if(!TextUtils.isEmpty(item.getBack_price())&&!item.getBack_price().equals("0")){
            tv_fanli_second.setVisibility(View.VISIBLE);
            tv_fanli_second.setText("约返￥"+item.getBack_price());
        }else{
            tv_fanli_second.setText("约返￥"+item.getBack_price());
            tv_fanli_second.setVisibility(View.GONE);
        }
    }
}
