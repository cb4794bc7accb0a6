// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.push;

import android.net.Uri;

import io.rong.push.pushconfig.PushConfig;

/** Push set-up. No push channel runs here: the settings are kept and nothing else happens. */
public class RongPushClient {
    public enum ConversationType {
        NONE(0), PRIVATE(1), GROUP(2), DISCUSSION(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6),
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8), PUSH_SERVICE(9);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase();
        }

        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return NONE;
        }
    }

    private static PushConfig pushConfig;
    private static Uri notificationSound;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void setNotifiationSound(Uri uri) {
        notificationSound = uri;
    }

    public static Uri getNotificationSound() {
        return notificationSound;
    }
}
