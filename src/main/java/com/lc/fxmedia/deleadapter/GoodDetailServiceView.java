/*
 * Binds a list of TagEntity objects to row_tag rows, one per entry, each showing a check mark
 * followed by the tag's name. It is a plain RecyclerView adapter, so the caller's layout manager
 * arranges the rows.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.TagEntity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The service tags of a goods (shown three to a row on its detail page).
 */
public class GoodDetailServiceView extends RecyclerView.Adapter<GoodDetailServiceView.ViewHolder> {

    /**
     * Held by reference, not copied: changes to the caller's list show once the caller notifies
     * this adapter.
     */
    private List<TagEntity> list;
    private Activity activity;

    public GoodDetailServiceView(List<TagEntity> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_tag, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A tag whose name is X shows as "✓ X".
        holder.text.setText("✓ " + list.get(position).name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.row_tag_text);
        }
    }
}
