package com.lc.fxmedia.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.listener.SpellClickListener;

import butterknife.ButterKnife;

/**
 * A holder that shows one item of type T; the adapter passes itself as the click listener. Its views are bound
 * (the subclass's _ViewBinding) when it is made.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void onBind(int position, T item, SpellClickListener spellClickListener);
}
