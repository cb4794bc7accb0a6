/*
 * Shows each contact found by a search as an avatar loaded from item.avatar next to friend_name,
 * using the item_group_list row layout and adding no click handling of its own.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class SearchContractAdapter extends BaseQuickAdapter<ContractEntity, BaseViewHolder> {
    public SearchContractAdapter(List<ContractEntity> data) {
        super(R.layout.item_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractEntity item) {
        GlideLoader.getInstance().get(item.avatar, (ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv, item.friend_name);
    }
}
