// Stand-in for the TopOn (AnyThink) ad SDK custom-adapter API (not served by any registry): only
// the members this app calls. No TopOn SDK runs here, so nothing drives these adapters.
package com.anythink.core.api;

/** The outcome of a client-side bid: a price, or the reason it failed. */
public class ATBiddingResult {
    private final boolean success;
    private final double price;
    private final String token;
    private final String lossNoticeUrl;
    private final ATAdConst.CURRENCY currency;
    private final String errorMessage;

    private ATBiddingResult(boolean success, double price, String token, String lossNoticeUrl, ATAdConst.CURRENCY currency, String errorMessage) {
        this.success = success;
        this.price = price;
        this.token = token;
        this.lossNoticeUrl = lossNoticeUrl;
        this.currency = currency;
        this.errorMessage = errorMessage;
    }

    public static ATBiddingResult success(double price, String token, String lossNoticeUrl, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, token, lossNoticeUrl, currency, null);
    }

    public static ATBiddingResult fail(String errorMessage) {
        return new ATBiddingResult(false, 0, null, null, null, errorMessage);
    }
}
