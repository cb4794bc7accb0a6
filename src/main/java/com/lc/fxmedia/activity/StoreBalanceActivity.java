/*
 * Shows the store's wallet balance on a screen with a custom title bar. The layout is inflated
 * asynchronously, and onAsyLayoutInit then finds the balance label and starts loading. Loading
 * sends two MyStoreWalletPost requests in sequence. The first one's end triggers the second, whose
 * success writes the balance and whose failure shows the returned message.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyStoreWalletPost;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 商家余额
 */
public class StoreBalanceActivity extends BaseActivity {
    /**
     * This is assigned in initView, so it is only valid after onAsyLayoutInit, and the request
     * callbacks depend on that.
     */
    private TextView accountMoney ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_store_balance);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
        // initView must come first because the request callbacks write into accountMoney.
        initData();
    }
    private void initData(){
        new MyStoreWalletPost(new AsyCallBack<MyStoreWalletPost.StoreInfo>(){
            @Override
            public void onEnd(String toast, int type) throws Exception {

                // The first request's result is not used. Once it ends, a second request of the
                // same type is sent, and only that one updates the screen.
                initData2();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
            }

            @Override
            public void onSuccess(String toast, int type, Object o, MyStoreWalletPost.StoreInfo info) throws Exception {
            }
        }).execute(true);
    }
    private void initData2(){
        new MyStoreWalletPost(new AsyCallBack<MyStoreWalletPost.StoreInfo>(){

            @Override
            public void onSuccess(String toast, int type, Object o, MyStoreWalletPost.StoreInfo info) throws Exception {
                // The balance is appended as returned, with no formatting: a balance of 12.50
                // shows as ￥12.50.
                accountMoney.setText("￥"+info.data.balance);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        }).execute(true);

    }

    private void initView() {
        setMyTitleName();
        accountMoney = (TextView) findViewById(R.id.account_money);
    }
    public void setMyTitleName() {
        //设置状态栏高度
        UIUtil.setStatusBarHeight((FrameLayout) findViewById(R.id.title_bar_high_layout),
                UIUtil.getNoticeHeight(this));
        TextView titleName = (TextView) findViewById(R.id.title_tv);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("商家账户");
        FrameLayout mBack = (FrameLayout) findViewById(R.id.back_iv);
        mBack.setVisibility(View.VISIBLE);
        // Finishes the screen first, then hides the soft keyboard from the focused window. It
        // skips the hide when nothing has focus or the focused view has no window token.
        mBack.setOnClickListener((view) -> {
            finish();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        });
        TextView mright = (TextView) findViewById(R.id.title_right_tv);
        mright.setVisibility(View.VISIBLE);
        mright.setText("刷新");
        // Refresh repeats the full two-request load, so each tap sends two wallet requests.
        mright.setOnClickListener((view) -> {
            initData();
        });
        
    }
}
