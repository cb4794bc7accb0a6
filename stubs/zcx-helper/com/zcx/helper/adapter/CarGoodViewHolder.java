// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.View;

/** Holder of a goods row in an AppCarAdapter; load also gets the adapter and its delete mode. */
public abstract class CarGoodViewHolder<T> extends ViewHolder<T> {

    public CarGoodViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, T t) {
        AppCarAdapter carAdapter = adapter instanceof AppCarAdapter ? (AppCarAdapter) adapter : null;
        load(context, carAdapter, t, carAdapter != null && carAdapter.isDeleteType());
    }

    public abstract void load(Context context, AppCarAdapter adapter, T t, boolean isDeleteType);

    /** false keeps this holder from being recycled. */
    public boolean reuse() {
        return true;
    }
}
