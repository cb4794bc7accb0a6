/*
 * Lets the user edit their nickname and submit it. Tapping the title bar's right button trims the
 * text and shows the field hint as a toast if it is empty; otherwise it sends the name through the
 * shared sexAndNicknamePost request. On a code 0 reply the name is saved to preferences, posted on
 * EventBus, and written into RongIM's user info cache with the stored member id and avatar, and
 * then the screen closes. The clear icon empties the field.
 */
package com.lc.fxmedia.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ChangeSexAndNicknamePost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.MyInfomationChange;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改昵称
 */

public class NickNameActivity extends BaseActivity {

    EditText mEditNicknameName;
    ImageView mEditNicknameClear;
    /**
     * The callback reads nickname back from this same request object, so the saved and broadcast
     * name is exactly the one that was sent.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            // The server message is shown whether or not the update succeeded.
            ToastUtils.showShort(toast);
            if (info.code == 0) {
                BaseApplication.basePreferences.saveNickname(sexAndNicknamePost.nickname);
                EventBus.getDefault().post(new MyInfomationChange(sexAndNicknamePost.nickname));

                RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                        BaseApplication.basePreferences.readMemberId(),
                        sexAndNicknamePost.nickname,
                        Uri.parse(BaseApplication.basePreferences.readAvatar())));
                onBackPressed();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_nickname);
    }

    /**
     * Returns true only when the whole string is one or more letters, digits, underscores or CJK
     * characters from U+4E00 to U+9FA5; an empty string fails because of the +.
     */
    public boolean check(String character) {
        //只能输入中文、字母、数字、下划线
        String ChinaPtter = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";

        Pattern pattern = Pattern.compile(ChinaPtter);
        Matcher matcher = pattern.matcher(character);
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.nickname));

        TextView right = (TextView) findViewById(R.id.title_right);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtil.isNull(mEditNicknameName.getText().toString().trim())) {
                    ToastUtils.showShort(mEditNicknameName.getHint());
                } else {
                    // other tells the request which profile field is being changed.
                    sexAndNicknamePost.other = "nickname";
                    sexAndNicknamePost.nickname = mEditNicknameName.getText().toString().trim();
                    sexAndNicknamePost.execute(context, true);
                }
            }
        });

        // Prefills the field with the current name and puts the cursor at its end.
        mEditNicknameName.setText(getIntent().getStringExtra("nickname"));
        mEditNicknameName.setSelection(mEditNicknameName.getText().length());

    }

    /**
     * The only click routed here is the clear icon.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_nickname_clear:
                mEditNicknameName.setText("");
                break;
        }
    }
}
