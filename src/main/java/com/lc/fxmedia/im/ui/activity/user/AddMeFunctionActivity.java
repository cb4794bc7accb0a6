/*
 * Shows five switches for the ways others may find or add the user. getData fills them from the
 * server through GetChatConfigPost. A tap sets the flipped value on one shared UpdateUserInfoDao
 * and runs it; on success getData runs again, so the switches show the server's state.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.GetChatConfigPost;
import com.lc.fxmedia.im.dao.UpdateUserInfoDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ChatConfigBean;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AddressVisibleView;
import com.zcx.helper.http.AsyCallBack;

//添加我的方式
public class AddMeFunctionActivity extends BaseActivity {

    @BindView(R.id.cb_fx_id)
    AddressVisibleView cbFxId;
    @BindView(R.id.cb_phone)
    AddressVisibleView cbPhone;
    @BindView(R.id.cb_group)
    AddressVisibleView cbGroup;
    @BindView(R.id.cb_code)
    AddressVisibleView cbCode;
    @BindView(R.id.cb_name_card)
    AddressVisibleView cbNameCard;

    /**
     * A single instance is reused for all taps; onClick sets one field on it before each execute.
     */
    UpdateUserInfoDao updateUserInfoDao = new UpdateUserInfoDao(new AsyCallBack<BaseEntity>() {
        @Override
        public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
            ToastUtils.showShort(entity.message);
            // Reloads the settings after a successful update, which brings the switches back in
            // line with what the server stored.
            getData();
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_me_function);
        ButterKnife.bind(this);
        setTitleName("添加我的方式");
        getData();
    }

    private void getData() {
        new GetChatConfigPost(new AsyCallBack<ChatConfigBean>() {
            @Override
            public void onSuccess(String toast, int type, ChatConfigBean chatConfigBean) throws Exception {
                super.onSuccess(toast, type, chatConfigBean);
                // Only "1" counts as on; any other value shows the switch as off.
                cbPhone.setCheck(chatConfigBean.result.is_phone.equals("1") ? true : false);
                cbFxId.setCheck(chatConfigBean.result.is_username.equals("1") ? true : false);
                cbGroup.setCheck(chatConfigBean.result.is_chat_group.equals("1") ? true : false);
                cbCode.setCheck(chatConfigBean.result.is_qrcode.equals("1") ? true : false);
                cbNameCard.setCheck(chatConfigBean.result.is_card.equals("1") ? true : false);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }

    @OnClick({R.id.cb_phone, R.id.cb_fx_id, R.id.cb_group, R.id.cb_code, R.id.cb_name_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_phone:
                // Sends the opposite of what is shown: checked sends "0", unchecked sends "1". The
                // display is refreshed by getData after the update succeeds.
                updateUserInfoDao.is_phone = cbPhone.isCheck() ? "0" : "1";
                break;
            case R.id.cb_fx_id:
                updateUserInfoDao.is_username = cbFxId.isCheck() ? "0" : "1";
                break;
            case R.id.cb_group:
                updateUserInfoDao.is_chat_group = cbGroup.isCheck() ? "0" : "1";
                break;
            case R.id.cb_code:
                updateUserInfoDao.is_qrcode = cbCode.isCheck() ? "0" : "1";
                break;
            case R.id.cb_name_card:
                updateUserInfoDao.is_card = cbNameCard.isCheck() ? "0" : "1";
                break;
        }
        // Runs after any of the five cases, sending whatever fields the shared dao holds at that
        // moment.
        updateUserInfoDao.execute();
    }

}
