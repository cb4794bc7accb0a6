/*
 * Edits a group's announcement. getData loads the group detail, fills the editor with any existing
 * notice and keeps that detail in curEntity. A text watcher enables the confirm button only while
 * the trimmed text is non-empty. On confirm the text is submitted, and when the server answers
 * with code "0" it is also posted to the group chat as a text message and the screen closes. Both
 * back routes first ask for confirmation in a dialog.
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

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.dao.SetGroupKnownDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.im.ui.dialog.GroupKnownDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

//-公告编辑页
public class GroupKnownEditActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Group id taken from the intent extra "targetId"; used as the group id in both requests and
     * as the conversation target when the notice is posted to the chat.
     */
    private String targetId;
    private TextWatcher textWatcher;
    /**
     * Group detail from the last load that returned code "0"; stays null until such a load
     * arrives, which is why the failure branch of the submit checks it.
     */
    private GroupDetailEntity curEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_known_edit);
        setTitleName("设置群公告");
        targetId = getIntent().getStringExtra("targetId");

        // Clearing the text fires the watcher, which then hides this icon and disables the confirm
        // button.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });

        et.setHint("请输入群公告");
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw length but the confirm button follows the trimmed
                // text, so for "  " the icon shows while confirm stays disabled.
                ivClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                tvRight.setClickable(!TextUtils.isEmpty(s.toString().trim()));
                tvRight.setBackgroundResource(TextUtils.isEmpty(s.toString().trim()) ? R.drawable.ensure_bg_disable : R.drawable.ensure_bg);
                tvRight.setTextColor(TextUtils.isEmpty(s.toString().trim()) ? context.getResources().getColor(R.color.text_gray_dark) : context.getResources().getColor(R.color.white));
            }
        };
        et.addTextChangedListener(textWatcher);

        getData();
    }

    @Override
    public void onRightItemClick(View view) {
        // Declared final so the success callback can reuse the same trimmed text in the chat
        // message; onRightItemClick repeats the watcher's empty check on it.
        final String notice = et.getText().toString().trim();
        if (TextUtils.isEmpty(notice)) {
            ToastUtils.showShort("公告不能为空");
            return;
        }
        SetGroupKnownDao dao = new SetGroupKnownDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                ToastUtils.showShort(t.message);
                //只有权限过了 才发出去
                if (t.code.equals("0")) {
                    sendMessage("群公告: " + notice);
                    // finish is called directly here, so a successful submit closes the screen
                    // without the exit confirmation dialog.
                    finish();
                } else {
                    // Any code other than "0" opens this dialog with the nickname from the loaded
                    // group detail, when that detail has been loaded.
                    if (curEntity != null) {
                        new GroupKnownDialog(context, curEntity.result.nickname).show();
                    }
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        // Both fields are set on the request before execute sends it.
        dao.chat_group_id = targetId;
        dao.notice = notice;
        dao.execute(true);
    }

    @Override
    protected void onDestroy() {
        // The watcher captures the activity, so it is detached and dropped before the activity is
        // destroyed.
        et.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

    /**
     * Only a response with code "0" is used; any other code leaves curEntity and the editor
     * unchanged. Until a load succeeds or the text changes, the confirm button keeps whatever
     * state the layout gives it, because the watcher has not fired yet.
     */
    public void getData() {
        //获取群信息
        GroupDetailDao dao = new GroupDetailDao(new AsyCallBack<GroupDetailEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GroupDetailEntity t) throws Exception {
                if (t.code.equals("0")) {
                    curEntity = t;
                    //判断 如果有公告 需要回显
                    if (!TextUtils.isEmpty(t.result.notice)) {
                        // setText fires the watcher, which already sets the same enabled state as
                        // the lines below. The else branch must set the disabled state itself,
                        // since no text is set there and the watcher does not run.
                        et.setText(t.result.notice);
                        //将游标置于文末
                        et.setSelection(t.result.notice.length());
                        ivClear.setVisibility(View.VISIBLE);
                        tvRight.setClickable(true);
                        tvRight.setBackgroundResource(R.drawable.ensure_bg);
                        tvRight.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        ivClear.setVisibility(View.GONE);
                        tvRight.setClickable(false);
                        tvRight.setBackgroundResource(R.drawable.ensure_bg_disable);
                        tvRight.setTextColor(context.getResources().getColor(R.color.text_gray_dark));
                    }
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        dao.chat_group_id = targetId;
        dao.execute(true);
    }

    /**
     * Both the system back key and the title bar back action show the same confirmation instead of
     * closing at once.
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
                // The activity closes only when the user confirms in the dialog; declining leaves
                // the edit in place.
                GroupKnownEditActivity.super.finish();
            }
        };
        dialog.show();
    }

    /**
     * Wraps str in a TextMessage for a GROUP conversation with targetId and sends it through
     * RongIM. All send callbacks are empty, and the caller calls finish right after, without
     * waiting for the send to complete.
     */
    private void sendMessage(String str) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;

        TextMessage textMessage = TextMessage.obtain(str);
        Message message = Message.obtain(targetId, conversationType, textMessage);

        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });

    }

}
