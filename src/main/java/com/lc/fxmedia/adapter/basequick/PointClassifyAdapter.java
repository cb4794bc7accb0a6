/*
 * Draws a strip of point-goods category tabs. Each item's isSelect flag decides the title colour
 * and whether the indicator view shows.
 */
package com.lc.fxmedia.adapter.basequick;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.PointClassfyModel;

import java.util.List;

public class PointClassifyAdapter extends BaseQuickAdapter<PointClassfyModel.ResultBean, BaseViewHolder> {


    public PointClassifyAdapter(int layoutResId, List<PointClassfyModel.ResultBean> data) {
        super(R.layout.item_classify_tab_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointClassfyModel.ResultBean item) {

        TextView tv = helper.getView(R.id.tv);

        // Selected tabs use main_color and the rest use s20. mContext is the context field
        // inherited from BaseQuickAdapter.
        tv.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.main_color)
                : mContext.getResources().getColor(R.color.s20));

        // In this library setVisible switches between VISIBLE and INVISIBLE, so a hidden indicator
        // still keeps its space and tab widths stay steady.
        helper.setVisible(R.id.view, item.isSelect());
        tv.setText(item.getTitle());

    }
}
