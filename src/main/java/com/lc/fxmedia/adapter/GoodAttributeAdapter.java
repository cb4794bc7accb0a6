/*
 * Generic holder adapter that only passes the context to AppHolderAdapter; its onSelected hook
 * does nothing.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.zcx.helper.adapter.AppHolderAdapter;

public class GoodAttributeAdapter<T, H extends AppHolderAdapter.ViewHolder<T>> extends AppHolderAdapter<T, H> {


    public GoodAttributeAdapter(Context context) {
        super(context);

    }

    public void onSelected() {

    }
}
