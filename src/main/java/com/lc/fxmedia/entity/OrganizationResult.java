/*
 * BaseModel response carrying OrganizationDataItem entries; the list starts null until assigned.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class OrganizationResult extends BaseModel{

    public List<OrganizationDataItem> result;
}
