/*
 * Asks applet_my/judge_binding_wechat whether WeChat is bound, with no request fields of its own,
 * and maps the response onto Info with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 判断是否已绑定微信
 */
@HttpInlet("applet_my/judge_binding_wechat")
public class CheckWechatPost extends BaseAsyPost<Info> {


	public CheckWechatPost(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject object) throws Exception {


		super.parser(object);

		// A mapping failure is printed, and the method then returns null.
		try {
			return JsonUtil.parseJsonToBean(object.toString(), Info.class);
		} catch (Exception e) {
			e.printStackTrace();
		}


		return null;
	}


}
