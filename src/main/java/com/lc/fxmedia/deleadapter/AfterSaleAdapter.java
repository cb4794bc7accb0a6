/*
 * Fills a vertical list of after-sale entries inside a vlayout DelegateAdapter, one row per
 * DataBean in the shared list. Each row is inflated from home_after_sales_list, passed through the
 * screen-scaling helper, and bound by ButterKnife in the ViewHolder. onBindViewHolder copies one
 * DataBean into the row and attaches click handlers that open the store page and the refund-detail
 * screen. The status label and its icon both come from setState, which changes the holder's image
 * while returning the text.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.RefundDetailsActivity;
import com.lc.fxmedia.entity.AfterSalesList;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class AfterSaleAdapter extends DelegateAdapter.Adapter<AfterSaleAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference and public. After changing it from outside, call a notify method on this
     * adapter so the shown rows match it.
     */
    public List<AfterSalesList.ResultBean.DataBean> list;

    public AfterSaleAdapter(Activity activity, List<AfterSalesList.ResultBean.DataBean> banners) {
        super();
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        list = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup so the scaling helper can adjust it before the
        // holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_after_sales_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AfterSalesList.ResultBean.DataBean dataBean = list.get(position);
        holder.rl_shop.setVisibility(View.VISIBLE);
        // The store header opens the store page only when the entry carries store data; otherwise
        // a tap does nothing.
        holder.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.order_goods_refund_store != null)
                    activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", dataBean.order_goods_refund_store.store_id));
            }
        });
        if (dataBean.order_goods_refund_store != null) {
            // The header's first child is treated as the logo ImageView and its second as the name
            // TextView. Reordering those children in the layout breaks these casts.
            GlideLoader.getInstance().get(activity,
                    dataBean.order_goods_refund_store.logo, (ImageView) holder.shop.getChildAt(0));
        }
        if (dataBean.order_goods_refund_store != null) {
            ((TextView) holder.shop.getChildAt(1)).setText(dataBean.order_goods_refund_store.store_name);
        }
        GlideLoader.getInstance().get(activity, dataBean.file, holder.goodiv);
        holder.title.setText(dataBean.goods_name);
        holder.goodattr.setText(dataBean.attr);
        // The currency sign is prefixed before formatting; for example, single_price "12.50"
        // becomes "¥12.50" before it is handed to MoneyUtils with 0.75f.
        holder.goodprice.setText(MoneyUtils.setMoneyAndSymbol("¥"+ dataBean.single_price, 0.75f));
        // A quantity of 3 shows as "x3".
        holder.number.setText("x" + dataBean.quantity);

        // Tapping the row and tapping the look button do the same thing: both open
        // RefundDetailsActivity with order_goods_id under the "integral_order_id" key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", dataBean.order_goods_id));
            }
        });
        holder.state.setText(setState(dataBean.status, holder));
        holder.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", dataBean.order_goods_id));
            }
        });
    }

    /**
     * Maps a status code to the label for the state view and, as a side effect, sets the icon on
     * holder.money. Codes 5.1, 5.5 and 4.2 use after_money, and 5.2, 5.3, 5.4, 5.6, 5.7 and 4.3
     * use refund_type_th. For example, "5.3" sets refund_type_th and returns its matching label.
     */
    private String setState(String state, ViewHolder holder) {
        switch (state) {
            case "5.1":
                holder.money.setImageResource(R.mipmap.after_money);
                return "仅退款 申请退款中";
            case "5.2":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 申请退款中";
            case "5.3":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 同意退款等待退货";
            case "5.4":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退货中";
            case "5.5":
                holder.money.setImageResource(R.mipmap.after_money);
                return "仅退款 退款失败";
            case "5.6":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退货失败";
            case "5.7":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退款失败";
            case "4.2":
                holder.money.setImageResource(R.mipmap.after_money);
                return "仅退款 退款成功";
            case "4.3":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退货成功";
        }
        // Any other code returns an empty label and leaves the icon as it was. A null code throws
        // NullPointerException at the switch.
        return "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_detail_shop)
        LinearLayout shop;
        @BindView(R.id.after_detail_goodiv)
        ImageView goodiv;
        @BindView(R.id.after_detail_goodtitle)
        TextView title;
        @BindView(R.id.after_detail_goodattr)
        TextView goodattr;
        @BindView(R.id.after_detail_price)
        TextView goodprice;
        @BindView(R.id.after_detail_number)
        TextView number;
        @BindView(R.id.after_bottom_state)
        TextView state;
        @BindView(R.id.after_bottom_look)
        TextView look;
        @BindView(R.id.after_bottom_money)
        ImageView money;
        @BindView(R.id.rl_shop)
        RelativeLayout rl_shop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
