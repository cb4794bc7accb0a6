/*
 * Deletes a bank card by id and maps the reply onto BaseModel, rather than Info, with JsonUtil. If
 * the mapping throws, the exception is printed and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/destroy")
public class DeleteBankCardPost extends BaseAsyPostForm<BaseModel> {

    public String id;

    public DeleteBankCardPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
