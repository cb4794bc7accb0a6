/*
 * Binds MemberInfo.RankBean entries to row_person rows, one per level. Each row shows the badge
 * picture from getFile2, the level name with an optional mark in front, and a growth-value range
 * built from the min and max points. It is a plain RecyclerView adapter that holds the list by
 * reference.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MemberInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The member levels: badge, level name and the growth values it spans.
 */
public class MemberView extends RecyclerView.Adapter<MemberView.ViewHolder> {

    private Context context;
    /**
     * Public so the owner can swap or edit the levels; getItemCount reads its size each time.
     */
    public List<MemberInfo.RankBean> wntjItem;

    public MemberView(Context context, List<MemberInfo.RankBean> wntjItem) {
        this.context = context;
        this.wntjItem = wntjItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_person, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberInfo.RankBean item = wntjItem.get(position);
        GlideLoader.getInstance().get(context, item.getFile2(), holder.pic);
        // A null mark adds nothing, so the level name shows alone.
        holder.name.setText((item.getMark() == null ? "" : item.getMark()) + item.getRank_name());
        // An empty max marks an open-ended level: min 5000 with no max gives "成长值5000以上", while
        // min 0 and max 499 give "成长值0-499".
        holder.sub.setText(TextUtils.isEmpty(item.getMax_points())
                ? "成长值" + item.getMin_points() + "以上"
                : "成长值" + item.getMin_points() + "-" + item.getMax_points());
        // The right-hand text of the shared row_person layout is cleared, since levels have
        // nothing to show there.
        holder.right.setText("");
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView sub;
        TextView right;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_person_avatar);
            name = itemView.findViewById(R.id.row_person_name);
            sub = itemView.findViewById(R.id.row_person_sub);
            right = itemView.findViewById(R.id.row_person_right);
        }
    }
}
