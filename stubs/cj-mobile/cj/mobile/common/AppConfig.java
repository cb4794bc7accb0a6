// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.common;

import java.util.UUID;

/** State the ad-source loaders and the video content read. */
public class AppConfig {
    public static String appId;
    public static String appKey;
    public static boolean ksEnabled;
    public static boolean personalizedDisabled;

    /** A fresh request id. */
    public static String getRId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
