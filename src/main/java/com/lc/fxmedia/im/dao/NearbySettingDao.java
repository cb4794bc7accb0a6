/*
 * Calls chat/get_gender_sex with no fields of its own and reads the reply as a BaseEntity whose
 * payload is a String.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/get_gender_sex")
public class NearbySettingDao extends BaseAsyPost<BaseEntity<String>> {


    public NearbySettingDao(AsyCallBack<BaseEntity<String>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<String> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);

        // The TypeToken makes Gson read the payload as a String rather than as an untyped value.
        return new Gson().fromJson(jsonObject.toString(),new TypeToken<BaseEntity<String>>(){}.getType());
    }

}
