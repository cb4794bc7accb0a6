/*
 * Adds a single-row vlayout section that is either an empty-result notice or a plain spacer.
 * Callers set the public type and height fields, and the row is drawn from them whenever
 * onBindViewHolder runs. Later changes therefore show only after the row is bound again. Type 0
 * shows the notice; any other value shows a blank background sized from height.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BlankViewAdapter extends DelegateAdapter.Adapter<BlankViewAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * This value is passed through getWidthHeight to size the spacer. It is read only when type is
     * not 0.
     */
    public int height = 0;
    /**
     * 0 selects the empty-result notice; any other value selects the spacer.
     */
    public int type = 0;

    public BlankViewAdapter(Context mActivity) {
        this.context = mActivity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BlankViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BlankViewAdapter.ViewHolder viewHolder = new BlankViewAdapter.ViewHolder(
                ScaleScreenHelperFactory.getInstance().loadViewGroup(
                        (ViewGroup) LayoutInflater.from(context).
                                inflate(R.layout.fjmd_blank, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BlankViewAdapter.ViewHolder holder, int position) {
        // Each branch sets both views' visibility, so a recycled holder never keeps what the other
        // mode showed.
        if(type == 0){
            holder.mFjmdBlankBg.setVisibility(View.GONE);
            holder.mNearEmpty.setVisibility(View.VISIBLE);
            // The notice gets its height from getWidthHeight(903), and the background is given
            // getWidthHeight(0).
            holder.mNearEmpty.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScaleScreenHelperFactory.getInstance().getWidthHeight(903)));
            holder.mFjmdBlankBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ScaleScreenHelperFactory.getInstance().getWidthHeight(0)));
            holder.mNearEmptyIv.setImageResource(R.mipmap.no_search);
            holder.mNearEmptyTv1.setText(context.getResources().getString(R.string.no_shop));
        }else{
            holder.mFjmdBlankBg.setVisibility(View.VISIBLE);
            holder.mNearEmpty.setVisibility(View.GONE);
            // Only visibility hides the notice here; its layout params stay as the other branch
            // last set them.
            holder.mFjmdBlankBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ScaleScreenHelperFactory.getInstance().getWidthHeight(height)));
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, in either mode.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fjmd_blank_bg)
        RelativeLayout mFjmdBlankBg;
        @BindView(R.id.near_empty_iv)
        ImageView mNearEmptyIv;
        @BindView(R.id.near_empty_tv_1)
        TextView mNearEmptyTv1;
        @BindView(R.id.near_empty_tv_2)
        TextView mNearEmptyTv2;
        @BindView(R.id.near_empty)
        LinearLayout mNearEmpty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
