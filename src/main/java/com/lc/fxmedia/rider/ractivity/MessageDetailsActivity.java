/*
 * Shows a single message, identified by the "id" string extra of the launching intent. initData
 * starts the details request before initView looks up the text views. The views are only used
 * inside the asynchronous success callback, which relies on initView having run by the time the
 * response arrives. The callback fills the title, the content under a fixed salutation line, and
 * the author and creation time stacked in one view.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.MessageDetailsBean;
import com.lc.fxmedia.rider.rconn.MessageDetailsPost;
import com.zcx.helper.http.AsyCallBack;

public class MessageDetailsActivity extends MyBaseActivity {

    protected TextView titleText;
    protected TextView contentText;
    protected TextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rider_message_details);
        setTitleName("消息详情");
        initData();
        initView();
    }

    private void initData() {
        // getStringExtra returns null if the launching intent has no "id" extra, and that value is
        // passed straight to the request.
        MessageDetailsPost messageDetailsPost = new MessageDetailsPost(BaseApplication.riderPreferences.getRider_id(), getIntent().getStringExtra("id"), new AsyCallBack<MessageDetailsBean>() {

            @Override
            public void onSuccess(String toast, int type, MessageDetailsBean o) throws Exception {
                super.onSuccess(toast, type, o);
                titleText.setText(o.getResult().getTitle());
                // The content is shown under a fixed salutation line addressed to the rider.
                contentText.setText("亲爱的骑手伙伴:\n"+o.getResult().getContent());
                // Author and creation time share one TextView, separated by a newline, so they
                // appear on two lines.
                timeText.setText(o.getResult().getAuthor()+"\n"+o.getResult().getCreate_time());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

        });
        messageDetailsPost.execute(this);
    }

    public void onBack(View view) {
        this.finish();
    }

    private void initView() {
        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        timeText = (TextView) findViewById(R.id.time_text);
    }
}
