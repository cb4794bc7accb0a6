/*
 * Backs a plain RecyclerView that lists top-up payment methods as a single-choice group. Each row
 * is inflated, run through the screen scaler, then bound from the RechargeTypeItem at its
 * position. The isChoose flags on the shared list items are the only selection state, so the flags
 * the caller puts in that list decide the check marks on first show. A tap rewrites those flags,
 * redraws every row and only then reports the chosen item.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.RechargeTypeItem;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Ways to pay a top-up: icon, name and a check mark on the chosen one; a tap chooses it and tells
 * the OnType.
 */
public class RechargetypeAdapter extends RecyclerView.Adapter<RechargetypeAdapter.ViewHolder> {

    private Context context;
    private List<RechargeTypeItem> list;
    private OnType onType;

    public RechargetypeAdapter(Context context, List<RechargeTypeItem> list, OnType onType) {
        this.context = context;
        this.list = list;
        this.onType = onType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_pay_type, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RechargeTypeItem item = list.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.icon);
        holder.name.setText(item.name);
        holder.check.setCheck(item.isChoose, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one keeps at most one method
                // chosen; with three methods and the second chosen, tapping the third leaves only
                // the third flag true.
                for (RechargeTypeItem one : list) {
                    one.isChoose = false;
                }
                item.isChoose = true;
                // A full refresh is needed because the row that was checked before may sit
                // anywhere in the list, and its check mark only changes when that row is bound
                // again.
                notifyDataSetChanged();
                if (onType != null) {
                    onType.type(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        CheckView check;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.row_pay_type_icon);
            name = itemView.findViewById(R.id.row_pay_type_name);
            check = itemView.findViewById(R.id.row_pay_type_check);
        }
    }

    public interface OnType {
        void type(RechargeTypeItem typeItem);
    }
}
