/*
 * Loads the group-buy class index and maps the whole response into SpellCassBean with Gson. This
 * parser does not call super.parser.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.SpellCassBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("merge/class_index")
public class SpellCassPost extends
        BaseAsyPost<SpellCassBean> {

    public SpellCassPost(AsyCallBack<SpellCassBean> back) {
        super(back);
    }

    @Override
    protected SpellCassBean parser(JSONObject j) throws Exception {
        Gson gson = new Gson();
        SpellCassBean spellCassBean = gson.fromJson(j.toString(),SpellCassBean.class);

        return spellCassBean;
    }

}
