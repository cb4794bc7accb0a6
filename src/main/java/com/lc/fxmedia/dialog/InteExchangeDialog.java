/*
 * Bottom-anchored exchange dialog, a second layout for the same ExchangeDetails record. It shows
 * price, threshold, title, cost in points and the member's points, loads up to three pictures and
 * hands taps to abstract hooks that a subclass supplies. ButterKnife binds only the fields; the
 * constructor itself registers this dialog as click listener on seven views, and onClick closes
 * the dialog after any tap.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CouponExchangeNowPost;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;

public abstract class InteExchangeDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.change_good_dia_delete)
    RelativeLayout changeGoodDiaDelete;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_use_limit)
    TextView tvUseLimit;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv)
    TextView tv;

    public InteExchangeDialog(Context context, CouponExchangeNowPost.Info.ExchangeDetails data) {
        super(context);

        setContentView(R.layout.dialog_coupon_exchange_bg);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // With an empty list the whole picture row is hidden; otherwise the row stays, and slots
        // past the list's end stay empty.
        if (data.list.size()==0){
            rl.setVisibility(View.GONE);
        }
        tvMoney.setText("¥"+data.actual_price);
        tvUseLimit.setText("满"+data.price+"可用");
        tvText.setText(data.title);
        tvExchange.setText("花"+data.integral+"积分兑换");
        tv.setText("你的账号还有"+data.member_integral+"个积分,去领积分 >");
        ChangeUtils.setViewColor(tvExchange);
        // Each load is wrapped separately, so an index past the list's end, which throws, skips
        // only that image.
        try {
            GlideLoader.getInstance().get(context, data.list.get(0),iv0);
        } catch (Exception e) {

        }
        try {
            GlideLoader.getInstance().get(context, data.list.get(1),iv1);
        } catch (Exception e) {

        }
        try {
            GlideLoader.getInstance().get(context, data.list.get(2),iv2);
        } catch (Exception e) {

        }

        // Listeners go on after binding because they are set on the bound fields, which are null
        // before ButterKnife.bind.
        changeGoodDiaDelete.setOnClickListener(this);
        iv0.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        tv.setOnClickListener(this);
    }


    public abstract void onPic1();

    public abstract void onPic2();

    public abstract void onPic3();

    public abstract void onLooKAllGood();

    public abstract void onDuiHuan();

    public abstract void onGetInte();

    /**
     * The close button has no case and falls to default, where the trailing dismiss alone closes
     * the dialog; every other id runs its hook first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv0:
                onPic1();
                break;
            case R.id.iv1:
                onPic2();
                break;
            case R.id.iv2:
                onPic3();
                break;
            case R.id.tv_all:
                onLooKAllGood();
                break;
            case R.id.tv_exchange:
                onDuiHuan();
                break;
            case R.id.tv:
                onGetInte();
                break;
            default:
                break;
        }
        InteExchangeDialog.this.dismiss();
    }

}
