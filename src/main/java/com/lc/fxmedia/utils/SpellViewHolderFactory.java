/*
 * Picks and inflates the row view holder for a goods detail list by view type: 0 gives the banner
 * row, 1 the evaluation row and 2 the info row. Each row is inflated against parent without being
 * attached, leaving attachment to the list.
 */
package com.lc.fxmedia.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.spelldet.SpellGoodsDetBannerViewHolder;
import com.lc.fxmedia.adapter.spelldet.SpellGoodsDetViewHolder;
import com.lc.fxmedia.adapter.spelldet.SpellGoodsEvalViewHolder;
import com.lc.fxmedia.entity.BaseItem;

public class SpellViewHolderFactory {
    public static BaseViewHolder<? extends BaseItem> buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SpellGoodsDetBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spell_goods_det_top, parent, false));
            case 1:
                return new SpellGoodsEvalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spell_goods_det_eval, parent, false));
            case 2:
                return new SpellGoodsDetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spell_goods_det_info, parent, false));
            // Any other view type yields null, so the adapter must only report types 0 to 2.
            default:
                return null;
        }
    }

}
