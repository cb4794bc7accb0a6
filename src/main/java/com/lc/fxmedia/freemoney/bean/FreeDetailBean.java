/*
 * Holds the reply for a single 母币 account-change record: a status code and message plus one
 * DataBean with the counterparty's avatar and name, the signed amount, the type code and its text,
 * the time and a description, all as strings.
 */
package com.lc.fxmedia.freemoney.bean;

public class FreeDetailBean {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String free_order_id;/**账变id**/
        public String order_number;/**账变单号**/
        public String head_img;/**对方头像**/
        public String head_name;/**对方昵称**/
        public String change_free_money;/**变化的母币数↵注：收入返回正数；支出返回负数**/
        public String free_type;/**母币账变类型(1：注册赠送；2：购买；3:平台赠送；4:自购买收益；5：会员赠送、6转账入账；7转账出账)**/
        public String free_type_txt;/**母币账变类型(1：注册赠送；2：购买；3:平台赠送；4:自购买收益；5：会员赠送、6转账入账；7转账出账)**/
        public String create_time;/**账变时间**/
        public String remarks;/**账变描述**/
    }
}
