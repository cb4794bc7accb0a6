// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import io.rong.imlib.model.Message;

/** Small helpers for the views the kit builds in code. */
public final class Views {
    private Views() {
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A rounded bubble: green for sent, white for received. */
    public static GradientDrawable bubble(Context context, boolean sent) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(context, 6));
        d.setColor(sent ? Color.parseColor("#A0E75A") : Color.WHITE);
        return d;
    }

    public static TextView bubbleText(Context context) {
        TextView tv = new TextView(context);
        int p = dp(context, 10);
        tv.setPadding(p, p, p, p);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setMaxWidth(dp(context, 240));
        return tv;
    }

    /** A small grey centred notice (group events, recalls). */
    public static TextView notice(Context context) {
        TextView tv = new TextView(context);
        int p = dp(context, 6);
        tv.setPadding(p * 2, p, p * 2, p);
        tv.setTextSize(12);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(context, 4));
        d.setColor(Color.parseColor("#C8C8C8"));
        tv.setBackground(d);
        return tv;
    }

    public static boolean sent(io.rong.imkit.model.UIMessage message) {
        return message.getMessageDirection() == Message.MessageDirection.SEND;
    }
}
