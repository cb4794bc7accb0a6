/*
 * Holds a reply with a 母币 balance, a content string and a list of FreeListMoneyBean price entries.
 */
package com.lc.fxmedia.freemoney.bean;

import java.util.List;

public class FreeListBean {
    public int code;
    public String message;
    public String free_money;
    public String free_content;
    public List<FreeListMoneyBean> result;
}
