/*
 * Shows a single sideways row of shop cards in a vlayout list, one card per entry in the public
 * homeBanenerItems list; a tap on a card starts NewShopActivity for that shop. Whether the row
 * exists at all is decided by the other public list, homeBanenerItemList, not by the cards, so
 * callers must fill both. Both lists start empty and are read again on each count and bind.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.entity.ShopListItem;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot shops of the nearby page in a row that scrolls sideways: picture and name; a tap opens
 * the shop. Shown only while homeBanenerItemList (the hot shops' pictures) has entries.
 */
public class FjmdBannerAdapter extends DelegateAdapter.Adapter<FjmdBannerAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public List<ShopListItem> homeBanenerItems = new ArrayList<>();
    public List<ThemeBean> homeBanenerItemList = new ArrayList<>();

    public FjmdBannerAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_hscroll, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cards are rebuilt from scratch on every bind; without clearing, a rebind would append a
        // second set.
        holder.container.removeAllViews();
        for (final ShopListItem item : homeBanenerItems) {
            View card = LayoutInflater.from(context).inflate(R.layout.row_shop_card, holder.container, false);
            // Each card is scaled separately because it is created after the row itself was
            // scaled.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) card);
            // file is preferred and logo is used when file is null or empty; e.g. an empty file
            // with a logo path loads the logo.
            GlideLoader.getInstance().get(context, TextUtils.isEmpty(item.file) ? item.logo : item.file, (ImageView) card.findViewById(R.id.row_shop_card_pic));
            ((TextView) card.findViewById(R.id.row_shop_card_name)).setText(item.store_name);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop's store_id travels under the key "integral_order_id", which is the
                    // key NewShopActivity must read.
                    context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
                }
            });
            holder.container.addView(card);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty homeBanenerItemList gives no row even when there are shops; a non-empty
        // one gives the row even with no shops, leaving an empty strip.
        return homeBanenerItemList == null || homeBanenerItemList.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 94;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scaling happens here instead of around the inflate call, once per holder.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView);
            container = itemView.findViewById(R.id.row_hscroll_container);
        }
    }
}
