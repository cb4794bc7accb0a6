// Stand-in for a missing listener of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): the callbacks this app implements and calls.
package cj.mobile.listener;

public interface CJSplashListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);
}
