/*
 * Fills a single empty-state row of a vlayout list from asyList.list, read by position: entry 0 is
 * the picture resource, entry 1 the title text resource and entry 2 an optional second line.
 * Missing entries leave the layout's own picture and title in place and hide the second line. The
 * refresh link is hidden in every case.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * Empty-state row inside a list: asyList.list holds the picture, the title and optionally a second
 * line, all as resource ids.
 */
public class EmptyView extends DelegateAdapter.Adapter<EmptyView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private AsyViewLayout.AsyList asyList;

    public EmptyView(Context context, AsyViewLayout.AsyList asyList) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.asyList = asyList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.empty_http, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry is checked against the size, so a short or even empty list binds without an
        // index error; e.g. a list of two ids sets the picture and title and hides the second
        // line.
        if (asyList.list.size() > 0) {
            holder.image.setImageResource(asyList.list.get(0));
        }
        if (asyList.list.size() > 1) {
            holder.title.setText(asyList.list.get(1));
        }
        if (asyList.list.size() > 2) {
            holder.title2.setVisibility(View.VISIBLE);
            holder.title2.setText(asyList.list.get(2));
        } else {
            // Hidden explicitly because a recycled holder may still show the second line from an
            // earlier, longer list.
            holder.title2.setVisibility(View.GONE);
        }
        holder.refresh.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when the list is empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 45;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView title2;
        TextView refresh;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.empty_iv);
            title = itemView.findViewById(R.id.empty_tv_1);
            title2 = itemView.findViewById(R.id.empty_tv_2);
            refresh = itemView.findViewById(R.id.empty_tv_refresh);
        }
    }
}
