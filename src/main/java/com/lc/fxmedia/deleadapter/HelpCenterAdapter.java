/*
 * Feeds one vlayout section that shows a titled block for each HelpCenterList.ResultBean, and each
 * block holds its own nested vertical list of articles. Binding a row sets the title, then builds
 * a fresh layout manager and a HelpCenterContentView adapter over that row's article list. Every
 * nested list is given the RecycledViewPool passed to the constructor, so article item holders can
 * be reused across blocks. A single LinearLayoutHelper stacks the rows, and they all share one
 * view type.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.HelpCenterList;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HelpCenterAdapter extends DelegateAdapter.Adapter<HelpCenterAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Backing list of sections. getItemCount returns its size and bind reads it by position, so it
     * must not be null.
     */
    private List<HelpCenterList.ResultBean> wntjItem;
    private LayoutHelper layoutHelper;
    /**
     * Supplied by the caller and set on every nested list, so all of them draw article holders
     * from one pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public HelpCenterAdapter(Activity activity, List<HelpCenterList.ResultBean> wntjItem, RecyclerView.RecycledViewPool recycledViewPool) {
        this.activity = activity;
        this.recycledViewPool = recycledViewPool;
        // Created once, so onCreateLayoutHelper always hands back the same helper.
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HelpCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates help_center without attaching it to parent, because the RecyclerView attaches
        // rows itself. The root is passed through loadViewGroup before being wrapped.
        HelpCenterAdapter.ViewHolder holder = new HelpCenterAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from( activity).inflate(R.layout.help_center, parent, false)));//解析条目
        return holder;
    }

    @Override
    public void onBindViewHolder(final HelpCenterAdapter.ViewHolder holder, int position) {
        final HelpCenterList.ResultBean homeBanenerItems = wntjItem.get(position);
        holder.tv1.setText(homeBanenerItems.title);

        // A new manager and a new adapter are made on every bind because a recycled holder may
        // still show another section's articles. Setting the new adapter replaces that old list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerview.setLayoutManager(layoutManager);
        holder.recyclerview.setRecycledViewPool(recycledViewPool);
        HelpCenterContentView helpCenterContentView = new HelpCenterContentView(activity,homeBanenerItems.article);
        holder.recyclerview.setAdapter(helpCenterContentView);


    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a constant, so every row of this adapter uses the same holder type.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.help_center_tv1)
        TextView tv1;
        @BindView(R.id.help_center_reclist)
        MyRecyclerview recyclerview;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through HelpCenterAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
