/*
 * Adds a total count and a list of comments under data.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class CommentDataBean extends BaseModel{


    public Data data;

    public static class Data {
        public int total;
        public List<ArticleCommentItemBean> list;
    }
}
