/*
 * Shows the order built from the shopping cart, keeps its payable total in step with address,
 * coupon, delivery and free-money changes, and submits it. onAsyLayoutInit seeds currentInfo from
 * the launch Intent and registers for EventBus events; the handlers update currentInfo or the
 * adapter's items and then call setBottomMoney, which recomputes the total and the freeMoney
 * field. An address change re-runs confirmOrderCarPost, whose reply replaces currentInfo and the
 * list. On submit, a positive freeMoney is first checked by IsFreeEnoughPost, then confirmOrder
 * reads the adapter's items into confirmOrderPost, whose reply leads to the checkout or success
 * screen.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ConfirmOrderAdapter;
import com.lc.fxmedia.conn.ConfirmOrderCarPost;
import com.lc.fxmedia.conn.ConfirmOrderPost;
import com.lc.fxmedia.dialog.AffirmDialog3;
import com.lc.fxmedia.dialog.ShopPayTypeDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.eventbus.CarCarRefresh;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.freemoney.api.IsFreeEnoughPost;
import com.lc.fxmedia.freemoney.event.SingleSetFreeMoneyEvent;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    RecyclerView recyclerView;

    TextView mConfirmOrderSubmitOrder;

    TextView mConfirmOrderPrice;

    public ConfirmOrderAdapter adapter;

    private ShopPayTypeDialog shopPayTypeDialog;

    /**
     * Starts as the OrderInfo from the "shop_goods" extra and is replaced whenever the cart
     * request returns code 0; setBottomMoney writes the computed freight and free money back into
     * its orderItem.
     */
    public OrderInfo currentInfo;
    /**
     * Coupons whose isChoose flags decide which coupon ids each shop sends; it is refilled in
     * place after a cart reload but reassigned to the public item's list when coupons change.
     */
    public List<GoodCouponItem.Coupon> shopCouponList = new ArrayList<>();
    /**
     * Holds the delivery type of the last shop processed in confirmOrder.
     */
    public String payType;
    /**
     * On code 0 the loop stops at the first shop whose pay type is "1" or "3" and opens the
     * checkout screen for the full order total. If no shop has such a pay type, the success
     * screen opens and this activity finishes.
     */
    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final ConfirmOrderPost.Info info) throws Exception {
            // Every reply's message is toasted; only code 0 refreshes the cart and navigates, so
            // any other code leaves the user on this screen to retry.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {  //提交商城订单成功
                setBroad(3);
                EventBus.getDefault().post(new CarCarRefresh(1));

                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                    @Override
                    public void onItemList(List<OrderShopItem> t) {
                        for (int i1 = 0; i1 < t.size(); i1++) {
                            if (t.get(i1).payType.equals("1") ||
                                    t.get(i1).payType.equals("3")) {
                                ShouYinActivity.StartActivity(context,
                                        "0",
                                        info.order_number,
                                        info.order_id,
                                        info.total_price,  //订单支付总金额
                                        "1",
                                        "0",
                                        "1", "");
                                break;
                            } else if (i1 == t.size() - 1) {
                                context.startActivity(new Intent(context, OrderSuccessActivity.class)
                                        .putExtra("goods_type", "0")
                                        .putExtra("money", info.total_price)
                                        .putExtra("out_trade_no", info.order_number)
                                        .putExtra("pay_order_type", "2")
                                );

                                finish();
                            }
                        }
                    }
                });

            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);

        }
    });

    /**
     * Re-fetches the order for the cart ids from the launch Intent; cart_id is set once in
     * onAsyLayoutInit and member_address_id right before each execute.
     */
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, final OrderInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                setBottomMoney();

                // The dialog is rebuilt from the new pay-type data; its completion only redraws
                // the list and does not recompute the total.
                shopPayTypeDialog = new ShopPayTypeDialog(ConfirmOrderActivity.this, info.shopPayTypeItem) {
                    @Override
                    public void onComplete(OrderShopItem orderShopItem) {
                        adapter.notifyDataSetChanged();
                    }
                };

                adapter.setList(info.list);
                // Cleared and refilled in place so it matches the freshly loaded coupons.
                shopCouponList.clear();
                shopCouponList.addAll(info.couponList);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_confirm_order);
    }

    /*******************************无忧金逻辑 start*********************************/

    private float freeMoney = 0f;

    /**
     * actual_price is parsed with Float.valueOf, so a non-numeric value throws; free_config_id is
     * kept so confirmOrder can send it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingleSetFreeMoneyEvent(SingleSetFreeMoneyEvent event) {
        currentInfo.orderItem.is_free_price = Float.valueOf(event.actual_price);
        currentInfo.orderItem.free_config_id = event.free_config_id;
        setBottomMoney();
    }

    /*******************************无忧金逻辑 end*********************************/


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Registration comes after the asynchronous layout and is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setTitleName(getResources().getString(R.string.confirm_order));
        recyclerView.setAdapter(adapter = new ConfirmOrderAdapter(this));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(this));

        // The "shop_goods" extra is required, as the following lines dereference currentInfo
        // without a null check.
        currentInfo = (OrderInfo) getIntent().getSerializableExtra("shop_goods");
        confirmOrderCarPost.cart_id = getIntent().getStringExtra("cart_id");
        confirmOrderPost.invoice_attr = "1";

        shopCouponList.addAll(currentInfo.couponList);

        /*******************************无忧金逻辑 start*********************************/
        boolean free_is_open = "1".equals(currentInfo.is_free);

        for (OrderBottomItem bottomItem : currentInfo.orderBottomItems) {
            // An item starts checked only when free money is on for the order (is_free "1") and
            // its free_price is positive; setBottomMoney counts only checked items.
            boolean can_use = free_is_open && bottomItem.free_price > 0;
            bottomItem.isfreeCheck = can_use;
        }
        /*******************************无忧金逻辑 end*********************************/

        setBottomMoney();

        ChangeUtils.setTextColor(mConfirmOrderPrice);
        ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);

        // A null completion leaves the total and the list untouched; otherwise both are refreshed.
        shopPayTypeDialog = new ShopPayTypeDialog(this, currentInfo.shopPayTypeItem) {
            @Override
            public void onComplete(OrderShopItem orderShopItem) {
                if (orderShopItem != null) {
                    setBottomMoney();
                    adapter.notifyDataSetChanged();
                    Log.e("body支付方式", orderShopItem.payType);
                }
            }
        };

        adapter.setList(currentInfo.list);
    }

    /**
     * Sums total and fright over the bottom items and adds each checked item's free_price into
     * freeMoney, which is reset first because onClick and confirmOrder read it. The payable amount
     * is totals minus coupon, redpocket, discount_price and freeMoney, floored at 0.1, plus
     * freight: totals 150, coupon 20, redpocket 5, discount 0, freeMoney 30, freight 10 give 95,
     * then 105.
     */
    private void setBottomMoney() {

        /*******************************无忧金逻辑 start*********************************/
        freeMoney = 0f;
        boolean free_is_open = "1".equals(currentInfo.is_free);
        /*******************************无忧金逻辑 end*********************************/

        float money = 0;
        float fright = 0;
        for (OrderBottomItem bottomItem : currentInfo.orderBottomItems) {
            money += bottomItem.total;
            fright += bottomItem.fright;

            /*******************************无忧金逻辑 start*********************************/
            if (free_is_open && bottomItem.isfreeCheck && bottomItem.free_price > 0) {
                freeMoney += bottomItem.free_price;
            }
            /*******************************无忧金逻辑 end*********************************/
        }
        currentInfo.orderItem.fright = fright;

        currentInfo.orderItem.free_price = freeMoney;  //无忧金抵扣金额

        money = money - currentInfo.orderItem.coupon - currentInfo.orderItem.redpocket - currentInfo.orderItem.discount_price - freeMoney;
        // Deductions that cover the whole goods amount leave 0.1: totals 50 with coupon 60 gives
        // -10, becomes 0.1, and freight 10 makes 10.1.
        if (money <= 0) {
            money = 0.1f;
        }
        money += currentInfo.orderItem.fright;
        mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计: ¥" + UtilFormat.getInstance().formatPrice(money), this));

        // Runs after orderItem's fright and free_price are written, so the adapter's own
        // accounting sees the new values.
        adapter.accounting();
    }


    @Subscribe
    public void onEvent(AddressResult addressResult) {
        // Only type 0 address results reload the order, sending the new address id with the cart
        // request.
        if (addressResult.type == 0) {  //判断地址类型
            confirmOrderCarPost.member_address_id = addressResult.address.member_address_id;
            confirmOrderCarPost.execute();
        }
    }


    @Subscribe
    public void onEvent(final ConfirmOrderChange confirmOrderChange) {
        if (confirmOrderChange.address != null) {
            confirmOrderCarPost.member_address_id = confirmOrderChange.address.member_address_id;
            confirmOrderCarPost.execute();
        }
        if (confirmOrderChange.orderPublicItem != null) {        //优惠券、红包
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> orderPublicItem) {
                    // Only the first public item is read; shopCouponList now refers to that item's
                    // list, so confirmOrder reads its coupon flags. coupon and redpocket are
                    // parsed to floats, and a non-numeric value throws.
                    shopCouponList = orderPublicItem.get(0).couponList;
                    currentInfo.orderItem.coupon = Float.valueOf(orderPublicItem.get(0).coupon);
                    currentInfo.orderItem.redpocket = Float.valueOf(orderPublicItem.get(0).redpocket);

                    setBottomMoney();
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });
        }
        if (confirmOrderChange.orderBottomItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> orderBottomItem) {
                    setBottomMoney();

                    // The first list entry, an Address, gets pay type "2" once any bottom item
                    // uses delivery type "2", else ""; for paytypes "0","2" it ends as "2", for
                    // "0","1" as "". An empty list leaves it unchanged.
                    for (int i = 0; i < orderBottomItem.size(); i++) {
                        if (orderBottomItem.get(i).paytype.equals("2")) {
                            ((Address) currentInfo.list.get(0)).payType = "2";
                            break;
                        } else {
                            ((Address) currentInfo.list.get(0)).payType = "";
                        }
                    }

                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });

            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> orderPublicItem) {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ShopPayTypeItem shopPayTypeItem) {
        // Any posted ShopPayTypeItem refreshes and opens the pay-type dialog; the event's fields
        // are not read.
        shopPayTypeDialog.notifyList();
        shopPayTypeDialog.show();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_submit_order:  //提交订单
                // Returns early when Utils.notFastClick reports the tap came too soon after the
                // previous one.
                if (!Utils.notFastClick()) {
                    return;
                }

                /*******************************无忧金逻辑 start*********************************/
                Log.e("currentInfo_id", "free_config_id = " + currentInfo.orderItem.free_config_id
                        + ", freeMoney = " + freeMoney);
                // With no free money to deduct the order is sent at once; otherwise the server
                // checks the balance against freeMoney, and only a success submits while a failure
                // shows a dialog and sends nothing.
                if (freeMoney <= 0) {
                    confirmOrder();
                } else {
                    new IsFreeEnoughPost(
                            String.valueOf(freeMoney),
                            new AsyCallBack<String>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, String t) throws Exception {
                                    confirmOrder();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    AffirmDialog3 dialog = new AffirmDialog3(
                                            ConfirmOrderActivity.this,
                                            "当前无忧金金额不足，\n\n无法使用无忧金抵扣。") {
                                        @Override
                                        public void onAffirm() {
                                            dismiss();
                                        }
                                    };
                                    dialog.show();
                                }
                            }
                    ).execute(true);
                }
                /*******************************无忧金逻辑 end*********************************/

                break;
        }
    }


    private void confirmOrder() {
        // A fresh array on each call keeps shops from an earlier attempt out of store_set.
        confirmOrderPost.store_set = new JSONArray();
        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>() {
            @Override
            public void onItemList(List<Address> list) {
                // Only the first Address item is read; its id is tested after the shop loop, and
                // pay_channel and order_type are fixed values.
                confirmOrderPost.member_address_id = list.get(0).member_address_id;
                confirmOrderPost.pay_channel = "2";
                confirmOrderPost.order_type = "1";
            }
        });
        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
            @Override
            public void onItemList(List<OrderPublicItem> list) {
                confirmOrderPost.member_packet_id = list.get(0).pocketId;
                // A null coupon id is sent as an empty string; the packet id and id_set are passed
                // as they are.
                confirmOrderPost.member_platform_coupon_id = TextUtil.isNull(list.get(0).couponId) ? "" : list.get(0).couponId;
                confirmOrderPost.id_set = list.get(0).id_set;
            }
        });
        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
            @Override
            public void onItemList(List<OrderShopItem> list) {
                try {
                    for (int i = 0; i < list.size(); i++) {
                        OrderShopItem item = list.get(i);
                        try {
                            JSONObject object = new JSONObject();
                            object.put("store_id", item.shop_id);
                            object.put("pay_type", item.payType);

                            object.put("products_id", "");
                            object.put("goods_attr", "");
                            object.put("quantity", "");

                            String store_coupon = "";
                            // Joins the ids of this shop's chosen coupons with commas and drops
                            // the trailing one: chosen ids 7 and 9 build "7,9," and send "7,9";
                            // none chosen sends an empty string.
                            if (shopCouponList != null && shopCouponList.size() > 0) {
                                for (int i1 = 0; i1 < shopCouponList.size(); i1++) {
                                    if (shopCouponList.get(i1).store_id.equals(item.shop_id)) {
                                        if (shopCouponList.get(i1).isChoose) {
                                            store_coupon += shopCouponList.get(i1).coupon_id + ",";
                                        }
                                    }
                                }
                            }
                            if (store_coupon.length() == 0) {
                                object.put("member_shop_coupon_id", "");
                            } else {
                                object.put("member_shop_coupon_id", store_coupon.substring(0, store_coupon.length() - 1));
                            }

                            // The last entry of each shop's goods must be its OrderBottomItem,
                            // holding message, free money, delivery and invoice choices; any other
                            // type there throws and the catch below skips the shop.
                            OrderBottomItem orderBottomItem = (OrderBottomItem) item.goods.get(item.goods.size() - 1);
                            object.put("message", orderBottomItem.message);

                            boolean free_checked = orderBottomItem.isfreeCheck;
                            // Unchecked shops send 0, so the per-shop amounts add up to the
                            // freeMoney sent as total_free_price.
                            object.put("free_price", free_checked ? orderBottomItem.free_price : 0);

                            // appointment_time is sent only for delivery type "1" and take_id only
                            // for type "2"; other types send empty strings.
                            if (orderBottomItem.paytype.equals("1")) {
                                object.put("appointment_time", orderBottomItem.appointment_time);
                            } else {
                                object.put("appointment_time", "");
                            }
                            object.put("distribution_type", orderBottomItem.paytype);
                            payType = orderBottomItem.paytype;
                            object.put("take_id", orderBottomItem.paytype.equals("2") ? orderBottomItem.take_id : "");
                            // For delivery type "0" a non-empty city_freight_msg is shown and the
                            // return leaves the whole callback, so nothing is submitted even
                            // though earlier shops were already added.
                            if (orderBottomItem.paytype.equals("0") && !orderBottomItem.city_freight_msg.equals("")) {
                                ToastUtils.showShort(orderBottomItem.city_freight_msg);
                                return;
                            }
                            // A chosen invoice goes as a nested object of its title, tax, bank and
                            // consignee address fields; otherwise invoice_set is an empty string.
                            if (orderBottomItem.invoice.isChoose) {  //发票信息

                                JSONObject object1 = new JSONObject();

                                object1.put("invoice_type", orderBottomItem.invoice.choose_invoice_type);

                                object1.put("rise", orderBottomItem.invoice.rise_type);
                                object1.put("rise_name", orderBottomItem.invoice.rise_name);

                                object1.put("taxer_number", orderBottomItem.invoice.identification);
                                object1.put("address", orderBottomItem.invoice.invoice_address);
                                object1.put("phone", orderBottomItem.invoice.invoice_phone);

                                object1.put("bank", orderBottomItem.invoice.bank);
                                object1.put("account", orderBottomItem.invoice.account);

                                object1.put("detail_type", "0");
                                object1.put("consignee_name", orderBottomItem.invoice.consignee_name);
                                object1.put("consignee_phone", orderBottomItem.invoice.person_mobile);
                                object1.put("address_province", orderBottomItem.invoice.address_province);
                                object1.put("address_city", orderBottomItem.invoice.address_city);
                                object1.put("address_area", orderBottomItem.invoice.address_area);
                                object1.put("address_street", orderBottomItem.invoice.address_street);
                                object1.put("address_details", orderBottomItem.invoice.address_details);
                                object.put("invoice_set", object1);
                            } else {
                                object.put("invoice_set", "");
                            }
                            confirmOrderPost.store_set.put(object);
                            Log.e("订单json = ", object.toString());
                        } catch (Exception e) {
                            // A failure while building one shop's JSON drops only that shop; the
                            // loop continues with the rest.
                            e.printStackTrace();
                        }
                    }

                    // The id comes from the Address callback earlier in this method; when it is
                    // null or empty the order is not sent.
                    if (TextUtil.isNull(confirmOrderPost.member_address_id)) {
                        ToastUtils.showShort("会员地址不可为空");
                        return;
                    }

                    /*******************************无忧金逻辑 start*********************************/
                    confirmOrderPost.free_config_id = currentInfo.orderItem.free_config_id;
                    confirmOrderPost.total_free_price = freeMoney;
                    /*******************************无忧金逻辑 end*********************************/

                    confirmOrderPost.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onAsyLayoutInit so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
