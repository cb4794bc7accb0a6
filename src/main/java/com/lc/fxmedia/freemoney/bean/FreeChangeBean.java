/*
 * Holds the server reply for a 母币 transfer between two members: a status code, a message, and one
 * DataBean that pairs the credited side (insert_* fields) with the debited side (reduce_* fields).
 */
package com.lc.fxmedia.freemoney.bean;

public class FreeChangeBean {
    public int code;
    public String message;
    public DataBean data;

    /**
     * Every id, name, amount and type here is a String, so any arithmetic or comparison on amounts
     * or types needs parsing by the caller.
     */
    public static class DataBean {
        public String insert_member_id;/**入账人id**/
        public String insert_name;/**入账人昵称**/
        public String insert_money;/**入账金额**/
        public String insert_free_order_id;/**入账个人账变记录id**/
        public String insert_free_type;/**入账个人账变记录类型1赠送母币/母币购买/2后台操作/2亲密度管理/4子账号赠送/5开通会员赠送**/
        public String reduce_member_id;/**出账人id**/
        public String reduce_name;/**出账人昵称**/
        public String reduce_money;/**出账金额**/
        public String reduce_free_order_id;/**出账个人账变记录id**/
        public String reduce_free_type;/**出账个人账变记录类型**/
    }
}
