/*
 * Turns the reply to the 'evaluate/myEvaluateList' request into a MyEvaluateInfo of paged
 * evaluation entries, or null when code is not 0 or 'result' is missing. parser calls the base
 * parser, then reads the paging numbers and walks result.data. Each element becomes one Evaluate
 * holding a time and content item, an optional media item and a goods item. An entry is added to
 * the list only when it carries an 'order_goods_my_evaluate' object.
 */
package com.lc.fxmedia.conn;

import android.text.TextUtils;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.MyEvaluateInfo;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;
import com.lc.fxmedia.recycler.item.MyEvalauateTimeItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的评价列表
 */
@HttpInlet("evaluate/myEvaluateList")
public class MyEvaluateListPost extends BaseAsyPostForm<MyEvaluateInfo> {
    public int page = 1;
    public String type;

    public MyEvaluateListPost(AsyCallBack<MyEvaluateInfo> back) {
        super(back);
    }

    @Override
    protected MyEvaluateInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        MyEvaluateInfo info = new MyEvaluateInfo();
        // TOAST gets the message on every reply, failures included, before the code is checked.
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        JSONObject obj = o.optJSONObject("result");
        // Both conditions must hold; a nonzero code or a missing result object falls through to
        // null rather than giving an empty info.
        if (info.code == 0 && obj != null) {
            info.total = obj.optInt("total");
            info.per_page = obj.optInt("per_page");
            info.current_page = obj.optInt("current_page");
            JSONArray array = obj.optJSONArray("data");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Evaluate is an inner class, so each entry is built on a new MyEvaluateInfo
                    // as its enclosing instance; only the Evaluate is kept.
                    MyEvaluateInfo.Evaluate myEvaluate = new MyEvaluateInfo().new Evaluate();
                    JSONObject obj1 = array.optJSONObject(i);
                    MyEvalauateTimeItem mEvalauateTimeItem = new MyEvalauateTimeItem();
                    mEvalauateTimeItem.time = obj1.optString("format_create_time");
                    mEvalauateTimeItem.evaluate = obj1.optString("content");
                    JSONObject obj2 = obj1.optJSONObject("order_goods_my_evaluate");
                    // The time item is attached only when the goods object exists; otherwise
                    // myEvalauateTimeItem is left unset on this entry.
                    if (obj2 != null){
                        mEvalauateTimeItem.attr = obj2.optString("attr");
                        myEvaluate.myEvalauateTimeItem = mEvalauateTimeItem;
                    }
                    //图片和视频
                    GoodDeatilsComentItem goodDeatilsComentItem = new GoodDeatilsComentItem();
                    AdvertItem.PicItem itemVideo = new AdvertItem().new PicItem();
                    // The video gets position 0 so it comes before any pictures appended after it.
                    itemVideo.position = 0;
                    itemVideo.videoUrl = obj1.optString("video");
                    itemVideo.video_snapshot = obj1.optString("video_snapshot");
                    // The video item is added, and the media item attached, only when
                    // TextUtil.isNull finds a video URL.
                    if (!TextUtil.isNull(itemVideo.videoUrl)) {
                        goodDeatilsComentItem.advertItem.list.add(itemVideo);
                        myEvaluate.goodDeatilsComentItem = goodDeatilsComentItem;
                    }
                    JSONArray multi = obj1.optJSONArray("multiple_file");
                    // Pictures follow any video and empty strings are skipped, yet the media item
                    // is attached whenever the array is non-empty, even if every entry was
                    // skipped.
                    if (multi != null && multi.length() > 0) {
                        for (int j = 0; j < multi.length(); j++) {
                            AdvertItem.PicItem item = new AdvertItem().new PicItem();
                            item.picUrl = multi.optString(j);
                            if (!TextUtils.isEmpty(item.picUrl)) {
                                goodDeatilsComentItem.advertItem.list.add(item);
                            }
                        }
                        myEvaluate.goodDeatilsComentItem = goodDeatilsComentItem;
                    }
                    GoodItem goodItem = new GoodItem();
                    goodItem.star = obj1.optInt("star_num");
                    // Entries without a goods object are parsed and then dropped. The goods id
                    // comes from the outer entry, while image, title, attr and subtotal price come
                    // from the nested object.
                    if (obj2 != null) {
                        goodItem.id = obj1.optString("goods_id");
                        goodItem.thumb_img = obj2.optString("file");
                        goodItem.title = obj2.optString("goods_name");
                        goodItem.attr = obj2.optString("attr");
                        goodItem.shop_price = obj2.optString("subtotal_price");
                        myEvaluate.goodItem = goodItem;
                        info.list.add(myEvaluate);
                    }
                }
            }
            return info;
        }
        return null;
    }
}
