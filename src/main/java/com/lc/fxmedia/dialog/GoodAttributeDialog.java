/*
 * Bottom-sheet dialog where the user picks product attributes, a quantity and, for goods whose
 * GoodTitleItem has is_sync 1, a delivery address, then adds to the cart, edits a cart line, buys
 * now, rushes a limited offer or starts a bargain. addData copies whichever item it receives into
 * the shared request objects declared at the end of the class, and each attribute selection fires
 * imagePost to fetch price, image and stock for that combination. The imagePost callback stores
 * the reply in currentInfo, which the click handlers check before running the matching add, edit,
 * cut or order request. Those request callbacks close the dialog and report back through EventBus,
 * the callback passed to show, or a newly started activity, so the caller should use the show
 * overload that matches the action offered.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AddressActivity;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.activity.SingleOrderActivity;
import com.lc.fxmedia.adapter.GoodAttributeAdapter;
import com.lc.fxmedia.conn.AddCarNoLoginPost;
import com.lc.fxmedia.conn.AddCarPost;
import com.lc.fxmedia.conn.AddressListPost;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.conn.CutNowPost;
import com.lc.fxmedia.conn.EditCarNoLoginPost;
import com.lc.fxmedia.conn.EditCarPost;
import com.lc.fxmedia.conn.GetPriceAndImagePost;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.AddressList;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.recycler.item.CarGoodItem;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.lc.fxmedia.recycler.item.CutOrderItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.recycler.view.GoodAttributeViewHolder;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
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

import org.greenrobot.eventbus.EventBus;

public class GoodAttributeDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.good_attribute_close)
    ImageView mGoodAttributeClose;
    @BindView(R.id.good_attribute_image)
    ImageView mGoodAttributeImage;
    @BindView(R.id.good_attribute_price)
    TextView mGoodAttributePrice;
    @BindView(R.id.good_attribute_calculate)
    CalculateView mGoodAttributeCalculate;
    @BindView(R.id.good_attribute_kucun)
    TextView mGoodAttributeKucun;
    @BindView(R.id.good_attribute_list_view)
    AppAdaptList mGoodAttributeListView;
    @BindView(R.id.good_attribute_add_car)
    TextView mGoodAttributeAddCar;
    @BindView(R.id.good_attribute_buy)
    TextView mGoodAttributeBuy;
    @BindView(R.id.good_attribute_rush)
    TextView mGoodAttributeRush;
    @BindView(R.id.good_attribute_confirm)
    TextView mGoodAttributeConfirm;
    @BindView(R.id.good_attribute_listaddcar)
    TextView listaddcar;
    @BindView(R.id.good_attribute_max_num)
    TextView maxNum;
    @BindView(R.id.good_attribute_cutconfirm)
    TextView cutconfirm;
    @BindView(R.id.good_attribute_calculate_layout)
    LinearLayout mGoodAttributeCalculateLayout;
    @BindView(R.id.good_attribute_attribute)
    TextView mGoodAttributeAttribute;
    @BindView(R.id.good_attribute_address_layout)
    View mAddressLayout;
    @BindView(R.id.good_attribute_address_has)
    LinearLayout mAddressHas;
    @BindView(R.id.good_attribute_address_no)
    LinearLayout mAddressNo;
    @BindView(R.id.good_attribute_address_name)
    TextView mAddressName;
    @BindView(R.id.good_attribute_address_phone)
    TextView mAddressPhone;
    @BindView(R.id.good_attribute_address_address)
    TextView mAddressAddress;
    @BindView(R.id.good_attribute_sync_address_container)
    View mSyncAddressContainer;
    @BindView(R.id.good_attribute_content)
    View mGoodAttributeContent;

    /**
     * Its onSelected override rebuilds the selection strings from every group and, once the
     * selection is complete enough, copies them into all request objects and asks imagePost for
     * the combination's price and stock.
     */
    public GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder> goodAttributeAdapter;
    /**
     * Image shown in the header; it is later handed to the full-screen viewer, to the inserted
     * order line and to the life-home buy listener, and each price reply replaces it.
     */
    public String currentImage;
    /**
     * Set by show(OnEditCallBack); the two cart-edit request callbacks call it with the request
     * that succeeded.
     */
    public OnEditCallBack onEditCallBack;
    /**
     * Set by show(OnAddCar); both add-to-cart request callbacks call it after a successful add.
     */
    public OnAddCar onAddCar;
    public GoodTitleItem goodTitleItem;
    public CarGoodItem carGoodItem;
    /**
     * Stays "0" unless a GoodTitleItem sets "2" (is_distributor is "1") or "1" (is_distribution is
     * "1"); it is forwarded to SingleOrderActivity.
     */
    public String goods_type = "0";
    /**
     * Becomes true once addData receives the attribute list, so stock code can tell "not loaded
     * yet" apart from "loaded and empty".
     */
    private boolean attributesLoaded;
    /**
     * When true, plain goods hide the add-to-cart button and the buy button hands the selection to
     * lifeHomeBuyListener instead of sending an order request.
     */
    private boolean lifeHomeMode = false;
    private OnLifeHomeBuyListener lifeHomeBuyListener;
    /**
     * Address chosen by the user or loaded as default; once it is non-null, a later
     * default-address reply no longer overrides it.
     */
    private Address selectedAddress;
    /**
     * Content height captured on the first measured pass; the address panel's height is added on
     * top of it instead of compounding resizes.
     */
    private int goodAttributeContentBaseHeight;
    /**
     * Starts from the item given to addData, is cleared at the start of each price reply and
     * refilled only from a successful one, then goes to the order screen.
     */
    private String products_id = "";
    public int support_shop_card = 0;
    /**
     * Latest price and stock reply for the current selection; it is null while a query runs, after
     * a failed reply, or when the selection is incomplete.
     */
    private GetPriceAndImagePost.Info currentInfo;
    /**
     * Stock count taken from the item, then from each price reply; the limited-purchase branch of
     * addNum uses it as a cap.
     */
    private int goods_number;

    public GoodAttributeDialog(Context context) {
        super(context);
        // The layout must be set and bound before any view field is touched below; the request
        // objects are already usable here because instance field initializers run before the
        // constructor body.
        setContentView(R.layout.dialog_good_attribute);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Opens the address list in selection mode; a pick updates the order request and
        // re-queries stock for that address, while returning without a pick clears the choice and
        // falls back to the default address.
        mAddressLayout.setOnClickListener(v -> {
            AddressActivity.StartActivity(getContext(), true, new AddressActivity.AddressCallBack() {
                @Override
                public void onAddress(Address item) {
                    selectedAddress = item;
                    showAddress(item);
                    confirmOrderBuyNowPost.member_address_id = item.member_address_id;
                    refreshSelectedAttributeStock(item.member_address_id);
                }

                @Override
                public void onReturn() {
                    selectedAddress = null;
                    loadDefaultAddressAndStock();
                }
            });
        });
        goodAttributeAdapter = new GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder>(getContext()) {
            // Rebuilds the selected attribute texts and refreshes price and stock for the selection
            @Override
            public void onSelected() {
                // doHandler builds three strings and doComplete receives them in that order:
                // quoted label, comma-joined values and name:value pairs.
                new UtilAsyHandler<List<String>>() {
                    @Override
                    protected List<String> doHandler() {
                        List<String> list = new ArrayList<>();
                        String attr = "";
                        String goodAttr = "";
                        String attrFile = "";
                        // Takes only the first selected value in each group, thanks to the break.
                        // With Color=Red and Size=L selected this gives “Red”,“L” then Red,L then
                        // Color:Red,Size:L.
                        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                            GoodAttributeEntity item = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                            for (int j = 0; j < item.goods_attr.size(); j++) {
                                GoodAttributeEntity.Attribute attribute = item.goods_attr.get(j);
                                if (attribute.isSelect) {
                                    attr += "“" + attribute.attr_value + "”,";
                                    goodAttr += attribute.attr_value + ",";
                                    attrFile += item.attr_name + ":" + attribute.attr_value + ",";
                                    break;
                                }
                            }
                        }
                        // Trims the trailing comma only when something was appended; each entry
                        // adds at least three characters, so length above 1 means at least one
                        // value is selected, and with none all three stay empty.
                        if (attr.length() > 1) {
                            attr = attr.substring(0, attr.length() - 1);
                            goodAttr = goodAttr.substring(0, goodAttr.length() - 1);
                            attrFile = attrFile.substring(0, attrFile.length() - 1);
                        }
                        list.add(attr);
                        list.add(goodAttr);
                        list.add(attrFile);
                        return list;
                    }

                    @Override
                    protected void doComplete(List<String> attr) {
                        mGoodAttributeAttribute.setText("" + attr.get(0));
                        String goodAttr = attr.get(1);
                        String attrFile = attr.get(2);
                        Log.e("doComplete: ", attrFile);
                        // Queries when the value count reaches the number of groups, or when
                        // goodAttr holds no comma, which covers a single value and also the empty
                        // string.
                        if (goodAttr.split(",").length >= goodAttributeAdapter.getCount() || !goodAttr.contains(",")) {
                            // Chained assignment writes one selection into every request, so
                            // whichever action runs next sends the same attributes that were
                            // priced.
                            cutNowPost.goods_attr = editCarPost.goods_attr = editCarNoLoginPost.goods_attr = addCarNoLoginPost.goods_attr = addCarPost.goods_attr = imagePost.goods_attr = goodAttr;
                            cutNowPost.attr = editCarPost.attr = editCarNoLoginPost.attr = addCarNoLoginPost.attr = addCarPost.attr = attrFile;
                            // Bargain wins over limited, which wins over group; the chosen code is
                            // what imagePost sends as its type, and "1" is used when there is no
                            // title item.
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
                            imagePost.execute(context, true);
                        }
                    }
                };
            }
        };
        mGoodAttributeListView.setAdapter(goodAttributeAdapter);
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {
                // Increment rules only differ for limited goods; every other case simply adds one.
                if (goodTitleItem != null) {
                    if (goodTitleItem.is_limit) {
                        // With limit_purchase 0 the cap is the lower of stock and limit_number
                        // minus limit_purchase_used. Example: stock 2, limit 5, used 0 gives a cap
                        // of 2, so pressing plus at 2 keeps 2 and shows the limit toast.
                        if (goodTitleItem.limit_purchase == 0) {
                            if (goods_number < goodTitleItem.limit_number - goodTitleItem.limit_purchase_used) {
                                if (number == goods_number) {
                                    mGoodAttributeCalculate.setNumber(goods_number + "");
                                    ToastUtils.showShort("已达到购买上限");
                                } else {
                                    mGoodAttributeCalculate.setNumber((number + 1) + "");
                                }
                            } else {
                                // When stock is not the tighter bound, reaching limit_number minus
                                // limit_purchase_used sets the view to limit_number and shows the
                                // toast.
                                if (number == (goodTitleItem.limit_number - goodTitleItem.limit_purchase_used)) {
                                    mGoodAttributeCalculate.setNumber(goodTitleItem.limit_number + "");
                                    ToastUtils.showShort("已达到购买上限");
                                } else {
                                    mGoodAttributeCalculate.setNumber((number + 1) + "");
                                }
                            }
                        } else {
                            // With limit_purchase set, increments are allowed while
                            // limit_purchase_used is below limitup_number, and limit_purchase_used
                            // is then overwritten with the newly chosen count.
                            if (goodTitleItem.limit_purchase_used < goodTitleItem.limitup_number) {
                                if (number == (goodTitleItem.limit_number - goodTitleItem.limit_purchase_used)) {
                                    ToastUtils.showShort("已达到购买上限");
                                    // Returning here skips setOnDelClickListener below, unlike
                                    // every other path.
                                    return;
                                } else {
                                    int i = number + 1;
                                    mGoodAttributeCalculate.setNumber(i + "");
                                    goodTitleItem.limit_purchase_used = i;
                                }
                            } else {
                                ToastUtils.showShort("已达到购买上限");
                            }
                        }
                    } else {
                        mGoodAttributeCalculate.setNumber((number + 1) + "");
                    }
                } else {
                    mGoodAttributeCalculate.setNumber((number + 1) + "");
                }
                // Pairs with setOnDelClickNull in delNum, which is called once the count is
                // already 1.
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int number) {
                // Counts never go below 1 here; for limited goods the new count is also written
                // back into limit_purchase_used, mirroring addNum.
                if (number > 1) {
                    if (goodTitleItem != null) {
                        if (goodTitleItem.is_limit) {
                            int i = number - 1;
                            mGoodAttributeCalculate.setNumber(i + "");
                            goodTitleItem.limit_purchase_used = i;
                        } else {
                            mGoodAttributeCalculate.setNumber((number - 1) + "");
                        }
                    } else {
                        mGoodAttributeCalculate.setNumber((number - 1) + "");
                    }
                } else {
                    mGoodAttributeCalculate.setOnDelClickNull();
                }
            }
        });
        ChangeUtils.setViewColor(mGoodAttributeAddCar, R.color.coupon_orange);
        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setViewColor(mGoodAttributeConfirm);
        ChangeUtils.setViewColor(mGoodAttributeBuy);
        ChangeUtils.setViewColor(cutconfirm);
        ChangeUtils.setViewColor(mGoodAttributeRush);
        ChangeUtils.setViewColor(listaddcar);
        // Opens the image viewer with a one-picture list at position 0, using a fixed default
        // picture when no image has been set yet.
        mGoodAttributeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem head = advertItem.new PicItem();
                head.picUrl = currentImage;
                if (TextUtils.isEmpty(head.picUrl)) {
                    head.picUrl = "https://m.shop.example//static/img/default_avatar.png";
                }
                head.position = 0;
                advertItem.pics.add(head);
                advertItem.list.add(head);
                getContext().startActivity(new Intent(getContext(), MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));
            }
        });
    }

    /**
     * Must be called before addData receives a GoodTitleItem, because that is where the
     * add-to-cart button's visibility is decided.
     */
    public void setLifeHomeMode(boolean lifeHomeMode) {
        this.lifeHomeMode = lifeHomeMode;
    }

    public void setLifeHomeBuyListener(OnLifeHomeBuyListener lifeHomeBuyListener) {
        this.lifeHomeBuyListener = lifeHomeBuyListener;
    }

    /**
     * Each argument is handled by its runtime type, so one call can pass an item, a cart file
     * string and the attribute list together. The item should come before the list, because the
     * list branch reads carGoodItem and goodTitleItem to preselect values and pick the price type.
     */
    public void addData(Object... objects) {
        for (Object object : objects) {
            if (object instanceof GoodTitleItem) {
                goodTitleItem = (GoodTitleItem) object;
                // Both branches show stock and attributes; only synced goods show the address
                // panel and start loading the default address, which in turn triggers the stock
                // query.
                if (goodTitleItem.is_sync == 1) {
                    mGoodAttributeKucun.setVisibility(View.VISIBLE);
                    mGoodAttributeListView.setVisibility(View.VISIBLE);
                    setSyncAddressVisible(true);
                    loadDefaultAddressAndStock();
                } else {
                    mGoodAttributeKucun.setVisibility(View.VISIBLE);
                    mGoodAttributeListView.setVisibility(View.VISIBLE);
                    setSyncAddressVisible(false);
                }
                products_id = goodTitleItem.products_id;
                // Integer.valueOf throws NumberFormatException if goods_number is not a plain
                // integer string.
                goods_number = Integer.valueOf(goodTitleItem.goods_number);
                Log.e("库存", goods_number + "====");
                Log.e("new_free_money", "~~~~~000~~~~~");
                addCarPost.is_vip = goodTitleItem.is_vip;
                goods_type = goodTitleItem.is_distributor.equals("1") ? "2" : (goodTitleItem.is_distribution.equals("1") ? "1" : "0");
                mGoodAttributeKucun.setText("(库存" + goodTitleItem.goods_number + ")");
                // The title item fills the add-to-cart, cut and price requests; the cart-edit
                // requests are filled only from a CarGoodItem.
                cutNowPost.goods_id = addCarPost.goods_id = addCarNoLoginPost.goods_id = imagePost.goods_id = goodTitleItem.good_id;
                addCarPost.store_id = addCarNoLoginPost.store_id = goodTitleItem.store_id;
                addCarPost.goods_name = addCarNoLoginPost.goods_name = goodTitleItem.title;
                addCarPost.discount = goodTitleItem.discount;
                currentImage = goodTitleItem.image;
                GlideLoader.getInstance().get(object, currentImage, mGoodAttributeImage);
                // Limited goods start at quantity 1 with limitup_number as the maximum and show
                // the rush button; bargain goods hide the quantity row and show the cut button;
                // all others show the cart and buy buttons.
                if (goodTitleItem.is_limit) {
                    maxNum.setText("(限购数量:" + goodTitleItem.limitup_number + "件)");
                    mGoodAttributeRush.setVisibility(View.VISIBLE);
                    mGoodAttributeCalculate.setNumber("1");
                    mGoodAttributeCalculate.setMaxNumber(goodTitleItem.limitup_number, 1);
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.time_limit_price, 0.8f));
                } else if (goodTitleItem.is_bargain) {
                    Log.e("addData: ", "这是砍价商品");
                    cutconfirm.setVisibility(View.VISIBLE);
                    mGoodAttributeCalculateLayout.setVisibility(View.GONE);
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + (goodTitleItem.cut_price), 0.8f));
                } else {
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.shop_price, 0.8f));
                    if (lifeHomeMode) {
                        mGoodAttributeAddCar.setVisibility(View.GONE);
                        mGoodAttributeBuy.setVisibility(View.VISIBLE);
                    } else {
                        mGoodAttributeAddCar.setVisibility(View.VISIBLE);
                        mGoodAttributeBuy.setVisibility(View.VISIBLE);
                    }
                }
            } else if (object instanceof CarGoodItem) {
                // Editing an existing cart line: the edit requests get the cart id (login_cart_id
                // for the guest variant), price and file, and stock comes from the line's
                // inventory.
                carGoodItem = (CarGoodItem) object;
                products_id = carGoodItem.products_id;
                editCarNoLoginPost.goods_id = imagePost.goods_id = editCarPost.goods_id = carGoodItem.goods_id;
                goods_number = carGoodItem.inventory;
                editCarPost.goods_name = editCarNoLoginPost.goods_name = carGoodItem.title;
                editCarPost.file = editCarNoLoginPost.file = carGoodItem.file;
                editCarPost.price = editCarNoLoginPost.price = carGoodItem.price + "";
                editCarPost.cart_id = editCarNoLoginPost.login_cart_id = carGoodItem.cart_id;
                currentImage = carGoodItem.thumb_img;
                GlideLoader.getInstance().get(object, currentImage, mGoodAttributeImage);
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + carGoodItem.price, 0.8f));
                mGoodAttributeKucun.setText("(库存" + carGoodItem.inventory + ")");
                mGoodAttributeCalculate.setNumber(carGoodItem.number + "");
                editCarPost.attr = editCarNoLoginPost.attr = carGoodItem.attr;
                editCarPost.goods_attr = editCarNoLoginPost.goods_attr = carGoodItem.goods_attr;
                // Rebuilds the quoted label from the stored values, for example Red,L becomes
                // “Red”,“L”; a single value is quoted as is.
                if (carGoodItem.goods_attr.contains(",")) {
                    String[] s = carGoodItem.goods_attr.split(",");
                    String s1 = "";
                    for (int i = 0; i < s.length; i++) {
                        s1 += "“" + s[i] + "”,";
                    }
                    if (s1.length() > 1) {
                        s1 = s1.substring(0, s1.length() - 1);
                    }
                    mGoodAttributeCalculate.setNumber(carGoodItem.number + "");
                    mGoodAttributeAttribute.setText("" + s1);
                } else {
                    mGoodAttributeAttribute.setText("“" + carGoodItem.goods_attr + "”");
                }
                mGoodAttributeConfirm.setVisibility(View.VISIBLE);
            } else if (object instanceof CollectGoodItem) {
                // Favourite items fill only the add-to-cart requests and show the list add-to-cart
                // button; products_id is left unchanged here.
                CollectGoodItem collectGoodItem = (CollectGoodItem) object;
                addCarPost.store_id = addCarNoLoginPost.store_id = collectGoodItem.store_id;
                imagePost.goods_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = collectGoodItem.goods_id;
                addCarPost.goods_name = addCarNoLoginPost.goods_name = collectGoodItem.goods_name;
                addCarPost.file = addCarNoLoginPost.file = collectGoodItem.cart_file;
                listaddcar.setVisibility(View.VISIBLE);
                currentImage = collectGoodItem.file;
                GlideLoader.getInstance().get(object, collectGoodItem.file, mGoodAttributeImage);
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + collectGoodItem.shop_price, 0.8f));
                mGoodAttributeKucun.setText("(库存" + collectGoodItem.goods_number + ")");
                goods_number = Integer.valueOf(collectGoodItem.goods_number);
            } else if (object instanceof String) {
                try {
                    Log.e("addData: ", "String");
                    // A plain string is taken as the cart file for both add-to-cart requests.
                    addCarNoLoginPost.file = addCarPost.file = (String) object;
                } catch (Exception e) {

                }
            } else if (object instanceof GoodItem) {
                GoodItem goodItem = (GoodItem) object;
                products_id = goodItem.products_id;
                addCarPost.store_id = addCarNoLoginPost.store_id = goodItem.store_id;
                imagePost.goods_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                addCarPost.goods_name = addCarNoLoginPost.goods_name = goodItem.title;
                addCarPost.file = addCarNoLoginPost.file = goodItem.cart_file;
                listaddcar.setVisibility(View.VISIBLE);
                currentImage = goodItem.thumb_img;
                GlideLoader.getInstance().get(object, goodItem.thumb_img, mGoodAttributeImage);
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.shop_price, 0.8f));
                mGoodAttributeKucun.setText("(库存" + goodItem.goods_number + ")");
                Log.e("addData: ", "goodItem.attr" + goodItem.attr);
                goods_number = Integer.valueOf(goodItem.goods_number);
                // A comma list is shown quoted per value, while a single value is shown without
                // quotes; a null attr leaves the label untouched.
                if (goodItem.attr != null) {
                    if (goodItem.attr.contains(",")) {
                        String[] s = goodItem.attr.split(",");
                        String s1 = "";
                        for (int i = 0; i < s.length; i++) {
                            s1 += "“" + s[i] + "”,";
                        }
                        if (s1.length() > 1) {
                            s1 = s1.substring(0, s1.length() - 1);
                        }
                        mGoodAttributeAttribute.setText("" + s1);
                    } else {
                        mGoodAttributeAttribute.setText("" + goodItem.attr);
                    }
                }
            } else if (object instanceof List) {
                String attr = "";
                String goodAttr = "";
                String attrFile = "";
                List<String> list = new ArrayList<>();
                // The cast is unchecked; any List is assumed to hold GoodAttributeEntity items,
                // and the label is hidden when there are no groups.
                List<GoodAttributeEntity> goodAttributeEntities = (List<GoodAttributeEntity>) object;
                attributesLoaded = true;
                mGoodAttributeAttribute.setVisibility(goodAttributeEntities.size() == 0 ? View.GONE : View.VISIBLE);
                // Preselects the cart line's stored values. With several values, any attribute
                // equal to any stored value is marked; with one value, an exact match is marked.
                if (carGoodItem != null) {
                    if (carGoodItem.goods_attr.contains(",")) {
                        String[] split = carGoodItem.goods_attr.split(",");
                        for (int i = 0; i < goodAttributeEntities.size(); i++) {
                            GoodAttributeEntity goodAttributeEntity = goodAttributeEntities.get(i);
                            for (int j = 0; j < goodAttributeEntity.goods_attr.size(); j++) {
                                GoodAttributeEntity.Attribute attribute = goodAttributeEntity.goods_attr.get(j);
                                for (String s : split) {
                                    if (s.equals(attribute.attr_value)) {
                                        attribute.isSelect = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(carGoodItem.goods_attr)) {
                        for (int i = 0; i < goodAttributeEntities.size(); i++) {
                            GoodAttributeEntity goodAttributeEntity = goodAttributeEntities.get(i);
                            for (int j = 0; j < goodAttributeEntity.goods_attr.size(); j++) {
                                GoodAttributeEntity.Attribute attribute = goodAttributeEntity.goods_attr.get(j);
                                if (carGoodItem.goods_attr.equals(attribute.attr_value)) {
                                    attribute.isSelect = true;
                                }
                            }
                        }
                    }
                }
                goodAttributeAdapter.setList(goodAttributeEntities);
                // Synced goods without attributes have nothing to select, so stock is queried
                // straight away with whatever address id imagePost already holds.
                if (goodAttributeEntities.isEmpty() && goodTitleItem != null && goodTitleItem.is_sync == 1) {
                    refreshSelectedAttributeStock(imagePost.address_id);
                }
                // Same string building as onSelected, but the request is sent only when at least
                // one value is selected, here with false as the second argument.
                for (int i = 0; i < goodAttributeEntities.size(); i++) {
                    GoodAttributeEntity goodAttributeEntity = goodAttributeEntities.get(i);
                    for (int j = 0; j < goodAttributeEntity.goods_attr.size(); j++) {
                        GoodAttributeEntity.Attribute attribute = goodAttributeEntity.goods_attr.get(j);
                        if (attribute.isSelect) {
                            attr += "“" + attribute.attr_value + "”,";
                            goodAttr += attribute.attr_value + ",";
                            attrFile += goodAttributeEntity.attr_name + ":" + attribute.attr_value + ",";
                            break;
                        }
                    }
                }
                if (attr.length() > 1) {
                    attr = attr.substring(0, attr.length() - 1);
                    goodAttr = goodAttr.substring(0, goodAttr.length() - 1);
                    attrFile = attrFile.substring(0, attrFile.length() - 1);
                    list.add(attr);
                    list.add(goodAttr);
                    list.add(attrFile);
                    mGoodAttributeAttribute.setText("" + list.get(0));
                    String s = list.get(1);
                    String s1 = list.get(2);
                    Log.e("doComplete: ", s1);
                    // Uses an exact count match, unlike onSelected. Example: two groups
                    // preselected as Red,L split into two values, which equals the two groups, so
                    // the price request is sent.
                    if (s.split(",").length == goodAttributeAdapter.getCount() || !s.contains(",")) {
                        cutNowPost.goods_attr = editCarPost.goods_attr = editCarNoLoginPost.goods_attr = addCarNoLoginPost.goods_attr = addCarPost.goods_attr = imagePost.goods_attr = s;
                        cutNowPost.attr = editCarPost.attr = editCarNoLoginPost.attr = addCarNoLoginPost.attr = addCarPost.attr = s1;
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
                        imagePost.execute(getContext(), false);
                    }
                }
            }
        }
    }

    private void showAddress(Address address) {
        // An address without name or phone is treated like no address and shows the empty panel.
        if (address == null || TextUtils.isEmpty(address.name) || TextUtils.isEmpty(address.phone)) {
            mAddressHas.setVisibility(View.GONE);
            mAddressNo.setVisibility(View.VISIBLE);
            refreshSyncAddressContainer();
            return;
        }
        mAddressHas.setVisibility(View.VISIBLE);
        mAddressNo.setVisibility(View.GONE);
        mAddressName.setText("收货人: " + address.name);
        mAddressPhone.setText(address.phone);
        mAddressAddress.setText("收货地址: " + address.province + address.city + address.area + address.street + address.address);
        refreshSyncAddressContainer();
    }

    private void refreshSyncAddressContainer() {
        // Only synced goods have the address panel; after the next layout pass it re-applies the
        // content height so a switch between the filled and empty panels is reflected.
        if (goodTitleItem == null || goodTitleItem.is_sync != 1) return;
        mSyncAddressContainer.setVisibility(View.VISIBLE);
        mSyncAddressContainer.post(() -> {
            mSyncAddressContainer.requestLayout();
            mSyncAddressContainer.invalidate();
            mGoodAttributeContent.requestLayout();
            setSyncAddressVisible(true);
        });
    }

    private void setSyncAddressVisible(boolean visible) {
        mSyncAddressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Runs after layout so heights are measured. If the content still measures 0, nothing is
        // resized. Example: base 600 and panel 120 give 720; hiding the panel restores 600.
        mGoodAttributeContent.post(() -> {
            if (goodAttributeContentBaseHeight == 0) {
                goodAttributeContentBaseHeight = mGoodAttributeContent.getHeight();
            }
            if (goodAttributeContentBaseHeight == 0) return;
            int extraHeight = visible ? mSyncAddressContainer.getHeight() : 0;
            ViewGroup.LayoutParams layoutParams = mGoodAttributeContent.getLayoutParams();
            int targetHeight = goodAttributeContentBaseHeight + extraHeight;
            // Layout params are replaced only when the height changes, avoiding an extra layout
            // pass on repeat calls.
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                mGoodAttributeContent.setLayoutParams(layoutParams);
            }
        });
    }

    private void loadDefaultAddressAndStock() {
        new AddressListPost(new AsyCallBack<AddressList>() {
            // Per-request flag telling onEnd whether onSuccess already showed an address and
            // triggered the stock query.
            private boolean addressLoaded;

            @Override
            public void onSuccess(String toast, int type, AddressList info) {
                // An error code or an empty list counts as having no address, and stock is queried
                // with an empty address id.
                if (info == null || info.code != 0 || info.result == null || info.result.data == null || info.result.data.isEmpty()) {
                    showAddress(null);
                    addressLoaded = true;
                    refreshSelectedAttributeStock("");
                    return;
                }
                // Prefers the entry whose is_default is "1" and otherwise uses the first one.
                Address address = info.result.data.get(0);
                for (Address item : info.result.data) {
                    if ("1".equals(item.is_default)) {
                        address = item;
                        break;
                    }
                }
                // A user pick that arrived first wins; this return leaves addressLoaded false, but
                // onEnd then sees selectedAddress set and does nothing.
                if (selectedAddress != null) return;
                selectedAddress = address;
                showAddress(address);
                confirmOrderBuyNowPost.member_address_id = address.member_address_id;
                addressLoaded = true;
                refreshSelectedAttributeStock(address.member_address_id);
            }

            @Override
            public void onEnd(String toast, int type) {
                // Fallback for when onSuccess neither loaded an address nor saw a user pick, for
                // example when the request ended without a usable reply.
                if (!addressLoaded && selectedAddress == null) {
                    showAddress(null);
                    refreshSelectedAttributeStock("");
                }
            }
        }).execute(getContext(), 0);
    }

    /**
     * Stores the address id on imagePost even when the query cannot run yet, so the query later
     * sent from addData or onSelected uses it. A null id is stored as an empty string.
     */
    private void refreshSelectedAttributeStock(String addressId) {
        if (goodTitleItem == null || goodTitleItem.is_sync != 1) return;
        imagePost.address_id = addressId == null ? "" : addressId;
        // Queries when the loaded list has no groups or every group has a selection; with an
        // incomplete selection it drops the old reply so actions cannot use stale stock.
        if ((attributesLoaded && goodAttributeAdapter.getCount() == 0) || hasSelectedAllAttributes()) {
            imagePost.execute(getContext(), false);
        } else if (attributesLoaded) {
            currentInfo = null;
            mGoodAttributeKucun.setText("请选择规格");
        }
    }

    /**
     * Returns false before the list arrives and for an empty list, so callers handle the no-groups
     * case themselves.
     */
    private boolean hasSelectedAllAttributes() {
        if (!attributesLoaded || goodAttributeAdapter.getCount() == 0) return false;
        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
            boolean selected = false;
            GoodAttributeEntity item = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
            for (GoodAttributeEntity.Attribute attribute : item.goods_attr) {
                if (attribute.isSelect) {
                    selected = true;
                    break;
                }
            }
            if (!selected) return false;
        }
        return true;
    }

    /**
     * Returns null when buying may proceed, otherwise a message. A missing reply or missing
     * combination is checked first, known stock is judged by inStock, any stockKnown other than 0
     * or 1 counts as no error, and unknown stock is explained by stockReason, then the server
     * message, then a generic text.
     */
    private String getStockError(GetPriceAndImagePost.Info info) {
        if (info == null) return "请选择规格";
        if (!info.resultExists) return "该规格组合不存在";
        if (info.stockKnown == 1) {
            return info.inStock == 1 ? null : "该规格暂时缺货";
        }
        if (info.stockKnown != 0) return null;
        if ("login_required".equals(info.stockReason)) return "登录后可查询配送地区库存";
        if ("address_required".equals(info.stockReason)) return "请先选择收货地址";
        if ("address_unresolved".equals(info.stockReason)) return "当前收货地址暂时无法查询库存";
        if ("upstream_failed".equals(info.stockReason)) return "库存查询失败，请稍后重试";
        if ("sku_mapping_missing".equals(info.stockReason)) return "当前规格暂时无法查询库存";
        return TextUtils.isEmpty(info.stockMessage) ? "当前规格暂时无法查询库存" : info.stockMessage;
    }

    /**
     * Each overload stores only its own callback before showing, so the other callback keeps
     * whatever it held before.
     */
    public void show(OnEditCallBack onEditCallBack) {
        this.onEditCallBack = onEditCallBack;
        super.show();
    }

    public void show(OnAddCar onAddCar) {
        this.onAddCar = onAddCar;
        super.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.good_attribute_close:
                dismiss();
                break;
            case R.id.good_attribute_listaddcar:
                // Add-to-cart from list items: validation runs in doHandler and the request is
                // sent from doComplete.
                if (Utils.notFastClick()) {
                    new UtilAsyHandler<String>() {
                        @Override
                        protected String doHandler() {
                            // Checks apply only when there are attribute groups: a price reply
                            // must exist, the count must fit goodsNumber, must not be 0, and every
                            // group needs a selection.
                            if (goodAttributeAdapter.getCount() > 0) {
                                if (currentInfo == null)
                                    return "请选择属性";
                                if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber)
                                    return "该商品数量不足";
                                if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0)
                                    return "请选择商品数量";
                                for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                                    GoodAttributeEntity goodAttributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                                    boolean hasSelected = false;
                                    for (int j = 0; j < goodAttributeEntity.goods_attr.size(); j++) {
                                        GoodAttributeEntity.Attribute attribute = goodAttributeEntity.goods_attr.get(j);
                                        if (attribute.isSelect) {
                                            hasSelected = attribute.isSelect;
                                        }
                                    }
                                    if (!hasSelected) {
                                        return "请选择" + goodAttributeEntity.attr_name;
                                    }
                                }
                            }
                            return null;
                        }

                        @Override
                        protected void doComplete(String string) {
                            if (string == null) {
                                // Re-checks zero because doHandler skips all checks when there are
                                // no groups; the guest request is used when no token is stored.
                                if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                                    ToastUtils.showShort("请选择商品数量");
                                } else {
                                    addCarNoLoginPost.number = addCarPost.number = mGoodAttributeCalculate.getNubmer();
                                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                        addCarNoLoginPost.execute();
                                    } else {
                                        addCarPost.execute();
                                    }
                                }
                            } else {
                                // The shortage message is returned only after currentInfo was
                                // checked, so it is non-null here; the count is clamped to the
                                // available stock.
                                if (string.equals("该商品数量不足")) {
                                    mGoodAttributeCalculate.setNumber(currentInfo.goodsNumber + "");
                                    ToastUtils.showShort(string);
                                } else {
                                    ToastUtils.showShort(string);
                                }
                            }
                        }
                    };
                }
                break;
            case R.id.good_attribute_add_car:
                if (Utils.notFastClick()) {
                    getAttr(0);
                }
                break;
            case R.id.good_attribute_buy:
                if (Utils.notFastClick()) {
                    getAttr(1);
                }
                break;
            // Cart-line edit. The count is copied to both edit requests before validation; without
            // a price reply, which happens when the selection was not re-queried, it is sent
            // without a stock check.
            case R.id.good_attribute_confirm:
                if (Utils.notFastClick()) {
                    if (carGoodItem != null) {
                        editCarPost.number = editCarNoLoginPost.number = mGoodAttributeCalculate.getNubmer();
                        if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) != 0) {
                            if (currentInfo == null) {
                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    editCarNoLoginPost.execute();
                                } else {
                                    editCarPost.execute();
                                }
                            } else {
                                if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                                    ToastUtils.showShort("该属性商品数量不足");
                                } else {
                                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                        editCarNoLoginPost.execute();
                                    } else {
                                        editCarPost.execute();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShort("请选择商品数量");
                        }
                    }
                }
                break;
            case R.id.good_attribute_rush:
                if (Utils.notFastClick()) {
                    getAttr(2);
                }
                break;
            case R.id.good_attribute_cutconfirm:
                if (Utils.notFastClick()) {
                    if (currentInfo != null) {
                        // The condition amounts to stock below 1.
                        if (1 > currentInfo.goodsNumber || currentInfo.goodsNumber == 0) {
                            ToastUtils.showShort("该商品数量不足");
                        } else {
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    cutNowPost.refreshToken(user_id);
                                    // The price sent is the displayed price text after the first ¥
                                    // sign, for example ¥12.50 gives 12.50.
                                    cutNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                                    cutNowPost.execute();
                                }
                            }, 200);
                        }
                    } else if (currentInfo == null && goodAttributeAdapter.getCount() > 0) {
                        ToastUtils.showShort("请选择属性");
                    } else if (currentInfo == null && goodAttributeAdapter.getCount() == 0) {
                        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String user_id) {
                                cutNowPost.refreshToken(user_id);
                                cutNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                                cutNowPost.execute();
                            }
                        }, 200);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * type 0 adds to the cart, 1 buys now and 2 rushes a limited offer; all three share one
     * validation path.
     */
    private void getAttr(final int type) {
        new UtilAsyHandler<String>() {
            @Override
            protected String doHandler() {
                int selectedNumber = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                if (selectedNumber == 0) {
                    return "请选择商品数量";
                }
                // Synced goods validate against the address-aware stock reply. When stockError is
                // empty, currentInfo cannot be null, because getStockError reports null, so
                // dereferencing it below is sound.
                if (goodTitleItem != null && goodTitleItem.is_sync == 1) {
                    if (goodAttributeAdapter.getCount() > 0 && !hasSelectedAllAttributes()) {
                        return "请选择规格";
                    }
                    String stockError = getStockError(currentInfo);
                    if (!TextUtils.isEmpty(stockError)) {
                        return stockError;
                    }
                    // The quantity is compared only when stock is known; unknown stock without an
                    // error message lets the purchase through.
                    if (currentInfo.stockKnown == 1 && selectedNumber > currentInfo.stockNum) {
                        return "该商品数量不足";
                    }
                    return null;
                }
                // Non-synced goods use the same checks as the list add-to-cart path against
                // goodsNumber.
                if (goodAttributeAdapter.getCount() > 0) {
                    if (currentInfo == null)
                        return "请选择属性";
                    if (selectedNumber > currentInfo.goodsNumber)
                        return "该商品数量不足";
                    for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                        GoodAttributeEntity goodAttributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                        boolean hasSelected = false;
                        for (int j = 0; j < goodAttributeEntity.goods_attr.size(); j++) {
                            GoodAttributeEntity.Attribute attribute = goodAttributeEntity.goods_attr.get(j);
                            if (attribute.isSelect) {
                                hasSelected = attribute.isSelect;
                            }
                        }
                        if (!hasSelected) {
                            return "请选择" + goodAttributeEntity.attr_name;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void doComplete(String string) {
                if (string == null) {
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        ToastUtils.showShort("请选择商品数量");
                    } else {
                        if (type == 0) {
                            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                addCarNoLoginPost.number = mGoodAttributeCalculate.getNubmer();
                                addCarNoLoginPost.execute();
                            } else {
                                addCarPost.number = mGoodAttributeCalculate.getNubmer();
                                addCarPost.execute();
                            }
                        } else if (lifeHomeMode && type == 1) {
                            if (lifeHomeBuyListener != null) {
                                lifeHomeBuyListener.onBuy(goodTitleItem == null ? "" : goodTitleItem.products_id, cutNowPost.goods_attr, cutNowPost.attr, Integer.parseInt(mGoodAttributeCalculate.getNubmer()), mGoodAttributePrice.getText().toString().trim().replace("¥", ""), currentImage, selectedAddress);
                            }
                            dismiss();
                        } else {
                            // Buy and rush go through the login check and require goodTitleItem;
                            // type 1 becomes order_type "1" and type 2 becomes "4", and type is
                            // passed to execute so the reply callback can tell them apart.
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    confirmOrderBuyNowPost.refreshToken(user_id);
                                    confirmOrderBuyNowPost.store_id = goodTitleItem.store_id;
                                    confirmOrderBuyNowPost.number = mGoodAttributeCalculate.getNubmer();
                                    confirmOrderBuyNowPost.goods_id = goodTitleItem.good_id;
                                    confirmOrderBuyNowPost.products_id = goodTitleItem.products_id;
                                    if (type == 1) {
                                        confirmOrderBuyNowPost.order_type = "1";
                                    } else if (type == 2) {
                                        confirmOrderBuyNowPost.order_type = "4";
                                    }
                                    confirmOrderBuyNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                                    confirmOrderBuyNowPost.execute(getContext(), type);
                                }
                            }, 200);
                        }
                    }
                } else {
                    if (string.equals("该商品数量不足")) {
                        // Clamps to stockNum when stock is known, otherwise to goodsNumber, and to
                        // 0 when there is no reply.
                        int availableNumber = currentInfo == null ? 0
                                : (currentInfo.stockKnown == 1 ? currentInfo.stockNum : currentInfo.goodsNumber);
                        mGoodAttributeCalculate.setNumber(availableNumber + "");
                        ToastUtils.showShort(string);
                    } else {
                        ToastUtils.showShort(string);
                    }
                }
            }
        };
    }

    public interface OnLifeHomeBuyListener {
        /**
         * Receives the products id, comma-joined attribute values, name:value pairs, quantity,
         * price text without ¥, image and selected address.
         */
        void onBuy(String productsId, String sku, String attr, int number, String price, String thumb, Address address);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnAddCar {
        void onAdd();
    }

    public interface OnEditCallBack {

        void onEdit(BaseAsyPostForm postForm);

    }

    /**
     * Shows the server message either way; on code 0 it asks cart screens to refresh through
     * EventBus, calls the show callback, then closes.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                GoodAttributeDialog.this.dismiss();
            }

        }
    });

    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                GoodAttributeDialog.this.dismiss();
            }

        }
    });

    /**
     * Shared price, image and stock query, fired by attribute selection, by addData and by address
     * changes.
     */
    public GetPriceAndImagePost imagePost = new GetPriceAndImagePost(new AsyCallBack<GetPriceAndImagePost.Info>() {
        @Override
        public void onStart(int what) throws Exception {
            // Clearing the reply when a query starts makes actions taken mid-query see no
            // selection instead of the previous combination's stock.
            currentInfo = null;
            if (goodTitleItem != null && goodTitleItem.is_sync == 1) {
                mGoodAttributeKucun.setText("库存查询中");
            }
        }

        @Override
        public void onSuccess(String toast, int type, GetPriceAndImagePost.Info info) throws Exception {
            // products_id is reset first, so only a successful reply leaves a value for the order
            // screen.
            products_id = "";
            // A missing combination is kept as the reply so getStockError and the buttons report
            // it, instead of leaving no reply.
            if (info != null && info.code == -2 && !info.resultExists) {
                currentInfo = info;
                mGoodAttributeKucun.setText("该规格组合不存在");
                ToastUtils.showShort("该规格组合不存在");
                return;
            }
            if (info != null && info.code == 0) {
                currentInfo = info;
                cutNowPost.products_id = info.products_id;
                products_id = info.products_id;
                if (goodTitleItem != null && goodTitleItem.is_sync == 1) {
                    String stockError = getStockError(info);
                    // For synced goods, known stock replaces goodsNumber, so every later
                    // goodsNumber check and the edit requests' inventory use the address-based
                    // count.
                    if (info.stockKnown == 1) {
                        info.goodsNumber = info.stockNum;
                        mGoodAttributeKucun.setText("(库存" + info.stockNum + ")");
                    } else if (!TextUtils.isEmpty(stockError)) {
                        mGoodAttributeKucun.setText(stockError);
                    }
                    if (!TextUtils.isEmpty(stockError)) {
                        ToastUtils.showShort(stockError);
                    }
                }
                currentImage = info.image;
                GlideLoader.getInstance().get(getContext(), currentImage, mGoodAttributeImage);
                editCarPost.inventory = editCarNoLoginPost.inventory = info.goodsNumber;

                // Every reply with code 0 refreshes the cart file, image and inventory on all add
                // and edit requests, so the next action matches the priced combination.
                addCarPost.file = addCarNoLoginPost.file = editCarNoLoginPost.file = editCarPost.file = info.attrFile;
                editCarPost.image = editCarNoLoginPost.image = info.image;
                goods_number = info.goodsNumber;
                // Without a title item, the dialog came from a cart line or a list item; only the
                // cart-line case updates the edit price and the line's thumbnail.
                if (goodTitleItem == null) {
                    if (carGoodItem != null) {
                        addCarPost.products_id = addCarNoLoginPost.products_id = info.products_id;
                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), 0.8f));
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                        editCarPost.price = editCarNoLoginPost.price = info.shopPrice + "";
                        carGoodItem.thumb_img = currentInfo.image;
                    } else {
                        addCarPost.products_id = addCarNoLoginPost.products_id = info.products_id;
                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), 0.8f));
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                    }
                } else {
                    addCarPost.file = addCarNoLoginPost.file = info.attrFile;
                    goodTitleItem.products_id = info.products_id;
                    addCarPost.products_id = addCarNoLoginPost.products_id = editCarPost.products_id = editCarNoLoginPost.products_id = info.products_id;
                    if (!TextUtil.isNull(info.is_vip)) {
                        addCarPost.is_vip = info.is_vip;
                    }
                    // Title items show the price that matches their kind; synced stock text was
                    // already set above, so only non-synced goods update it here.
                    if (goodTitleItem.is_bargain) {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + info.cutPrice, 0.8f));
                    } else if (goodTitleItem.is_limit) {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + info.limitPrice, 0.8f));
                    } else {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), 0.8f));
                    }
                    if (goodTitleItem.is_sync != 1) {
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                    }
                }
            }
        }
    });
    /**
     * On success it passes the request itself to the edit callback so the caller can read the new
     * attributes, count and price, then closes.
     */
    public EditCarNoLoginPost editCarNoLoginPost = new EditCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarNoLoginPost);
                GoodAttributeDialog.this.dismiss();
            } else {
                ToastUtils.showShort(info.message);
            }


        }
    });
    public EditCarPost editCarPost = new EditCarPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarPost);
                GoodAttributeDialog.this.dismiss();
            } else {
                ToastUtils.showShort(info.message);
            }

        }
    });

    /**
     * The CutOrderItem event is posted whatever the result; on success the new bargain's
     * cut_activity_id is opened as the order id.
     */
    CutNowPost cutNowPost = new CutNowPost(new AsyCallBack<CutNowPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CutNowPost.Info info) throws Exception {
            EventBus.getDefault().post(new CutOrderItem());
            if (info.code == 0) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), CutDetailsActivity.class).putExtra("order_id", info.cut_activity_id).putExtra("status", true));
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {

        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {
            Log.e("wjl123123", "想起来了应该是这里");
            if (info.code == 0) {
                // The order list from the server is patched only when entry 2 is a shop header: a
                // product line built from the dialog state is inserted right after it.
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderShopItem shopItem = (OrderShopItem) info.list.get(2);
                    OrderGoodItem orderItem = new OrderGoodItem(shopItem);
                    shopItem.products_id = products_id;
                    // type is the value passed to execute in getAttr, so 1 marks buy now and
                    // anything else marks the rush order type "4".
                    if (type == 1) {
                        shopItem.order_type = "1";
                        orderItem.isCar = false;
                    } else {
                        orderItem.isCar = false;
                        shopItem.order_type = "4";
                    }
                    shopItem.cut_activity_id = "";
                    shopItem.group_activity_id = "";
                    orderItem.goods_id = goodTitleItem.good_id;
                    orderItem.title = goodTitleItem.title;
                    orderItem.thumb_img = currentImage;
                    orderItem.attr = cutNowPost.attr;
                    orderItem.goods_attr = cutNowPost.goods_attr;
                    orderItem.number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                    orderItem.price = Float.valueOf(mGoodAttributePrice.getText().toString().trim().split("¥")[1]);
                    info.list.add(3, orderItem);
                    // The indexes refer to the list after the insertion; the second-to-last entry
                    // gets the total and count, the last gets the total, goods id and order type.
                    // Example: 2 items at 12.5 give a total of 25.0.
                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem orderBottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        orderBottomItem.total = orderItem.number * orderItem.price;
                        orderBottomItem.count = orderItem.number;
                    }
                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem orderPublicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        orderPublicItem.total = orderItem.number * orderItem.price;
                        orderPublicItem.id_set = orderItem.goods_id;
                        orderPublicItem.order_type = shopItem.order_type;
                    }
                }
                GoodAttributeDialog.this.dismiss();
                // The order screen receives the request's own fields plus goods_type,
                // support_shop_card and the products id from the latest successful price reply.
                SingleOrderActivity.startActivity(getContext(), info, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type, goods_type, support_shop_card, products_id);
            }
        }
    });
}
