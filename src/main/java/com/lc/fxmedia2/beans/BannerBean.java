/*
 * A read-only holder with no setters, so its fields keep their default of 0 or null until
 * something outside this class fills them. type decides whether content is read as a link, an id
 * or a shop.
 */
package com.lc.fxmedia2.beans;

/**
 * A banner of the business centre. type 0 opens content as a web page titled title, 1 the goods
 * whose id is content, 2 the shop content, 4 the enterprise whose id is content.
 */
public class BannerBean {
    private int adv_id;
    private int type;
    private String title;
    private String content;
    private String file;

    public int getAdv_id() {
        return adv_id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFile() {
        return file;
    }
}
