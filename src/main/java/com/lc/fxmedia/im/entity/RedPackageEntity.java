/*
 * Red envelope record with an id, a remark, an amount and a state, all held as strings.
 */
package com.lc.fxmedia.im.entity;

public class RedPackageEntity {
    public String chat_red_envelopes_id;
    public String remark;
    public String money;
    public String state;
}
