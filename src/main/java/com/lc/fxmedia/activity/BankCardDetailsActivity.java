/*
 * Shows one saved bank card passed in through the launching intent and lets the user unbind it.
 * The layout is inflated asynchronously, and the views are filled once it is ready. A click sends
 * a delete request. Its reply either toasts the server's message or broadcasts a BankCardEvent and
 * closes the screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DeleteBankCardPost;
import com.lc.fxmedia.entity.BankCardItem;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.BankCardEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class BankCardDetailsActivity extends BaseActivity {
    TextView bankNameTv;
    TextView bankCardIdTv;
    TextView deleteBandTv;

    private BankCardItem card_item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_delete_bankcard_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.bankcard));
        // Requires the intent to carry a serializable BankCardItem under this key; if it is
        // absent, card_item is null when the next line reads it.
        card_item = (BankCardItem) getIntent().getSerializableExtra("card_item");
        bankNameTv.setText(card_item.card_bank_name);
        // Only card_number_enc is shown, after a fixed mask of three hidden groups.
        bankCardIdTv.setText("**** **** **** "+card_item.card_number_enc);
    }

    public void onViewClicked() {
        // The single request object is reused, so the id must be set before each execute.
        deleteBankCardPost.id = card_item.card_id;
        deleteBankCardPost.execute();
    }

    private DeleteBankCardPost deleteBankCardPost = new DeleteBankCardPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel bankCardModel) throws Exception {
            // Code 0 means the unbind succeeded; any other code shows the server's message and
            // keeps the screen open.
            if (bankCardModel.code == 0){
                ToastUtils.showShort("银行卡解绑成功");
                EventBus.getDefault().post(new BankCardEvent());
                finish();
            }else{
                ToastUtils.showShort(bankCardModel.message);
            }
        }
    });
}
