/*
 * Receives content shared from other apps through a SEND intent and forwards it to a multi-select
 * contact picker. getData runs once in onCreate and fills either a file Uri or a title and content
 * pair from shared text. The friends button and the groups button both launch the picker with that
 * data, for private or group chats. The picker result, and the back key, both lead to MainActivity
 * and close this screen.
 */
package com.lc.fxmedia.im.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.im.ui.activity.contract.MulitiSelectContractActivity;

import io.rong.imlib.model.Conversation;

public class FXShareFromOtherActivity extends BaseActivity {
    /**
     * The request code that onActivityResult matches to recognise the picker's return.
     */
    private static final int REQUEST_SELECT_RECIPIENTS = 1001;
    String title, content;
    Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_x_share_from_other);
        setTitleName("方信");
        getData();
        findViewById(R.id.tv_to_fx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same shared data goes out for both buttons; only the conversation type
                // differs.
                MulitiSelectContractActivity.startShareDataForResult(FXShareFromOtherActivity.this, title, content, fileUri, Conversation.ConversationType.PRIVATE, REQUEST_SELECT_RECIPIENTS);
            }
        });
        findViewById(R.id.tv_to_fx_groups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MulitiSelectContractActivity.startShareDataForResult(FXShareFromOtherActivity.this, title, content, fileUri, Conversation.ConversationType.GROUP, REQUEST_SELECT_RECIPIENTS);
            }
        });
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled pick also returns to the main screen.
        if (requestCode == REQUEST_SELECT_RECIPIENTS) {
            //从联系人选择页返回，回到主页。
            returnToMain();
        }
    }

    private void returnToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void getData() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // For any other action, or a missing MIME type, the fields stay null.
        if ("android.intent.action.SEND".equals(action) && type != null) {
            Parcelable stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // An attached stream takes precedence, and any shared text is then ignored.
            if (stream != null) {
                fileUri = (Uri) stream;
            } else {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!TextUtils.isEmpty(sharedText)) {
                    try {
                        // Text is split at the first occurrence of "http". For example, with "abc
                        // " followed by an address at index 4, the title becomes "abc " and the
                        // content is everything from index 4 on.
                        if (sharedText.contains("http")) {
                            int indexOf = sharedText.indexOf("http");
                            title = sharedText.substring(0, indexOf);
                            content = sharedText.substring(indexOf);
                        } else {
                            // Without "http" the text is split on spaces. "foo bar" gives title
                            // "foo" and content "bar". Text with no space throws an index
                            // exception, which the catch block handles.
                            title = sharedText.split(" ")[0];
                            content = sharedText.split(" ")[1];
                        }
                    } catch (Exception e) {
                        // The fixed label becomes the title, and the whole text becomes the
                        // content.
                        title = "网页分享";
                        content = sharedText;
                    }
                }
                // This covers an "http" match at index 0, which leaves an empty title, and makes
                // the whole text the title.
                if (TextUtils.isEmpty(title)) {
                    title = sharedText;
                }
                if (TextUtils.isEmpty(content)) {
                    content = sharedText;
                }
            }
        }
    }

}
