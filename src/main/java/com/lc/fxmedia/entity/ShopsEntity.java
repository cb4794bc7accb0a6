/*
 * Name and id pair, both set by the only constructor.
 */
package com.lc.fxmedia.entity;

public class ShopsEntity {

    public String name;
    public String id;

    public ShopsEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
