/*
 * Requests the discount options for an order, identified by order type, goods, store and cart ids;
 * code 0 maps the reply to FreeListBean, other codes give null.
 */
package com.lc.fxmedia.freemoney.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.freemoney.bean.FreeListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取购物使用无忧金优惠信息列表
 */
@HttpInlet(FreeMoneyApi.FreeList)
public class FreeListPost extends BaseAsyPostForm<FreeListBean> {
    public FreeListPost(AsyCallBack<FreeListBean> back) {
        super(back);
    }

    /**
     * Field initializers run before this body, so these arguments replace the "" defaults, while
     * the one-argument constructor keeps "" for all four; a null argument stores null.
     */
    public FreeListPost(AsyCallBack<FreeListBean> back, String order_type, String goods_id, String store_id, String cart_id) {
        super(back);
        this.order_type = order_type;
        this.goods_id = goods_id;
        this.store_id = store_id;
        this.cart_id = cart_id;
    }

    public String order_type = "";//订单类型
    public String goods_id = "";//当前商品id
    public String store_id = "";//商铺id
    public String cart_id = "";

    @Override
    protected FreeListBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        switch (jsonObject.optInt("code")) {
            case 0:
                return new Gson().fromJson(jsonObject.toString(), FreeListBean.class);
        }
        return null;
    }
}
