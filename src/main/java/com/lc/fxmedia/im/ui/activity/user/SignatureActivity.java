/*
 * Edits the user's signature, showing a character count and enabling the confirm button only while
 * the trimmed text is not empty. The intent's signature prefills the field, the Watcher updates
 * the count and the button on every edit, and the right button sends the trimmed text through
 * UpdateUserInfoDao, closing the screen on success.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.UpdateUserInfoDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

public class SignatureActivity extends BaseActivity {


    @BindView(R.id.et_extra)
    EditText etExtra;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private Watcher watcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_layout);
        setTitleName("设置个性签名");
        String signature = getIntent().getStringExtra("signature");

        // The text is set before the watcher is attached, so the initial button state comes from
        // the explicit toggle call below.
        etExtra.setText(signature);
        etExtra.addTextChangedListener(watcher = new Watcher());
        toggle(!TextUtils.isEmpty(signature));
    }

    @Override
    protected void onDestroy() {
        etExtra.removeTextChangedListener(watcher);
        watcher = null;
        super.onDestroy();
    }

    private class Watcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count uses the untrimmed length, while enabling uses the trimmed text; e.g. "  "
            // shows 2 but leaves the button disabled.
            tvNum.setText(String.valueOf(s.toString().length()));
            toggle(!TextUtils.isEmpty(s.toString().trim()));
        }
    }

    /**
     * Sets the button's text color, clickability and background together so its look always
     * matches whether it can be tapped.
     */
    public void toggle(boolean isClick) {
        tv_right.setTextColor(getResources().getColor(isClick ? R.color.white : R.color.text_gray_dark));
        tv_right.setClickable(isClick);
        tv_right.setBackgroundResource(isClick ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);

    }

    @Override
    public void onRightItemClick(View v) {
        UpdateUserInfoDao updateUserInfoDao = new UpdateUserInfoDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int what, Object o, BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.message);
                finish();
            }

            @Override
            public void onFail(String toast, int what, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        // Sends the trimmed text, so leading and trailing spaces counted in the field are not
        // saved.
        updateUserInfoDao.signature = etExtra.getText().toString().trim();
        updateUserInfoDao.execute();
    }
}
