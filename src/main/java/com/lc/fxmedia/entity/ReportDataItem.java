/*
 * Selectable report option: an id, its title and an isSelected flag that starts false.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class ReportDataItem implements Serializable {

    public int id;
    public String title;
    public boolean isSelected;
}
