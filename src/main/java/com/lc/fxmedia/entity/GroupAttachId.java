/*
 * Response carrying the ids for a group or cut activity; in the sample above one id is filled and
 * the other is empty.
 */
package com.lc.fxmedia.entity;

public class GroupAttachId {
    /**
     * code : 1
     * message : 操作成功
     * data : {"group_activity_attach_id":"35","cut_activity_id":""}
     */

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {
        public String group_activity_attach_id;
        public String cut_activity_id;
    }
}
