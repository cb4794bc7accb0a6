/*
 * Holds a paged 母币 ledger reply. data wraps one page of MoneyListBean entries with its paging
 * counters, and free_info sits beside data at the top level with a balance or limit string and an
 * expiry time.
 */
package com.lc.fxmedia.freemoney.bean;

import java.util.List;

public class FreeMoneyIndexBean {
    public int code;
    public String message;
    public DataBean data;
    public FreeInfoBean free_info;


    /**
     * The paging values arrive as ints, unlike the entry fields, which are all strings.
     */
    public static class DataBean {

        public int current_page;
        public List<MoneyListBean> data;
        public int last_page;
        public int per_page;
        public int total;
    }

    public static class MoneyListBean {
        public String free_order_id;/**账变id**/
        public String free_money;/**母币剩余数↵注：该值无意义**/
        public String change_free_money;/**变化的母币数↵注：收入返回正数；支出返回负数**/
        public String free_type_img;/**母币账变类型(1：注册赠送；2：购买；3:平台赠送；4:自购买收益；5：会员赠送)图片地址**/
        public String free_type;/**母币账变类型(1：注册赠送；2：购买；3:平台赠送；4:自购买收益；5：会员赠送)**/
        public String create_time;/**账变时间**/
        public String remarks;/**账变描述**/
    }


    public static class FreeInfoBean {
        public String free_money;/**会员无限制，填：无限↵注：会员有效期内有会员上限；子账号普通试用账号无限制；其他账号限制上限数**/
        public String expire_time;/**子账号到期时间**/
    }
}
