/*
 * Shows one coupon row on a product page: up to three coupon summaries, a claim area and an
 * estimated cashback line. When there is at least one coupon, tapping the claim area fetches the
 * full coupon list for the store and product class. On a zero result code it builds a CouponDialog
 * from that list and shows it. Later taps reopen the same dialog without fetching again.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GoodCouponPost;
import com.lc.fxmedia.dialog.CouponDialog;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodCouponView extends DelegateAdapter.Adapter<GoodCouponView.ViewHolder> {

    /**
     * Stays null until the first successful fetch; once set, taps reuse it instead of sending the
     * request again.
     */
    public CouponDialog couponDialog;
    private Activity activity;
    private LayoutHelper layoutHelper;
    private GoodCouponItem couponItem;
    /**
     * Compared as a string, so exactly "0" hides the cashback line.
     */
    private String back_price;
    /**
     * A single request object is reused; the click handler fills in its store and class ids just
     * before each execute.
     */
    private GoodCouponPost goodCouponPost=new GoodCouponPost(new AsyCallBack<GoodCouponPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, GoodCouponPost.Info info) throws Exception {
            // A non-zero code leaves couponDialog null, so the next tap sends the request again.
            if (info.code==0){
                // The dialog is built from the fetched list; its completion hook does nothing
                // here.
                couponDialog=new CouponDialog(activity,info.list) {
                    @Override
                    public void onComplete() {

                    }
                };
                couponDialog.show();
            }
        }
    });

    public GoodCouponView(Activity activity, GoodCouponItem banners, String back_price) {
        this.activity = activity;
        this.back_price = back_price;
        layoutHelper=new LinearLayoutHelper();
        couponItem=banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_fanli)
        LinearLayout ll_fanli;
        @BindView(R.id.tv_fanli)
        TextView tv_fanli;
        @BindView(R.id.good_coupon_lq)
        RelativeLayout lq;
        @BindView(R.id.good_coupon_l1)
        LinearLayout l1;
        @BindView(R.id.good_coupon_l2)
        LinearLayout l2;
        @BindView(R.id.good_coupon_l3)
        LinearLayout l3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder v=new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(activity).inflate(R.layout.good_detail_coupon_item,parent,false)));
        return v;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // Each summary slot is filled only if the list has that index. get on a shorter list
            // throws, and the catch hides the slot. With two coupons, l1 and l2 show
            // "满{threshold}减{amount}" in their second child and l3 is hidden.
            GoodCouponItem.Coupon coupon = couponItem.list.get(0);
            ((TextView) holder.l1.getChildAt(1)).setText("满" + coupon.full_subtraction_price + "减" + coupon.actual_price);
            holder.l1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.l1.setVisibility(View.GONE);
        }
        try {
            GoodCouponItem.Coupon coupon2 = couponItem.list.get(1);
            ((TextView) holder.l2.getChildAt(1)).setText("满" + coupon2.full_subtraction_price + "减" + coupon2.actual_price);
            holder.l2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.l2.setVisibility(View.GONE);
        }
        try {
            GoodCouponItem.Coupon coupon3 = couponItem.list.get(2);
            ((TextView) holder.l3.getChildAt(1)).setText("满" + coupon3.full_subtraction_price + "减" + coupon3.actual_price);
            holder.l3.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.l3.setVisibility(View.GONE);
        }
        // With an empty list no listener is attached, so tapping the claim area does nothing.
        if (couponItem.list.size()>0){
            holder.lq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap rejected by the fast-click check neither fetches nor shows anything.
                    if (!Utils.notFastClick()) return;
                    if (couponDialog==null){
                        goodCouponPost.store_id=couponItem.store_id;
                        goodCouponPost.goods_classify_id=couponItem.goods_classify_id;
                        goodCouponPost.execute();
                    }else {
                        couponDialog.show();
                    }
                }
            });

        }

        // The cashback text is still set when the line is hidden; only visibility differs between
        // the branches.
        if (back_price.equals("0")) {
            holder.ll_fanli.setVisibility(View.GONE);
            holder.tv_fanli.setText("订单完成后约返 ￥" + back_price);
        } else {
            holder.ll_fanli.setVisibility(View.VISIBLE);
            holder.tv_fanli.setText("订单完成后约返 ￥" + back_price);
        }
    }

    @Override
    public int getItemCount() {
        // This section always shows exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2 for the coupon section.
        return 2;
    }
}
