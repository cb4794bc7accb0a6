/*
 * Posts a goods id and a page to merge/merge_activity_list, and Gson decodes the full reply into a
 * MoreSpellMergeEntity.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.MoreSpellMergeEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 商品拼团
 */

@HttpInlet("merge/merge_activity_list")
public class SpellMergeGoodsPost extends BaseAsyPost<MoreSpellMergeEntity> {
    /**
     * Held as text, with the default "0" kept until the caller sets a goods.
     */
    public String goods_id = "0"; //商品id
    public int page = 1;

    public SpellMergeGoodsPost(AsyCallBack<MoreSpellMergeEntity> back) {
        super(back);
    }

    @Override
    protected MoreSpellMergeEntity parser(JSONObject o) throws Exception {
        // Unlike the JsonUtil-based requests, a Gson parse error is not caught here and propagates
        // out of parser.
        Gson gson = new Gson();
        MoreSpellMergeEntity spellMergeGoodsEntity = gson.fromJson(o.toString(), MoreSpellMergeEntity.class);
        return spellMergeGoodsEntity;
    }
}
