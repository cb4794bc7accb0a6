/*
 * Shared base of the group-buy purchase sheets: it lists the goods' spec groups, keeps the chosen
 * quantity and places a buy-now order. Data arrives through addData. Every spec change rebuilds
 * the selected text and, once every group has a value, runs imagePost to fetch that spec's price,
 * stock, image and products_id into currentInfo. On confirm, buy checks the selection, asks for
 * login and sends confirmOrderBuyNowPost; on success, the chosen goods are inserted into the
 * returned order list and SingleOrderActivity opens. Subclasses supply the layout, order type,
 * button ids and price rule.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.activity.SingleOrderActivity;
import com.lc.fxmedia.adapter.GoodAttributeAdapter;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.conn.GetPriceAndImagePost;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.view.GoodAttributeViewHolder;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.CalculateView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilAsyHandler;
import com.zcx.helper.view.AppAdaptList;

import java.util.List;

/**
 * 拼团商品购买对话框的共用部分：选规格和数量，按子类给的价格和订单类型下单。
 */
abstract class CollageBuyDialog extends BaseDialog implements View.OnClickListener {

    ImageView mGoodAttributeClose;
    ImageView mGoodAttributeImage;
    TextView mGoodAttributePrice;
    TextView mGoodAttributeAttribute;
    TextView mGoodAttributeKucun;
    AppAdaptList mGoodAttributeListView;
    CalculateView mGoodAttributeCalculate;
    LinearLayout mGoodAttributeCalculateLayout;
    TextView mGoodAttributeConfirm;

    /**
     * Created in the constructor; its onSelected hook runs onAttributeChanged(true) each time the
     * user picks a value.
     */
    public GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder> goodAttributeAdapter;
    /**
     * Null until addData receives it, and checkSelection refuses to buy while it is null.
     */
    public GoodTitleItem goodTitleItem;
    /**
     * The image shown and later used as the order item's thumbnail: whichever came last of the
     * goods image, a passed string or the looked-up spec image.
     */
    public String currentImage;
    /**
     * Named form of the selection, for example 颜色:红,尺码:L. It is rewritten on every selection
     * change and copied into the order's goods item.
     */
    public String attr = "";
    /**
     * "0", "1" or "2", derived in addData from the distribution flags and passed on to
     * SingleOrderActivity.
     */
    private String goods_type = "0";
    /**
     * Starts as the title item's value, is replaced by each successful lookup, and is sent with
     * the order.
     */
    private String products_id = "";
    /**
     * Order type sent with the order: "1" bought alone, "2" in a group.
     */
    private final String orderType;
    /**
     * View ids supplied by the subclass; onClick compares the tapped view against them.
     */
    private final int closeId;
    private final int confirmId;
    /**
     * Result of the last price/stock lookup for the selected spec; null while a lookup runs or
     * after it failed.
     */
    private GetPriceAndImagePost.Info currentInfo;

    public GetPriceAndImagePost imagePost = new GetPriceAndImagePost(new AsyCallBack<GetPriceAndImagePost.Info>() {
        @Override
        public void onStart(int what) throws Exception {
            // Cleared when a lookup starts, so a confirm tap during the lookup is refused instead
            // of ordering with the previous spec's price or stock.
            currentInfo = null;
        }

        @Override
        public void onSuccess(String toast, int what, GetPriceAndImagePost.Info info) throws Exception {
            // A failed lookup leaves currentInfo null, so buy keeps reporting 请选择属性 until a later
            // lookup succeeds.
            if (info != null && info.code == 0) {
                currentInfo = info;
                products_id = info.products_id;
                if (goodTitleItem != null) {
                    goodTitleItem.products_id = info.products_id;
                }
                // The assignment inside the call keeps currentImage matched to the picture on
                // screen.
                GlideLoader.getInstance().get(getContext(), currentImage = info.image, mGoodAttributeImage);
                // price(info) lets the subclass decide which of the looked-up prices to show.
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + price(info), 0.8f));
                mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
            }
        }
    });

    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int what, OrderInfo info) throws Exception {
            // A non-zero code only shows the server's message, and the sheet stays open.
            if (info.code == 0) {
                // The confirm-order list holds the shop at index 2; the chosen good goes right
                // after it, and the bottom and public items at the end take its totals.
                if (info.list.size() > 2 && info.list.get(2) instanceof OrderShopItem) {
                    OrderShopItem shopItem = (OrderShopItem) info.list.get(2);
                    OrderGoodItem goodItem = new OrderGoodItem(shopItem);
                    shopItem.products_id = products_id;
                    shopItem.order_type = orderType;
                    shopItem.cut_activity_id = "";
                    shopItem.group_activity_id = groupActivityId();
                    goodItem.isCar = false;
                    goodItem.goods_id = goodTitleItem.good_id;
                    goodItem.title = goodTitleItem.title;
                    goodItem.thumb_img = currentImage;
                    goodItem.attr = attr;
                    goodItem.goods_attr = imagePost.goods_attr;
                    // Quantity and price are read back from the counter and from the request just
                    // sent, so the item matches what was ordered. parseInt expects the counter to
                    // hold digits.
                    goodItem.number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                    goodItem.price = Float.valueOf(confirmOrderBuyNowPost.price);
                    // Inserting at 3 shifts the later items by one; the size-based indexes below
                    // still reach the last two entries.
                    info.list.add(3, goodItem);
                    if (info.list.get(info.list.size() - 2) instanceof OrderBottomItem) {
                        OrderBottomItem bottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        // For example, 2 pieces at 9.9 set both the bottom and the public totals
                        // to 19.8.
                        bottomItem.total = goodItem.number * goodItem.price;
                        bottomItem.count = goodItem.number;
                    }
                    if (info.list.get(info.list.size() - 1) instanceof OrderPublicItem) {
                        OrderPublicItem publicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        publicItem.total = goodItem.number * goodItem.price;
                        publicItem.id_set = goodItem.goods_id;
                        publicItem.order_type = shopItem.order_type;
                    }
                }
                // The sheet is closed first. SingleOrderActivity then receives the order list, the
                // request fields, and this dialog's order type, goods_type and products_id.
                dismiss();
                SingleOrderActivity.startActivity(getContext(), info, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price,
                        confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, orderType, goods_type, products_id);
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    /**
     * Callers pass the layout plus the ids of its close and confirm views; the order type is fixed
     * for the life of the instance.
     */
    CollageBuyDialog(Context context, int layout, String orderType, int closeId, int confirmId) {
        super(context);
        this.orderType = orderType;
        this.closeId = closeId;
        this.confirmId = confirmId;
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        mGoodAttributeListView.setAdapter(goodAttributeAdapter = new GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder>(getContext()) {
            @Override
            public void onSelected() {
                onAttributeChanged(true);
            }
        });
        // The counter does not change its own number; these callbacks set it. Adding re-enables
        // the minus button that delNum disables at 1, so the quantity stays at 1 or more.
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {
                mGoodAttributeCalculate.setNumber((number + 1) + "");
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int number) {
                // For example, 2 becomes 1; at 1 the minus button is disabled instead of letting
                // the count reach 0.
                if (number > 1) {
                    mGoodAttributeCalculate.setNumber((number - 1) + "");
                } else {
                    mGoodAttributeCalculate.setOnDelClickNull();
                }
            }
        });
        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setViewColor(mGoodAttributeConfirm);
    }

    /**
     * Takes, by runtime type, the goods title item, its attribute groups and its image. Pass the
     * title item first, so a preselected spec is looked up for the right goods.
     */
    public void addData(Object... data) {
        for (Object object : data) {
            if (object instanceof GoodTitleItem) {
                goodTitleItem = (GoodTitleItem) object;
                products_id = goodTitleItem.products_id;
                // Distributor wins over distribution: is_distributor "1" gives "2", otherwise
                // is_distribution "1" gives "1", otherwise "0".
                goods_type = "1".equals(goodTitleItem.is_distributor) ? "2" : "1".equals(goodTitleItem.is_distribution) ? "1" : "0";
                // Binds the lookup to this goods before any spec list arrives, which is why the
                // title item must come before the groups.
                imagePost.goods_id = goodTitleItem.good_id;
                // price(null) shows the goods' own price until a spec has been looked up.
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + price(null), 0.8f));
                showGoods();
                mGoodAttributeKucun.setText("(库存" + goodTitleItem.goods_number + ")");
                currentImage = goodTitleItem.image;
                GlideLoader.getInstance().get(getContext(), currentImage, mGoodAttributeImage);
            } else if (object instanceof String) {
                currentImage = (String) object;
                GlideLoader.getInstance().get(getContext(), currentImage, mGoodAttributeImage);
            } else if (object instanceof List) {
                // Unchecked cast: any List is taken to be the attribute groups.
                List<GoodAttributeEntity> list = (List<GoodAttributeEntity>) object;
                goodAttributeAdapter.setList(list);
                // With no groups, the 已选 line is hidden and checkSelection skips the spec and
                // stock checks.
                mGoodAttributeAttribute.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                // false marks a refresh done by the code, such as showing a preselected spec;
                // picks made by the user pass true.
                onAttributeChanged(false);
            }
        }
    }

    /**
     * Rebuilds the "已选" text from the selected values and, once every group has one, looks up the
     * spec's price, stock and image.
     */
    private void onAttributeChanged(final boolean fromUser) {
        new UtilAsyHandler<String[]>() {
            @Override
            protected String[] doHandler() {
                // For example, 红 chosen in 颜色 and L in 尺码 give shown “红” “L”, values 红,L, named
                // 颜色:红,尺码:L and a count of 2.
                String shown = "";
                String values = "";
                String named = "";
                int selected = 0;
                for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                    GoodAttributeEntity entity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                    // Only the first selected value in each group counts, because the loop breaks
                    // on it.
                    for (GoodAttributeEntity.Attribute attribute : entity.goods_attr) {
                        if (attribute.isSelect) {
                            shown += "“" + attribute.attr_value + "” ";
                            values += attribute.attr_value + ",";
                            named += entity.attr_name + ":" + attribute.attr_value + ",";
                            selected++;
                            break;
                        }
                    }
                }
                // Drops the trailing comma. shown ends with a space instead, which trim removes.
                if (values.length() > 0) {
                    values = values.substring(0, values.length() - 1);
                    named = named.substring(0, named.length() - 1);
                }
                return new String[]{shown.trim(), values, named, String.valueOf(selected)};
            }

            @Override
            protected void doComplete(String[] result) {
                mGoodAttributeAttribute.setText("已选:   " + result[0]);
                attr = result[2];
                int selected = Integer.parseInt(result[3]);
                // A lookup runs only when every group has a value; a count of 0 never triggers
                // one, even when there are no groups.
                if (selected > 0 && selected == goodAttributeAdapter.getCount()) {
                    imagePost.goods_attr = result[1];
                    // The order type goes with the lookup, so the price returned suits this
                    // sheet's kind of order.
                    imagePost.type = orderType;
                    imagePost.execute(getContext(), fromUser);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeId) {
            dismiss();
        } else if (v.getId() == confirmId && Utils.notFastClick()) {
            buy();
        }
    }

    /**
     * Checks spec and stock, then asks for login and sends the buy-now request at the shown price.
     */
    private void buy() {
        String error = checkSelection();
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
            return;
        }
        // The price is taken now, before login, so the order carries the price shown when the user
        // tapped.
        final String price = price(currentInfo);
        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                // Runs with a token once the user is logged in; the request fields are filled in
                // just before it is sent.
                confirmOrderBuyNowPost.refreshToken(token);
                confirmOrderBuyNowPost.store_id = goodTitleItem.store_id;
                confirmOrderBuyNowPost.goods_id = goodTitleItem.good_id;
                confirmOrderBuyNowPost.products_id = products_id;
                confirmOrderBuyNowPost.number = mGoodAttributeCalculate.getNubmer();
                confirmOrderBuyNowPost.price = price;
                confirmOrderBuyNowPost.order_type = orderType;
                confirmOrderBuyNowPost.execute(getContext(), true);
            }
        }, 200);
    }

    /**
     * The price shown and ordered: the looked-up spec's, or the goods' own when info is null.
     */
    abstract String price(GetPriceAndImagePost.Info info);

    /**
     * Sets the dialog's own views from goodTitleItem; called each time the title item is added.
     */
    void showGoods() {
    }

    /**
     * The group the order joins; empty starts a new group or buys alone.
     */
    String groupActivityId() {
        return "";
    }

    /**
     * Returns the message to show, or null when the goods can be ordered.
     */
    private String checkSelection() {
        if (goodTitleItem == null) {
            return "商品信息加载中";
        }
        // The counter text must be a number; parseInt throws otherwise.
        int number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
        if (number <= 0) {
            return "请选择商品数量";
        }
        // The checks run in order: goods loaded, quantity, every group chosen, lookup done, stock.
        if (goodAttributeAdapter.getCount() > 0) {
            for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                GoodAttributeEntity entity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                boolean selected = false;
                for (GoodAttributeEntity.Attribute attribute : entity.goods_attr) {
                    selected |= attribute.isSelect;
                }
                if (!selected) {
                    return "请选择" + entity.attr_name;
                }
            }
            if (currentInfo == null) {
                return "请选择属性";
            }
            // For example, stock 3 with quantity 5 sets the counter to 3 and refuses this tap; a
            // second tap then orders 3.
            if (number > currentInfo.goodsNumber) {
                mGoodAttributeCalculate.setNumber(currentInfo.goodsNumber + "");
                return "该商品数量不足";
            }
        }
        // Goods without spec groups reach this line without the lookup or the stock check.
        return null;
    }
}
