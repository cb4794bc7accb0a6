/*
 * Single-selection list adapter over MultipleView entries: selectItem clears isSelect on every
 * entry and marks the given one, then refreshes the list and reports the choice through the
 * OnItemSeletcCallBack passed to the constructor.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;

import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.recycler.view.ShopHomeClassfyViewHolder;
import com.zcx.helper.adapter.AppHolderAdapter;
import com.zcx.helper.util.UtilAsyHandler;

public class ShopHomeClassfyAdapter extends AppHolderAdapter<MultipleView, ShopHomeClassfyViewHolder> {

    public ShopHomeClassfyAdapter(Context context, OnItemSeletcCallBack onItemSeletcCallBack) {
        super(context);
        this.onItemSeletcCallBack =onItemSeletcCallBack;
    }


    public void selectItem(final MultipleView multipleView, final boolean isShow){
        new UtilAsyHandler() {
            @Override
            protected Object doHandler() {
                // Clearing happens in doHandler and the refresh plus callback in doComplete, so
                // the listener runs only after the flags are updated; an exception on one entry is
                // swallowed and the loop moves on.
                for (int i = 0;i<list.size();i++){
                    try {
                        MultipleView item = list.get(i);
                        item.isSelect =false;
                    }catch (Exception e){}

                }
                multipleView.isSelect = true;
                return null;
            }

            @Override
            protected void doComplete(Object o) {
                notifyDataSetChanged();
                onItemSeletcCallBack.onItemClick(multipleView,isShow);
            }
        };
    }


    public interface OnItemSeletcCallBack{
        void onItemClick(MultipleView multipleView, boolean isShow);
    }

    private OnItemSeletcCallBack onItemSeletcCallBack;

}
