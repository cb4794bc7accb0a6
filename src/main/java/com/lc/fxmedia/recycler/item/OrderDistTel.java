/*
 * Serializable adapter row holding only a delivery phone number.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

public class OrderDistTel extends Item implements Serializable {
    public String phone;
}
