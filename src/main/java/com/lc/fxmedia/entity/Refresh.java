/*
 * Carries a single int type, set through the only constructor, so there is no no-argument
 * construction.
 */
package com.lc.fxmedia.entity;

public class Refresh {

    public int type;

    public Refresh( int type ){
        this.type = type;
    }
}
