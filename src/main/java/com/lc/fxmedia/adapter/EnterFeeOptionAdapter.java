/*
 * Lists fee tiers from EnterIndexPost with single selection tracked by index. A tap or
 * setSelectedIndex moves the selection and redraws only the old and new rows. getSelected turns
 * the index back into the option, or null when nothing valid is selected.
 */
package com.lc.fxmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.EnterIndexPost;

import java.util.List;

/**
 * 费用档位列表适配器
 */
public class EnterFeeOptionAdapter extends RecyclerView.Adapter<EnterFeeOptionAdapter.ViewHolder> {

    private List<EnterIndexPost.FeeOption> list;
    /**
     * -1 means no tier is selected.
     */
    private int selectedIndex = -1;

    public EnterFeeOptionAdapter(List<EnterIndexPost.FeeOption> list) {
        this.list = list;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        int prev = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Refreshes only the affected rows; a negative argument clears the selection without
        // redrawing a new row.
        if (prev >= 0) notifyItemChanged(prev);
        if (selectedIndex >= 0) notifyItemChanged(selectedIndex);
    }

    public EnterIndexPost.FeeOption getSelected() {
        // Returns null for no selection, a missing list, or an index beyond the current list size.
        if (selectedIndex >= 0 && list != null && selectedIndex < list.size()) {
            return list.get(selectedIndex);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_enter_fee_option, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EnterIndexPost.FeeOption item = list.get(position);
        holder.tvName.setText(item.name == null ? "" : item.name);
        // Price is shown after "¥" exactly as stored, with no formatting.
        holder.tvPrice.setText("¥" + item.price);

        // The card and check mark share one selected state, so drawable state lists can style
        // both.
        boolean checked = position == selectedIndex;
        holder.card.setSelected(checked);
        holder.check.setSelected(checked);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time and refreshes the previous and
                // the clicked rows.
                int prev = selectedIndex;
                selectedIndex = position;
                notifyItemChanged(prev);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View card;
        TextView tvName;
        TextView tvPrice;
        View check;

        public ViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.ll_fee_card);
            tvName = (TextView) itemView.findViewById(R.id.tv_fee_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_fee_price);
            check = itemView.findViewById(R.id.v_fee_check);
        }
    }
}
