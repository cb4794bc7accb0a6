/*
 * Single-row DelegateAdapter section with two actions on a refund. Tapping cxsq sends
 * RevokeRefundPost with the item's order_goods_id. On success the reply message is toasted, and
 * when its code is 0 BaseApplication.INSTANCE.finishActivity() runs and an OrderItem event is
 * posted on the default EventBus. Tapping wldh starts RefundLogisticsActivity with the item's
 * refund id, store id and distribution type as extras.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RefundLogisticsActivity;
import com.lc.fxmedia.conn.RevokeRefundPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.RefundDetailExpressItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class RefundDetailExpressView extends DelegateAdapter.Adapter<RefundDetailExpressView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private RefundDetailExpressItem addressItem;
    private Activity activity;
    /**
     * One request object serves every tap. Its callback shows info.message for any reply and acts
     * further only when code is 0.
     */
    public RevokeRefundPost revokeRefundPost = new RevokeRefundPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                BaseApplication.INSTANCE.finishActivity();
                EventBus.getDefault().post(new OrderItem());

            }
        }
    });

    public RefundDetailExpressView(Activity activity, RefundDetailExpressItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        addressItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RefundDetailExpressView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.return_details_type, parent, false)));
    }

    @Override
    public void onBindViewHolder(final RefundDetailExpressView.ViewHolder holder, int position) {
        holder.cxsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // order_goods_id is written into the shared request just before execute, so each
                // tap sends the current item's id.
                revokeRefundPost.order_goods_id = addressItem.order_goods_id;
                revokeRefundPost.execute();
            }
        });
        holder.wldh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund id is passed under the extra key integral_order_id, so
                // RefundLogisticsActivity has to read it by that name.
                activity.startActivity(new Intent(activity, RefundLogisticsActivity.class)
                        .putExtra("integral_order_id", addressItem.order_goods_refund_id)
                        .putExtra("store_id", addressItem.store_id)
                        .putExtra("distribution_type", addressItem.distribution_type));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly one row for this section.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 4 for every position, which differs from the 1, 5 and 7 of the sibling detail
        // sections.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_type_cxsq)
        TextView cxsq;
        @BindView(R.id.refund_type_wldh)
        TextView wldh;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
