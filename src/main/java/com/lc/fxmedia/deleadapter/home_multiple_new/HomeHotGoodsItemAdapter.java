/*
 * Lists goods items, each with a square image half the screen wide, a title, the shop price, the
 * market price and an optional rebate line. With the list constructor the adapter shows at most
 * four items. With the context-only constructor it starts with an empty ArrayList, shows every
 * item and grows through setData and addData. Tapping an item opens goods details for its goods
 * id.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodsSearchDataItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miretix.utils.ScreenUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeHotGoodsItemAdapter extends DelegateAdapter.Adapter<HomeHotGoodsItemAdapter.ViewHolder> {
    private final LinearLayoutHelper linearLayoutHelper;
    private Context mContext;
    private List<GoodsSearchDataItem> mList;
    private boolean isAllGoods;

    public void setData(List<GoodsSearchDataItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so that list must be mutable and non-null.
     */
    public void addData(List<GoodsSearchDataItem> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * index is not stored. isAllGoods stays false, which caps the count at four.
     */
    public HomeHotGoodsItemAdapter(Context context, List<GoodsSearchDataItem> list, int index) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        mList = list;
    }

    /**
     * Sets isAllGoods, so getItemCount shows the whole list instead of at most four.
     */
    public HomeHotGoodsItemAdapter(Context context) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.mList = new ArrayList<>();
        isAllGoods = true;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_goods_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Width is half the screen minus 5 dp, and the height is set equal to it. Example: a 1080
        // px screen at density 3 gives 540 - 15 = 525 px.
        layoutParams.width = ScreenUtils.getScreenWidth()/2 - ScreenUtil.dip2px(holder.itemView.getContext(), 5);
        layoutParams.height = layoutParams.width;
        holder.iv.setLayoutParams(layoutParams);
        GlideLoader.getInstance().get(mList.get(position).getFile(), holder.iv);
        holder.tvTitle.setText(mList.get(position).getGoods_name());
        String showPrice = new StringBuffer("¥").append(mList.get(position).getShop_price()).toString();
        holder.tvPrice.setText(MoneyUtils.setSalemoney(showPrice, .8f));
        holder.tvOriginPrice.setText(new StringBuffer("¥").append(mList.get(position).getMarket_price()
        ).toString());
        MoneyUtils.setLine(holder.tvOriginPrice);

        // Visibility is set in both branches because recycled holders keep the state from their
        // last bind.
        String back_price = mList.get(position).getBack_price();
        // The rebate line shows only for a non-empty value other than the exact string "0", so a
        // value such as "0.00" still shows.
        if(!TextUtils.isEmpty(back_price) && !back_price.equals("0")) {
            holder.tv_fanli_second.setVisibility(View.VISIBLE);
            holder.tv_fanli_second.setText("约返￥" + back_price);
        }else{
            holder.tv_fanli_second.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(mContext, mList.get(position).getGoods_id() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Otherwise the context-only constructor shows every item, and
        // the list constructor shows at most four: 7 items show 4 and 3 items show 3.
        return mList != null ? (isAllGoods ? mList.size() : Math.min(mList.size(), 4)) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 8, distinct from the 1 and 5 used by the other adapters here.
        return 8;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvOriginPrice;
        TextView tv_fanli_second;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
