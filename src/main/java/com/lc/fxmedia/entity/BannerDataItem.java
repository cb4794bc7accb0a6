/*
 * Plain bean with a getter and a setter for every field and no other logic.
 */
package com.lc.fxmedia.entity;

/**
 * An advertisement slot. type 0 opens content as a web page titled title, 1 opens the goods whose id
 * is content, 2 opens the shop named by content.
 */
public class BannerDataItem {
    public int adv_id;
    public int type;
    public String title;
    /**
     * Holds an address, a goods id or a shop reference depending on type, so check type before
     * interpreting it.
     */
    public String content;
    public String file;

    public int getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(int adv_id) {
        this.adv_id = adv_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
