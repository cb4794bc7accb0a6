/*
 * Shows a partner application form whose visible and required fields come from the server.
 * distributionSetGet loads that setting when the layout is ready, stores it in currentInfo and
 * shows or hides each field row. Submit checks the required fields against currentInfo, copies the
 * values into becomePost and executes it. On success the screen calls setBroad(2), opens
 * ApplyEndorsementActivity and finishes. Sex is picked through SexDialog, which writes straight
 * into becomePost.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionBecomePost;
import com.lc.fxmedia.conn.DistributionSetGet;
import com.lc.fxmedia.dialog.SexDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

public class EndorsementActivity extends BaseActivity {

    @BindView(R.id.endorsement_endorse)
    TextView mEndorsementEndorse;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.endorsement_name)
    EditText mEndorsementName;
    @BindView(R.id.endorsement_phone)
    EditText mEndorsementPhone;
    @BindView(R.id.endorsement_sex)
    RelativeLayout mEndorsementSex;
    @BindView(R.id.endorsement_address)
    EditText mEndorsementAddress;
    @BindView(R.id.endorsement_wechat)
    EditText mEndorsementWechat;
    @BindView(R.id.namebg)
    RelativeLayout namebg;
    @BindView(R.id.phonebg)
    RelativeLayout phonebg;
    @BindView(R.id.addressbg)
    RelativeLayout addressbg;
    @BindView(R.id.wechatbg)
    RelativeLayout wechatbg;
    /**
     * Request that holds field values across submit attempts. A failed check returns after the
     * earlier fields have already been copied in.
     */
    private DistributionBecomePost becomePost = new DistributionBecomePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(2);
                startVerifyActivity(ApplyEndorsementActivity.class);
                finish();
            }
        }

    });
    @BindView(R.id.idcardbg)
    RelativeLayout idcardbg;
    @BindView(R.id.idcard)
    EditText idcard;
    /**
     * Stays null until the setting request returns code 0, and submit does nothing until then.
     */
    private  DistributionSetGet.Info currentInfo;
    private DistributionSetGet distributionSetGet = new DistributionSetGet(new AsyCallBack<DistributionSetGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionSetGet.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // A display flag of 1 shows the row; any other value hides it with GONE.
                namebg.setVisibility(currentInfo.real_name_display == 1 ? View.VISIBLE:View.GONE);
                phonebg.setVisibility(currentInfo.phone_display == 1 ? View.VISIBLE:View.GONE);
                mEndorsementSex.setVisibility(currentInfo.sex_display == 1 ? View.VISIBLE:View.GONE);
                addressbg.setVisibility(currentInfo.address_display == 1 ? View.VISIBLE:View.GONE);
                idcardbg.setVisibility(currentInfo.id_card_display == 1 ? View.VISIBLE:View.GONE);
                wechatbg.setVisibility(currentInfo.wechat_no_display == 1 ? View.VISIBLE:View.GONE);
            }
        }
    });
    /**
     * Returns the trimmed text only when display is 1 and the text is not empty, and otherwise
     * returns current. Example: display 1 with " Li " gives "Li", while display 0 keeps current
     * even when text was typed.
     */
    private String shownText(int display, EditText edit, String current) {
        String text = edit.getText().toString().trim();
        return display == 1 && !TextUtil.isNull(text) ? text : current;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_endorsement);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("申请合伙人");
        ChangeUtils.setViewColor(mEndorsementEndorse);
        // The field setting is requested once, when the layout is ready.
        distributionSetGet.execute();
    }
    @OnClick({R.id.endorsement_endorse, R.id.endorsement_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.endorsement_endorse:
                // A tap that comes before the setting has loaded is ignored.
                if (currentInfo == null) return;
                // Only fields flagged as required are checked. Shown fields that were filled in are
                // copied into the post; the rest keep whatever the post already holds.
                if (currentInfo.real_name_require == 1) {
                    String name = mEndorsementName.getText().toString().trim();
                    if (TextUtil.isNull(name)) {
                        ToastUtils.showShort(mEndorsementName.getHint());
                        return;
                    }
                    becomePost.real_name = name;
                } else {
                    becomePost.real_name = shownText(currentInfo.real_name_display, mEndorsementName, becomePost.real_name);
                }
                if (currentInfo.phone_require == 1) {
                    String phone = mEndorsementPhone.getText().toString().trim();
                    if (TextUtil.isNull(phone)) {
                        ToastUtils.showShort(mEndorsementPhone.getHint());
                        return;
                    }
                    // A phone that fails the check stops the submit with no toast here.
                    if (!PhoneUtils.checkPhone(phone)) return;
                    becomePost.phone = phone;
                } else {
                    becomePost.phone = shownText(currentInfo.phone_display, mEndorsementPhone, becomePost.phone);
                }
                // Sex has no text field. When it is required, the value must already have been set
                // by the dialog.
                if (currentInfo.sex_require == 1) {
                    if (TextUtils.isEmpty(becomePost.sex)) {
                        ToastUtils.showShort(getResources().getString(R.string.choose_sex));
                        return;
                    }
                }
                if (currentInfo.address_require == 1) {
                    String address = mEndorsementAddress.getText().toString().trim();
                    if (TextUtil.isNull(address)) {
                        ToastUtils.showShort(mEndorsementAddress.getHint());
                        return;
                    }
                    becomePost.address = address;
                } else {
                    becomePost.address = shownText(currentInfo.address_display, mEndorsementAddress, becomePost.address);
                }
                if (currentInfo.id_card_require == 1) {
                    String idcard1 = idcard.getText().toString().trim();
                    if (TextUtil.isNull(idcard1)) {
                        ToastUtils.showShort(idcard.getHint());
                        return;
                    }
                    // A required ID card must also pass Utils.isLegalCardId.
                    if (!Utils.isLegalCardId(idcard1)) {
                        ToastUtils.showShort("身份证格式错误");
                        return;
                    }
                    becomePost.id_card = idcard1;
                } else {
                    becomePost.id_card = shownText(currentInfo.id_card_display, idcard, becomePost.id_card);
                }
                if (currentInfo.wechat_no_require == 1) {
                    String wechat = mEndorsementWechat.getText().toString().trim();
                    if (TextUtil.isNull(wechat)) {
                        ToastUtils.showShort(mEndorsementWechat.getHint());
                        return;
                    }
                    becomePost.wechat_no = wechat;
                } else {
                    becomePost.wechat_no = shownText(currentInfo.wechat_no_display, mEndorsementWechat, becomePost.wechat_no);
                }
                // Runs only after every required field has passed its check.
                becomePost.execute();
                break;
            case R.id.endorsement_sex:
                new SexDialog(this){
                    @Override
                    protected void onMan() {
                        ((TextView) mEndorsementSex.getChildAt(1)).setText("男");
                        ((TextView) mEndorsementSex.getChildAt(1)).setTextColor(EndorsementActivity.this.getResources().getColor(R.color.s20));
                        // The man choice is sent as "1" and the woman choice as "2".
                        becomePost.sex="1";
                    }

                    @Override
                    protected void onWoman() {
                        ((TextView) mEndorsementSex.getChildAt(1)).setText("女");
                        ((TextView) mEndorsementSex.getChildAt(1)).setTextColor(EndorsementActivity.this.getResources().getColor(R.color.s20));
                        becomePost.sex="2";
                    }
                }.show();
                break;
        }
    }

}
