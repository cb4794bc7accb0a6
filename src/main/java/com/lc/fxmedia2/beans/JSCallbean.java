/*
 * Holds values such as amounts, a page name, a web URL, a share image, a target page and ids.
 * Every field is public and also has a matching getter and setter, so both routes reach the same
 * value, and nothing here parses or checks its content.
 */
package com.lc.fxmedia2.beans;

public class JSCallbean {
    public String total_fee;
    public String balance;
    public String pageName;
    public String webUrl;
    /**
     * Because property_order_id is an int, it reads 0 when unset, while the String fields read
     * null.
     */
    public int property_order_id;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getProperty_order_id() {
        return property_order_id;
    }

    public void setProperty_order_id(int property_order_id) {
        this.property_order_id = property_order_id;
    }

    public String shareImg;

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String goPage;

    public String getGoPage() {
        return goPage;
    }

    public void setGoPage(String goPage) {
        this.goPage = goPage;
    }

    /**
     * This id is a String, unlike the int property_order_id, so no numeric conversion happens
     * here.
     */
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
