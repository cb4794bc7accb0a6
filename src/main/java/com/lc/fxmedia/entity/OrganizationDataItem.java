/*
 * One organization entry: a numeric store id and the store name.
 */
package com.lc.fxmedia.entity;

public class OrganizationDataItem {

    public int store_id;
    public String store_name;
}
