/*
 * Fills a list adapter with share entries from ShareItem's static list builders, and each
 * constructor picks a different builder. Each row inflates item_share. Hodler's load copies the
 * entry's image resource id and name into the image and name views bound for that row.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ShareItem;
import com.zcx.helper.adapter.AppHolderAdapter;

public class ShareAdapter extends AppHolderAdapter<ShareItem, ShareAdapter.Hodler> {

    public ShareAdapter(Context context) {
        super(context);
        setList(ShareItem.GetList());
    }

    public ShareAdapter(Context context,boolean isShowQr) {
        super(context);
        setList(ShareItem.GetList(isShowQr));
    }

    public ShareAdapter(Context context,int flag) {
        super(context);
        // A flag of 1 passes true to GetNewList; any other value, such as 0 or 2, passes false.
        setList(ShareItem.GetNewList(flag == 1));
    }

    public static ShareAdapter create(Context context,boolean isOnlyFx) {
        // Maps true to flag 1 and false to 0, so the int constructor picks the matching list.
        return new ShareAdapter(context,isOnlyFx?1:0);
    }
    public static class Hodler extends ViewHolder<ShareItem> {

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
        protected void load(Context context, int index, View itemView, ShareItem curItem) {
            image.setImageResource(curItem.imageId);
            name.setText(curItem.name);
        }
    }
}
