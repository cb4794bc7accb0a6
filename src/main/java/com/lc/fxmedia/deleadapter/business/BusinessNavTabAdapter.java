/*
 * Shows a list of navigation entries as a five-column grid section inside a vlayout
 * DelegateAdapter page. The constructor sizes the grid helper from the list. onBindViewHolder
 * writes each entry's title and image into a recycled cell. Tapping a cell opens ClassfyActivity
 * with that entry's name and title, plus the business circle id given at construction. The list is
 * kept by reference, so later changes to it show up in getItemCount and binding.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ClassfyActivity;
import com.lc.fxmedia.recycler.item.HomeNavItemData;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class BusinessNavTabAdapter extends DelegateAdapter.Adapter<BusinessNavTabAdapter.HomeBannerViewHolder> {
    private Context mContext;
    private final GridLayoutHelper gridLayoutHelper;
    private List<HomeNavItemData> list;
    private String business_circle_id;


    public BusinessNavTabAdapter(Context context, List<HomeNavItemData> list, String business_circle_id) {
        mContext = context;

        // Span count 5. The item count is read from the list once, here, with null counting as 0.
        // The gap is whatever 0 dp converts to.
        gridLayoutHelper = new GridLayoutHelper(5, list != null ? list.size() : 0, Utils.dp2px(context, 0));
        // With auto-expand off, a short last row keeps fifth-width cells. For example, 7 entries
        // give a full row of 5 and a row of 2 narrow cells.
        gridLayoutHelper.setAutoExpand(false);
        this.list = list;
        this.business_circle_id = business_circle_id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_nav_item_layout, parent, false);
        HomeBannerViewHolder holder = new HomeBannerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {
        holder.navNameTv.setText(list.get(position).title);
        // An empty or null image URL skips loading. The cell's image view is left as it already
        // was.
        if (!TextUtils.isEmpty(list.get(position).img)) {
            GlideLoader.getInstance().get(
                    list.get(position).img, holder.navImg);
        }
        // The listener reads the list at tap time, using the position captured when this cell was
        // bound.
        holder.navLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassfyActivity.start(list.get(position).name, list.get(
                        position).title, business_circle_id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell reports the fixed view type 3. The other section adapters here use 5, 6 and
        // 13.
        return 3;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_business_nav_layout)
        LinearLayout navLayout;
        @BindView(R.id.item_business_nav_img)
        ImageView navImg;
        @BindView(R.id.item_business_nav_tv)
        TextView navNameTv;
        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
