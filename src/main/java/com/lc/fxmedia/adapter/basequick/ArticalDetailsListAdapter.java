/*
 * Binds article rows with a cover image, creation time and title. The whole row is registered for
 * both click and long-click, so the host screen reacts through the adapter's child listeners.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ArticaleListItemData;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ArticalDetailsListAdapter extends BaseQuickAdapter<ArticaleListItemData, BaseViewHolder> {

    public ArticalDetailsListAdapter(Context context, List<ArticaleListItemData> dataList) {
        super(R.layout.item_articale_details_list_view,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticaleListItemData item) {

        // No load is requested when TextUtil.isNull flags the file, so the ImageView is cleared
        // instead.
        if(!TextUtil.isNull(item.file)){
            GlideLoader.getInstance().get(item.file, helper.<ImageView>getView(R.id.item_articale_img));
        } else {
            helper.<ImageView>getView(R.id.item_articale_img).setImageDrawable(null);
        }

        helper.setText(R.id.item_articale_time_tv, item.create_time);
        helper.setText(R.id.item_articale_title_tv, item.title);

        // In BaseQuickAdapter, ids registered here send taps to the OnItemChildClickListener and
        // long presses to the OnItemChildLongClickListener that the host sets on the adapter.
        helper.addOnClickListener(R.id.item_articale_details_layout);
        helper.addOnLongClickListener(R.id.item_articale_details_layout);
    }
}
