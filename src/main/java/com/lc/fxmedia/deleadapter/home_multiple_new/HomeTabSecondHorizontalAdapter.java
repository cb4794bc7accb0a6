/*
 * Lays out the home page navigation entries as a DelegateAdapter section, one row per NavBean in a
 * single linear column. Each row shows the entry's image and title, and a tap on its root passes
 * the bean to onTabClick, which picks the destination. Type 2 entries open a search by category.
 * Other entries are routed by name to a fixed activity, by title to a business circle page, or
 * otherwise to a web page. The distribution entry alone goes through a network request, and that
 * request's callback chooses one of four endorsement screens from the server's reply.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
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
import com.lc.fxmedia.activity.BusinessCircleDetailsActivity;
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
import com.lc.fxmedia.activity.SpellShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.conn.DistributionShareJumpPost;
import com.lc.fxmedia.entity.HomeDataBean;
import com.lc.fxmedia.entity.Invoke;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeTabSecondHorizontalAdapter extends DelegateAdapter.Adapter<HomeTabSecondHorizontalAdapter.ViewHolder> {

    private Context mContext;
    private final LinearLayoutHelper layoutHelper;
    /**
     * The navigation entries, read by position. Their count sets the row count.
     */
    private List<HomeDataBean.DataBean.NavBean> mTops;
    /**
     * A single request object shared by every tap on the distribution entry. Its callback acts on
     * the reply's data rather than on the tapped bean.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int type, Invoke invoke) throws Exception {
            // Nothing opens unless is_open is exactly "1". After that, app_click picks the screen,
            // and an app_click outside the four values opens nothing.
            if("1".equals(invoke.data.is_open)){
                if("form".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext,EndorsementActivity.class));
                }else if("speaker".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext,EndorsementGoodActivity.class));
                }else if("UnderReview".equals(invoke.data.app_click)){
                    mContext.startActivity(new Intent(mContext,ApplyEndorsementActivity.class));
                }else if("appointSpeaker".equals(invoke.data.app_click)){ //预约代言
                    mContext.startActivity(new Intent(mContext,EndorsenmentGoodNewActivity.class));
                }
            }

        }
    });

    public HomeTabSecondHorizontalAdapter(Context context, List<HomeDataBean.DataBean.NavBean> tops) {
        this.mContext = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.mTops = tops;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_tab_second_item_layout, parent, false);
        // The inflated view is cast to ViewGroup and passed through ScaleScreenHelperFactory
        // before being wrapped, so the layout's root must be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while loading the image or setting the title is caught and dropped. The
        // row then stays partly filled but still gets its click listener.
        try {
            GlideLoader.getInstance().get(mTops.get(position).getImg(),holder.ivCardAd);
            holder.tvTop.setText(mTops.get(position).getTitle());
        }catch (Exception e){

        }
        holder.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound to pick the bean.
                onTabClick(mTops.get(position));
            }
        });
    }

    void onTabClick(final HomeDataBean.DataBean.NavBean bean) {
        // Type 2 entries skip the name switch entirely. The name is sent as goods_classify_id,
        // with status 0 and an empty goods_name; for example, a type 2 bean named "15" opens
        // SearchResultActivity with goods_classify_id "15".
        if(bean.getType()==2){
            mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_classify_id", bean.getName()).putExtra("goods_name", ""));
            return;
        }
            // Names are matched exactly and case-sensitively. A null name makes the string switch
            // throw a NullPointerException.
            switch (bean.getName()) {
                case "sign_in":
                    mContext.startActivity(new Intent(mContext, IntegralActivity.class));
                    break;
                case "vip":
                    // The member page is started only from the login callback given to
                    // LoginActivity.CheckLoginStartActivity. The 200 is passed through unchanged.
                    LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            mContext.startActivity(new Intent(mContext,MemberInfomationActivity.class));
                        }
                    }, 200);
                    break;
                case "coupon":
                    mContext.startActivity(new Intent(mContext, NewCouponListActivity.class).putExtra("status", "0"));
                    break;
                case "recharge":
                    mContext.startActivity(new Intent(mContext,NewRechargeActivity.class));
                    break;
                case "invit":
                    mContext.startActivity(new Intent(mContext,InvitationActivity.class));
                    break;
                case "brand":
                    mContext.startActivity(new Intent(mContext, BrandSelectionActivity.class));
                    break;
                case "cut":
                    mContext.startActivity(new Intent(mContext, CutPriceActivity.class).putExtra("status", true));
                    break;
                case "merge":
                    mContext.startActivity(new Intent(mContext,SpellShopActivity.class));
                    break;
                case "group":
                    mContext.startActivity(new Intent(mContext,CollageActivity.class).putExtra("status",true));
                    break;
                case "merchant":
                    mContext.startActivity(new Intent(mContext,JoinApplyActivity.class));
                    break;
                case "ranking":
                    mContext.startActivity(new Intent(mContext, RandkingListActivity.class));
                    break;
                case "distribution":
                    // Only sends the request with the argument true. Any navigation happens later,
                    // in jump's onSuccess.
                    jump.execute(true);
                    break;
                default:
                    // Unmatched names fall back to checks on the title. Entries that match neither
                    // title open WebActivity with the title and the name as its two arguments.
                    if("天下菜篮".equals(bean.getTitle())){
                        //7外卖 8天下菜篮
                        BusinessCircleDetailsActivity.start("8");
                    }else if("外卖到家".equals(bean.getTitle())){
                        //7外卖 8天下菜篮
                        BusinessCircleDetailsActivity.start("7");
                    }else{
                        WebActivity.startActivitys(mContext, bean.getTitle(), bean.getName());
                    }

                    break;
            }
        }

    @Override
    public int getItemCount() {
        // The row count follows mTops, which must be non-null.
        return mTops.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivTop;
        @BindView(R.id.iv_card_ad)
        ImageView ivCardAd;
        @BindView(R.id.tv_title)
        TextView tvTop;
        @BindView(R.id.lly_root)
        LinearLayout llTop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
