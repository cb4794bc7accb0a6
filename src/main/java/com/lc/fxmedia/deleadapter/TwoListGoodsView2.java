/*
 * Renders a vertical product list in which each row shows two goods side by side, as one vlayout
 * DelegateAdapter section laid out by a LinearLayoutHelper. onBindViewHolder fills the left column
 * from list.get(0) and the right from list.get(1) of the row's GoodsItem. For each good it picks a
 * group-buy, bargain, limited-sale or normal panel, and it fills that panel's tag strip through
 * setDate. Tapping the add-car button of a normal good loads the shared addCarPost or
 * addCarNoLoginPost fields and executes one of them, or opens a GoodAttributeDialog when the good
 * has attributes. Tapping a tag chip sends the shared TagClickPost. Those request objects are used
 * by every row, so each click overwrites their parameters just before executing.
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
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 两个商品列表
 */
public class TwoListGoodsView2 extends DelegateAdapter.Adapter<TwoListGoodsView2.ViewHolder> {
    /**
     * Created once in the constructor. onCreateLayoutHelper hands back this same instance each
     * time it is asked.
     */
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Kept by reference, not copied. Each entry is one row, and its list is expected to hold the
     * two GoodItem objects for the row. getItemCount reads the size of this list directly.
     */
    public List<GoodsItem> goodsItem;
    /**
     * Replaced by a new dialog on every left-column add-car tap for a good that has attributes.
     * goodAttributeDialog2 plays the same role for the right column.
     */
    public GoodAttributeDialog goodAttributeDialog;
    public GoodAttributeDialog goodAttributeDialog2;


    /**
     * The banners parameter is the row list stored as goodsItem. The activity is used for
     * inflating, loading images, building tag TextViews and starting the details screen.
     */
    public TwoListGoodsView2(Activity activity, List<GoodsItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodsItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Inflates good_list2 without attaching it to parent, passes it through
     * ScaleScreenHelperFactory.loadViewGroup, then wraps it. Every position uses this layout
     * because getItemViewType is constant.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list2, parent, false)));
    }

    /**
     * Fills the two columns independently, each inside its own try block. A failure in the left
     * good only hides bg1, and the right good is still drawn.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception here hides the whole left column. That includes a list with no elements, a
        // null flag field, or a failing cast. Settings applied before the failure stay on the
        // view.
        try {
            // The row's list holds GoodsItem-typed entries that are cast to GoodItem. The cast
            // fails into the catch if the element is of another type.
            final GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(0);
            // The holder may be recycled from a row showing a different kind of good, so every
            // optional panel is hidden before the chosen one is shown again.
            holder.cut.setVisibility(View.GONE);
            holder.limit1.setVisibility(View.GONE);
            holder.normal1.setVisibility(View.GONE);
            holder.llyGoodsPrice1.setVisibility(View.GONE);
            holder.collage.setVisibility(View.GONE);
            holder.limittab1.setVisibility(View.GONE);
            // Uses equals on the field itself, so a null is_distribution throws and hides the
            // column. The later flags are compared the other way round and tolerate null.
            if (goodItem.is_distribution.equals("1")) {
                holder.dist1.setVisibility(View.VISIBLE);
                holder.dist1.setImageResource(R.mipmap.is_distribution);
            } else {
                holder.dist1.setVisibility(View.GONE);
            }
            // The flags are checked in order: group buy, then bargain, then limited sale. The
            // first one equal to "1" decides the panel, so a good marked both group and bargain
            // shows only the group panel.
            if ("1".equals(goodItem.is_group)) {
                holder.collage.setVisibility(View.VISIBLE);
                holder.collageNumber.setVisibility(View.VISIBLE);
                // For example, group_num "3" shows as "3人拼". The single-buy shop_price is placed
                // next to the group price for comparison.
                holder.collageNumber.setText(goodItem.group_num + "人拼");
                holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney);
                ChangeUtils.setTextColor(holder.collageMoney);
                ChangeUtils.setImageColor(holder.collageiv);
                ChangeUtils.setImageColor(holder.collageNumberBg);
                // impletionList lives on the GoodItem and survives across binds. Clearing it first
                // keeps repeated binds of the same good from stacking duplicate labels.
                goodItem.impletionList.clear();
                // shop "0" gives the self-operated label and "2" the enterprise label.
                // freight_status "2" gives the pickup label and "3" the same-city delivery label.
                // Any other value adds an empty string. For example, shop "1" with freight_status
                // "3" gives ["", "同城配送"].
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                // Writes the shop and delivery labels first and then the good's tags into the
                // group panel's own strip. The strip is shown afterwards, even when setDate left
                // it empty.
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab1);
                holder.ll_collage_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {
//有活动的商品显示，没活动的隐藏
                holder.cut.setVisibility(View.VISIBLE);
                // The bargain price uses setMoney2 with a 0.7 factor. The other panels use
                // setMoneyAndSymbol, so its text style differs from them.
                holder.cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.bt);
                ChangeUtils.setTextColor(holder.cutprice);
                MoneyUtils.setLine(holder.cutPldPrice);
                ChangeUtils.setImageColor(holder.cutiv);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab1);
                holder.ll_cut_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                // The first child of limitAddcar1 is assumed to be an ImageView. A layout where it
                // is not would throw and hide the column.
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar1.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);

                if (goodItem.is_limit.equals("1")) {
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                    holder.tv_limit_original_1.setText("¥" + goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_1);
                } else if (goodItem.is_limit.equals("0")) {
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                    holder.tv_limit_original_1.setVisibility(View.GONE);
                }
                // The price container is shown only for limited-sale goods, after being hidden in
                // the reset above.
                holder.llyGoodsPrice1.setVisibility(View.VISIBLE);
                ChangeUtils.setTextColor(holder.limitprice1);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab1);
                holder.limit1.setVisibility(View.VISIBLE);
            } else {
                // Normal goods are the fallback when none of the three activity flags equals "1".
                holder.normal1.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                ChangeUtils.setTextColor(holder.price1);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
                // A new listener is set on every bind, replacing the one from the holder's
                // previous good. The good captured here is always the one currently shown.
                holder.addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing unless Utils.notFastClick returns true, which gates
                        // repeated taps.
                        if (Utils.notFastClick()) {
                            // The chained assignments write the same value into both shared
                            // request objects, so either one is ready whichever login state is
                            // found below.
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            // Only goods without attributes are added straight away with quantity
                            // "1" and empty product and attribute fields. Goods with attributes go
                            // through the dialog so the user can choose first.
                            if (goodItem.attrList.isEmpty()) {
                                addCarPost.number = addCarNoLoginPost.number = "1";
                                addCarPost.products_id = addCarNoLoginPost.products_id = "";
                                addCarPost.attr = addCarNoLoginPost.attr = "";
                                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";
                                // discount and is_vip are set only on the logged-in request.
                                addCarPost.discount = "" + goodItem.discount;
                                addCarPost.is_vip = goodItem.is_vip;

                                // An empty token from the stored preferences selects the guest
                                // request. Otherwise the logged-in request is used.
                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    // The picture view is passed to execute. Both success
                                    // callbacks cast their t argument to ImageView when posting
                                    // AddCarAnim.
                                    addCarNoLoginPost.execute(holder.pic1);
                                } else {
                                    addCarPost.execute(holder.pic1);
                                }
                            } else {
                                goodAttributeDialog = new GoodAttributeDialog(activity);
                                goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        // The dialog's add callback posts the animation event with
                                        // the row position rather than 0, which the direct-add
                                        // callbacks use.
                                        EventBus.getDefault().post(new AddCarAnim(holder.pic1, position, null));
                                    }
                                });
                            }
                        }
                    }
                });
            }
            // Loads thumb_img into pic1 for every kind of good, after the panel-specific work.
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);
            // The sales text is still filled even though the view stays hidden.
            holder.sale1.setVisibility(View.GONE);
            holder.sale1.setText("销量" + goodItem.sales_volume);
            // A null, empty or "0" back_price hides the rebate line. Any other value, for example
            // "1.5", shows "约返￥1.5".
            if (TextUtils.isEmpty(goodItem.back_price) || goodItem.back_price.equals("0")) {// 购买可返金币
                holder.tv_fanli_first.setText("约返￥" + goodItem.back_price);
                holder.tv_fanli_first.setVisibility(View.GONE);
            } else {
                holder.tv_fanli_first.setVisibility(View.VISIBLE);
                holder.tv_fanli_first.setText("约返￥" + goodItem.back_price);
            }
            holder.title1.setText(goodItem.title);
            holder.bg1.setVisibility(View.VISIBLE);
            // Opens the details screen for this good's id. The listener is replaced on each bind,
            // like the add-car one.
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, goodItem.id);
                }
            });


        } catch (Exception e) {
            // Hiding bg1 is how a row with fewer than two goods, or a bad left good, shows up.
            // Nothing else is logged or reported.
            holder.bg1.setVisibility(View.GONE);

        }
        // Mirrors the left-column logic with the second good and the views suffixed 2. A list with
        // only one element throws on get(1) and hides bg2.
        try {
            final GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(1);
            Log.e("load: ", "2" + goodItem.id);

            holder.cut2.setVisibility(View.GONE);
            holder.limit2.setVisibility(View.GONE);
            holder.llyGoodsPrice2.setVisibility(View.GONE);
            holder.limittab2.setVisibility(View.GONE);
            holder.normal2.setVisibility(View.GONE);
            if (goodItem.is_distribution.equals("1")) {
                holder.dist2.setVisibility(View.VISIBLE);
                holder.dist2.setImageResource(R.mipmap.is_distribution);
            } else {
                holder.dist2.setVisibility(View.GONE);
            }

            // The right column resets collage2 here, after the distribution badge, instead of with
            // the other panels above. It is still hidden before the flag checks run.
            holder.collage2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {//是否是拼团
                holder.collage2.setVisibility(View.VISIBLE);
                holder.collageNumber2.setText(goodItem.group_num + "人拼");
                holder.collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney2);
                ChangeUtils.setTextColor(holder.collageMoney2);
                ChangeUtils.setImageColor(holder.collageiv2);
                ChangeUtils.setImageColor(holder.collageNumberBg2);
                goodItem.impletionList.clear();//将开始的商家类型和配送方式清除
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab2);
                holder.ll_collage_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {//是否活动中（砍价）
//有活动的商品显示，没活动的隐藏
                holder.cut2.setVisibility(View.VISIBLE);
                holder.cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice2.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.cutprice2);
                ChangeUtils.setTextColor(holder.bt2);
                MoneyUtils.setLine(holder.cutPldPrice2);
                ChangeUtils.setImageColor(holder.cutiv2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab2);
                holder.ll_cut_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar2.getChildAt(0));
                ((ImageView) holder.limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                if (goodItem.is_limit.equals("1")) {
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                    holder.tv_limit_original_2.setText("¥" + goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_2);
                } else if (goodItem.is_limit.equals("0")) {
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                    holder.tv_limit_original_2.setVisibility(View.GONE);
                }
                holder.llyGoodsPrice2.setVisibility(View.VISIBLE);
                ChangeUtils.setTextColor(holder.limitprice2);
                MoneyUtils.setLine(holder.tv_limit_original_2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab2);
                holder.limit2.setVisibility(View.VISIBLE);
            } else {//均不是的情况下  普通
                holder.normal2.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar2.getChildAt(0));
                holder.price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
                ChangeUtils.setTextColor(holder.price2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs2);
                // Same add-car flow as the left column, but it fills the same shared request
                // objects and stores its dialog in goodAttributeDialog2.
                holder.addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.notFastClick()) {
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            if (goodItem.attrList.isEmpty()) {
                                addCarPost.number = addCarNoLoginPost.number = "1";
                                addCarPost.products_id = addCarNoLoginPost.products_id = "";
                                addCarPost.attr = addCarNoLoginPost.attr = "";
                                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";
                                addCarPost.discount = "" + goodItem.discount;
                                addCarPost.is_vip = goodItem.is_vip;

                                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(holder.pic2);
                                } else {
                                    addCarPost.execute(holder.pic2);
                                }
                            } else {
                                goodAttributeDialog2 = new GoodAttributeDialog(activity);
                                goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);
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
            if (TextUtils.isEmpty(goodItem.back_price) || goodItem.back_price.equals("0")) {// 购买可返金币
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
            // Any failure in the right good only hides bg2, leaving the left column as already
            // bound.
            holder.bg2.setVisibility(View.GONE);
        }
    }

    /**
     * Counts rows, not goods, so each position accounts for up to two products.
     */
    @Override
    public int getItemCount() {
        return goodsItem.size();
    }

    /**
     * Rebuilds tab as a row of bordered TextView chips. The non-null entries of date come first,
     * then tag chips until their accumulated width passes a scaled limit. Tag chips are clickable.
     */
    public void setDate(List<String> date, List<TagEntity> tagList, LinearLayout tab) {
        // Removes the chips from the previous bind. Without this, a recycled strip would keep old
        // labels.
        tab.removeAllViews();
        // An empty date list leaves the visibility as it was. The callers in onBindViewHolder
        // always pass two entries.
        if (!date.isEmpty()) {
            tab.setVisibility(View.VISIBLE);
        }
        // Unspecified specs let each chip report its natural width, which is what the width budget
        // below adds up.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tab.measure(w, h);
        int total = 0;
        for (int i = 0; i < date.size(); i++) {
            // Skips entries that TextUtil.isNull flags, so a code with no label does not produce
            // an empty chip.
            if (TextUtil.isNull(date.get(i))) {
                continue;
            }
            TextView item = new TextView(activity);
            item.setText(date.get(i));
            ChangeUtils.setTextColor(item);
            // Font size and, below, margin and padding come from the screen-scaling helper, so
            // chip sizes follow the device width. The 9-unit right margin is not part of the
            // measured width counted in total.
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            item.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(item, 1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(params);
            ScaleScreenHelperFactory.getInstance().loadViewMargin(item, 0, 0, 9, 0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(item, 6, 2, 6, 2);
            item.measure(w, h);
            // The label chips add to total without being checked against the limit, so they always
            // appear. They also reduce the room left for tags.
            total += item.getMeasuredWidth();
            tab.addView(item);
        }
        // Tags go after the label chips. Their clicks report tag_bind_goods_id to the server.
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TextView item = new TextView(activity);
                item.setText(tagList.get(i).name);
                ChangeUtils.setTextColor(item);
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                item.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(item, 1);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(params);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(item, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(item, 6, 2, 6, 2);
                item.measure(w, h);
                // The lambda needs a final copy of the loop index to look up its tag when clicked.
                int finalI = i;
                item.setOnClickListener(view -> {
                    // post is shared by every chip in every row. Its tag id is overwritten just
                    // before each execute.
                    post.tag_bind_goods_id = tagList.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                total += item.getMeasuredWidth();
                // A chip that would push total past the scaled width of 300 is not added, and no
                // later tag is tried. For example, if the scaled limit is 300 and the labels
                // measure 180, a 70-wide tag brings the total to 250 and is added, and the next
                // 70-wide tag makes 320 and stops the loop.
                if (total > ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    break;
                }
                tab.addView(item);
            }
        }

        // Centers the chips vertically in the strip once they are all added.
        tab.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * The same type is returned for every position, so all rows share one holder pool and one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 5;
    }


    /**
     * The fields are package-private so that TwoListGoodsView2$ViewHolder_ViewBinding can assign
     * them. The right-column limited-sale views are limit2, limittab2, limitprice2 and
     * limitAddcar2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fanli_first;
        TextView tv_fanli_second;
        LinearLayout bg1;
        ImageView pic1;
        LinearLayout tabs1;
        TextView price1;
        TextView sale1;
        ImageView dist1;
        TextView title1;
        LinearLayout normal1;
        LinearLayout llyGoodsPrice1;
        LinearLayout limit1;
        LinearLayout limittab1;
        TextView limitprice1;
        LinearLayout limitAddcar1;
        LinearLayout limit2;
        LinearLayout limittab2;
        TextView limitprice2;
        LinearLayout limitAddcar2;

        LinearLayout collage;
        TextView collageNumber;
        ImageView collageNumberBg;
        LinearLayout llyGoodsPrice2;
        ImageView collageNumberBg2;
        TextView collageMoney;
        TextView bt2;
        TextView collagesinglemoney;//不享受拼团优惠的单买价格
        TextView bt;
        LinearLayout cut;
        TextView cutprice;//砍价的钱
        TextView cutPldPrice; //没活动时的价格

        LinearLayout addCar;

        ImageView pic2;
        ImageView dist2;
        ImageView collageiv;
        ImageView cutiv;
        LinearLayout tabs2;
        TextView price2;
        TextView title2;
        TextView sale2;
        LinearLayout bg2;
        LinearLayout normal2;
        LinearLayout addCar2;
        LinearLayout collage2;
        TextView collageNumber2;
        TextView collageMoney2;
        TextView collagesinglemoney2;
        LinearLayout cut2;
        TextView cutprice2;
        TextView cutPldPrice2;
        ImageView cutiv2;
        ImageView collageiv2;


        LinearLayout ll_collage_tab1; //拼团标签
        LinearLayout ll_collage_tab2; //拼团标签

        LinearLayout ll_cut_tab1; //砍价标签
        LinearLayout ll_cut_tab2; //砍价标签
        TextView tv_limit_original_1;
        TextView tv_limit_original_2;


        /**
         * ButterKnife.bind fills all the view fields before the holder is returned from
         * onCreateViewHolder. Any missing id fails here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the server message whatever the outcome. Only code 0 posts the cart refresh,
     * cart-goods and fly-to-cart animation events.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                EventBus.getDefault().post(new AddCarAnim((ImageView) t, 0, null));
            }
        }
    });
    /**
     * Same outcome handling as addCarPost for guests. The animation event is posted first here.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) t, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
            }
        }
    });

    /**
     * The success callback only defers to the base callback. A tag click produces no visible
     * result in this adapter.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            super.onSuccess(toast, type, baseModel);
        }
    });
}
