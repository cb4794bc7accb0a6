/*
 * Shows home-page rows that each hold up to two small banner tiles, and turns a tile tap into
 * starting an activity. onBindViewHolder reads the first two entries of a row's inner list, then
 * fills or hides each tile and attaches a handler that passes the tile's bean to onclick. onclick
 * picks the target activity by the bean's name, and setActivity either starts it directly or
 * routes it through the login check first.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ApplyEndorsementActivity;
import com.lc.fxmedia.activity.BrandSelectionActivity;
import com.lc.fxmedia.activity.CollageActivity;
import com.lc.fxmedia.activity.CutPriceActivity;
import com.lc.fxmedia.activity.EndorsementActivity;
import com.lc.fxmedia.activity.EndorsementGoodActivity;
import com.lc.fxmedia.activity.IntegralActivity;
import com.lc.fxmedia.activity.InvitationActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.MemberInfomationActivity;
import com.lc.fxmedia.activity.NewCouponListActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.RandkingListActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.NewHomeBannerBean;
import com.lc.fxmedia.recycler.item.NewHomeSmallBean;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeSmallAdapter extends DelegateAdapter.Adapter<HomeSmallAdapter.ViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * The caller's list reference, not a copy; each entry's list field supplies the tiles of one
     * row.
     */
    private List<NewHomeSmallBean> rushItem;
    private String inState;

    public HomeSmallAdapter(Activity activity, List<NewHomeSmallBean> banners, String in_state) {

        context = activity;
        layoutHelper = new LinearLayoutHelper();
        this.rushItem = banners;
        inState = in_state;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through ScaleScreenHelperFactory's loadViewGroup before the holder
        // binds its views; the cast relies on the layout's root being a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup(((ViewGroup) LayoutInflater
                        .from(context).inflate(R.layout.item_new_home_small_banner, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Any exception while filling the first tile, such as an empty or null inner list, hides
        // the tile instead of failing the bind. VISIBLE is set on success because a recycled
        // holder may still carry the tile hidden by an earlier row.
        try {
            final NewHomeBannerBean newHomeBannerBean = rushItem.get(position).list.get(0);
            GlideLoader.getInstance().get(context, newHomeBannerBean.img, holder.pic1);
            holder.name1.setText(newHomeBannerBean.title);
            holder.rl1.setVisibility(View.VISIBLE);
            holder.rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is captured at bind time, so a tap opens the tile shown when the
                    // row was bound, and only if Utils.notFastClick() allows it.
                    if (Utils.notFastClick()) {
                        onclick(newHomeBannerBean);
                    }
                }
            });

        } catch (Exception e) {
            holder.rl1.setVisibility(View.GONE);
        }
        try {
            // The second tile reads index 1, so an inner list of size 1 throws here: rl1 stays
            // visible and rl2 is hidden.
            final NewHomeBannerBean newHomeBannerBean = rushItem.get(position).list.get(1);
            GlideLoader.getInstance().get(context, newHomeBannerBean.img, holder.pic2);
            holder.name2.setText(newHomeBannerBean.title);
            holder.rl2.setVisibility(View.VISIBLE);
            holder.rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.notFastClick()) {
                        onclick(newHomeBannerBean);
                    }
                }
            });

        } catch (Exception e) {
            holder.rl2.setVisibility(View.GONE);
        }
    }

    /**
     * 小专栏点击
     *
     * @param newHomeBannerBean
     */

    private void onclick(NewHomeBannerBean newHomeBannerBean) {
        // Maps the bean's name to one target activity; a name matching no case does nothing. Every
        // case passes the bean's is_lgn to setActivity, so the need to log in comes from the data,
        // not from the case.
        switch (newHomeBannerBean.name) {
            case "recharge":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, NewRechargeActivity.class));
                break;
            case "vip":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, MemberInfomationActivity.class));
                break;
            case "cut":
                // cut and group send status as boolean true, while coupon sends the string "0"
                // under the same key.
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, CutPriceActivity.class).putExtra("status", true));
                break;
            case "group":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, CollageActivity.class).putExtra("status", true));
                break;
            case "merchant":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, JoinApplyActivity.class));
                break;
            case "invit":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, InvitationActivity.class));
                break;
            case "coupon":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, NewCouponListActivity.class).putExtra("status", "0"));
                break;
            case "speaker":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, EndorsementGoodActivity.class));
                break;
            case "form":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, EndorsementActivity.class));
                break;
            case "UnderReview":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, ApplyEndorsementActivity.class));
                break;
            case "brand":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, BrandSelectionActivity.class));
                break;
            case "ranking":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, RandkingListActivity.class));
                break;
            case "sign_in":
                setActivity(newHomeBannerBean.is_lgn, new Intent(context, IntegralActivity.class));
                break;
        }
    }

    /**
     * With is_lgn true the intent is started only from the callback given to
     * LoginActivity.CheckLoginStartActivity; otherwise it starts at once. The intent and its
     * extras are built before the check.
     */
    private void setActivity(boolean is_lgn, final Intent activityClass) {
        if (is_lgn) {
            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String user_id) {
                    context.startActivity(activityClass);
                }
            }, 200);
        } else {
            context.startActivity(activityClass);
        }
    }

    @Override
    public int getItemCount() {
        return rushItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, 7, so all rows of this block share one holder
        // layout.
        return 7;
    }

    /**
     * Holds the two tiles of a row, each a container, an image and a title.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_smallbanner_rl1)
        LinearLayout rl1;
        @BindView(R.id.home_smallbanner_iv_pic1)
        ImageView pic1;
        @BindView(R.id.home_smallbanner_tv_name1)
        TextView name1;
        @BindView(R.id.home_smallbanner_rl2)
        LinearLayout rl2;
        @BindView(R.id.home_smallbanner_iv_pic2)
        ImageView pic2;
        @BindView(R.id.home_smallbanner_tv_name2)
        TextView name2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
