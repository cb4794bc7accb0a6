/*
 * Loads a page of the store ranking, optionally filtered by goods_classify_id. The whole response
 * object is mapped into RankingShopList with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.RankingShopList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/store_ranking")
public class ShoprankingPost extends
        BaseAsyPost<RankingShopList> {


    public int page = 1;
    public String goods_classify_id;

    public ShoprankingPost(AsyCallBack<RankingShopList> back) {
        super(back);
    }

    @Override
    protected RankingShopList parser(JSONObject j) throws Exception {

        super.parser(j);
        // Only the mapping sits in the try block. A mapping exception is printed and becomes a
        // null result, while one from super.parser still propagates.
        try {
            RankingShopList shopRanking = JsonUtil.parseJsonToBean(j.toString(), RankingShopList.class);
            return shopRanking;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

}
