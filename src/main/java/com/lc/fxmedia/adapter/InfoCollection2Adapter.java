/*
 * Binds the parameter list of one InfoCollectionBean content entry to rows of
 * item_info_collection_2, each showing a parameter name and its value.
 */
package com.lc.fxmedia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.InfoCollectionBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

public class InfoCollection2Adapter extends EAdapter<InfoCollectionBean.ContentBean.ParameterBean, InfoCollection2Adapter.ViewHolder> {

    /**
     * The list is untyped here, while bindView reads its elements as ParameterBean, so an element
     * of another type fails with a ClassCastException when its row is bound.
     */
    public InfoCollection2Adapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_info_collection_2, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.name.setText(this.list.get(position).parameter_name);
        holder.val.setText(this.list.get(position).parameter_val);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView val;

        /**
         * Looks up both TextViews once per holder, so bindView only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            val = (TextView) itemView.findViewById(R.id.val);
        }
    }
}
