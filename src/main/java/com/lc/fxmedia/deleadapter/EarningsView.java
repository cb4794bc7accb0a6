/*
 * Single-row adapter section that shows one earnings record: the avatar and nickname, a status
 * label, the amount, the creation time and the order number. Every value comes from the
 * EarningsItem passed to the constructor. A relative avatar path is turned into an absolute one
 * before the image loader fetches it, and a default avatar drawable is passed along with the
 * request.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.EarningsItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class EarningsView extends DelegateAdapter.Adapter<EarningsView.ViewHolder> {

    private EarningsItem earningsItem;
    private Context context;
    private LayoutHelper layoutHelper;

    public EarningsView(Context context, EarningsItem earningsItem) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.earningsItem = earningsItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public EarningsView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout is scaled by the screen helper before the holder binds its views.
        return new EarningsView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_earnings, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(EarningsView.ViewHolder holder, int i) {
        String avatar = earningsItem.avatar;
        // relative avatar paths are resolved against the site root
        if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")) {
            avatar = "https://m.app.example/" + avatar;
        }
        GlideLoader.getInstance().get(context, avatar, holder.avatar, R.mipmap.icon_my_avatar_defualt);
        holder.nickname.setText(earningsItem.nickname);
        holder.status.setText(earningsItem.status_label);
        // The amount string is not formatted; for example, a price of "12.50" shows as "+¥12.50".
        holder.price.setText("+¥" + earningsItem.price);
        holder.time.setText(earningsItem.create_time);
        // The order number is shown after a fixed "订单号：" prefix.
        holder.orderNo.setText("订单号：" + earningsItem.order_no);
    }


    @Override
    public int getItemCount() {
        // The section always holds exactly one row, the item given to the constructor.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 10, which differs from the values 7 and 1 used by the other sections
        // in this package.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_earnings_avatar)
        RoundedImageView avatar;
        @BindView(R.id.item_earnings_nickname)
        TextView nickname;
        @BindView(R.id.item_earnings_status)
        TextView status;
        @BindView(R.id.item_earnings_price)
        TextView price;
        @BindView(R.id.item_earnings_time)
        TextView time;
        @BindView(R.id.item_earnings_order_no)
        TextView orderNo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
