/*
 * Renders the money summary of one order as a single-row vlayout section built from an
 * InstructionsOrderMoneyItem. Binding fills each amount and shows or hides the jf, rl_yh and free
 * money rows from the item's is_free and goods_id and from the app-wide swichInfo flags. One
 * action row requests the phone call permission with code 102 when a contact is stored. The other
 * posts the held UnderOrderInfo on the default EventBus.
 */
package com.lc.fxmedia.deleadapter;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import com.lc.fxmedia.entity.UnderOrderInfo;
import com.lc.fxmedia.recycler.item.InstructionsOrderMoneyItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

public class InstructionsOrderMoneyView extends DelegateAdapter.Adapter<InstructionsOrderMoneyView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * The single item bound to the one row. It is never reassigned, so new figures need a new
     * adapter or a rebind after changing this object.
     */
    private InstructionsOrderMoneyItem plateItem;
    private UnderOrderInfo mInfo;

    public InstructionsOrderMoneyView(Activity activity, InstructionsOrderMoneyItem banners, UnderOrderInfo info) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();

        plateItem = banners;
        mInfo = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.instruction_order_details_money, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The same value also fills truemoney below.
        holder.money.setText(UtilFormat.getInstance().formatPrice(plateItem.payMoney));
        // goodmoney, couponmoney and pocketmoney are concatenated raw after the currency sign,
        // unlike payMoney, which goes through formatPrice. They therefore appear exactly as stored
        // in the item.
        holder.goodmoney.setText("¥" + plateItem.goodmoney);

        // A free order here means is_free is "1" and goods_id is "1"; is_free must not be null,
        // since only goods_id is checked. For example, is_free "1" with goods_id "1" hides the jf
        // row, while goods_id "2" fills the jf text instead.
        if (plateItem.is_free.equals("1") && plateItem.goods_id != null && plateItem.goods_id.equals("1")) {
            holder.jf_layout.setVisibility(View.GONE);
        } else {
            holder.jf.setText(MoneyUtils.setMiddleRedColor(activity, "返积分" + plateItem.jf + "点", 3, 1, R.color.s20));
        }


        holder.couponmoney.setText("¥" + plateItem.couponmoney);
        holder.pocketmoney.setText("¥" + plateItem.pocketmoney);
        holder.truemoney.setText("¥" + UtilFormat.getInstance().formatPrice(plateItem.payMoney));


        ChangeUtils.setTextColor(holder.jftext);
        ChangeUtils.setstroke(holder.jftext, 1);
        ChangeUtils.setTextColor(holder.jf);
        ChangeUtils.setTextColor(holder.truemoney);

        holder.mOrderDetailsBddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is requested only when a contact is stored. The outcome comes
                // back under request code 102, so whatever handles it must match that code.
                if (!TextUtil.isNull(BaseApplication.basePreferences.readContact())) {
                    PermissionGen.with(activity).addRequestCode(102).permissions(Manifest.permission.CALL_PHONE).request();
                } else {
                    ToastUtils.showShort("暂无平台电话");
                }
            }
        });

        holder.mOrderDetailsLxmj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the whole UnderOrderInfo given at construction. EventBus hands it to the
                // subscribers registered for that type.
                EventBus.getDefault().post(mInfo);

            }
        });

        // The rl_yh row stays visible unless both is_coupon and is_red_packet are "0"; for
        // example, "0" and "1" keeps it shown. Both branches set visibility, so a recycled row
        // does not keep a stale state from this check.
        if (BaseApplication.swichInfo.is_coupon.equals("0") && BaseApplication.swichInfo.is_red_packet.equals("0")) {
            holder.rl_yh.setVisibility(View.GONE);
        } else {
            holder.rl_yh.setVisibility(View.VISIBLE);
        }

        // This runs after the swichInfo check, so a free order hides rl_yh even when those flags
        // would show it. It also reveals the free money row with total_free_price after a minus
        // and currency sign.
        if (plateItem.is_free.equals("1") && plateItem.goods_id != null && plateItem.goods_id.equals("1")) {
            holder.rl_yh.setVisibility(View.GONE);

            holder.free_money_layout.setVisibility(View.VISIBLE);
            holder.free_money_text.setText("-¥" + plateItem.total_free_price);
        }

    }


    @Override
    public int getItemCount() {
        // Always one row, since the section shows a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_order_detail_shop)
        RelativeLayout jf_layout;// 积分
        @BindView(R.id.down_pay_money)
        TextView money;// 支付金额
        @BindView(R.id.down_pay_jf)
        TextView jf;// 返积分
        @BindView(R.id.down_pay_jftext)//积分
        TextView jftext;
        @BindView(R.id.down_pay_goodmoney)
        TextView goodmoney;// 商品金额
        @BindView(R.id.down_pay_couponmoney)
        TextView couponmoney;// 优惠卷
        @BindView(R.id.down_pay_pocketmoney)
        TextView pocketmoney;// 红包
        @BindView(R.id.down_pay_truemoney)
        TextView truemoney;// 实付金额
        @BindView(R.id.order_details_lxmj)
        LinearLayout mOrderDetailsLxmj;
        @BindView(R.id.order_details_bddh)
        LinearLayout mOrderDetailsBddh;

        @BindView(R.id.rl_yh)
        RelativeLayout rl_yh;

        @BindView(R.id.free_money_layout)
        RelativeLayout free_money_layout;
        @BindView(R.id.free_money_text)
        TextView free_money_text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
