/*
 * Pairs an int type with an Address; the constructor takes type first, which is the reverse of the
 * field order.
 */
package com.lc.fxmedia.eventbus;

import com.lc.fxmedia.entity.Address;

public class AddressResult {
    public Address address;
    public int type;

    public AddressResult(int type, Address address) {
        this.type = type;
        this.address = address;
    }
}
