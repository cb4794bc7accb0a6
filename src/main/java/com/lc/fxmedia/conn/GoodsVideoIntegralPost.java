/*
 * Calls "goods/get_goods_tv", with from_type defaulting to "Android", and maps the whole reply
 * onto BaseModel through JsonUtil. Mapping failures are printed and become a null result instead
 * of being thrown.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/get_goods_tv")
public class GoodsVideoIntegralPost extends BaseAsyPostForm<BaseModel> {
    public GoodsVideoIntegralPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    public String from_type = "Android";


    @Override
    protected BaseModel parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
