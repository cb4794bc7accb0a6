/*
 * Delegate adapter that renders a store's dynamic posts in a single linear column, one row per
 * ShopDynimicItem. onCreateViewHolder inflates and scales shop_dynic_item. onBindViewHolder fills
 * the holder and chooses between one large image and a three-column picture grid. A row click goes
 * through the login check before opening DynamicActivity for that post. The item list and store_id
 * are public fields that are read again on every bind and count.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.DynamicActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.recycler.item.ShopDynimicItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ShopDynimicView extends DelegateAdapter.Adapter<ShopDynimicView.ViewHolder> {
    private Activity activity;
    private BaskView baskAdapter;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, not copied; getItemCount returns its size, so it must hold an entry for
     * every position that gets bound.
     */
    public List<ShopDynimicItem> dynimicItems;
    public String store_id;

    public ShopDynimicView(Activity activity, List<ShopDynimicItem> banners, String store_id) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.dynimicItems = banners;
        this.store_id = store_id;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ShopDynimicView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopDynimicView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_dynic_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ShopDynimicView.ViewHolder holder, int position) {
        final ShopDynimicItem item = dynimicItems.get(position);
        // Each URL in multiple_file becomes one PicItem, so list.size() equals the picture count
        // and drives the layout choice below.
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < item.multiple_file.size(); i++) {
            AdvertItem.PicItem item1 = new AdvertItem().new PicItem();
            item1.picUrl = item.multiple_file.get(i);
            list.add(item1);
        }
        // A fresh BaskView is built on every bind and stored in the baskAdapter field, which
        // therefore refers only to the adapter of the most recently bound row.
        baskAdapter = new BaskView(activity, list);
        holder.recyclerView.setAdapter(baskAdapter);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        holder.time.setText(item.date_time);
        holder.title.setText(item.title);
        // With zero pictures the single view is shown with the glide720_400 placeholder and the
        // grid hidden.
        if (list.size() == 0) {
            holder.single.setImageResource(R.mipmap.glide720_400);
            holder.single.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.single.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                holder.single.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(activity,item.multiple_file.get(0),holder.single,R.mipmap.glide720_400);
                holder.recyclerView.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DynamicActivity is started inside the LoginCallBack, so it starts only once
                // CheckLoginStartActivity invokes login; item and store_id are captured to supply
                // the article_id and store_id extras.
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        activity.startActivity(new Intent(activity, DynamicActivity.class)
                                .putExtra("store_id",store_id)
                                .putExtra("article_id",item.article_id)
                        );
                    }
                },200);

            }
        });
    }



    @Override
    public int getItemCount() {
        return dynimicItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 2, distinct from the 1 and 6 used by ShopListView and
        // ShopHomeGlideImageView.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_dynic_time)
        public TextView time;
        @BindView(R.id.shop_dynic_title)
        public TextView title;
        @BindView(R.id.shop_dynic_single)
        public ImageView single;
        @BindView(R.id.shop_dynic_rec)
        public RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
