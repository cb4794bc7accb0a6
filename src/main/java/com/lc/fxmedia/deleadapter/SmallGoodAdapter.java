/*
 * Shows goods as a single-column list inside a vlayout DelegateAdapter. Each row takes its price,
 * struck-through original price and action icon from the item's group, bargain or limit flags,
 * checked in that order. For ordinary goods, the add and minus buttons fill the shared cart
 * request fields and execute them. The request is the logged-in or no-login variant, depending on
 * whether a stored token is empty. The callbacks cast their t argument back to GoodItem, adjust
 * cart_number, post EventBus cart events and redraw the whole list. setDate builds each row's
 * horizontal tag strip and stops once the accumulated width passes a scaled limit.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lc.fxmedia.conn.DeleteGoodNoLoginPost;
import com.lc.fxmedia.conn.DeleteGoodPost;
import com.lc.fxmedia.conn.ReduceGoodNumberNoLoginPost;
import com.lc.fxmedia.conn.ReduceGoodNumberPost;
import com.lc.fxmedia.conn.TagClickPost;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.ShopCarGood;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 小图 (列表形式)
 */
public class SmallGoodAdapter extends DelegateAdapter.Adapter<SmallGoodAdapter.ViewHolder> {

    /**
     * Context for inflating rows, loading images, opening details and dialogs, and creating tag
     * TextViews in setDate.
     */
    private Activity activity;
    /**
     * One LinearLayoutHelper is created per adapter and returned by onCreateLayoutHelper, so all
     * rows stack vertically in one column.
     */
    private LayoutHelper layoutHelper;
    /**
     * getItemCount and onBindViewHolder read this list directly. It is assigned by reference,
     * never copied, so callers' later edits to it show after the next redraw.
     */
    public List<GoodItem> goodItems;

    public SmallGoodAdapter(Activity activity, List<GoodItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItems = banners;
    }

    /**
     * Swaps in the new list reference and redraws every row, not just the rows that changed.
     */
    public void notifyDatas(List<GoodItem> banners) {
        goodItems = banners;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, and onCreateViewHolder ignores viewType, so all
        // rows share one holder layout.
        return 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent for layout params but without attaching, since RecyclerView
        // attaches the row itself. The row passes through ScaleScreenHelperFactory's loadViewGroup
        // before being wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_small_good, parent, false)));
    }

    /**
     * Holds the attribute dialog from the most recent add click on an item with attributes; each
     * such click replaces it.
     */
    public GoodAttributeDialog goodAttributeDialog;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GoodItem goodItem = goodItems.get(position);
        GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic);
        holder.name.setText(goodItem.title);
        // Clearing impletionList before setDate means setDate's first loop sees an empty list, so
        // the strip shows only tagList entries.
        goodItem.impletionList.clear();
        setDate(goodItem.impletionList, goodItem.tagList, holder.tab);
        // Recycled holders may still show the cart controls from a previous item, so they are
        // hidden here. Only the ordinary-goods branch shows them again.
        holder.min.setVisibility(View.GONE);
        holder.number.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(activity, goodItem.id);
            }
        });

        ChangeUtils.setTextColor(holder.price);
        // Hidden by default. Each promotion branch shows it with shop_price and applies
        // MoneyUtils.setLine to it.
        holder.tvNormalPrice.setVisibility(View.GONE);
        // The flags are checked in priority order. For example, an item with is_group "1" and
        // is_bargain "1" shows group_price and the collage icon. Comparing with "1".equals also
        // tolerates a null flag.
        if ("1".equals(goodItem.is_group)) {
            holder.addImg.setImageResource(R.mipmap.collage_white);
            ChangeUtils.setImageColor(holder.addImg);
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.group_price, 0.75f));
            holder.tvNormalPrice.setVisibility(View.VISIBLE);
            holder.tvNormalPrice.setText("¥" + goodItem.shop_price);
            MoneyUtils.setLine(holder.tvNormalPrice);
            // For promotion items, the add icon opens the details page instead of sending a cart
            // request.
            holder.addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, goodItem.id);
                }
            });
        } else if ("1".equals(goodItem.is_bargain)) {
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.cut_price, 0.75f));
            holder.tvNormalPrice.setVisibility(View.VISIBLE);
            holder.tvNormalPrice.setText("¥" + goodItem.shop_price);
            MoneyUtils.setLine(holder.tvNormalPrice);
            holder.addImg.setImageResource(R.mipmap.cut_white);
            ChangeUtils.setImageColor(holder.addImg);
            holder.addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, goodItem.id);
                }
            });
        } else {
            if ("1".equals(goodItem.is_limit)) {
                holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.limit_price, 0.75f));
                holder.tvNormalPrice.setVisibility(View.VISIBLE);
                holder.tvNormalPrice.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.tvNormalPrice);
                ChangeUtils.setImageColor(holder.addImg);
                holder.addImg.setImageResource(R.mipmap.limit_white);
                holder.addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailsActivity.StartActivity(activity, goodItem.id);
                    }
                });
            } else {
                // Ordinary goods show shop_price and the add icon, and get working cart controls.
                holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.shop_price, 0.75f));
                holder.min.setVisibility(View.VISIBLE);
                holder.number.setVisibility(View.GONE);
                ChangeUtils.setImageColorNull(holder.addImg);
                holder.addImg.setImageResource(R.mipmap.add_white);
                // With cart_number 0, the minus button and the count stay hidden. With cart_number
                // 3, both show and the count reads "3".
                if (goodItem.cart_number == 0) {
                    holder.min.setVisibility(View.GONE);
                    holder.number.setVisibility(View.GONE);
                } else {
                    holder.min.setVisibility(View.VISIBLE);
                    holder.number.setVisibility(View.VISIBLE);
                    holder.number.setText("" + goodItem.cart_number);
                }
                holder.addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request objects are shared by every row, so each click overwrites
                        // both variants with this item's values before either one executes.
                        addCarPost.store_id = addCarNoLoginPost.store_id = goodItem.store_id;
                        addCarPost.goods_id = addCarNoLoginPost.goods_id = goodItem.id;
                        addCarPost.goods_name = addCarNoLoginPost.goods_name = goodItem.title;
                        addCarPost.file = addCarNoLoginPost.file = goodItem.cart_file;
                        addCarPost.products_id = addCarNoLoginPost.products_id = goodItem.products_id;
                        // Goods without attributes add one unit straight away with empty attribute
                        // fields. Goods with attributes open the dialog so a choice is made first.
                        if (goodItem.attrList.isEmpty()) {
                            addCarNoLoginPost.number = addCarPost.number = "1";
                            addCarNoLoginPost.attr = addCarPost.attr = "";
                            addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                            addCarPost.discount = goodItem.discount + "";
                            addCarPost.is_vip = goodItem.is_vip;

                            // An empty stored token selects the no-login request. Only addCarPost
                            // receives discount and is_vip.
                            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken()))
                                addCarNoLoginPost.execute(goodItem);
                            else
                                addCarPost.execute(goodItem);
                        } else {
                            goodAttributeDialog = new GoodAttributeDialog(activity);
                            goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            // The dialog path does locally what the add callbacks do: raise
                            // cart_number, post CarRefresh(0) and ShopCarGood(null, "0"), and
                            // redraw.
                            goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    ToastUtils.showShort("加入购物车成功");
                                    goodItem.cart_number++;
                                    EventBus.getDefault().post(new CarRefresh(0));
                                    EventBus.getDefault().post(new ShopCarGood(null, "0"));
                                    notifyDataSetChanged();
                                }
                            });
                        }

                    }
                });
                holder.min.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only goods without attributes can be reduced from the list. Otherwise a
                        // toast sends the user to the cart.
                        if (goodItem.attrList.size() == 0) {
                            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                // A single unit is deleted rather than reduced. At cart_number 1
                                // the delete callback drops the count to 0, which hides the
                                // controls on redraw. At cart_number 3 a reduce by 1 leaves 2.
                                if (goodItem.cart_number == 1) {
                                    deleteGoodPost.cart_id = goodItem.cart_id;
                                    deleteGoodPost.execute(goodItem);
                                } else {
                                    reduceGoodNumberPost.number = 1;
                                    reduceGoodNumberPost.cart_id = goodItem.cart_id;
                                    reduceGoodNumberPost.execute(goodItem);
                                }
                            } else {
                                if (goodItem.cart_number == 1) {
                                    deleteGoodNoLoginPost.login_cart_id = goodItem.cart_id;
                                    deleteGoodNoLoginPost.execute(goodItem);
                                } else {
                                    numberNoLoginPost.number = 1;
                                    numberNoLoginPost.login_cart_id = goodItem.cart_id;
                                    numberNoLoginPost.execute(goodItem);
                                }
                            }

                        } else {
                            ToastUtils.showShort("请去购物车减少商品数量");
                        }

                    }
                });
            }
        }
    }

    /**
     * The message toast shows whatever the code is. Only code 0 raises the item's count by one,
     * posts both cart events and redraws.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                EventBus.getDefault().post(new CarRefresh(0));
                ((GoodItem) t).cart_number++;
                notifyDataSetChanged();
            }
        }
    });

    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                EventBus.getDefault().post(new CarRefresh(0));
                ((GoodItem) t).cart_number++;
                notifyDataSetChanged();
            }
        }
    });

    /**
     * On code 0 this lowers the count by one and posts ShopCarGood with "1". Unlike the delete
     * callbacks, it posts no CarRefresh.
     */
    public ReduceGoodNumberPost reduceGoodNumberPost = new ReduceGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new ShopCarGood(null, "1"));
                ((GoodItem) t).cart_number--;
                notifyDataSetChanged();
            }

        }
    });

    public ReduceGoodNumberNoLoginPost numberNoLoginPost = new ReduceGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new ShopCarGood(null, "1"));
                ((GoodItem) t).cart_number--;
                notifyDataSetChanged();
            }
        }
    });
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);

            // The count changes only when t is a GoodItem and code is 0. CarRefresh(1) is posted
            // in every case, including when the request reports an error.
            if (t instanceof GoodItem) {
                if (info.code == 0) {
                    ((GoodItem) t).cart_number--;
                    notifyDataSetChanged();

                    EventBus.getDefault().post(new ShopCarGood(null, "1"));
                }
            }
            EventBus.getDefault().post(new CarRefresh(1));
        }
    });
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            ToastUtils.showShort(info.message);

            if (t instanceof GoodItem) {
                if (info.code == 0) {
                    ((GoodItem) t).cart_number--;
                    notifyDataSetChanged();

                    EventBus.getDefault().post(new ShopCarGood(null, "1"));
                }
            }
            EventBus.getDefault().post(new CarRefresh(1));
        }
    });

    /**
     * Shared by every tag view in every row. A tag click sets tag_bind_goods_id and executes it,
     * and the result only reaches the base callback.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel info) throws Exception {
            super.onSuccess(toast, type, info);

        }
    });

    /**
     * A static limit shared by all adapters, converted to screen units by getWidthHeight before
     * comparison.
     */
    private static int loadWidth = 400;

    /**
     * Fills the tab row with the given labels, then with clickable tags until the width limit is reached.
     */
    public void setDate(List<String> datas, List<TagEntity> tagList, LinearLayout linearLayout) {
        // Rows are rebound on recycling and redraws, so old tags are removed first to avoid
        // duplicates.
        linearLayout.removeAllViews();
        int width = 0;
        int height = 0;
        // Zero-size UNSPECIFIED specs let each TextView report its natural width, which the loops
        // sum up.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(widthSpec, heightSpec);
        for (int i = 0; i < datas.size(); i++) {
            // Entries that TextUtil.isNull flags are skipped and add no width.
            if (TextUtil.isNull(datas.get(i)))
                continue;
            TextView textView = new TextView(activity);
            textView.setText(datas.get(i));
            ChangeUtils.setTextColor(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            textView.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(textView, 1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
            textView.measure(widthSpec, heightSpec);
            // Label widths are added to the running total without checking the limit, so every
            // non-empty label appears and reduces the room left for tags.
            width += textView.getMeasuredWidth();
            linearLayout.addView(textView);
        }

        if (tagList.size() > 0)
            for (int i = 0; i < tagList.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(tagList.get(i).name);
                ChangeUtils.setTextColor(textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(widthSpec, heightSpec);
                // The lambda needs an effectively final copy of the index to read the right tag
                // when clicked.
                int finalI = i;
                textView.setOnClickListener(v -> {
                    post.tag_bind_goods_id = tagList.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                // The tag that would push the total past the limit is measured but never added,
                // and the loop stops there. For example, with a scaled limit of 400 and tags 150
                // wide, the totals run 150, 300, 450, so two tags show. Margins are not part of
                // the measured widths.
                width += textView.getMeasuredWidth();
                if (width > ScaleScreenHelperFactory.getInstance().getWidthHeight(loadWidth)) {
                    break;
                }
                linearLayout.addView(textView);
            }

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public int getItemCount() {
        // The count follows the current goodItems list, so it is only as current as the last
        // notifyDatas or external change to it.
        return goodItems.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields through
     * SmallGoodAdapter$ViewHolder_ViewBinding. They are set once when the holder is created and
     * reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.small_good_imageview)
        ImageView pic;
        @BindView(R.id.small_good_name)
        TextView name;
        @BindView(R.id.small_good_tab)
        LinearLayout tab;
        @BindView(R.id.small_good_price)
        TextView price;
        @BindView(R.id.small_good_min)
        ImageView min;
        @BindView(R.id.small_good_add_img)
        ImageView addImg;
        @BindView(R.id.small_good_number)
        TextView number;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
