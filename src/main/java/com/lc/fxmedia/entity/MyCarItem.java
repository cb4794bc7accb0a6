/*
 * Serializable holder of two flags, isSelect and isDelete, both false by default, with
 * serialVersionUID fixed at 1.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class MyCarItem implements Serializable {
    private static final long serialVersionUID = 1L;


    public boolean isSelect;
    public boolean isDelete;
}
