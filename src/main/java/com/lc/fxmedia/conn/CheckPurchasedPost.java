/*
 * Asks share/check_purchased whether a good has been bought, logging the request ids and the raw
 * response, and reduces the reply to a Bean holding has_purchased and message.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 检查商品是否已购买
 */
@HttpInlet("share/check_purchased")
public class CheckPurchasedPost extends BaseAsyPostForm<CheckPurchasedPost.Bean> {
	/**
	 * Both ids start at -1 and are logged with whatever values were set before parsing.
	 */
	public int activity_id = -1;
	public int goods_id = -1;

	public CheckPurchasedPost(AsyCallBack<Bean> back) {
		super(back);
	}

	@Override
	protected Bean parser(JSONObject object) throws Exception {
		Log.d("Http", "share/check_purchased 请求参数: activity_id=" + activity_id + ", goods_id=" + goods_id);
		Log.d("Http", "share/check_purchased 响应: " + object.toString());
		
		Bean bean = new Bean();
		int code = object.optInt("code");
		// For any non-zero code, has_purchased stays false.
		if (code == 0) {
			JSONObject resultObj = object.optJSONObject("result");
			if (resultObj != null) {
				bean.has_purchased = resultObj.optBoolean("has_purchased", false);
			} else {
				// 如果result为空，尝试直接从根对象获取
				bean.has_purchased = object.optBoolean("has_purchased", false);
			}
		}
		// The message is read whatever the code is.
		bean.message = object.optString("message");
		return bean;
	}

	public static class Bean {
		public boolean has_purchased;
		public String message;
	}
}
