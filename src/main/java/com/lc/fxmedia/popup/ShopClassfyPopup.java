/*
 * Shows a list of MultipleView items in a popup: tapping a row hands that item to the callback
 * given to the constructor and closes the popup, and tapping the layout around the list also
 * closes it. The list is empty until load is called, and getList returns whatever load last
 * stored, or null before the first load.
 */
package com.lc.fxmedia.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.ShopHomeClassfyAdapter;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.utils.Utils;

import java.util.List;

public class ShopClassfyPopup extends BasePopup {

    public ShopHomeClassfyAdapter adapter;

    ListView recyclerView;
    RelativeLayout rl;

    public interface OnItemClickCallBack {
        void onItemClick(MultipleView item);
    }

    public List<MultipleView> aList;

    public ShopClassfyPopup(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, R.layout.popup_shop_classfy);

        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is what lets PopupWindow close on outside touches on older Android
        // versions, so setOutsideTouchable depends on this line.
        setBackgroundDrawable(new BitmapDrawable());

        recyclerView = getContentView().findViewById(R.id.shop_classfy_rec);
        recyclerView.setDividerHeight(Utils.dp2px(context,1));

        rl = getContentView().findViewById(R.id.shop_classfy_rl);

        // The adapter also reports an is_level flag, but it is dropped here: only the item reaches
        // the caller, and the popup is dismissed right after the callback returns.
        adapter = new ShopHomeClassfyAdapter(context, new ShopHomeClassfyAdapter.OnItemSeletcCallBack() {
            @Override
            public void onItemClick(MultipleView item,boolean is_level) {
                onItemClickCallBack.onItemClick(item);
                dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void load(List<MultipleView> aList) {
        // The same list reference is stored and handed to the adapter, so getList returns exactly
        // the data the rows were built from.
        adapter.setList(this.aList = aList);
    }

    public List<MultipleView> getList() {
        return aList;
    }
}
