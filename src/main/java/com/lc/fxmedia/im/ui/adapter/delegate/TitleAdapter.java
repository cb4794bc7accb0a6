/*
 * Adds one text row whose text is fixed when the adapter is built, as a section of a vlayout
 * DelegateAdapter. Its ViewHolder finds the text view in row_text and is shared with the
 * area-picker adapters in this package.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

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
 * A section title, e.g. above the search results.
 */
public class TitleAdapter extends DelegateAdapter.Adapter<TitleAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Set only once and there is no setter, so a different title needs a new adapter.
     */
    private String title;

    public TitleAdapter(Context context, String title) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.title = title;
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
        holder.title.setText(title);
    }

    @Override
    public int getItemCount() {
        // The section always has one row, even when the title is null or empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 124;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so that the other adapters in this package set its text and color.
         */
        TextView title;

        /**
         * Any layout passed here must contain row_text_title.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_text_title);
        }
    }
}
