/*
 * Three string fields for showing a distributor: nickname, avatar and superior id.
 */
package com.lc.fxmedia.entity;

public class GoodDistributiorInfo {
    public String nickname;
    public String superiorId;
    public String avatar;
}
