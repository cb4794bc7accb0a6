/*
 * Shows a store's coupons as linear rows and lets a logged-in user claim them. Each bind formats
 * the amount and the spend threshold. It then picks one of three states from stock, per-user limit
 * and claimed count: out of stock, fully claimed, or claimable. Tapping a claimable row passes
 * through the login check and sends a claim request for that coupon. On a zero result code, the
 * coupon's claimed count is bumped in place and every row is rebound, so its state is recomputed
 * from the updated item.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class GetCouponAdapter extends DelegateAdapter.Adapter<GetCouponAdapter.ViewHolder> {

    /**
     * Items are read by position on every bind, and the claim callback edits them in place, so the
     * next bind sees the new counts.
     */
    private List<GoodCouponItem.Coupon> list;
    private LayoutHelper layoutHelper;
    private Context context;

    public GetCouponAdapter(Context activity, List<GoodCouponItem.Coupon> data) {
        this.context = activity;
        list = data;
        // One linear layout helper is created per adapter and handed back each time vlayout asks
        // for it.
        layoutHelper=new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_coupon_getnow_tv)
        TextView mTvGetnow; //领取按钮
        @BindView(R.id.dialog_coupon_money_use)
        TextView mMoneyUse; //优惠券价格
        @BindView(R.id.dialog_coupon_money_man)
        TextView mMoneyMan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches the item
        // view itself.
        ViewHolder viewHolder=new ViewHolder(LayoutInflater.from(context).inflate(R.layout.good_dialog_get_coupon_item,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodCouponItem.Coupon coupon = list.get(position);
        holder.mMoneyUse.setText(MoneyUtils.clearD(coupon.actual_price));
        // The threshold line reads "满100元使用" when full_subtraction_price formats to 100.
        holder.mMoneyMan.setText("满" + MoneyUtils.clearD(coupon.full_subtraction_price) + "元使用");
        //exchange_num: 可兑数量
        if (coupon.exchange_num > 0) {
            //limit_num: 限额
            //get_count: 已领取
            if (coupon.limit_num != 0 && coupon.get_count >= coupon.limit_num) {
                // Reached when limit_num is non-zero and get_count has reached it, e.g. limit 2
                // with 2 claimed. A limit of 0 skips this branch, so the coupon stays claimable
                // while exchange_num is above 0. The listener is removed because a recycled holder
                // would otherwise keep the previous row's click handler.
                holder.mTvGetnow.setText("已领取");
                holder.mMoneyUse.setTextColor(context.getResources().getColor(R.color.s67));
                holder.mMoneyMan.setTextColor(context.getResources().getColor(R.color.s67));
                holder.mTvGetnow.setOnClickListener(null);
            } else {
                // The label depends only on earlier claims: a count of 0 gives the first-claim
                // text, and 1 or more gives the claim-again text.
                if (coupon.get_count != 0) {
                    holder.mTvGetnow.setText("继续领取");
                } else {
                    holder.mTvGetnow.setText("点击领取");
                }
                holder.mMoneyMan.setTextColor(context.getResources().getColor(R.color.red));
                holder.mTvGetnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is built inside the login callback, so user_id comes from
                        // the login check; 200 is passed through as given.
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String user_id) {
                                ReceiveCouponPost post = new ReceiveCouponPost(new AsyCallBack<Info>() {
                                    @Override
                                    public void onSuccess(String toast, int type, Info info) throws Exception {
                                        ToastUtils.showShort(info.message);
                                        // Only code 0 changes local state; any other code just
                                        // shows the server message. Incrementing get_count and
                                        // then calling notifyDataSetChanged flips this row to the
                                        // claimed state once the count reaches limit_num, e.g.
                                        // limit 1 after the first success.
                                        if (info.code == 0) {
                                            coupon.member_state = "0";
                                            coupon.get_count++;
                                            notifyDataSetChanged();
                                        }

                                    }
                                });
                                post.goods_classify_id=coupon.goods_classify_id;
                                post.coupon_id = coupon.coupon_id;
                                // The user id from the login callback goes into the request before
                                // execute sends it.
                                post.refreshToken(user_id);
                                post.store_id = coupon.store_id;
                                post.execute();

                            }
                        }, 200);
                    }
                });
            }
        } else {
            // An exchange_num of 0 or less shows the out-of-stock label, greys both amounts and
            // drops any recycled click handler.
            holder.mTvGetnow.setText("无库存");
            holder.mMoneyUse.setTextColor(context.getResources().getColor(R.color.s67));
            holder.mMoneyMan.setTextColor(context.getResources().getColor(R.color.s67));
            holder.mTvGetnow.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, read live on each call.
        return list.size();
    }

}
