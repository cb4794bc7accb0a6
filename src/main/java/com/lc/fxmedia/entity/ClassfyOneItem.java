/*
 * The constructor sets name and pic only, so id stays null until it is assigned.
 */
package com.lc.fxmedia.entity;

public class ClassfyOneItem {


    public ClassfyOneItem(String name, String pic) {
        this.name = name;
        this.pic = pic;
    }

    public String name;
    public String id;
    public String pic;
}
