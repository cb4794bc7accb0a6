/*
 * Binds article search results, each showing a cover image and its subscription name.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ArticaleDataItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ArticalSearchAdapter extends BaseQuickAdapter<ArticaleDataItem, BaseViewHolder> {

    public ArticalSearchAdapter(Context context, List<ArticaleDataItem> dataList) {
        super(R.layout.item_search_articale_view,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticaleDataItem item) {

        // An image is requested only when TextUtil.isNull does not flag file. Otherwise the
        // drawable is cleared, so a reused row does not keep the picture from its last position.
        if(!TextUtil.isNull(item.file)){
            GlideLoader.getInstance().get(item.file, helper.<ImageView>getView(R.id.item_search_articale_img));
        } else {
            helper.<ImageView>getView(R.id.item_search_articale_img).setImageDrawable(null);
        }

        helper.setText(R.id.item_search_articale_tv, item.subscription_name);
    }
}
