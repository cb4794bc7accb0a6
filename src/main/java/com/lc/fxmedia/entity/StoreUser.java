/*
 * Serializable holder of an avatar, a nickname and a boxed member_id that stays null when unset.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class StoreUser implements Serializable{
    public String avatar;
    public String nickname;
    public Integer member_id;
}
