/*
 * Single-row DelegateAdapter section that shows the return shipment status: a name with its
 * number, a state line and a time. The constructor keeps one RefundDetailExstateItem.
 * onCreateViewHolder inflates the row, and onBindViewHolder writes the item's fields into it.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.lc.fxmedia.recycler.item.RefundDetailExstateItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailExstateView extends DelegateAdapter.Adapter<RefundDetailExstateView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private RefundDetailExstateItem item;
    private Activity activity;

    public RefundDetailExstateView(Activity activity, RefundDetailExstateItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        item = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RefundDetailExstateView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_express_state, parent, false)));
    }

    @Override
    public void onBindViewHolder(final RefundDetailExstateView.ViewHolder holder, int position) {
        // Name and number are joined on one line after the 退货物流 label, so name ABC and number 123
        // give 退货物流:ABC(123). Position is not used because there is only one row.
        holder.name.setText("退货物流:" + item.name + "(" + item.number + ")");
        holder.state.setText(item.state);
        holder.time.setText(item.time);
    }

    @Override
    public int getItemCount() {
        // Exactly one row for this section.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 5 for every position, apart from the 1, 4 and 7 used by the sibling sections.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_detail_express_name)
        TextView name;
        @BindView(R.id.refund_detail_express_state)
        TextView state;
        @BindView(R.id.refund_detail_express_time)
        TextView time;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
