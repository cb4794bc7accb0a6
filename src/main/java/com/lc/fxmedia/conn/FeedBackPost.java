/*
 * Submits feedback text, an attached file, dates, a contact and a type (1 suggestion, 2 complaint,
 * 3 enquiry), and maps the reply to Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "setting/feedback")
public class FeedBackPost extends BaseAsyPostForm<Info> {

    public String content;
    public String file;
    public String dates;
    //1建议 2投诉 3咨询
    public String type;
    public String contact;

    public FeedBackPost(AsyCallBack<Info> cb) {
        super(cb);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // A mapping exception is printed and swallowed, so null reaches the callback.
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
