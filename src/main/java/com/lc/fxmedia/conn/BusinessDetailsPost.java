/*
 * Requests business_circle/details for business_circle_id along with a stored position, and maps
 * the JSON reply to BusinessDetailsResult through JsonUtil. If that mapping throws, it returns
 * null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.BusinessDetailsResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("business_circle/details")
public class BusinessDetailsPost extends BaseAsyPostForm<BusinessDetailsResult> {

    /**
     * Both coordinates are read from preferences once, when this object is created; a later
     * location change is not seen unless these fields are reassigned or a new object is made.
     */
    public String lat = BaseApplication.basePreferences.readLat();// 纬度
    public String lng = BaseApplication.basePreferences.readLng();// 经度
    /**
     * Defaults to empty, so a caller that never sets it leaves the id blank.
     */
    public String business_circle_id = "";

    public BusinessDetailsPost(AsyCallBack<BusinessDetailsResult> callBack) {
        super(callBack);
    }

    @Override
    protected BusinessDetailsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            BusinessDetailsResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BusinessDetailsResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
