/*
 * Shows home-page rows of one banner tile each and handles their taps. onBindViewHolder fills the
 * tile from the bean at the row's position and attaches a handler to the whole row. onclick opens
 * a search filtered by the bean's name, starts an activity chosen by the name with or without a
 * login check, or fires the shared jump request. The jump request's success callback picks the
 * final screen from the reply. setSmallVirList swaps the list and refreshes the block.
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
import com.lc.fxmedia.activity.EndorsenmentGoodNewActivity;
import com.lc.fxmedia.activity.IntegralActivity;
import com.lc.fxmedia.activity.InvitationActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.MemberInfomationActivity;
import com.lc.fxmedia.activity.NewCouponListActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.RandkingListActivity;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.conn.DistributionShareJumpPost;
import com.lc.fxmedia.entity.Invoke;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.NewHomeBannerBean;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeSmallVirAdapter extends DelegateAdapter.Adapter<HomeSmallVirAdapter.ViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * Each entry is one row; setSmallVirList replaces the whole list.
     */
    private List<NewHomeBannerBean> rushItem;
    private String inState;

    public HomeSmallVirAdapter(Activity activity, List<NewHomeBannerBean> banners, String in_state) {

        context = activity;
        layoutHelper = new LinearLayoutHelper();
        this.rushItem = banners;
        inState = in_state;
    }

    /**
     * Keeps the given reference rather than a copy, and calls notifyDataSetChanged so every row
     * rebinds from the new list.
     */
    public void setSmallVirList(List<NewHomeBannerBean> rushItem) {
        this.rushItem = rushItem;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from item_new_home_vir_banner and passed through
        // ScaleScreenHelperFactory's loadViewGroup before the holder binds.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup(((ViewGroup) LayoutInflater
                        .from(context).inflate(R.layout.item_new_home_vir_banner, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Any failure while filling the tile hides rl1 instead of breaking the bind; the explicit
        // VISIBLE undoes a hidden state left on a recycled holder.
        try {
            final NewHomeBannerBean newHomeBannerBean = rushItem.get(position);
            GlideLoader.getInstance().get(context, newHomeBannerBean.img, holder.pic1);
            holder.name1.setText(newHomeBannerBean.title);
            holder.rl1.setVisibility(View.VISIBLE);
            // The listener sits on itemView, so a tap anywhere on the row counts, but only when
            // Utils.notFastClick() lets it through.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.notFastClick()){
                        onclick(newHomeBannerBean);
                    }
                }
            });
        } catch (Exception e) {
            holder.rl1.setVisibility(View.GONE);
        }
    }

    /**
     * 虚拟区域点击
     *
     * @param newHomeBannerBean
     */
    private void onclick(NewHomeBannerBean newHomeBannerBean) {
        // Type "2" marks a category tile: its name is sent as goods_classify_id with status 0 and
        // an empty goods_name, and no login check runs. Any other type falls through to the name
        // switch.
        if (newHomeBannerBean.type.equals("2")) {
            context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_classify_id", newHomeBannerBean.name).putExtra("goods_name", ""));
        } else {
            // The login requirement is fixed per case, not read from the bean. speaker, vip,
            // merchant, invit, form and UnderReview go through
            // LoginActivity.CheckLoginStartActivity and start their screen from its callback; the
            // other cases start at once. Unknown names do nothing.
            switch (newHomeBannerBean.name) {
                case "speaker":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            context.startActivity(new Intent(context, EndorsementGoodActivity.class));
                        }
                    }, 200);
                    break;
                case "recharge":
                    context.startActivity(new Intent(context, NewRechargeActivity.class));
                    break;
                case "vip":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            context.startActivity(new Intent(context, MemberInfomationActivity.class));
                        }
                    }, 200);
                    break;
                case "cut":
                    // status is boolean true here and the string "0" for coupon, the same extras
                    // HomeSmallAdapter sends for these names.
                    context.startActivity(new Intent(context, CutPriceActivity.class).putExtra("status", true));
                    break;
                case "group":
                    context.startActivity(new Intent(context, CollageActivity.class).putExtra("status", true));
                    break;
                case "merchant":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            context.startActivity(new Intent(context, JoinApplyActivity.class));
                        }
                    }, 200);
                    break;
                case "invit":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            context.startActivity(new Intent(context, InvitationActivity.class));
                        }
                    }, 200);
                    break;
                case "coupon":
                    context.startActivity(new Intent(context, NewCouponListActivity.class).putExtra("status", "0"));
                    break;
                case "form":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            context.startActivity(new Intent(context, EndorsementActivity.class));
                        }
                    }, 200);
                    break;
                case "UnderReview":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            context.startActivity(new Intent(context, ApplyEndorsementActivity.class));
                        }
                    }, 200);
                    break;
                case "brand":
                    context.startActivity(new Intent(context, BrandSelectionActivity.class));
                    break;
                case "ranking":
                    context.startActivity(new Intent(context, RandkingListActivity.class));
                    break;
                case "sign_in":
                    context.startActivity(new Intent(context, IntegralActivity.class));
                    break;
                case "distribution":
                    // Sends the request held in jump; any screen opens later, from its onSuccess.
                    // The same request object is reused for every distribution tap.
                    jump.execute();
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list the constructor or setSmallVirList last set.
        return rushItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 11, so all rows share one holder layout.
        return 11;
    }

    /**
     * Holds one tile's container, image and title; ButterKnife.bind fills them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_virbanner_rl1)
        LinearLayout rl1;
        @BindView(R.id.home_virbanner_iv_pic1)
        ImageView pic1;
        @BindView(R.id.home_virbanner_tv_name1)
        TextView name1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback runs after construction, so context is set by the time a reply arrives. On
     * success it acts only when data.is_open is "1", then maps data.app_click to one of four
     * screens. Any other app_click, or an is_open other than "1", opens nothing. Example: is_open
     * "1" with app_click "appointSpeaker" opens EndorsenmentGoodNewActivity.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String s, int i, Invoke invoke) throws Exception {
            if ("1".equals(invoke.data.is_open)) {
                if ("form".equals(invoke.data.app_click)) {
                    context.startActivity(new Intent(context, EndorsementActivity.class));
                } else if ("speaker".equals(invoke.data.app_click)) {
                    context.startActivity(new Intent(context, EndorsementGoodActivity.class));
                } else if ("UnderReview".equals(invoke.data.app_click)) {
                    context.startActivity(new Intent(context, ApplyEndorsementActivity.class));
                } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                    context.startActivity(new Intent(context, EndorsenmentGoodNewActivity.class));
                }
            }
        }
    });
}
