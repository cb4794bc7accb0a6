/*
 * Shows a three-column vlayout grid of ButtonVideoItem entries, choosing between an add
 * placeholder and an image row by whether the entry's path is empty. Images are loaded through
 * GlideLoader. Both add and delete are handed to the subclass through onAddClick and
 * onDeleteClick. Unlike the single-column variant, this adapter never changes the list itself.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public abstract class PictureAdapter3 extends DelegateAdapter.Adapter<PictureAdapter3.ViewHolder> {

    private Activity activity;
    /**
     * The caller's list object is stored as is; getItemCount and binding read it live, so the
     * caller edits it and then notifies the adapter.
     */
    private List<ButtonVideoItem> wntjItem;

    public PictureAdapter3(Activity activity, List<ButtonVideoItem> banners) {
        this.activity = activity;
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The item count passed to the grid is read when this helper is built. The gaps are 10dp,
        // and left and right margins are 20dp each.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3, wntjItem.size(), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        // Auto-expand is off, so a short last row keeps items at single-cell width instead of
        // stretching them.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setMargin(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
        return gridLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout is used directly, without the scale helper used by PictureAdapter2.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pic_selector2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ButtonVideoItem videoItem = wntjItem.get(position);

        if (TextUtils.isEmpty(videoItem.path)) {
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

            GlideLoader.getInstance().get(activity, videoItem.path, holder.image);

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
        // both visibilities are set on every bind.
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
