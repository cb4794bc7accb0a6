/*
 * Binds muted-member entries into item_forbidden_people rows. An entry with a null id is drawn as
 * an add tile rather than a person. Taps on the add tile reach the adapter's item-child click
 * listener, which the hosting screen provides.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.ForbiddenPeopleEntity;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ForbiddenAdapter extends BaseQuickAdapter<ForbiddenPeopleEntity, BaseViewHolder> {
    public ForbiddenAdapter(@Nullable List<ForbiddenPeopleEntity> data) {
        super(R.layout.item_forbidden_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForbiddenPeopleEntity item) {
        // A null id picks the add layout. setVisible hides the other layout as INVISIBLE, so it
        // still takes up its space in the row.
        if (item.id != null) {
            helper.setVisible(R.id.ll_add, false);
            helper.setVisible(R.id.ll, true);
        } else {
            helper.setVisible(R.id.ll_add, true);
            helper.setVisible(R.id.ll, false);
        }
        GlideLoader.getInstance().get(item.avatar, (ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_name, item.name);
        helper.addOnClickListener(R.id.ll_add);
    }
}
