// Stand-in for the ToBid (windmill) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No ToBid SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

/** What every custom ad adapter shares: the bidding type and the load result hooks. */
public abstract class WMCustomAdapter {
    private int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void callLoadSuccess() {
    }

    public void callLoadBiddingSuccess(BidPrice bidPrice) {
    }

    public void callLoadFail(WMAdapterError error) {
    }
}
