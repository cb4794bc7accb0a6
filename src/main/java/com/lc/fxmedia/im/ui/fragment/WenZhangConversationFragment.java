/*
 * Customises RongIM's conversation screen. It supplies a plain MessageListAdapter for the message
 * list and, once the parent has built the view, hides the RongExtension bar. The screen then shows
 * messages without that bar, and the inflated root is kept in a field.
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

public class WenZhangConversationFragment extends ConversationFragment  {
    private View view;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {

        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Depends on the parent's layout containing rc_extension. If it is missing, the next line
        // throws.
        RongExtension rongExtension = view.findViewById(R.id.rc_extension);
        //将输入框以及功能选项栏隐藏
        rongExtension.setVisibility(View.GONE);
        return view;
    }
}
