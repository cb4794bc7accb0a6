/*
 * Plain public fields with no behaviour; status and store_type are ints, the rest strings.
 */
package com.lc.fxmedia.entity;

/**
 * One store application row: store name, submit time, status (0-5) and store type (1-4), with the
 * rejection reason in close_info.
 */
public class ApplyDetailsItem {
    public String store_name;
    public String create_time;
    public int status;
    public int store_type;
    public String close_info;
}
