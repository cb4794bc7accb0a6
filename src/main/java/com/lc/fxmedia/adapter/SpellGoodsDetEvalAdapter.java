/*
 * Shows one item_spell_goods_eval row per string in the list. convert sets nothing, so every row
 * looks as inflated whatever its string holds.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SpellGoodsDetEvalAdapter extends CommonAdapter<String> {
    public SpellGoodsDetEvalAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_spell_goods_eval, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {

    }
}
