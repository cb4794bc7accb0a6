/*
 * Base for the vlayout grid sections of the category page. It owns a three-column
 * GridLayoutHelper, inflates the shared cell layout, and offers bindCell for the picture, title
 * and tap. Subclasses supply the data, the item count and the view type, and call bindCell from
 * onBindViewHolder with either a category id or a goods name filled in. The class is
 * package-private, so only adapters in this package can extend it.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Cells (row_classfy_cell) in a grid of three; a tap on a cell searches goods.
 */
abstract class ClssfyCellView extends DelegateAdapter.Adapter<ClssfyCellView.ViewHolder> {

    /**
     * Protected so subclasses can start activities with it; it is also the Context used for
     * inflation and GlideLoader.
     */
    protected Activity activity;
    private LayoutHelper layoutHelper;

    ClssfyCellView(Activity activity) {
        this.activity = activity;
        // Cells fill three columns left to right. For example, 7 items take three rows, with a
        // single cell in the last row.
        this.layoutHelper = new GridLayoutHelper(3);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_classfy_cell, parent, false)));
    }

    /**
     * Shows a cell's picture and name. A tap searches the category id or the goods name (the other
     * one is ""), and does nothing when both are empty.
     */
    void bindCell(ViewHolder holder, String thump, String name, final String goodsClassifyId, final String goodsName) {
        GlideLoader.getInstance().get(activity, thump, holder.pic);
        holder.title.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null the same as "", so a missing id together with a
                // missing name also ends here.
                if (TextUtils.isEmpty(goodsClassifyId) && TextUtils.isEmpty(goodsName)) {
                    return;
                }
                // status is always 0 from these cells, and the unused field of the id/name pair is
                // sent as "" rather than left out.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id", goodsClassifyId)
                        .putExtra("status", 0)
                        .putExtra("goods_name", goodsName));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_classfy_cell_pic);
            title = itemView.findViewById(R.id.row_classfy_cell_title);
        }
    }
}
