/*
 * Lists GoodItem entries one per row_good_list row in a vlayout section. It picks the price to
 * show from the goods' promotion flags, and a tap on the row opens GoodDetailsActivity with the
 * goods id. A cart tap on goods without attributes fills the two shared post objects and sends one
 * of them, chosen by whether a login token is stored. Goods with attributes go to
 * GoodAttributeDialog instead. A successful direct add is announced through EventBus with
 * cart-refresh, shop-cart and cart-animation events.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.conn.AddCarNoLoginPost;
import com.lc.fxmedia.conn.AddCarPost;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.ShopCarGood;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Goods in one column (the list form of the goods lists): picture, name, price, shop and sales.
 * The cart button adds goods without specs at once and opens the spec dialog for the others.
 */
public class GoodView extends DelegateAdapter.Adapter<GoodView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Public and held by reference; getItemCount and onBindViewHolder read it directly, so callers
     * change it and then notify the adapter.
     */
    public List<GoodItem> goodItems;

    /**
     * One request object serves every row: each cart tap overwrites its fields just before
     * execute. On success the message is always toasted, but the three events are posted only when
     * info.code is 0.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                // The object argument is cast to ImageView; the cart tap below passes the row's
                // picture view to execute.
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
            }
        }
    });

    /**
     * Counterpart sent when no login token is stored; its callback shows the same toast and posts
     * the same three events.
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

    public GoodView(Activity activity, List<GoodItem> goodItems) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.goodItems = goodItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_good_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodItem goodItem = goodItems.get(position);
        GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic);
        holder.title.setText(goodItem.title);
        holder.sub.setText(goodItem.shopName);
        String price;
        // The first matching flag wins: group, then bargain, then limit, otherwise the shop price.
        // A goods with is_group "0", is_bargain "1" and is_limit "1" shows cut_price.
        if ("1".equals(goodItem.is_group)) {
            price = goodItem.group_price;
        } else if ("1".equals(goodItem.is_bargain)) {
            price = goodItem.cut_price;
        } else if ("1".equals(goodItem.is_limit)) {
            price = goodItem.limit_price;
        } else {
            price = goodItem.shop_price;
        }
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + price, 0.75f));
        ChangeUtils.setTextColor(holder.price);
        // An empty sales_volume leaves the text blank rather than showing the prefix alone; "25"
        // becomes "销量25".
        holder.extra.setText(TextUtils.isEmpty(goodItem.sales_volume) ? "" : "销量" + goodItem.sales_volume);
        // Group and bargain goods hide the cart button; limit-price and ordinary goods keep it.
        boolean normal = !"1".equals(goodItem.is_group) && !"1".equals(goodItem.is_bargain);
        holder.addCar.setVisibility(normal ? View.VISIBLE : View.GONE);
        holder.addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early, ignoring the tap, when Utils.notFastClick reports false.
                if (!Utils.notFastClick()) {
                    return;
                }
                // Both post objects get the same goods fields, because either may be the one sent,
                // depending on the login check below.
                addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                // Goods without attributes are added directly with quantity 1 and blank product
                // and attribute fields; the others need a choice in the dialog first.
                if (goodItem.attrList.isEmpty()) {
                    addCarNoLoginPost.number = addCarPost.number = "1";
                    addCarNoLoginPost.products_id = addCarPost.products_id = "";
                    addCarNoLoginPost.attr = addCarPost.attr = "";
                    addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                    // Only the logged-in request carries discount and is_vip.
                    addCarPost.discount = goodItem.discount + "";
                    addCarPost.is_vip = goodItem.is_vip;
                    // An empty token selects the guest request; the picture view passed to execute
                    // is what the success callbacks cast for the animation event.
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                        addCarNoLoginPost.execute(holder.pic);
                    } else {
                        addCarPost.execute(holder.pic);
                    }
                } else {
                    GoodAttributeDialog dialog = new GoodAttributeDialog(activity);
                    dialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                    dialog.show(new GoodAttributeDialog.OnAddCar() {
                        @Override
                        public void onAdd() {
                            // Here this adapter posts only the animation event, with this row's
                            // position; it does not post the cart-refresh events of the direct
                            // path.
                            EventBus.getDefault().post(new AddCarAnim(holder.pic, position, null));
                        }
                    });
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(activity, goodItem.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 61;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView sub;
        TextView price;
        TextView extra;
        ImageView addCar;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_good_list_pic);
            title = itemView.findViewById(R.id.row_good_list_title);
            sub = itemView.findViewById(R.id.row_good_list_sub);
            price = itemView.findViewById(R.id.row_good_list_price);
            extra = itemView.findViewById(R.id.row_good_list_extra);
            addCar = itemView.findViewById(R.id.row_good_list_addcar);
        }
    }
}
