/*
 * Declares a POST to merge/fast_merge for one goods id. It runs the base parser and then maps the
 * whole reply onto a SpellMergeIdBean with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.SpellMergeIdBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("merge/fast_merge")
public class GetSpellMergeIDPost extends BaseAsyPostForm<SpellMergeIdBean> {

    public GetSpellMergeIDPost(AsyCallBack<SpellMergeIdBean> callback) {
        super(callback);
    }

    public String goods_id;

    @Override
    protected SpellMergeIdBean parser(JSONObject t) throws Exception {
        // The base parser runs first on the same JSON before Gson maps it.
        super.parser(t);

        Gson gson = new Gson();
        SpellMergeIdBean item = gson.fromJson(t.toString(), SpellMergeIdBean.class);

        return item;
    }

}
