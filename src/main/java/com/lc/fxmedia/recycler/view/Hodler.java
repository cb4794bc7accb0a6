/*
 * Holder for a share-option cell in an AppHolderAdapter list; load shows the ShareItem's icon and
 * label.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ShareItem;
import com.zcx.helper.adapter.AppHolderAdapter;

public class Hodler  extends AppHolderAdapter.ViewHolder<ShareItem> {

    ImageView image;
    TextView name;

    protected Hodler(AppHolderAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_share;
    }

    @Override
    protected void load(Context context, int position, View view, ShareItem shareItem) {
        // imageId is used as a drawable resource id, so it must name an existing resource.
        image.setImageResource(shareItem.imageId);
        name.setText(shareItem.name);
    }
}
