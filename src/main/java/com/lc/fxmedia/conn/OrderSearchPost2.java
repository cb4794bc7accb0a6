/*
 * Requests the order list at order/orderList and maps the whole JSON reply into an OrderListBean
 * through JsonUtil. The constructor presets the filter and paging fields. parser runs the base
 * parser first, then maps the reply, and returns null when mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.OrderListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderList")
public class OrderSearchPost2 extends BaseAsyPostForm<OrderListBean> {

    public String distribution_type;

    public String keyword;

    public String status;

    public int page;


    public OrderSearchPost2(AsyCallBack<OrderListBean> back) {
        super(back);
        distribution_type = "1";
        keyword = "";
        status = "";
        // The defaults are distribution_type "1", an empty keyword and status, and the first page.
        page = 1;
    }


    @Override
    protected OrderListBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderListBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
