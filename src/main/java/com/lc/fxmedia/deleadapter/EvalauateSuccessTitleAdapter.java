/*
 * Shows one centred line at the head of a vlayout list, chosen from the EvaluateSuccessList given
 * at construction. One message appears while its result still holds data entries, another when
 * there are none or there is no result at all. The bean is read on each bind, so updating it and
 * notifying the adapter changes the text.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.EvaluateSuccessList;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Head of the page after an evaluation: says whether other goods still wait for one.
 */
public class EvalauateSuccessTitleAdapter extends DelegateAdapter.Adapter<EvalauateSuccessTitleAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private EvaluateSuccessList info;

    public EvalauateSuccessTitleAdapter(Context context, EvaluateSuccessList info) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null result counts as nothing left, but result.data itself is not checked, so a
        // present result needs a list; e.g. three entries give the first message, a null result
        // the second.
        boolean more = info.result != null && info.result.data.size() > 0;
        holder.title.setText(more ? "以下商品还可以继续评价" : "暂无待评价的商品");
    }

    @Override
    public int getItemCount() {
        // Always one row, even when nothing is left, so the heading is always present.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 51;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_text_title);
            // Gravity is set once when the holder is made, since every bind needs the same
            // centring.
            title.setGravity(Gravity.CENTER);
        }
    }
}
