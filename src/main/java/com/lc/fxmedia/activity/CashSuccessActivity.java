/*
 * Confirmation screen shown after a withdrawal is accepted. Its only action, the record link,
 * opens the withdrawal history and finishes this screen so Back doesn't return here.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;

/**
 * 提现成功
 */
public class CashSuccessActivity extends BaseActivity {

    public int type = 0;

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.cash_success_txjl)
    TextView mCashSuccessTxjl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cash_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.txcg));
    }


    @OnClick(R.id.cash_success_txjl)
    public void onClick() {
        startVerifyActivity(CashRecordActivity.class);
        finish();
    }
}
