/*
 * Renders one row_my_order row and, on each bind, looks up its six entries by id and gives each a
 * listener from open(). Every listener holds a ready-built Intent: PrivateStoreOrderActivity with
 * or without the state extra, or RefundReturnActivity. A tap goes through
 * LoginActivity.CheckLoginStartActivity, and only its login callback starts the intent, so nothing
 * opens until that check calls back.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.PrivateStoreOrderActivity;
import com.lc.fxmedia.activity.RefundReturnActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * "My orders" section of the mine page: all orders, then one entry per order state (the state
 * extra of the order list: 1 unpaid, 2 awaiting acceptance, 3 awaiting receipt, 4 awaiting
 * evaluation) and after-sales. Each entry asks for login first.
 */
public class MyOrderNewAdapter extends DelegateAdapter.Adapter<MyOrderNewAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public MyOrderNewAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_my_order, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The all-orders intent carries no state extra, which distinguishes it from the four
        // filtered entries below.
        holder.itemView.findViewById(R.id.row_my_order_all).setOnClickListener(open(new Intent(context, PrivateStoreOrderActivity.class)));
        holder.itemView.findViewById(R.id.row_my_order_notpay).setOnClickListener(open(new Intent(context, PrivateStoreOrderActivity.class).putExtra("state", 1)));
        holder.itemView.findViewById(R.id.row_my_order_stayrec).setOnClickListener(open(new Intent(context, PrivateStoreOrderActivity.class).putExtra("state", 2)));
        holder.itemView.findViewById(R.id.row_my_order_staytake).setOnClickListener(open(new Intent(context, PrivateStoreOrderActivity.class).putExtra("state", 3)));
        holder.itemView.findViewById(R.id.row_my_order_stayeval).setOnClickListener(open(new Intent(context, PrivateStoreOrderActivity.class).putExtra("state", 4)));
        holder.itemView.findViewById(R.id.row_my_order_aftersale).setOnClickListener(open(new Intent(context, RefundReturnActivity.class)));
    }

    /**
     * The intent is final and captured, so each listener starts the intent it was created with. A
     * new set of six listeners and intents is made on every bind, replacing the old ones.
     */
    private View.OnClickListener open(final Intent intent) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 200 is passed to CheckLoginStartActivity as is. The token handed to login is
                // not used here; the callback only starts the stored intent.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        context.startActivity(intent);
                    }
                }, 200);
            }
        };
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 31;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
