/*
 * Binds saved contacts into rows with a letter header, an avatar loaded by Glide with a group
 * placeholder shown while loading and on failure, and the friend name.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.db.ContactEntity;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

    public ContractListAdapter(List<ContactEntity> dataList) {
        super(R.layout.item_contract_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, ContactEntity item) {
        // Adapter position 1 is treated as the first data row, and position p is compared with
        // data entry p-2, so adapter positions run one ahead of data indexes. The header shows
        // wherever the initial differs from the previous entry's.
        if (adapterHelper.getAdapterPosition() == 1) {
            adapterHelper.setGone(R.id.rl_letter, true);
        } else {
            if (item.initials.equals(mData.get(adapterHelper.getAdapterPosition() - 2).initials)) {
                adapterHelper.setGone(R.id.rl_letter, false);
            } else {
                adapterHelper.setGone(R.id.rl_letter, true);
            }
        }

        adapterHelper.setText(R.id.item_contract_letter_tv, item.initials);

        Glide.with(mContext)
                .load(item.avatar)
                .placeholder(R.mipmap.group_holder)
                .error(R.mipmap.group_holder)
                .into((ImageView) adapterHelper.getView(R.id.item_contract_img));

        adapterHelper.setText(R.id.item_contract_name_tv, item.friend_name);
    }
}
