/*
 * Bottom-sheet dialog for choosing a product's attributes and quantity and then placing an
 * immediate order of type "6". addData loads the product header, image and attribute groups. Each
 * attribute selection rebuilds the selection strings and calls imagePost, which fills currentInfo,
 * products_id, the price text and the stock label. The confirm button runs getAttr, which
 * validates the choice, requires login, and sends confirmOrderBuyNowPost. Its success callback
 * inserts a goods row into the returned order list, opens SingleOrderActivity and closes the
 * dialog. addData must supply a GoodTitleItem before the stepper's add button or confirm is used,
 * because both read goodTitleItem without a null check.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SingleOrderActivity;
import com.lc.fxmedia.adapter.GoodAttributeAdapter;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.conn.GetPriceAndImagePost;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.view.GoodsAttributeViewHolder;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.CalculateView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilAsyHandler;
import com.zcx.helper.util.UtilFormat;
import com.zcx.helper.view.AppAdaptList;

import java.util.ArrayList;
import java.util.List;

public class SpellBuyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The view fields are used right after ButterKnife.bind in each constructor;
     * mGoodAttributeAttribute shows the "已选" selection line and accentTextView is only recolored
     * here.
     */
    TextView mGoodAttributeAttribute,accentTextView;
    TextView mGoodAttributeKucun;
    TextView dmj;
    CalculateView mGoodAttributeCalculate;
    ImageView mGoodAttributeClose;
    ImageView mGoodAttributeImage;
    TextView mGoodAttributeConfirm, mGoodAttributePrice;
    LinearLayout mGoodAttributeCalculateLayout;
    /**
     * Null until a price lookup succeeds with code 0, and cleared again when each lookup starts;
     * getAttr treats null as "no attribute chosen" whenever attribute groups exist.
     */
    private GetPriceAndImagePost.Info currentInfo;
    AppAdaptList mGoodAttributeListView;
    public GoodAttributeAdapter<SpellGoodDetBean.GoodsAttributeEntity, GoodsAttributeViewHolder> goodAttributeAdapter;
    /**
     * Holds the last image URL loaded into mGoodAttributeImage: from the GoodTitleItem, from a
     * String passed to addData, or from a price lookup result.
     */
    public String currentImage;
    /**
     * Counts units toward the purchase limit, including units already used. addData seeds it with
     * limit_purchase_used. With used 2 and limit 5, starting at quantity 1: add gives 1+1+2=4 and
     * quantity 2; add gives 2+1+2=5 and quantity 3; the next add sees 5<5 false and shows the
     * limit toast.
     */
    public int currentNum = 0;
    /**
     * Comma-joined "name:value" pairs from the latest selection, copied into the order goods row's
     * attr.
     */
    public String attr1 = "";
    /**
     * Set in addData to "2", "1" or "0" and passed unchanged to SingleOrderActivity.
     */
    private String goods_type = "0";//商品来源标识
    /**
     * Taken first from the GoodTitleItem, then replaced by each successful price lookup; it is
     * attached to the order shop row and passed on to SingleOrderActivity.
     */
    private String products_id = "";
    public OnEditCallBack onEditCallBack;
    public GoodTitleItem goodTitleItem;
    /**
     * Price, image and stock lookup; addData sets goods_id, and goods_attr and type are set just
     * before each execute.
     */
    public GetPriceAndImagePost imagePost = new GetPriceAndImagePost(new AsyCallBack<GetPriceAndImagePost.Info>() {
        @Override
        public void onStart(int what) throws Exception {
            // Clearing here means that a confirm press while a lookup is in flight gets "请选择属性"
            // instead of stale stock.
            currentInfo = null;
        }

        @Override
        public void onSuccess(String result, int what, GetPriceAndImagePost.Info info) throws Exception {
            // Only code 0 updates state. The price is shown as "¥" plus the formatted value, and
            // later code recovers the number by splitting on "¥", so this format has to stay.
            if (info.code == 0) {
                goodTitleItem.products_id = info.products_id;
                products_id = info.products_id;
                currentInfo = info;
                GlideLoader.getInstance().get(getContext(), currentImage = info.image, mGoodAttributeImage);
                if (goodTitleItem != null) {
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), 0.8f));
                    mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                }
            }
        }

        @Override
        public void onFail(String error, int what) throws Exception {
        }
    });
    /**
     * Zero unless the second constructor supplies it; it is sent as merge_activity_id on the shop
     * row and to SingleOrderActivity.
     */
    private int merge_activity_attach_id = 0;
    /**
     * Buy-now order request filled in by getAttr; on success it adds a goods row to the server's
     * order list before opening the confirmation screen.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String result, int what, OrderInfo info) throws Exception {
            if (info.code == 0) {
                // The goods row is built only when index 2 holds an OrderShopItem. It is inserted
                // at index 3, right after that shop row. The last two entries stay last after the
                // insert, so size-2 and size-1 still point at the bottom and public items.
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderShopItem item = (OrderShopItem) info.list.get(2);
                    OrderGoodItem item1 = new OrderGoodItem(item);
                    item.products_id = products_id;
                    item.order_type = "6";
                    item.cut_activity_id = "";
                    item.group_activity_id = "";
                    item.merge_activity_id = merge_activity_attach_id + "";
                    item1.goods_id = goodTitleItem.good_id;
                    item1.title = goodTitleItem.title;
                    item1.thumb_img = goodTitleItem.image;
                    item1.attr = attr1;
                    item1.goods_attr = imagePost.goods_attr;
                    item1.isCar = false;
                    item1.number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                    // The price is read back from the displayed text: "¥12.50" split on "¥" gives
                    // ["", "12.50"], so index 1 is "12.50".
                    item1.price = Float.valueOf(mGoodAttributePrice.getText().toString().trim().split("¥")[1]);
                    info.list.add(3, item1);
                    OrderBottomItem item2;
                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        item2 = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        // The total is quantity times unit price, e.g. 3 × 12.5 = 37.5; count
                        // takes the quantity.
                        item2.total = item1.number * item1.price;
                        item2.count = item1.number;
                    }
                    OrderPublicItem item3;
                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        item3 = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        item3.total = item1.number * item1.price;
                        item3.id_set = item1.goods_id;
                        item.order_type = "6";
                        item3.order_type = item.order_type;
                    }
                }
                // Runs for every code-0 reply, even if the list did not match the expected shape,
                // using the values getAttr put on the request.
                SingleOrderActivity.startActivity(getContext(), info, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, "6", goods_type, products_id, merge_activity_attach_id);
                dismiss();
            }
        }
    });

    /**
     * Builds the dialog at the bottom of the window, lets an outside touch cancel it, binds views,
     * attaches an attribute adapter whose selections trigger a price lookup, and wires the
     * quantity stepper.
     */
    public SpellBuyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_collage_single_buy);
        setCanceledOnTouchOutside(true);
        //设置Dialog从窗体底部弹出
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // onSelected scans every attribute group, takes the first selected value of each (the
        // break stops at one), and builds three strings: the quoted display text, the bare values
        // and the name:value pairs.
        mGoodAttributeListView.setAdapter(goodAttributeAdapter = new GoodAttributeAdapter<SpellGoodDetBean.GoodsAttributeEntity, GoodsAttributeViewHolder>(getContext()) {
            @Override
            public void onSelected() {
                new UtilAsyHandler<List<String>>() {
                    @Override
                    protected List<String> doHandler() {
                        List<String> list = new ArrayList<>();
                        String shown = "";
                        String values = "";
                        String named = "";
                        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                            SpellGoodDetBean.GoodsAttributeEntity entity = (SpellGoodDetBean.GoodsAttributeEntity) goodAttributeAdapter.getItem(i);
                            for (int j = 0; j < entity.goods_attr.size(); j++) {
                                GoodAttributeEntity.Attribute attribute = entity.goods_attr.get(j);
                                if (attribute.isSelect) {
                                    shown += ("“" + attribute.attr_value + "”     ");
                                    values += (attribute.attr_value + ",");
                                    named += (entity.attr_name + ":" + attribute.attr_value + ",");
                                    break;
                                }
                            }
                        }
                        // Each entry in shown ends in five spaces, so only one trailing space is cut
                        // here. values and named lose their final comma, so "Red,XL," becomes
                        // "Red,XL". With nothing selected, all three stay empty.
                        if (shown.length() > 1) {
                            shown = shown.substring(0, shown.length() - 1);
                            values = values.substring(0, values.length() - 1);
                            named = named.substring(0, named.length() - 1);
                        }
                        list.add(shown);
                        list.add(values);
                        list.add(named);
                        return list;
                    }

                    @Override
                    protected void doComplete(List<String> attr) {
                        // The display text, values and pairs come back as list entries 0, 1 and 2,
                        // in the order doHandler added them.
                        mGoodAttributeAttribute.setText("已选:   " + attr.get(0));
                        String type = attr.get(1);
                        attr1 = attr.get(2);
                        // The lookup runs when every group has a value or when there is no comma.
                        // With 2 groups, "Red,XL" splits into 2 and is sent. "Red" and "" have no
                        // comma and are sent too. With 3 groups, "Red,XL" shows the error toast.
                        if (type.split(",").length == goodAttributeAdapter.getCount() || !type.contains(",")) {
                            imagePost.goods_attr = type;
                            if (goodTitleItem != null) {
                                // The lookup type is picked by checking the flags in order bargain
                                // "3", limit "4", group "2", otherwise "1"; without a header item
                                // it is "1".
                                if (goodTitleItem.is_bargain) {
                                    imagePost.type = "3";
                                } else if (goodTitleItem.is_limit) {
                                    imagePost.type = "4";
                                } else if (goodTitleItem.is_group) {
                                    imagePost.type = "2";
                                } else {
                                    imagePost.type = "1";
                                }
                            } else {
                                imagePost.type = "1";
                            }
                            imagePost.execute(context,true);
                        }else {
                            ToastUtils.showShort("商品属性出错");
                        }
                    }
                };
            }
        });
        // A limitup_number of 0 means no cap, so the quantity goes up freely; otherwise currentNum
        // must be below the cap.
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {
                // goodTitleItem is dereferenced here, so pressing add before addData has delivered
                // a GoodTitleItem throws.
                if (goodTitleItem.limitup_number==0){
                    mGoodAttributeCalculate.setNumber((number+1)+"");
                }else {
                    if (currentNum<goodTitleItem.limitup_number){
                        currentNum=number+1+ goodTitleItem.limit_purchase_used;
                        mGoodAttributeCalculate.setNumber((number+1)+"");
                    }else {
                        ToastUtils.showShort("已达到购买上限");
                    }
                }
                // Every add press turns the minus button back on, undoing the setOnDelClickNull
                // from delNum.
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int number) {
                // The quantity drops only while above 1; at 1 the minus button is turned off
                // instead, so the stepper never goes below 1.
                if (number > 1) {
                    currentNum--;
                    mGoodAttributeCalculate.setNumber((number - 1) + "");
                } else {
                    mGoodAttributeCalculate.setOnDelClickNull();
                }
            }
        });
        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setTextColor(accentTextView);
        ChangeUtils.setViewColor(mGoodAttributeConfirm);
    }

    /**
     * Same setup as the other constructor, except that it also stores the merge activity id used
     * in the order.
     */
    public SpellBuyDialog(Context context, int merge_activity_attach_id) {
        super(context);
        setContentView(R.layout.dialog_collage_single_buy);
        this.merge_activity_attach_id = merge_activity_attach_id;
        setCanceledOnTouchOutside(true);
        //设置Dialog从窗体底部弹出
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // goodAttributeAdapter has no initializer, so the adapter is built here on first
        // construction; its onSelected follows the same rules as in the first constructor.
        if (goodAttributeAdapter == null) {
            goodAttributeAdapter = new GoodAttributeAdapter<SpellGoodDetBean.GoodsAttributeEntity, GoodsAttributeViewHolder>(getContext()) {
                @Override
                public void onSelected() {
                    new UtilAsyHandler<List<String>>() {
                        @Override
                        protected List<String> doHandler() {
                            List<String> list = new ArrayList<>();
                            String shown = "";
                            String values = "";
                            String named = "";
                            for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                                SpellGoodDetBean.GoodsAttributeEntity entity = (SpellGoodDetBean.GoodsAttributeEntity) goodAttributeAdapter.getItem(i);
                                for (int j = 0; j < entity.goods_attr.size(); j++) {
                                    GoodAttributeEntity.Attribute attribute = entity.goods_attr.get(j);
                                    if (attribute.isSelect) {
                                        shown += ("“" + attribute.attr_value + "”     ");
                                        values += (attribute.attr_value + ",");
                                        named += (entity.attr_name + ":" + attribute.attr_value + ",");
                                        break;
                                    }
                                }
                            }
                            if (shown.length() > 1) {
                                shown = shown.substring(0, shown.length() - 1);
                                values = values.substring(0, values.length() - 1);
                                named = named.substring(0, named.length() - 1);
                            }
                            list.add(shown);
                            list.add(values);
                            list.add(named);
                            return list;
                        }

                        @Override
                        protected void doComplete(List<String> attr) {
                            mGoodAttributeAttribute.setText("已选:   " + attr.get(0));
                            String type = attr.get(1);
                            attr1 = attr.get(2);
                            if (type.split(",").length == goodAttributeAdapter.getCount() || !type.contains(",")) {
                                imagePost.goods_attr = type;
                                if (goodTitleItem != null) {
                                    if (goodTitleItem.is_bargain) {
                                        imagePost.type = "3";
                                    } else if (goodTitleItem.is_limit) {
                                        imagePost.type = "4";
                                    } else if (goodTitleItem.is_group) {
                                        imagePost.type = "2";
                                    } else {
                                        imagePost.type = "1";
                                    }
                                } else {
                                    imagePost.type = "1";
                                }
                                imagePost.execute(context,true);
                            }else {
                                ToastUtils.showShort("商品属性出错");
                            }
                        }
                    };
                }
            };
        }

        // The adapter is attached only after the null check, so the list view always gets the
        // adapter this instance holds.
        mGoodAttributeListView.setAdapter(goodAttributeAdapter);
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {
                if (goodTitleItem.limitup_number==0){
                    mGoodAttributeCalculate.setNumber((number+1)+"");
                }else {
                    if (currentNum<goodTitleItem.limitup_number){
                        currentNum=number+1+ goodTitleItem.limit_purchase_used;
                        mGoodAttributeCalculate.setNumber((number+1)+"");
                    }else {
                        ToastUtils.showShort("已达到购买上限");
                    }
                }
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int number) {
                if (number > 1) {
                    currentNum--;
                    mGoodAttributeCalculate.setNumber((number - 1) + "");
                } else {
                    mGoodAttributeCalculate.setOnDelClickNull();
                }
            }
        });

        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setTextColor(accentTextView);
        ChangeUtils.setViewColor(mGoodAttributeConfirm);
    }

    /**
     * Accepts mixed arguments and handles each by runtime type. Pass the GoodTitleItem before the
     * attribute List, because the List branch reads goodTitleItem to choose the lookup type and
     * falls back to "1" when it is still null.
     */
    public void addData(Object... data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] instanceof GoodTitleItem) {
                goodTitleItem = (GoodTitleItem) data[i];
                products_id = goodTitleItem.products_id;
                currentNum=goodTitleItem.limit_purchase_used;
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.normalPrice, 0.8f));
                mGoodAttributeKucun.setText("(库存" + goodTitleItem.goods_number + ")");
                // is_distributor "1" gives "2", else is_distribution "1" gives "1", else "0"; both
                // fields must be non-null because equals is called on them.
                goods_type = goodTitleItem.is_distributor.equals("1") ? "2" :
                        goodTitleItem.is_distribution.equals("1") ? "1" : "0";
                imagePost.goods_id = goodTitleItem.good_id;
                currentImage = goodTitleItem.image;
                GlideLoader.getInstance().get(data[i], currentImage, mGoodAttributeImage);
            } else if (data[i] instanceof String) {
                Log.e("addData: ", "String");
                // A String argument replaces the image taken from the header item.
                currentImage = (String) data[i];
                GlideLoader.getInstance().get(data[i], currentImage, mGoodAttributeImage);
            } else if (data[i] instanceof List) {
                List<String> list = new ArrayList<>();
                StringBuilder shown = new StringBuilder();
                StringBuilder values = new StringBuilder();
                StringBuilder named = new StringBuilder();
                List<SpellGoodDetBean.GoodsAttributeEntity> list1 = (List<SpellGoodDetBean.GoodsAttributeEntity>) data[i];
                goodAttributeAdapter.setList(list1);
                mGoodAttributeAttribute.setVisibility(list1.size() == 0 ? View.GONE : View.VISIBLE);
                for (int j = 0; j < list1.size(); j++) {
                    SpellGoodDetBean.GoodsAttributeEntity entity = list1.get(j);
                    for (int k = 0; k < entity.goods_attr.size(); k++) {
                        GoodAttributeEntity.Attribute attribute = entity.goods_attr.get(k);
                        if (attribute.isSelect) {
                            shown.append("“").append(attribute.attr_value).append("”")
                                    .append("     ");
                            values.append(attribute.attr_value).append(",");
                            named.append(entity.attr_name).append(":").append(attribute.attr_value).append(",");
                            break;
                        }
                    }
                }
                // The lookup below runs only if at least one value is preselected; with none, the
                // price and stock from the header item stay.
                if (shown.length() > 1) {
                    StringBuilder attrValue = new StringBuilder(shown.substring(0, shown.length() - 1));
                    StringBuilder attrKey = new StringBuilder(values.substring(0, values.length() - 1));
                    StringBuilder attrKey_Value = new StringBuilder(named.substring(0, named.length() - 1));
                    list.add(attrValue.toString());
                    list.add(attrKey.toString());
                    list.add(attrKey_Value.toString());
                    mGoodAttributeAttribute.setText("已选:   " + list.get(0));
                    String type = list.get(1);
                    Log.e("doComplete: ",list.get(2));
                    // Same completeness rule as onSelected, but a mismatch here is ignored without
                    // a toast.
                    if (type.split(",").length == goodAttributeAdapter.getCount() || !type.contains(",")) {
                        imagePost.goods_attr = type;
                        if (goodTitleItem != null) {
                            if (goodTitleItem.is_bargain) {
                                imagePost.type = "3";
                            } else if (goodTitleItem.is_limit) {
                                imagePost.type = "4";
                            } else if (goodTitleItem.is_group) {
                                imagePost.type = "2";
                            } else {
                                imagePost.type = "1";
                            }
                        } else {
                            imagePost.type = "1";
                        }
                        // This lookup passes false as the second argument, while selection-driven
                        // lookups pass true.
                        imagePost.execute(getContext(),false);
                    }
                }
            }
        }
    }

    /**
     * Stores the edit callback before showing the dialog.
     */
    public void show(OnEditCallBack onEditCallBack) {
        this.onEditCallBack = onEditCallBack;
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collage_single_close:
            case R.id.collage_single_calculate:
                dismiss();
                break;
            case R.id.collage_single_confirm:// 确定
                if (Utils.notFastClick())
                getAttr(0);
                break;
        }
    }


    /**
     * doHandler returns an error message or null; doComplete then either shows the message or
     * continues to login and the order request. type selects the action, and only 0 is handled.
     */
    private void getAttr(final int type) {
        new UtilAsyHandler<String>() {
            @Override
            protected String doHandler() {
                // Checks apply only when attribute groups exist, in this order: a finished lookup,
                // quantity within stock, a quantity other than zero, and then a selected value in
                // each group. For example, stock 4 with quantity 6 returns "该商品数量不足".
                if (goodAttributeAdapter.getCount() > 0) {
                    if (currentInfo == null) {
                        return "请选择属性";
                    } else {
                        if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                            return "该商品数量不足";
                        } else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                            return "请选择商品数量";
                        }
                    }
                    for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                        SpellGoodDetBean.GoodsAttributeEntity entity = (SpellGoodDetBean.GoodsAttributeEntity) goodAttributeAdapter.getItem(i);
                        boolean isSelected = false;
                        for (int j = 0; j < entity.goods_attr.size(); j++) {
                            GoodAttributeEntity.Attribute attribute = entity.goods_attr.get(j);
                            if (attribute.isSelect) {
                                isSelected = attribute.isSelect;
                            }
                        }
                        if (!isSelected) {
                            // The message names the first group that has no selected value.
                            return "请选择" + entity.attr_name;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void doComplete(String data) {
                if (data == null) {
                    // The quantity is checked again here because the checks in doHandler are
                    // skipped when the product has no attribute groups.
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        ToastUtils.showShort("请选择商品数量");
                    } else {
                        switch (type) {
                            case 0:
                                // The order is sent only after CheckLoginStartActivity hands back
                                // a token, which refreshes the request's token first.
                                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                    @Override
                                    public void login(String token) {
                                        confirmOrderBuyNowPost.refreshToken(token);
                                        confirmOrderBuyNowPost.store_id = goodTitleItem.store_id;
                                        confirmOrderBuyNowPost.goods_id = goodTitleItem.good_id;
                                        confirmOrderBuyNowPost.products_id = goodTitleItem.products_id;
                                        confirmOrderBuyNowPost.number = mGoodAttributeCalculate.getNubmer();
                                        // The unit price is recovered from the price text by the
                                        // same "¥" split used in the success callback.
                                        confirmOrderBuyNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                                        confirmOrderBuyNowPost.order_type = "6";
                                        confirmOrderBuyNowPost.execute();
                                    }
                                }, 200);
                                break;
                        }
                    }
                } else {
                    // For the stock error, the quantity is reset to the available stock (e.g. 6
                    // becomes 4) before the toast. Other messages are shown as they are.
                    if (data.equals("该商品数量不足")) {
                        mGoodAttributeCalculate.setNumber(currentInfo.goodsNumber + "");
                        ToastUtils.showShort("该商品数量不足");
                    } else if (!TextUtils.isEmpty(data))
                        ToastUtils.showShort(data);
                }
            }
        };
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Callback stored by show(OnEditCallBack); it has a single onEdit method.
     */
    public interface OnEditCallBack {
        void onEdit();
    }
}
