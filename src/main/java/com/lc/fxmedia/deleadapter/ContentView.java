/*
 * Binds article rows, with title, image, collect count and date, from the rows list inherited from
 * BaseCarAdapter. A row whose is_invalid is "1" shows the deleted label on a grey background and
 * hides the collect count. While isDeleteType is set, a row shows its check box, and a tap flips
 * the item's isDelete flag and calls the inherited accounting method. Otherwise a tap opens
 * DynamicActivity for the article. Every position reports view type 2.
 */
package com.lc.fxmedia.deleadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.DynamicActivity;
import com.lc.fxmedia.recycler.item.ContentItem;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class ContentView extends BaseCarAdapter<ContentView.ViewHolder> {

    public ContentView(ArrayList<Item> datas, Context activity, VirtualLayoutManager layoutManager) {
        super(datas, activity, layoutManager);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.content_item, parent, false)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        final ViewHolder holder = (ViewHolder) holder1;

        // Each entry of rows at this position must be a ContentItem, or the cast throws.
        final ContentItem item = (ContentItem) rows.get(position);

        holder.checkLayout.setVisibility(isDeleteType ? View.VISIBLE : View.GONE);
        holder.title.setText(item.title);
        // GlideLoader loads the image at item.file into the row's picture view.
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.collect.setText(item.collect + "人收藏");
        holder.time.setText(item.date_time);


        // Values other than "0" and "1" match no case and leave the label, count and background as
        // a recycled row last set them. A null is_invalid throws NullPointerException in the
        // string switch.
        switch (item.is_invalid) {
            case "0":
                holder.tv_deleted.setVisibility(View.GONE);
                holder.collect.setVisibility(View.VISIBLE);
                holder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case "1":
                holder.tv_deleted.setVisibility(View.VISIBLE);
                holder.collect.setVisibility(View.GONE);
                holder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.f6));
                break;
        }

        // Each bind replaces the row's click listener, so a recycled row never acts on the item it
        // showed before.
        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
            holder.check.setCheck(item.isDelete, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the item's flag is flipped here. The check view is set from it when the
                    // row is next bound, with setCheck's second argument false.
                    item.isDelete = !item.isDelete;
                    accounting();
                }
            });
        } else {
            holder.checkLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // store_id and article_id are sent as extras under those exact keys.
                    context.startActivity(new Intent(context, DynamicActivity.class).putExtra("store_id", item.store_id).putExtra("article_id", item.article_id));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, 2, whatever the item.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View checkLayout;
        CheckView check;
        ImageView pic;
        TextView title;
        TextView time;
        TextView collect;
        TextView tv_deleted;
        LinearLayout ll_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
