/*
 * Supplies the store rows of a vlayout home page as one DelegateAdapter section, stacked in a
 * single linear column. Each row is inflated from item_home_store_view and its views are bound
 * through ViewHolder. onBindViewHolder then fills them from the StoreDataItem at the same position
 * in storeItemList. Each row has two click targets: the navigation area opens StoreAMapActivity
 * with the store's coordinates, address and name, and the goto text opens NewShopActivity with the
 * store id. The row count follows the list size, so the list must be non-null before the section
 * is laid out.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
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
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.StoreAMapActivity;
import com.lc.fxmedia.entity.StoreDataItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

public class HomeStoreItemAdapter extends DelegateAdapter.Adapter<HomeStoreItemAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * The backing data, read by index in every bind and click. setStoreItemList replaces it as a
     * whole.
     */
    private List<StoreDataItem> storeItemList;

    /**
     * Only swaps the reference and notifies nothing, so a caller who wants the new rows shown must
     * refresh the adapter itself.
     */
    public void setStoreItemList(List<StoreDataItem> storeItemList) {
        this.storeItemList = storeItemList;
    }

    public HomeStoreItemAdapter(Context context, List<StoreDataItem> storeItemList) {
        this.mContext = context;
        this.linearLayoutHelper = new LinearLayoutHelper();
        this.storeItemList = storeItemList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Always the same helper instance, created once in the constructor.
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_store_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.storeNameTv.setText(storeItemList.get(position).store_name);
        GlideLoader.getInstance().get(storeItemList.get(position).logo, holder.storeImg);
        // Joins the follower count, a fixed label and the sales volume. For example, collect 12
        // and sales_volume 30 give "12人关注  销量30".
        holder.collectTv.setText(storeItemList.get(position).collect + "人关注  销量" + storeItemList.get(position).sales_volume);
        // distance is parsed with Double.valueOf and passed through formatPrice before "km" is
        // appended, so a null or non-numeric distance throws here.
        holder.distanceTv.setText(UtilFormat.getInstance().formatPrice(Double.valueOf(storeItemList.get(position).distance)) + "km");
        holder.address_text.setText(storeItemList.get(position).address);

        // Listeners are set again on every bind, which replaces the listener a recycled view
        // carried from its previous row.
        holder.navLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreAMapActivity.launchActivity(mContext,storeItemList.get(position).lat,storeItemList.get(position).lng,storeItemList.get(position).address,storeItemList.get(position).store_name);
            }

        });

        holder.gotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store id travels under the extra key integral_order_id, so the receiving
                // activity must read it by that name.
                mContext.startActivity(new Intent(mContext, NewShopActivity.class)
                        .putExtra("integral_order_id", storeItemList.get(position).store_id));
            }
        });
    }


    @Override
    public int getItemCount() {
        return storeItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every store row reports view type 11, which differs from the 10 used by
        // HomeStoreTitleAdapter.
        return 11;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_nav_layout)
        LinearLayout navLayout;
        @BindView(R.id.item_home_store_img)
        ImageView storeImg;
        @BindView(R.id.item_home_store_name_tv)
        TextView storeNameTv;
        @BindView(R.id.item_home_store_collect_tv)
        TextView collectTv;
        @BindView(R.id.item_home_goto_tv)
        TextView gotoTv;
        @BindView(R.id.item_home_distance_tv)
        TextView distanceTv;
        @BindView(R.id.address_text)
        TextView address_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
