/*
 * Loads one page of favourites, with page starting at 1, and maps the reply to FxCollectListResult
 * after the base parser has run.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.FxCollectListResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "chat/favorite_list")
public class FXCollectListPost extends BaseAsyPostForm<FxCollectListResult> {
    public int page = 1;


    public FXCollectListPost(AsyCallBack<FxCollectListResult> cb) {
        super(cb);
    }

    @Override
    protected FxCollectListResult parser(JSONObject t) throws Exception {
        super.parser(t);

        // If mapping throws, the error is printed and the callback gets null rather than an
        // exception.
        try {
            FxCollectListResult result = JsonUtil.parseJsonToBean(t.toString(), FxCollectListResult.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
