/*
 * Maps the whole reply of the 'my/getInState' request onto a MyStateModel with Gson, skipping the
 * base parser and any code check, so failure replies are mapped the same way.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.MyStateModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/getInState")
public class MyGetInStatePost extends BaseAsyPost<MyStateModel> {

    public MyGetInStatePost(AsyCallBack<MyStateModel> callBack) {
        super(callBack);
    }

    @Override
    protected MyStateModel parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), MyStateModel.class);
    }

}
