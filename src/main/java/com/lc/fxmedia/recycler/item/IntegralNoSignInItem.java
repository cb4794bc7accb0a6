/*
 * Item holding user and sign-in values, all as Strings, including the numeric-looking ones; every
 * field starts null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class IntegralNoSignInItem extends Item {
    public String avatar;
    public String nickname;
    public String continuous_days;
    public String pay_points;
    public String sign_state;
    public String integral;
}
