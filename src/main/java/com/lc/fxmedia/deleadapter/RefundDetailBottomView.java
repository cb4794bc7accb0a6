/*
 * Single-row DelegateAdapter section that shows a refund's product and refund facts: thumbnail,
 * title, attributes, reason, amount, count, time and refund number. It keeps one
 * RefundDetailBottomItem from the constructor. onCreateViewHolder inflates the row, and
 * onBindViewHolder copies the item into it, loading the thumbnail through GlideLoader.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.RefundDetailBottomItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailBottomView extends DelegateAdapter.Adapter<RefundDetailBottomView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private RefundDetailBottomItem titleItem;
    private Activity activity;

    public RefundDetailBottomView(Activity activity, RefundDetailBottomItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        titleItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RefundDetailBottomView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity as context and is not attached to parent, because
        // RecyclerView attaches it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(final RefundDetailBottomView.ViewHolder holder, int position) {
        // titleItem.thumb goes to GlideLoader together with the activity and the holder's
        // ImageView, which loads the thumbnail.
        GlideLoader.getInstance().get(activity, titleItem.thumb, holder.thumb);
        holder.title.setText(titleItem.title);
        holder.attr.setText(titleItem.attr);
        // Five lines get a fixed label before the value. For example, a money value of 12.50 shows
        // as 退款金额: ¥12.50, while title and attr are shown as they are.
        holder.reason.setText("退款原因: " + titleItem.reason);
        holder.money.setText("退款金额: ¥" + titleItem.money);
        holder.number.setText("申请件数: " + titleItem.number);
        holder.time.setText("退款时间: " + titleItem.time);
        holder.no.setText("退款编号: " + titleItem.no);
    }

    @Override
    public int getItemCount() {
        // Exactly one row for this section.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 7 for every position. The sibling refund detail sections in this package return
        // 1, 4 and 5.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_detail_bottom_thumb)
        ImageView thumb;
        @BindView(R.id.refund_detail_bottom_attr)
        TextView attr;
        @BindView(R.id.refund_detail_bottom_title)
        TextView title;
        @BindView(R.id.refund_detail_bottom_reason)
        TextView reason;
        @BindView(R.id.refund_detail_bottom_money)
        TextView money;
        @BindView(R.id.refund_detail_bottom_number)
        TextView number;
        @BindView(R.id.refund_detail_bottom_time)
        TextView time;
        @BindView(R.id.refund_detail_bottom_no)
        TextView no;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
