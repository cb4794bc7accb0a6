/*
 * Supplies the single recommendation row of a product detail page as one section of a vlayout
 * DelegateAdapter. setInfo() stores the recommender's data and refreshes the row.
 * onBindViewHolder() then shows either the recommender's avatar and nickname or the fallback text
 * view, depending on whether that data is null. In both cases the action view is tinted orange,
 * and a click on it goes through LoginActivity's login check before SpokespersonActivity opens.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SpokespersonActivity;
import com.lc.fxmedia.conn.DistributionBindPost;
import com.lc.fxmedia.entity.GoodDistributiorInfo;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 功能：商品详情推荐
 */
public class GoodRecommendView extends DelegateAdapter.Adapter<GoodRecommendView.ViewHolder> {
    /**
     * Used for inflating the row, for the login check and for starting activities, and held for
     * the adapter's whole lifetime.
     */
    private Activity activity;
    /**
     * Created once in the constructor and returned by onCreateLayoutHelper(), so this section is
     * laid out as a linear list.
     */
    private LayoutHelper layoutHelper;
    /**
     * Null until setInfo() is called with a value; null selects the fallback branch in
     * onBindViewHolder().
     */
    private GoodDistributiorInfo mInfo;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.good_recommend_iv)
        RoundedImageView mGoodRecommendIv;
        @BindView(R.id.good_recommend_name)
        TextView mGoodRecommendName;
        @BindView(R.id.good_recommend_cwdyr)
        TextView mGoodRecommendCwdyr;
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public GoodRecommendView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and RecyclerView attaches
        // the row itself.
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_recommend, parent, false);
        // The inflated group is passed through the screen-scaling helper, and whatever it returns
        // becomes the item view.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    /**
     * notifyDataSetChanged() rebinds the single row, so passing null switches it back to the
     * fallback text.
     */
    public void setInfo(GoodDistributiorInfo info){
        mInfo = info;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With non-null info, the avatar and the nickname followed by "recommends you to become a
        // spokesperson" are shown and tv is hidden. Null info reverses all three visibilities.
        if(mInfo!=null){
            holder.mGoodRecommendIv.setVisibility(View.VISIBLE);
            holder.mGoodRecommendName.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.GONE);
            GlideLoader.getInstance().get(mInfo.avatar,holder.mGoodRecommendIv,R.mipmap.my_default_big);
            holder.mGoodRecommendName.setText(mInfo.nickname + "推荐你成为代言人");
        }else{
            holder.mGoodRecommendIv.setVisibility(View.GONE);
            holder.mGoodRecommendName.setVisibility(View.GONE);
            holder.tv.setVisibility(View.VISIBLE);
        }
        // The tint and listener are applied on every bind regardless of mInfo, so the action stays
        // usable in both states.
        ChangeUtils.setViewColor(holder.mGoodRecommendCwdyr,R.color.orange);
        holder.mGoodRecommendCwdyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback ignores the token it receives and only opens SpokespersonActivity.
                LoginActivity.CheckLoginStartActivity(activity,new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        activity.startActivity(new Intent(activity,SpokespersonActivity.class));
                    }
                },200);
            }
        });
    }

    private DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
        }
    });

    private void bindMeAndSuper(){
        if(!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())
                && !TextUtils.isEmpty(BaseApplication.basePreferences.getDistributionId())
                && !BaseApplication.basePreferences.getIsBindDistribution()){
            distributionBindPost.refreshToken(BaseApplication.basePreferences.getToken());
            distributionBindPost.superior = BaseApplication.basePreferences.getDistributionId();
            distributionBindPost.execute(false);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even while mInfo is null.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed view type for every position, so one layout serves the row.
        return 12;
    }
}
