// Stand-in for the ToBid (windmill) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No ToBid SDK runs here, so nothing drives these adapters; the
// call* hooks have no one to tell and do nothing.
package com.windmill.sdk.models;

/** A bid: the price as text and its currency. */
public class BidPrice {
    public static final String CNY = "CNY";

    private final String price;
    private final String currency;

    public BidPrice(String price, String currency) {
        this.price = price;
        this.currency = currency;
    }
}
