/*
 * BaseModel response with a helper's avatar under member and random_price as a string.
 */
package com.lc.fxmedia.entity;

public class MyCutHelpModle extends BaseModel {

    public class MemberData {
        /** 头像  */
        public String avatar;
    }
    public MemberData member;
    public String random_price;
}
