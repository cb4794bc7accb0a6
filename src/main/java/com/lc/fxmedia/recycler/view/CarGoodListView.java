/*
 * Binds one recycler row that shows up to two product cards, left and right, filled from entries 0
 * and 1 of GoodsItem.list. For each card, load picks one of four layouts by testing the group,
 * bargain and limit flags in that order, falling back to a plain card. It then fills the price
 * text, builds tag chips through setDate and makes the card open the product detail screen. Plain
 * cards also get an add-to-cart button, which either sends one of two shared request objects,
 * chosen by whether a token is stored, or opens GoodAttributeDialog when the product has
 * attributes. Request callbacks toast the server message and, on code 0, post EventBus events for
 * cart refresh and the add animation.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lc.fxmedia.eventbus.CarCarRefresh;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view field ending in 1 (or unsuffixed) belongs to the left card and every field ending in
 * 2 to the right card. The two halves of load mirror each other, so a change to one card usually
 * has to be repeated for the other.
 */
public class CarGoodListView extends ViewHolder<GoodsItem> {
    LinearLayout bg1, bg2, normal1, normal2, collage, collage2, cut, cut2, limit1, limit2, limittab1, limittab2, limitAddcar1, limitAddcar2;
    ImageView collageiv, collageiv2, collageNumberBg, collageNumberBg2, pic1, pic2, cutiv, cutiv2;
    LinearLayout ll_collage_tab1, ll_collage_tab2, ll_cut_tab1, ll_cut_tab2;
    TextView title1, title2, sale1, sale2, price1, price2;
    // 限时抢购
    TextView limitprice1, limitprice2, tv_limit_original_1,tv_limit_original_2;
    // 拼团
    TextView collageNumber, collageNumber2, collageMoney, collageMoney2, collagesinglemoney, collagesinglemoney2;
    // 砍价
    TextView cutPldPrice, cutPldPrice2, cutprice, cutprice2, bt, bt2;

    // 加购
    LinearLayout tabs1, tabs2, addCar, addCar2;
    TextView tvBackMoney,tvBackMoney2;

    /**
     * Only forwards to ViewHolder. The adapter, context and inflated view are kept by the
     * superclass, and load reads context from there.
     */
    public CarGoodListView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    /**
     * One dialog per card. Each is replaced with a new instance on every add-to-cart tap of a
     * product that has attributes, so only the most recent dialog stays referenced.
     */
    public GoodAttributeDialog goodAttributeDialog, goodAttributeDialog2;


    /**
     * Called for each bind of a recycled holder, so every view whose state varies is reset or set
     * again here. Each card is bound inside its own try block, so a failure on one side hides only
     * that card's background.
     */
    @Override
    public void load(int position, final GoodsItem data) {
        try {
            // The list entry is cast to GoodItem. A wrong type or a missing entry throws and lands
            // in the catch below, which hides bg1.
            final GoodItem goodItem = (GoodItem) data.list.get(0);
            Log.e("load: ", "1" + goodItem.id);
            // All four layouts are hidden first because a recycled holder may still show the
            // layout from its previous product. Exactly one is made visible below.
            cut.setVisibility(View.GONE);
            normal1.setVisibility(View.GONE);
            collage.setVisibility(View.GONE);
            limit1.setVisibility(View.GONE);
            // The flags are compared as strings, so only the value "1" turns a branch on. A
            // product flagged both group and bargain shows only the group layout because of the
            // else-if order.
            if ("1".equals(goodItem.is_group)) {//拼团
                collage.setVisibility(View.VISIBLE);
                collageNumber.setText(goodItem.group_num + "人拼");
                collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(collagesinglemoney);

                ChangeUtils.setTextColor(collageMoney);
                ChangeUtils.setImageColor(collageiv);
                ChangeUtils.setImageColor(collageNumberBg);

                // impletionList lives on the model and is cleared before rebuilding, so rebinding
                // the same item does not add the two labels twice. Shop "0" gives "自营", shop "2"
                // gives "企业", and anything else gives "". Freight "2" gives "自提", freight "3"
                // gives "同城配送", and anything else gives "". An empty label is skipped later by
                // setDate.
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");

                // Chips go into the group layout's own tab container, and that container is then
                // shown.
                setDate(goodItem.impletionList, goodItem.tagList, ll_collage_tab1);
                ll_collage_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {//砍价
                cut.setVisibility(View.VISIBLE);
                cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(bt);
                ChangeUtils.setTextColor(cutprice);
                MoneyUtils.setLine(cutPldPrice);
                ChangeUtils.setImageColor(cutiv);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");

                setDate(goodItem.impletionList, goodItem.tagList, ll_cut_tab1);
                ll_cut_tab1.setVisibility(View.VISIBLE);

            } else if ("1".equals(goodItem.is_limit)) { //限时抢购
                // Limited-sale cards reuse the same ImageView slot as plain cards but switch its
                // drawable to the limit icon.
                ChangeUtils.setImageColor((ImageView) limitAddcar1.getChildAt(0));
                ((ImageView) limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(limitprice1);

                tv_limit_original_1.setText("原价¥" + goodItem.shop_price);
                MoneyUtils.setLine(tv_limit_original_1);


                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, limittab1);

                limit1.setVisibility(View.VISIBLE);

            } else {//普通商品item
                normal1.setVisibility(View.VISIBLE);

                // The rebate label is set back to VISIBLE before testing because a recycled holder
                // may have hidden it. For example, "12.5" shows "约返￥12.5". "0" or a negative value
                // hides the label. An unparsable value such as "abc" throws NumberFormatException,
                // which the inner catch turns into hidden without affecting the rest of the card.
                tvBackMoney.setVisibility(View.VISIBLE);
                try {
                    if(TextUtil.isNull(goodItem.back_price)||Double.parseDouble(goodItem.back_price)<=0){
                        tvBackMoney.setVisibility(View.GONE);
                    }else{
                        tvBackMoney.setText("约返￥"+goodItem.back_price);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    tvBackMoney.setVisibility(View.GONE);
                }

                ChangeUtils.setImageColor((ImageView) addCar.getChildAt(0));
                ((ImageView) limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                ChangeUtils.setTextColor(price1);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, tabs1);

                // A new listener is set on each bind, replacing the previous product's listener,
                // so the captured goodItem always matches what the card shows.
                addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap proceeds only when Utils.notFastClick() returns true; otherwise
                        // it is ignored.
                        if (Utils.notFastClick()) {
                            // Both request objects are fields shared by the two cards, so each tap
                            // overwrites all their parameters before sending. Chained assignment
                            // keeps the logged-in and logged-out requests identical for the common
                            // fields.
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            // A product without attributes is added directly with quantity "1" and
                            // empty product, attribute and selection ids. Discount and is_vip are
                            // set only on the logged-in request.
                            if (goodItem.attrList.isEmpty()) {
                                addCarNoLoginPost.number = addCarPost.number = "1";
                                addCarNoLoginPost.products_id = addCarPost.products_id = "";
                                addCarNoLoginPost.attr = addCarPost.attr = "";
                                addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";//已选属性id
                                addCarPost.discount = goodItem.discount + "";
                                addCarPost.is_vip = goodItem.is_vip;
                                // An empty stored token selects the no-login endpoint. pic1 is
                                // passed to execute so the callback can receive it back as the
                                // untyped object argument.
                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(pic1);
                                } else {
                                    addCarPost.execute(pic1);
                                }
                            } else {
                                // For products with attributes, the dialog collects the choice.
                                // Its onAdd callback posts AddCarAnim with this card's image and
                                // the row position, instead of this holder sending a request.
                                goodAttributeDialog = new GoodAttributeDialog(context);
                                goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        EventBus.getDefault().post(new AddCarAnim(pic1, position, null));
                                    }
                                });
                            }

                        }
                    }
                });
            }
            // Image, sales count, title and the detail click apply to all four layouts, so they
            // come after the branch.
            GlideLoader.getInstance().get(context, goodItem.thumb_img, pic1);
            sale1.setText("销量" + goodItem.sales_volume);
            title1.setText(goodItem.title);

            bg1.setVisibility(View.VISIBLE);
            bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(context, goodItem.id);
                }
            });

        } catch (Exception e) {
            // Reached for any exception in the left card's binding. Only bg1 is hidden, and views
            // already changed before the throw keep their new state.
            bg1.setVisibility(View.GONE);
        }

        try {
            // Same flow as the left card. When the row holds a single product, reading this entry
            // is expected to throw, so the right card ends up hidden by the catch.
            final GoodItem goodItem = (GoodItem) data.list.get(1);
            Log.e("load: ", "2" + goodItem.id);
            cut2.setVisibility(View.GONE);
            normal2.setVisibility(View.GONE);
            collage2.setVisibility(View.GONE);
            limit2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {//拼团
                collage2.setVisibility(View.VISIBLE);
                collageNumber2.setText(goodItem.group_num + "人拼");
                collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(collagesinglemoney2);

                ChangeUtils.setTextColor(collageMoney2);
                ChangeUtils.setImageColor(collageiv2);
                ChangeUtils.setImageColor(collageNumberBg2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, ll_collage_tab2);
                ll_collage_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {//砍价
                cut2.setVisibility(View.VISIBLE);
                cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                cutPldPrice2.setText("原价¥" + goodItem.shop_price);

                ChangeUtils.setTextColor(cutprice2);
                ChangeUtils.setTextColor(bt2);
                MoneyUtils.setLine(cutPldPrice2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, ll_cut_tab2);
                ll_cut_tab2.setVisibility(View.VISIBLE);

            } else if ("1".equals(goodItem.is_limit)) { //限时抢购
                ChangeUtils.setImageColor((ImageView) limitAddcar2.getChildAt(0));
                ((ImageView) limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(limitprice2);

                tv_limit_original_2.setText("原价¥" + goodItem.shop_price);
                MoneyUtils.setLine(tv_limit_original_2);


                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, limittab2);

                limit2.setVisibility(View.VISIBLE);

            } else {//普通商品item
                normal2.setVisibility(View.VISIBLE);

                // Same rebate rule as the left card: hidden when empty, non-positive or
                // unparsable, otherwise shown as "约返￥" plus the raw string.
                tvBackMoney2.setVisibility(View.VISIBLE);
                try {
                    if(TextUtil.isNull(goodItem.back_price)||Double.parseDouble(goodItem.back_price)<=0){
                        tvBackMoney2.setVisibility(View.GONE);
                    }else{
                        tvBackMoney2.setText("约返￥"+goodItem.back_price);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    tvBackMoney2.setVisibility(View.GONE);
                }

                ChangeUtils.setImageColor((ImageView) addCar2.getChildAt(0));
                price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
                ((ImageView) limitAddcar2.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                ChangeUtils.setTextColor(price2);


                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, tabs2);

                // Mirrors the left add-to-cart handler but passes pic2 and fills
                // goodAttributeDialog2. Both cards still write into the same shared request
                // objects.
                addCar2.setOnClickListener(new View.OnClickListener() {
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
                                addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";//已选属性id
                                addCarPost.discount = goodItem.discount + "";
                                addCarPost.is_vip = goodItem.is_vip;
                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(pic2);
                                } else {
                                    addCarPost.execute(pic2);
                                }
                            } else {
                                goodAttributeDialog2 = new GoodAttributeDialog(context);
                                goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        EventBus.getDefault().post(new AddCarAnim(pic2, position, null));
                                    }
                                });
                            }
                        }
                    }
                });
            }

            GlideLoader.getInstance().get(context, goodItem.thumb_img, pic2);
            sale2.setText("销量" + goodItem.sales_volume);
            title2.setText(goodItem.title);

            bg2.setVisibility(View.VISIBLE);
            bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(context, goodItem.id);
                }
            });
        } catch (Exception e) {
            // Hides the whole right card. This is the normal outcome for a row with only one
            // product.
            bg2.setVisibility(View.GONE);

        }
    }

    /**
     * Logged-in add-to-cart request. The server message is always toasted. Only code 0 posts
     * CarCarRefresh(1), and no animation event is posted here.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarCarRefresh(1));
            }
        }
    });

    /**
     * Logged-out add-to-cart request. On code 0 it posts AddCarAnim with the ImageView that was
     * passed to execute, always with position 0, and then CarCarRefresh(0).
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The cast relies on execute having been called with an ImageView, as both card
                // handlers do.
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                EventBus.getDefault().post(new CarCarRefresh(0));
            }
        }
    });

    /**
     * Rebuilds the chip row in tab1. It first adds one chip for each non-empty label in date, then
     * the tagList chips until their running width passes the scaled limit. Chip width is measured
     * before adding, so the limit can be checked without a layout pass.
     */
    public void setDate(List<String> date, List<TagEntity> tagList, LinearLayout tab1) {
        int width = 0;
        tab1.removeAllViews();
        // UNSPECIFIED specs let each chip report its natural text width, independent of the
        // container's current size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tab1.measure(w, h);
        for (int i = 0; i < date.size(); i++) {
            // Skips entries for which TextUtil.isNull returns true, such as the "" produced when
            // no shop or freight label matched. The label chips add to width but are never checked
            // against the limit.
            if (!TextUtil.isNull(date.get(i))) {
                TextView textView = new TextView(context);
                textView.setText(date.get(i));
                ChangeUtils.setTextColor(textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(w, h);
                // The measured width excludes the 9-unit right margin set just above, so the
                // running total counts only chip bodies.
                width += textView.getMeasuredWidth();
                tab1.addView(textView);//将控件直接添加到线性布局中
            }
        }
        // Tag chips are checked against the limit after the label widths are already counted. For
        // example, with labels of 60 and 80 px and a limit of 300 px, tags of 90 and 100 px reach
        // totals of 230 and 330. The first tag is added, and the loop stops at the second.
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TextView textView = new TextView(context);
                textView.setText(tagList.get(i).name);
                ChangeUtils.setTextColor(textView);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);

                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(w, h);
                final int index = i;
                // The tap reads the tag by a captured index from the list passed in. It sends the
                // tag's tag_bind_goods_id through the single shared TagClickPost, overwriting any
                // earlier value.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        post.tag_bind_goods_id = tagList.get(index).tag_bind_goods_id;
                        post.execute(false);
                    }
                });

                width += textView.getMeasuredWidth();
                // 标签总宽度超出可用宽度时不再添加
                if (width <= ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    tab1.addView(textView);//将控件直接添加到线性布局中
                } else {
                    break;
                }
            }
        }
        // Centres the chips vertically inside the row after all chips have been added.
        tab1.setGravity(Gravity.CENTER_VERTICAL);//布局内控件垂直居中
    }

    /**
     * Request used by every tag chip. Its success callback only runs the base implementation, so a
     * tap produces no visible result here.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModel>() {

        @Override
        public void onSuccess(String toast, int type, BaseModel retmap) throws Exception {
            super.onSuccess(toast, type, retmap);

        }
    });

    /**
     * Supplies the row layout, which must contain every view field used by load for both cards.
     */
    @Override
    public int resourceId() {
        return R.layout.good_list2;
    }
}
