/*
 * Declares a POST to my/info for the current user's profile. The parser copies the fields of the
 * reply's result object into a flat Info object, along with the code.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/info")
public class GetInfomationPost extends BaseAsyPost<GetInfomationPost.Info> {

	public GetInfomationPost(AsyCallBack<Info> callback) {
		super(callback);
	}

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
		Info info = new Info();
		info.code = t.optInt("code");
		JSONObject object = t.optJSONObject("result");
		// Fields are filled only when code is 0 and result exists. Otherwise the Strings stay null
		// and is_ident_authentication stays 0.
		if (info.code == 0 && object != null) {
			info.username = object.optString("username");
			info.avatar = object.optString("avatar");
			info.nickname = object.optString("nickname");
			info.sex = object.optString("sex");
			info.region = object.optString("region");
			info.signature = object.optString("signature");
			info.register_time = object.optString("register_time");
			// A missing flag reads as 0 through optInt.
			info.is_ident_authentication = object.optInt("is_ident_authentication");
			info.phone = object.optString("phone");
		}
		return info;
	}

	public class Info {
		public int code;
		public String username;
		public String avatar;
		public String nickname;
		public String phone;
		public String sex;
		public String region;
		public String signature;
		public String register_time;
		public int is_ident_authentication;
    }
}
