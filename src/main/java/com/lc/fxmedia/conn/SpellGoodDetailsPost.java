/*
 * Loads a product's details for the item in goods_id. The whole response object is mapped into
 * SpellGoodDetBean with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取商品详情
 */
@HttpInlet("goods/view")
public class SpellGoodDetailsPost extends
        BaseAsyPostForm<SpellGoodDetBean> {


    public String goods_id;

    public SpellGoodDetailsPost(AsyCallBack<SpellGoodDetBean> back) {
        super(back);
    }

    @Override
    protected SpellGoodDetBean parser(JSONObject j) throws Exception {
        super.parser(j);
        Gson gson = new Gson();
        // The full response, not only result, is mapped. Gson errors are not caught and propagate
        // out of parser.
        SpellGoodDetBean result = gson.fromJson(j.toString(), SpellGoodDetBean.class);


        return result;
    }

}
