/*
 * Shows a single letter heading as a one-row vlayout section that sticks to the list edge while
 * scrolling, through StickyLayoutHelper. The text is the name of the Letter given at construction.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.Letter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LogisticsLetterAdapter extends DelegateAdapter.Adapter<LogisticsLetterAdapter.ViewHolder> {

    public Letter letter;
    public Context context;

    private StickyLayoutHelper layoutHelper;

    public LogisticsLetterAdapter(Context context, Letter letter) {
        this.context = context;
        this.letter = letter;
        // A default StickyLayoutHelper pins the row to the top edge once it would scroll away.
        layoutHelper =new StickyLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates logistics_company, the layout holding the logistics_letter TextView that the
        // holder binds. The company adapter inflates a different layout, logistic_company.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.logistics_company, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mLogisticsLetter.setText(letter.name);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logistics_letter)
        TextView mLogisticsLetter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
