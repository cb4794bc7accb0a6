/*
 * Result dialog for a won lottery prize. It shows the prize image and title, and on confirm either
 * closes the lottery screen or opens the coupon list, depending on the result's prize type.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CouponActivity;
import com.lc.fxmedia.activity.LotteryActivity;
import com.lc.fxmedia.conn.LotteryHomePost;
import com.lc.fxmedia.conn.LotteryResultPost;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;

public class LotteryCouponDialog extends BaseDialog {

    public LotteryResultPost.Info currentInfo;
    ImageView mLotteryCouponIv;
    TextView mLotteryCouponName;
    TextView mLotteryCouponAgain;
    TextView mLetteryGoodConfirm;
    ImageView mLetteryGoodDismiss;

    public LotteryCouponDialog(Context context, LotteryResultPost.Info info, LotteryHomePost.Prize currentPrize) {
        super(context);
        setContentView(R.layout.dialog_lottery_coupon);
        // Binding must follow setContentView, because the generated binding looks views up in the
        // window decor view and routes the three buttons to onClick.
        ButterKnife.bind(this);
        GlideLoader.getInstance().get(context, currentPrize.file, mLotteryCouponIv);
        mLotteryCouponName.setText(currentPrize.prize_title);
        currentInfo = info;
        setBroad();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lottery_coupon_again:
                dismiss();
                break;
            case R.id.lottery_coupon_confirm:
                // With no result info, confirm does nothing and the dialog stays open. Prize type
                // "2" finishes LotteryActivity; any other type opens CouponActivity.
                if (currentInfo != null) {
                    if (currentInfo.prize_type.equals("2")) {
                        ActivityStack.finishActivity(LotteryActivity.class);
                    } else {
                        getContext().startActivity(new Intent(getContext(), CouponActivity.class));
                    }
                    dismiss();
                }
                break;
            case R.id.lettery_good_dismiss:
                dismiss();
                break;
        }
    }
}
