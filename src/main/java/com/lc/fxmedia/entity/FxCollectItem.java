/*
 * Holds one favorite entry; it is Serializable.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class FxCollectItem implements Serializable {

    public String favorite_id;
    public String create_time;
    public String title;
    public String file;
    /**
     * Width, height and type are ints, while duration is a string.
     */
    public int width;
    public int height;
    public int type;
    public String duration;
    public String file_path;
    public String content;
    public String subscription_name;
    public String goods_id;
}
