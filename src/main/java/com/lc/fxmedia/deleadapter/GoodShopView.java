/*
 * Renders the shop information card of a product detail page as a one-row vlayout section, built
 * from the GoodShopItem passed to the constructor. onBindViewHolder() fills in the logo, title and
 * product count, hides the contact name and phone when they are empty, and wires four click
 * targets. The category target opens ShopClassilyActivity, and two targets open NewShopActivity,
 * each passing shop_id under the extra "integral_order_id". The phone target requests CALL_PHONE
 * before dialing. Every click is dropped when Utils.notFastClick() returns false.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.hjq.permissions.XXPermissions;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.ShopClassilyActivity;
import com.lc.fxmedia.recycler.item.GoodShopItem;
import com.lc.fxmedia.utils.Utils;
import com.miretix.widget.IconTextView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 功能：商品详情 店铺信息
 */
public class GoodShopView extends DelegateAdapter.Adapter<GoodShopView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Read on every bind and in every click handler, so it must be non-null. It is never replaced
     * after construction.
     */
    private GoodShopItem parameterItem;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_shop_logo)
        ImageView logo;
        @BindView(R.id.good_shop_shopname)
        TextView shopname;
        @BindView(R.id.good_shop_goodnumber)
        TextView goodnumber;
        @BindView(R.id.good_shop_classfy)
        LinearLayout classfy;
        @BindView(R.id.good_shop_goshop)
        LinearLayout goshop;
        @BindView(R.id.itv_user_name)
        IconTextView itvUserName;
        @BindView(R.id.itv_phone)
        IconTextView itvPhone;
        @BindView(R.id.view_enter)
        View view_enter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GoodShopView(Activity activity, GoodShopItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        parameterItem = banners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_shop_item, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        GlideLoader.getInstance().get(activity, parameterItem.logo, holder.logo);
        holder.shopname.setText(parameterItem.title);
        // An empty or null full_name hides the name view entirely instead of showing blank text.
        if (TextUtils.isEmpty(parameterItem.full_name)) {
            holder.itvUserName.setVisibility(View.GONE);
        } else {
            holder.itvUserName.setVisibility(View.VISIBLE);
            holder.itvUserName.setText(parameterItem.full_name);
        }
        // The same rule applies to store_phone. A hidden phone view cannot be clicked, so the dial
        // path below only runs with a non-empty number.
        if (TextUtils.isEmpty(parameterItem.store_phone)) {
            holder.itvPhone.setVisibility(View.GONE);
        } else {
            holder.itvPhone.setVisibility(View.VISIBLE);
            holder.itvPhone.setText(parameterItem.store_phone);
        }
        // Example: a goodnumber of 12 gives "共12件商品".
        holder.goodnumber.setText("共" + parameterItem.goodnumber + "件商品");

        // Listeners are set anew on each bind, replacing the ones from this holder's previous
        // bind.
        holder.classfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick())
                    return;
                activity.startActivity(new Intent(activity, ShopClassilyActivity.class).putExtra("integral_order_id", parameterItem.shop_id));
            }
        });

        holder.goshop.setOnClickListener(view -> {
            if (!Utils.notFastClick())
                return;
            activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", parameterItem.shop_id));
        });

        // view_enter and goshop start the same activity with the same extra.
        holder.view_enter.setOnClickListener(view -> {
            if (!Utils.notFastClick())
                return;
            activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id",  parameterItem.shop_id));
        });

        holder.itvPhone.setOnClickListener(view -> {
            if (!Utils.notFastClick())
                return;
            // The number is read from the view's text, which was set from store_phone above.
            initPermissions(holder.itvPhone.getText().toString());
        });
    }

    /**
     * The call is placed only when every requested permission is granted (all is true); on refusal
     * nothing happens.
     */
    private void initPermissions(String phone){
        XXPermissions.with(activity)
                .permission("android.permission.CALL_PHONE")
                .request((permissions, all) -> {
                    if (all) {
                        callPhone(phone);
                    }
                });
    }

    /**
     * ACTION_CALL dials immediately instead of opening the dialer, which is why CALL_PHONE is
     * requested first. The number is appended to "tel:" without escaping.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // One card per section.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed view type for every position.
        return 8;
    }
}
