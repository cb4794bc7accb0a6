/*
 * Shows ShareItemYaoqing entries in a list adapter, using the same item_share layout and view ids
 * as ShareAdapter. The constructor loads its list from ShareItemYaoqing.GetList with the isShowQr
 * flag. Hodler's load then puts each entry's image resource id and name into the row's image and
 * name views.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ShareItemYaoqing;
import com.zcx.helper.adapter.AppHolderAdapter;

public class ShareAdapterYaoqing extends AppHolderAdapter<ShareItemYaoqing, ShareAdapterYaoqing.Hodler> {

    public ShareAdapterYaoqing(Context context,boolean isShowQr) {
        super(context);
        setList(ShareItemYaoqing.GetList(isShowQr));
    }



    public static class Hodler extends ViewHolder<ShareItemYaoqing> {

        protected Hodler(AppHolderAdapter adapter) {
            super(adapter);
        }

        ImageView image;
        TextView name;

        @Override
        protected int resourceId() {
            return R.layout.item_share;
        }

        @Override
        protected void load(Context context, int index, View itemView, ShareItemYaoqing curItem) {
            image.setImageResource(curItem.imageId);
            name.setText(curItem.name);
        }
    }
}
