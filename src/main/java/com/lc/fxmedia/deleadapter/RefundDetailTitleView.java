/*
 * Shows one header row for a refund: a status title over a themed background, plus either a fixed
 * time or a live countdown. onBindViewHolder picks which of the two views is visible from the
 * status code, then fills the visible one. For the countdown it starts CountDownService. Once the
 * service is handed back, it registers a timer and gives the countdown view the same key.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.RefundDetailTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.StateUtils;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.view.RefundDetailsTimeView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

public class RefundDetailTitleView extends DelegateAdapter.Adapter<RefundDetailTitleView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailTitleItem titleItem;

    public RefundDetailTitleView(Activity activity, RefundDetailTitleItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        titleItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_redbg, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChangeUtils.setViewBackground(holder.bg);

        holder.status.setText(StateUtils.getStateTitle(titleItem.status));
        // Some states show a countdown, others a fixed time
        switch (titleItem.status) {
            case "5.1":
            case "5.2":
            case "5.4":
                holder.time.setVisibility(View.GONE);
                holder.couttime.setVisibility(View.VISIBLE);
                break;

            case "4.2":
            case "4.3":
            case "5.3":
            case "5.5":
            case "5.6":
            case "5.7":
                holder.time.setVisibility(View.VISIBLE);
                holder.couttime.setVisibility(View.GONE);
                break;
        }
        // The visibility set above is the only signal for this choice, and the time text is
        // written only in the fixed-time branch.
        if (holder.time.getVisibility() == View.VISIBLE) {
            holder.time.setText(titleItem.time);
        } else {
            Log.e("load: ", "titleItem.ftime" + titleItem.ftime);
            // The countdown is registered inside the callback, so it runs only once the service
            // instance is delivered, not during this bind.
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(final CountDownService countDownService) {

                    // The key joins TimeContact.REFUNDTIME with the refund number, so each refund
                    // gets its own timer key. ftime is passed as the countdown's time value, and
                    // the state callback ignores its result.
                    countDownService.countDown(TimeContact.REFUNDTIME+titleItem.order_goods_refund_number, titleItem.ftime, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean b) throws Exception {

                        }
                    });
                    // Uses the same key string as the countDown call above, so a different refund
                    // number gives a different timer and view pair.
                    holder.couttime.setTimerTag(TimeContact.REFUNDTIME+titleItem.order_goods_refund_number);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant type for every position.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_detail_status)
        TextView status;

        @BindView(R.id.refund_detail_time)
        TextView time;
        @BindView(R.id.refund_detail_couttime)
        RefundDetailsTimeView couttime;
        @BindView(R.id.refund_detail_bg)
        LinearLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
