/*
 * Loads banners and maps the whole response into SpellBannerBean with Gson. This parser does not
 * call super.parser.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.SpellBannerBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/banner")
public class SpellBannerPost extends
        BaseAsyPost<SpellBannerBean> {
    /**
     * Defaults to 35 for every new instance unless the caller changes it.
     */
    public int type = 35;

    public SpellBannerPost(AsyCallBack<SpellBannerBean> back) {
        super(back);
    }

    @Override
    protected SpellBannerBean parser(JSONObject j) throws Exception {
        SpellBannerBean spellBannerBean = new Gson().fromJson(j.toString(),SpellBannerBean.class);

        return spellBannerBean;
    }

}
