/*
 * Edits a group's name. The field is prefilled from the conversationTitle extra, and toggle()
 * shows the clear icon and enables the confirm button only while the text is non-empty. Confirming
 * sends the trimmed name and targetId through SetGroupNameDao. When the server answers with code
 * "0", the new name is written to the RongIM group cache, announced through an EventBus
 * GroupInfoEvent and an IMController group message, and the screen closes.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.SetGroupNameDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.event.GroupInfoEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import org.greenrobot.eventbus.EventBus;

/*
 * 修改群名称界面
 */
public class GroupNameEditActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Kept in a field so onDestroy can detach it from the EditText.
     */
    private TextWatcher textWatcher;

    private String targetId;
    /**
     * The group avatar passed in by the caller. It is reused to build the Group on success, so the
     * cache entry keeps its avatar alongside the new name.
     */
    private String head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_name_edit);
        setTitleName("修改群聊名称");
        String conversationTitle = getIntent().getStringExtra("conversationTitle");
        targetId = getIntent().getStringExtra("targetId");
        head = getIntent().getStringExtra("head");

        et.setText(!TextUtils.isEmpty(conversationTitle) ? conversationTitle : "");
        // Puts the cursor after the prefilled title, or at 0 when no title was passed.
        et.setSelection(!TextUtils.isEmpty(conversationTitle) ? conversationTitle.length() : 0);


        // The first call uses the title as passed, while later calls from the watcher use trimmed
        // text. For example, typing only spaces hides the clear icon and disables the button.
        toggle(conversationTitle);

        et.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etInput = s.toString().trim();
                toggle(etInput);
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires afterTextChanged, so toggle also disables the button.
                et.setText("");
            }
        });
    }

    private void toggle(String etInput) {
        ivClear.setVisibility(TextUtils.isEmpty(etInput) ? View.GONE : View.VISIBLE);
        tvRight.setClickable(!TextUtils.isEmpty(etInput));
        tvRight.setBackgroundResource(TextUtils.isEmpty(etInput) ? R.drawable.ensure_bg_disable : R.drawable.ensure_bg);
        tvRight.setTextColor(TextUtils.isEmpty(etInput) ? context.getResources().getColor(R.color.text_gray_dark) : context
                .getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher before teardown so no further text events reach toggle.
        et.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

    @Override
    public void onRightItemClick(View v) {
        // Each confirm creates a fresh dao with its own callback.
        SetGroupNameDao setGroupNameDao = new SetGroupNameDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object data, BaseEntity baseEntity) throws Exception {
                // The server message is shown whatever the code is. Only code "0" applies the
                // rename locally.
                ToastUtils.showShort(baseEntity.message);
                if (baseEntity.code.equals("0")) {
                    // Builds the cache entry from the current field text and the avatar passed at
                    // launch.
                    Group group = new Group(targetId, et.getText().toString().trim(), Uri.parse(head));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    EventBus.getDefault().post(new GroupInfoEvent(targetId, group.getName()));
                    IMController.sendGroupSETNAMEMessage(targetId, et.getText().toString().trim());
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int type, Object data) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        setGroupNameDao.group_name = et.getText().toString().trim();
        setGroupNameDao.chat_group_id = targetId;
        setGroupNameDao.execute();
    }
}
