/*
 * Feeds a vlayout DelegateAdapter section in which each row shows two goods side by side, taken
 * from elements 0 and 1 of one GoodsItem's list. onBindViewHolder fills each slot separately: it
 * chooses a group, bargain, limit or normal layout, builds tag chips through setDate, and wires
 * taps to the detail screen or to add-to-cart requests. The add-to-cart and tag-click request
 * objects are adapter-level fields shared by every row, so each tap overwrites their parameters
 * before executing. Successful add-to-cart responses are broadcast on the default EventBus.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.lc.fxmedia.activity.NewShopActivity;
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
 * Each adapter position is one row holding up to two goods, so n list entries can show up to 2n
 * goods.
 */
public class TwoListGoodsView extends DelegateAdapter.Adapter<TwoListGoodsView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Stored by reference in the constructor and read directly on every bind and count.
     */
    public List<GoodsItem> goodsItem;
    /**
     * Replaced by a new dialog on each first-slot add-to-cart tap for a good with options.
     * goodAttributeDialog2 plays the same role for the second slot.
     */
    public GoodAttributeDialog goodAttributeDialog;
    public GoodAttributeDialog goodAttributeDialog2;
    /**
     * Request used when a login token exists. The Object passed to execute comes back as o and is
     * cast to ImageView for AddCarAnim, so execute must be given the good's image view.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The message is shown whatever the code. Only code 0 posts CarRefresh, ShopCarGood
            // and AddCarAnim to the default EventBus.
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
            }
        }
    });
    /**
     * Same flow as addCarPost, for users without a token. It receives no discount or is_vip, and
     * on success it posts the same three events with AddCarAnim first.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
            }
        }
    });

    public TwoListGoodsView(Activity activity, List<GoodsItem> goodsItem) {
        this.activity = activity;
        // A single LinearLayoutHelper lays the rows out one after another. onCreateLayoutHelper
        // hands back this same instance each time.
        layoutHelper = new LinearLayoutHelper();
        this.goodsItem = goodsItem;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType always returns 5. good_list2 is inflated
        // with attachToRoot false, since RecyclerView attaches it itself. The view then passes
        // through the screen-scaling helper before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list2, parent, false)));
    }

    /**
     * Records a tag tap. setDate sets tag_bind_goods_id and runs it, and the success callback does
     * nothing beyond the default.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            super.onSuccess(toast, type, baseModel);

        }
    });

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // In NewShopActivity the row and its second child lose their backgrounds. Any failure
        // here, such as a root with fewer than two children, is ignored so binding continues.
        if (activity instanceof NewShopActivity) {
            try {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                ((ViewGroup) holder.itemView).getChildAt(1).setBackground(null);
            } catch (Exception e) {
            }
        }
        // The two slots are bound in separate try blocks. Any exception in one makes that slot's
        // container INVISIBLE, so it keeps its half of the row while the other slot still binds.
        // Examples are an IndexOutOfBoundsException when the list is shorter than the slot index,
        // or a null string field hit by equals.
        try {
            final GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(0);
            // Holders are recycled, so all four layout variants start hidden and only the chosen
            // one is shown below. collageNumber goes INVISIBLE rather than GONE, which keeps its
            // space.
            holder.cut.setVisibility(View.GONE);
            holder.limit1.setVisibility(View.GONE);
            holder.normal1.setVisibility(View.GONE);
            holder.collage.setVisibility(View.GONE);
            holder.collageNumber.setVisibility(View.INVISIBLE);
            if (goodItem.is_distribution.equals("1")) {
                holder.dist1.setVisibility(View.VISIBLE);
                holder.dist1.setImageResource(R.mipmap.is_distribution);
            } else {
                holder.dist1.setVisibility(View.GONE);
            }
            // Layout priority is group, then bargain, then limit, then normal, so a good flagged
            // both group and bargain shows only the group layout. Each test puts the literal
            // first, so a null flag just falls through to the next test.
            if ("1".equals(goodItem.is_group)) {
                holder.collage.setVisibility(View.VISIBLE);
                holder.collageNumber.setVisibility(View.VISIBLE);
                // The group size gets a fixed suffix, so a group_num of "3" shows as "3人拼".
                holder.collageNumber.setText(goodItem.group_num + "人拼");
                //价格前面加单位
                holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney);
                ChangeUtils.setTextColor(holder.collageMoney);
                ChangeUtils.setImageColor(holder.collageiv);
                ChangeUtils.setImageColor(holder.collageNumberBg);
                // impletionList lives on the model and is rebuilt on every bind; clearing it first
                // stops repeated binds of the same good from piling up labels. It always gets two
                // entries: shop "0" or "2" and freight_status "2" or "3" yield text, and any other
                // value yields an empty string. setDate passes each entry to TextUtil.isNull
                // before making a chip.
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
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
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab1);
                holder.ll_cut_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                // The limit button's image is its first child, so that child must be an ImageView;
                // otherwise the cast throws and the slot is hidden.
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar1.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                // Shows limit_price as the current price, with shop_price struck through beside
                // it.
                if (goodItem.is_limit.equals("1")) {//是限购
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                    holder.tv_limit_original_1.setText("¥" + goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_1);
                } else if (goodItem.is_limit.equals("0")) {//不是限购
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                    holder.tv_limit_original_1.setVisibility(View.GONE);
                }
                ChangeUtils.setTextColor(holder.limitprice1);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab1);
                holder.limit1.setVisibility(View.VISIBLE);
            } else {
                // Only this branch sets a click listener on addCar.
                holder.normal1.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                ChangeUtils.setTextColor(holder.price1);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
                holder.addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Utils.notFastClick gates repeated taps; when it returns false, the tap
                        // is dropped.
                        if (!Utils.notFastClick()) {
                            return;
                        }
                        // Both request objects receive the same good before the code picks which
                        // one runs, because login state is checked only afterwards. The chained
                        // assignment gives both fields the same value.
                        addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                        addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                        addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                        addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;

                        // Goods without options go straight to the cart as one unit, with empty
                        // product and attribute fields. Goods with options open
                        // GoodAttributeDialog so the user picks them first.
                        if (goodItem.attrList.isEmpty()) {
                            addCarNoLoginPost.number = addCarPost.number = "1";
                            addCarNoLoginPost.products_id = addCarPost.products_id = "";
                            addCarNoLoginPost.attr = addCarPost.attr = "";
                            addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                            addCarPost.discount = goodItem.discount + "";
                            addCarPost.is_vip = goodItem.is_vip;

                            // An empty token selects the no-login request. pic1 is passed so the
                            // success callback can animate from it.
                            if(TextUtils.isEmpty(BaseApplication.basePreferences.getToken())){
                                addCarNoLoginPost.execute(holder.pic1);
                            }else{
                                addCarPost.execute(holder.pic1);
                            }
                        } else {//有选项
                            goodAttributeDialog = new GoodAttributeDialog(activity);
                            goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            // The dialog's onAdd posts AddCarAnim with the position captured at
                            // bind time, while the direct requests pass 0.
                            goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    //加入购物车成功
                                    EventBus.getDefault().post(new AddCarAnim(holder.pic1, position, null));
                                }
                            });
                        }
                    }
                });
            }
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);
            // Sales stay hidden, yet the text is still set, so making the view visible would show
            // the current count.
            holder.sale1.setVisibility(View.GONE);//去掉销量
            holder.sale1.setText("销量" + goodItem.sales_volume);

            // The rebate label shows only for a non-empty back_price other than "0". For example,
            // "2.5" shows 约返￥2.5, "0" or "" hides it, and "0.00" is not equal to "0" and is shown.
            if (TextUtils.isEmpty(goodItem.back_price) || goodItem.back_price.equals("0")) {
                holder.tv_fanli_first.setText("约返￥" + goodItem.back_price);
                holder.tv_fanli_first.setVisibility(View.GONE);
            } else {
                holder.tv_fanli_first.setVisibility(View.VISIBLE);
                holder.tv_fanli_first.setText("约返￥" + goodItem.back_price);
            }

            holder.title1.setText(goodItem.title);
            // Restores the container in case an earlier failed bind of this recycled holder made
            // it INVISIBLE.
            holder.bg1.setVisibility(View.VISIBLE);
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, goodItem.id);
                }
            });
        } catch (Exception e) {
            // Hides rather than removes the slot, so the row keeps its two-column shape.
            holder.bg1.setVisibility(View.INVISIBLE);
        }
        try {
            // The second slot is bound like the first, from element 1 with the 2-suffixed views. A
            // row whose list holds a single good lands in the catch and shows an empty second
            // half.
            final GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(1);
            Log.e("load: ", "2" + goodItem.id);
            holder.cut2.setVisibility(View.GONE);
            holder.limit2.setVisibility(View.GONE);
            holder.collageNumber2.setVisibility(View.INVISIBLE);
            holder.normal2.setVisibility(View.GONE);
            if (goodItem.is_distribution.equals("1")) {
                holder.dist2.setVisibility(View.VISIBLE);
                holder.dist2.setImageResource(R.mipmap.is_distribution);
            } else {
                holder.dist2.setVisibility(View.GONE);
            }
            // collage2 is reset here, after the distribution badge, not with the resets above. It
            // must still come before the branch that may show it.
            holder.collage2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {
                holder.collage2.setVisibility(View.VISIBLE);
                holder.collageNumber2.setVisibility(View.VISIBLE);
                holder.collageNumber2.setText(goodItem.group_num + "人拼");
                holder.collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney2);
                ChangeUtils.setTextColor(holder.collageMoney2);
                ChangeUtils.setImageColor(holder.collageiv2);
                ChangeUtils.setImageColor(holder.collageNumberBg2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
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
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab2);
                holder.ll_cut_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {

                ChangeUtils.setImageColor((ImageView) holder.limitAddcar2.getChildAt(0));
                ((ImageView) holder.limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                if (goodItem.is_limit.equals("1")) {//是限购
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                    holder.tv_limit_original_2.setText("¥" + goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_2);
                } else if (goodItem.is_limit.equals("0")) {//不是限购
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                    holder.tv_limit_original_2.setVisibility(View.GONE);

                }
                ChangeUtils.setTextColor(holder.limitprice2);
                MoneyUtils.setLine(holder.tv_limit_original_2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab2);
                holder.limit2.setVisibility(View.VISIBLE);
            } else {

                holder.normal2.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar2.getChildAt(0));
                holder.price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
                ChangeUtils.setTextColor(holder.price2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs2);
                // Mirrors the first slot's listener, sending holder.pic2 and filling
                // goodAttributeDialog2.
                holder.addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.notFastClick()) {
                            return;
                        }
                        addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                        addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                        addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                        addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;

                        if (goodItem.attrList.isEmpty()) {
                            addCarNoLoginPost.number = addCarPost.number = "1";
                            addCarNoLoginPost.products_id = addCarPost.products_id = "";
                            addCarNoLoginPost.attr = addCarPost.attr = "";
                            addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                            addCarPost.discount = goodItem.discount + "";
                            addCarPost.is_vip = goodItem.is_vip;

                            if(TextUtils.isEmpty(BaseApplication.basePreferences.getToken())){
                                addCarNoLoginPost.execute(holder.pic2);
                            }else{
                                addCarPost.execute(holder.pic2);
                            }
                        } else {//有选项
                            goodAttributeDialog2 = new GoodAttributeDialog(activity);
                            goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    //加入购物车成功
                                    EventBus.getDefault().post(new AddCarAnim(holder.pic2, position, null));
                                }
                            });
                        }
                    }
                });
            }
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic2);
            holder.sale2.setVisibility(View.GONE);//去掉销量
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
            holder.bg2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the row count; an empty list shows no rows.
        return goodsItem.size();
    }

    /**
     * Holds both slots' views; names ending in 2 belong to the second slot. The fields are
     * package-private so TwoListGoodsView$ViewHolder_ViewBinding, in the same package, can assign
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView collageiv;
        ImageView cutiv;
        LinearLayout tabs1;
        ImageView pic1;
        TextView price1;
        TextView title1;
        TextView sale1;
        LinearLayout bg1;
        LinearLayout tabs2;
        ImageView pic2;
        TextView price2;
        TextView title2;
        TextView sale2;
        LinearLayout bg2;

        LinearLayout addCar;
        LinearLayout addCar2;
        LinearLayout normal1;
        LinearLayout normal2;

        LinearLayout collage;
        ImageView collageNumberBg;
        TextView collageNumber2;
        TextView collageNumber;
        ImageView collageNumberBg2;
        LinearLayout collage2;
        TextView collageMoney;

        TextView collageMoney2;
        TextView bt2;
        TextView collagesinglemoney2;
        TextView collagesinglemoney;
        TextView bt;
        LinearLayout cut;
        TextView cutprice;
        TextView cutPldPrice;

        LinearLayout cut2;
        TextView cutprice2;
        TextView cutPldPrice2;
        ImageView dist1;
        ImageView dist2;
        ImageView collageiv2;
        ImageView cutiv2;
        LinearLayout limit1;
        LinearLayout limittab1;
        TextView limitprice1;
        LinearLayout limitAddcar1;

        LinearLayout limit2;
        LinearLayout limittab2;
        TextView limitprice2;
        LinearLayout limitAddcar2;

        LinearLayout ll_collage_tab1;
        LinearLayout ll_cut_tab1;

        LinearLayout ll_collage_tab2;
        LinearLayout ll_cut_tab2;
        TextView tv_fanli_first;
        TextView tv_fanli_second;
        TextView tv_limit_original_1;
        TextView tv_limit_original_2;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every field from itemView through the binding class; a missing view throws
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds one tag row. It removes old chips, adds a styled chip for each label in date that
     * TextUtil.isNull does not reject, then adds clickable chips from tagList until their running
     * width passes the scaled limit.
     */
    public void setDate(List<String> date, List<TagEntity> tagList, LinearLayout tab1) {
        tab1.removeAllViews();
        int width = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tab1.measure(widthMeasureSpec, heightMeasureSpec);

        // Label chips are never stopped by the width limit, but their widths still count toward
        // the limit checked for tagList chips.
        for (int i = 0; i < date.size(); i++) {
            if (TextUtil.isNull(date.get(i))) {
                continue;
            }
            TextView tab = new TextView(activity);
            tab.setText(date.get(i));
            ChangeUtils.setTextColor(tab);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            tab.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(tab, 1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tab.setLayoutParams(lp);
            ScaleScreenHelperFactory.getInstance().loadViewMargin(tab, 0, 0, 9, 0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(tab, 6, 2, 6, 2);


            // Measuring with UNSPECIFIED specs gives the chip's natural width from its text and
            // padding before it is attached.
            tab.measure(widthMeasureSpec, heightMeasureSpec);
            width += tab.getMeasuredWidth();

            tab1.addView(tab);
        }

        // A null tagList throws here; the caller's try block then hides the slot.
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TextView tab = new TextView(activity);
                tab.setText(tagList.get(i).name);
                ChangeUtils.setTextColor(tab);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                tab.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(tab, 1);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tab.setLayoutParams(lp);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(tab, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tab, 6, 2, 6, 2);

                tab.measure(widthMeasureSpec, heightMeasureSpec);
                // finalI copies the loop index so the lambda captures a fixed value. A tap sends
                // that tag's tag_bind_goods_id through the shared post.
                int finalI = i;
                tab.setOnClickListener(view -> {
                    post.tag_bind_goods_id = tagList.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                width += tab.getMeasuredWidth();
                // The chip that would push the total over getWidthHeight(300) is not added, and
                // the loop stops. With a limit of 300, labels of 60 and 80 give 140. A 90 tag
                // brings the total to 230 and is added. A following 100 tag would make 330 and
                // ends the loop, so every later tag is dropped even if narrow.
                if (width > ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    break;
                }
                tab1.addView(tab);
            }
        }


        // Centers the chips vertically inside the row.
        tab1.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so all rows share good_list2 holders and
        // onCreateViewHolder needs no switch.
        return 5;
    }
}
