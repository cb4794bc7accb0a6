/*
 * Builds the single header row of an order detail list inside a vlayout DelegateAdapter from one
 * OrderTitleFrightItem. Binding paints the background from the stored theme colour or
 * R.color.main_color and shows the consignee's name, phone and address. The status string then
 * picks which status panel, icon and express row are shown. For status "0" it starts a
 * CountDownService timer, ties the countdown view to the same key and posts an OrderItem on the
 * default EventBus when the timer ends. Tapping the express row opens either the logistics screen
 * or the same-city detail screen, depending on the item's dada flag.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.LogisticsDetailsActivity;
import com.lc.fxmedia.activity.OneCityOrderDetailsActivity;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.OrderTitleFrightItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.view.OrderCountDowmView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import org.greenrobot.eventbus.EventBus;

public class OrderTitleFrightView extends DelegateAdapter.Adapter<OrderTitleFrightView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Source of every text, flag and status that the bind reads.
     */
    private OrderTitleFrightItem goodItem;
    /**
     * Sent as the "integral_order_id" extra by both screens the express row can open.
     */
    private String mOrder_attach_id;

    public OrderTitleFrightView(Activity activity, OrderTitleFrightItem banners, String order_attach_id) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItem = banners;
        mOrder_attach_id = order_attach_id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself; the
        // scale-screen helper processes the group before it is wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.city_express_order_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
            // A non-empty theme string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB", or the call throws IllegalArgumentException.
            holder.bg.setBackgroundColor(Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        } else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        }
        // These four status panels are hidden at the start of every bind, so the status branch
        // below only has to show the one it wants; a status matching no branch leaves all four
        // hidden.
        holder.mDsh.setVisibility(View.GONE);
        holder.mDfk.setVisibility(View.GONE);
        holder.complete.setVisibility(View.GONE);
        holder.dfh.setVisibility(View.GONE);
        // Name and phone are joined by three spaces on one line.
        holder.name.setText(goodItem.consignee_name + "   " + goodItem.consignee_phone);

        // The five address parts are concatenated directly after the label, with no separators
        // between them.
        holder.address.setText("地址 : " + goodItem.address_province + goodItem.address_city + goodItem.address_area + goodItem.address_street + goodItem.address_details);


//    status——1等待发货 2 未收货 3  已完成
        //等待付款
        if ("0".equals(goodItem.status)) {
            // Status "0" shows the awaiting-payment panel and icon, hides the express row, and
            // starts a countdown driven by remaining_time.
            holder.mDfk.setVisibility(View.VISIBLE);
            holder.mIv.setImageResource(R.mipmap.ddxq_dfk);
            holder.express.setVisibility(View.GONE);
            Log.e("load: ", "goodItem.remaining_time" + goodItem.remaining_time);
            // The service passes itself to this callback once it is available, so the timer is
            // registered inside the callback rather than directly.
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(final CountDownService countDownService) {
                    // The key TimeContact.ORDERDETAIL + order_attach_number is used three times:
                    // to start this timer, to read it back with getDownTimer, and as the countdown
                    // view's tag. All three must match, or the view and the expiry check would
                    // refer to different timers.
                    countDownService.countDown(TimeContact.ORDERDETAIL + goodItem.order_attach_number, goodItem.remaining_time, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean timerState) throws Exception {
                            // A false timer state, or a remaining time of 0 read below, posts a
                            // new OrderItem so that subscribers can react to the timer ending.
                            if (!timerState) {
                                OrderItem orderItem = new OrderItem();
                                EventBus.getDefault().post(orderItem);
                            }

                            long time = countDownService.getDownTimer(TimeContact.ORDERDETAIL + goodItem.order_attach_number);
                            if (time == 0) {
                                OrderItem orderItem = new OrderItem();
                                EventBus.getDefault().post(orderItem);
                            }
                        }
                    });
                    holder.mCountDown.setTimerTag(TimeContact.ORDERDETAIL + goodItem.order_attach_number);
                }
            });
            //发货
        } else if ("1".equals(goodItem.status)) {
            holder.dfh.setVisibility(View.VISIBLE);
            // For status "1", a distribution_type of "1" labels the panel "待配送" and any other
            // value labels it "买家已付款"; distribution_type must be non-null here.
            if (goodItem.distribution_type.equals("1")) {
                ((TextView) holder.dfh.getChildAt(0)).setText("待配送");
            } else {
                ((TextView) holder.dfh.getChildAt(0)).setText("买家已付款");
            }

            holder.express.setVisibility(View.GONE);
            holder.mIv.setImageResource(R.mipmap.ddxq_dfh_yfk);
            //配送中
        } else if ("2".equals(goodItem.status)) {
            // Status "2" first sets the shipped text and shows the express row; the is_rider and
            // dada blocks below are independent, and either can overwrite that state.
            holder.dfh.setVisibility(View.VISIBLE);
            ((TextView) holder.dfh.getChildAt(0)).setText("卖家已发货");
            holder.mIv.setImageResource(R.mipmap.ddxq_psz);
            holder.express.setVisibility(View.VISIBLE);


            if (goodItem.is_rider.equals("1")) {
                holder.complete.setVisibility(View.GONE);
                holder.dfh.setVisibility(View.VISIBLE);
                ((TextView) holder.dfh.getChildAt(0)).setText("配送中");
                // The express row is read by position: child 0 is hidden, child 1 must be a
                // TextView that carries the text, and child 2 is toggled.
                holder.express.getChildAt(0).setVisibility(View.GONE);
                if (!TextUtil.isNull(goodItem.rider_phone)) {
                    ((TextView) holder.express.getChildAt(1)).setText("配送员电话:" + goodItem.rider_phone);
                } else {
                    ((TextView) holder.express.getChildAt(1)).setText("正在安排配送员...");

                }
                holder.express.getChildAt(2).setVisibility(View.GONE);
                // A disabled view does not perform clicks on tap, so the listener set below opens
                // no screen for rider deliveries.
                holder.express.setEnabled(false);
            }
            // This block is checked after is_rider, so when both flags are "1" its changes apply
            // last: child 1 reads "配送信息" and child 2 is visible again, while the row stays
            // disabled from the rider block.
            if (goodItem.dada.equals("1")) {
                holder.complete.setVisibility(View.GONE);
                holder.dfh.setVisibility(View.VISIBLE);
                ((TextView) holder.dfh.getChildAt(0)).setText("配送中");
                holder.express.getChildAt(0).setVisibility(View.GONE);
                ((TextView) holder.express.getChildAt(1)).setText("配送信息");
                holder.express.getChildAt(2).setVisibility(View.VISIBLE);

            }
            //关闭
        } else if ("-1".equals(goodItem.status) || "4".equals(goodItem.status)) {
            // Statuses "-1" and "4", like "6" further down, show the closed-trade text and icon
            // and hide the express row.
            holder.dfh.setVisibility(View.VISIBLE);
            ((TextView) holder.dfh.getChildAt(0)).setText("交易关闭");
            holder.mIv.setImageResource(R.mipmap.ddxq_gbjy);
            holder.express.setVisibility(View.GONE);
            //完成
        } else if ("3".equals(goodItem.status)) {
            // Status "3" shows the completed panel and icon with the express row visible.
            holder.complete.setVisibility(View.VISIBLE);
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
            holder.express.setVisibility(View.VISIBLE);

            if (goodItem.is_rider.equals("1")) {
                // Only a rider delivery with a non-null rider phone replaces the express row's
                // text with that phone and disables the row; otherwise the row's children are left
                // as they are.
                if (!TextUtil.isNull(goodItem.rider_phone)) {
                    holder.complete.setVisibility(View.VISIBLE);
                    holder.dfh.setVisibility(View.GONE);
                    holder.express.getChildAt(0).setVisibility(View.GONE);
                    ((TextView) holder.express.getChildAt(1)).setText("配送员电话:" + goodItem.rider_phone);
                    holder.express.getChildAt(2).setVisibility(View.GONE);
                    holder.express.setEnabled(false);
                }
            }
        } else if ("5".equals(goodItem.status)) {
            ((TextView) holder.complete.getChildAt(0)).setText("申请售后中");
            // Status "5" reuses the complete panel after first changing its child 0 text to
            // "申请售后中".
            holder.complete.setVisibility(View.VISIBLE);
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
            holder.express.setVisibility(View.VISIBLE);
        } else if ("6".equals(goodItem.status)) {
            holder.dfh.setVisibility(View.VISIBLE);
            ((TextView) holder.dfh.getChildAt(0)).setText("交易关闭");
            holder.mIv.setImageResource(R.mipmap.ddxq_gbjy);
            holder.express.setVisibility(View.GONE);

        }
        if (goodItem.distribution_type.equals("4")) {
            // Only distribution_type "4" hides ll_info.
            holder.ll_info.setVisibility(View.GONE);
        }


        // The listener reads dada at tap time. Any value other than "1" opens
        // LogisticsDetailsActivity with the express number, express value, order attach id and
        // status "order"; "1" opens OneCityOrderDetailsActivity with only the order attach id.
        holder.express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!goodItem.dada.equals("1")) {
                    Intent intent = new Intent(activity, LogisticsDetailsActivity.class);
                    intent.putExtra("express_number", goodItem.express_number);
                    intent.putExtra("express_value", goodItem.express_value);
                    intent.putExtra("integral_order_id", mOrder_attach_id);
                    intent.putExtra("status", "order");

                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OneCityOrderDetailsActivity.class);
                    intent.putExtra("integral_order_id", mOrder_attach_id);
                    activity.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // One header row per adapter.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type of 0 for the single row.
        return 0;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding class and are null
     * until the constructor finishes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        OrderCountDowmView mCountDown;
        RelativeLayout bg;
        RelativeLayout mDsh;
        RelativeLayout mDfk;
        RelativeLayout dfh;
        RelativeLayout complete;
        RelativeLayout express;
        TextView name;
        TextView address;
        ImageView mIv;
        LinearLayout ll_info;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
