/*
 * Shows a single row_inte_sign card filled from IntegralHomeInfo.memberInfo: avatar, nickname and
 * the pay_points count, with the layout's button hidden. Tapping anywhere on the card starts
 * IntegralDetailsActivity.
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
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.IntegralDetailsActivity;
import com.lc.fxmedia.entity.IntegralHomeInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The member's card on the points page: avatar, name and points; a tap opens the points record.
 */
public class InteOneItemAdapter extends DelegateAdapter.Adapter<InteOneItemAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Public and read on every bind, so assigning a new info and notifying the adapter shows the
     * new member values.
     */
    public IntegralHomeInfo info;

    public InteOneItemAdapter(Context context, IntegralHomeInfo info) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_inte_sign, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty avatar nothing is loaded, so the view keeps the image from the layout or
        // from its previous binding.
        if (!TextUtils.isEmpty(info.memberInfo.avatar)) {
            GlideLoader.getInstance().get(context, info.memberInfo.avatar, holder.avatar);
        }
        holder.name.setText(info.memberInfo.nickname);
        holder.hint.setText(info.memberInfo.pay_points + "积分");
        // The button is part of the shared row_inte_sign layout; this card hides it, while
        // InteSignNoLoginAdapter uses it for login.
        holder.button.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, IntegralDetailsActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Differs from InteSignNoLoginAdapter's 23 even though both inflate row_inte_sign, so the
        // two kinds of card are told apart by type.
        return 24;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView hint;
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.row_inte_sign_avatar);
            name = itemView.findViewById(R.id.row_inte_sign_name);
            hint = itemView.findViewById(R.id.row_inte_sign_hint);
            button = itemView.findViewById(R.id.row_inte_sign_button);
        }
    }
}
