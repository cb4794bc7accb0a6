/*
 * Provides a single-row vlayout section of four shortcut entries inflated from home_fourfun_item.
 * onBindViewHolder gives each entry a click listener that starts an activity. The mInteFourZjf and
 * mInteFourDhjl entries go through LoginActivity.CheckLoginStartActivity, and their target
 * activity is started only from the login callback. The mInteFourWyx and mInteFourHhj entries
 * start their activities directly. The mInteFourHhj entry is also hidden when
 * BaseApplication.swichInfo.is_coupon equals "0" and shown otherwise, and this is checked again on
 * every bind.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.IntegralRecordActivity;
import com.lc.fxmedia.activity.IntegralTaskActivity;
import com.lc.fxmedia.activity.LotteryActivity;
import com.lc.fxmedia.activity.NewCouponListActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 功能
 */
public class InteFuunAdapter extends DelegateAdapter.Adapter<InteFuunAdapter.ViewHolder> {
    /**
     * Used both to inflate the row and to start every target activity.
     */
    private Context context;
    private LayoutHelper layoutHelper;

    public InteFuunAdapter(Context activity){
        this.context = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_fourfun_item, parent, false)));
    }

    /**
     * Listeners are attached again on every bind and replace the earlier ones. Because the section
     * has one row, position is always 0 and is not used.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mInteFourZjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is passed to the login check together with 200.
                // IntegralTaskActivity starts only when login is called, and the token it receives
                // is ignored.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        context.startActivity(new Intent(context, IntegralTaskActivity.class));
                    }
                },200);
            }
        });
        holder.mInteFourDhjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login-gated flow as the entry above, but the callback opens
                // IntegralRecordActivity.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        context.startActivity(new Intent(context, IntegralRecordActivity.class));
                    }
                },200);
            }
        });
        holder.mInteFourHhj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No login check. The status extra is put as the String "1", not an int, so the
                // receiver has to read it as a String.
                context.startActivity(new Intent(context, NewCouponListActivity.class).putExtra("status","1"));
            }
        });
        // Opens LotteryActivity directly, without a login check. After the listeners are set, the
        // mInteFourHhj visibility is read from swichInfo.is_coupon; calling equals on it requires
        // that is_coupon is not null.
        holder.mInteFourWyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LotteryActivity.class));
            }
        });
        //红包卷后台是否开启
        holder.mInteFourHhj.setVisibility(BaseApplication.swichInfo.is_coupon.equals("0")?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 2, while InteDuTypeAdapter uses 3.
        return 2;
    }

    @Override
    public int getItemCount() {
        // Always one row holding all four entries.
        return 1;
    }

    /**
     * Inner holder whose four LinearLayout fields ButterKnife fills in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 幸运转盘
        @BindView(R.id.inte_four_wyx)
        LinearLayout mInteFourWyx;
        //赚积分
        @BindView(R.id.inte_four_zjf)
        LinearLayout mInteFourZjf;
        //红包卷
        @BindView(R.id.inte_four_hhj)
        LinearLayout mInteFourHhj;
        //兑换记录
        @BindView(R.id.inte_four_dhjl)
        LinearLayout mInteFourDhjl;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs before onBindViewHolder uses the fields, so the four layouts are set
            // when the listeners are attached.
            ButterKnife.bind(this,itemView);
        }
    }


}
