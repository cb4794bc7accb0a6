/*
 * Wraps the application rows in the shared BaseModel response type.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The store application list: the rows are under result.
 */
public class ApplyListItem extends BaseModel {
    public List<ApplyDetailsItem> result;
}
