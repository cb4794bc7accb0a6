/*
 * Lists fans in a vlayout list, one row per FansItem from the public wntjItem list. Each row shows
 * the avatar loaded through GlideLoader, the nickname, the recommend time, and a right column with
 * the order count above the total brokerage. The list is read directly on each count and bind, so
 * changes show only after the adapter is notified.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.FansItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The partner's fans: avatar, nickname, when they joined, their orders and the brokerage earned.
 */
public class FansView extends DelegateAdapter.Adapter<FansView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public List<FansItem> wntjItem;

    public FansView(Context context, List<FansItem> wntjItem) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_person, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FansItem item = wntjItem.get(position);
        GlideLoader.getInstance().get(context, item.avatar, holder.avatar, R.mipmap.my_default);
        holder.name.setText(item.nickname);
        // recommend_time is shown as it arrives, with no formatting.
        holder.sub.setText(item.recommend_time);
        // Two lines in one view; e.g. order_num 3 and total_brokerage 12.50 show "3单" above
        // "¥12.50".
        holder.right.setText(item.order_num + "单\n¥" + item.total_brokerage);
    }

    @Override
    public int getItemCount() {
        // wntjItem must not be null, as the count reads it directly.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, distinct from the other adapters here, so this layout's holders are
        // not shared with them.
        return 44;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView sub;
        TextView right;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.row_person_avatar);
            name = itemView.findViewById(R.id.row_person_name);
            sub = itemView.findViewById(R.id.row_person_sub);
            right = itemView.findViewById(R.id.row_person_right);
        }
    }
}
