/*
 * Holds a response with an int code, a message and a resultInfo of entry-fee settings: two 0/1
 * flags, a fee amount and a list of name–amount items.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class StoreConfigVo {
 public int code ;
 public resultInfo result;
 public String message;
    public class resultInfo {
        public int open_entry_fee; //进场费 0 关闭 ； 1 开启
        public int need_show_fee_dialog; //提示进场费付费弹窗 0 不显示 ； 1 显示
        public double entry_fee; //进场费
        public List<EntryFeeItem> entry_fee_list;
    }

    public static class EntryFeeItem{
        public String name;
        public double amount;
    }
}
