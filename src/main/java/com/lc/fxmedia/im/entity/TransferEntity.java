/*
 * Transfer record with an id, a receiver name, an amount and a state, all held as strings.
 */
package com.lc.fxmedia.im.entity;

public class TransferEntity {
    public String chat_red_envelopes_id;
    public String receiveName;
    public String money;
    public String state;
}
