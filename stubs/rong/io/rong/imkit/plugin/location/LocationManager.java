// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.plugin.location;

/** Live location sharing. Not available here: joining answers 1 (the network-failure answer). */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /** 0 joined, 1 failed (network), 2 too many people sharing. */
    public int joinLocationSharing() {
        return 1;
    }
}
