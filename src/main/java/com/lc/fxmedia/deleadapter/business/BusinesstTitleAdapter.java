/*
 * Draws a one-row section header in a vlayout page: the given title plus a "check more" link. The
 * title string does double duty. It is displayed as-is, and it also selects where the link leads:
 * one of two fixed titles opens the nearby stores screen for the stored business circle id, and
 * the other opens AllGoodsActivity. Both values are fixed at construction.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.content.Intent;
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
import com.lc.fxmedia.activity.AllGoodsActivity;
import com.lc.fxmedia.activity.NewNearbyStoresActivity;

public class BusinesstTitleAdapter extends DelegateAdapter.Adapter<BusinesstTitleAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private String title;
    private String businessCircleId;


    /**
     * The title is matched later by exact string equality, so it must be spelled exactly as one of
     * the two case labels for the link to navigate.
     */
    public BusinesstTitleAdapter(Context context, String title, String businessCircleId) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.title = title;
        this.businessCircleId = businessCircleId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_title_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(title);
        // The title is switched on at tap time. Any title other than the two labels matches no
        // case, so the tap does nothing.
        holder.tvCheckMore.setOnClickListener(view -> {
            switch (title){
                case "热门店铺":
                    // The search text is passed empty, and the header title is passed through as
                    // the screen label, along with this section's business circle id.
                    NewNearbyStoresActivity.launchActivity(mContext,"","热门店铺",businessCircleId);
                    break;
                case "示例精选":
                    mContext.startActivity(new Intent(mContext, AllGoodsActivity.class));
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 5 for the header row.
        return 5;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_business_title_tv)
        TextView titleTv;
        @BindView(R.id.tv_check_more)
        TextView tvCheckMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
