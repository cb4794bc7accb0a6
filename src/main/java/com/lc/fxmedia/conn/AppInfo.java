/*
 * Plain data holder of seven public string fields with no logic.
 */
package com.lc.fxmedia.conn;

public class AppInfo {

    public String title;
    public String logo;
    public String contact;
    public String business_name;
    public String youxi;
    public String shoujichongzhi;
    public String shenghuofuwu;
}
