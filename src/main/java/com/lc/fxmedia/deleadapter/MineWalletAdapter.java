/*
 * Shows the profile page's wallet block as a single vlayout item holding two nested grids. The
 * icon grid lists wallet entries, and the life grid lists the LifeListBean items passed in. Each
 * bind rebuilds the entries from the is_store and is_free flags and gives the icon grid a fresh
 * MineIconAdapter. A click on an icon is routed back through that adapter's listener, which
 * matches the entry's label to decide which activity to start. A separate tap area opens the
 * friends circle for the member id kept in BaseApplication's preferences.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AccountBalanceActivity;
import com.lc.fxmedia.activity.BankCardActivity;
import com.lc.fxmedia.activity.CouponActivity;
import com.lc.fxmedia.activity.IntegralActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.RedPocketActivity;
import com.lc.fxmedia.activity.StoreBalanceActivity;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.entity.MineWalletEntity;
import com.lc.fxmedia.freemoney.activity.FreeMoneyDetailActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineWalletAdapter extends DelegateAdapter.Adapter<MineWalletAdapter.ViewHolder> {

    /**
     * Entries for the icon grid. The list is refilled on every bind, and the click handler looks
     * names up in it by position.
     */
    private List<MineWalletEntity> list;

    private Context context;

    /**
     * Source of the balance and distribution id extras sent when the balance entry is tapped.
     */
    private MineModle model;
    private List<MineModle.LifeListBean> lifeList;
    /**
     * Both flags are compared with equals("1"), so they must be non-null. Any value other than "1"
     * counts as off.
     */
    private String is_free;
    private String is_store;

    /**
     * The context is later cast to Activity for the nested adapters, so it must be an Activity.
     */
    public MineWalletAdapter(Context context, MineModle info, String is_free, String is_store, List<MineModle.LifeListBean> lifeList) {
        this.context = context;
        this.model = info;
        list = new ArrayList<>();
        this.is_free = is_free;
        this.is_store = is_store;
        this.lifeList = lifeList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The list is cleared first so repeated binds do not pile up duplicate entries.
        list.clear();
        list.add(new MineWalletEntity("余额", R.mipmap.yue_icon));
        list.add(new MineWalletEntity("优惠券", R.mipmap.youhuiquan_icon));
        // Store users get the merchant account entry, and their transfer and red packet entries
        // come in a different order. For example, is_store "1" with is_free "1" gives 9 entries,
        // while is_store "0" with is_free "0" gives 7.
        if (is_store.equals("1")) {
            list.add(new MineWalletEntity("商家账户", R.mipmap.yue_icon));
            list.add(new MineWalletEntity("购物红包", R.mipmap.hongbao_icon));
            list.add(new MineWalletEntity("转账", R.mipmap.zhuanzhang_icon));
            list.add(new MineWalletEntity("充值", R.mipmap.chongzhi_icon));

            // The optional entry sits before the bank card entry here, but after it in the
            // non-store branch.
            if (is_free.equals("1")) {
                list.add(new MineWalletEntity("无忧金", R.mipmap.yue_icon));
            }
            list.add(new MineWalletEntity("银行卡", R.mipmap.yinhangka_icon));
        } else {
            list.add(new MineWalletEntity("转账", R.mipmap.zhuanzhang_icon));
            list.add(new MineWalletEntity("购物红包", R.mipmap.hongbao_icon));
            list.add(new MineWalletEntity("充值", R.mipmap.chongzhi_icon));
            list.add(new MineWalletEntity("银行卡", R.mipmap.yinhangka_icon));

            if (is_free.equals("1")) {
                list.add(new MineWalletEntity("无忧金", R.mipmap.yue_icon));
            }
        }

        // The points entry is always last, whatever the flags.
        list.add(new MineWalletEntity("积分", R.mipmap.jifen_icon));


        MineIconAdapter adapter;
        // The local variable keeps the typed MineIconAdapter so the click listener can be attached
        // after setAdapter.
        holder.iconList.setAdapter(adapter = new MineIconAdapter((Activity) context, list));
        holder.lifeList.setAdapter(new LifeListAdapter((Activity) context, lifeList));
        adapter.setOnItemClickedListener(pos -> {
            Intent intent;
            // Dispatch is by the entry's label string, so each case must match a label added above
            // exactly. A label with no case does nothing.
            switch (list.get(pos).name) {
                case "商家账户":
                    context.startActivity(new Intent(context, StoreBalanceActivity.class));
                    break;
                case "余额":
                    // Reads model.data.userInfo and model.data.distribution, so the model passed
                    // in must have both filled in.
                    context.startActivity(new Intent(context, AccountBalanceActivity.class)
                            .putExtra("money", model.data.userInfo.usable_money)
                            .putExtra("distribution_id", model.data.distribution.distribution_id));

                    break;

                case "转账":
                    intent = new Intent(context, SelectFriends2Activity.class);
                    // The "zz" type extra is what tells the friend picker to act for a transfer.
                    intent.putExtra("type", "zz");

                    context.startActivity(intent);
                    break;

                case "银行卡":
                    context.startActivity(new Intent(context, BankCardActivity.class).putExtra("isCash", false));
                    break;

                case "无忧金":
                    context.startActivity(new Intent(context, FreeMoneyDetailActivity.class));
                    break;

                case "优惠券":
                    context.startActivity(new Intent(context, CouponActivity.class));
                    break;

                case "购物红包":
                    context.startActivity(new Intent(context, RedPocketActivity.class));
                    break;

                case "充值":
                    context.startActivity(new Intent(context, NewRechargeActivity.class));
                    break;

                case "积分":
                    context.startActivity(new Intent(context, IntegralActivity.class));

                    break;
            }
        });

        holder.ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the member id from shared preferences at click time, not at bind time.
                IMController.goFriendsCircle(context, BaseApplication.basePreferences.readMemberId());
            }
        });
    }

    /**
     * The whole wallet block is one item; its contents live in the nested grids.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * A fixed view type, used for this block's single item.
     */
    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    /**
     * Fields are filled by the generated binding class that ButterKnife.bind uses, so the layout
     * managers can only be set after that call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderClickAll;
        RecyclerView iconList;
        RecyclerView lifeList;
        LinearLayout ll_circle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two rows that scroll sideways; for example, 9 entries fill 5 columns, the last
            // holding one icon.
            iconList.setLayoutManager(new GridLayoutManager(context,2,LinearLayoutManager.HORIZONTAL,false));
            // Four columns with vertical scrolling turned off, so the life grid does not scroll on
            // its own.
            lifeList.setLayoutManager(new GridLayoutManager(context,4){
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滚动
                }
            });
        }
    }

    /**
     * Renders each wallet entry's icon and label, and reports taps by position to the listener
     * held by EAdapter.
     */
    public class MineIconAdapter extends EAdapter<MineWalletEntity, MineIconAdapter.ViewHolder> {

        public MineIconAdapter(Activity activity, List list) {
            super(activity, list);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.mine_order_wallet_item, parent, false));
        }

        @Override
        public void bindView(ViewHolder holder, int position) {
            holder.itemMyWalletImg.setImageResource(list.get(position).resId);
            holder.itemMyWalletTv.setText(list.get(position).name);
            // The listener is reset on every bind and captures this bind's position. The null
            // check lets taps be ignored until setOnItemClickedListener is called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null)
                        onItemClickedListener.onItemClicked(position);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView itemMyWalletImg;
            private TextView itemMyWalletTv;

            public ViewHolder(View itemView) {
                super(itemView);
                itemMyWalletImg = (ImageView) itemView.findViewById(R.id.item_my_wallet_img);
                itemMyWalletTv = (TextView) itemView.findViewById(R.id.item_my_wallet_tv);
            }
        }
    }
}
