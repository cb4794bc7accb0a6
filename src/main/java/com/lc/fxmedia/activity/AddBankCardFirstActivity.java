/*
 * First step of adding a bank card: reads the owner name and card number, trimmed, and toasts the
 * hint of the first empty one. When both are present, it opens AddBankCardActivity and passes them
 * as the extras "cardname" and "cardid". Views are bound in onAsyLayoutInit after the asynchronous
 * layout is set.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;

public class AddBankCardFirstActivity extends BaseActivity {
    EditText bankCardNameEt;
    EditText bankCardIdEt;
    TextView confirmBandTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_add_bankcard_first_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.add_bankcard));
    }

    public void onViewClicked() {
        String cardName = bankCardNameEt.getEditableText().toString().trim();
        String cardNum = bankCardIdEt.getEditableText().toString().trim();
        if (cardName.equals("")) {
            ToastUtils.showShort(bankCardNameEt.getHint());
            return;
        }
        if (cardNum.equals("")) {
            ToastUtils.showShort(bankCardIdEt.getHint());
            return;
        }
        // The extras carry the already-validated, trimmed values under the keys "cardname" and
        // "cardid".
        startActivity(new Intent(context, AddBankCardActivity.class)
                .putExtra("cardname", cardName)
                .putExtra("cardid", cardNum));
    }
}
