/*
 * Posts a cart merge request carrying the device UUID from preferences, and maps the whole JSON
 * reply onto an Info bean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("merge_cart/combine")
public class CombinePost extends BaseAsyPostForm<Info> {
	
	/**
	 * Read once, when the request object is created.
	 */
	public String identification = BaseApplication.basePreferences.readUUID();

	public CombinePost(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject json) throws Exception {
		super.parser(json);
		// Mapping errors are printed and swallowed, so the caller then receives null.
		try {
			return JsonUtil.parseJsonToBean(json.toString(), Info.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
