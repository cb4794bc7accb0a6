/*
 * Adds one fixed text row with its own background between the sections of the area picker. It
 * reuses TitleAdapter's holder and the row_text layout.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Middle of the area picker: the title above all areas.
 */
public class SetAreaMidAdapter extends DelegateAdapter.Adapter<TitleAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public SetAreaMidAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TitleAdapter.ViewHolder holder = new TitleAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
        // The background is set once per holder because it does not depend on the position.
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.f6));
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleAdapter.ViewHolder holder, int position) {
        // The text is the same on every bind, and nothing here reacts to a tap.
        holder.title.setText("全部地区");
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 126;
    }
}
