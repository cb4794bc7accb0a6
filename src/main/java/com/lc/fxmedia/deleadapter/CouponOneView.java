/*
 * Besides the claimable card, this class holds the parts every coupon card shares: create inflates
 * row_coupon_center, bind fills the common fields, and the static ViewHolder is the holder type of
 * CouponCardView and all its subclasses. For state 1 the button is greyed through showDone.
 * Otherwise a tap checks login and sends ReceiveCouponPost with the token, coupon id and classify
 * id; on code 0 it marks the item claimed locally before posting the Refresh.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ReceiveCouponPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CouponItem;
import com.lc.fxmedia.recycler.item.CouponOneItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券: a coupon of the coupon center that can be claimed (state 0) or is already held (state 1).
 * A claim reloads the list through Refresh(0).
 */
public class CouponOneView extends CouponCardView {

    private CouponOneItem couponItem;

    public CouponOneView(Activity activity, CouponOneItem couponItem) {
        super(activity);
        this.couponItem = couponItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouponItem item = couponItem.couponItem;
        bind(context, holder, item);
        // Any state other than 1 counts as claimable.
        if (item.state == 1) {
            showDone(holder, "已领取");
        } else {
            holder.button.setText("立即领取");
            // Reset on every bind because a recycled holder may have been greyed by showDone.
            holder.button.setAlpha(1f);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            ReceiveCouponPost post = new ReceiveCouponPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                    if (info == null) {
                                        return;
                                    }
                                    ToastUtils.showShort(info.message);
                                    if (info.code == 0) {
                                        // Set locally so the card redraws as claimed at once;
                                        // notifyDataSetChanged rebinds it through the state 1
                                        // branch before any reload that Refresh(0) triggers.
                                        item.state = 1;
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(new Refresh(0));
                                    }
                                }
                            });
                            post.refreshToken(user_id);
                            post.coupon_id = item.coupon_id;
                            // The claim sends the coupon's classify_id as goods_classify_id, along
                            // with its coupon id.
                            post.goods_classify_id = item.classify_id;
                            post.execute();
                        }
                    }, 200);
                }
            });
        }
    }

    static ViewHolder create(Activity context, ViewGroup parent) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_coupon_center, parent, false)));
    }

    /** The parts every coupon card shows: picture, title, value and spend threshold. */
    static void bind(Activity context, ViewHolder holder, CouponItem item) {
        GlideLoader.getInstance().get(context, item.file, holder.pic, R.mipmap.coupon_icon);
        holder.title.setText(item.title);
        // Both amounts go through MoneyUtils.clearD; the value gets a "¥" prefix before
        // formatting, and the threshold is wrapped as 满 … 元使用.
        holder.money.setText(MoneyUtils.setMoneyAndSymbol("¥" + MoneyUtils.clearD(item.actual_price)));
        holder.condition.setText("满" + MoneyUtils.clearD(item.price) + "元使用");
        ChangeUtils.setTextColor(holder.money);
        // The button background is set through ChangeUtils on every bind, before the subclass
        // decides the button's text and state.
        ChangeUtils.setViewBackground(holder.button);
    }

    /**
     * Static and shared: CouponCardView and every coupon subclass use this holder type, so its
     * fields cover the whole card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView money;
        TextView condition;
        TextView button;

        public ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.row_coupon_center_pic);
            title = view.findViewById(R.id.row_coupon_center_title);
            money = view.findViewById(R.id.row_coupon_center_money);
            condition = view.findViewById(R.id.row_coupon_center_condition);
            button = view.findViewById(R.id.row_coupon_center_button);
        }
    }
}
