/*
 * Supplies a single header row to a vlayout DelegateAdapter: a flow of comment filter tags whose
 * labels come from the counts in one GoodDeatilsComentTabItem. Each bind rebuilds the public label
 * list, attaches a one-selection tag adapter only when isTroose is set, and posts a
 * GoodCommentType event on the default EventBus carrying the index of the tapped tag.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.CommenttagAdapter;
import com.lc.fxmedia.eventbus.GoodCommentType;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentTabItem;
import com.lc.fxmedia.view.flowlayout.MyFlowLayout;
import com.lc.fxmedia.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodDeatilsComentTabView extends DelegateAdapter.Adapter<GoodDeatilsComentTabView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_tab)
        MyTagFlowLayout tab;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Activity activity;
    private LayoutHelper layoutHelper;
    private GoodDeatilsComentTabItem goodItem;
    /**
     * This instance is reused across binds: onBindViewHolder clears and refills it each time, so
     * its order defines the tag indexes that tap events carry.
     */
    public List<String> list = new ArrayList<>();

    public GoodDeatilsComentTabView(Activity activity, GoodDeatilsComentTabItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.goodItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GoodDeatilsComentTabView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_comment_tab, parent, false);
        ViewHolder vh = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(v));
        return vh;
    }


    @Override
    protected void onBindViewHolderWithOffset(GoodDeatilsComentTabView.ViewHolder holder, int position, int offsetTotal, List<Object> payloads) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal, payloads);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tab.setMaxSelectCount(1);
        // Clearing first keeps a rebind from appending a second set of seven labels.
        list.clear();
        // There are seven labels in fixed order. Index 0 carries the all count and index 1 has no
        // count. Indexes 2 to 6 append the good, medium, negative, file and video counts in
        // parentheses; for example, all = 12 gives a label ending in (12).
        list.add("全部(" + goodItem.all + ")");
        list.add("最新");
        list.add("好评(" + goodItem.good + ")");
        list.add("中评(" + goodItem.medium + ")");
        list.add("差评(" + goodItem.negative + ")");
        list.add("有图(" + goodItem.file + ")");
        list.add("视频(" + goodItem.video + ")");
        CommenttagAdapter adapter = new CommenttagAdapter(activity, list);

        // When isTroose is false, this bind sets neither the adapter nor the initial selection on
        // the tab.
        if (goodItem.isTroose) {
            holder.tab.setAdapter(adapter);
            holder.tab.type = 1;
            // Preselects index 0, the label that carries the all count.
            adapter.setSelectedList(new int[]{0});
        }

        holder.tab.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener2() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // The tapped position is an index into list, so tapping position 2 posts the tag
                // built from the good count.
                EventBus.getDefault().post(new GoodCommentType(position));
                return true;
            }
        });

    }


    @Override
    public int getItemCount() {
        // There is always exactly one row, the tag strip.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, which differs from the 2 and 4 returned by the comment and
        // distribution adapters here.
        return 1;
    }
}
