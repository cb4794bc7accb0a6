// Stand-in for ShareSDK (not served by any registry): only the members this app calls. Sharing and
// sign-in go through the WeChat app, which is not here: every share or sign-in reports an error to
// the PlatformActionListener the caller registered.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** The account data a platform keeps after sign-in; empty here, since no sign-in succeeds. */
public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }

    void clear() {
        values.clear();
    }
}
