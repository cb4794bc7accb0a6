/*
 * Lists the user's cut-price orders in a vlayout section, one row per CutOrderItem, and routes
 * each row's buttons to detail screens or to a buy-now request. onBindViewHolder fills the row
 * from its item, shows a countdown only for status "1", and attaches the callbacks. The pay
 * callback first checks login, then fills the shared confirmOrderBuyNowPost and executes it with
 * the item as its data. On success, the response's order list gets a goods entry built from that
 * item, totals are set, and SingleOrderActivity is opened. The request and products_id are shared
 * by all rows, so the most recent pay tap decides what the success handler reads.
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
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.activity.SingleOrderActivity;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CutOrderItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.view.CutBottomBar;
import com.lc.fxmedia.view.CutTitleView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CutMyOrderAdapter extends DelegateAdapter.Adapter<CutMyOrderAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount; it is held by
     * reference, so changes to the caller's list show up at the next count and bind.
     */
    public List<CutOrderItem> wntjItem;
    /**
     * Set from each successful buy-now response and passed on to SingleOrderActivity.
     */
    private String products_id="";
    /**
     * One request object shared by every row; onPay overwrites its fields before each execute, and
     * the success handler reads them back when starting the order screen.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object data, OrderInfo info) throws Exception {
            // Only a zero code continues; any other code starts nothing.
            if (info.code == 0) {
                products_id = info.products_id;
                // data is the object onPay passed to execute, so it is the CutOrderItem whose pay
                // button was tapped.
                CutOrderItem item = (CutOrderItem) data;
                // The goods entry is built only when index 2 holds a shop entry, and it is
                // inserted right after it at index 3. Sizes are read after the insert, so size()-2
                // and size()-1 still reach the last two entries. For example, with six entries the
                // old last two move from indexes 4 and 5 to 5 and 6 of seven. If index 2 holds
                // another type, the list is passed on unchanged.
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderShopItem it = (OrderShopItem) info.list.get(2);
                    OrderGoodItem orderGoodItem = new OrderGoodItem(it);
                    it.products_id = products_id;
                    // Tags the shop entry with the same order type "3" that onPay sets on the
                    // request, links the cut activity and leaves the group activity id empty.
                    it.order_type="3";
                    it.cut_activity_id=item.cut_activity_id;
                    it.group_activity_id="";
                    orderGoodItem.goods_id = item.goods_id;
                    orderGoodItem.title = item.goods_name;
                    orderGoodItem.thumb_img = item.file;
                    orderGoodItem.attr = item.attr;
                    orderGoodItem.goods_attr = item.goods_attr;
                    orderGoodItem.isCar = false;
                    // Quantity is fixed at one, matching the number "1" that onPay sets on the
                    // request.
                    orderGoodItem.number = 1;
                    // Float.valueOf throws NumberFormatException when present_price is not
                    // numeric, which ends onSuccess before the order screen opens.
                    orderGoodItem.price = Float.valueOf(item.present_price);
                    info.list.add(3, orderGoodItem);
                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem bottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        // With number 1 the total equals the unit price; for example,
                        // present_price "39.9" gives a total of 39.9 and a count of 1.
                        bottomItem.total = orderGoodItem.number * orderGoodItem.price;
                        bottomItem.count = orderGoodItem.number;
                    }
                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem orderPublicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        orderPublicItem.total = orderGoodItem.number * orderGoodItem.price;
                        orderPublicItem.id_set = orderGoodItem.goods_id;
                        orderPublicItem.order_type=it.order_type;
                    }
                }

                // Goods id, price, number, store id and order type come from the shared request's
                // fields, not from item.
                SingleOrderActivity.startActivity(activity, info, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type, "0",products_id);
            }
        }
    });

    public CutMyOrderAdapter(Activity activity, List<CutOrderItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent, because RecyclerView attaches them, and
        // pass through ScaleScreenHelperFactory's loadViewGroup before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.cut_my_order, parent, false)));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CutOrderItem orderItem = wntjItem.get(position);
        // The countdown area is hidden on every bind because holders are recycled; only status "1"
        // makes it visible again below.
        holder.time.setVisibility(View.GONE);
        GlideLoader.getInstance().get(activity, orderItem.file, holder.iv);
        // The current price shows cut_price with a currency sign through MoneyUtils at factor
        // 0.8f, while the original price line gets MoneyUtils.setLine.
        holder.xj.setText(MoneyUtils.setMoneyAndSymbol2("¥" + orderItem.cut_price, 0.8f));
        ChangeUtils.setTextColor(holder.xj);
        holder.yj.setText("¥" + orderItem.original_price);
        holder.title.setText(orderItem.goods_name);
        MoneyUtils.setLine(holder.yj);
        // Status values "1", "2" and "3" each set their own label and colour; any other value
        // leaves stateTv with the text and colour of whatever item the recycled holder last
        // showed.
        if ("1".equals(orderItem.status)) {
            holder.stateTv.setTextColor(activity.getResources().getColor(R.color.s20));
            holder.stateTv.setText("进行中");
            // An in-progress order starts a countdown keyed by TimeContact.CUTORDERITEM plus
            // cut_activity_id. Its length is expiration_time times 1000L, so 3600 becomes 3600000,
            // and the long multiply cannot overflow int. The same key is set as the title view's
            // timer tag.
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    countDownService.countDown(TimeContact.CUTORDERITEM + orderItem.cut_activity_id, orderItem.expiration_time * 1000L, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean over) throws Exception {
                            // While the timer reports not over, the item is posted on the default
                            // EventBus; when it reports over, nothing is posted.
                            if (!over) {
                                EventBus.getDefault().post(orderItem);
                            }
                        }
                    });
                    holder.cutTitleView.setTimerTag(TimeContact.CUTORDERITEM + orderItem.cut_activity_id);
                }
            });
            holder.time.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderItem.status)) {
            holder.stateTv.setTextColor(activity.getResources().getColor(R.color.s20));
            holder.stateTv.setText("成功");
        } else if ("3".equals(orderItem.status)) {
            holder.stateTv.setTextColor(activity.getResources().getColor(R.color.text_red));
            holder.stateTv.setText("失败");
        }
        // The bottom bar receives the raw status string, and each callback below captures this
        // row's orderItem.
        holder.cutBottomBar.setType(orderItem.status);
        holder.cutBottomBar.setOnOrderFunctionCallBack(new CutBottomBar.OnOrderFunctionCallBack() {
            @Override
            public void onPay() {
                // Paying waits for LoginActivity's check to yield a user id. The request token is
                // refreshed with that id before the shared request is filled and executed with
                // orderItem as data, which onSuccess casts back.
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        confirmOrderBuyNowPost.refreshToken(user_id);
                        confirmOrderBuyNowPost.store_id = orderItem.store_id;
                        confirmOrderBuyNowPost.number = "1";
                        confirmOrderBuyNowPost.goods_id = orderItem.goods_id;
                        confirmOrderBuyNowPost.price = orderItem.present_price;
                        confirmOrderBuyNowPost.products_id = orderItem.products_id;
                        confirmOrderBuyNowPost.order_type = "3";
                        confirmOrderBuyNowPost.execute(activity, orderItem);
                    }
                }, 200);
            }

            @Override
            public void onCutDes() {
                // onCutDes, onContinue and a tap on the whole row all open CutDetailsActivity with
                // the same two extras.
                activity.startActivity(new Intent(activity, CutDetailsActivity.class).putExtra("order_id", orderItem.cut_activity_id).putExtra("status", false));
            }

            @Override
            public void onOrderDes() {
                // Order details receive order_attach_id under the key integral_order_id.
                activity.startActivity(new Intent(activity, MyOrderDetailsActivity.class).putExtra("integral_order_id", orderItem.order_attach_id));
            }

            @Override
            public void onContinue() {
                activity.startActivity(new Intent(activity, CutDetailsActivity.class).putExtra("order_id", orderItem.cut_activity_id).putExtra("status", false));
            }

            @Override
            public void onCutAgain() {
                // Opens the goods page for the same goods_id so a new cut can be started.
                GoodDetailsActivity.StartActivity(activity, orderItem.goods_id);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CutDetailsActivity.class).putExtra("order_id", orderItem.cut_activity_id).putExtra("status", false));
            }
        });

    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 2.
        return 2;
    }


    /**
     * Inner holder whose annotated fields are filled by ButterKnife.bind in its constructor,
     * through CutMyOrderAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cut_bottom_bar)
        CutBottomBar cutBottomBar;
        @BindView(R.id.cut_order_time)
        RelativeLayout time;
        @BindView(R.id.cut_my_title_time)
        CutTitleView cutTitleView;
        @BindView(R.id.cut_good_bg)
        LinearLayout goodbg;
        @BindView(R.id.cut_good_iv)
        ImageView iv;
        @BindView(R.id.cut_good_title)
        TextView title;
        @BindView(R.id.cut_good_xj)
        TextView xj;
        @BindView(R.id.cut_good_yj)
        TextView yj;
        @BindView(R.id.cut_good_state)
        ImageView state;
        @BindView(R.id.cut_good_state_tv)
        TextView stateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
