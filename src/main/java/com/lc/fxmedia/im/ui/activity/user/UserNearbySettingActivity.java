/*
 * Keeps a three-way gender choice (all, female, male) in sync with the server and offers a control
 * that turns nearby off and closes the screen. onCreate asks the server for the current choice
 * through NearbySettingDao and checks exactly one of three boxes. Each box click checks that box
 * alone and sends the matching code through UpdateUserInfoDao. The codes are the same both ways:
 * "0" is all, "1" female, "2" male. The check box fields are filled in by
 * UserNearbySettingActivity_ViewBinding, which also routes every click to onViewClicked.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.NearbySettingDao;
import com.lc.fxmedia.im.dao.UpdateUserInfoDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

public class UserNearbySettingActivity extends BaseActivity {

    CheckBox cbShowAll;
    CheckBox cbShowMale;
    CheckBox cbShowFemale;
    RelativeLayout clearExit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_nearby_setting);
        setTitleName(getString(R.string.user_nearby));
        // The request runs asynchronously, so the boxes stay as the layout defines them until a
        // successful reply arrives.
        new NearbySettingDao(new AsyCallBack<BaseEntity<String>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<String> t) throws Exception {
                // Only code "0" counts as success; any other code leaves the boxes unchanged.
                if (t.code.equals("0")){
                    // A result other than "0", "1" or "2" matches no case and leaves the boxes
                    // unchanged. Note that "1" checks the female box and "2" the male box, which
                    // is the same mapping onViewClicked sends back.
                    switch (t.result){
                        case "0":
                            cbShowAll.setChecked(true);
                            cbShowMale.setChecked(false);
                            cbShowFemale.setChecked(false);
                            break;
                        case "1":
                            cbShowAll.setChecked(false);
                            cbShowMale.setChecked(false);
                            cbShowFemale.setChecked(true);
                            break;
                        case "2":
                            cbShowAll.setChecked(false);
                            cbShowMale.setChecked(true);
                            cbShowFemale.setChecked(false);
                            break;
                    }
                }

            }
        }).execute();

    }

    /**
     * Sends only the gender_sex field. The caller has already set the boxes, so this method just
     * reports the outcome (the server's message on success, the failure toast otherwise) and
     * leaves the boxes as they are either way.
     */
    public void setting(final String gender_sex){
        UpdateUserInfoDao userInfoDao = new UpdateUserInfoDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                ToastUtils.showShort(t.message);
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        userInfoDao.gender_sex = gender_sex;
        userInfoDao.execute();
    }

    /**
     * Sets is_nearby to "0" on the server. The screen closes only after a successful reply, so on
     * failure the user stays here and sees the toast.
     */
    private void setClearExit(){
        UpdateUserInfoDao userInfoDao = new UpdateUserInfoDao(new AsyCallBack<BaseEntity>() {

            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                ToastUtils.showShort(t.message);
                finish();
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        userInfoDao.is_nearby = "0";
        userInfoDao.execute();
    }

    /**
     * Each box branch sets all three boxes itself so that exactly one stays checked, overriding
     * the toggle a CheckBox makes on its own click. cb_show_nearby is routed here but does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_show_all:
                cbShowAll.setChecked(true);
                cbShowMale.setChecked(false);
                cbShowFemale.setChecked(false);
                setting("0");
                break;
            case R.id.cb_show_male:
                cbShowAll.setChecked(false);
                cbShowMale.setChecked(true);
                cbShowFemale.setChecked(false);
                // Male sends "2" and female sends "1", matching the codes read in onCreate.
                setting("2");
                break;
            case R.id.cb_show_female:
                cbShowAll.setChecked(false);
                cbShowMale.setChecked(false);
                cbShowFemale.setChecked(true);
                setting("1");
                break;
            case R.id.cb_show_nearby:
                break;
            case R.id.clear_exit:
                setClearExit();
                break;
            default:
                break;
        }
    }
}
