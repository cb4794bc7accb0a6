// Stand-in for a missing ad-network starter of the vendored cj.mobile ad SDK (its other files are
// in src/main/java/cj/mobile). The ad network it starts is not here, so there is nothing to start.
package cj.mobile.ads;

import android.content.Context;

import cj.mobile.util.LogUtil2;

public class KsAdInit {
    public void init(Context context, String appId) {
        LogUtil2.log("init", "ks not available");
    }
}
