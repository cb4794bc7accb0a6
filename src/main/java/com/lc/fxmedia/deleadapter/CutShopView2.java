/*
 * Renders the same cut-price goods row as CutShopView, but as a BaseQuickAdapter over
 * cut_good_list2 for an ordinary RecyclerView. convert fills the image, title, sale period and
 * both prices from each GoodItem. It also makes the row open the goods page for the item's id.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class CutShopView2 extends BaseQuickAdapter<GoodItem, BaseViewHolder> {
    public CutShopView2(List<GoodItem> data) {
        super(R.layout.cut_good_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodItem item) {
        ImageView mCutGoodlistGoodiv=helper.getView(R.id.cut_goodlist_goodiv);
        // mContext is the adapter's context held by BaseQuickAdapter; the image loads into this
        // row's cut_goodlist_goodiv view.
        GlideLoader.getInstance().get(mContext, item.thumb_img, mCutGoodlistGoodiv);
        helper.setText(R.id.cut_goodlist_gooddes,item.title);
        helper.setText(R.id.cut_goodlist_time,"砍价时间:" + item.up_shelf_time + "至" + item.down_shelf_time);
        TextView mCutGoodlistDjprice=helper.getView(R.id.cut_goodlist_djprice);
        mCutGoodlistDjprice.setText("底价¥" + item.cut_price);
        TextView mCutGoodlistYjprice=helper.getView(R.id.cut_goodlist_yjprice);
        mCutGoodlistYjprice.setText("原价¥" + item.shop_price);
        ChangeUtils.setTextColor(mCutGoodlistDjprice);
        MoneyUtils.setLine(mCutGoodlistYjprice);
        // The listener is replaced on every convert, so a recycled row opens the goods page of the
        // item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(mContext, item.id);
            }
        });
        ChangeUtils.setViewColor((TextView)helper.getView(R.id.cut_goodlist_ljkj));
    }
}
