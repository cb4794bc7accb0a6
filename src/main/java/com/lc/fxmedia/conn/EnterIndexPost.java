/*
 * Fetches the list of fee options and turns the reply into an EnterIndexBean holding the reply
 * code and one FeeOption per element of the data array. Parsing is done field by field with
 * org.json opt getters, so absent keys become 0 or empty strings instead of failing.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("enter/index")
public class EnterIndexPost extends BaseAsyPostForm<EnterIndexPost.EnterIndexBean> {



    public EnterIndexPost(AsyCallBack<EnterIndexBean> cb) {
        super(cb);
    }

    @Override
    protected EnterIndexBean parser(JSONObject t) throws Exception {
        super.parser(t);
        // Copies the server message into the inherited TOAST field before any other parsing.
        TOAST = t.optString("message");

        EnterIndexBean enterIndexBean = new EnterIndexBean();
        enterIndexBean.code = t.optInt("code");

        List<FeeOption> feeOptions = new ArrayList<>();
        JSONArray dataArray = t.optJSONArray("data");

        // When data is missing or is not an array, the loop is skipped and list ends up as an
        // empty list, never null.
        if(dataArray != null){
            for(int i = 0 ; i < dataArray.length() ; i++){

                JSONObject jsonObject = dataArray.getJSONObject(i);
                FeeOption feeOption = new FeeOption();
                //{"id":1,"name":"体验费用","price":"1.00","duration":24,"description":"1111","sort":"0"}
                feeOption.id = jsonObject.optInt("id");
                feeOption.name = jsonObject.optString("name");
                feeOption.price = jsonObject.optString("price");
                feeOption.duration = jsonObject.optInt("duration");
                feeOption.description = jsonObject.optString("description");
                feeOption.sort = jsonObject.optString("sort");

                feeOptions.add(feeOption);
            }
        }
        enterIndexBean.list = feeOptions;
        return enterIndexBean;
    }

    public static class EnterIndexBean {
        public int code;
        public List<FeeOption> list;
    }

    /**
     * One purchasable option; price keeps the server's text form, so "1.00" stays a string, and
     * duration keeps whatever number the server sends.
     */
    public static class FeeOption {
        public int id;
        public String name;
        public String price;     // 后端返回的是字符串：“1.00”
        public int duration;
        public String description;
        public String sort;
    }
}
