/*
 * Starts a bargain for a goods item and reports the outcome. Unlike most requests here, parser
 * always returns an Info, even for a non-zero code, and it also sets TOAST from the message.
 * cut_activity_id is read only on success, from the top level of the reply.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet("bargain/immediately")
public class CutNowPost extends BaseAsyPostForm<CutNowPost.Info> {

    /**
     * Read from preferences when the object is constructed, so a later change of uid needs a new
     * instance.
     */
    public String owner = BaseApplication.basePreferences.readUid();
    public String goods_id;
    /**
     * The attribute and product fields default to empty strings.
     */
    public String attr = "";
    public String goods_attr = "";
    public String products_id = "";
    public String price;

    public CutNowPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");
        if (info.code == 0) {
            info.cut_activity_id = t.optString("cut_activity_id");
        }
        return info;
    }

    public class Info implements Serializable {

        public String message;

        public int code;
        public String cut_activity_id;

    }


}
