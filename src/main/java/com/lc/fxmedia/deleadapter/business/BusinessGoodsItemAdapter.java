/*
 * Lays out a list of RecommendGoodsItem as a two-column grid section of a vlayout DelegateAdapter,
 * one cell per item. Each bind fills the cell's price, original price, name and image and shows a
 * rebate label only for a non-zero rebate. It also makes the cell open the goods details page for
 * that item's goods_id. The grid helper takes its item count from the list once, in the
 * constructor, while getItemCount reads the list on each call.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.RecommendGoodsItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 描述：商品列表
 */

public class BusinessGoodsItemAdapter extends DelegateAdapter.Adapter<BusinessGoodsItemAdapter.HomeBannerViewHolder>{

    private final Context mContext;
    private final GridLayoutHelper gridLayoutHelper;
    /**
     * Held by reference; null is accepted and gives zero items.
     */
    private List<RecommendGoodsItem> list;

    public BusinessGoodsItemAdapter(Context context, List<RecommendGoodsItem> list) {
        mContext = context;
        // Two columns, an item count taken from the list at construction (0 for null), and a gap
        // converted from 0 dp. For example, 5 goods fill three rows.
        gridLayoutHelper = new GridLayoutHelper(2,list!=null?list.size() : 0, Utils.dp2px(context,0f));
        // With auto-expand off, a last row with fewer than two items keeps its cell one column
        // wide instead of stretching it. With 5 goods, the fifth cell stays half width.
        gridLayoutHelper.setAutoExpand(false);
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_goods_item_layout, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, final int position) {
        holder.priceTv.setText(MoneyUtils.getYMoney(list.get(position).shop_price));
        holder.marketPriceTv.setText("原价"+MoneyUtils.getYMoney(list.get(position).market_price));
        holder.goodsNameTv.setText(list.get(position).goods_name);
        // A null or empty file skips the image load.
        if (!TextUtils.isEmpty(list.get(position).file)) {
            GlideLoader.getInstance().get(list.get(position).file, holder.goodsImg);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as a final parameter, so the click reads list.get(position)
                // at the time of the click.
                GoodDetailsActivity.StartActivity(mContext,list.get(position).goods_id);
            }
        });
        // The rebate shows only when back_price is non-empty and not exactly "0". For example,
        // "2.5" shows it, while null, "" or "0" hide it. A value such as "0.00" does not equal
        // "0", so it is shown.
        if (!TextUtils.isEmpty(list.get(position).back_price) && !list.get(position).back_price.equals("0")) {
            holder.tv_fanli_first.setVisibility(View.VISIBLE);
            holder.tv_fanli_first.setText("约返￥" + list.get(position).back_price);
        }else {
            // The text is still set here, but GONE hides the label and removes its space from the
            // cell.
            holder.tv_fanli_first.setText("约返￥" + list.get(position).back_price);
            holder.tv_fanli_first.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 7, which differs from the 0, 1, 2 and 4 used by the sibling business adapters.
        return 7;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        RoundedImageView goodsImg;
        TextView goodsNameTv;
        TextView priceTv;
        TextView marketPriceTv;
        TextView tv_fanli_first;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
