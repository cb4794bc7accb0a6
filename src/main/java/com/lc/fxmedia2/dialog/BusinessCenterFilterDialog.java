/*
 * Shows a dimmed popup holding a two-level filter list built from BusinessCenterFilter1 entries.
 * Each first-level item supplies its own BusinessCenterFilter2 children through getList. Items at
 * both levels show a name and an icon. The constructor configures the SecondaryRecycleView's
 * spacing decorations, holder class and callbacks before handing it the data. The create factory
 * supplies the layout, which must contain srv_filter. Clicking a second-level item only logs that
 * item's name.
 */
package com.lc.fxmedia2.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.enums.BusinessCenterFilter1;
import com.lc.fxmedia2.enums.BusinessCenterFilter2;
import com.miretix.adapters.GridSpaceItemDecoration;
import com.miretix.adapters.LinearSpaceItemDecoration;
import com.miretix.dialog.PopupDialog;
import com.miretix.utils.LogUtil;
import com.miretix.widget.IconTextView;
import com.miretix.widget.SecondaryRecycleView;

import java.util.List;

public class BusinessCenterFilterDialog extends PopupDialog {

    protected BusinessCenterFilterDialog(Context context, int contentViewLayoutId) {
        super(context, contentViewLayoutId);
        setDimAmount(0.5f);

        SecondaryRecycleView srvFilter = findViewById(R.id.srv_filter);
        srvFilter.setItemDecoration(new LinearSpaceItemDecoration(10), new GridSpaceItemDecoration(4, 10, false));
        // One holder class serves both levels: first-level binding fills itvClassifyName and
        // second-level binding fills itvClassifyMenu.
        srvFilter.setListAdapter(Holder.class);
        srvFilter.setOnListener(new SecondaryRecycleView.OnListener<Holder, BusinessCenterFilter1, BusinessCenterFilter2>() {

            @Override
            public void onBindFirstListData(@NonNull Holder viewHolder, int position, @NonNull BusinessCenterFilter1 firstData) {
                viewHolder.itvClassifyName.setText(firstData.getName());
                viewHolder.itvClassifyName.setIconDrawableRes(firstData.getIcon());
            }

            @Override
            public List<BusinessCenterFilter2> onBindSecondData(int firstPosition, BusinessCenterFilter1 firstData) {
                return firstData.getList();
            }

            @Override
            public void onBindSecondListData(@NonNull Holder viewHolder, int position, BusinessCenterFilter2 data, int firstPosition) {
                viewHolder.itvClassifyMenu.setText(data.getName());
                viewHolder.itvClassifyMenu.setIconDrawableRes(data.getIcon());
            }

            @Override
            public void onItemClick(@NonNull Holder viewHolder, int firstPosition, @NonNull BusinessCenterFilter1 firstData, int position, BusinessCenterFilter2 data) {
                LogUtil.e(data.getName());
            }
        });
        // Data is supplied last, so the decorations, holder class and listener are already in
        // place when items are bound.
        srvFilter.setDataList(BusinessCenterFilter1.getDataList());
    }


    /**
     * The constructor is protected, so code outside the package and subclasses builds the dialog
     * here with its fixed layout.
     */
    public static BusinessCenterFilterDialog create(Context context) {
        return new BusinessCenterFilterDialog(context, R.layout.dialog_business_center_filter);
    }


    /**
     * Looks up both label views in every item view; each binding callback writes to only one of
     * them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private final IconTextView itvClassifyName;
        private final IconTextView itvClassifyMenu;

        public Holder(@NonNull View itemView) {
            super(itemView);
            itvClassifyName = itemView.findViewById(R.id.itv_classify_name);
            itvClassifyMenu = itemView.findViewById(R.id.itv_classify_menu);
        }
    }
}
