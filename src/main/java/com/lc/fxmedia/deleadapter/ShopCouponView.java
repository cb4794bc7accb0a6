/*
 * Shows one row of up to four store coupons inside a vlayout DelegateAdapter, and lets a logged-in
 * user claim one by tapping it. Slot N shows entry N-1 of the ShopCouponItem's list and is hidden
 * when that entry cannot be read. Tapping a visible slot runs the login check first. It then fills
 * the shared ReceiveCouponPost with that coupon's store and coupon IDs and sends it, and the reply
 * ends in a toast.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ReceiveCouponPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CollageItem;
import com.lc.fxmedia.recycler.item.ShopCouponItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopCouponView extends DelegateAdapter.Adapter<ShopCouponView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Source of the coupons; only the first four entries of its list are ever shown.
     */
    private ShopCouponItem shopTitleItem;
    /**
     * One request object shared by every slot. Each tap overwrites its token and IDs before
     * executing it, and both outcomes end in a toast.
     */
    private ReceiveCouponPost receiveCouponPost = new ReceiveCouponPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // Shows the message field of the response, not the toast argument.
            ToastUtils.showShort(info.message);

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A fixed network-failure text, whatever the reason for the failure.
            ToastUtils.showShort("网络连接失败");
        }
    });

    public ShopCouponView(Activity activity, ShopCouponItem shopTitleItem) {
        this.activity = activity;
        // A linear helper stacks this adapter's single row in the parent vlayout list.
        layoutHelper = new LinearLayoutHelper();
        this.shopTitleItem = shopTitleItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, so the RecyclerView can add it
        // itself. The screen-scaling helper is applied to the inflated view group before the
        // holder binds it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_coupon_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each of the four slots shows one coupon; a slot without a coupon is hidden
        try {
            // Any exception in this block hides the slot, whether from an index past the end of
            // the list or from a null list. Example: a list of two coupons leaves slots 1 and 2
            // visible and hides slots 3 and 4. A null list hides all four.
            CollageItem c1 = shopTitleItem.list.get(0);
            holder.priceTv1.setText(MoneyUtils.clearD(c1.actual_price));
            holder.fullTv1.setText("满" + MoneyUtils.clearD(c1.price) + "元使用");
            // Visibility is set back explicitly because a recycled row may have had this slot
            // hidden by an earlier bind.
            holder.layoutl.setVisibility(View.VISIBLE);
            // The click listener is attached only after the slot's labels have been filled without
            // error.
            getCoupon(holder.layoutl, c1);

        } catch (Exception e) {
            holder.layoutl.setVisibility(View.GONE);
        }
        try {
            CollageItem c1 = shopTitleItem.list.get(1);
            holder.priceTv2.setText(MoneyUtils.clearD(c1.actual_price));
            holder.fullTv2.setText("满" + MoneyUtils.clearD(c1.price) + "元使用");
            holder.layout2.setVisibility(View.VISIBLE);
            getCoupon(holder.layout2, c1);
        } catch (Exception e) {
            holder.layout2.setVisibility(View.GONE);
        }
        try {
            CollageItem c1 = shopTitleItem.list.get(2);
            holder.priceTv3.setText(MoneyUtils.clearD(c1.actual_price));
            holder.fullTv3.setText("满" + MoneyUtils.clearD(c1.price) + "元使用");
            holder.layout3.setVisibility(View.VISIBLE);
            getCoupon(holder.layout3, c1);
        } catch (Exception e) {
            holder.layout3.setVisibility(View.GONE);
        }
        try {
            CollageItem c1 = shopTitleItem.list.get(3);
            holder.priceTv4.setText(MoneyUtils.clearD(c1.actual_price));
            holder.fullTv4.setText("满" + MoneyUtils.clearD(c1.price) + "元使用");
            holder.layout4.setVisibility(View.VISIBLE);
            getCoupon(holder.layout4, c1);
        } catch (Exception e) {
            holder.layout4.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a claim action to one slot. The coupon is captured as final, so the listener reads
     * the entry this slot was bound with.
     */
    private void getCoupon(FrameLayout rlbg, final CollageItem coupon) {
        rlbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs only inside the login callback, so a user ID is always
                // available before anything is sent.
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        // The token is refreshed first, then both IDs are set, and only then is
                        // the request executed. Because the request object is shared, executing
                        // before setting the IDs would send the previously tapped coupon.
                        receiveCouponPost.refreshToken(user_id);
                        receiveCouponPost.store_id = coupon.store_id;
                        receiveCouponPost.coupon_id = coupon.id;
                        receiveCouponPost.execute();
                    }
                }, 200);
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // The same constant for every position, so all rows of this adapter share one view type.
        return 3;
    }

    @Override
    public int getItemCount() {
        // Always one row; the coupons are laid out inside it, not as separate items.
        return 1;
    }

    /**
     * Holds the four slot layouts with their price and minimum-spend labels.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_coupon_rl1)
        FrameLayout layoutl;
        @BindView(R.id.shop_coupon_full_tv1)
        TextView fullTv1;
        @BindView(R.id.shop_coupon_price_tv1)
        TextView priceTv1;
        @BindView(R.id.shop_coupon_rl2)
        FrameLayout layout2;
        @BindView(R.id.shop_coupon_full_tv2)
        TextView fullTv2;
        @BindView(R.id.shop_coupon_price_tv2)
        TextView priceTv2;
        @BindView(R.id.shop_coupon_rl3)
        FrameLayout layout3;
        @BindView(R.id.shop_coupon_full_tv3)
        TextView fullTv3;
        @BindView(R.id.shop_coupon_price_tv3)
        TextView priceTv3;
        @BindView(R.id.shop_coupon_rl4)
        FrameLayout layout4;
        @BindView(R.id.shop_coupon_full_tv4)
        TextView fullTv4;
        @BindView(R.id.shop_coupon_price_tv4)
        TextView priceTv4;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are set before any onBindViewHolder
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
