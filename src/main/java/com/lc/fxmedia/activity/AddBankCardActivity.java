/*
 * A bank-card form with fields for owner, phone, bank name, province, city, branch and card
 * number, plus a card-type picker. The layout is set asynchronously, and views are bound in
 * onAsyLayoutInit, so they are null before that callback. onViewClicked() validates the fields in
 * a fixed order, copies them into addBankCardPost and executes it. On code 0 it posts
 * BankCardEvent and finishes. The type picked in the dialog only updates cardtypeTv; the submit
 * method does not read it.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddBankCardPost;
import com.lc.fxmedia.dialog.BankcarTypeDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.BankCardEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardActivity extends BaseActivity {
    EditText bankCardNameEt;
    EditText bankCardIdEt;
    TextView confirmBandTv;
    EditText bankNameEt;
    EditText bankPhoneEt;
    TextView cardtypeTv;
    LinearLayout cardtypeLayout;
    EditText cardProvince;
    EditText cardCity;
    EditText cardBranch;

    /**
     * Code 0 toasts success, posts BankCardEvent so other screens can react, and closes this one;
     * any other code shows the server's message and leaves the form open.
     */
    private AddBankCardPost addBankCardPost = new AddBankCardPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            if (baseModel.code == 0) {
                ToastUtils.showShort("银行卡添加成功");
                EventBus.getDefault().post(new BankCardEvent());
                finish();
            } else {
                ToastUtils.showShort(baseModel.message);
            }
        }
    });
    private BankcarTypeDialog typeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not bound here but in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_add_bankcard_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.add_bankcard));
    }

    /**
     * Values are trimmed, so whitespace-only input counts as empty. The checks go owner, phone,
     * bank name, province, city, branch, then card number last even though it is read second. The
     * hint of the first empty field is toasted and nothing is sent.
     */
    public void onViewClicked() {
        String cardName = bankCardNameEt.getEditableText().toString().trim();
        String cardPhone = bankPhoneEt.getEditableText().toString().trim();
        String bankName = bankNameEt.getEditableText().toString().trim();
        String cardNum = bankCardIdEt.getEditableText().toString().trim();
        String province = cardProvince.getEditableText().toString().trim();
        String city = cardCity.getEditableText().toString().trim();
        String branch = cardBranch.getEditableText().toString().trim();
        if (cardName.equals("")) {
            ToastUtils.showShort(bankCardNameEt.getHint());
            return;
        }
        if (cardPhone.equals("")) {
            ToastUtils.showShort(bankPhoneEt.getHint());
            return;
        }
        if (bankName.equals("")) {
            ToastUtils.showShort(bankNameEt.getHint());
            return;
        }
        if (province.equals("")) {
            ToastUtils.showShort(cardProvince.getHint());
            return;
        }
        if (city.equals("")) {
            ToastUtils.showShort(cardCity.getHint());
            return;
        }
        if (branch.equals("")) {
            ToastUtils.showShort(cardBranch.getHint());
            return;
        }
        if (cardNum.equals("")) {
            ToastUtils.showShort(bankCardIdEt.getHint());
            return;
        }
        addBankCardPost.card_bank_owner = cardName;
        addBankCardPost.card_phone = cardPhone;
        addBankCardPost.card_bank_name = bankName;
        addBankCardPost.card_number = cardNum;
        addBankCardPost.card_province = province;
        addBankCardPost.card_city = city;
        addBankCardPost.card_branch = branch;
        addBankCardPost.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_bank_cardtype_layout:
                // A new dialog is created on each click; the anonymous subclass overrides onType
                // to copy the chosen name into the label.
                typeDialog = new BankcarTypeDialog(context) {
                    @Override
                    protected void onType(String typeName) {
                        cardtypeTv.setText(typeName);
                    }
                };
                typeDialog.show();
                break;
        }

    }
}
