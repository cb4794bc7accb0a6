// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.plugin.location;

/** Map screen: not available here (see MapUnavailableActivity). */
public class AMapRealTimeActivity2D extends MapUnavailableActivity {
}
