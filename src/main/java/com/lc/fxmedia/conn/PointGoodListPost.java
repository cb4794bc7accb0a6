/*
 * Fetches a paged list of point goods from integral/goods and maps the reply into a
 * PointGoodListModel with Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.PointGoodListModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/goods")
public class PointGoodListPost extends BaseAsyPost<PointGoodListModel> {
    public String type;
    public String integral_classify_id;
    public int page;

    public PointGoodListPost(AsyCallBack<PointGoodListModel> back) {
        super(back);
        type="0";
        // type defaults to "0" and paging starts at 1, while integral_classify_id stays null
        // unless set.
        page=1;
    }

    @Override
    protected PointGoodListModel parser(JSONObject jsonObject) throws Exception {
        // As with the category request, super.parser is skipped and Gson errors propagate.
        return new Gson().fromJson(jsonObject.toString(),PointGoodListModel.class);
    }
}
