/*
 * Holds MultipleShopView entries for AppHolderAdapter and tracks selection through their isSelect
 * flags. selectItem clears every flag and marks the chosen entry. It then refreshes the list and
 * forwards the choice and isShow to the OnItemSeletcCallBack given at construction.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.entity.MultipleShopView;
import com.lc.fxmedia.recycler.view.MultipleShopViewHolder;
import com.zcx.helper.adapter.AppHolderAdapter;
import com.zcx.helper.util.UtilAsyHandler;

public class MultipleShopAdapter extends AppHolderAdapter<MultipleShopView, MultipleShopViewHolder> {

    private OnItemSeletcCallBack onItemSeletcCallBack;

    public MultipleShopAdapter(Context context, OnItemSeletcCallBack onItemSeletcCallBack) {
        super(context);
        this.onItemSeletcCallBack = onItemSeletcCallBack;
    }


    //选择事件
    public void selectItem(final MultipleShopView multipleView, final boolean isShow) {
        new UtilAsyHandler() {
            @Override
            protected Object doHandler() {
                // Flags are cleared before the chosen entry is marked. If that entry is in list,
                // it ends up the only one selected there, even if it was already selected.
                for (int i = 0; i < list.size(); i++) {
                    try {
                        list.get(i).isSelect = false;
                    } catch (Exception e) {
                    }
                }
                multipleView.isSelect = true;
                return null;
            }

            @Override
            protected void doComplete(Object o) {
                // The refresh and the callback run in doComplete, after doHandler has finished
                // resetting the flags.
                notifyDataSetChanged();
                onItemSeletcCallBack.onItemClick(multipleView, isShow);
            }
        };
    }

    public interface OnItemSeletcCallBack {
        void onItemClick(MultipleShopView multipleView, boolean isShow);
    }
}
