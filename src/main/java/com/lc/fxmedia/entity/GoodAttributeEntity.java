/*
 * One attribute group, with its id and name, plus the values that can be picked for it. goods_attr
 * starts as an empty list, so a new group can be looped over before it is filled.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.view.line.LineEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodAttributeEntity implements Serializable {
    public String attr_id;
    public String attr_name;
    public List<Attribute> goods_attr = new ArrayList<>();

    /**
     * Each value extends LineEntity and is declared Serializable like its outer group, tying a
     * value string to its attribute and product ids.
     */
    public static class Attribute extends LineEntity implements Serializable {
        public String goods_attr_id;
        public String attr_id;
        public String attr_value;
        public String stock_text;
        public String products_id;
        public boolean unavailable;
    }
}
