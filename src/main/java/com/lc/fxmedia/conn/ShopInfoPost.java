/*
 * Loads a store's profile: logo, name, address, contact, files and map position. The result is one
 * Info. Info is returned only when the code is 0 and a result object is present; every other case
 * gives null. The server message is kept both on the request's TOAST field and on the Info.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 商店信息
 */
@HttpInlet("store/info")
public class ShopInfoPost extends
        BaseAsyPostForm<ShopInfoPost.Info> {

    /**
     * 商店id
     */
    public String store_id;

    public ShopInfoPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        // The message is stored before the code is checked, so TOAST holds the server's text even
        // when the parser then returns null.
        TOAST= info.message = o.optString("message");
        info.code = o.optInt("code");
        // Both checks must pass to get an Info back. A success code with no result still ends in
        // null.
        if (0 == info.code) {
            JSONObject result = o.optJSONObject("result");
            if (result != null) {
                info.logo = result.optString("logo");
                info.store_name = result.optString("store_name");
                info.collect = result.optString("collect");
                info.address = result.optString("address");
                info.create_time = result.optString("create_time");
                info.qr_code = result.optString("qr_code");
                info.describe = result.optString("describe");
                info.phone = result.optString("phone");
                info.licence_file = result.optString("licence_file");
                info.business_file = result.optString("business_file");
                // optDouble gives NaN, not 0, when lat or lng is missing. Map code using these
                // should expect NaN.
                info.lat = result.optDouble("lat");
                info.lng = result.optDouble("lng");
                return info;
            }
        }
        return null;
    }

    /**
     * Flat holder for the store fields. It is a non-static inner class, so it is created only
     * through a ShopInfoPost instance, as the parser does.
     */
    public class Info {
        public String logo;
        public String store_name;
        public String collect;
        public String address;
        public String create_time;
        public String qr_code;
        public String describe;
        public String phone;
        public String licence_file;
        public String business_file;
        public int code;
        public String message;
        public double lat;
        public double lng;
    }
}
