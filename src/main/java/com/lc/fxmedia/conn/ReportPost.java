/*
 * Posts a chat report form with reason, content, phone, file list and type fields, and maps the
 * reply onto BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 举报
 */
@HttpInlet("chat/report")
public class ReportPost extends BaseAsyPostForm<BaseModel> {
    public ReportPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    /**
     * parser reads none of these request fields.
     */
    public String reason, content, phone, multiple_file,type_id;

    public int type;


    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);

        // A mapping error is printed and turned into a null result rather than thrown.
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseModel.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
