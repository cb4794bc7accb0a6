/*
 * Requests the confirmation data for converting a points item and builds an Info by hand from the
 * reply: the default address under address and the item summary under result. Both parts are read
 * only when code is 0, so any other code yields an Info with just the code set.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Address;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet("integral/conversion")
@HttpFinish(true)
public class ExchangePost extends BaseAsyPostForm<ExchangePost.Info> {

    /**
     * A non-static inner class, so instances exist only through an ExchangePost instance, as
     * created in parser.
     */
    public class Info implements Serializable {
        public int code;
        public String message;
        //兑换编码
        public String id;
        //积分图片
        public String file;
        //积分产品名称
        public String name;
        //积分金额
        public int integral;
        //如果有零钱的话
        public String price;

        public Address address;
    }

    public String integral_id;

    public ExchangePost(AsyCallBack<Info> cb) {
        super(cb);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();

        info.code = t.optInt("code");

        if (info.code == 0) {

            JSONObject addressObject = t.optJSONObject("address");
            if (addressObject != null) {

                Address address = new Address();
                address.name = addressObject.optString("name");
                address.phone = addressObject.optString("phone");
                address.province = addressObject.optString("province");
                address.city = addressObject.optString("city");
                address.area = addressObject.optString("area");
                address.street = addressObject.optString("street");
                address.address = addressObject.optString("address");
                // optDouble gives NaN when lat or lng is missing, so callers must check for that
                // before using them as coordinates.
                address.lat = addressObject.optDouble("lat");
                address.lng = addressObject.optDouble("lng");
                info.address = address;
            }

            JSONObject jsonObject = t.optJSONObject("result");
            if (jsonObject != null) {

                // id is copied from the request's integral_id field, not from the reply, so
                // integral_id must be set before the request for the result to carry it.
                info.id = integral_id;
                info.file = jsonObject.optString("file");
                info.name = jsonObject.optString("integral_name");
                info.integral = jsonObject.optInt("integral");
                info.price = jsonObject.optString("price");

            }
        }

        return info;
    }
}
