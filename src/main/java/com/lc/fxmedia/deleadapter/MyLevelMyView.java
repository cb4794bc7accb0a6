/*
 * Renders a single header row from one MyLevelMyItem fixed at construction. It loads the item's
 * picture and name, and fills a horizontal nested list with one LevelView adapter per LevelItem in
 * the item's list. Tapping the record text opens LiftingRecordActivity with the item's
 * distribution_id as the "id" extra.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.LiftingRecordActivity;
import com.lc.fxmedia.recycler.item.LevelItem;
import com.lc.fxmedia.recycler.item.MyLevelMyItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyLevelMyView extends DelegateAdapter.Adapter<MyLevelMyView.ViewHolder> {
    private Activity activity;
    private final LayoutHelper layoutHelper;
    private final MyLevelMyItem cashConItem;

    public MyLevelMyView(Activity activity, MyLevelMyItem cashConItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.cashConItem = cashConItem;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level, parent, false)));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GlideLoader.getInstance().get(activity, cashConItem.pic, holder.mMeLevelHeadIv);
        holder.mMeLevelHeadName.setText(cashConItem.name);

        // A new VirtualLayoutManager and DelegateAdapter are built on every bind and replace
        // whatever the holder's RecyclerView had. This way, rebinding does not stack child
        // adapters from an earlier bind.
        VirtualLayoutManager lm = new VirtualLayoutManager(activity);
        lm.setOrientation(VirtualLayoutManager.HORIZONTAL);
        DelegateAdapter delegateAdapter = new DelegateAdapter(lm);
        holder.recyclerView.setLayoutManager(lm);
        holder.recyclerView.setAdapter(delegateAdapter);
        for (int i = 0; i < cashConItem.list.size(); i++) {
            // Entries of any other type are skipped, so the nested list can have fewer rows than
            // cashConItem.list has entries. An empty list leaves it with no rows.
            if (cashConItem.list.get(i) instanceof LevelItem) {
                LevelView layout = new LevelView(activity, (LevelItem) cashConItem.list.get(i));
                delegateAdapter.addAdapter(layout);
            }
        }

        // 提升记录点击事件
        holder.mMeLevelHeadRjjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener set on each bind replaces the one from an earlier bind. The id is
                // read from the item at the moment of the tap.
                activity.startActivity(new Intent(activity, LiftingRecordActivity.class).putExtra("id",cashConItem.distribution_id));
            }
        });

    }


    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the size of the item's list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, so every bind reuses holders built from the same layout.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.me_level_head_iv)
        ImageView mMeLevelHeadIv;
        @BindView(R.id.me_level_head_name)
        TextView mMeLevelHeadName;
        @BindView(R.id.me_level_head_rjjl)
        TextView mMeLevelHeadRjjl;
        @BindView(R.id.me_level_head_rec)
        RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
