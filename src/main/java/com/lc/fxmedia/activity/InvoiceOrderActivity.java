/*
 * Builds the confirm-order screen for an invoice purchase. On layout init it reads the store and
 * attach ids from the launching Intent, presets fields on the order request and fetches the order
 * preview. That preview fills the adapter, and the last item of its list supplies the freight
 * shown as the total. Address changes arriving over EventBus update both requests and fetch the
 * preview again, and a ShopPayTypeItem event opens the pay-type dialog built from that preview.
 * Submit reads the address at position 0 and posts one order request per shop; a zero total then
 * runs the no-freight request that opens the success screen, while a non-zero total goes to the
 * cashier or the cart depending on the pay type passed to execute.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ConfirmOrderAdapter;
import com.lc.fxmedia.conn.ConfirmOrderInvoicePost;
import com.lc.fxmedia.conn.ConfirmOrderPost;
import com.lc.fxmedia.conn.InvoiceNoFrightGet;
import com.lc.fxmedia.dialog.ShopPayTypeDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.recycler.item.InvoiceOrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class InvoiceOrderActivity extends BaseActivity {


    /**
     * These three views are assigned by InvoiceOrderActivity_ViewBinding and stay null until
     * ButterKnife.bind runs in onAsyLayoutInit.
     */
    RecyclerView recyclerView;
    TextView mConfirmOrderSubmitOrder;
    TextView mConfirmOrderPrice;

    public ConfirmOrderAdapter adapter;
    private ShopPayTypeDialog shopPayTypeDialog;
    /**
     * This is a field rather than a local so the anonymous callback in onClick can reassign it; it
     * is rebuilt for each shop.
     */
    private JSONObject jsonObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound in onAsyLayoutInit, not here, so the bound fields cannot be used yet at
        // this point.
        setContentViewAsy(R.layout.activity_confirm_order_invoice);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // This registration is paired with unregister in onDestroy; without it neither @Subscribe
        // handler receives events.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.confirm_order));
        // The adapter is created before the preview request so the success callback can call
        // setList on it.
        recyclerView.setAdapter(adapter = new ConfirmOrderAdapter(this));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(this));

        confirmOrderInvoicePost.store_id = getIntent().getStringExtra("store_id");
        // The same order_attach_id extra is read again at submit time as invoice_order_id.
        invoiceNoFrightGet.order_attach_id =  getIntent().getStringExtra("order_attach_id");

        confirmOrderPost.pay_channel = "1";
        confirmOrderPost.order_type = "1";
        // The launching Intent must carry "type": "0" gives invoice_attr "2" and any other value
        // gives "3", while a missing extra makes getStringExtra return null and equals throw.
        confirmOrderPost.invoice_attr = getIntent().getStringExtra("type").equals("0") ? "2" : "3" ;
        // This fetches the order preview; its callback fills currentInfo, the price text and the
        // list.
        confirmOrderInvoicePost.execute();

    }

    public ConfirmOrderInvoicePost confirmOrderInvoicePost = new ConfirmOrderInvoicePost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {
            // Only code 0 is handled; any other code leaves the screen as it was.
            if (info.code == 0) {
                currentInfo = info;
                setBottomMoney(currentInfo);
                ChangeUtils.setTextColor(mConfirmOrderPrice);
                ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);

                // The dialog is rebuilt on each successful fetch so it lists the pay types of the
                // latest preview; a non-null choice redraws the list and calls adapter.accounting.
                shopPayTypeDialog = new ShopPayTypeDialog(InvoiceOrderActivity.this, currentInfo.shopPayTypeItem) {
                    @Override
                    public void onComplete(OrderShopItem data) {
                        if (data != null) {
                            adapter.notifyDataSetChanged();
                            adapter.accounting();
                        }
                    }
                };
                adapter.setList(currentInfo.list);
            }
        }
    });
    /**
     * This holds the latest successful preview and stays null until a fetch returns code 0.
     */
    public OrderInfo currentInfo;

    private void setBottomMoney(OrderInfo currentInfo) {
        // The last list entry must be an InvoiceOrderBottomItem; an empty list gives index -1 and
        // throws. A freight of -3 is shown as 0, and one of 12.5 as formatPrice(12.5). Only
        // freight enters this total.
        float freight = ((InvoiceOrderBottomItem) currentInfo.list.get(currentInfo.list.size() - 1)).freight;
        if (freight <= 0) {
            freight = 0;
        }

        mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计: ¥" + UtilFormat.getInstance().formatPrice(freight), InvoiceOrderActivity.this));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ConfirmOrderChange confirmOrderChange) {
        // Events without an address are ignored. Otherwise the id goes to both requests, and the
        // preview is fetched again so the list and freight match the new address.
        if (confirmOrderChange.address != null) {
            confirmOrderPost.member_address_id = confirmOrderChange.address.member_address_id;
            confirmOrderInvoicePost.member_address_id = confirmOrderChange.address.member_address_id;

           confirmOrderInvoicePost.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ShopPayTypeItem shopPayTypeItem) {
        // This needs an earlier successful preview, because shopPayTypeDialog is only created in
        // that callback and is null before it.
        shopPayTypeDialog.show();
    }



    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object orderType, ConfirmOrderPost.Info info) throws Exception {
            if (info.code == 0){
                //如果订单金额为0，则不进入到收银台而是直接到成功界面
                if (Float.valueOf(info.total_price) == 0 ){
                    ToastUtils.showShort(info.message);
                    // The zero-total path runs invoiceNoFrightGet with type 0, whose callback
                    // opens InvoiceSuccessActivity.
                    invoiceNoFrightGet.execute(true,0);
                }else {
                    // A payType of "1" closes this screen and opens ShouYinActivity with the order
                    // number, id and total; any other value opens CarActivity and calls
                    // retainActivity(MainActivity.class).
                    if(((String)orderType).equals("1")){//用来区分下单购物车还是直接下单
                        finish();
                        ShouYinActivity.StartActivity(context, "0", info.order_number, info.order_id, info.total_price, "7","3","1","");
                    }else { //如果从购物车进入
                        startActivity(new Intent(context,CarActivity.class));
                        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                    }
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    public InvoiceNoFrightGet invoiceNoFrightGet = new InvoiceNoFrightGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // On success, only type 0 moves on: it opens the success screen, calls setBroad(2)
                // and closes this one.
                if (type == 0){
                    context.startActivity(new Intent(context, InvoiceSuccessActivity.class));
                    setBroad(2);
                    finish();
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    /**
     * Only the submit button is handled. The address item at adapter position 0 is checked first,
     * and an empty member_address_id stops the submission with a toast.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_confirm_order_submit_order:
                // store_set is reset before the items are read; the loop below also replaces it
                // for each shop.
                confirmOrderPost.store_set = new JSONArray();
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>(0) {
                    @Override
                    public void onItem(Address address) {
                        if (TextUtil.isNull(address.member_address_id)) {
                            ToastUtils.showShort("会员地址不可为空");
                        }else {
                            confirmOrderPost.member_address_id = address.member_address_id;


                        // This second getItem collects the OrderShopItem entries, and each shop is
                        // posted as its own request.
                        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                            @Override
                            public void onItemList(List<OrderShopItem> list) {
                                try {
                                    for (int i = 0; i < list.size(); i++) {
                                        OrderShopItem item = list.get(i);
                                        try {
                                            // Only the first goods entry of a shop is used for
                                            // id_set, goods_attr, quantity and the toast title; a
                                            // shop with no goods throws here and is skipped by the
                                            // inner catch.
                                            OrderGoodItem goods = (OrderGoodItem) item.goods.get(0);
                                            confirmOrderPost.id_set = goods.goods_id;


                            // A fresh object for each shop keeps values from one shop out of the
                            // next shop's request.
                            jsonObject = new JSONObject();
                            jsonObject.put("member_shop_coupon_id", "");

                            jsonObject.put("store_id", item.shop_id);
                            jsonObject.put("pay_type", item.payType);
                            jsonObject.put("products_id", item.products_id);
                            jsonObject.put("goods_attr", goods.goods_attr);
                            jsonObject.put("quantity", goods.number + "");


                                            InvoiceOrderBottomItem bottomItem = (InvoiceOrderBottomItem) item.bottomItem;
                                            jsonObject.put("message", bottomItem.message);
                                            jsonObject.put("distribution_type", "3");
                                        jsonObject.put("take_id", "");
                                        // invoice_order_id repeats the order_attach_id extra that
                                        // invoiceNoFrightGet also carries.
                                        jsonObject.put("invoice_order_id", getIntent().getStringExtra("order_attach_id"));
                                        jsonObject.put("is_invoice_template", "1");
                                        jsonObject.put("is_invoice","0");

                                        // A bottom-item paytype of "0" returns from onItemList, so
                                        // later shops are not posted, while earlier shops have
                                        // already been sent.
                                        if (bottomItem.paytype.equals("0")) {

                                            ToastUtils.showShort(goods.title + "暂无配送方式");
                                            return;
                                        }

                                        // store_set holds only this shop's entry, so each execute
                                        // sends exactly one shop.
                                        confirmOrderPost.store_set = new JSONArray();
                                        confirmOrderPost.store_set.put(jsonObject);
                                        Log.e("onItemList: ",confirmOrderPost.toString() );
                                        confirmOrderPost.execute(item.payType);
                                        } catch (Exception ignored) {
                                            ignored.printStackTrace();
                                            }
                                    }
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        });
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This is paired with register in onAsyLayoutInit, so the destroyed activity gets no
        // further events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
