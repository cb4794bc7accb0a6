/*
 * Requests the share/license list and converts the whole JSON reply into BusinessLicenseList
 * through JsonUtil, returning null when that conversion throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BusinessLicenseList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/license")
public class BusinessLicensePost extends BaseAsyPost<BusinessLicenseList> {

    public BusinessLicensePost(AsyCallBack<BusinessLicenseList> callBack) {
        super(callBack);
    }

    @Override
    protected BusinessLicenseList parser(JSONObject jayJsonObject) throws Exception {
        super.parser(jayJsonObject);
        try {
            BusinessLicenseList result = JsonUtil.parseJsonToBean(jayJsonObject.toString(), BusinessLicenseList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
