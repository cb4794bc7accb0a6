/*
 * Searches the order list by keyword, status and distribution type, one page at a time. JsonUtil
 * maps the whole reply into OrderListBean. A mapping failure is printed and gives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.OrderListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 搜索订单列表
 */

@HttpInlet("order/orderList")
public class OrderSearchPost extends BaseAsyPostForm<OrderListBean> {
    public OrderSearchPost(AsyCallBack<OrderListBean> back) {
        super(back);
    }
    /**
     * distribution_type defaults to "1", keyword and status to "", and page to 1. store_type has
     * no default and stays null unless set.
     */
    public String distribution_type="1";
    public String keyword="";
    public String status="";
    public String store_type;
    public int page = 1;

    @Override
    protected OrderListBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            OrderListBean o = JsonUtil.parseJsonToBean(t.toString(), OrderListBean.class);
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
