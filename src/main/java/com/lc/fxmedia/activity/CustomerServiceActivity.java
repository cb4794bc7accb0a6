/*
 * Customer service screen with three rows: a help center, a hotline and an online service link. On
 * layout init it requests the hotline; a successful reply updates the hotline label and saves the
 * number to preferences, and the phone row reads that saved number later. Tapping the hotline
 * shows a confirmation, then asks PermissionGen for CALL_PHONE under request code 102. The system
 * result is forwarded to PermissionGen, which on grant calls callPhone to open the dialer. The
 * online service row fetches a link on every tap and opens it in WebActivity.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CustomerServicePhoneGet;
import com.lc.fxmedia.conn.ServiceHotlineGet;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 客户服务
 */

public class CustomerServiceActivity extends BaseActivity {

    private AffirmDialog affirmDialog;

    /**
     * Set from the stored contact when the activity is constructed, then replaced by the fetched
     * hotline.
     */
    public String phone = BaseApplication.basePreferences.readContact();
    @BindView(R.id.customer_help_center)
    RelativeLayout mHelper;
    @BindView(R.id.khfu_rl_phone)
    RelativeLayout mKhfuRlPhone;
    @BindView(R.id.khfu_rl_zxkf)
    RelativeLayout mKhfuRlZxkf;
    @BindView(R.id.title_name)
    TextView mTitleName;
    private ServiceHotlineGet serviceHotlineGet = new ServiceHotlineGet(new AsyCallBack<ServiceHotlineGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, ServiceHotlineGet.Info info) throws Exception {
            // A non-zero code leaves both the label and the stored contact unchanged.
            if (info.code == 0) {
                ((TextView) mKhfuRlPhone.getChildAt(1)).setText(phone = info.phone);
                BaseApplication.basePreferences.saveContact(phone);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_customer_service);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.khfw));
        serviceHotlineGet.execute();
    }

    @OnClick({R.id.customer_help_center, R.id.khfu_rl_phone, R.id.khfu_rl_zxkf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer_help_center:
                startVerifyActivity(HelpCenterActivity.class);
                break;
            case R.id.khfu_rl_phone:
                // Reads preferences rather than the label, so a number saved on an earlier launch
                // works even before this launch's fetch returns; with no number stored, only a
                // toast appears.
                if (!TextUtil.isNull(BaseApplication.basePreferences.readContact())) {
                    affirmDialog = new AffirmDialog(context, "客服电话 " + BaseApplication.basePreferences.readContact()) {
                        @Override
                        public void onAffirm() {
                            // Dialing waits for the permission result, and request code 102 must
                            // match the PermissionSuccess annotation on callPhone.
                            PermissionGen.with(CustomerServiceActivity.this)
                                    .addRequestCode(102)
                                    .permissions(
                                            Manifest.permission.CALL_PHONE
                                    )
                                    .request();
                        }

                    };
                    affirmDialog.setAffirmText("呼叫");
                    affirmDialog.show();
                } else {
                    ToastUtils.showShort("暂无客服电话");
                }
                break;
            case R.id.khfu_rl_zxkf:
                // A new request is built on every tap; on success its result string is opened as a
                // page with an empty title, and on failure the server's toast is shown.
                new CustomerServicePhoneGet(new AsyCallBack<CustomerServicePhoneGet.PhoneResult>() {
                    @Override
                    public void onSuccess(String toast, int type, CustomerServicePhoneGet.PhoneResult phoneResult) throws Exception {
                        WebActivity.startActivitys(CustomerServiceActivity.this, "", phoneResult.result);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        ToastUtils.showShort(toast);
                    }
                }).execute();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding PermissionGen never sees the result, and callPhone is not
        // invoked.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs only after CALL_PHONE is granted for request 102, and it rereads preferences so it
     * dials the latest stored number.
     */
    @PermissionSuccess(requestCode = 102)
    public void callPhone() {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + BaseApplication.basePreferences.readContact());
        intent.setData(data);
        startActivity(intent);
    }

}
