/*
 * Fetches data for html/checklist. When the reply code is 0, the whole reply is mapped into an
 * InfoCollectionBean with Gson; other codes give null.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.InfoCollectionBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("html/checklist")
public class PersonalInfoCollectionPost extends BaseAsyPostForm<InfoCollectionBean> {

    public PersonalInfoCollectionPost(AsyCallBack<InfoCollectionBean> callBack) {
        super(callBack);
    }

    @Override
    protected InfoCollectionBean parser(JSONObject o) throws Exception {
        super.parser(o);
        // TOAST takes the server message before the code check, so failures carry it too.
        TOAST = o.optString("message");
        int code =o.optInt("code");
        if(code==0){
            return new Gson().fromJson(o.toString(),InfoCollectionBean.class);
        }
        return null;
    }
}
