/*
 * Renders each row as two stacked category tiles from a pair of ResultBean entries: first fills
 * the top image and title, and second fills the bottom ones. Images load through GlideLoader.
 * Tapping a tile opens SpellAllCassActivity with that entry's merge_classify_id.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SpellAllCassActivity;
import com.lc.fxmedia.entity.SpellCassBean;
import com.zcx.helper.glide.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SpellCassItemAdapter extends CommonAdapter<Pair<SpellCassBean.ResultBean,SpellCassBean.ResultBean>> {
    public SpellCassItemAdapter(Context context, List<Pair<SpellCassBean.ResultBean,SpellCassBean.ResultBean>> data) {
        super(context, R.layout.recycler_item_entrance, data);
    }

    @Override
    protected void convert(ViewHolder holder, Pair<SpellCassBean.ResultBean,SpellCassBean.ResultBean> resultBean, int position) {
        String top = resultBean.first.getImage();
        // An empty top image ends binding at once, so a recycled row keeps its earlier top and
        // bottom content and visibility, and the second entry is never read.
        if (TextUtils.isEmpty(top))
            return;
        ImageView imageTop = holder.getView(R.id.iv_top);
        GlideLoader.getInstance().get(resultBean.first.getImage(),imageTop);
        imageTop.setOnClickListener(v -> SpellAllCassActivity.start(resultBean.first.getMerge_classify_id()));
        TextView tvTopName = holder.getView(R.id.tv_top);
        tvTopName.setText(resultBean.first.getTitle());

        String bottom = resultBean.second.getImage();
        // Only iv_bottom is hidden here; tv_bottom keeps whatever text it had, and the image gets
        // no new click listener.
        if (TextUtils.isEmpty(bottom)){
            holder.getView(R.id.iv_bottom).setVisibility(View.GONE);
            return;
        }
        ImageView imageBottom = holder.getView(R.id.iv_bottom);
        // Made visible again because a recycled holder may have hidden it for an earlier pair with
        // no bottom image.
        imageBottom.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(resultBean.second.getImage(),imageBottom);
        TextView tvBottomName = holder.getView(R.id.tv_bottom);
        tvBottomName.setText(resultBean.second.getTitle());
        imageBottom.setOnClickListener(v -> SpellAllCassActivity.start(resultBean.second.getMerge_classify_id()));
    }
}
