/*
 * Posts to the chat/res path and converts the whole JSON response into a ShareChatResult through
 * JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ShareChatResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet("chat/res")
public class ShareChatRsaPost extends BaseAsyPost<ShareChatResult> {
    
    public String content = "";
    public String extra = "";
    public String type = "goods";

	public ShareChatRsaPost(AsyCallBack<ShareChatResult> back) {
        super(back);
    }

	@Override
	protected ShareChatResult parser(JSONObject t) throws Exception {
		// The base parser runs first and its return value is ignored. A conversion error is
		// printed and swallowed, so the caller gets null instead of an exception.
		super.parser(t);
		try {
			return JsonUtil.parseJsonToBean(t.toString(),ShareChatResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
}
