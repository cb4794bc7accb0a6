/*
 * Loads one page of flash-sale goods for a time interval and builds a RushGoodsInfo. parser reads
 * the when object into a NewRimeItem holding the slot state and a millisecond time, copies paging
 * numbers from result, turns each data entry into a GoodItem stamped with that state, and sets an
 * empty-state placeholder on the first page. A non-zero code returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.NewRimeItem;
import com.lc.fxmedia.recycler.item.RushGoodsInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 限时抢购商品列表
 */
@HttpInlet("time_limit/index")
public class RushGoodsPost extends BaseAsyPostForm<RushGoodsInfo> {

    public RushGoodsPost(AsyCallBack<RushGoodsInfo> back) {
        super(back);
    }

    public String interval_id;
    public int limit_classify_id;
    /**
     * Starts at 1; parser checks it to decide whether the header item and the empty placeholder
     * belong in the result.
     */
    public int page = 1;

    @Override
    protected RushGoodsInfo parser(JSONObject t) throws Exception {
        super.parser(t);

        RushGoodsInfo info = new RushGoodsInfo();

        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");

        if(info.code == 0){


            JSONObject result = t.optJSONObject("result");
            JSONObject whenJson = t.optJSONObject("when");

            NewRimeItem newRimeItem = new NewRimeItem();

            if(whenJson != null){

                newRimeItem.states = whenJson.optString("state");
                // The server time is in seconds and is scaled to milliseconds, e.g. 90 becomes
                // 90000; the L suffix keeps the product in long so large second values do not
                // overflow int.
                info.current_time = newRimeItem.time = whenJson.optInt("time") * 1000L ;

                // Only page 1 sets the header item; later pages do not set it.
                if(page == 1){
                    info.newRimeItem = newRimeItem;
                }

            }


            if(result != null){

                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");

                JSONArray array = result.optJSONArray("data");

                if(array != null && array.length() > 0){

                    for(int i = 0 ; i<array.length() ; i++){
                        JSONObject item = array.optJSONObject(i);
                        GoodItem good = new GoodItem();
                        good.id = item.optString("goods_id");
                        good.title = item.optString("goods_name");
                        good.thumb_img = item.optString("file");
                        good.shop_price = item.optString("shop_price");
                        good.limit_price = item.optString("time_limit_price");
                        good.available_sale = item.optDouble("available_sale");
                        good.exchange_num = item.optDouble("exchange_num");
                        // Every good shares the slot state from when; without a when object it
                        // keeps whatever NewRimeItem holds by default.
                        good.states = newRimeItem.states ;
                        info.goodItems.add(good);
                    }

                }else {

                    // An empty or missing data array on page 1 gets a placeholder image and text;
                    // on later pages goodItems simply stays empty with no placeholder.
                    if(page == 1){
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.list.add(R.mipmap.no_passage);
                        asyList.list.add(R.string.no_good);
                        info.asyList = asyList;
                    }

                }

            }



            return info;
        }else {
            return null;
        }


    }
}
