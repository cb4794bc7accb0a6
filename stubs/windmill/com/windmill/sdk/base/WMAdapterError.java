// Stand-in for the ToBid (windmill) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No ToBid SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.windmill.sdk.base;

public class WMAdapterError {
    private final int errorCode;
    private final String message;

    public WMAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
