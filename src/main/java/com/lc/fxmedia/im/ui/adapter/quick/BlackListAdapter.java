package com.lc.fxmedia.im.ui.adapter.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.UserEntity;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public BlackListAdapter(List<UserEntity> dataList) {
        super(R.layout.item_black_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, UserEntity item) {
        // A letter header is shown on the first row, or when initials differ from the previous
        // item. This gives one header per group only if the data is sorted by initials.
        if (adapterHelper.getAdapterPosition() == 0) {
            adapterHelper.setVisible(R.id.tv_letter, true);
        } else {
            // A null initials value throws here.
            if (item.initials.equals(getData().get(adapterHelper.getAdapterPosition() - 1).initials)) {
                adapterHelper.setVisible(R.id.tv_letter, false);
            } else {
                adapterHelper.setVisible(R.id.tv_letter, true);
            }
        }

        adapterHelper.setText(R.id.tv_letter, item.initials)
                .setText(R.id.tv_name, item.nickname);
    }
}
