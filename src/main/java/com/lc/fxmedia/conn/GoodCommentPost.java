/*
 * Posts goods_id, page and the chosen filters and parses one page of comments into a
 * GoodCommentInfo: paging values, a tab item of filter counts and one GoodDeatilsComentItem per
 * comment. Each comment's media are collected into its advertItem list, video before pictures. The
 * first media entry chooses the row's single image.
 */
package com.lc.fxmedia.conn;

import android.text.TextUtils;

import com.lc.fxmedia.entity.GoodCommentInfo;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品评价列表: one page of a goods' comments with the counts per filter. The filters are sent
 * empty unless picked: star_level "good" / "medium" / "negative", file "1" (with pictures), video
 * "1" (with a video), newest "1" (newest first).
 */
@HttpInlet("goods/evaluate_list")
public class GoodCommentPost extends BaseAsyPostForm<GoodCommentInfo> {

    public String goods_id;
    public int page = 1;
    public String star_level = "";
    public String file = "";
    public String video = "";
    public String newest = "";

    public GoodCommentPost(AsyCallBack<GoodCommentInfo> back) {
        super(back);
    }

    /**
     * Returns null unless code is 0 and result is an object. The filter counts come from
     * result.count; every comment lists its video first, then its pictures.
     */
    @Override
    protected GoodCommentInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        GoodCommentInfo info = new GoodCommentInfo();
        // message is copied into TOAST before the code check, so it is set even when parser
        // returns null.
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        JSONObject result = o.optJSONObject("result");
        if (info.code != 0 || result == null) {
            return null;
        }
        info.total = result.optInt("total");
        info.per_page = result.optInt("per_page");
        info.current_page = result.optInt("current_page");

        GoodDeatilsComentTabItem tabItem = new GoodDeatilsComentTabItem();
        JSONObject count = result.optJSONObject("count");
        // A missing count object is replaced by an empty one, so every tab count falls back to "0"
        // instead of failing.
        if (count == null) {
            count = new JSONObject();
        }
        tabItem.all = count.optString("all", "0");
        tabItem.good = count.optString("good", "0");
        tabItem.medium = count.optString("medium", "0");
        tabItem.negative = count.optString("negative", "0");
        tabItem.file = count.optString("file", "0");
        tabItem.video = count.optString("video", "0");
        info.tabItem = tabItem;

        JSONArray array = result.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                GoodDeatilsComentItem item = new GoodDeatilsComentItem();
                item.nickname = obj.optString("nickname");
                item.thumb = obj.optString("avatar");
                item.is_anonymous = obj.optString("is_anonymous", "0");
                item.attr = obj.optString("attr");
                item.content = obj.optString("content");
                item.create_time = obj.optString("create_time");
                // star_num is read as a number and then turned into text, so a missing or
                // non-numeric value shows as "0".
                item.star = String.valueOf(obj.optInt("star_num"));
                item.reply = obj.optString("reply");

                // The video entry is built every time but added only when its URL is non-empty;
                // its position is 0 because nothing comes before it.
                AdvertItem.PicItem videoItem = item.advertItem.new PicItem();
                videoItem.position = 0;
                videoItem.videoUrl = obj.optString("video");
                videoItem.video_snapshot = obj.optString("video_snapshot");
                if (!TextUtils.isEmpty(videoItem.videoUrl)) {
                    item.advertItem.list.add(videoItem);
                }
                JSONArray pictures = obj.optJSONArray("multiple_file");
                if (pictures != null) {
                    for (int j = 0; j < pictures.length(); j++) {
                        AdvertItem.PicItem picItem = item.advertItem.new PicItem();
                        // Each picture's position is the list size before it is added, so
                        // positions continue after the video: with a video and two pictures they
                        // are 0, 1 and 2, and without a video they are 0 and 1.
                        picItem.picUrl = pictures.optString(j);
                        picItem.position = item.advertItem.list.size();
                        // An empty picture entry is skipped without using up a position.
                        if (!TextUtils.isEmpty(picItem.picUrl)) {
                            item.advertItem.list.add(picItem);
                        }
                    }
                }
                if (!item.advertItem.list.isEmpty()) {
                    AdvertItem.PicItem first = item.advertItem.list.get(0);
                    // The single image is the video snapshot when the first entry is a video, and
                    // the first picture otherwise; a comment with no media leaves singleimage
                    // unset.
                    item.singleimage = TextUtils.isEmpty(first.videoUrl) ? first.picUrl : first.video_snapshot;
                }
                info.list.add(item);
            }
        }
        return info;
    }
}
