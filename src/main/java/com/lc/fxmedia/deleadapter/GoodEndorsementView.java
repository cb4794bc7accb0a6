/*
 * Shows a single endorsement row in a product-detail list laid out with vlayout. It inflates one
 * item layout, fills it from the GoodEndormengItem passed to the constructor, and wires a button
 * whose label and action depend on that item and on the stored login token. The item is read again
 * on every bind rather than copied, so changes made to it before a rebind appear in the row. A
 * click either starts an activity or posts an event on the default EventBus, and another component
 * handles that event.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SpokespersonActivity;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.GoodEndormengItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class GoodEndorsementView extends DelegateAdapter.Adapter<GoodEndorsementView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private GoodEndormengItem titleItem;

    public GoodEndorsementView(Activity activity,GoodEndormengItem banners) {
        this.activity = activity;
        // The helper is created once, so onCreateLayoutHelper hands vlayout the same linear helper
        // on every call.
        layoutHelper = new LinearLayoutHelper();
        this.titleItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // it itself. The root is cast to ViewGroup for the screen scale helper, so the layout's
        // root must be a ViewGroup.
        return new ViewHolder( ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.good_detail_endormeng, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both profit labels get the same text: the fixed label, then distri_money, then the
        // currency unit. For distri_money "8" the string is 推广最高收益8元, coloured through MoneyUtils.
        holder.mGoodTitleEndProfit.setText(MoneyUtils.setMiddleRedColor(activity,"推广最高收益"+titleItem.distri_money+"元",6,1,R.color.s20));
        holder.profit2.setText(MoneyUtils.setMiddleRedColor(activity,"推广最高收益"+titleItem.distri_money+"元",6,1,R.color.s20));

        ChangeUtils.setTextColor(holder.mGoodTitleEndProfit);
        ChangeUtils.setTextColor(holder.profit2);

        holder.all.setVisibility(View.GONE);
        holder.center.setVisibility(View.GONE);


        // An is_distributor of "1" takes precedence over distribution_accumulative. The center
        // block is shown instead of the all block only when neither field equals "1".
        if (titleItem.is_distributor.equals("1")){
            holder.mGoodTitleEndMmoney.setText("购买此商品即可代言");
            holder.all.setVisibility(View.VISIBLE);
            holder.center.setVisibility(View.GONE);
        }else if (titleItem.distribution_accumulative.equals("1")){
            // The threshold message is built from distribution_accumulative_price; for example,
            // "199" gives 下单满199元即可代言.
            holder.mGoodTitleEndMmoney.setText("下单满"+titleItem.distribution_accumulative_price+"元即可代言");
            holder.all.setVisibility(View.VISIBLE);
            holder.center.setVisibility(View.GONE);
        }else {
            holder.center.setVisibility(View.VISIBLE);
            holder.all.setVisibility(View.GONE);
        }

        // A non-empty stored token takes the two direct paths below. An empty token makes the
        // button go through the login flow first.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken() )) {
            // An empty distribution_id shows the wydy label and opens SpokespersonActivity. A
            // non-empty one shows the wytg label and posts ScrollProgress(7) instead.
            if (TextUtils.isEmpty(titleItem.distribution_id)) {
                ((TextView) holder.mGoodTitleEndWytg.getChildAt(0)).setText(activity.getResources().getString(R.string.wydy));

                holder.mGoodTitleEndWytg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity,SpokespersonActivity.class));
                    }
                });
            } else {

                ((TextView) holder.mGoodTitleEndWytg.getChildAt(0)).setText(activity.getResources().getString(R.string.wytg));


                holder.mGoodTitleEndWytg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ScrollProgress(7));
                    }
                });
            }

        }else {

            ((TextView) holder.mGoodTitleEndWytg.getChildAt(0)).setText(activity.getResources().getString(R.string.wydy));

            holder.mGoodTitleEndWytg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a successful login, the callback posts a new GoodTitleItem on the
                    // default EventBus. The 200 is passed to LoginActivity as is.
                    LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack(){
                        @Override
                        public void login(String token) {
                            EventBus.getDefault().post(new GoodTitleItem());
                        }
                    },200);
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This type differs from the 7 and 3 returned by the evaluation and promotion adapters.
        // That keeps RecyclerView from handing one section's holder to another if they share a
        // view pool.
        return 12;
    }


    /**
     * ButterKnife.bind fills this inner class's fields through the matching _ViewBinding class.
     * Every bound id must exist in good_detail_endormeng, or binding throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_title_end_profit)
        TextView mGoodTitleEndProfit;
        @BindView(R.id.good_title_end_mmoney)
        TextView mGoodTitleEndMmoney;
        @BindView(R.id.good_title_end_profit2)
        TextView profit2;
        @BindView(R.id.good_title_end_wytg)
        LinearLayout mGoodTitleEndWytg;
        @BindView(R.id.good_title_end_all)
        RelativeLayout all;
        @BindView(R.id.good_title_end_center)
        RelativeLayout center;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }



}
