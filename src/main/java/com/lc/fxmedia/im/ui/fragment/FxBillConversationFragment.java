/*
 * Shows a conversation screen built on the Rong IM kit's ConversationFragment with the input
 * extension bar hidden, so messages can be read but there is no compose panel; a plain
 * MessageListAdapter backs the message list.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lc.fxmedia.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 账单会话 fragment，隐藏输入扩展栏
 */
public class FxBillConversationFragment extends ConversationFragment {
    private View view;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        MessageListAdapter messageListAdapter = new MessageListAdapter(context);
        return messageListAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout, so rc_extension can only be looked up after super
        // returns; GONE also frees the bar's space instead of leaving a blank area.
        view = super.onCreateView(inflater, container, savedInstanceState);
        RongExtension extension = view.findViewById(R.id.rc_extension);
        extension.setVisibility(View.GONE);
        return view;
    }
}
