// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.common;

/** Result of one ad-source load: loaded with a price, or failed. */
public interface AdCallback {
    void onLoaded(String platform, String adId, int ecpm);

    void onError(String platform, String adId);
}
