/*
 * Lists sex options as text, with a marker icon visible only where isSelect is true; setVisible
 * uses INVISIBLE, so the icon keeps its space.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.SexEntity;

import java.util.List;

public class SexAdapter extends BaseQuickAdapter<SexEntity, BaseViewHolder> {
    public SexAdapter(List<SexEntity> data) {
        super(R.layout.item_sex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SexEntity item) {
        helper.setText(R.id.tv, item.sex)
                .setVisible(R.id.iv, item.isSelect);
    }
}
