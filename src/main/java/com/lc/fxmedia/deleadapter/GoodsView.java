/*
 * Presents one list section holding a single row with up to two product cards, filled from the
 * first two entries of goodsItem.list on every bind. For each card, onBindViewHolder picks one of
 * four price layouts from the item's flags, builds the tag strip through setDate, loads the
 * thumbnail, shows the rebate text and opens the detail screen on tap. A normal card's add-to-cart
 * button fills the shared addCarPost and addCarNoLoginPost requests and runs one of them depending
 * on the login token, or opens an attribute dialog. The request callbacks post EventBus events for
 * the cart, and a card whose binding throws is hidden.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.conn.AddCarNoLoginPost;
import com.lc.fxmedia.conn.AddCarPost;
import com.lc.fxmedia.conn.TagClickPost;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.ShopCarGood;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsView extends DelegateAdapter.Adapter<GoodsView.ViewHolder> {

    /**
     * Host screen used to inflate the layout, create tag views and dialogs, load images and start
     * the detail screen.
     */
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Source of the products. Only list.get(0) and list.get(1) are read, each cast to GoodItem, so
     * a third entry is never shown.
     */
    private GoodsItem goodsItem;

    public GoodsView(Activity activity, GoodsItem banners) {
        this.activity = activity;
        // A fresh linear helper per adapter, returned unchanged by onCreateLayoutHelper, lays this
        // section out as a single column.
        this.layoutHelper = new LinearLayoutHelper();
        this.goodsItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the list is empty. Both cards live inside that row, and an
        // empty list just makes onBindViewHolder hide them.
        return 1;
    }

    @Override
    public GoodsView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates good_list2 without attaching it to the parent, as RecyclerView requires. The
        // tree then goes through the screen-scale helper before the holder binds its views.
        return new GoodsView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list2, parent, false)));
    }

    @Override
    public int getItemViewType(int position) {
        // Same constant type for every position, so all rows of this adapter share the good_list2
        // holder.
        return 7;
    }

    @Override
    public void onBindViewHolder(final GoodsView.ViewHolder holder, final int position) {

        // First card. Any exception in this block lands in the catch below and hides the card: an
        // IndexOutOfBoundsException from an empty list, a ClassCastException from a non-GoodItem
        // entry, or a NullPointerException from a null field.
        try {
            final GoodItem goodItem = (GoodItem) goodsItem.list.get(0);
            Log.e("load: ", "1" + goodItem.id);
            // Holders are recycled, so all four price layouts are hidden first and one branch
            // below shows one again. In the limited branch, limit1 is only made visible at the
            // end.
            holder.cut.setVisibility(View.GONE);
            holder.limit1.setVisibility(View.GONE);
            holder.normal1.setVisibility(View.GONE);
            holder.collage.setVisibility(View.GONE);

            // Flags are tested in the order group, bargain, limited, so an item with is_group and
            // is_bargain both "1" shows the group layout. Comparing from the literal side means a
            // null flag simply counts as not set.
            if ("1".equals(goodItem.is_group)) {
                holder.collage.setVisibility(View.VISIBLE);
                // group_num is appended as is, so 3 reads "3人团", and a null group_num would print
                // "null".
                holder.collageNumber.setText(goodItem.group_num + "人团");
                holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));


                holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney);
                ChangeUtils.setTextColor(holder.collageMoney);
                ChangeUtils.setImageColor(holder.collageiv);
                ChangeUtils.setImageColor(holder.collageNumberBg);

                // impletionList is emptied before refilling so repeated binds of the same item
                // don't stack labels. Slot 0 comes from shop ("0" or "2" give a label, anything
                // else an empty string) and slot 1 from freight_status ("2" or "3"). For example,
                // shop "1" with freight_status "3" yields ["", "同城配送"]. A null shop or
                // freight_status throws here and hides the card.
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                // The group layout has its own tag row, ll_collage_tab1, so the normal row tabs1
                // is not touched in this branch.
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab1);
                holder.ll_collage_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {
                holder.cut.setVisibility(View.VISIBLE);
                holder.cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.bt);
                ChangeUtils.setTextColor(holder.cutprice);
                MoneyUtils.setLine(holder.cutPldPrice);
                ChangeUtils.setImageColor(holder.cutiv);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                // Bargain items write their tags into ll_cut_tab1 and show it explicitly, the same
                // way the group branch does.
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab1);
                holder.ll_cut_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                // The first child of limitAddcar1 is cast to ImageView; if the layout put another
                // view type first, the cast would throw and the whole card would be hidden.
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar1.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(holder.limitprice1);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab1);
                holder.limit1.setVisibility(View.VISIBLE);
            } else {
                holder.normal1.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                // The normal card shows shop_price, while the limited branch shows limit_price and
                // the group branch shows group_price with shop_price as the single price.
                holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                ChangeUtils.setTextColor(holder.price1);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
                // A new listener is attached on each bind. It captures this bind's goodItem,
                // holder and position, and replaces whatever listener a previous item left on the
                // recycled view.
                holder.addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.notFastClick()) {
                            // Chained assignment writes the same value into both request objects.
                            // Both are adapter fields shared by the two cards, so each click
                            // overwrites the values left by the previous click before either
                            // request runs.
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            // Items without attributes go straight to the cart with quantity "1"
                            // and empty product and attribute ids. Items with attributes go
                            // through the dialog instead.
                            if (goodItem.attrList.isEmpty()) {
                                addCarNoLoginPost.number = addCarPost.number = "1";
                                addCarNoLoginPost.products_id = addCarPost.products_id = "";
                                addCarNoLoginPost.attr = addCarPost.attr = "";
                                addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                                // discount and is_vip are only set on the logged-in request.
                                addCarPost.discount = "" + goodItem.discount;
                                addCarPost.is_vip = goodItem.is_vip;
                                // An empty stored token selects the guest request. Either way
                                // holder.pic1 is passed to execute, and the success callbacks cast
                                // their Object argument to ImageView for the AddCarAnim event.
                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(holder.pic1);
                                } else {
                                    addCarPost.execute(holder.pic1);
                                }
                            } else {
                                // The dialog is created and filled on the first attribute click
                                // for this card, then reused by later clicks on the same adapter.
                                if (goodAttributeDialog == null) {
                                    goodAttributeDialog = new GoodAttributeDialog(activity);
                                    goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                }

                                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        // onAdd only posts the animation event, carrying this
                                        // card's image and adapter position.
                                        EventBus.getDefault().post(new AddCarAnim(holder.pic1, position, null));
                                    }
                                });
                            }
                        }
                    }
                });
            }
            // Image, sales text, rebate and title are set after the layout choice, whichever
            // branch ran.
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);

            // The sales label is always hidden, though its text is still updated.
            holder.sale1.setVisibility(View.GONE);
            holder.sale1.setText("销量" + goodItem.sales_volume);
            // The rebate line shows only for a non-empty back_price other than "0": "12.5"
            // displays "约返￥12.5", while "" or "0" hides the view. A value such as "0.00" is not
            // equal to "0" and would still show.
            if (TextUtils.isEmpty(goodItem.back_price) || goodItem.back_price.equals("0")) {
                holder.tv_fanli_first.setText("约返￥" + goodItem.back_price);
                holder.tv_fanli_first.setVisibility(View.GONE);
            } else {
                holder.tv_fanli_first.setVisibility(View.VISIBLE);
                holder.tv_fanli_first.setText("约返￥" + goodItem.back_price);

            }
            holder.title1.setText(goodItem.title);
            holder.bg1.setVisibility(View.VISIBLE);
            // Tapping anywhere on the card opens the detail screen with this item's id.
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, goodItem.id);
                }
            });
        } catch (Exception e) {
            // GONE collapses the first card's space when it cannot be bound.
            holder.bg1.setVisibility(View.GONE);
        }
        // Second card: the same steps run against the views with the 2 suffix, reading
        // list.get(1). With a one-item list this block throws at once, so only the second card is
        // hidden.
        try {
            final GoodItem goodItem = (GoodItem) goodsItem.list.get(1);
            Log.e("load: ", "2" + goodItem.id);
            holder.cut2.setVisibility(View.GONE);
            holder.limit2.setVisibility(View.GONE);
            holder.normal2.setVisibility(View.GONE);
            holder.collage2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {
                holder.collage2.setVisibility(View.VISIBLE);
                holder.collageNumber2.setText(goodItem.group_num + "人团");
                holder.collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney2);
                ChangeUtils.setTextColor(holder.collageMoney2);
                ChangeUtils.setImageColor(holder.collageiv2);
                ChangeUtils.setImageColor(holder.collageNumberBg2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab2);
                holder.ll_collage_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {
                holder.cut2.setVisibility(View.VISIBLE);
                holder.cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice2.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.cutprice2);
                ChangeUtils.setTextColor(holder.bt2);
                MoneyUtils.setLine(holder.cutPldPrice2);
                ChangeUtils.setImageColor(holder.cutiv2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab2);
                holder.ll_cut_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar2.getChildAt(0));
                ((ImageView) holder.limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(holder.limitprice2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab2);
                holder.limit2.setVisibility(View.VISIBLE);
            } else {
                holder.normal2.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar2.getChildAt(0));
                // Unlike the first card, this price call omits the 0.75f argument.
                holder.price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
                ChangeUtils.setTextColor(holder.price2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs2);
                holder.addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.notFastClick()) {
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            if (goodItem.attrList.isEmpty()) {
                                addCarNoLoginPost.number = addCarPost.number = "1";
                                addCarNoLoginPost.products_id = addCarPost.products_id = "";
                                addCarNoLoginPost.attr = addCarPost.attr = "";
                                addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                                addCarPost.discount = "" + goodItem.discount;
                                addCarPost.is_vip = goodItem.is_vip;
                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(holder.pic2);
                                } else {
                                    addCarPost.execute(holder.pic2);
                                }
                            } else {
                                // The second card keeps its own dialog, so the two cards never
                                // share one instance.
                                if (goodAttributeDialog2 == null) {
                                    goodAttributeDialog2 = new GoodAttributeDialog(activity);
                                    goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                }

                                goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        EventBus.getDefault().post(new AddCarAnim(holder.pic2, position, null));
                                    }
                                });
                            }
                        }
                    }
                });
            }

            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic2);
            holder.sale2.setVisibility(View.GONE);
            holder.sale2.setText("销量" + goodItem.sales_volume);
            if (TextUtils.isEmpty(goodItem.back_price) || goodItem.back_price.equals("0")) {
                holder.tv_fanli_second.setText("约返￥" + goodItem.back_price);
                holder.tv_fanli_second.setVisibility(View.GONE);
            } else {
                holder.tv_fanli_second.setVisibility(View.VISIBLE);
                holder.tv_fanli_second.setText("约返￥" + goodItem.back_price);
            }
            holder.title2.setText(goodItem.title);
            holder.bg2.setVisibility(View.VISIBLE);
            holder.bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, goodItem.id);
                }
            });
        } catch (Exception e) {
            // INVISIBLE, unlike the GONE used for the first card, keeps the second card's space in
            // the row.
            holder.bg2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both dialogs are null until the first attribute click on the matching card;
     * goodAttributeDialog serves the first card and goodAttributeDialog2 the second.
     */
    public GoodAttributeDialog goodAttributeDialog;
    public GoodAttributeDialog goodAttributeDialog2;
    /**
     * Logged-in add-to-cart request shared by both cards. The server message is toasted on every
     * success callback. Only code 0 triggers the cart refresh, the ShopCarGood notice and the
     * animation on the ImageView handed back as o.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {

            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
            }
        }
    });
    /**
     * Guest variant posting the same three events, with the animation first. Its message is
     * toasted in both outcomes as well.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                ToastUtils.showShort(info.message);
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });
    /**
     * Shared tag-click request. setDate's tag listeners set tag_bind_goods_id and run it, and its
     * callback only defers to the default handling.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            super.onSuccess(toast, type, baseModel);
        }
    });

    /**
     * Inner holder whose package-visible fields are filled by ButterKnife from the item layout.
     * Fields ending in 1 or with no suffix belong to the first card, and those ending in 2 belong
     * to the second.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fanli_first)
        TextView tv_fanli_first;
        @BindView(R.id.tv_fanli_second)
        TextView tv_fanli_second;
        @BindView(R.id.goodlist2_item_pic)
        RoundedImageView pic1;
        @BindView(R.id.goodlist2_item_tab)
        LinearLayout tabs1;
        @BindView(R.id.goodlist2_item_price)
        TextView price1;
        @BindView(R.id.goodlist2_item_sale)
        TextView sale1;
        @BindView(R.id.goodlist2_item_title)
        TextView title1;
        @BindView(R.id.goodlist2_item)
        LinearLayout bg1;
        @BindView(R.id.goodlist2_item_normal)
        LinearLayout normal1;
        @BindView(R.id.goodlist2_item_limit)
        LinearLayout limit1;
        @BindView(R.id.goodlist2_item_limit_tab)
        LinearLayout limittab1;
        @BindView(R.id.goodlist2_item_limit_price)
        TextView limitprice1;
        @BindView(R.id.goodlist2_item_limit_addcar)
        LinearLayout limitAddcar1;
        @BindView(R.id.goodlist2_item_limit2)
        LinearLayout limit2;
        @BindView(R.id.goodlist2_item_limit_tab2)
        LinearLayout limittab2;
        @BindView(R.id.goodlist2_item_limit_price2)
        TextView limitprice2;
        @BindView(R.id.goodlist2_item_limit_addcar2)
        LinearLayout limitAddcar2;
        @BindView(R.id.goodlist2_item_collage)
        LinearLayout collage;
        @BindView(R.id.goodlist2_item_number)
        TextView collageNumber;
        @BindView(R.id.goodlist2_item_numberbg)
        ImageView collageNumberBg;
        @BindView(R.id.goodlist2_item_numberbg2)
        ImageView collageNumberBg2;
        @BindView(R.id.goodlist2_item_collagemoney)
        TextView collageMoney;
        @BindView(R.id.goodlist2_item_bt2)
        TextView bt2;
        @BindView(R.id.goodlist2_item_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.goodlist2_item_bt)
        TextView bt;
        @BindView(R.id.goodlist2_item_cut)
        LinearLayout cut;
        @BindView(R.id.goodlist2_item_cutprice)
        TextView cutprice;
        @BindView(R.id.goodlist2_item_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.goodlist2_item_addcar)
        LinearLayout addCar;
        @BindView(R.id.goodlist2_item_pic2)
        RoundedImageView pic2;
        @BindView(R.id.goodlist2_item_collageiv)
        ImageView collageiv;
        @BindView(R.id.goodlist2_item_cutiv)
        ImageView cutiv;
        @BindView(R.id.goodlist2_item_tab2)
        LinearLayout tabs2;
        @BindView(R.id.goodlist2_item_price2)
        TextView price2;
        @BindView(R.id.goodlist2_item_title2)
        TextView title2;
        @BindView(R.id.goodlist2_item_sale2)
        TextView sale2;
        @BindView(R.id.goodlist2_item2)
        LinearLayout bg2;
        @BindView(R.id.goodlist2_item_normal2)
        LinearLayout normal2;
        @BindView(R.id.goodlist2_item_addcar2)
        LinearLayout addCar2;
        @BindView(R.id.goodlist2_item_collage2)
        LinearLayout collage2;
        @BindView(R.id.goodlist2_item_number2)
        TextView collageNumber2;
        @BindView(R.id.goodlist2_item_collagemoney2)
        TextView collageMoney2;
        @BindView(R.id.goodlist2_item_collagesinglemoney2)
        TextView collagesinglemoney2;
        @BindView(R.id.goodlist2_item_cut2)
        LinearLayout cut2;
        @BindView(R.id.goodlist2_item_cutprice2)
        TextView cutprice2;
        @BindView(R.id.goodlist2_item_cutPldPrice2)
        TextView cutPldPrice2;
        @BindView(R.id.goodlist2_item_cutiv2)
        ImageView cutiv2;
        @BindView(R.id.goodlist2_item_collageiv2)
        ImageView collageiv2;

        @BindView(R.id.goodlist2_item_collage_tab)
        LinearLayout ll_collage_tab1;
        @BindView(R.id.goodlist2_item_cut_tab)
        LinearLayout ll_cut_tab1;

        @BindView(R.id.goodlist2_item_collage_tab2)
        LinearLayout ll_collage_tab2;
        @BindView(R.id.goodlist2_item_cut_tab2)
        LinearLayout ll_cut_tab2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // runs. An id absent from the layout fails here rather than at bind time.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Rebuilds a tag strip. It first adds the non-empty entries of date as plain labels, then adds
     * tagList entries as clickable labels until their summed width passes a scaled 300. Only the
     * tag loop checks that limit, but label widths count toward it. It is called inside
     * onBindViewHolder's try, so a null list throws there and hides the card.
     */
    public void setDate(List<String> date, List<TagEntity> tagList, LinearLayout tab1) {

        // Clearing first keeps a recycled row from showing the previous item's labels.
        tab1.removeAllViews();
        // UNSPECIFIED specs let each measure() call report the view's natural width; the 0 size is
        // ignored in this mode.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tab1.measure(width, height);
        int w = 0;

        for (int i = 0; i < date.size(); i++) {
            if (TextUtil.isNull(date.get(i))) {
                continue;
            }
            TextView textView = new TextView(activity);
            textView.setText(date.get(i));
            ChangeUtils.setTextColor(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            textView.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(textView, 1);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
            // Measuring is required before getMeasuredWidth; an unmeasured view reports 0 and the
            // running total would not grow.
            textView.measure(width, height);
            // Label widths are added to w even though this loop never checks the limit, so labels
            // shrink the room left for tags. The measured width does not include the margin set
            // above.
            w = w + textView.getMeasuredWidth();
            tab1.addView(textView);
        }
        // tagList must be non-null here; the size test only skips the loop for an empty list.
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(tagList.get(i).name);
                ChangeUtils.setTextColor(textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(width, height);
                // Copied into an effectively final local so the lambda can read it.
                final int finalI = i;
                textView.setOnClickListener(v -> {
                    // Each tap writes its tag's tag_bind_goods_id into the shared request and then
                    // runs it with false.
                    post.tag_bind_goods_id = tagList.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                // Worked example with limit L = getWidthHeight(300): labels measuring 40 and 50
                // give w = 90. Tags of 80 and 90 raise it to 170 and 260 and are added. A third
                // tag of 70 makes w = 330, which exceeds L if L is 300 on this screen, so it and
                // every later tag are dropped.
                w = w + textView.getMeasuredWidth();
                // Stop adding tags once the row would exceed the scaled width
                if (w > ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    break;
                }
                tab1.addView(textView);
            }
        }
        // Set after the row is filled; it centers all labels vertically within the row.
        tab1.setGravity(Gravity.CENTER_VERTICAL);
    }
}
