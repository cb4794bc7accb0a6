/*
 * Serializable record linking a tag to a goods item, with every id kept as a String.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class TagEntity implements Serializable {
    public String content;
    public String tag_bind_goods_id;
    public String tag_id;
    public String name;
    public String goods_id;
}
