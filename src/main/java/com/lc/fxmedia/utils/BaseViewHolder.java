package com.lc.fxmedia.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.listener.SpellClickListener;

/**
 * A holder that shows one item of type T; the adapter passes itself as the click listener.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position, T item, SpellClickListener spellClickListener);
}
