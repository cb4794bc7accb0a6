/*
 * Edits the remark name shown for a friend. The screen receives the friend as a
 * BaseEntity<UserEntity>, prefills the current remark, and on confirm sends the friend's id and
 * the trimmed text through one SetFriendNameDao field. On code "0" it posts a ContractEvent and
 * refreshes RongIM's cached user info so the new display name shows, using the nickname when the
 * remark was cleared, then closes.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.SetFriendNameDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.ContractEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class SetExtraActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_extra)
    EditText etExtra;
    private BaseEntity<UserEntity> baseEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_extra);
        setTitleName(getString(R.string.set_extra));
        // The BaseEntity extra carries the friend in its result field; friend_id, nickname and
        // avatar are all read from it later.
        baseEntity = (BaseEntity<UserEntity>) getIntent().getSerializableExtra("BaseEntity");
        etExtra.setText(baseEntity.result.friend_name);
        etExtra.addTextChangedListener(textWatcher = new TextWatcher() {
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
        tvRight.setBackgroundResource(R.drawable.ensure_bg);
        tvRight.setTextColor(context.getResources().getColor(R.color.white));

    }

    @Override
    protected void onDestroy() {
        // Removes the watcher added in onCreate before the activity is destroyed.
        etExtra.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

    private TextWatcher textWatcher;

    private void toggle(String s) {
        tvRight.setClickable(!TextUtils.isEmpty(s));
        tvRight.setBackgroundResource(TextUtils.isEmpty(s) ? R.drawable.ensure_bg_disable : R.drawable.ensure_bg);
        tvRight.setTextColor(TextUtils.isEmpty(s) ? context.getResources().getColor(R.color.text_gray_dark) : context.getResources().getColor(R.color.white));

    }

    /**
     * This overload of onSuccess receives no extra object argument, unlike the callbacks on the
     * other screens.
     */
    SetFriendNameDao setFriendNameDao = new SetFriendNameDao(new AsyCallBack<BaseEntity>() {
        @Override
        public void onSuccess(String toast, int what, BaseEntity baseEntity) throws Exception {
            if (baseEntity.code.equals("0")) {
                ToastUtils.showShort(baseEntity.message);
                EventBus.getDefault().post(new ContractEvent());

                // An empty remark makes RongIM show the friend's nickname again; otherwise the new
                // remark becomes the cached display name, e.g. "Alice" is cached for that
                // member_id.
                if (setFriendNameDao.friend_name.equals("")) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(SetExtraActivity.this.baseEntity.result.member_id,
                            SetExtraActivity.this.baseEntity.result.nickname,
                            Uri.parse(SetExtraActivity.this.baseEntity.result.avatar)));
                } else {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(SetExtraActivity.this.baseEntity.result.member_id,
                            setFriendNameDao.friend_name,
                            Uri.parse(SetExtraActivity.this.baseEntity.result.avatar)));
                }

                // Closes only on code "0"; other codes leave the screen open with no message.
                finish();

            }
        }

        @Override
        public void onFail(String toast, int what, Object o) throws Exception {
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            super.onEnd(toast, what);

        }

    });

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // The callback reads friend_name back from this DAO, so the value set here is the one
        // compared against "" after the reply.
        setFriendNameDao.friend_id = baseEntity.result.member_id;
        setFriendNameDao.friend_name = etExtra.getText().toString().trim();
        setFriendNameDao.execute();


    }
}
