/*
 * Article link with source, file, title and article id strings.
 */
package com.lc.fxmedia.im.entity;

public class WZLinkEntity {
    public String from;
    public String file;
    public String title;
    public String article_id;
}
