/*
 * Binds each merchant search result into one row of the item_new_search_business_view layout,
 * showing the merchant's image and name; the base adapter calls convert once per visible row with
 * the matching list entry.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.BusinessSearchDataItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 搜索商家列表适配器
 */
public class SearchBusinessListAdapter extends BaseQuickAdapter<BusinessSearchDataItem, BaseViewHolder> {

    public SearchBusinessListAdapter(Context context, List<BusinessSearchDataItem> data) {
        super(R.layout.item_new_search_business_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSearchDataItem item) {
        // The image request is made only when file is non-null and non-empty; the mipmap resource
        // is passed to the loader together with the target view.
        if (!TextUtils.isEmpty(item.file))
            GlideLoader.getInstance().get(item.file, (ImageView) helper.getView(R.id.item_search_business_img),R.mipmap.glide720_400);

        helper.setText(R.id.item_search_business_name_tv,item.name);
    }
}
