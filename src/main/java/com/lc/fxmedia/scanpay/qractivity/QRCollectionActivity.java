/*
 * Shows the user's collection QR code, or a real-name verification prompt when the server reports
 * the account as unverified. The layout is inflated asynchronously, so views are bound and the
 * status request is sent from onAsyLayoutInit rather than onCreate. The success callback switches
 * between the two panels and stores the code image URL in qrcode. The save button later forwards
 * that URL together with the displayed name. The request runs again in onRestart, so coming back
 * from any screen started here, such as verification, refreshes the panels.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.qrapi.CollectionPaymentPost;
import com.lc.fxmedia.scanpay.qrbean.CollectionPaymentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 收款码主页
 */
public class QRCollectionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView qrCodeImage;
    private LinearLayout codeView;
    private TextView userName;
    private TextView saveCode;
    private LinearLayout collectionMessage;
    private LinearLayout realNameView;
    private TextView realNameBtn;
    private LinearLayout myQrPayment;
    /**
     * Image URL of the code, loaded into qrCodeImage and passed to the save screen. It stays empty
     * until a verified response arrives, so a save tap before then forwards an empty string.
     */
    private String qrcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_qr_collection);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * Must run before initData, because the request callback writes into these views.
     */
    private void initView() {
        setMyTitleName();
        qrCodeImage = (ImageView) findViewById(R.id.qr_code_image);
        codeView = (LinearLayout) findViewById(R.id.code_view);
        userName = (TextView) findViewById(R.id.user_name);
        saveCode = (TextView) findViewById(R.id.save_code);
        collectionMessage = (LinearLayout) findViewById(R.id.collection_message);
        realNameView = (LinearLayout) findViewById(R.id.real_name_view);
        realNameBtn = (TextView) findViewById(R.id.real_name_btn);
        myQrPayment = (LinearLayout) findViewById(R.id.my_qr_payment);

        saveCode.setOnClickListener(this);
        realNameBtn.setOnClickListener(this);
        collectionMessage.setOnClickListener(this);
        myQrPayment.setOnClickListener(this);
    }

    private void initData() {
        final CollectionPaymentPost post = new CollectionPaymentPost(new AsyCallBack<CollectionPaymentBean>() {

                    @Override
                    public void onSuccess(String toast, int type, Object o, CollectionPaymentBean t) throws Exception {
                        // An is_real value of "0" shows the verification panel and hides both the
                        // code panel and the payment entry. Any other value shows them and fills
                        // in the name and image.
                        if (t.data.is_real.equals("0")){
                            realNameView.setVisibility(View.VISIBLE);
                            myQrPayment.setVisibility(View.GONE);
                            codeView.setVisibility(View.GONE);
                        }else {
                            realNameView.setVisibility(View.GONE);
                            myQrPayment.setVisibility(View.VISIBLE);
                            codeView.setVisibility(View.VISIBLE);
                            // The label reads as the nickname followed by the real name in
                            // brackets, and this exact text is what the save screen receives.
                            userName.setText(t.data.user_info.nickname + "(" + t.data.user_info.real_name + ")");
                            qrcode = t.data.user_info.collection_code_val;
                            Glide.with(QRCollectionActivity.this).load(qrcode).into(qrCodeImage);
                        }

                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        UtilToast.show(toast);
                    }
                });
        post.execute(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_code:
                // Forwards the label text as currently shown, so it carries whatever the last
                // verified response set, or the layout's own text if none has.
                startActivity(new Intent(QRCollectionActivity.this, SaveQRCodeActivity.class).putExtra("qrcode", qrcode).putExtra("userName", userName.getText().toString()));
                break;
            case R.id.collection_message:
                // Opens the collection list with type "2" as its only argument.
                startActivity(new Intent(QRCollectionActivity.this, QRPaymentTodayActivity.class).putExtra("type", "2"));
                break;
            case R.id.real_name_btn:
                startActivity(new Intent(QRCollectionActivity.this, QRRealNameActivity.class));
                break;
            case R.id.my_qr_payment:
                // Opens the payment-code screen and closes this one, so pressing back there does
                // not return here.
                context.startActivity(new Intent(context, QRPaymentActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires when this stopped activity comes back to the front. Re-querying then
        // lets a finished verification switch panels without reopening the screen.
        initData();
    }
    /**
     * 设置标题
     */
    public void setMyTitleName() {
        FrameLayout titleBarHighLayout = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHighLayout, UIUtil.getNoticeHeight(this));
        TextView titleText = findViewById(R.id.title_tv);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("收款码");
        FrameLayout backBtn = findViewById(R.id.back_iv);
        backBtn.setVisibility(View.VISIBLE);
        // Finishes first, then hides the soft keyboard only if some view still has focus and a
        // window token, since the manager needs that token.
        backBtn.setOnClickListener(view -> {
            finish();
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
