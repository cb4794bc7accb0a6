/*
 * Shows the user's payment QR code, balance and name from a server request, and keeps the code
 * fresh with a countdown. onAsyLayoutInit binds the views, registers with EventBus and calls
 * initData(0). A successful response either shows the real-name prompt or draws the code and
 * starts a countdown; when the countdown finishes it calls initData(1) to fetch again. Payment
 * results arrive as QRCodeMessageEvent on the main thread and either open the finished screen,
 * offer a recharge or reload the code. The countdownUtil field is shared by the load, stop,
 * restart and destroy paths, and each of them cancels or replaces it.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.scanpay.CountdownUtil;
import com.lc.fxmedia.scanpay.QRCodeMessageEvent;
import com.lc.fxmedia.scanpay.qrapi.CollectionPaymentPost;
import com.lc.fxmedia.scanpay.qrbean.CollectionPaymentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRPaymentActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout codeView;
    private ImageView qrCodeImage;
    private TextView userName;
    private LinearLayout paymentMessage;
    private LinearLayout realNameView;
    private TextView realNameBtn;
    private TextView myBalance;
    private LinearLayout myQrPayment;
    /**
     * The current refresh timer. It stays null until a verified load succeeds with type 0, and
     * each such success replaces it rather than reusing it.
     */
    private CountdownUtil countdownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_qr_payment);
    }

    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        // Type 0 is the first load: on success it builds a fresh countdown instead of restarting
        // an existing one.
        initData(0);
    }

    private void initView() {
        // Registration happens here, so the unregister in onDestroy pairs with it; events posted
        // before this call are not delivered to this screen.
        EventBus.getDefault().register(this);
        setMyTitleName();
        userName = findViewById(R.id.user_name);
        codeView = findViewById(R.id.code_view);
        qrCodeImage = findViewById(R.id.qr_code_image);

        paymentMessage = findViewById(R.id.payment_message);
        paymentMessage.setOnClickListener(this);
        realNameView = findViewById(R.id.real_name_view);
        realNameBtn = findViewById(R.id.real_name_btn);
        realNameBtn.setOnClickListener(this);
        myQrPayment = findViewById(R.id.my_qr_payment);
        myQrPayment.setVisibility(View.VISIBLE);
        myQrPayment.setOnClickListener(this);
        myBalance = findViewById(R.id.my_balance);
    }


    // 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QRCodeMessageEvent(QRCodeMessageEvent event) {
        Log.e("OnReceiveMessage", "event = " + event.code + "/" + event.message);
        // event.code must be non-null because equals is called on it, and codes are compared as
        // strings, so a numeric "0" sent with another spelling falls to the failure branch.
        if (event.code.equals("0")) {
            // 成功
            startActivity(new Intent(this, QRPayFinishActivity.class).putExtra("price", event.price).putExtra("fu", "付款成功"));
            finish();
        } else if (event.code.equals("-101")) {
            // 余额不足
            initData(0);
            // Cancel only dismisses the dialog. Confirm opens the recharge screen with this one
            // left underneath, so onRestart reloads the code when the user comes back.
            new MyStyleDialog(QRPaymentActivity.this, "余额不足", "当前账户可用余额不足，请充值。", "取消", "去充值") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    startActivity(new Intent(QRPaymentActivity.this, NewRechargeActivity.class));
                    dismiss();
                }
            }.show();
        } else {
            // 失败
            UtilToast.show(event.message);
            // After a failure the code is fetched again, and on success a new countdown replaces
            // the old one.
            initData(0);
        }
    }

    /**
     * Type 0 is a first or forced load and type 1 is a timer-driven refresh; execute receives type
     * == 0 as its first argument and type as its second.
     */
    private void initData(final int type) {
        new CollectionPaymentPost(new AsyCallBack<CollectionPaymentBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CollectionPaymentBean bean) throws Exception {
                // is_real "0" hides the code and the link to the collection screen and shows only
                // the real-name prompt; any other value is treated as verified.
                if (bean.data.is_real.equals("0")) {
                    // 未实名
                    realNameView.setVisibility(View.VISIBLE);
                    myQrPayment.setVisibility(View.GONE);
                    codeView.setVisibility(View.GONE);
                } else {
                    // 实名
                    realNameView.setVisibility(View.GONE);
                    myQrPayment.setVisibility(View.VISIBLE);
                    codeView.setVisibility(View.VISIBLE);
                    myBalance.setText("当前余额：￥" + bean.data.user_info.usable_money);
                    userName.setText(bean.data.user_info.nickname + "(" + bean.data.user_info.real_name + ")");
                    // The server's payment_code string is what gets encoded, so every successful
                    // verified load redraws the image.
                    setQrCodeImage(bean.data.user_info.payment_code);
                    if (type == 0) {
                        setCountDown();
                        Log.e("onCountdown", "第一次");
                    } else if (type == 1) {
                        // A refresh reuses the existing timer; type 0 instead goes through
                        // setCountDown, which cancels the old timer first.
                        countdownUtil.restartCountDown();
                        Log.e("onCountdown", "60秒刷新");
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // A failed load stops the timer, so the code is not refreshed again until an event
                // or onRestart calls initData.
                if (countdownUtil != null) {
                    countdownUtil.cancelCountdown();
                }
                UtilToast.show(toast);
            }
        }).execute(type == 0, type);
    }

    /**
     * Renders the string as a 400×400 bitmap with one setPixel per cell of the matrix, black where
     * the cell is set and white elsewhere. For example, a set cell at (i, j) = (10, 20) becomes a
     * black pixel at x 10, y 20. If encode throws WriterException, the previous image stays in
     * place.
     */
    private void setQrCodeImage(String string) {
        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix encode = qrCodeWriter.encode(string, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
            for (int i = 0; i < 400; i++) {
                for (int j = 0; j < 400; j++) {
                    bitmap.setPixel(i, j, encode.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            qrCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_message:
                // 付款信息
                startActivity(new Intent(this, QRPaymentTodayActivity.class).putExtra("type", "1"));
                break;
            case R.id.my_qr_payment:
                // 我的收款码
                startActivity(new Intent(this, QRCollectionActivity.class));
                // Finishing makes the collection screen replace this one instead of stacking on
                // top of it.
                finish();
                break;
            case R.id.real_name_btn:
                startActivity(new Intent(this, QRRealNameActivity.class));
                break;
        }
    }

    /**
     * Always builds a new timer. A running one is cancelled first, so two timers of this class
     * never trigger refreshes together.
     */
    private void setCountDown() {
        // 倒计时
        if (countdownUtil != null) {
            countdownUtil.cancelCountdown();
        }
        countdownUtil = new CountdownUtil() {
            @Override
            public void onCountdownTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                Log.e("onCountdown", "剩余时间：" + seconds + "秒");
            }

            @Override
            public void onCountdownFinished() {
                Log.e("onCountdown", "倒计时结束");
                // Each expiry fetches again with type 1, and that success path restarts this same
                // timer, which forms a repeating refresh loop.
                initData(1);
            }
        };
        countdownUtil.startCountdown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the timer so that no refresh runs while the screen is hidden; onRestart
        // then reloads with type 0, which starts a new one.
        if (countdownUtil != null) {
            countdownUtil.cancelCountdown();
            Log.e("onCountdown", "onStop");
        } else {
            Log.e("onCountdown", "onStop = null");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. The timer is cancelled below so that its finish
        // callback cannot call initData after the screen is destroyed.
        EventBus.getDefault().unregister(this);
        if (countdownUtil != null) {
            countdownUtil.cancelCountdown();
            Log.e("onCountdown", "onDestroy");
        } else {
            Log.e("onCountdown", "onDestroy = null");
        }
    }

    public void setMyTitleName() {
        FrameLayout title_bar_high_layout = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(title_bar_high_layout, UIUtil.getNoticeHeight(this));
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("付款码");
        title_tv.setTextColor(getResources().getColor(R.color.white));
        FrameLayout back_iv = findViewById(R.id.back_iv);
        back_iv.setVisibility(View.VISIBLE);
        // Back finishes the screen, and it hides the soft keyboard only when a focused view still
        // has a window token.
        back_iv.setOnClickListener(v -> {
            finish();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        LinearLayout set_title_bg = findViewById(R.id.set_title_bg);
        set_title_bg.setBackgroundColor(getResources().getColor(R.color.main_color));
    }
}
