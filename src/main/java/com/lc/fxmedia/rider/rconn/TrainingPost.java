/*
 * Fetches a rider's training data from rider/train and maps the whole reply JSON, not just a
 * nested part, onto TrainingBean with Gson. The message is always stored in TOAST; a non-zero code
 * yields null instead of a bean.
 */
package com.lc.fxmedia.rider.rconn;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.rider.rbean.TrainingBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rider/train")
public class TrainingPost extends BaseAsyPost<TrainingBean> {

    /**
     * rider_id	骑手id
     */

    public String rider_id = "";

    public TrainingPost(AsyCallBack<TrainingBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected TrainingBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        if(jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(),TrainingBean.class);
        }else{
            return null;
        }
    }
}
