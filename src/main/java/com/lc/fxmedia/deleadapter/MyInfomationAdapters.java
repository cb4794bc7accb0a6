/*
 * Builds the single "mine" header row of a vlayout list from a MineModle and a login state.
 * onCreateViewHolder inflates the row and ButterKnife binds its views. onBindViewHolder then sets
 * the visibility of the payment, member, message-count and badge views from string flags in
 * info.data, fills the profile text and avatar when state is 1, and attaches click listeners. Most
 * listeners drop rapid repeat taps through Utils.notFastClick, then go through
 * LoginActivity.CheckLoginStartActivity with a callback that opens the target screen. The payment
 * and scan entries open their screens directly.
 */
package com.lc.fxmedia.deleadapter;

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
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MemberActivity;
import com.lc.fxmedia.activity.MemberBuyActivity;
import com.lc.fxmedia.activity.MessageActivity;
import com.lc.fxmedia.activity.PersonalInfoActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.scanpay.qractivity.QRCollectionActivity;
import com.lc.fxmedia.scanpay.qractivity.QRPaymentActivity;
import com.lc.fxmedia.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的布局
 */
public class MyInfomationAdapters extends DelegateAdapter.Adapter<MyInfomationAdapters.ViewHolder> {

    /**
     * Only the exact value 1 fills the profile fields and can show badges; any other value takes
     * the guest branch.
     */
    public int state = 0; //是否登录   0未登录   1已登录
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read on every bind. info, data, userInfo and the strings compared with equals are never
     * checked for null, so they must all be present. Only avatar is null-checked, and vip_type is
     * compared constant-first.
     */
    public MineModle info;

    public MyInfomationAdapters(Context activity, int state, MineModle info) {
        this.context = activity;
        // The single helper made here is the one returned from every onCreateLayoutHelper call.
        this.layoutHelper = new LinearLayoutHelper();
        this.state = state;
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so that RecyclerView can add the row itself. Unlike
        // MyInfomationAdapter, the root is used as inflated, and viewType is ignored.
        return new MyInfomationAdapters.ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_infomation_items, parent, false));

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_level)
        TextView mine_level;
        @BindView(R.id.mine_phone)
        TextView mine_phone;
        @BindView(R.id.rounded_img)
        com.makeramen.roundedimageview.RoundedImageView rounded_img;
        @BindView(R.id.mine_xiaoxi)
        ImageView mine_xiaoxi;
        @BindView(R.id.mine_shezhi)
        LinearLayout mine_shezhi;
        @BindView(R.id.mine_message_num)
        TextView mine_message_num;
        @BindView(R.id.tv_fx_id)
        TextView tv_fx_id;
        @BindView(R.id.my_information_scan_img)
        LinearLayout scanImg;


        //收付款
        @BindView(R.id.payment_code_view)
        LinearLayout payment_view;
        @BindView(R.id.in_payment_view)
        LinearLayout in_view;
        @BindView(R.id.out_payment_view)
        LinearLayout out_view;

        //会员开通按钮
        @BindView(R.id.member_open_btn)
        TextView memberOpenBtn;

        //新版分润入口
        @BindView(R.id.new_profit_entry)
        LinearLayout newProfitEntry;

        //用户标签徽章（合伙人、VIP）
        @BindView(R.id.mine_badge_layout)
        LinearLayout badgeLayout;
        @BindView(R.id.mine_partner_badge)
        TextView partnerBadge;
        @BindView(R.id.mine_vip_badge)
        TextView vipBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field once, when the holder is created; bind calls only update
            // these views.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // payment_view is shown on every bind, and only its two children are toggled. in_view or
        // out_view shows only when is_payment is "1" and its own flag is also "1". For example,
        // is_payment "1", is_in_pay "1" and is_out_pay "0" shows only collection.
        holder.payment_view.setVisibility(View.VISIBLE);
        if (info.data.is_payment.equals("1")) {
            holder.in_view.setVisibility(info.data.is_in_pay.equals("1") ? View.VISIBLE : View.GONE);
            holder.out_view.setVisibility(info.data.is_out_pay.equals("1") ? View.VISIBLE : View.GONE);
        } else {
            holder.in_view.setVisibility(View.GONE);
            holder.out_view.setVisibility(View.GONE);
        }

        // The profit entry is hidden on every bind, whatever the data says.
        holder.newProfitEntry.setVisibility(View.GONE);
        // These two entries open the QR collection and payment screens directly, with no login
        // check and no repeat-tap guard.
        holder.in_view.setOnClickListener(view -> {
            context.startActivity(new Intent(context, QRCollectionActivity.class));
        });
        holder.out_view.setOnClickListener(view -> {
            context.startActivity(new Intent(context, QRPaymentActivity.class));
        });

        // 合伙人会员开通状态
        holder.memberOpenBtn.setVisibility(View.VISIBLE);
        // pay_type 1 selects the "opened" label and any other value the "not opened" label. Both
        // branches set the same background, so only the text differs.
        if (info.data.userInfo.pay_type == 1) {
            // 已开通
            holder.memberOpenBtn.setText("合伙人会员已开通");
            holder.memberOpenBtn.setBackgroundResource(R.drawable.bg_member_buy_banner);
        } else {
            // 未开通
            holder.memberOpenBtn.setText("合伙人会员未开通");
            holder.memberOpenBtn.setBackgroundResource(R.drawable.bg_member_buy_banner);
        }
        holder.memberOpenBtn.setOnClickListener(view -> {
            // A tap that Utils.notFastClick rejects returns before the login check, so no screen
            // is started.
            if (!Utils.notFastClick()) return;
            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String user_id) {
                    context.startActivity(new Intent(context, MemberBuyActivity.class));
                }
            }, 200);
        });
//信息数
        if (info.data.userInfo.information.equals("0")) {
            holder.mine_message_num.setVisibility(View.GONE);
        } else {
            holder.mine_message_num.setVisibility(View.VISIBLE);
            holder.mine_message_num.setText(info.data.userInfo.information);
        }
        // Logged-in branch: the nickname goes in mine_phone, the username follows the fixed prefix
        // in tv_fx_id, and the avatar loads through Glide with image_holder as both placeholder
        // and error image.
        if (state == 1) {//已登陆
            holder.tv_fx_id.setVisibility(View.VISIBLE);
            holder.mine_phone.setText(info.data.userInfo.nickname);
            holder.tv_fx_id.setText("方信号:" + info.data.userInfo.username);
            // With a null avatar the Glide load is skipped, so the image view keeps whatever it
            // showed before, such as the placeholder set by the guest branch.
            if(info.data.userInfo.avatar != null){
                Glide.with(holder.rounded_img.getContext())
                        .load(info.data.userInfo.avatar)
                        .error(R.mipmap.image_holder)
                        .placeholder(R.mipmap.image_holder)
                        .into(holder.rounded_img);
            }
            // An empty rank_img hides mine_level; a non-empty one shows it.
            if(info.data.userInfo.rank_img.equals("")){
                holder.mine_level.setVisibility(View.GONE);
            } else {
                holder.mine_level.setVisibility(View.VISIBLE);
            }
        } else {
            // The guest branch resets each profile view the logged-in branch changes: the text
            // becomes the login prompt, level and id are hidden, and the avatar returns to the
            // placeholder.
            holder.mine_phone.setText("登录/注册");
            holder.mine_level.setVisibility(View.GONE);
            holder.tv_fx_id.setVisibility(View.GONE);
            holder.rounded_img.setImageResource(R.mipmap.image_holder);
        }
        //顶部用户标签徽章：合伙人、VIP（两者独立显示）
        String vipType = info.data.userInfo.vip_type;
        boolean isVip = (state == 1) && "1".equals(vipType);          // VIP
        boolean isPartner = (state == 1) && "4".equals(vipType);      // 合伙人
        holder.partnerBadge.setVisibility(isPartner ? View.VISIBLE : View.GONE);
        holder.vipBadge.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // The container is set to GONE when neither badge shows, so it takes no space in the
        // header.
        holder.badgeLayout.setVisibility((isPartner || isVip) ? View.VISIBLE : View.GONE);

        //登录条目
        holder.mine_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                // The callback is empty, so tapping the name only runs the login check and opens
                // nothing afterwards.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {

                    }
                }, 200);
            }
        });
        holder.mine_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {

                        // Started through MessageActivity's static start with null and "3", not
                        // through the adapter's context.
                        MessageActivity.start(null, "3");
                    }
                }, 200);

            }
        });
        holder.mine_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, SettingActivity.class));

                    }
                }, 200);

            }
        });
        holder.rounded_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, PersonalInfoActivity.class));
                    }
                }, 200);
            }
        });
        // mine_level is visible only for logged-in users with a non-empty rank_img, so this
        // listener can only be reached then. It opens MemberActivity after the login check.
        holder.mine_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, MemberActivity.class));
                    }
                }, 200);
            }
        });

        holder.scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning goes straight to IMController.goQrCode, with neither the repeat-tap
                // guard nor the login check.
                IMController.goQrCode(context);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The adapter always adds exactly one row to the delegate list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant type means every row uses the same holder layout.
        return 1;
    }


}
