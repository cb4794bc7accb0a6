package com.lc.fxmedia.rider.rbean;

public class BaseBean {
    public String text;
    public String str2;
    public boolean isChose;
    public int type;

    /**
     * Every constructor starts text and str2 as empty strings and isChose as false, so they are
     * non-null unless a null argument is passed. type stays 0 unless it is given.
     */
    public BaseBean() {
        this.str2 = "";
        this.text = "";
        this.isChose = false;
    }

    public BaseBean(String text) {
        this.str2 = "";
        this.text = "";
        this.isChose = false;
        this.text = text;
    }

    public BaseBean(String text, String str2) {
        this.str2 = "";
        this.text = "";
        this.isChose = false;
        this.text = text;
        this.str2 = str2;
    }

    public BaseBean(String text, int type) {
        this.str2 = "";
        this.text = "";
        this.isChose = false;
        this.text = text;
        this.type = type;
    }
}
