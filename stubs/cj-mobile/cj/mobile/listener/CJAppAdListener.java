// Stand-in for a missing listener of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): the callbacks this app implements and calls.
package cj.mobile.listener;

/** App-wide ad event receiver the app may hand to the SDK. */
public interface CJAppAdListener {
}
