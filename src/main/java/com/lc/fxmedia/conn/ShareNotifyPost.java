/*
 * Posts to share/notify and converts the full JSON reply into an Info via JsonUtil, returning null
 * when conversion fails.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/notify")
public class ShareNotifyPost extends BaseAsyPost<Info> {
	public ShareNotifyPost(AsyCallBack<Info> back) {
        super(back);
    }

	@Override
	protected Info parser(JSONObject t) throws Exception {
		super.parser(t);
		// Conversion errors are printed, not thrown.
		try {
			return JsonUtil.parseJsonToBean(t.toString(),Info.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null ;
	}
}
