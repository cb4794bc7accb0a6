/*
 * Binds time options into rows showing the time text and a right-side mark that is visible only
 * when the entry's isSelect flag is true. The adapter never changes isSelect, so the mark follows
 * whatever the entities hold when rebound.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.CircleTimeEntity;

import java.util.List;

public class CircleTimeAdapter extends BaseQuickAdapter<CircleTimeEntity, BaseViewHolder> {

    public CircleTimeAdapter(List<CircleTimeEntity> dataList) {
        super(R.layout.item_circle_time, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, CircleTimeEntity item) {
        adapterHelper.setText(R.id.tv_time, item.time)
                .setVisible(R.id.iv_right, item.isSelect);
    }
}
