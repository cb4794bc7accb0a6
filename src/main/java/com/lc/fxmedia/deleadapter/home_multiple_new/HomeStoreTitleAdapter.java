/*
 * Renders a one-row section header for the home page, made of a title, an icon chosen from that
 * title and an optional "more" link. The header's behavior depends on comparing the title text
 * with two string resources, home_nearby_store and home_business_circle. The title passed to the
 * constructor must therefore equal one of them exactly for the link to lead anywhere. The link
 * opens either the nearby stores list or the business district list.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AllBusinessDistrictActivity;
import com.lc.fxmedia.activity.NewNearbyStoresActivity;

public class HomeStoreTitleAdapter extends DelegateAdapter.Adapter<HomeStoreTitleAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Controls only whether moreTv is shown. The click listener is attached either way.
     */
    private boolean isMore;
    /**
     * Shown as the header text and compared with resource strings to choose the icon and the link
     * target, so it must not be null.
     */
    private String title;

    public HomeStoreTitleAdapter(Context context, String title, boolean more) {
        this.mContext = context;
        this.linearLayoutHelper = new LinearLayoutHelper();
        this.title = title;
        this.isMore = more;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_store_title_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(title);
        // Any title other than the nearby store string, including the business circle one, gets
        // the business icon.
        if (title.equals(mContext.getResources().getString(R.string.home_nearby_store))) {
            holder.titleImg.setImageResource(R.mipmap.icon_home_store);
        } else {
            holder.titleImg.setImageResource(R.mipmap.icon_home_business);
        }

        if (isMore) {
            holder.moreTv.setVisibility(View.VISIBLE);
        } else {
            holder.moreTv.setVisibility(View.GONE);
        }

        // A title that matches neither resource leaves the click doing nothing.
        holder.moreTv.setOnClickListener(view -> {
            if (title.equals(mContext.getResources().getString(R.string.home_nearby_store))) {
                // The second argument is the fixed page label. The first and last arguments are
                // passed as empty strings.
                NewNearbyStoresActivity.launchActivity(mContext,"","附近店铺","");
            } else if (title.equals(mContext.getResources().getString(R.string.home_business_circle))) {
                AllBusinessDistrictActivity.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The section always contributes exactly one row, the header itself.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for the header, distinct from the 11 used by HomeStoreItemAdapter
        // rows.
        return 10;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_title_layout)
        LinearLayout itemLayout;
        @BindView(R.id.home_store_title_img)
        ImageView titleImg;
        @BindView(R.id.home_store_title_tv)
        TextView titleTv;
        @BindView(R.id.home_store_more_tv)
        TextView moreTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
