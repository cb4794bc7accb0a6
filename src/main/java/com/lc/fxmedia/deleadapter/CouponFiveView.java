/*
 * Binds the shared card, appends the points cost to the condition line, and makes the button live.
 * A tap asks LoginActivity for a logged-in user, then sends ExchangeCouponPost with that user's
 * token and the coupon id. The reply's message is toasted whenever a reply arrives, only code 0
 * posts the Refresh, and the card itself is not changed after success.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.view.View;

import com.lc.fxmedia.conn.ExchangeCouponPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CouponFiveItem;
import com.lc.fxmedia.recycler.item.CouponItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券: a coupon exchanged for points. An exchange reloads the list through Refresh(1).
 */
public class CouponFiveView extends CouponCardView {

    private CouponFiveItem couponItem;

    public CouponFiveView(Activity activity, CouponFiveItem couponItem) {
        super(activity);
        this.couponItem = couponItem;
    }

    @Override
    public void onBindViewHolder(CouponOneView.ViewHolder holder, int position) {
        final CouponItem item = couponItem.couponItem;
        CouponOneView.bind(context, holder, item);
        // append relies on bind having just set the condition text; placed before bind, this text
        // would be overwritten.
        holder.condition.append("  " + item.integral + "积分兑换");
        holder.button.setText("立即兑换");
        // Alpha and listener are set on every bind since the holder may come from a card that
        // showDone greyed out.
        holder.button.setAlpha(1f);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        ExchangeCouponPost post = new ExchangeCouponPost(new AsyCallBack<Info>() {
                            @Override
                            public void onSuccess(String toast, int type, Info info) throws Exception {
                                // A null reply ends quietly, with no toast.
                                if (info == null) {
                                    return;
                                }
                                ToastUtils.showShort(info.message);
                                if (info.code == 0) {
                                    EventBus.getDefault().post(new Refresh(1));
                                }
                            }
                        });
                        post.refreshToken(user_id);
                        post.coupon_id = item.coupon_id;
                        post.execute();
                    }
                }, 200);
            }
        });
    }
}
