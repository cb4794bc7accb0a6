/*
 * Feeds the goods rows of an order-detail screen to a vlayout DelegateAdapter, one linear row for
 * each MyOrderGoodItem. onBindViewHolder fills image, title, attributes, price and quantity. It
 * then decides from pay_type, frightstatus and status whether to hand the refund button tk to
 * inputrefund. inputrefund checks the collage item, trueMoney and sale_after_status, and routes
 * clicks by status to a refund-type or refund-details screen. The address button depends only on
 * the info_state, change_address and order_attach_id strings passed to the constructor, which
 * every row shares.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewAddressActivity;
import com.lc.fxmedia.activity.RefundDetailsActivity;
import com.lc.fxmedia.activity.RefundTypeActivity;
import com.lc.fxmedia.entity.RefundItemData;
import com.lc.fxmedia.recycler.item.CollageLineItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class OrderDetailsGoodView extends DelegateAdapter.Adapter<OrderDetailsGoodView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<MyOrderGoodItem> goodItems;
    /**
     * May be null; inputrefund checks it before reading state.
     */
    private final CollageLineItem mCollageItem;
    /**
     * onBindViewHolder calls equals on info_state and change_address, so neither may be null.
     */
    private String info_state;
    private String change_address;
    private String order_attach_id;


    public OrderDetailsGoodView(Activity activity, List<MyOrderGoodItem> banners, CollageLineItem collageItem, String info_state,String change_address,String order_attach_id) {
        this.activity = activity;
        this.info_state = info_state;
        this.change_address = change_address;
        this.order_attach_id = order_attach_id;
        layoutHelper = new LinearLayoutHelper();
        // The caller's list is held by reference, and getItemCount reads its current size.
        goodItems = banners;
        mCollageItem = collageItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one holder layout.
        // OrderDetailsJfView returns 7 for its row.
        return 5;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to parent and passed through loadViewGroup
        // before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_details_good, parent, false)));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes goodItems directly, so it must stay below the list size reported by
        // getItemCount.
        final MyOrderGoodItem goodItem = goodItems.get(position);
        GlideLoader.getInstance().get(activity,goodItem.file, holder.goodiv);
        holder.title.setText(goodItem.goods_name);
        holder.goodattr.setText(goodItem.attr);
        holder.goodprice.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.single_price,0.75f));

        ChangeUtils.setTextColor(holder.goodprice);
        // A quantity of 2 shows as "x2".
        holder.number.setText("x" + goodItem.quantity);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(activity,goodItem.goods_id);
            }
        });
        // Decide whether the refund button is offered for this item
        if (goodItem.pay_type.equals("1")){
            // For pay_type "1", the button is dropped when frightstatus is "0" or the status is
            // 4.4 or 6.1. For example, frightstatus "2" with status "1.1" goes on to inputrefund.
            if (goodItem.frightstatus.equals("0")||goodItem.status.equals("4.4")||goodItem.status.equals("6.1")){
                holder.tk.setVisibility(View.GONE);
            }else {
                inputrefund(holder, goodItem);
            }
        }else {
            // For any other pay_type, frightstatus "3" and "4" apply the same 4.4/6.1 exclusion.
            // Frightstatus "5" always reaches inputrefund, even with status "4.4", and any other
            // value hides tk.
            if (goodItem.frightstatus.equals("3")){
                if (goodItem.status.equals("4.4")||goodItem.status.equals("6.1")){
                    holder.tk.setVisibility(View.GONE);
                }else {
                    inputrefund(holder, goodItem);
                }
            }else if (goodItem.frightstatus.equals("4")){
                if (goodItem.status.equals("4.4")||goodItem.status.equals("6.1")){
                    holder.tk.setVisibility(View.GONE);
                }else {
                    inputrefund(holder, goodItem);
                }
            }else if (goodItem.frightstatus.equals("5")){
                inputrefund(holder, goodItem);
            }else {
                holder.tk.setVisibility(View.GONE);
            }
        }

        // Address button is shown only while the address has not been changed
        if (info_state.equals("0") && change_address.equals("0") ||  info_state.equals("1") && change_address.equals("0")  ){
            holder.shop_order_detail_address.setVisibility(View.VISIBLE);
        }else {
            holder.shop_order_detail_address.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden. It passes this adapter's
        // order_attach_id to NewAddressActivity.
        holder.shop_order_detail_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,NewAddressActivity.class);
                intent.putExtra("order_attach_id",order_attach_id);
                activity.startActivity(intent);

            }
        });

    }

    /**
     * Hides tk, then returns if the collage item's state is "1", or if trueMoney is exactly
     * the string "0.00". A value of "0" or "0.0" does not match. These early returns leave tk
     * hidden.
     */
    private void inputrefund(ViewHolder holder, MyOrderGoodItem goodItem) {
        // Holders are reused for other positions, so resetting tk first stops a previous row's
        // visible state from carrying over.
        holder.tk.setVisibility(View.GONE);
        if (mCollageItem!=null){
            if (mCollageItem.state.equals("1")){
                return;
            }
        }
        if (goodItem.trueMoney.equals("0.00")){
            return;
        }
        // Passing both checks still shows tk only when sale_after_status is "1".
        holder.tk.setVisibility(goodItem.sale_after_status.equals("1") ? View.VISIBLE : View.GONE);
        holder.tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 1.1 to 4.1 copy the item into a RefundItemData for RefundTypeActivity.
                // Statuses 4.2 to 5.7 open RefundDetailsActivity with order_goods_id under the key
                // integral_order_id. Any other status, such as 0.1 or 2.2, does nothing on click.
                switch (goodItem.status){
                    case "1.1":
                    case "1.2":
                    case "1.3":
                    case "2.1":
                    case "3.1":
                    case "4.1":
                        RefundItemData refundItem = new RefundItemData();
                        refundItem.order_goods_id = goodItem.order_goods_id;
                        refundItem.goods_name = goodItem.goods_name;
                        refundItem.attr = goodItem.attr;
                        refundItem.file = goodItem.file;
                        refundItem.status = goodItem.status;
                        refundItem.single_price = goodItem.single_price;
                        refundItem.quantity = goodItem.quantity;
                        refundItem.distribution_type = goodItem.distribution_type;
                        Log.e("======== single_price ========",refundItem.single_price);
                        activity.startActivity(new Intent(activity, RefundTypeActivity.class).putExtra("refundItem",refundItem));
                        break;
                    case "4.2":
                    case "4.3":
                    case "5.1":
                    case "5.2":
                    case "5.4":
                    case "5.5":
                    case "5.6":
                    case "5.7":
                        activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id",goodItem.order_goods_id));
                        break;
                    // 5.3 opens the same screen with the same extra as the group above.
                    case "5.3":
                        activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id",goodItem.order_goods_id));
                        break;
                }
            }
        });
        // The label comes from setType, so a status it does not list leaves tk with empty text.
        holder.tk.setText(setType(goodItem.status));
    }

    // Label of the refund button for an order status code
    private String setType(String s) {
        // Starts empty, so a code with no case, such as "6.1", yields "".
        String state = "";
        switch (s){
            case "0.1":
            case "1.1":
            case "1.2":
            case "1.3":
            case "2.1":
            case "2.2":
                state =  "退款";
                break;
            case "3.1":
            case "4.1":
                state =  "申请售后";
                break;
            case "4.3":
                state =  "退货成功 ";
                break;
            case "5.1":
            case "5.2":
                state =  "申请退款中";
                break;
            case "5.3":
                state =  "同意退货,请填写物流单号";
                break;
            case "5.4":
                state =  "退货中";
                break;
            case "4.2":
                state =  "退款成功 ";
                break;
            case "5.5":
            case "5.6":
            case "5.7":
                state =  "退款失败";
                break;
        }
        return state;
    }


    @Override
    public int getItemCount() {
        // One row for each element of the list.
        return goodItems.size();
    }

    /**
     * Holds the views of one goods row. Its fields are package-visible so the binding class can
     * assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_detail_goodiv)
        ImageView goodiv;
        @BindView(R.id.shop_order_detail_goodtitle)
        TextView title;
        @BindView(R.id.shop_order_detail_goodattr)
        TextView goodattr;
        @BindView(R.id.shop_order_detail_goodprice)
        TextView goodprice;
        @BindView(R.id.shop_order_detail_number)
        TextView number;
        @BindView(R.id.shop_order_detail_tk)
        TextView tk;
        @BindView(R.id.shop_order_detail_address)
        TextView shop_order_detail_address;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through OrderDetailsGoodView$ViewHolder_ViewBinding, so
            // every listed ID must exist in order_details_good.
            ButterKnife.bind(this, itemView);
        }
    }
}
