/*
 * Backs a red-pocket list by inflating item_red_pocket_list for each RedPocketListEntity in the
 * list handed to the constructor.
 */
package com.lc.fxmedia.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.RedPocketListEntity;

import java.util.List;

public class RedPocketListAdapter extends BaseQuickAdapter<RedPocketListEntity, BaseViewHolder> {

    public RedPocketListAdapter(List<RedPocketListEntity> data) {
        super(R.layout.item_red_pocket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPocketListEntity item) {

    }
}
