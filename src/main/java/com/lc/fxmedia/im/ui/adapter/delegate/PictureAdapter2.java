/*
 * Supplies single-column vlayout DelegateAdapter rows for a list of ButtonVideoItem entries. An
 * entry with an empty path shows the add placeholder, and tapping it calls the subclass's
 * onAddClick. An entry with a path shows its image loaded through GlideLoader, plus a delete
 * button. The delete button edits the shared list directly, may append a blank add slot, and then
 * redraws every row.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public abstract class PictureAdapter2 extends DelegateAdapter.Adapter<PictureAdapter2.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The caller's list object is stored as is, so removals and additions made here change the
     * caller's list too.
     */
    private List<ButtonVideoItem> wntjItem;

    public PictureAdapter2(Activity activity, List<ButtonVideoItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup and passed through the scale helper before the
        // holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.pic_selector, parent, false)));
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
                    // The item captured at bind time is removed rather than a position, so rows
                    // that shifted since binding cannot cause the wrong entry to be removed.
                    wntjItem.remove(videoItem);
                    // 删除后若列表中没有空的添加位，则补一个
                    if (wntjItem.size() == 2 && !TextUtils.isEmpty(wntjItem.get(wntjItem.size() - 1).path)) {
                        wntjItem.add(new ButtonVideoItem());
                    }
                    // A full refresh is used because removal and the optional append both shift
                    // positions.
                    notifyDataSetChanged();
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
        // All rows share one view type, so holders move between filled and empty slots; that is
        // why binding always sets both visibilities.
        return 7;
    }

    /**
     * Called when an empty slot is tapped; the subclass decides how a new item is added.
     */
    public abstract void onAddClick();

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
