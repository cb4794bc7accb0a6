/*
 * Screen with a details link that opens ShopAdmissionDetailsActivity and a join button that goes
 * through LoginActivity.CheckLoginStartActivity before opening JoinApplyActivity. The request
 * callback reacts to the returned in_state by showing the server's state message and, for some
 * states, opening JoinApplyActivity. Views are bound in onAsyLayoutInit, because onCreate only
 * requests the layout through setContentViewAsy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyGetInStatePost;
import com.lc.fxmedia.entity.MyStateModel;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

// 商家入驻
public class ShopAdmissionActivity extends BaseActivity {

    TextView mTitleName;
    TextView mJoinHomeNow;
    TextView tv_details;

    MyGetInStatePost myGetInStatePost = new MyGetInStatePost(new AsyCallBack<MyStateModel>() {
        @Override
        public void onSuccess(String toast, int type, Object o, MyStateModel model) throws Exception {
            super.onSuccess(toast, type, o, model);

            if (model.getCode() == 0) {
                // in_state drives the response: "0", "1", "3", "4" and "5" only show state_msg;
                // "2" shows it and opens JoinApplyActivity; "-1" opens the form with no message;
                // an empty or any other value does nothing.
                String in_state = model.getResult().getIn_state();

                if (!TextUtils.isEmpty(in_state) && in_state.equals("0")) {

                    ToastUtils.showShort(model.getResult().getState_msg());
                }

                // && binds tighter than ||, so each pair is its own test. For example, in_state
                // "3" fails the first pair and passes the second.
                if (!TextUtils.isEmpty(in_state) && in_state.equals("1") || !TextUtils.isEmpty(in_state) && in_state.equals("3") || !TextUtils.isEmpty(in_state) && in_state.equals("4") || !TextUtils.isEmpty(in_state) && in_state.equals("5")) {
                    ToastUtils.showShort(model.getResult().getState_msg());

                }

                if (!TextUtils.isEmpty(in_state) && in_state.equals("2")) {
                    ToastUtils.showShort(model.getResult().getState_msg());
                    startActivity(new Intent(context, JoinApplyActivity.class));
                }

                if (!TextUtils.isEmpty(in_state) && in_state.equals("-1")) {
                    startActivity(new Intent(context, JoinApplyActivity.class));
                }

            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_home_admission);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.rzsq));
        tv_details.setOnClickListener(view -> startActivity(new Intent(ShopAdmissionActivity.this, ShopAdmissionDetailsActivity.class)));
    }

    public void onClick() {

        // Drops a tap that follows an earlier one too quickly, before any login check runs.
        if (!Utils.notFastClick()) {
            return;
        }
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String status) {
                startActivity(new Intent(context, JoinApplyActivity.class));
            }
        }, 200);

    }
}
