/*
 * Declares a POST to address/find for one saved address. The parser copies the result object's
 * fields into the Address held by an Info wrapper, along with the reply code.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Address;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/find")
public class GetAddressPost extends BaseAsyPostForm<GetAddressPost.Info> {

	public GetAddressPost(AsyCallBack<Info> callback) {
		super(callback);
	}

	public String member_address_id;

	@Override
	protected Info parser(JSONObject t) throws Exception {
		super.parser(t);
		Info info = new Info();
		// TOAST takes the server message whatever the code is, so a failure message is kept as
		// well.
		TOAST = t.optString("message");
		info.code = t.optInt("code");
		JSONObject object = t.optJSONObject("result");
		// The address is filled only when code is 0 and result is an object; otherwise Info holds
		// a fresh, unfilled Address.
		if (info.code == 0 && object != null) {
			info.address.member_address_id = object.optString("member_address_id");
			info.address.name = object.optString("name");
			info.address.phone = object.optString("phone");
			info.address.province = object.optString("province");
			info.address.city = object.optString("city");
			info.address.area = object.optString("area");
			info.address.street = object.optString("street");
			info.address.address = object.optString("address");
			info.address.location_address = object.optString("location_address");
			info.address.is_default = object.optString("is_default");
			// optDouble yields NaN for a missing or non-numeric lat or lng, not 0.
			info.address.lat = object.optDouble("lat");
			info.address.lng = object.optDouble("lng");
		}
		return info;
	}

	public class Info extends Item {

		public int code;
		public Address address = new Address();

	}

}
