/*
 * Shows nearby stores with logo, name, follower and sales counts, and a distance in kilometres.
 * The go-to button and the navigation area are exposed as child clicks for the host screen.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.StoreDataItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

public class NewNearbyStoreAdapter extends BaseQuickAdapter<StoreDataItem, BaseViewHolder> {

    private Context mContext;
    public NewNearbyStoreAdapter(Context context,List<StoreDataItem> dataList) {
        super(R.layout.item_home_store_view, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreDataItem item) {

        // The logo is loaded only when it is non-empty, and no load call is made otherwise.
        if (!TextUtils.isEmpty(item.logo)) {

            ImageView imageView = helper.getView(R.id.item_home_store_img);
            GlideLoader.getInstance().get(item.logo, imageView);
        }
        // A null or empty store_name is shown as an empty string.
        helper.setText(R.id.item_home_store_name_tv, !TextUtils.isEmpty(item.store_name) ? item.store_name : "");
        helper.setText(R.id.item_home_store_collect_tv, item.collect + "人关注" + "  " + "销量" + item.sales_volume);
        // distance is passed through Double.valueOf and UtilFormat's price formatting before "km"
        // is appended.
        helper.setText(R.id.item_home_distance_tv, UtilFormat.getInstance().formatPrice(Double.valueOf(item.distance)) + "km");

        helper.addOnClickListener(R.id.item_home_goto_tv);
        helper.addOnClickListener(R.id.item_home_nav_layout);
    }
}
