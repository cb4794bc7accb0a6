/*
 * Shows report reasons as checkable rows. The checkbox mirrors each item's isSelected, and a tap
 * on the row layout reaches the host as a child click.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ReportDataItem;

import java.util.List;

public class ReportDataAdapter extends BaseQuickAdapter<ReportDataItem, BaseViewHolder> {

    public ReportDataAdapter(Context context,List<ReportDataItem> dataList) {
        super(R.layout.item_report_data_view,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDataItem item) {

        CheckBox checkBox = helper.getView(R.id.item_report_checkbox);
        // The checked state is set on every bind because holders are reused and would otherwise
        // keep an earlier row's state.
        checkBox.setChecked(item.isSelected);

        helper.setText(R.id.item_report_title_tv, item.title);

        helper.addOnClickListener(R.id.item_report_layout);
    }
}
