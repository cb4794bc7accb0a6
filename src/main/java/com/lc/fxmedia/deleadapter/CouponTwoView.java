/*
 * Supplies one coupon row to a vlayout DelegateAdapter list, as a single item of view type 2 in a
 * linear layout. onCreateViewHolder inflates and scales the coupon layout, and the ViewHolder
 * binds its fields through ButterKnife. onBindViewHolder fills the row from the one CouponTwoItem
 * given to the constructor, so position is not used. Binding also starts a CountDownService,
 * starts a countdown keyed by the coupon id and registers a timer state callback; when that
 * callback reports the end, a Refresh(0) event is posted on the default EventBus.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.recycler.item.CouponTwoItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.CountDownRushView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券
 */

public class CouponTwoView extends DelegateAdapter.Adapter<CouponTwoView.ViewHolder> {

    /**
     * Created once in the constructor and returned by every onCreateLayoutHelper call.
     */
    private LayoutHelper layoutHelper;
    private Activity context;
    /**
     * A wrapper item; every bound value is read through its inner couponItem field.
     */
    private CouponTwoItem couponItem;

    public CouponTwoView(Activity activity, CouponTwoItem couponItem) {
        this.context = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.couponItem = couponItem;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.classfy_get_couopn2, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GlideLoader.getInstance().get(context, couponItem.couponItem.file, holder.pic, R.mipmap.coupon_icon);
        holder.title.setText(couponItem.couponItem.title);
        // "#.00" always prints two decimals and can drop a zero integer part, so actual_price
        // "12.5" shows "¥12.50" and "0.5" shows "¥.50". A null or non-numeric actual_price makes
        // parseDouble throw. The money layout's first two children are cast to TextView. The
        // second child's background uses the stored main text color when that string is non-empty,
        // else R.color.main_color. Its drawable is mutated before alpha 30 of 255 is set, so the
        // translucency does not change other views that share the same drawable state.
        final DecimalFormat format = new DecimalFormat("#.00");
        ((TextView) holder.money.getChildAt(0)).setText("¥" + (format.format(Double.parseDouble(couponItem.couponItem.actual_price))));
        ((TextView) holder.money.getChildAt(1)).setText("满" + couponItem.couponItem.price + "使用");
        ((TextView) holder.money.getChildAt(1)).setBackgroundColor(TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString()) ? holder.money.getChildAt(1).getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        ((TextView) holder.money.getChildAt(1)).getBackground().mutate().setAlpha(30);
        ChangeUtils.setTextColor((TextView) holder.money.getChildAt(0));
        ChangeUtils.setTextColor((TextView) holder.money.getChildAt(1));
        ChangeUtils.setTextColor(holder.tvhs);
        ChangeUtils.setViewColor(holder.tx);
        // The timer key is "couponget" plus coupon_id, so coupon_id "7" gives "couponget7". The
        // same string is set as the tag of countDownRushView, so the view and the service refer to
        // the same countdown.
        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
            @Override
            public void onService(CountDownService countDownService) {
                countDownService.countDown("couponget" + couponItem.couponItem.coupon_id, couponItem.couponItem.distance_start_time);
                holder.countDownRushView.setTimerTag("couponget" + couponItem.couponItem.coupon_id);
                // This callback is registered under "-1", not under the coupon's key. Only a true
                // isOver posts the refresh event.
                countDownService.addDownTimerStateCallBack("-1", new CountDownService.OnTimerStateCallBack() {
                    @Override
                    public void onTimerState(boolean isOver) throws Exception {
                        if (isOver)
                            EventBus.getDefault().post(new Refresh(0));
                    }
                });
            }
        });


    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one coupon row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Fields are package-private so the binding class can assign them in the constructor call to
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView pic;
        TextView title;
        LinearLayout money;
        TextView tx;
        TextView tvhs;
        TextView number;
        CountDownRushView countDownRushView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
