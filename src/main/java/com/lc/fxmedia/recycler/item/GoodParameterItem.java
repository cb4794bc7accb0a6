/*
 * Item wrapping a list of name/value parameter pairs; the list starts empty, so an item without
 * parameters is valid.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodParameterItem extends Item {
    public List<Parameter> list = new ArrayList<>();

    /**
     * Nested holder that does not extend Item, with two String fields.
     */
    public static class Parameter {
        public String parameter_name;
        public String parameter_val;
    }
}
