/*
 * Shows feedback entries as a summary title with its problem description. The constructor takes no
 * data, so the list must be supplied later through the adapter's data setters.
 */
package com.lc.fxmedia.adapter.basequick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.FeedbackEntity;

public class FeedbackSummaryAdapter extends BaseQuickAdapter<FeedbackEntity, BaseViewHolder> {
    public FeedbackSummaryAdapter() {
        super(R.layout.recycler_item_feedback_summary);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackEntity item) {
        helper.setText(R.id.tv_summary, item.title)
                .setText(R.id.tv_problems, item.describe);
    }
}
