/*
 * Item holding three Strings, type, record_content and time, all null by default.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LiftingConItem extends Item {
    public String type;
    public String record_content;
    public String time;
}
