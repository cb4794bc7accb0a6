package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("common_order/number")
public class CommonOrderPost extends BaseAsyPost<Info> {

	public CommonOrderPost(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject json) throws Exception {
		super.parser(json);
		try {
			return JsonUtil.parseJsonToBean(json.toString(), Info.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
