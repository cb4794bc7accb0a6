/*
 * Lists goods parameters as name and value rows in one vlayout DelegateAdapter section. The list
 * passed to the constructor is kept as the same object, so getItemCount and onBindViewHolder read
 * its current contents. After the caller changes that list, a notify call is needed for the rows
 * to update. Each row is inflated from the parameter item layout and scaled before ButterKnife
 * binds its two text views.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.GoodParameterItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 加载商品详情视图
 */

public class ParaneterAdapter extends DelegateAdapter.Adapter<ParaneterAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private List<GoodParameterItem.Parameter> list;


    public ParaneterAdapter(Context activity, List<GoodParameterItem.Parameter> data) {
        this.context = activity;
        layoutHelper = new LinearLayoutHelper();
        list = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.good_dialog_parameter_item, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position runs from 0 to size-1, as reported by getItemCount. A null element would fail
        // on the field reads below.
        GoodParameterItem.Parameter item = list.get(position);
        holder.mParamterName.setText(item.parameter_name);
        holder.mParamterStyle.setText(item.parameter_val);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mParamterName;
        TextView mParamterStyle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
