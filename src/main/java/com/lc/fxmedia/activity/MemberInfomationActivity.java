/*
 * Displays the user's membership card and a payment code on two stacked panels, switched by
 * vertical swipes or taps, with slide, scale and fade animations. A card request fills in the
 * name, level, card-number barcode and a masked balance. A payment-code request draws a barcode
 * and a 2D code, and its end callback schedules the next request one second later on the handler.
 * The polling loop starts in onResume and stops in onPause, which removes the pending runnable and
 * drops the handler so the next end callback schedules nothing. type records which panel is in
 * front, and seetype records whether the code digits are shown.
 */
package com.lc.fxmedia.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberCardPost;
import com.lc.fxmedia.conn.PaymentCodePost;
import com.lc.fxmedia.entity.MemBerCard;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.lc.fxmedia.view.MemberVisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppCheck;

/**
 * 会员卡和支付码
 */
public class MemberInfomationActivity extends BaseActivity {


    RelativeLayout mMemberInfoFkmLook;
    MemberVisibleView mMemberInfoFkmVisible;
    TextView mMemberInfoCardName;
    TextView mMemberInfoCardLevel;
    ImageView mMemberInfoCardQr;
    TextView mMemberInfoCardCardnumber;
    ImageView mMemberInfoFkmGrrq;
    TextView mMemberInfoFkmMoney;
    RelativeLayout mMemberInfoFkm;
    RelativeLayout mMemberInfoHyk;
    ImageView mMemberInfoFkmHorqr;
    LinearLayout mMemberInfoBack;
    LinearLayout infomationBg;
    LinearLayout hykbg;
    LinearLayout fkmbg;
    TextView paypsw;
    TextView help;
    LinearLayout youhuijuan;

    /**
     * Start and latest points of the current touch. The mCur values start at the down point
     * and follow MOVE events.
     */
    public float mPosY, mPosX, mCurPosX, mCurPosY;
    public String type = "0";//0会员卡  1支付码
    public int seetype;//0是遮罩，1是显示

    /**
     * Delay in milliseconds between the end of one payment-code request and the next; 1 * 1000
     * gives one second.
     */
    private int TIME = 1 * 1000;//定时器关键配置
    /**
     * Holds the last code received. It is passed as the request's extra object so the callback can
     * tell whether the server returned a new code. It starts as "0", so any first code other than
     * "0" is drawn.
     */
    public String pay_number = "0";//支付码
    public Handler handler = new Handler();//定时器所用

    /**
     * One polling step: each run issues one payment-code request with false as the first argument
     * and the current code. The request's onEnd then posts this runnable again.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                paymentCodePost.execute(false, pay_number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set by the card callback and null until then. setMoneyCheck and the end of setUp both check
     * for null before reading the first card.
     */
    public MemberCardPost.Info currentInfo;
    public MemberCardPost memberCardPost = new MemberCardPost(new AsyCallBack<MemberCardPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, MemberCardPost.Info info) throws Exception {
            // Only code 0 updates the views; for other codes, the views and currentInfo stay
            // unchanged.
            if (info.code == 0) {
                currentInfo = info;
                // Only the first card in the list is shown.
                MemBerCard currentinfo = info.list.get(0);
                mMemberInfoCardName.setText(currentinfo.nickname);
                // The level text is mark followed directly by rank_name, with no separator.
                mMemberInfoCardLevel.setText(currentinfo.mark + currentinfo.rank_name);
                mMemberInfoCardCardnumber.setText(currentinfo.card_number);
                // The card barcode is 700 by 120 scaled units.
                mMemberInfoCardQr.setImageBitmap(QRCodeUtil.creatBarcode(context, currentinfo.card_number, ScaleScreenHelperFactory.getInstance().getWidthHeight(700), ScaleScreenHelperFactory.getInstance().getWidthHeight(120), false));
                mMemberInfoFkmMoney.setText(currentinfo.usable_money);
                // The raw balance set just above is replaced at once by the mask. The amount stays
                // hidden until the visibility toggle is checked.
                setMoneyCheck(false);
            }
        }
    });

    public PaymentCodePost paymentCodePost = new PaymentCodePost(new AsyCallBack<PaymentCodePost.Info>() {

        @Override
        public void onSuccess(String toast, int type, Object obj, PaymentCodePost.Info info) throws Exception {
            // obj is the pay_number that was sent with this request, so the views are redrawn only
            // when the code changed. For example, with pay_number "0" and a response of X, both
            // codes are drawn and pay_number becomes X. The next poll sends X, and an identical
            // answer skips all drawing.
            if (!info.number.equals(String.valueOf(obj))) {
                pay_number = info.number;
                mMemberInfoFkmHorqr.setImageBitmap(QRCodeUtil.creatBarcode(context, info.number, ScaleScreenHelperFactory.getInstance().getWidthHeight(700), ScaleScreenHelperFactory.getInstance().getWidthHeight(120), false));
                // The 2D code is square, 320 by 320 scaled units, unlike the wide barcode above
                // it.
                mMemberInfoFkmGrrq.setImageBitmap(QRCodeUtil.Create2DCode(info.number, ScaleScreenHelperFactory.getInstance().getWidthHeight(320), ScaleScreenHelperFactory.getInstance().getWidthHeight(320)));
                // When the digits are revealed, the visible text follows the new code. When they
                // are hidden, the placeholder stays.
                if (seetype == 1) {
                    ((TextView) mMemberInfoFkmLook.getChildAt(0)).setText(pay_number);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Scheduling here rather than in onSuccess keeps polling going even when the code did
            // not change and nothing was drawn.
            super.onEnd(toast, type);
            // the handler is cleared in onPause; stop polling then
            if (handler != null) {
                handler.postDelayed(runnable, TIME);
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member_infomation);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Swipe detection covers the whole background. Returning true claims the gesture, so MOVE
        // and UP events keep arriving after DOWN.
        infomationBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        // The current position is reset to the down point, so a tap with no MOVE
                        // gives a zero delta and triggers nothing.
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The vertical delta must be more than 25 pixels. For example, down at y
                        // 400 and up at 460 gives +60, a downward swipe. That brings the card back
                        // only if the code panel is in front. A delta of +20 does nothing.
                        if (mCurPosY - mPosY > 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向下滑动
                            Log.e("onTouch: ", "向下滑动");
                            // type is flipped before the animation starts, so a second swipe in
                            // the same direction during the 500 ms animation does not start it
                            // again.
                            if (type.equals("1")) {
                                type = "0";
                                setDown();
                            }
                        } else if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向上滑动
                            Log.e("onTouch: ", "向上滑动");
                            if (type.equals("0")) {
                                type = "1";
                                setUp();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        // Checking the eye view reveals the balance, and unchecking masks it again.
        mMemberInfoFkmVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean check) {
                setMoneyCheck(check);
            }
        });
        memberCardPost.execute();

        // The coupon entry is shown for any is_coupon value other than "1".
        if (!BaseApplication.swichInfo.is_coupon.equals("1")) {
            youhuijuan.setVisibility(View.VISIBLE);
        } else {
            youhuijuan.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until currentInfo is loaded. substring(0, length) is the whole string, so "12.50"
     * becomes "****". An empty amount also yields "****", because replace("", "****") inserts at
     * the single position.
     */
    private void setMoneyCheck(boolean check) {
        if (currentInfo == null) {
            return;
        }
        if (check) {
            mMemberInfoFkmMoney.setText(currentInfo.list.get(0).usable_money);
        } else {
            mMemberInfoFkmMoney.setText(currentInfo.list.get(0).usable_money.replace(currentInfo.list.get(0).usable_money.substring(0, currentInfo.list.get(0).usable_money.length()), "****"));
        }
    }

    /**
     * Brings the card panel back to the front. The code panel slides from -954 to 0 scaled units,
     * while the card panel moves from -32 to 0 and grows from 90% width and 80% opacity to full,
     * all together over 500 ms. When the animation ends, the pay-password hint is hidden.
     */
    private void setDown() {
        ObjectAnimator down1 = ObjectAnimator.ofFloat(fkmbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(-954), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));
        ObjectAnimator down2 = ObjectAnimator.ofFloat(hykbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(-32), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));
        ObjectAnimator down3 = ObjectAnimator.ofFloat(hykbg, "scaleX", 0.9f, 1f);
        ObjectAnimator down4 = ObjectAnimator.ofFloat(hykbg, "alpha", 0.8f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(down1, down2, down3, down4);
        set.setDuration(500);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (paypsw.getVisibility() == View.VISIBLE) {
                    paypsw.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Uses exactly the reverse values of setDown, so alternating the two always lands the panels
     * in one of the same two resting states.
     */
    private void setUp() {
        ObjectAnimator up1 = ObjectAnimator.ofFloat(fkmbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(-954));
        ObjectAnimator up2 = ObjectAnimator.ofFloat(hykbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(-32));
        ObjectAnimator up3 = ObjectAnimator.ofFloat(hykbg, "scaleX", 1f, 0.9f);
        ObjectAnimator up4 = ObjectAnimator.ofFloat(hykbg, "alpha", 1f, 0.8f);
        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(up1, up2, up3, up4);
        set1.setDuration(500);
        set1.start();
        set1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Skipped until currentInfo is loaded. The pay-password hint appears after the
                // slide only when pay_state is "0".
                if (currentInfo != null && currentInfo.list.get(0).pay_state.equals("0")) {
                    paypsw.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shared click handler for the five views wired by the binding class; it dispatches on the
     * view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_info_back:
                onBackPressed();
                break;
            case R.id.member_info_fkm:
                // Uses the same type guard as the swipe, so tapping the panel that is already in
                // front does nothing.
                if (type.equals("0")) {
                    type = "1";
                    setUp();
                }
                break;
            case R.id.member_info_fkm_look:
                // Toggles the first child of the look panel between the current pay_number and the
                // djckfkm placeholder string.
                if (seetype == 0) {
                    seetype = 1;
                    ((TextView) mMemberInfoFkmLook.getChildAt(0)).setText(pay_number);
                } else {
                    seetype = 0;
                    ((TextView) mMemberInfoFkmLook.getChildAt(0)).setText(getResources().getString(R.string.djckfkm));
                }
                break;
            case R.id.member_info_hyk:
                if (type.equals("1")) {
                    type = "0";
                    setDown();
                }
                break;
            case R.id.member_info_help:
                // Opens the card usage rules page in WebActivity, with the title passed as the
                // first text.
                WebActivity.startActivitys(this, "会员卡使用规则", "https://m.app.example/v2.0/html/article_view?article_id=23");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeCallbacks drops a pending poll. Nulling the handler makes the onEnd of any request
        // still in flight skip rescheduling, which ends the loop.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = null;
        handler = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the handler and runnable dropped by onPause.
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        paymentCodePost.execute(false, pay_number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // Fetches at once with true as the first argument; this request's onEnd restarts the
        // one-second loop.
        paymentCodePost.execute(true, pay_number);
    }
}
