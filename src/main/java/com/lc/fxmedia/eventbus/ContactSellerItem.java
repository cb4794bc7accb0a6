/*
 * Has no fields, so only its class sets it apart from other objects.
 */
package com.lc.fxmedia.eventbus;

public class ContactSellerItem {
    //联系卖家
}
