// Stand-in for ShareSDK (not served by any registry): only the members this app calls. Sharing and
// sign-in go through the WeChat app, which is not here: every share or sign-in reports an error to
// the PlatformActionListener the caller registered.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
