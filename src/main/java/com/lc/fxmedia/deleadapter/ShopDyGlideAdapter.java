/*
 * Supplies a one-row vlayout section in a linear layout whose row always reads "暂无动态". It uses
 * ShopDynimicOneView's holder, so the text is centred by that holder's constructor. It holds no
 * data, and its count is fixed.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Body of ShopDynimicTwoAdapter's nested list: it is handed no articles, so it shows a single
 * "no news" line.
 */
public class ShopDyGlideAdapter extends DelegateAdapter.Adapter<ShopDynimicOneView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public ShopDyGlideAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ShopDynimicOneView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopDynimicOneView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(ShopDynimicOneView.ViewHolder holder, int position) {
        holder.title.setText("暂无动态");
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the message row shows whenever this section is attached, whatever the
        // shop has.
        return 1;
    }
}
