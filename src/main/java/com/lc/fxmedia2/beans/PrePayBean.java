/*
 * Wraps a payment preparation under sign, whose two strings are read through getters only and stay
 * null until filled.
 */
package com.lc.fxmedia2.beans;

/**
 * A prepared WeChat payment: the prepay order id and the random string it was signed with.
 */
public class PrePayBean {
    private SignBean sign;

    public SignBean getSign() {
        return sign;
    }

    public static class SignBean {
        private String prepay_id;
        private String nonce_str;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }
    }
}
