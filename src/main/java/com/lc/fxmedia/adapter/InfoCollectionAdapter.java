/*
 * Shows InfoCollectionBean content entries as rows with a title and a nested list. Each bind hands
 * that entry's parameter list to a fresh InfoCollection2Adapter, so each outer row drives its own
 * inner list.
 */
package com.lc.fxmedia.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.InfoCollectionBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

public class InfoCollectionAdapter extends EAdapter<InfoCollectionBean.ContentBean, InfoCollectionAdapter.ViewHolder> {

    public InfoCollectionAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_info_collection, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.infoTitle.setText(this.list.get(position).title);
        // A new inner adapter is created on every bind, replacing the one a recycled holder
        // carried from its previous row.
        holder.infoList2.setAdapter(new InfoCollection2Adapter(activity, this.list.get(position).parameter));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView infoTitle;
        private RecyclerView infoList2;

        public ViewHolder(View itemView) {
            super(itemView);
            infoTitle = (TextView) itemView.findViewById(R.id.info_title);
            infoList2 = (RecyclerView) itemView.findViewById(R.id.info_list_2);
            // Set once per holder rather than on each bind. The manager refuses vertical
            // scrolling, so the inner list does not scroll by itself inside the outer one. The
            // holder is a non-static inner class so it can reach the adapter's activity.
            infoList2.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

        }
    }
}
