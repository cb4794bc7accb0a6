/*
 * Shows searched media messages in groups. Each outer row has a date heading and a nested
 * four-column grid, backed by a new MediaSearchAdapter over that group's messages. Tapping a grid
 * cell flips its flag in the inner adapter's status list and redraws only that cell.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.SearchMessageEntity;

import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<SearchMessageEntity, BaseViewHolder> {
    public MediaAdapter(List<SearchMessageEntity> data) {
        super(R.layout.item_search_media, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMessageEntity item) {
        // Each hyphen becomes 年 and 月 is added at the end, so a value in YYYY-MM form displays as
        // YYYY年MM月.
        helper.setText(R.id.tv_date, item.date.replaceAll("-", "年") + "月");
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // All rows share one decoration instance. Removing it before adding it keeps a reused grid
        // from holding it twice, which would double the spacing.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        // The inner adapter, and with it every check flag, is rebuilt each time the row is bound.
        final MediaSearchAdapter mediaSearchAdapter = new MediaSearchAdapter(item.messages);
        recyclerView.setAdapter(mediaSearchAdapter);
        mediaSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mediaSearchAdapter.getStatus().set(position, !mediaSearchAdapter.getStatus().get(position));
                mediaSearchAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Gives each cell a 5dp gap below and to the right. Cells in the fourth column (positions 3,
     * 7, 11 and so on) get no right gap, which matches the span count of 4.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = ConvertUtils.dp2px(5);
            outRect.right = (parent.getChildAdapterPosition(view) % 4) == 3 ? 0 : ConvertUtils.dp2px(5);
        }
    };
}
