/*
 * Supplies one row to the order-detail screen with points returned, a rebate amount and two
 * contact actions. The row reads the OrderDetailsJfItem and OrderDetailsInfo given to the
 * constructor. Its click handlers post the item or a CALL_PHONE event through EventBus to whatever
 * subscriber handles them, open WebActivity, or show a toast.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.entity.OrderDetailsInfo;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.recycler.item.OrderDetailsJfItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsJfView extends DelegateAdapter.Adapter<OrderDetailsJfView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderDetailsJfItem wntjItem;
    /**
     * onBindViewHolder reads back_price and, on click, infoOrderShopItem from this object, so both
     * must be present.
     */
    private OrderDetailsInfo mInfo;

    public OrderDetailsJfView(Activity activity,  OrderDetailsJfItem banners,OrderDetailsInfo info) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
        mInfo = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports type 7, and OrderDetailsGoodView uses 5.
        return 7;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_jf, parent, false)));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A jf of "10" builds "返积分10点" before MoneyUtils.setMiddleRedColor styles it with color
        // s20.
        holder.mOrderDetailsJf.setText(MoneyUtils.setMiddleRedColor(activity,"返积分"+wntjItem.jf+"点",3,1,R.color.s20));
        holder.mOrderDetailsBddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the OrderDetailsJfItem itself, so a subscriber registered for that type
                // receives it.
                EventBus.getDefault().post(wntjItem);
            }
        });



        holder.mOrderDetailsLxmj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //1 在线客服
                if (mInfo.infoOrderShopItem.customer_service_status == 1){
                    WebActivity.startActivitys(activity,"在线客服",mInfo.infoOrderShopItem.customer_service_url);
                }else {
                    // Without the online service flag, the phone number is posted under CALL_PHONE.
                    // If there is no phone either, only a toast is shown.
                    if (!TextUtils.isEmpty(mInfo.infoOrderShopItem.phone)){
                        // The phone string travels as the payload of a DefaultEvent tagged
                        // CALL_PHONE.
                        EventBus.getDefault().post(new DefaultEvent<>(EventCode.CALL_PHONE,mInfo.infoOrderShopItem.phone));
                    }else {
                        ToastUtils.showShort("商家还未开通在线客服");
                    }
                }
            }
        });


        // The comparison is on the exact string, so "0.00" still shows the rebate row. Both
        // branches set the text, so the hidden view still holds the amount, for example "￥0".
        if (mInfo.back_price.equals("0")) {

            holder.ll_fanli.setVisibility(View.GONE);
            holder.order_details_fanli.setText("￥" + mInfo.back_price);
        }else {
            holder.ll_fanli.setVisibility(View.VISIBLE);

            holder.order_details_fanli.setText("￥" + mInfo.back_price);

        }

    }









    @Override
    public int getItemCount() {
        // Always one row, whatever the data holds.
        return 1;
    }

    /**
     * Holds the views of the points row. Only some of them are used in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_fanli)
        LinearLayout ll_fanli;
        @BindView(R.id.order_details_fanli)
        TextView order_details_fanli;
        @BindView(R.id.order_details_jf)
        TextView mOrderDetailsJf;
        @BindView(R.id.order_details_jftext)
        TextView jftext;




        @BindView(R.id.shop_order_detail_shop)
        RelativeLayout mShopOrderDetailShop;
        @BindView(R.id.order_details_lxmj)
        LinearLayout mOrderDetailsLxmj;
        @BindView(R.id.order_details_bddh)
        LinearLayout mOrderDetailsBddh;
        @BindView(R.id.rl)
        RelativeLayout rl;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through OrderDetailsJfView$ViewHolder_ViewBinding, so
            // each ID must exist in shop_order_jf.
            ButterKnife.bind(this, itemView);
        }
    }
}
