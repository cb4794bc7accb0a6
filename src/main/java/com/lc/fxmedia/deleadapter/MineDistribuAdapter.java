/*
 * Supplies one vlayout DelegateAdapter section with a linear layout of distribution rows.
 * getItemViewType maps each position to a view type, onCreateViewHolder inflates and scales the
 * matching row, and onBindViewHolder dispatches by holder class to bindDaiyan, bindTeam or
 * bindIncomePromote. The bind methods read distribution data from the shared info model. Their
 * click listeners debounce with Utils.notFastClick before starting an activity, and four
 * endorsement-row listeners first pass through a login check. The income block caches fetched
 * amounts in adapter fields, so later binds show them without a new request.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ApplyEndorsementActivity;
import com.lc.fxmedia.activity.DistributionMyLevelActivity;
import com.lc.fxmedia.activity.EndorsementActivity;
import com.lc.fxmedia.activity.EndorsementGoodActivity;
import com.lc.fxmedia.activity.EndorsenmentGoodNewActivity;
import com.lc.fxmedia.activity.FansActivity;
import com.lc.fxmedia.activity.InvokeDistributionV2Activity;
import com.lc.fxmedia.activity.JoinFanClubActivity;
import com.lc.fxmedia.activity.MyTeamActivity;
import com.lc.fxmedia.activity.NewDirectReferralActivity;
import com.lc.fxmedia.activity.NewIncomeDetailActivity;
import com.lc.fxmedia.activity.NewProfitActivity;
import com.lc.fxmedia.activity.NewWithdrawActivity;
import com.lc.fxmedia.conn.DistributionHomePost;
import com.lc.fxmedia.conn.DistributionShareJumpPost;
import com.lc.fxmedia.entity.Invoke;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MineDistribuAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once in the constructor and returned by onCreateLayoutHelper, so the section always
     * reports the same LinearLayoutHelper instance.
     */
    private LayoutHelper layoutHelper;
    /**
     * Serves as the Context both for inflating rows and for starting every target activity.
     */
    Context activity;
    /**
     * Read on each bind of the endorsement block; the value 0 hides the level label whatever the
     * model holds.
     */
    public int state = 0;
    /**
     * info, info.data and info.data.distribution are dereferenced directly during binding and
     * clicks, so all three must be non-null by then.
     */
    public MineModle info;
    private OnCustomListen onCustomListen;

    public MineDistribuAdapter(Context activity, int state, MineModle info, OnCustomListen onCustomListen) {
        this.activity = activity;
        this.state = state;
        this.info = info;
        this.onCustomListen = onCustomListen;
        layoutHelper = new LinearLayoutHelper();
    }
    /**
     * onCreateViewHolder builds an IncomePromoteViewHolder for any view type other than
     * TYPE_DAIYAN and TYPE_TEAM, so TYPE_INCOME is handled as that fallback case.
     */
    private static final int TYPE_DAIYAN = 0;
    private static final int TYPE_INCOME = 1;
    private static final int TYPE_TEAM = 2;
    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, positions 0 and 1, regardless of info or state.
        return 2;
    }

    // First row is the endorsement block, the second the team entry
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DAIYAN;
        }
        // With two items, this path is taken for position 1.
        return TYPE_TEAM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAIYAN) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_distribu_layout, parent, false);
            // The view returned by loadViewGroup, not the raw inflation, becomes the holder's
            // itemView. Inflating with attachToRoot false leaves attaching the row to
            // RecyclerView.
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
            return new DaiyanViewHolder(view);
        } else if (viewType == TYPE_TEAM) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_mine_team_entry, parent, false);
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
            return new TeamViewHolder(view);
        }
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_income_promote_layout, parent, false);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
        return new IncomePromoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so each holder is bound by the method that matches how it
        // was created.
        if (holder instanceof DaiyanViewHolder) {
            bindDaiyan((DaiyanViewHolder) holder);
        } else if (holder instanceof TeamViewHolder) {
            bindTeam((TeamViewHolder) holder);
        } else if (holder instanceof IncomePromoteViewHolder) {
            bindIncomePromote((IncomePromoteViewHolder) holder);
        }
    }

    /**
     * Built once with the adapter and reused for each endorsement tap from a user with no
     * distribution id. On success it acts only if is_open is "1", then picks the activity from
     * app_click. For example, app_click "speaker" opens EndorsementGoodActivity, while an unlisted
     * value starts nothing.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int type, Invoke invoke) throws Exception {
            if ("1".equals(invoke.data.is_open)) {
                if ("form".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsementActivity.class));
                } else if ("speaker".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsementGoodActivity.class));
                } else if ("UnderReview".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, ApplyEndorsementActivity.class));
                } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsenmentGoodNewActivity.class));
                }
            }
        }
    });

    private void bindTeam(TeamViewHolder holder) {
        holder.teamClick.setOnClickListener(v -> {
            // A false result from notFastClick drops the tap as coming too soon after a previous
            // one.
            if (!Utils.notFastClick()) return;
            activity.startActivity(new Intent(activity, MyTeamActivity.class));
        });
    }

    private void bindDaiyan(DaiyanViewHolder holder) {
        // The label is hidden when state is 0 or when TextUtil.isNull reports level_pos or
        // level_title as null. Otherwise the text is "V" followed by pos and title with no
        // separator: level_pos "2" with level_title "Gold" gives "V2Gold".
        if (state == 0 || TextUtil.isNull(info.data.distribution.level_pos) || TextUtil.isNull(info.data.distribution.level_title)) {
            holder.daiyanImg.setVisibility(View.GONE);
        } else {
            holder.daiyanImg.setVisibility(View.VISIBLE);
            holder.daiyanImg.setText("V" + info.data.distribution.level_pos + info.data.distribution.level_title);
        }
        holder.daiyanClick.setOnClickListener(v -> {
            if (!Utils.notFastClick()) return;
            // The callback body runs only once CheckLoginStartActivity reports a logged-in user;
            // the 200 is passed through unchanged.
            LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String user_id) {
                    // An empty id, or the literal "0", sends the user through the jump request to
                    // let the server choose a screen. Any other id opens
                    // DistributionMyLevelActivity directly.
                    if (TextUtils.isEmpty(info.data.distribution.distribution_id) || TextUtils.equals(info.data.distribution.distribution_id, "0"))
                        jump.execute(false);
                    else
                        activity.startActivity(new Intent(activity, DistributionMyLevelActivity.class));
                }
            }, 200);
        });
        holder.daiyanShouyiClick.setOnClickListener(v -> {
            if (!Utils.notFastClick()) return;
            LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String user_id) {
                    activity.startActivity(new Intent(activity, NewProfitActivity.class));
                }
            }, 200);
        });
        holder.daiyanFensiClick.setOnClickListener(v -> {
                    if (!Utils.notFastClick())
                        return;
                    LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            activity.startActivity(new Intent(activity, FansActivity.class));
                        }
                    }, 200);
                }
        );
        holder.daiyanYaoqingClick.setOnClickListener(v -> {
                    if (!Utils.notFastClick())
                        return;
                    LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            // The id is read when the callback runs, so the extra reflects info at
                            // tap time rather than at bind time.
                            activity.startActivity(new Intent(activity, InvokeDistributionV2Activity.class).putExtra("id", info.data.distribution.distribution_id));
                        }
                    }, 200);
                }
        );
        // Unlike the other endorsement rows, this one skips the login check. Instead it requires a
        // non-empty distribution_id: null or "" shows a toast and stops, while "0" passes through.
        holder.daiyanBindClick.setOnClickListener(v -> {
            if (!Utils.notFastClick()) return;
            String distribution_id = info.data.distribution.distribution_id;
            if (TextUtils.isEmpty(distribution_id)) {
                ToastUtils.showShort("绑定失败：distribution_id 为空");
                return;
            }
            activity.startActivity(new Intent(activity, JoinFanClubActivity.class).putExtra("id", distribution_id));
        });
    }

    /**
     * These fields are shared by every bind of the income block. They hold the last amounts from
     * DistributionHomePost and whether a successful response has arrived.
     */
    private String cachedTotalCloseBrokerage;
    private String cachedWaitPro;
    private String cachedClosePro;
    private boolean incomeLoaded;

    private void bindIncomePromote(IncomePromoteViewHolder holder) {
        // Captured once per bind and used both for the request and for the detail and withdraw
        // intents, which therefore send the id as it was at bind time.
        String distribution_id = info.data.distribution.distribution_id;
        // Before the first response, every amount shows "0.00". After it, the cached values are
        // shown, and any null field still falls back to "0.00".
        if (incomeLoaded) {
            holder.incomeTotalNum.setText(cachedTotalCloseBrokerage != null ? cachedTotalCloseBrokerage : "0.00");
            holder.incomeWaitNum.setText(cachedWaitPro != null ? cachedWaitPro : "0.00");
            holder.incomeCloseNum.setText(cachedClosePro != null ? cachedClosePro : "0.00");
        } else {
            holder.incomeTotalNum.setText("0.00");
            holder.incomeWaitNum.setText("0.00");
            holder.incomeCloseNum.setText("0.00");
        }
        // Both promote counts are reset to "0" on every bind; nothing in this adapter writes
        // another value to them.
        holder.promoteDirectNum.setText("0");
        holder.promoteTotalNum.setText("0");
        // incomeLoaded is set only in the success callback with a non-null body, so every bind
        // before that point sends another request. Once it is set, no further request is made for
        // the adapter's lifetime.
        if (!incomeLoaded) {
            DistributionHomePost disHomePost = new DistributionHomePost(new AsyCallBack<DistributionHomePost.Info>() {
                @Override
                public void onSuccess(String toast, int type, DistributionHomePost.Info info) throws Exception {
                    // This info parameter shadows the adapter's info field. A null response leaves
                    // incomeLoaded false, so the next bind retries.
                    if (info != null) {
                        cachedTotalCloseBrokerage = info.total_close_brokerage;
                        cachedWaitPro = info.wait_pro;
                        cachedClosePro = info.close_pro;
                        incomeLoaded = true;
                        // The response may arrive after the captured holder stops being bound.
                        // NO_POSITION skips the view update, and the cache alone carries the
                        // values into the next bind.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            holder.incomeTotalNum.setText(cachedTotalCloseBrokerage != null ? cachedTotalCloseBrokerage : "0.00");
                            holder.incomeWaitNum.setText(cachedWaitPro != null ? cachedWaitPro : "0.00");
                            holder.incomeCloseNum.setText(cachedClosePro != null ? cachedClosePro : "0.00");
                        }
                    }
                }
            });
            // The id has to be set before execute, which sends the request.
            disHomePost.distribution_id = distribution_id;
            disHomePost.execute();
        }
        holder.myIncomeDetailClick.setOnClickListener(v -> {
            if (!Utils.notFastClick()) return;
            activity.startActivity(new Intent(activity, NewIncomeDetailActivity.class).putExtra("id", distribution_id));
        });
        holder.withdrawGoBtn.setOnClickListener(v -> {
            if (!Utils.notFastClick()) return;
            activity.startActivity(new Intent(activity, NewWithdrawActivity.class).putExtra("id", distribution_id));
        });
        holder.promoteGoBtn.setOnClickListener(v -> {
            if (!Utils.notFastClick()) return;
            // Unlike the detail and withdraw buttons, this starts NewDirectReferralActivity
            // without a distribution id extra.
            activity.startActivity(new Intent(activity, NewDirectReferralActivity.class));
        });
    }

    public class DaiyanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.daiyan_click)
        LinearLayout daiyanClick;
        @BindView(R.id.daiyan_img)
        TextView daiyanImg;
        @BindView(R.id.daiyan_shouyi_click)
        LinearLayout daiyanShouyiClick;
        @BindView(R.id.daiyan_fensi_click)
        LinearLayout daiyanFensiClick;
        @BindView(R.id.daiyan_yaoqing_click)
        LinearLayout daiyanYaoqingClick;
        @BindView(R.id.daiyan_bind_click)
        LinearLayout daiyanBindClick;
        public DaiyanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_click)
        LinearLayout teamClick;
        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the amount, count and button views that bindIncomePromote fills and wires.
     */
    public class IncomePromoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.income_total_num)
        TextView incomeTotalNum;
        @BindView(R.id.income_wait_num)
        TextView incomeWaitNum;
        @BindView(R.id.income_close_num)
        TextView incomeCloseNum;
        @BindView(R.id.my_income_detail_click)
        LinearLayout myIncomeDetailClick;
        @BindView(R.id.withdraw_go_btn)
        TextView withdrawGoBtn;
        @BindView(R.id.promote_direct_num)
        TextView promoteDirectNum;
        @BindView(R.id.promote_total_num)
        TextView promoteTotalNum;
        @BindView(R.id.promote_go_btn)
        TextView promoteGoBtn;
        public IncomePromoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv)
        LinearLayout daiyan_click;
        @BindView(R.id.daiyan_click)
        TextView daiyan_img;
        @BindView(R.id.daiyan_fensi_click)
        LinearLayout daiyan_shouyi_click;
        @BindView(R.id.daiyan_bind_click)
        LinearLayout daiyan_fensi_click;
        @BindView(R.id.daiyan_img)
        LinearLayout daiyan_yaoqing_click;
        @BindView(R.id.cut_tv_jlhs_kj)
        LinearLayout daiyan_bind_click;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
