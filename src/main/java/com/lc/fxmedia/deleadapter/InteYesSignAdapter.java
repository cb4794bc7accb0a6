/*
 * Supplies a one-row section of a vlayout page that shows the member's card: avatar, nickname,
 * points balance and a sign-in control. Every bind reads the public info field, which starts as
 * the IntegralHomeInfo given to the constructor, so replacing it and refreshing the adapter
 * redraws the card. Tapping the sign-in text posts two EventBus events for other parts of the app
 * to handle. Tapping the card opens IntegralDetailsActivity.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.IntegralDetailsActivity;
import com.lc.fxmedia.entity.IntegralHomeInfo;
import com.lc.fxmedia.eventbus.IntegralBean;
import com.lc.fxmedia.eventbus.UserInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class InteYesSignAdapter extends DelegateAdapter.Adapter<InteYesSignAdapter.ViewHolder> {
    public InteYesSignAdapter(Context activity, IntegralHomeInfo info) {
        this.context = activity;
        this.info = info;
        layoutHelper = new LinearLayoutHelper();
    }

    private LayoutHelper layoutHelper;
    private Context context;


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // The row is inflated against the parent without being attached, as RecyclerView requires,
        // and goes through the scale helper before the holder is built.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.integral_no, parent, false));
        return new ViewHolder(view);
    }
    public IntegralHomeInfo info;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // When info is null, the row keeps whatever the layout or an earlier bind left in it.
        if (info!=null){
            // Only a sign_state of exactly "0" gets the tap handler. Any other value shows the
            // next-day text built from memberInfo.integral, so "5" shows "明天 +5".
            if (info.memberInfo.sign_state.equals("0")){
                holder.singTv.setText("签到");
                holder.singTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfo userInfo=new UserInfo();
                        // The UserInfo event carries the stored token and state 1, and
                        // IntegralBean(2) is posted after it, so subscribers receive them in that
                        // order.
                        userInfo.token=BaseApplication.basePreferences.getToken();
                        userInfo.state=1;
                        EventBus.getDefault().post(userInfo);
                        EventBus.getDefault().post(new IntegralBean(2));
                    }
                });
            }else {
                holder.singTv.setText("明天 +"+info.memberInfo.integral);
            }
            // For an empty avatar no image is requested, and the image view keeps its previous
            // content.
            if (!TextUtils.isEmpty(info.memberInfo.avatar)){
                GlideLoader.getInstance().get(context,info.memberInfo.avatar,holder.avatarImg);
            }
            holder.userNameTv.setText(info.memberInfo.nickname);
            holder.integralTv.setText(info.memberInfo.pay_points+"积分");
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, IntegralDetailsActivity.class));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        RoundedImageView avatarImg;
        TextView userNameTv;
        TextView integralTv;
        TextView singTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
