/*
 * Subscription entry with a file, an id, a name and its initials.
 */
package com.lc.fxmedia.im.entity;

public class MyArticleEntity {
    public String file;
    public String subscription_id;
    public String subscription_name;
    public String initials;
}
