/*
 * Adds a flat, unpaged list of subscription hits to the inherited code and message.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchResult extends BaseModel {
    public List<ArticaleDataItem> result = new ArrayList<>();
}
