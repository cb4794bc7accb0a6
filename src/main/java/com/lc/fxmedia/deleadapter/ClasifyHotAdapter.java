/*
 * A plain RecyclerView adapter, not a vlayout delegate, over a list of category entries. Each cell
 * loads the entry's thumb with GlideLoader and shows its title. A tap opens SearchResultActivity
 * with the entry's goods_classify_id, status 0 and an empty goods_name, so the search runs on the
 * category alone. The list is held by reference and read on every bind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.entity.ClassfyFragmentInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Grid of the top categories (level "0"): picture and name; a tap searches the category.
 */
public class ClasifyHotAdapter extends RecyclerView.Adapter<ClasifyHotAdapter.ViewHolder> {

    private Activity activity;
    private List<ClassfyFragmentInfo.ClassFyOneItem> list;

    public ClasifyHotAdapter(Activity activity, List<ClassfyFragmentInfo.ClassFyOneItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row_classfy_cell layout as the vlayout grid cells, scaled before its views
        // are looked up.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_classfy_cell, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassfyFragmentInfo.ClassFyOneItem item = list.get(position);
        GlideLoader.getInstance().get(activity, item.thumb, holder.pic);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check here: every tap starts the search activity with whatever
                // id the entry holds.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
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
