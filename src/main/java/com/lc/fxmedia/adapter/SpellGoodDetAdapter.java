/*
 * Feeds a RecyclerView from a list of BaseItem objects, each supplying its own view type.
 * SpellViewHolderFactory builds a holder for each type. Each holder's onBind receives the
 * position, the item and this adapter as its SpellClickListener. The adapter passes onToMerge
 * calls on to the listener set through setOnSpellaClick.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lc.fxmedia.entity.BaseItem;
import com.lc.fxmedia.listener.SpellClickListener;
import com.lc.fxmedia.utils.BaseViewHolder;
import com.lc.fxmedia.utils.SpellViewHolderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpellGoodDetAdapter extends RecyclerView.Adapter<BaseViewHolder<? extends BaseItem>> implements SpellClickListener {
    /**
     * The constructor and notifyData copy entries into this list, so later changes to the caller's
     * list are not seen until notifyData is called.
     */
    private List<BaseItem> mListItems = new ArrayList<>();
    Context mContext;
    public SpellClickListener spellClickListener;
    public SpellGoodDetAdapter(Context mContext, List<BaseItem> list) {
        mListItems.clear();
        mListItems.addAll(list);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder<? extends BaseItem> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // requireNonNull turns a null from the factory for an unhandled view type into an
        // immediate NullPointerException here.
        return Objects.requireNonNull(SpellViewHolderFactory.buildViewHolder(viewGroup, viewType));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        baseViewHolder.onBind(i, mListItems.get(i),this);
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own getViewType value is what onCreateViewHolder later hands to the factory.
        return mListItems.get(position).getViewType();
    }

    public void notifyData(List<BaseItem> list) {
        mListItems.clear();
        mListItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onToMerge(int mergeId) {
        if(spellClickListener!=null){
            spellClickListener.onToMerge(mergeId);
        }
    }
    public void setOnSpellaClick(SpellClickListener listener){
        this.spellClickListener = listener;
    }
}
