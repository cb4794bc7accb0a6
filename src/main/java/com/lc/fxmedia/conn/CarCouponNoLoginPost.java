/*
 * Requests cart/coupon_list for store_id and converts the whole JSON reply into a
 * CarCouponNoLoginBean via JsonUtil. If that conversion throws, the stack trace is printed and
 * null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CarCouponNoLoginBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/coupon_list")
public class CarCouponNoLoginPost extends BaseAsyPostForm<CarCouponNoLoginBean> {

    /**
     * Left null unless the caller assigns it before sending.
     */
    public String store_id;

    public CarCouponNoLoginPost(AsyCallBack<CarCouponNoLoginBean> callBack) {
        super(callBack);
    }

    @Override
    protected CarCouponNoLoginBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            CarCouponNoLoginBean carCouponNoLoginBean = JsonUtil.parseJsonToBean(jsonObject.toString(), CarCouponNoLoginBean.class);

            return carCouponNoLoginBean;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

}
