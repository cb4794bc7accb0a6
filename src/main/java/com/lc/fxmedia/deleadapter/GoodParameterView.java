/*
 * Produces at most one row_entry row for a vlayout page from a GoodParameterItem. The title is
 * fixed, and the value lists every parameter_name joined by spaces, with a trailing arrow. Tapping
 * the row opens a ParameterDialog over the same parameter list, which dismisses itself when its
 * onComplete fires. The row exists only while item.list has entries.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.ParameterDialog;
import com.lc.fxmedia.recycler.item.GoodParameterItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * "参数" row of the goods page: the parameter names in short; a tap shows them all in the
 * parameter sheet.
 */
public class GoodParameterView extends DelegateAdapter.Adapter<GoodParameterView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Its list is read both for the row count and on each bind, so entries added later show once
     * the adapter is notified.
     */
    private GoodParameterItem item;

    public GoodParameterView(Activity activity, GoodParameterItem item) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_entry, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText("参数");
        // Spaces go only between names: parameters 颜色 and 尺寸 give "颜色 尺寸 >".
        StringBuilder names = new StringBuilder();
        for (GoodParameterItem.Parameter parameter : item.list) {
            if (names.length() > 0) {
                names.append(" ");
            }
            names.append(parameter.parameter_name);
        }
        holder.value.setText(names + " >");
        // The listener is replaced on every bind, so it always refers to the current item list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ParameterDialog(activity, item.list) {
                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                }.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no row at all, so onBindViewHolder never runs with nothing to show.
        return item.list.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 73;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_entry_title);
            value = itemView.findViewById(R.id.row_entry_value);
        }
    }
}
