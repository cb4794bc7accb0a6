/*
 * Edits the current user's nickname inside one group. On open it fetches the saved nickname with
 * GroupGetNicknameDao, using the targetId extra and the stored member id, and fills the field when
 * the code is "0". Confirming sends the trimmed text through GroupSetNicknameDao. On code "0" the
 * screen closes, the RongIM group user cache is refreshed and a GroupMyNicknameEvent carries the
 * new name. Leaving by the back key or the back view goes through a confirm dialog first.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.GroupGetNicknameDao;
import com.lc.fxmedia.im.dao.GroupSetNicknameDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupMyNicknameEntity;
import com.lc.fxmedia.im.event.GroupMyNicknameEvent;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;

import org.greenrobot.eventbus.EventBus;

/*
 * 设置群内昵称
 */
public class GroupNicknameEditActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private TextWatcher textWatcher;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_known_edit);
        setTitleName("我在本群的昵称");
        targetId = getIntent().getStringExtra("targetId");
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });

        et.setHint("请输入我在本群的昵称");
        // The watcher's callbacks are all empty, so typing changes neither the clear icon nor the
        // button state.
        et.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The confirm button is styled as enabled from the start and no input check gates it, so
        // an empty trimmed string is sent as is.
        tvRight.setBackgroundResource(R.drawable.ensure_bg);
        tvRight.setTextColor(context.getResources().getColor(R.color.white));


        getData();

    }

    public void getData() {
        GroupGetNicknameDao groupGetNicknameDao = new GroupGetNicknameDao(new AsyCallBack<BaseEntity<GroupMyNicknameEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object data, BaseEntity<GroupMyNicknameEntity> groupMyNicknameEntityBaseEntity) throws Exception {
                // Any other code leaves the field empty and only the hint shows. A failed request
                // shows the error toast.
                if (groupMyNicknameEntityBaseEntity.code.equals("0")) {
                    et.setText(!TextUtils.isEmpty(groupMyNicknameEntityBaseEntity.result.nickname) ? groupMyNicknameEntityBaseEntity.result.nickname : "");
                }
            }

            @Override
            public void onFail(String toast, int type, Object data) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        groupGetNicknameDao.chat_group_id = targetId;
        groupGetNicknameDao.user_id = BaseApplication.basePreferences.readMemberId();
        groupGetNicknameDao.execute();
    }

    @Override
    public void onRightItemClick(View v) {
        // The nickname is captured at click time and reused in the callback, so the cache and the
        // event get exactly the value that was sent, even if the field is edited while the request
        // is pending.
        String nickName = et.getText().toString().trim();
        GroupSetNicknameDao groupSetNicknameDao = new GroupSetNicknameDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object data, BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.message);
                if (baseEntity.code.equals("0")) {
                    // finish() does not stop this method, so the cache refresh and the event post
                    // below still run after it.
                    finish();
                    GroupUserInfo info = new GroupUserInfo(targetId, BaseApplication.basePreferences.readMemberId(), nickName);
                    RongIM.getInstance().refreshGroupUserInfoCache(info);
                    EventBus.getDefault().post(new GroupMyNicknameEvent(info.getNickname()));
                }

            }

            @Override
            public void onFail(String toast, int type, Object data) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        groupSetNicknameDao.chat_group_id = targetId;
        groupSetNicknameDao.nickname = nickName;
        groupSetNicknameDao.execute();
    }

    /**
     * The hardware back key and the title-bar back view both go through the same confirmation.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    @Override
    public void onBack(View view) {
        showDialog();
    }

    private void showDialog() {
        FxCommonDialog dialog = new FxCommonDialog(context, "退出本次编辑？") {
            @Override
            public void onAffirm() {
                // Only the affirm action closes the screen. It calls finish directly, so it does
                // not loop back into showDialog.
                GroupNicknameEditActivity.super.finish();
            }
        };
        dialog.show();
    }
}
