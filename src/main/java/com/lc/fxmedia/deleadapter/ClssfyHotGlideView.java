package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.recycler.item.ClssfyHotBrandItemItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Hot brands in a grid of three; a tap searches goods by the brand name.
 */
public class ClssfyHotGlideView extends DelegateAdapter.Adapter<ClssfyHotGlideView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClssfyHotBrandItemItem item;

    public ClssfyHotGlideView(Activity activity, ClssfyHotBrandItemItem item) {
        this.activity = activity;
        this.layoutHelper = new GridLayoutHelper(3);
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_classfy_cell, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClssfyHotBrandItemItem.ClassfyBrand three = item.list.get(position);
        GlideLoader.getInstance().get(activity, three.thump, holder.pic);
        holder.title.setText(three.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(three.name)) {
                    return;
                }
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id", "")
                        .putExtra("status", 0)
                        .putExtra("goods_name", three.name));
            }
        });
    }

    @Override
    public int getItemCount() {
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_classfy_cell_pic);
            title = itemView.findViewById(R.id.row_classfy_cell_title);
        }
    }
}
