/*
 * Runs the confirm-order screen for buying one product directly. A static startActivity overload
 * packs an OrderInfo and the purchase parameters into the Intent. onAsyLayoutInit copies them into
 * confirmOrderBuyNowPost and shows the OrderInfo list through ConfirmOrderAdapter. EventBus
 * handlers then edit the shared currentInfo and either recompute the payable total with
 * setBottomMoney or fetch a fresh preview, whose callback merges the current goods row and totals
 * into the response. On submit, the free-money balance is checked if needed, confirmOrder gathers
 * the adapter rows into confirmOrderPost, and that request's callback decides where the user goes
 * next.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ConfirmOrderAdapter;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.conn.ConfirmOrderPost;
import com.lc.fxmedia.dialog.AffirmDialog3;
import com.lc.fxmedia.dialog.ShopPayTypeDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.eventbus.ShopCardEvent;
import com.lc.fxmedia.freemoney.api.IsFreeEnoughPost;
import com.lc.fxmedia.freemoney.event.SingleSetFreeMoneyEvent;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia2.utils.Arith;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleOrderActivity extends BaseActivity {

    /**
     * Renders currentInfo.list; its getItem callbacks are how the handlers and confirmOrder find
     * rows by their class.
     */
    public ConfirmOrderAdapter adapter;

    /**
     * Order model shared by every handler. The code casts list index 0 to Address, 2 to
     * OrderShopItem, 3 to OrderGoodItem, 4 to OrderBottomItem and 5 to OrderPublicItem. It is
     * replaced by the response on every successful preview.
     */
    public OrderInfo currentInfo;

    /**
     * Taken from the Intent, copied onto the preview request before each execute, and written into
     * the submitted store entry.
     */
    public String products_id = "";

    @BindView(R.id.confirm_order_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.confirm_order_submit_order)
    TextView mConfirmOrderSubmitOrder;
    /**
     * Holds the text built by setBottomMoney. The confirmOrderPost callback reads the amount back
     * by splitting this text on "¥", so that symbol must stay directly before the number.
     */
    @BindView(R.id.confirm_order_price)
    TextView mConfirmOrderPrice;

    /**
     * One store entry reused across submits. Its keys are overwritten by put, and it is added to a
     * fresh store_set on each confirmOrder. It also keeps member_shop_coupon_id from the coupon
     * callback.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Built in onAsyLayoutInit and rebuilt after every successful preview, so it always points at
     * the current shopPayTypeItem.
     */
    private ShopPayTypeDialog shopPayTypeDialog;
    /**
     * Stays 0 unless the merge overload launched the screen; it is sent as merge_activity_id in
     * string form.
     */
    private int merge_activity_attach_id;

    /**
     * True only when launched through the merge overload; it forces order_type "6" in both the
     * preview totals row and the submit request.
     */
    boolean isMerge;
    //店卡开关
    private int support_shop_card = 0;
    /**
     * Passes only the OrderInfo. Every other extra is then absent, so the request fields read in
     * onAsyLayoutInit come back null and the int extras fall back to 0.
     */
    public static void startActivity(Context context, OrderInfo orderInfo) {
        context.startActivity(new Intent(context, SingleOrderActivity.class)
                .putExtra("shop_goods", orderInfo));
    }

    /**
     * Buy-now launch without a shop-card flag; support_shop_card then defaults to 0 and isMerge to
     * false.
     */
    public static void startActivity(Context context, OrderInfo orderInfo, String goods_id, String price
            , String number, String store_id, String order_type, String goods_type, String products_id
    ) {
        Log.e("new_free_money", "~~~~~111~~~~~");
        context.startActivity(new Intent(context, SingleOrderActivity.class).
                putExtra("shop_goods", orderInfo).
                putExtra("goods_id", goods_id).
                putExtra("price", price).
                putExtra("quantity", number).
                putExtra("store_id", store_id).
                putExtra("order_type", order_type).
                putExtra("goods_type", goods_type)
                .putExtra("products_id", products_id)
        );
    }

    /**
     * Same as the previous overload, plus the shop-card switch that setBottomMoney checks before
     * deducting store_balance.
     */
    public static void startActivity(final Context context, OrderInfo orderInfo, String goods_id, String price
            , String number, String store_id, String order_type, String goods_type,  int support_shop_card,String products_id
    ) {
        Log.e("new_free_money", "~~~~~111~~~~~");
        context.startActivity(new Intent(context, SingleOrderActivity.class).
                putExtra("shop_goods", orderInfo).
                putExtra("goods_id", goods_id).
                putExtra("price", price).
                putExtra("quantity", number).
                putExtra("store_id", store_id).
                putExtra("order_type", order_type).
                putExtra("goods_type", goods_type).
                putExtra("support_shop_card", support_shop_card)
                .putExtra("products_id", products_id)
        );
    }

    /**
     * Launch for a merge activity. It sets isMerge to true and carries the attach id, and it
     * passes no shop-card flag.
     */
    public static void startActivity(Context context, OrderInfo orderInfo, String goods_id, String price
            , String number, String store_id, String order_type, String goods_type, String products_id, int merge_activity_attach_id
    ) {
        context.startActivity(new Intent(context, SingleOrderActivity.class).
                putExtra("shop_goods", orderInfo).
                putExtra("goods_id", goods_id).
                putExtra("merge_activity_attach_id", merge_activity_attach_id).
                putExtra("isMerge", true).
                putExtra("price", price).
                putExtra("quantity", number).
                putExtra("store_id", store_id).
                putExtra("order_type", order_type).
                putExtra("goods_type", goods_type)
                .putExtra("products_id", products_id)
        );
    }

    /**
     * Preview refresh, triggered by a change of address or quantity. The response is fed the goods
     * row and totals from the screen the user already has.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {

            // Carries the old goods row over: it is appended to the response's shop goods and
            // inserted at list index 3. confirmOrder reads shop goods index 0 as the bottom row
            // and index 1 as the goods row, so this append needs to land at index 1.
            if (currentInfo.list.get(3).getClass().equals(OrderGoodItem.class)) {
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderGoodItem orderGoodItem = (OrderGoodItem)currentInfo.list.get(3);
                    OrderShopItem orderShopItem = (OrderShopItem) info.list.get(2);
                    orderShopItem.goods.add(orderGoodItem);

                    // The insert moves the response's later entries up by one, so the checks at 4
                    // and 5 below read rows that sat at 3 and 4 in the response.
                    info.list.add(3, currentInfo.list.get(3));
                }
            }

            // Keeps the invoice choice and recomputes count and total from the local goods row
            // rather than from the response.
            if(currentInfo.list.get(4).getClass().equals(OrderBottomItem.class)) {

                if (info.list.get(4).getClass().equals(OrderBottomItem.class)) {
                    OrderBottomItem orderBottomItem = (OrderBottomItem) info.list.get(4);

                    orderBottomItem.invoice = ((OrderBottomItem)currentInfo.list.get(4)).invoice;

                    // Total is quantity times unit price, e.g. 3 × 19.9 = 59.7.
                    orderBottomItem.total = ((OrderGoodItem)currentInfo.list.get(3)).number * ((OrderGoodItem)currentInfo.list.get(3)).price;
                    orderBottomItem.count = ((OrderGoodItem)currentInfo.list.get(3)).number;
                    orderBottomItem.support_shop_card = support_shop_card;
                }
            }

            // Gives the totals row the same total, the goods id and the old shop's order type; a
            // merge purchase overrides the type with "6".
            if (info.list.get(5).getClass().equals(OrderPublicItem.class)) {
                OrderPublicItem orderPublicItem = (OrderPublicItem) info.list.get(5);
                orderPublicItem.total = ((OrderGoodItem)currentInfo.list.get(3)).number * ((OrderGoodItem)currentInfo.list.get(3)).price;
                orderPublicItem.id_set = ((OrderGoodItem)currentInfo.list.get(3)).goods_id;
                orderPublicItem.order_type = ((OrderShopItem)currentInfo.list.get(2)).order_type;
                orderPublicItem.support_shop_card = support_shop_card;
                if (isMerge) {
                    orderPublicItem.order_type = "6";
                }
            }

            // Swaps in the response as the model before refreshing, so the dialog and
            // setBottomMoney read the new orderItem and orderBottomItem.
            currentInfo = info;
            adapter.setList(info.list);
            // Unlike the dialog built in onAsyLayoutInit, this onComplete refreshes the views but
            // does not write pay_order_type.
            shopPayTypeDialog = new ShopPayTypeDialog(context, currentInfo.shopPayTypeItem) {
                @Override
                public void onComplete(OrderShopItem data) {
                    if (data != null) {
                        shopPayTypeDialog.notifyList();
                        adapter.notifyDataSetChanged();
                        adapter.accounting();
                    }
                }
            };
            setBottomMoney();
        }
    });

    /**
     * Order submit. Code 0 means the order was created; any other code only shows the server
     * message.
     */
    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        @Override
        public void onFail(String toast, int type, Object result) throws Exception {
            super.onFail(toast, type, result);
        }

        @Override
        public void onSuccess(String toast, int type, final Object pay_order_type, ConfirmOrderPost.Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort(info.message);
                // Reads the amount after "¥" in the price label. A value of 0 means nothing is
                // left to pay, so the screen closes and setBroad(3) is called.
                if (Float.valueOf(mConfirmOrderPrice.getText().toString().trim().split("¥")[1]) == 0) {
                    finish();
                    setBroad(3);
                } else {
                    // This pay_order_type is the argument given to execute (the shop's payType)
                    // and shadows the field. "1" opens the cashier screen with the order number,
                    // id and total.
                    if (pay_order_type.equals("1")) {
                        ShouYinActivity.StartActivity(context, "0", info.order_number, info.order_id, info.total_price, confirmOrderPost.order_type
                                , getIntent().getStringExtra("goods_type"), "1", "");
                    } else {
                        // payType here is the distribution type saved in confirmOrder. Types 1 to
                        // 3 open the success page, which gets the field pay_order_type chosen in
                        // the dialog. Any other type posts MainItem(3) and returns to
                        // MainActivity.
                        if (payType.equals("1") || payType.equals("2") || payType.equals("3")) {
                            context.startActivity(new Intent(context, OrderSuccessActivity.class)
                                    .putExtra("goods_type", "0")
                                    .putExtra("money", info.total_price)
                                    .putExtra("out_trade_no", info.order_number)
                                    .putExtra("pay_order_type", SingleOrderActivity.this.pay_order_type));
                            finish();
                        } else {
                            EventBus.getDefault().post(new MainItem(3));
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        }
                    }
                }

            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });
    /**
     * Distribution type of the last submitted store entry. It is written in confirmOrder and read
     * by the submit callback, and it is null before the first submit.
     */
    public String payType;

    /**
     * Payment choice from the dialog, starting at "1". Only the dialog built in onAsyLayoutInit
     * updates it.
     */
    private String pay_order_type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout loads asynchronously, so all view and data setup waits for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_confirm_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        // Views are bound before anything touches them. The EventBus registration here is balanced
        // by unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setTitleName(getResources().getString(R.string.confirm_order));

        recyclerView.setAdapter(adapter = new ConfirmOrderAdapter(this));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(this));

        // The OrderInfo extra is required, because the lines below dereference it and index into
        // its list.
        currentInfo = (OrderInfo) getIntent().getSerializableExtra("shop_goods");
        confirmOrderBuyNowPost.store_id = getIntent().getStringExtra("store_id");
        confirmOrderBuyNowPost.goods_id = getIntent().getStringExtra("goods_id");
        confirmOrderBuyNowPost.number = getIntent().getStringExtra("quantity");
        confirmOrderBuyNowPost.price = getIntent().getStringExtra("price");
        confirmOrderBuyNowPost.order_type = getIntent().getStringExtra("order_type");
        merge_activity_attach_id = getIntent().getIntExtra("merge_activity_attach_id", 0);
        isMerge = getIntent().getBooleanExtra("isMerge", false);
        products_id = getIntent().getStringExtra("products_id");
        support_shop_card = getIntent().getIntExtra("support_shop_card", 0);
        confirmOrderBuyNowPost.products_id = products_id;
        Log.e("products_id", currentInfo.products_id);




        Log.d("order_type", confirmOrderBuyNowPost.order_type);

        // Every submit from this screen sends invoice_attr "1".
        confirmOrderPost.invoice_attr = "1";

        // Gives the shop-card switch to the bottom and totals rows the adapter renders; the class
        // checks guard the casts.
        if (currentInfo.list.get(4).getClass().equals(OrderBottomItem.class)) {
            OrderBottomItem orderBottomItem = (OrderBottomItem) currentInfo.list.get(4);
            orderBottomItem.support_shop_card = support_shop_card;
        }

        if (currentInfo.list.get(5).getClass().equals(OrderPublicItem.class)) {
            OrderPublicItem orderPublicItem = (OrderPublicItem) currentInfo.list.get(5);
            orderPublicItem.support_shop_card = support_shop_card;
        }


        // Free money starts checked only when the item allows it and there is something to deduct.
        // For example, is_free "1" with free_price 5 is checked, while free_price 0 is not.
        boolean isFree = "1".equals(currentInfo.orderItem.is_free) ;
        currentInfo.orderBottomItem.isfreeCheck = isFree && currentInfo.orderBottomItem.free_price > 0;

        // Shows the first total before the list is filled, using the values from the Intent.
        setBottomMoney();
        ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);

        // The payment dialog. Its onComplete refreshes the rows and totals and stores the chosen
        // payType for the success page.
        shopPayTypeDialog = new ShopPayTypeDialog(SingleOrderActivity.this, currentInfo.shopPayTypeItem) {
            @Override
            public void onComplete(OrderShopItem data) {
                if (data != null) {
                    shopPayTypeDialog.notifyList();
                    adapter.notifyDataSetChanged();
                    adapter.accounting();
                    pay_order_type = data.payType;
                }
            }
        };

        adapter.setList(currentInfo.list);

    }

    /**
     * Recomputed by each setBottomMoney; onClick and confirmOrder submit whatever value the last
     * recompute left.
     */
    private float freeMoney = 0;
    private float shoppingCardMoney = 0;

    /**
     * Builds the payable total. It subtracts coupon, red packet, discount, free money and
     * shop-card balance from the goods total, raises a result of zero or less to 0.1, then adds
     * freight. For example, 100 − 10 − 5 − 0 − 20 − 0 = 65, plus 8 freight gives 73. Also, 10 − 15
     * = −5 becomes 0.1, plus freight.
     */
    private void setBottomMoney() {
        Log.e("setBottomMoney: ", "currentInfo.orderItem.coupon" + currentInfo.orderItem.coupon);
        Log.e("setBottomMoney: ", "currentInfo.orderItem.redpocket" + currentInfo.orderItem.redpocket);
        freeMoney = 0;
        // Free money counts only when the item allows it, the user has it checked and the amount
        // is positive; otherwise it is reset to 0.
        if ("1".equals(currentInfo.orderItem.is_free) && currentInfo.orderBottomItem.isfreeCheck && currentInfo.orderBottomItem.free_price > 0) {
            freeMoney = (float) currentInfo.orderBottomItem.free_price;
        } else {
            freeMoney = 0;
        }

        // The shop card deducts the whole store_balance, but only when the card is supported (flag
        // 1) and checked.
        if (currentInfo.orderBottomItem.support_shop_card == 1 && currentInfo.orderBottomItem.isShoppingCardChecked) {
            shoppingCardMoney = (float) currentInfo.orderBottomItem.store_balance;
        } else {
            shoppingCardMoney = 0;
        }
        // Writes the deduction back into the model, so orderItem.free_price always matches the
        // shown total.
        currentInfo.orderItem.free_price = freeMoney;
        float money = currentInfo.orderItem.total - currentInfo.orderItem.coupon - currentInfo.orderItem.redpocket - currentInfo.orderItem.discount_price - freeMoney - shoppingCardMoney;
        if (money <= 0)
            money = 0.1f;
        money = (float) Arith.add(money, currentInfo.orderItem.fright);

        mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计应付: ¥" + UtilFormat.getInstance().formatPrice((money)), SingleOrderActivity.this));
    }

    @Subscribe
    public void onEvent(AddressResult addressResult) {
        // Only type 0 results are handled: they take the new address id and reload the preview.
        if (addressResult.type == 0) {
            confirmOrderBuyNowPost.member_address_id = addressResult.address.member_address_id;
            confirmOrderBuyNowPost.products_id = products_id;
            confirmOrderBuyNowPost.execute();
        }
    }

    @Subscribe
    public void onEvent(final ConfirmOrderChange confirmOrderChange) {
        if (confirmOrderChange.address != null) {
            confirmOrderBuyNowPost.member_address_id = confirmOrderChange.address.member_address_id;
            confirmOrderBuyNowPost.products_id = products_id;

            confirmOrderBuyNowPost.execute();
        }

        if (confirmOrderChange.orderPublicItem != null) {

            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> orderPublicItem) {
                    // Copies the coupon string of the first totals row into the model as a number,
                    // then recomputes.
                    currentInfo.orderItem.coupon = Float.valueOf(orderPublicItem.get(0).coupon);
                    setBottomMoney();
                    adapter.notifyDataSetChanged();
                }
            });

        }

        if (confirmOrderChange.orderBottomItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> orderBottomItems) {
                    // Freight is summed over every bottom row, e.g. 6 + 4 gives 10.
                    float fright = 0;
                    for (int i = 0; i < orderBottomItems.size(); i++) {
                        fright = fright + orderBottomItems.get(i).fright;
                        Log.e("onItemList: ", "orderBottomItems.get(i).fright" + orderBottomItems.get(i).fright);
                    }
                    currentInfo.orderItem.fright = fright;
                    ((Address)currentInfo.list.get(0)).payType = confirmOrderChange.orderBottomItem.paytype;
                    setBottomMoney();
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });
        }

        if (confirmOrderChange.orderGoodItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> orderBottomItems) {
                    // A quantity change updates the first bottom row using the Intent price, e.g.
                    // 4 × 12.5 = 50. It then reloads the preview with the new number, and that
                    // callback recomputes the totals again.
                    OrderBottomItem orderBottomItem = orderBottomItems.get(0);
                    orderBottomItem.count = confirmOrderChange.orderGoodItem.number;
                    orderBottomItem.total = confirmOrderChange.orderGoodItem.number * Float.valueOf(confirmOrderBuyNowPost.price);
                    currentInfo.orderItem.total = orderBottomItem.total;
                    confirmOrderBuyNowPost.number = confirmOrderChange.orderGoodItem.number + "";
                    confirmOrderBuyNowPost.execute();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ShopPayTypeItem confirmOffer) {
        // Refreshes the dialog's list before showing it, so it reflects the latest rows.
        shopPayTypeDialog.notifyList();
        shopPayTypeDialog.show();
    }

    /**
     * 无忧金的选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingleSetFreeMoneyEvent(SingleSetFreeMoneyEvent event) {
        // Stores the chosen amount and config id; the config id is sent as free_config_id on
        // submit.
        currentInfo.orderItem.is_free_price = Float.valueOf(event.actual_price);
        currentInfo.orderItem.free_config_id = event.free_config_id;
        setBottomMoney();
    }

    /**
     * 单个商品的店卡选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingleShopCardEvent(ShopCardEvent shopCardEvent) {
        ((OrderPublicItem) currentInfo.list.get(5)).isShoppingCardChecked = shopCardEvent.icCheck;
        // Sets the flag on the totals row at index 5, refreshes the list and then recomputes the
        // total.
        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
            @Override
            public void onItemList(List<OrderPublicItem> orderPublicItems) {
                adapter.notifyDataSetChanged();
            }
        });
        setBottomMoney();
    }


    @OnClick({R.id.confirm_order_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_submit_order:
                // Ignores rapid repeat taps, so only one submit starts.
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("currentInfo_id", "free_config_id = " + currentInfo.orderItem.free_config_id + ", freeMoney = " + freeMoney);
                //判断无忧金额
                if (freeMoney <= 0) {
                    confirmOrder();
                } else {
                    new IsFreeEnoughPost(String.valueOf(freeMoney), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, Object obj, String content) throws Exception {
                            confirmOrder();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            new AffirmDialog3(SingleOrderActivity.this, "当前无忧金金额不足\n无法使用无忧金抵扣") {
                                @Override
                                public void onAffirm() {
                                    dismiss();
                                }
                            }.show();
                        }
                    }).execute(true);
                }

                break;
            default:
                break;
        }
    }

    private void confirmOrder() {
        // Starts a fresh store_set and takes the unit price from the Intent again, replacing any
        // earlier value on the preview request.
        confirmOrderPost.store_set = new JSONArray();
        confirmOrderBuyNowPost.price = getIntent().getStringExtra("price");
        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>(0) {
            @Override
            public void onItem(Address address) {

                // An address id is required unless the address row's distribution type is "2";
                // when it is missing, submission stops with a toast.
                if (!address.payType.equals("2")) {
                    if (TextUtil.isNull(address.member_address_id)) {
                        ToastUtils.showShort("会员地址不可为空");
                        return;
                    }
                }

                confirmOrderPost.member_address_id = address.member_address_id;
                // Every submit from here sends pay_channel "1".
                confirmOrderPost.pay_channel = "1";

                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                    @Override
                    public void onItemList(List<OrderPublicItem> orderPublicItems) {

                        // Packet and platform coupon ids come from the first totals row, and an
                        // empty coupon becomes "". The shop coupon id goes into the shared
                        // jsonObject, so it travels in the store entry built below.
                        confirmOrderPost.member_packet_id = orderPublicItems.get(0).pocketId;
                        confirmOrderPost.member_platform_coupon_id = TextUtil.isNull(orderPublicItems.get(0).couponId) ? "" : orderPublicItems.get(0).couponId;

                        try {
                            jsonObject.put("member_shop_coupon_id", TextUtil.isNull(orderPublicItems.get(0).shopCouponId) ? "" : orderPublicItems.get(0).shopCouponId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.e("onItemList: ", "confirmOrderPost.member_packet_id" + confirmOrderPost.member_packet_id);
                        Log.e("onItemList: ", "confirmOrderPost.member_platform_coupon_id" + confirmOrderPost.member_platform_coupon_id);
                        Log.e("onItemList: ", "orderPublicItem.get(0).shopCouponId" + orderPublicItems.get(0).shopCouponId);
                        Log.e("onItemList: ", "confirmOrderPost.id_set" + confirmOrderPost.id_set);
                    }
                });

                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                    @Override
                    public void onItemList(List<OrderShopItem> orderShopItems) {
                        // Builds one store entry and runs one request for each shop row, passing
                        // that shop's payType so the submit callback gets it as pay_order_type.
                        for (int i = 0; i < orderShopItems.size(); i++) {

                            OrderShopItem orderShopItem = orderShopItems.get(i);
                            // Relies on the shop goods layout set in the preview callback: index 1
                            // is the goods row and index 0 is the bottom row.
                            OrderGoodItem orderGoodItem = (OrderGoodItem) orderShopItem.goods.get(1);

                            confirmOrderPost.order_type = orderShopItem.order_type;
                            if (isMerge) {
                                confirmOrderPost.order_type = "6";
                            }
                            confirmOrderPost.cut_activity_id = orderShopItem.cut_activity_id;
                            confirmOrderPost.group_activity_id = orderShopItem.group_activity_id;
                            confirmOrderPost.merge_activity_id = merge_activity_attach_id + "";
                            confirmOrderPost.id_set = orderGoodItem.goods_id;

                            OrderBottomItem orderBottomItem = (OrderBottomItem) orderShopItem.goods.get(0);
                            try {

                                jsonObject.put("store_id", orderShopItem.shop_id);
                                jsonObject.put("pay_type", orderShopItem.payType);
                                jsonObject.put("products_id", products_id);
                                jsonObject.put("goods_attr", orderGoodItem.goods_attr);
                                jsonObject.put("quantity", orderGoodItem.number + "");
                                jsonObject.put("message", orderBottomItem.message);
                                jsonObject.put("free_price", freeMoney);

                                // An appointment time is sent only for distribution type "1";
                                // other types send "".
                                if (orderBottomItem.paytype.equals("1")) {
                                    jsonObject.put("appointment_time", orderBottomItem.appointment_time);
                                } else {
                                    jsonObject.put("appointment_time", "");
                                }
                                // Saves the distribution type in the field that the submit
                                // callback checks after the server replies.
                                jsonObject.put("distribution_type", payType = orderBottomItem.paytype);

                                // A pickup id is sent only for type "2".
                                jsonObject.put("take_id", orderBottomItem.paytype.equals("2") ? orderBottomItem.take_id : "");

                                // 发票开
                                if (orderBottomItem.invoice.isChoose) {
                                    // 发票数据
                                    JSONObject invoiceJson = new JSONObject();
                                    invoiceJson.put("invoice_type", orderBottomItem.invoice.choose_invoice_type);
                                    invoiceJson.put("rise", orderBottomItem.invoice.rise_type);
                                    invoiceJson.put("rise_name", orderBottomItem.invoice.rise_name);
                                    invoiceJson.put("taxer_number", orderBottomItem.invoice.identification);
                                    invoiceJson.put("address", orderBottomItem.invoice.invoice_address);
                                    invoiceJson.put("phone", orderBottomItem.invoice.invoice_phone);
                                    invoiceJson.put("bank", orderBottomItem.invoice.bank);
                                    invoiceJson.put("account", orderBottomItem.invoice.account);
                                    invoiceJson.put("detail_type", "0");
                                    invoiceJson.put("consignee_name", orderBottomItem.invoice.consignee_name);
                                    invoiceJson.put("consignee_phone", orderBottomItem.invoice.person_mobile);
                                    invoiceJson.put("address_province", orderBottomItem.invoice.address_province);
                                    invoiceJson.put("address_city", orderBottomItem.invoice.address_city);
                                    invoiceJson.put("address_area", orderBottomItem.invoice.address_area);
                                    invoiceJson.put("address_street", orderBottomItem.invoice.address_street);
                                    invoiceJson.put("address_details", orderBottomItem.invoice.address_details);
                                    jsonObject.put("invoice_set", invoiceJson);
                                } else {
                                    jsonObject.put("invoice_set", "");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.eTag("错误", "json解析异常");
                            }
                            // For type "0", a non-empty city freight message means delivery is
                            // blocked. The message is shown and the loop returns before this entry
                            // is added or sent.
                            if (orderBottomItem.paytype.equals("0") && !orderBottomItem.city_freight_msg.equals("")) {
                                ToastUtils.showShort(orderBottomItem.city_freight_msg);
                                return;
                            }
                            confirmOrderPost.store_set.put(jsonObject);

                            Log.e("onItemList: ", confirmOrderPost.toString());
                            // Sends the free-money config and amount, plus the shop-card flag
                            // taken from orderBottomItem.isShoppingCardChecked.
                            confirmOrderPost.free_config_id = currentInfo.orderItem.free_config_id;
                            confirmOrderPost.total_free_price = freeMoney;
                            confirmOrderPost.use_store_balance = currentInfo.orderBottomItem.isShoppingCardChecked ? 1 : 0;
                            confirmOrderPost.execute(orderShopItem.payType);
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so no event reaches handlers that touch
        // released views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
