/*
 * Shares ShareItem rows through the Hodler holder, seeded at construction with the fixed list from
 * ShareItem.GetList().
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.recycler.item.ShareItem;
import com.lc.fxmedia.recycler.view.Hodler;
import com.zcx.helper.adapter.AppHolderAdapter;

public class CollageSuccessShareAdapter extends AppHolderAdapter<ShareItem, Hodler> {

    public CollageSuccessShareAdapter(Context context) {
        super(context);
        setList(ShareItem.GetList());
    }

}
