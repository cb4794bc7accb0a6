// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.push;

/** The channel a push came through. No push channel runs here. */
public enum PushType {
    RONG, HUAWEI, XIAOMI, GOOGLE_FCM, MEIZU, VIVO, OPPO
}
