/*
 * Binds pinyin-wrapped contacts for selection, showing only each contact's avatar taken from
 * item.data: the placeholder when the URL is empty, otherwise a GlideLoader load after clearing
 * the image.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.pinyinlibrary.cn.CNPinyin;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ContractSelectAdapter extends BaseQuickAdapter<CNPinyin<ContractEntity>, BaseViewHolder> {

    public ContractSelectAdapter(List<CNPinyin<ContractEntity>> dataList) {
        super(R.layout.item_select_contract_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, CNPinyin<ContractEntity> item) {
        if (TextUtils.isEmpty(item.data.avatar)) {
            adapterHelper.setImageResource(R.id.riv, R.mipmap.image_holder);
        } else {
            // Setting resource 0 removes the image left from a previous bind, so the recycled view
            // stays blank until the load completes.
            adapterHelper.setImageResource(R.id.riv, 0);
            ImageView imageView = adapterHelper.getView(R.id.riv);
            GlideLoader.getInstance().get(item.data.avatar, imageView);
        }
    }
}
