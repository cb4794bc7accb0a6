/*
 * Adds a retry control to rows in the Rong IM message list for outgoing messages whose send
 * failed. bindView lets the base class bind the row first, then shows or hides the retry
 * container. A retry tap on a ChatVideoMessage goes to ChatVideoSender; any other message type
 * falls back to the warning view's own click handling.
 */
package com.lc.fxmedia.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.message.ChatVideoMessage;
import com.lc.fxmedia.im.ui.message.ChatVideoSender;
import com.lc.fxmedia.utils.ToastUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

/**
 * 聊天消息列表适配器：补充ChatVideoMessage发送失败状态下的重试逻辑
 */
public class MessageListAdapterEx extends MessageListAdapter {

    public MessageListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // Any exception from the base binding is printed and swallowed, so the retry state below
        // is still applied to the row.
        try {
            super.bindView(v, position, data);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (v == null) return;

        View retryContainer = v.findViewById(R.id.rc_retry_container);
        View retryView = v.findViewById(R.id.rc_retry);
        View warningView = v.findViewById(R.id.rc_warning);

        // Rows whose layout lacks any of these three views keep exactly what the base class bound.
        if (retryContainer == null || retryView == null || warningView == null) return;

        final boolean isFailedSend = data != null
                && data.getMessageDirection() == Message.MessageDirection.SEND
                && data.getSentStatus() == Message.SentStatus.FAILED;

        // Rows are recycled, so for messages that did not fail the container is hidden and the
        // listener cleared; otherwise a reused row could keep a retry button aimed at an earlier
        // message.
        retryContainer.setVisibility(isFailedSend ? View.VISIBLE : View.GONE);
        if (!isFailedSend) {
            retryView.setOnClickListener(null);
            return;
        }

        // 隐藏原有的失败警告图标，由重试按钮代替
        warningView.setVisibility(View.GONE);

        // 视频消息走自定义重试
        retryView.setOnClickListener(vl -> {
            Message rong = data.getMessage();
            if (rong != null && rong.getContent() instanceof ChatVideoMessage) {
                // A false result means no resend was started, and the user is told the local video
                // can no longer be sent.
                boolean started = ChatVideoSender.retry(vl.getContext(), rong);
                if (!started) {
                    ToastUtils.showShort("本地视频已失效，无法再次发送");
                }
            } else {
                // 非视频消息保持默认重发
                warningView.performClick();
            }
        });
    }
}
