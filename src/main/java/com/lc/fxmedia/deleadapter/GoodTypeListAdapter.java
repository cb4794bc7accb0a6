/*
 * A sticky vlayout section holding one GoodTypeListView, filled on each bind from the
 * ClassilyTabItem given to the constructor. On each bind, the view first loads the tab data and
 * then refreshes its list.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ChangeInteGoodAdapter;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.view.GoodTypeListView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodTypeListAdapter extends DelegateAdapter.Adapter<GoodTypeListAdapter.ViewHolder> {

    private Context context;
    /**
     * StickyLayoutHelper(true) sticks this row to the start edge when the list scrolls past it.
     */
    private StickyLayoutHelper layoutHelper;
    public ClassilyTabItem classilyTab;
    /**
     * Starts as "0", but the constructor always replaces it with the caller's value.
     */
    public String classfy_id = "0";
    public ChangeInteGoodAdapter adapter;

    public GoodTypeListAdapter(Context activity, ClassilyTabItem banners, String classfy_id) {
        this.context = activity;
        layoutHelper = new StickyLayoutHelper(true);
        classilyTab = banners;
        this.classfy_id = classfy_id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_good_type_rec, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tab data is loaded into the view before notifyList is called, so the refresh works
        // on the data from this bind.
        holder.goodTypeListView.load(classilyTab);
        Log.e("onItemClick: ", "xxxxxx" + classfy_id);
        holder.goodTypeListView.notifyList();
    }

    @Override
    public int getItemCount() {
        // A single row per adapter.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 4, distinct from the 1 used by GoodTitleView.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goood_type_choose)
        GoodTypeListView goodTypeListView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills goodTypeListView from itemView through the binding class, which throws if the
            // view is missing.
            ButterKnife.bind(this, itemView);


        }
    }
}
