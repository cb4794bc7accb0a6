/*
 * Shows location messages with the SDK's standard location bubble and summary, but replaces the
 * tap action so it opens MessageLocationMapActivity with the message content. newView, bindView
 * and getContentSummary only delegate to the parent.
 */
package com.lc.fxmedia.im;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.lc.fxmedia.activity.MessageLocationMapActivity;

import io.rong.common.RLog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.message.LocationMessage;

/**
 * The annotation registers this provider for LocationMessage content and turns on read-state
 * display for those bubbles.
 */
@ProviderTag(messageContent = LocationMessage.class, showReadState = true)
public class MyLocationMessageItemProvider extends LocationMessageItemProvider {
    /**
     * The location is read from uiMessage.getContent() rather than the locationMessage argument,
     * and it is put under the "location" extra key.
     */
    public void onItemClick(View view, int i, LocationMessage locationMessage, UIMessage uiMessage) {
        try {
            Intent intent = new Intent(view.getContext(), MessageLocationMapActivity.class);
            intent.putExtra("location", uiMessage.getContent());
            // FLAG_ACTIVITY_NEW_TASK is needed because the view's context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            RLog.i("MyLocationMessageItemProvider", "Not default AMap Location");
            RLog.e("MyLocationMessageItemProvider", "onItemClick", e);
        }

    }

    /**
     * newView, bindView and getContentSummary add no behaviour; they are override points that
     * currently return the parent's result.
     */
    public View newView(Context context, ViewGroup viewGroup) {
        return super.newView(context, viewGroup);
    }

    @Override
    public void bindView(View v, int position, LocationMessage content, UIMessage data) {
        super.bindView(v, position, content, data);
    }

    @Override
    public Spannable getContentSummary(Context context, LocationMessage locationMessage) {
        return super.getContentSummary(context, locationMessage);
    }
}
