/*
 * Shows a list of SelfLiftingItem entries as one vertical section of a vlayout DelegateAdapter
 * page, with one row per element. onCreateViewHolder inflates the row, passes it through the
 * screen scaling helper and wraps it in a holder whose views ButterKnife binds. onBindViewHolder
 * fills those views from the element at that position and makes the whole row pass that element to
 * OnZtdChoose. The list is stored by reference, so when the caller changes it, the adapter must be
 * notified.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SelfLiftingAdapter extends DelegateAdapter.Adapter<SelfLiftingAdapter.ViewHolder> {

    private Context context;
    public LayoutHelper layoutHelper;
    public List<SelfLiftingItem> list;
    /**
     * Optional: when it is null, row taps do nothing (see the check in onClick).
     */
    public OnZtdChoose onZtdChoose;

    public interface OnZtdChoose{
        void onZtd(SelfLiftingItem SelfLiftingItem);
    }

    public SelfLiftingAdapter(Context context, List<SelfLiftingItem> list, OnZtdChoose onZtdChoose) {
        this.context = context;
        // Built once and returned by onCreateLayoutHelper, so this section stacks its rows
        // vertically in list order.
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
        this.onZtdChoose = onZtdChoose;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public SelfLiftingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelfLiftingAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.self_lelting_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(SelfLiftingAdapter.ViewHolder holder, int position) {
        final SelfLiftingItem item = list.get(position);
        holder.mSelfLeftingName.setText(item.anme);
        holder.mSelfLeftingPhone.setText(item.phone);
        holder.mSelfLeftingAddress.setText(item.address);
        // Joins the start and end values with a hyphen, so "09:00" and "18:00" show as
        // "09:00-18:00".
        holder.mSelfLeftingTime.setText(item.start_time + "-" + item.end_time);
        // Set to VISIBLE on every bind, whatever the layout's default is.
        holder.mSelfLeftingDistance.setVisibility(View.VISIBLE);
        // The number is formatted by Utils.money2points and then gets "km" appended; the exact
        // format is decided in that helper.
        holder.mSelfLeftingDistance.setText(Utils.money2points(item.distance) + "km");

        // The listener captures this bind's item, so a tap reports the element that was bound most
        // recently to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZtdChoose != null) onZtdChoose.onZtd(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor needs a non-null list; a null list makes this call throw.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mSelfLeftingName;
        TextView mSelfLeftingPhone;
        TextView mSelfLeftingTime;
        TextView mSelfLeftingDistance;
        TextView mSelfLeftingAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
