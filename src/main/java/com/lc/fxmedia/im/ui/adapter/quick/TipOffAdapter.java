/*
 * Lists TipOffEntity names, each with a CheckView that mirrors isSelect. The adapter only displays
 * the flag, so outside code must change it in the entities and then notify.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.TipOffEntity;
import com.lc.fxmedia.view.CheckView;

import java.util.List;

public class TipOffAdapter extends BaseQuickAdapter<TipOffEntity, BaseViewHolder> {
    public TipOffAdapter(List<TipOffEntity> data) {
        super(R.layout.item_tip_off, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TipOffEntity item) {
        CheckView checkView = helper.getView(R.id.cv);
        checkView.setCheck(item.isSelect);
        helper.setText(R.id.tv, item.name);
    }
}
