/*
 * Bottom-anchored exchange dialog that fills its views from one ExchangeDetails record and turns
 * taps into abstract callbacks that a subclass supplies. The constructor sets the layout and binds
 * views through ButterKnife, which also wires each clickable view to onClick. It then hides the
 * picture slots when the list is empty and loads up to three pictures. Every tap, handled or not,
 * ends with the dialog closing.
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
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;

public abstract class InteChangeGoodDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.change_good_dia_delete)
    RelativeLayout mChangeGoodDiaDelete;
    @BindView(R.id.change_good_dia_money)
    TextView mChangeGoodDiaMoney;
    @BindView(R.id.change_good_dia_type)
    TextView mChangeGoodDiaType;
    @BindView(R.id.change_good_price)
    TextView price;//价格要求
    @BindView(R.id.change_good_dia_pic1)
    ImageView mChangeGoodDiaPic1;
    @BindView(R.id.change_good_dia_pic2)
    ImageView mChangeGoodDiaPic2;
    @BindView(R.id.change_good_dia_pic3)
    ImageView mChangeGoodDiaPic3;
    @BindView(R.id.change_good_dia_lookall)
    TextView mChangeGoodDiaLookall;
    @BindView(R.id.change_good_dia_duihuan)
    TextView mChangeGoodDiaDuihuan;
    @BindView(R.id.change_good_dia_zjf)
    TextView mChangeGoodDiaZjf;
    @BindView(R.id.change_good_dia_rl)
    ImageView bg;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;

    public InteChangeGoodDialog(Context context, CouponExchangeNowPost.Info.ExchangeDetails data) {
        super(context);

        setContentView(R.layout.dialog_inte_change_good);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set; moving it earlier makes the required-view lookups fail.
        ButterKnife.bind(this);
        // Only an empty list hides the slots; with one or two entries all three slots stay
        // visible, and the unfilled ones get no loaded image.
        if (data.list.size()==0){
            rl_pic1.setVisibility(View.GONE);
            rl_pic2.setVisibility(View.GONE);
            rl_pic3.setVisibility(View.GONE);
        }
        // Each load sits in its own try, so a short list, where get(1) or get(2) throws
        // IndexOutOfBoundsException, skips only that picture, and the text below is still set.
        try{
            GlideLoader.getInstance().get(context, data.list.get(0),mChangeGoodDiaPic1);
        }catch (Exception e){

        }
        try{
            GlideLoader.getInstance().get(context, data.list.get(1),mChangeGoodDiaPic2);
        }catch (Exception e){

        }
        try{
            GlideLoader.getInstance().get(context, data.list.get(2),mChangeGoodDiaPic3);
        }catch (Exception e){

        }
        mChangeGoodDiaMoney.setText(MoneyUtils.clearD(data.actual_price));
        price.setText("满"+data.price+"可用");
        mChangeGoodDiaType.setText(data.title);
        mChangeGoodDiaDuihuan.setText("花"+data.integral+"积分兑换");
        mChangeGoodDiaZjf.setText("你的账号还有"+data.member_integral+"个积分、去领积分>");
        ChangeUtils.setViewColor(mChangeGoodDiaDuihuan);
    }

    public abstract void onPic1();

    public abstract void onPic2();

    public abstract void onPic3();

    public abstract void onLooKAllGood();

    public abstract void onDuiHuan();

    public abstract void onGetInte();

    /**
     * Dispatches by view id to the subclass hook, then dismisses for every id, so a subclass hook
     * need not close the dialog itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_good_dia_delete:
                dismiss();
                break;
            case R.id.change_good_dia_pic1:
                onPic1();
                break;
            case R.id.change_good_dia_pic2:
                onPic2();
                break;
            case R.id.change_good_dia_pic3:
                onPic3();
                break;
            case R.id.change_good_dia_lookall:
                onLooKAllGood();
                break;
            case R.id.change_good_dia_duihuan:
                onDuiHuan();
                break;
            case R.id.change_good_dia_zjf:
                onGetInte();
                break;
            default:
                break;
        }
        InteChangeGoodDialog.this.dismiss();
    }

}
