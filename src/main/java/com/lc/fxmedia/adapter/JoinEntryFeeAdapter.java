/*
 * Lists entry-fee lines from StoreConfigVo, each row showing the item's name and its amount after
 * a ¥ sign.
 */
package com.lc.fxmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.StoreConfigVo;

import java.util.List;

/**
 * 店铺入驻费用明细适配器
 */
public class JoinEntryFeeAdapter extends RecyclerView.Adapter<JoinEntryFeeAdapter.ViewHolder> {

    private List<StoreConfigVo.EntryFeeItem> list;

    public JoinEntryFeeAdapter(List<StoreConfigVo.EntryFeeItem> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_entry_fee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreConfigVo.EntryFeeItem item = list.get(position);
        holder.tvName.setText(item.name);
        // The text is "¥" joined with amount by Java string concatenation, so the shown format is
        // whatever amount converts to.
        holder.tvAmount.setText("¥" + item.amount);
    }

    @Override
    public int getItemCount() {
        // A null list is allowed and counts as zero rows, so onBindViewHolder never reads it.
        return list == null ? 0 : list.size();
    }

    /**
     * A static holder that caches the two TextViews found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_fee_name);
            tvAmount = itemView.findViewById(R.id.tv_fee_amount);
        }
    }
}
