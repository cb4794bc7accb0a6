/*
 * Fetches the organization list from store/get_organization_list and maps the whole reply into an
 * OrganizationResult with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.OrganizationResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/get_organization_list")
public class OrganizationListPost extends BaseAsyPostForm<OrganizationResult> {

    public OrganizationListPost(AsyCallBack<OrganizationResult> back) {
        super(back);
    }

    @Override
    protected OrganizationResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // There is no try/catch here, so a mapping exception propagates out of parser instead of
        // becoming null.
        return JsonUtil.parseJsonToBean(o.toString(),OrganizationResult.class);
    }
}
