// Stand-in for ShareSDK (not served by any registry): only the members this app calls. Sharing and
// sign-in go through the WeChat app, which is not here: every share or sign-in reports an error to
// the PlatformActionListener the caller registered.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** One platform object per name, kept for the life of the process. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
