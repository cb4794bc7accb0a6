// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion.d;

/**
 * Shape of the SDK-internal holder that the vendored ad code sets before each load: a static
 * String field a (the app id) and a static method a().
 */
public class b {
    public static String a;

    public static void a() {
    }
}
