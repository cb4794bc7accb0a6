/*
 * Shows a list of orders in a vlayout linear section, one row per order, with store name, status
 * text, a nested list of the order's goods, totals and an OrderFunctionBar of action buttons. Each
 * button either opens another activity using ids from that row's order, or sets an order id on a
 * shared request object held in a field and executes it with the row position. The request
 * callbacks read their type value as an index into orderList, then remove or change that entry and
 * redraw. The status string given at construction decides whether confirming receipt edits the row
 * or removes it. Reminder and delivery-extension taps go to an outside OnEventListener.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.EvaluateActivity;
import com.lc.fxmedia.activity.InvoiceDetailsActivity;
import com.lc.fxmedia.activity.LogisticsDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.OneCityOrderDetailsActivity;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.conn.ConfirmTakeGet;
import com.lc.fxmedia.conn.DeleteOrderGet;
import com.lc.fxmedia.conn.InvoiceGetLastPost;
import com.lc.fxmedia.conn.NoPayCancelOrderGet;
import com.lc.fxmedia.conn.OrderInvoiceTypePost;
import com.lc.fxmedia.conn.ShareTriggerRebatePost;
import com.lc.fxmedia.conn.YanChangfahuoPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.InvoceTypeInfo;
import com.lc.fxmedia.entity.OrderListBean;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.im.entity.YanchangShouhuoEntity;
import com.lc.fxmedia.recycler.item.LogisticsGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFunctionBar;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 **/

public class MyOrderAdapter extends DelegateAdapter.Adapter<MyOrderAdapter.ViewHolder> {


    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * This is the caller's list, kept by reference. Callbacks below remove entries from it or
     * rewrite their status, so the caller sees those changes too.
     */
    public List<OrderListBean.ResultBean.DataBean> orderList;
    private RecyclerView.RecycledViewPool recycledViewPool;
    public OnEventListener mOnEventListener;
    /**
     * This is the tab filter from the constructor. When TextUtil.isNull reports it unset,
     * confirming receipt keeps the row and marks it done; otherwise the row leaves this list.
     */
    public String status = "";
    /**
     * Handles the unpaid-order cancel. On code 0 it removes the entry at index type. The OrderItem
     * event is posted whether or not the code was 0.
     */
    public NoPayCancelOrderGet noPayCancelOrderGet = new NoPayCancelOrderGet(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderList.remove(type);
                // notifyDataSetChanged rebinds every row, so the positions captured in each row's
                // click listeners are rebuilt after the removal.
                notifyDataSetChanged();
            }
            EventBus.getDefault().post(new OrderItem());
        }
    });

    /**
     * Handles delete the same way as cancel: it removes the row on code 0, then posts an OrderItem
     * event in every case.
     */
    public DeleteOrderGet deleteOrderGet = new DeleteOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderList.remove(type);
                notifyDataSetChanged();
            }
            EventBus.getDefault().post(new OrderItem());
        }
    });


    /*分享触发返利*/
    private ShareTriggerRebatePost triggerRebatePost = new ShareTriggerRebatePost(new AsyCallBack<ShareTriggerRebatePost.Bean>() {
        @Override
        public void onSuccess(String toast, int type, ShareTriggerRebatePost.Bean bean) throws Exception {

        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });
    /**
     * Shared by onTake and onDelivery. On code 0 the row is either set to status "3", which
     * statusString shows as a finished trade, or removed when a tab filter is set. Then an
     * OrderItem with tab_pos 4 is posted. Nothing is posted when the code is not 0.
     */
    public ConfirmTakeGet confirmTakeGet = new ConfirmTakeGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                if (TextUtil.isNull(status)) {
                    orderList.get(type).status = "3";
                    notifyDataSetChanged();
                } else {
                    orderList.remove(type);
                    notifyDataSetChanged();
                }

                OrderItem orderItem = new OrderItem();
                // Unlike the events from cancel and delete, this one carries a tab_pos value.
                orderItem.tab_pos = 4;
                EventBus.getDefault().post(orderItem);
            }
        }
    });

    /*发票信息-获取最后一个有效发票信息*/
    private InvoiceGetLastPost invoiceGetLastPost = new InvoiceGetLastPost(new AsyCallBack<InvoiceGetLastPost.Info>() {
        // Casts o to the order DataBean and copies its store_id into typePost before running it.
        // With no saved invoice it calls execute(true, 0); otherwise it passes type 1 and the
        // invoice.
        @Override
        public void onSuccess(String toast, int type, Object o, InvoiceGetLastPost.Info info) throws Exception {
            if (info.invoice == null) {
                typePost.store_id = ((OrderListBean.ResultBean.DataBean) o).store_id;
                typePost.execute(true, 0);
            } else {
                typePost.store_id = ((OrderListBean.ResultBean.DataBean) o).store_id;
                typePost.execute(true, 1, info.invoice);
            }

        }
    });

    //发票类型
    private OrderInvoiceTypePost typePost = new OrderInvoiceTypePost(new AsyCallBack<InvoceTypeInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object o, InvoceTypeInfo invoceTypeInfo) throws Exception {

        }

        // For the invoice type request, success is ignored and a failure only shows the toast
        // text.
        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    /*延长收货*/
    private YanChangfahuoPost yanChangfahuoPost = new YanChangfahuoPost(new AsyCallBack<YanchangShouhuoEntity>() {

        @Override
        public void onSuccess(String toast, int type, YanchangShouhuoEntity yanchangShouhuoEntity) throws Exception {
            // Here code is a string compared with "0". On success every row is redrawn; in both
            // branches the server message is shown.
            if (yanchangShouhuoEntity.code.equals("0")) {
                ToastUtils.showShort(yanchangShouhuoEntity.message);
                notifyDataSetChanged();
            } else {
                ToastUtils.showShort(yanchangShouhuoEntity.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });


    /**
     * The pool is handed to every row's nested goods list, so item views of the goods lists can be
     * reused across order rows.
     */
    public MyOrderAdapter(Activity activity,
                          List<OrderListBean.ResultBean.DataBean> banners, RecyclerView.RecycledViewPool recycledViewPool, String status) {

        this.activity = activity;
        // One helper serves the whole adapter. onCreateLayoutHelper returns it so vlayout lays
        // these rows out as a single linear column.
        this.layoutHelper = new LinearLayoutHelper();
        this.orderList = banners;
        this.recycledViewPool = recycledViewPool;
        this.status = status;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates home_order_list without attaching it to the parent and passes it through
        // ScaleScreenHelperFactory's loadViewGroup. The ViewHolder constructor then binds its view
        // fields.
        MyOrderAdapter.ViewHolder vh = new MyOrderAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_order_list, parent, false)));
        return vh;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, 1.
        return 1;
    }


    @Override
    public void onBindViewHolder(final MyOrderAdapter.ViewHolder holder, final int position) {

        // Visibility is set again on each bind because holders are recycled between orders.
        final OrderListBean.ResultBean.DataBean dataBean = orderList.get(position);
        holder.title.setVisibility(View.VISIBLE);
        holder.iv_shop.setVisibility(View.VISIBLE);
        holder.title.setText(dataBean.store_list.store_name);
        holder.tv_create_time.setVisibility(View.GONE);
        holder.iv_arrow.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row opens the store page. The extra named integral_order_id carries
                // the store id here, not an order id.
                activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", dataBean.store_list.store_id));
            }
        });

        // For example, words_status "2" with distribution_type "1" selects the in-delivery label,
        // while status "1" with an unlisted type falls to the trade-success label.
        holder.state.setText(statusString(dataBean.words_status, dataBean.distribution_type));
        ChangeUtils.setTextColor(holder.state);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerview.setLayoutManager(layoutManager);
        holder.recyclerview.setRecycledViewPool(recycledViewPool);
        // A new goods adapter and layout manager are built on every bind, fed this order's goods
        // list and distribution type.
        MyOrderGoodView goodView = new MyOrderGoodView(activity, orderList.get(position).order_goods_list, orderList.get(position).distribution_type);
        holder.recyclerview.setAdapter(goodView);
        // For example, number 3 with subtotal 59.00 and freight 5.00 shows the item count with the
        // total label, then ¥59.00, then the freight note with ¥5.00.
        holder.total.setText("共" + dataBean.number + "件商品  合计:");
        holder.money.setText(" ¥" + dataBean.subtotal_price + " ");
        // This is reset to visible on every bind, since a holder reused from a type 5 order had it
        // hidden below.
        holder.fright.setVisibility(View.VISIBLE);
        holder.fright.setText("(含运费¥" + dataBean.subtotal_freight_price + ")");
        // The bar is configured only when the order has goods; with an empty list it keeps the
        // state it already had. If the first goods item has status "2.2", that value is passed in
        // place of the order status, so only the first item is checked.
        if (dataBean.order_goods_list.size() > 0) {
            if (dataBean.order_goods_list.get(0).status.equals("2.2")) {
                holder.orderFunctionBar.setFahuo(dataBean.can_extend, dataBean.can_expedited);
                holder.orderFunctionBar.setType("2.2", dataBean.distribution_type, dataBean.dada, dataBean.is_invoice);
            } else {
                holder.orderFunctionBar.setFahuo(dataBean.can_extend, dataBean.can_expedited);
                holder.orderFunctionBar.setType(dataBean.status, dataBean.distribution_type, dataBean.dada, dataBean.is_invoice);
            }
        }

        // Type 5 orders show only the total label, without the item count or freight line.
        if (dataBean.order_type.equals("5")) {
            holder.total.setText("合计:");
            holder.fright.setVisibility(View.GONE);
        }

        /*此处为几个功能键的点击事件，根据需求自行添加*/
        holder.orderFunctionBar.setOnOrderFunctionCallBack(new OrderFunctionBar.OnOrderFunctionCallBack() {
            @Override
            public void onCancel() {
                // Only unpaid orders, status "0", send the cancel request. The position goes along
                // so the callback can remove this row.
                if ("0".equals(dataBean.status)) {
                    // The request object is shared by all rows and holds one order id at a time,
                    // set just before each execute.
                    noPayCancelOrderGet.order_attach_id = dataBean.order_attach_id;
                    noPayCancelOrderGet.execute(activity, position);
                }
            }

            @Override
            public void onLogistics() {
                // Orders with distribution_type "1" and dada "1" open the same-city order details
                // instead of express tracking.
                if ("1".equals(dataBean.distribution_type) && dataBean.dada.equals("1")) {
                    activity.startActivity(new Intent(activity, OneCityOrderDetailsActivity.class).putExtra("integral_order_id", dataBean.order_attach_id));//用户达达配送跳转订单详情
                } else {
                    // Copies each goods item into a LogisticsGoodItem, putting ¥ in front of the
                    // unit price. The list is sent as a Serializable extra together with the
                    // express company value, number and order id.
                    List<LogisticsGoodItem> shop_goods = new ArrayList<>();
                    for (int i = 0; i < dataBean.order_goods_list.size(); i++) {
                        MyOrderGoodItem myOrderGoodItem = dataBean.order_goods_list.get(i);
                        LogisticsGoodItem goodItem = new LogisticsGoodItem();
                        goodItem.title = myOrderGoodItem.goods_name;
                        goodItem.thumb = myOrderGoodItem.file;
                        goodItem.price = "¥" + myOrderGoodItem.single_price;
                        shop_goods.add(goodItem);
                    }
                    activity.startActivity(new Intent(activity, LogisticsDetailsActivity.class).putExtra("express_value", dataBean.express_value).
                            putExtra("express_number", dataBean.express_number).putExtra("integral_order_id", dataBean.order_attach_id).putExtra("status", "order").putExtra("shop_goods", (Serializable) shop_goods));//普通物流跳转
                }
            }

            @Override
            public void onTake() {
                // Sends the confirm-receipt request. Its callback marks or removes the row at this
                // position.
                confirmTakeGet.order_attach_id = dataBean.order_attach_id;
                confirmTakeGet.execute(activity, position);
            }

            @Override
            public void onEvaluate() {
                // Leaves out goods whose status is "4.2" or "4.3" and sends the rest for
                // evaluation. The order id and rider id are first copied onto store_list, because
                // that object is what travels as the shop extra.
                List<MyOrderGoodItem> goodItems = new ArrayList<>();
                for (MyOrderGoodItem myOrderGoodItem : dataBean.order_goods_list) {
                    if (!myOrderGoodItem.status.equals("4.2") && !myOrderGoodItem.status.equals("4.3")) {
                        goodItems.add(myOrderGoodItem);
                    }
                }
                dataBean.store_list.order_attach_id = dataBean.order_attach_id;
                dataBean.store_list.rider_id = dataBean.rider_id;
                Log.e("订单列表order_attach_id", dataBean.store_list.order_attach_id);
                Log.e("订单列表rider_id", dataBean.store_list.rider_id + "");

                activity.startActivity(new Intent(activity, EvaluateActivity.class).putExtra("rider_id", dataBean.rider_id).putExtra("shop", dataBean.store_list).putExtra("good", (Serializable) goodItems));
            }

            @Override
            public void onPay() {
                // Opens the cashier with the order number, subtotal, order type and order id. The
                // other arguments are fixed literals.
                ShouYinActivity.StartActivity(activity, "1", dataBean.order_attach_number, "", dataBean.subtotal_price, dataBean.order_type, "0", "2", dataBean.order_attach_id);
            }

            @Override
            public void onDelete() {
                deleteOrderGet.order_attach_id = dataBean.order_attach_id;
                // On code 0 the delete callback removes the entry at this position.
                deleteOrderGet.execute(activity, position);
            }

            @Override
            public void onDelivery() {

                // This uses the same confirm-receipt request as onTake, so the result handling is
                // identical.
                confirmTakeGet.order_attach_id = dataBean.order_attach_id;
                confirmTakeGet.execute(activity, position);

            }

            @Override
            public void onRefund() {


            }

            @Override
            public void onRefundDetails() {


            }

            @Override
            public void onPoorGoods() {


            }


            @Override
            public void onReplyInvoice() {

            }

            @Override
            public void onLookInvoice() {
                // Passes the order id and its raw status to the invoice details screen.
                activity.startActivity(new Intent(activity, InvoiceDetailsActivity.class).putExtra("order_attach_id", dataBean.order_attach_id).putExtra("status", dataBean.status));
            }

            @Override
            public void navigation() {

            }

            @Override
            public void onCuiFahuo() {//提醒发货
                // The reminder is handled only by a listener set through setmOnEventListener.
                // Without one, the tap does nothing.
                if (mOnEventListener != null) {
                    mOnEventListener.onCuifahuo(dataBean.order_attach_id);
                }
            }

            @Override
            public void onYanChangsh() {//延长收货
                // Extending receipt is likewise left to the listener, which receives only the
                // order id.
                if (mOnEventListener != null) {
                    mOnEventListener.onYanchishouhuo(dataBean.order_attach_id);
                }
            }
        });
    }

    /**
     * 设置订单状态文字
     *
     * @param status            订单状态
     * @param distribution_type 配送方式
     * @return 状态文字
     */
    public String statusString(String status, String distribution_type) {
        // Only statuses "1" and "2" depend on distribution_type. Statuses "4", "6", "7", "8" and
        // "-1" all map to the closed label, and any other value maps to the unknown label. A null
        // status throws, as a switch on a String does.
        switch (status) {
            case "0":
                return "等待买家付款";
            case "1":
                switch (distribution_type) {
                    case "3":
                        return "待发货";
                    case "2":
                        return "待自提";
                    case "1":
                        return "待配送";
                    default:
                        return "交易成功";
                }
            case "2":
                switch (distribution_type) {
                    case "3":
                        return "卖家已发货";
                    case "2":
                        return "待自提";
                    case "1":
                        return "配送中";
                    default:
                        return "交易成功";
                }
            case "3":
                return "交易成功";
            case "4":
            case "6":
            case "7":
            case "8":
            case "-1":
                return "交易关闭";
            default:
                return "未知";
        }
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so removals made in the callbacks show
        // once a notify call runs.
        return orderList.size();
    }


    /**
     * The fields are package-private so the binding class can assign them, and ButterKnife.bind
     * fills them all in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView state;
        TextView tv_create_time;
        MyRecyclerview recyclerview;
        TextView money;
        TextView total;
        TextView fright;
        OrderFunctionBar orderFunctionBar;
        ImageView iv_shop;
        ImageView iv_arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public void setmOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    /**
     * The host supplies this to receive the order id for the reminder and receipt-extension
     * buttons.
     */
    public interface OnEventListener {
        void onCuifahuo(String order_attach_id);

        void onYanchishouhuo(String order_attach_id);
    }
}
