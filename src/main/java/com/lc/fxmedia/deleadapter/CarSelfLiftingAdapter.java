/*
 * Lists pickup points as a single-choice linear section inside a vlayout DelegateAdapter. Each row
 * shows the name, phone, joined address, opening hours and an optional distance, plus a checked or
 * unchecked icon driven by the item's isSelect flag. A tap clears isSelect on every item in the
 * list, sets it on the tapped one, reports that item through OnZtdChoose and refreshes the
 * section. The constructor stores the caller's list directly, so the caller and the adapter share
 * the same items and flags.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class CarSelfLiftingAdapter extends DelegateAdapter.Adapter<CarSelfLiftingAdapter.ViewHolder>{

    /**
     * Receives the chosen pickup point. When it is null, taps do nothing, not even change the
     * check state.
     */
    public OnZtdChoose onZtdChoose;
    private Context context;
    /**
     * The constructor replaces this default empty list with the caller's list.
     */
    public List<SelfLiftingItem> list = new ArrayList<>();
    public LayoutHelper layoutHelper;

    public CarSelfLiftingAdapter(Context context, List<SelfLiftingItem> list, OnZtdChoose onZtdChoose) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.list = list;
        this.onZtdChoose = onZtdChoose;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return layoutHelper;
    }

    @Override
    public CarSelfLiftingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarSelfLiftingAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.car_self_lelting_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final CarSelfLiftingAdapter.ViewHolder holder, int position) {
        //自提点集合中的每个item对象
        final SelfLiftingItem item = list.get(position);

        ChangeUtils.setViewBackground(holder.mSelfLeftingDistance);
        //自提点名称
        holder.mSelfLeftingName.setText(item.anme);
        //联系方式
        holder.mSelfLeftingPhone.setText(item.phone);
        //地址
        holder.mSelfLeftingAddress.setText(item.province + item.city + item.area + item.address);
        //营业时间
        holder.mSelfLeftingTime.setText(item.start_time + "-" + item.end_time);
        //距离
        if (TextUtil.isNull(item.distance)) {
            // A distance that TextUtil.isNull reports as empty hides the label. Otherwise a
            // distance of 2.5 shows as 2.5km. Visibility is set in both branches because a
            // recycled holder keeps whatever state it last had.
            holder.mSelfLeftingDistance.setVisibility(View.GONE);
        } else {
            holder.mSelfLeftingDistance.setVisibility(View.VISIBLE);
            holder.mSelfLeftingDistance.setText(item.distance + "km");
        }
        //选中状态
        if (item.isSelect) {
            // The icon is set in both branches for the same recycling reason.
            holder.image.setImageResource(R.mipmap.public_check_on1);
        } else {
            holder.image.setImageResource(R.mipmap.public_check_off);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZtdChoose != null) {
                    // Example: with three items and the second one checked, tapping the third
                    // clears all three flags and then sets only the third, so one selection
                    // remains.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isSelect = false;
                    }
                    item.isSelect = true;
                    onZtdChoose.onZtd(item);
                    // A full refresh rebinds every row, so the previously checked row swaps back
                    // to the unchecked icon.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_self_lefting_name)
        TextView mSelfLeftingName;
        @BindView(R.id.car_self_lefting_image)
        ImageView image;
        @BindView(R.id.car_self_bg)
        LinearLayout selfbg;
        @BindView(R.id.car_self_lefting_phone)
        TextView mSelfLeftingPhone;
        @BindView(R.id.car_self_lefting_time)
        TextView mSelfLeftingTime;
        @BindView(R.id.car_self_lefting_distance)
        TextView mSelfLeftingDistance;
        @BindView(R.id.car_self_lefting_address)
        TextView mSelfLeftingAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after the selection flags are updated, with the item that is now selected.
     */
    public interface OnZtdChoose {
        void onZtd(SelfLiftingItem item);
    }

}
