/*
 * Wraps one store balance as code, message and result, where result holds data.
 */
package com.lc.fxmedia.entity;

/**
 * The member's card balance at one store (result of the store balance request).
 */
public class ShoppingCardStoreBalance {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String store_id;
            /**
             * A string; parse it before comparing with a price, e.g. "20.00" against 25 leaves 5
             * short.
             */
            private String balance;

            public String getStore_id() {
                return store_id;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}
