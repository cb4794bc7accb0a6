// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one item class in an AppRecyclerAdapter: resourceId() is its layout, load binds an
 * item. Its view fields are bound (ButterKnife binding, @BoundView) before the first load.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    public AppRecyclerAdapter adapter;

    public Context context;

    /** The object the adapter was built with (activity, fragment or context). */
    public Object object;

    public ViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
        this.object = adapter != null ? adapter.object : null;
    }

    public abstract void load(int position, T t);

    public abstract int resourceId();
}
