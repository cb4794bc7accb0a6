/*
 * Wraps the category list in BaseModel. Each entry pairs an id with a tab title.
 */
package com.lc.fxmedia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Time-limited sale categories, one tab each.
 */
public class CategoryEntity extends BaseModel {
    public List<ParentCategoryEntity> result;

    public static class ParentCategoryEntity {
        /**
         * The JSON key limit_classify_id is read into this camel-case field.
         */
        @SerializedName("limit_classify_id")
        public int limitClassifyId;
        public String title;
    }
}
