/*
 * Title entry whose constructor sets only title, leaving id null until assigned.
 */
package com.lc.fxmedia.entity;

public class ScreenTitleItem {

    public String title;
    public String id;

    public ScreenTitleItem(String title ){
        this.title = title;
    }
}
