/*
 * Holds one friend activity row as four strings.
 */
package com.lc.fxmedia.entity;

public class Friend {
    public String title;
    public String price;
    public String date_time;
    public String nickname;
}
