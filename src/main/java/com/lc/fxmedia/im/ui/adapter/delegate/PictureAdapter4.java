/*
 * Shows a three-column vlayout grid of ButtonVideoItem entries like PictureAdapter3, but decides
 * each row by its thumb bitmap rather than its path. An entry with a null thumb shows the add
 * placeholder. An entry with a thumb shows that bitmap directly, without loading anything, plus a
 * delete button. Add and delete are both handed to the subclass, and the list is only read here.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;

import java.util.List;

public abstract class PictureAdapter4 extends DelegateAdapter.Adapter<PictureAdapter4.ViewHolder> {

    private Activity activity;
    /**
     * The caller's list object is stored as is, so changes the subclass makes to it appear after a
     * notify.
     */
    private List<ButtonVideoItem> wntjItem;

    public PictureAdapter4(Activity activity, List<ButtonVideoItem> banners) {
        this.activity = activity;
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The grid uses the item count at the time this helper is built, with 10dp gaps and 20dp
        // side margins.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3, wntjItem.size(), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setMargin(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
        return gridLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pic_selector2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ButtonVideoItem videoItem = wntjItem.get(position);

        // Only a null thumb counts as empty; an entry with a path but no thumb still shows the add
        // placeholder.
        if (videoItem.thumb == null) {
            holder.nophone.setVisibility(View.VISIBLE);
            holder.yesphone.setVisibility(View.GONE);

            holder.nophone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }
            });
        } else {
            holder.nophone.setVisibility(View.GONE);
            holder.yesphone.setVisibility(View.VISIBLE);

            // The bitmap is set as is, so the caller owns its size and lifetime.
            holder.image.setImageBitmap(videoItem.thumb);

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item itself is passed, so the subclass can remove it no matter how
                    // positions have shifted.
                    onDeleteClick(videoItem);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single shared view type means holders are reused across filled and empty slots, so
        // both visibilities are reset on every bind.
        return 7;
    }

    public abstract void onAddClick();

    public abstract void onDeleteClick(ButtonVideoItem buttonVideoItem);

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.evaluate_image)
        ImageView image;
        @BindView(R.id.evaluate_delete)
        ImageView delete;
        @BindView(R.id.upload_phone_nophone)
        ViewGroup nophone;
        @BindView(R.id.upload_phone_yesphone)
        ViewGroup yesphone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
