package com.lc.fxmedia.rider.rbean;

public class BaseBean {
    public String str;
    public String str2;
    public boolean isChose;
    public int type;

    /**
     * Every constructor starts str and str2 as empty strings and isChose as false, so they are
     * non-null unless a null argument is passed. type stays 0 unless it is given.
     */
    public BaseBean() {
        this.str2 = "";
        this.str = "";
        this.isChose = false;
    }

    public BaseBean(String str) {
        this.str2 = "";
        this.str = "";
        this.isChose = false;
        this.str = str;
    }

    public BaseBean(String str, String str2) {
        this.str2 = "";
        this.str = "";
        this.isChose = false;
        this.str = str;
        this.str2 = str2;
    }

    public BaseBean(String str, int type) {
        this.str2 = "";
        this.str = "";
        this.isChose = false;
        this.str = str;
        this.type = type;
    }
}
