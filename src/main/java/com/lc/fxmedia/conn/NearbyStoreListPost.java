/*
 * Holds the location, filter and page fields for 'store/nearby_list'. After the base parser it
 * converts the whole reply into a NearbyStoreListResult with JsonUtil. A conversion failure is
 * printed and turns into null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.NearbyStoreListResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "store/nearby_list")
public class NearbyStoreListPost extends BaseAsyPostForm<NearbyStoreListResult> {
    /**
     * Location is read from preferences once, when the object is built.
     */
    public String lat = BaseApplication.basePreferences.readLat();
    public String lng = BaseApplication.basePreferences.readLng();
    public String sales_volume = "";
    public String shop = "";
    public String is_shop = "";
    public String is_city = "";
    public String category = "";
    /**
     * goods_classify_id is the only filter left null by default; the others start as empty
     * strings.
     */
    public String goods_classify_id;
    public String business_circle_id = "";
    public String keyword = "";
    public String distance = "";
    public int page = 1;

    public NearbyStoreListPost(AsyCallBack<NearbyStoreListResult> back) {
        super(back);
    }

    @Override
    protected NearbyStoreListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), NearbyStoreListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
