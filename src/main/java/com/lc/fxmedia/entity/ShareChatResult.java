/*
 * BaseModel response whose result is a single string.
 */
package com.lc.fxmedia.entity;

public class ShareChatResult extends BaseModel{

    public String result;
}
