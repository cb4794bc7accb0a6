/*
 * Supplies one row of a vlayout list, and that row hosts a nested RecyclerView whose content comes
 * from ShopDyGlideAdapter. The adapter and virtualLayoutManager fields hold only the objects
 * created by the latest bind; nothing else reads them.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShopDynimicTwoAdapter extends DelegateAdapter.Adapter<ShopDynimicTwoAdapter.ViewHolder> {
    /**
     * The nested DelegateAdapter from the latest bind; it is reassigned each time.
     */
    private DelegateAdapter adapter;
    private LayoutHelper layoutHelper;
    /**
     * Used to inflate the row and to build the nested layout manager and ShopDyGlideAdapter.
     */
    private Context context;
    private VirtualLayoutManager virtualLayoutManager;

    public ShopDynimicTwoAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        // A layout manager is created here and replaced with a fresh one on every bind.
        this.virtualLayoutManager = new VirtualLayoutManager(this.context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.shop_dynic_two_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind builds a fresh layout manager and a DelegateAdapter around it and replaces the nested
        // list's adapter with it.
        virtualLayoutManager = new VirtualLayoutManager(context);
        adapter = new DelegateAdapter(virtualLayoutManager);
        // The DelegateAdapter is built on the same manager instance that is set on the nested
        // list, so the two are paired.
        holder.recyclerView.setLayoutManager(virtualLayoutManager);
        // ShopDyGlideAdapter is the only section of the nested list.
        adapter.addAdapter(new ShopDyGlideAdapter(context));
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One row; any items live in the nested list.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The nested list that receives a new layout manager and adapter on every bind.
         */
        @BindView(R.id.dynic_two_rec)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
