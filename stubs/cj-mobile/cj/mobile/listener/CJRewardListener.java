// Stand-in for a missing listener of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): the callbacks this app implements and calls.
package cj.mobile.listener;

public interface CJRewardListener {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onVideoEnd();

    void onReward(String requestId);

    void onClick();

    void onClose();

    void onError(String code, String message);
}
