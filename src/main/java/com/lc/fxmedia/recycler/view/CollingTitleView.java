/*
 * A vlayout DelegateAdapter section that always shows one text row with a fixed title, laid out by
 * its own LinearLayoutHelper. The host DelegateAdapter takes the layout from onCreateLayoutHelper,
 * then creates and binds the single holder.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Title above the other group-buy goods on a group's detail page.
 */
public class CollingTitleView extends DelegateAdapter.Adapter<CollingTitleView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public CollingTitleView(Context context) {
        this.context = context;
        // Created once and returned on every call, so vlayout always receives the same helper
        // instance.
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row_text view is passed through ScaleScreenHelperFactory's loadViewGroup before
        // being wrapped in the holder.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText("更多拼团");
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 111 must not be used by another section of the same DelegateAdapter;
        // OrderSuccessTitleView uses 112. A shared type would let that section's holders be handed
        // to this one.
        return 111;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_text_title);
        }
    }
}
