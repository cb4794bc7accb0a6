/*
 * Lists business circles as a vertical vlayout section. Each row shows a name, a description and
 * an image, and tapping the row opens BusinessCircleDetailsActivity with that circle's id. Data
 * comes either from the constructor, or later through setBusinessItems, which replaces the list,
 * and addData, which appends to it. Both of those redraw every row. getItemCount and binding read
 * the current list directly, so it must be non-null whenever the section is laid out.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BusinessCircleDetailsActivity;
import com.lc.fxmedia.entity.HomeDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈
 */
public class HomeBusinessItemAdapter extends DelegateAdapter.Adapter<HomeBusinessItemAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Holds whichever list was last passed in, by reference. addData therefore appends into the
     * caller's own list object.
     */
    private List<HomeDataBean.DataBean.BusinessCircle> businessItems;


    /**
     * Swaps in a new list reference and redraws all rows. A null argument leaves the adapter with
     * no list.
     */
    public void setBusinessItems(List<HomeDataBean.DataBean.BusinessCircle> businessItems) {
        this.businessItems = businessItems;
        notifyDataSetChanged();
    }
    /**
     * Appends into the current list. With the no-list constructor this is the internal ArrayList;
     * otherwise it is the list the caller supplied. For example, 3 items plus 2 added gives 5 rows
     * after the refresh.
     */
    public void addData(List<HomeDataBean.DataBean.BusinessCircle> businessItems) {
        this.businessItems.addAll(businessItems);
        notifyDataSetChanged();
    }

    public HomeBusinessItemAdapter(Context context, List<HomeDataBean.DataBean.BusinessCircle> businessItems) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.businessItems = businessItems;
    }
    /**
     * Starts with an empty ArrayList, so the section shows zero rows and addData has a list to
     * append to.
     */
    public HomeBusinessItemAdapter(Context context) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.businessItems = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_business_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(businessItems.get(position).name);
        holder.contentTv.setText(businessItems.get(position).content);
        String file = businessItems.get(position).file;
        // Recycled rows may still hold an earlier image, so an empty or null URL explicitly resets
        // the image to the placeholder.
        if (TextUtils.isEmpty(file)){
            holder.storeImg.setImageResource(R.mipmap.image_holder);
        }else {
            GlideLoader.getInstance().get(file,holder.storeImg);
        }
        // The click reads the list when tapped, at the position captured during this bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mContext.startActivity(new Intent(mContext, BusinessCircleDetailsActivity.class)
                .putExtra("business_circle_id",businessItems.get(position).business_circle_id));
            }
        });
    }

    /**
     * Row count follows the current list size, so the list must not be null here.
     */
    @Override
    public int getItemCount() {
        return businessItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 13 for every business circle row.
        return 13;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_business_layout)
        LinearLayout itemLayout;
        @BindView(R.id.item_home_business_img)
        RoundedImageView storeImg;
        @BindView(R.id.item_home_business_line_tv)
        TextView lineTv;
        @BindView(R.id.item_home_business_name_tv)
        TextView titleTv;
        @BindView(R.id.item_home_business_content_tv)
        TextView contentTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
