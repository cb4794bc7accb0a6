/*
 * Shows a single profile header row inside a vlayout DelegateAdapter list, with a guest look or a
 * logged-in look chosen by state and filled from info. onCreateViewHolder inflates
 * my_infomation_items, and the holder binds its views through ButterKnife. onBindViewHolder then
 * sets colours, visibility, text and images, and attaches click listeners. Each listener passes
 * LoginActivity.CheckLoginStartActivity a callback whose login method opens one screen, so every
 * navigation goes through that login check. state and info are public and are read fresh on every
 * bind.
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
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CityExpressOrderActivity;
import com.lc.fxmedia.activity.ExpressMileOrderActivity;
import com.lc.fxmedia.activity.InstructionsOrderActivity;
import com.lc.fxmedia.activity.MemberActivity;
import com.lc.fxmedia.activity.MemberInfomationActivity;
import com.lc.fxmedia.activity.PersonalInfoActivity;
import com.lc.fxmedia.activity.PrivateStoreOrderActivity;
import com.lc.fxmedia.entity.MyInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 这个需要超级注意点击事件，如果点击事件不生效，请判断指向ViewHolder对象是否改变过。否则不能生效
 */
public class MyInfomationAdapter extends DelegateAdapter.Adapter<MyInfomationAdapter.ViewHolder> {

    /**
     * Only 0 counts as logged out; any other value takes the logged-in branch and reads info.
     */
    public int state;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read only when state is not 0. In that branch avatar and rank_img are read outside the try,
     * so info must be non-null then.
     */
    public MyInfo info;

    public MyInfomationAdapter(Context activity, int state, MyInfo info) {
        this.context = activity;
        // One LinearLayoutHelper is made here and returned by every onCreateLayoutHelper call, so
        // the row keeps a single layout helper for the adapter's whole lifetime.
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
        // The row is inflated with attachToRoot false so that RecyclerView attaches it itself. The
        // root then goes through ScaleScreenHelperFactory.loadViewGroup before it is wrapped.
        // viewType is ignored because every position reports the same type.
        return new MyInfomationAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_infomation_items, parent, false)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_item_login)
        TextView mMyItemLogin;
        @BindView(R.id.my_item_myavater)
        ImageView mMyItemMyavater;
        @BindView(R.id.my_item_phone)
        TextView mMyItemPhone;
        @BindView(R.id.my_item_hydj)
        ImageView mMyItemHydj;
        @BindView(R.id.my_item_hym)
        ImageView mMyItemHym;
        @BindView(R.id.my_item_bgb)
        ImageView mMyItembgb;
        @BindView(R.id.my_item_tran)
        ImageView mMyItemtran;
        @BindView(R.id.my_item_tcsd)
        LinearLayout mMyItemTcsd;
        @BindView(R.id.my_item_mdzt)
        LinearLayout mMyItemMdzt;
        @BindView(R.id.my_item_kdyj)
        LinearLayout mMyItemKdyj;
        @BindView(R.id.my_item_ysdd)
        LinearLayout mMyItemYsdd;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every @BindView field once per holder;
            // onBindViewHolder relies on those fields being set.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // When TextUtil.isNull reports the saved main text colour as present, the tran overlay is
        // shown and bgb is tinted through ChangeUtils. Otherwise the tint is cleared and the
        // overlay hidden. Both views are reset on each bind either way.
        if (!TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString())) {
            holder.mMyItemtran.setVisibility(View.VISIBLE);
            ChangeUtils.setImageColor(holder.mMyItembgb);
        } else {
            ChangeUtils.setImageColorNull(holder.mMyItembgb);
            holder.mMyItemtran.setVisibility(View.GONE);
        }
        // Guest look: the default avatar and the login prompt are shown, and the level icon and
        // nickname are hidden, overriding what an earlier logged-in bind set.
        if (state == 0) {
            holder.mMyItemMyavater.setImageResource(R.mipmap.my_default_big);
            holder.mMyItemLogin.setVisibility(View.VISIBLE);
            holder.mMyItemHydj.setVisibility(View.GONE);
            holder.mMyItemPhone.setVisibility(View.GONE);
        } else {
            // An exception from setting the nickname is swallowed, so the avatar and level images
            // below still load.
            try {
                holder.mMyItemPhone.setText(info.nickname);
            } catch (Exception e) {
            }
            // Both images load through GlideLoader with the adapter's context. The level icon
            // loaded here is the same view whose click opens MemberActivity.
            GlideLoader.getInstance().get(context, info.avatar, holder.mMyItemMyavater);
            GlideLoader.getInstance().get(context, info.rank_img, holder.mMyItemHydj);
            holder.mMyItemLogin.setVisibility(View.GONE);
            holder.mMyItemHydj.setVisibility(View.VISIBLE);
            holder.mMyItemPhone.setVisibility(View.VISIBLE);
        }
        // setOnClickListener replaces any earlier listener on the same view, so rebinding a holder
        // does not stack handlers.
        holder.mMyItemHydj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, MemberActivity.class));
                    }
                }, 200);
            }
        });
        //登录条目
        holder.mMyItemLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is empty, so this click only runs the login check and opens no
                // screen afterwards.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {

                    }
                }, 200);
            }
        });
        //个人信息
        holder.mMyItemMyavater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, PersonalInfoActivity.class));
                    }
                }, 200);

            }
        });
        holder.mMyItemTcsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, CityExpressOrderActivity.class));


                    }
                }, 200);

            }
        });
        holder.mMyItemYsdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, InstructionsOrderActivity.class));

                    }
                }, 200);

            }
        });
        holder.mMyItemMdzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, PrivateStoreOrderActivity.class));

                    }
                }, 200);

            }
        });
        holder.mMyItemKdyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, ExpressMileOrderActivity.class));

                    }
                }, 200);

            }
        });
        holder.mMyItemHym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {

                    @Override
                    public void login(String user_id) {
                        // The user_id handed to the callback is forwarded under the extra key
                        // "file"; the other callbacks in this method ignore it.
                        context.startActivity(new Intent(context, MemberInfomationActivity.class).putExtra("file", user_id));
                    }
                }, 200);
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
        // A fixed type of 1 means every row shares one view type and one holder layout.
        return 1;
    }
}
