/*
 * One-row vlayout section at the top of the payment result page. It shows a fixed title, the paid
 * amount, and a hint line that is either the partner message or the order number. It also has two
 * links, one opening PrivateStoreOrderActivity and one returning to MainActivity. All of this data
 * comes from the constructor and is read again on every bind.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.PrivateStoreOrderActivity;
import com.lc.fxmedia.entity.IsBecomeModel;
import com.lc.fxmedia.recycler.item.OrderSuccessTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Head of the payment result page: paid, the amount, whether the order made the member a partner,
 * and links to the orders and to the home page.
 */
public class OrderSuccessTitleView extends DelegateAdapter.Adapter<OrderSuccessTitleView.ViewHolder> {

    /**
     * May be null; the partner check below allows for that.
     */
    private IsBecomeModel model;
    private String pay_order_type;
    private String out_trade_no;
    private Context context;
    private OrderSuccessTitleItem item;
    private LayoutHelper layoutHelper;

    public OrderSuccessTitleView(IsBecomeModel model, String pay_order_type, String out_trade_no, Context context, OrderSuccessTitleItem item) {
        this.model = model;
        this.pay_order_type = pay_order_type;
        this.out_trade_no = out_trade_no;
        this.context = context;
        this.item = item;
        // Created once and returned on every onCreateLayoutHelper call.
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_order_success, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText("支付成功");
        // TextUtils.isEmpty covers both null and "", which show a blank line. Otherwise the amount
        // is prefixed, so "9.90" shows as "实付 ¥9.90".
        holder.money.setText(TextUtils.isEmpty(item.money) ? "" : "实付 ¥" + item.money);
        ChangeUtils.setTextColor(holder.money);
        // True only when model and its data exist and is_first_tobe is exactly "1". "0", null or a
        // missing model all give false.
        boolean partner = model != null && model.data != null && "1".equals(model.data.is_first_tobe);
        // The partner message takes priority over the order number. When the member is not a
        // partner and there is no out_trade_no, the hint is blank.
        holder.hint.setText(partner ? "恭喜您成为代言人" : TextUtils.isEmpty(out_trade_no) ? "" : "订单号 " + out_trade_no);
        holder.order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PrivateStoreOrderActivity.class));
            }
        });
        holder.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP means that if MainActivity is already in the task, the
                // activities above it are closed and that instance receives the intent in
                // onNewIntent instead of a new one being created.
                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 112 must stay distinct from the other sections' types in the same DelegateAdapter;
        // CollingTitleView uses 111.
        return 112;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView money;
        TextView hint;
        TextView order;
        TextView home;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_order_success_title);
            money = itemView.findViewById(R.id.row_order_success_money);
            hint = itemView.findViewById(R.id.row_order_success_hint);
            order = itemView.findViewById(R.id.row_order_success_order);
            home = itemView.findViewById(R.id.row_order_success_home);
        }
    }
}
