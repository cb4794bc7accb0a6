/*
 * Privacy settings screen: four switches and a moments time range are read from the server by
 * GetPrivacyConfigPost and written back through one shared UpdateUserInfoDao, whose success
 * handler reloads the config so the switches show what the server stored. The new-message switch
 * works apart from that: it is seeded from basePreferences and toggles Rong IM notification quiet
 * hours, saving the preference only when Rong reports success. Other rows open related screens
 * through IMController, and the moments range screen returns its choice to onActivityResult under
 * request code 200. A footer TextView carries tappable agreement and privacy links.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GetPrivacyConfigPost;
import com.lc.fxmedia.im.dao.UpdateUserInfoDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.PrivacyConfigBean;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AddressVisibleView;
import com.lc.fxmedia.view.MyClickText;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;

/**
 * 隐私
 */
public class PrivateActivity extends BaseActivity {

    AddressVisibleView cbYz, cbTj, cbDt, cbXdt, cbNew;
    RelativeLayout rlBktt, rlBrttk, rlHmd, rlTjwdfs, rlCkdt, rlXdttx;
    LinearLayout rlQyqfw;

    TextView tvTip, tvQyqfw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_layout);
        setTitleName("隐私");
        initTips();

        // initData never sets cbNew, so the stored preference is its only source.
        cbNew.setCheck(BaseApplication.basePreferences.readMessageRemind());

        initData();
    }

    /**
     * The four switch cases send the opposite of the shown state: initData checks a switch for
     * "1", so a checked switch sends "0". The switch itself is not changed here; initData after a
     * successful update redraws it. Fields set by earlier clicks stay set on the shared dao
     * instance.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_yz:
                updateUserInfoDao.is_friend_request = cbYz.isCheck() ? "0" : "1";
                updateUserInfoDao.execute(this);
                break;
            case R.id.cb_tj:
                updateUserInfoDao.is_book_friends = cbTj.isCheck() ? "0" : "1";
                updateUserInfoDao.execute(this);
                break;
            case R.id.cb_dt:
                updateUserInfoDao.is_non_friends_moments = cbDt.isCheck() ? "0" : "1";
                updateUserInfoDao.execute(this);
                break;
            case R.id.cb_xdt:
                updateUserInfoDao.is_moments_remind = cbXdt.isCheck() ? "0" : "1";
                updateUserInfoDao.execute(this);
                break;
            case R.id.cb_new:
                // The view is flipped before the request. If the request fails, the preference is
                // not updated and the view goes back to it.
                cbNew.setCheck(!cbNew.isCheck());
                // After the flip, checked means notifications on, so quiet hours are removed;
                // unchecked sets a quiet window from 00:00:00 lasting 1439 minutes, which ends at
                // 23:59.
                if (cbNew.isCheck()) {

                    removeNotificationQuietHours();
                } else {

                    setNotificationQuietHours("00:00:00", 1439);
                }

                break;
            case R.id.rl_bktt:
                IMController.goForbiddenPeople(context, "不看他/她", "1");
                break;
            case R.id.rl_brttk:
                IMController.goForbiddenPeople(context, "不让他/她人看", "0");
                break;
            case R.id.rl_hmd:
                IMController.goBlackList(context);
                break;
            case R.id.rl_tjwdfs:
                IMController.goAddMeFunction(context);
                break;
            case R.id.rl_qyqfw:
                // Request code 200 is the one onActivityResult checks; the current label is passed
                // along.
                IMController.goCircleTimeSelect(this, 200, tvQyqfw.getText().toString());
                break;
        }
    }

    /**
     * Missing, empty or "0" moments_time shows "all"; "10days" and "6months" map to their labels,
     * and any other value leaves the label as it was. onFail only calls super, so the switches
     * keep their last state.
     */
    private void initData() {
        new GetPrivacyConfigPost(new AsyCallBack<PrivacyConfigBean>() {
            @Override
            public void onSuccess(String toast, int type, PrivacyConfigBean bean) throws Exception {
                super.onSuccess(toast, type, bean);

                cbYz.setCheck(bean.result.is_friend_request.equals("1"));
                cbTj.setCheck(bean.result.is_book_friends.equals("1"));
                cbDt.setCheck(bean.result.is_non_friends_moments.equals("1"));
                cbXdt.setCheck(bean.result.is_moments_remind.equals("1"));
                if (bean.result.moments_time == null || bean.result.moments_time.equals("") || bean.result.moments_time.equals("0"))
                    tvQyqfw.setText("全部");
                else if (bean.result.moments_time.equals("10days"))
                    tvQyqfw.setText("最近十天");
                else if (bean.result.moments_time.equals("6months"))
                    tvQyqfw.setText("最近半年");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }

    /**
     * Shared by every switch and the time range; success shows the server message and reloads the
     * config, failure only shows a toast, and the switch still shows its old state because onClick
     * never changed it.
     */
    UpdateUserInfoDao updateUserInfoDao = new UpdateUserInfoDao(new AsyCallBack<BaseEntity>() {

        @Override
        public void onSuccess(String toast, int type, Object o, BaseEntity baseEntity) throws Exception {
            ToastUtils.showShort(baseEntity.message);

            initData();
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            ToastUtils.showShort(toast);
        }
    });


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the selection screen changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String string = data.getStringExtra("time");
            tvQyqfw.setText(string);

            // Maps the label back to the codes initData reads; a label matching none of the three
            // keeps whatever moments_time the dao already held.
            if (string.equals("全部"))
                updateUserInfoDao.moments_time = "0";
            else if (string.equals("最近十天"))
                updateUserInfoDao.moments_time = "10days";
            else if (string.equals("最近半年"))
                updateUserInfoDao.moments_time = "6months";

            updateUserInfoDao.execute(this);
        }

    }

    /**
     * Only the two bracketed titles get click spans, each covering its full length; the other two
     * pieces are plain text.
     */
    private void initTips() {
        SpannableString ss = new SpannableString("我已阅读并同意");
        SpannableString sf = new SpannableString("《用户协议》");
        SpannableString ssx = new SpannableString("和");

        SpannableString sf2 = new SpannableString("《隐私政策》");

        sf.setSpan(new MyClickText(this, () -> {
           WebActivity.startActivitys(context, "用户协议", "https://m.portal.example/v2.0/html/article_view?article_id=125");
        }), 0, sf.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sf2.setSpan(new MyClickText(this, () -> {
          WebActivity.startActivitys(context, "隐私政策", "https://m.portal.example/v2.0/html/article_view?article_id=126");
        }), 0, sf2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTip.append(ss);
        tvTip.append(sf);
        tvTip.append(ssx);
        tvTip.append(sf2);
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sets quiet hours on the Rong client, then on success mirrors them in
     * MessageNotificationManager and saves the new-message preference as off.
     */
    public  void setNotificationQuietHours(final String startTime, final int spanMinutes) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {

                MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes);

                BaseApplication.basePreferences.saveMessageRemind(false);

                Log.e("setNotific","set = "+BaseApplication.basePreferences.readMessageRemind());
            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The callback can arrive after the activity is gone, so views are left alone
                // then; otherwise cbNew goes back to the unchanged stored preference.
                if (isDestroyed()) return;
                cbNew.setCheck(BaseApplication.basePreferences.readMessageRemind());
                ToastUtils.showShort("设置失败，请稍后重试");
            }
        });
    }


    /**
     * Removes quiet hours through RongIM and, on success, saves the new-message preference as on.
     */
    public void removeNotificationQuietHours() {
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

                BaseApplication.basePreferences.saveMessageRemind(true);

                Log.e("setNotific","remove = "+BaseApplication.basePreferences.readMessageRemind());
            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // As in setNotificationQuietHours, a late error is ignored after destroy;
                // otherwise cbNew is reset from the stored preference.
                if (isDestroyed()) return;
                cbNew.setCheck(BaseApplication.basePreferences.readMessageRemind());
                ToastUtils.showShort("设置失败，请稍后重试");
            }
        });
    }
}
