/*
 * Shows one row with two actions for an open refund request. The first action asks for
 * confirmation in an AffirmDialog, then sends a revoke request through the shared
 * revokeRefundPost. On a zero result code, the callback closes the activity and posts an OrderItem
 * event on the default EventBus. The second action copies the item's fields into a RefundItemData
 * and derives the isSend, isGet and type flags from its distribution type, attach status and
 * status code. It then opens RefundActivity with that data.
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
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RefundActivity;
import com.lc.fxmedia.conn.RevokeRefundPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.RefundItemData;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.RevokeAndChangeItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class RevokeAndChangeView extends DelegateAdapter.Adapter<RevokeAndChangeView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private RevokeAndChangeItem goodItem;
    /**
     * One request object per adapter, reused by each confirmation. Its message is shown as a toast
     * whatever the code, and only code 0 finishes the activity and posts the event.
     */
    public RevokeRefundPost revokeRefundPost = new RevokeRefundPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                activity.finish();
                EventBus.getDefault().post(new OrderItem());

            }
        }
    });

    public RevokeAndChangeView(Activity activity, RevokeAndChangeItem goodItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItem = goodItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.revole_details_type, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.cxsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AffirmDialog(activity, "您将撤销本次申请,如果问题未解决\n您可以再次发起。确定继续吗？") {
                    @Override
                    public void onAffirm() {
                        // The id is set on the shared request right before execute, so the request
                        // carries the item held when the dialog is confirmed.
                        revokeRefundPost.order_goods_id=goodItem.order_goods_id;
                        revokeRefundPost.execute();
                    }
                }.show();
            }
        });
        holder.xgsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundItemData refundItemData = new RefundItemData();
                refundItemData.order_goods_id = goodItem.order_goods_id;
                refundItemData.goods_name = goodItem.goods_name;
                refundItemData.attr = goodItem.attr;
                refundItemData.file = goodItem.file;
                refundItemData.single_price = goodItem.single_price;
                refundItemData.quantity = goodItem.quantity;
                refundItemData.distribution_type=goodItem.distribution_type;
                // isSend is true for distribution type 2. Otherwise it is false only when the
                // attach status is 1.
                if (goodItem.distribution_type==2){
                    refundItemData.isSend=true;

                }else {
                    if (goodItem.order_attach_status == 1) {
                        refundItemData.isSend = false;
                    } else {
                        refundItemData.isSend = true;
                    }
                }

                // isGet is false only when the attach status is 2 and the status is not "5.2".
                // Example: distribution type 1, attach status 2 and status "5.1" give isSend true,
                // isGet false and type "1".
                if (goodItem.order_attach_status == 2) {
                    if (goodItem.status.equals("5.2")) {
                        refundItemData.isGet = true;
                    } else {
                        refundItemData.isGet = false;
                    }
                } else {
                    refundItemData.isGet = true;
                }
                // Status "5.1" gives type "1", and every other status gives "2".
                if (goodItem.status.equals("5.1")) {
                    refundItemData.type = "1";
                } else {
                    refundItemData.type = "2";
                }

                // RefundItemData travels in the intent as the extra "refundItem", so it must be
                // Serializable or Parcelable for putExtra to accept it.
                activity.startActivity(new Intent(activity, RefundActivity.class).putExtra("refundItem", refundItemData));

            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.revoke_type_cxsq)
        TextView cxsq;
        @BindView(R.id.revoke_type_wldh)
        TextView xgsq;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
