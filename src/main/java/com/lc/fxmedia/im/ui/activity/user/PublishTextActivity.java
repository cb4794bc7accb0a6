/*
 * Lets the user write a text-only moment and submit it. The text can be prefilled from the
 * "content" extra that publishFromShare sets. A TextWatcher enables or disables the right title
 * button as the trimmed text becomes non-empty or empty. onRightItemClick sends the text through
 * MomentCreateDao with type "0", showing the loading dialog created in onCreate until either
 * callback dismisses it. A success response with code "0" posts a MomentEvent on the default
 * EventBus and closes the screen.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.im.dao.MomentCreateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.event.MomentEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class PublishTextActivity extends BaseActivity {
    EditText et;
    TextView tvRight;
    RecyclerView recyclerview;

    /**
     * Starts this screen with the given text stored under the "content" extra, which onCreate
     * reads back; a null or empty value leaves et as it is.
     */
    public static void publishFromShare(Context context, String content) {
        Intent intent = new Intent(context, PublishTextActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    private TextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_layout);
        ButterKnife.bind(this);

        // The shared layout's list is hidden because this screen carries no media.
        recyclerview.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            et.setText(getIntent().getStringExtra("content"));
        }

        // The watcher is kept in a field so onDestroy can remove the same instance; it is attached
        // after the prefill, so prefilled text causes no toggle call and only later edits do.
        et.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: "   " trims to length 0 and disables the
                // button.
                toggle(s.toString().trim().length() != 0);
            }
        });
        // Must exist before any click, since onRightItemClick shows it and both callbacks dismiss
        // it.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching the watcher and dropping the reference before super.onDestroy stops further
        // afterTextChanged calls into toggle.
        et.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

    private LoadingDialog loadingDialog;

    /**
     * true gives the enabled background, white text and a clickable button; false gives the
     * disabled background, dark gray text and turns clicks off.
     */
    private void toggle(boolean toggle) {
        tvRight.setBackgroundResource(toggle ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvRight.setTextColor(getResources().getColor(toggle ? R.color.white : R.color.text_gray_dark));
        tvRight.setClickable(toggle);
    }

    @Override
    public void onRightItemClick(View view) {
        // Checks the raw, untrimmed length, and the empty-input prompt appends et's hint text.
        if (et.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入" + et.getHint().toString());
        } else {
            loadingDialog.show();
            MomentCreateDao dao = new MomentCreateDao(new AsyCallBack<BaseEntity>() {
                @Override
                public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                    ToastUtils.showShort(toast);
                    loadingDialog.dismiss();
                    // The dialog is dismissed whatever the code; only code "0" posts MomentEvent
                    // and closes, otherwise the screen stays open with the text kept.
                    if (t.code.equals("0")) {
                        EventBus.getDefault().post(new MomentEvent());
                        finish();
                    }
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    super.onFail(toast, type, o);
                    ToastUtils.showShort(toast);
                    loadingDialog.dismiss();
                }
            });
            dao.content = et.getText().toString();
            // Type "0" is what this screen sends for a text moment; the video screen sends "2".
            dao.type = "0";
            dao.execute();
        }
    }
}
