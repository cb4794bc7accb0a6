/*
 * Renders one store-application record per row. Name and creation time are copied straight into
 * their views. The numeric status and store type are mapped to fixed Chinese labels. A
 * rejection-reason line appears only for the two rejected statuses, and only when close_info has
 * text.
 */
package com.lc.fxmedia.adapter.basequick;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ApplyDetailsItem;

import java.util.List;

public class ApplyDetailsAdapter extends BaseQuickAdapter<ApplyDetailsItem, BaseViewHolder> {

    public ApplyDetailsAdapter(List<ApplyDetailsItem> data) {
        super(R.layout.item_apply_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyDetailsItem item) {
        helper.setText(R.id.tv_name, item.store_name);
        helper.setText(R.id.tv_time, item.create_time);
        // Status codes 0–2 are the application stage and 3–5 the review stage. Any other value,
        // such as 6, falls through every test and shows the unknown-status label.
        helper.setText(R.id.tv_status, item.status == 0 ? "申请中" :
                item.status == 1 ? "申请通过" : item.status == 2 ? "申请不通过" :
                        item.status == 3 ? "审核中" : item.status == 4 ? "审核通过" : item.status == 5 ? "审核不通过" : "未知状态");
        helper.setText(R.id.tv_type, item.store_type == 1 ? "餐饮店" :
                item.store_type == 2 ? "便利店" : item.store_type == 3 ? "商企中心" : item.store_type == 4 ? "物业" : "未知");
        TextView tvReason = helper.getView(R.id.tv_reason);
        // Both branches reset visibility and text because holders are reused between rows. A
        // status of 2 with an empty close_info still hides the reason line.
        if ((item.status == 5 || item.status == 2) && !TextUtils.isEmpty(item.close_info)) {
            tvReason.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reason, item.close_info);
        } else {
            tvReason.setVisibility(View.GONE);
            helper.setText(R.id.tv_reason, "");
        }
    }
}
