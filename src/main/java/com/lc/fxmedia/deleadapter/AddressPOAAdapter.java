/*
 * Lists map POI search results as a vertical vlayout section, meant to run inside
 * SearchAddressActivity. Row 0 is drawn in the main color and the rest in a neutral color. When
 * the activity was started with a true "chat_location" extra, a tap hands the POI to
 * selectChatLocation. Otherwise the tap copies the POI title and coordinates into the shared
 * Address, posts it on EventBus and finishes the activity.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.services.core.PoiItem;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchAddressActivity;
import com.lc.fxmedia.conn.GetAddressPost;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddressPOAAdapter extends DelegateAdapter.Adapter<AddressPOAAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference, so the caller can replace its contents and then notify.
     */
    public ArrayList<PoiItem> items;
    private LinearLayoutHelper layoutHelper;
    public POAItemClick feedbackListItemClick;
    /**
     * One Address instance is reused for every tap, so each post sends the same object with
     * updated fields.
     */
    public Address info;

    public AddressPOAAdapter(Context context, ArrayList<PoiItem> items, POAItemClick feedbackListItemClick) {
        this.context = context;
        this.items = items;
        layoutHelper = new LinearLayoutHelper();
        this.feedbackListItemClick = feedbackListItemClick;
        info = new Address();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public AddressPOAAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressPOAAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_poa_address_list, parent, false)));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Address text is province, city, district and snippet joined with no separator.
        final PoiItem item = items.get(position);
        holder.mPoaTitle.setText(item.getTitle());
        holder.mPoaAddress.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        // Both branches set colors because rows are recycled. A view that once showed position 0
        // would otherwise keep the highlight at another position.
        if (position == 0) {
            holder.mPoaTitle.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.mPoaAddress.setTextColor(context.getResources().getColor(R.color.main_color));
            ChangeUtils.setTextColor(holder.mPoaTitle);
            ChangeUtils.setTextColor(holder.mPoaAddress);
        } else {
            holder.mPoaTitle.setTextColor(context.getResources().getColor(R.color.s20));
            holder.mPoaAddress.setTextColor(context.getResources().getColor(R.color.s20));
        }
        holder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "chat_location" extra defaults to false, so a missing extra takes the
                // address path.
                if (context instanceof SearchAddressActivity) {
                    if ((((SearchAddressActivity) context)).getIntent().getBooleanExtra("chat_location", false)) {
                        (((SearchAddressActivity) context)).selectChatLocation(item);
                        // Returning here skips the EventBus post and finish, leaving the chat flow
                        // to selectChatLocation.
                        return;
                    }
                }
                info.location_address = item.getTitle();
                // Longitude goes to lng and latitude to lat, read from the POI's LatLonPoint.
                info.lng = item.getLatLonPoint().getLongitude();
                info.lat = item.getLatLonPoint().getLatitude();
                // Subscribers receive the Address before the activity finishes, so they can update
                // before it closes.
                EventBus.getDefault().post(info);
                (((SearchAddressActivity) context)).finish();
            }
        });


    }


    public interface POAItemClick {
        void onItemClick(GetAddressPost.Info info);
    }

    @Override
    public int getItemCount() {
        // One row per POI; an empty list shows nothing.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the view-binding class can assign these fields.
         */
        TextView mPoaTitle;
        TextView mPoaAddress;
        ImageView mPoaIv;
        LinearLayout mLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
