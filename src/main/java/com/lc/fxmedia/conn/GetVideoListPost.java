/*
 * Declares a POST to mobile/video/videoIndexList for a page of videos. The parser converts each
 * entry of data.list into a VideoBean and copies the paging numbers from data into a
 * VideoListBean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.im.ui.activity.video.VideoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 获取视频列表
@HttpInlet("mobile/video/videoIndexList")
public class GetVideoListPost extends BaseAIAsyPostForm<GetVideoListPost.VideoListBean> {

    public int uid;
    public int page;
    public int psize;
    public int is_followed;
    public int is_favorite;
    public int followee_uid;

    public GetVideoListPost(AsyCallBack<VideoListBean> callBack) {
        super(callBack);
    }

    @Override
    protected VideoListBean parser(JSONObject t) throws Exception {
        VideoListBean bean = new VideoListBean();
        List<VideoBean> list = new ArrayList<>();
        // When errno is non-zero or data is missing, the bean comes back with a null list and all
        // paging values at 0. FollowingListPost always returns an empty list instead.
        if (0 == t.optInt("errno")) {
            JSONObject object = t.optJSONObject("data");
            if (object != null) {
                JSONArray array = object.optJSONArray("list");
                if (array != null) {
                    // Each VideoBean takes its fields one by one; string fields default to empty
                    // and ints to 0 when missing.
                    for (int i = 0; i < array.length(); i++) {
                        VideoBean video = new VideoBean();
                        JSONObject item = array.optJSONObject(i);
                        video._id = item.optInt("_id");
                        video.uid = item.optInt("uid");
                        video.name = item.optString("name", "");
                        video.result = item.optString("result", "");
                        video.is_local = item.optInt("is_local");
                        video.local_url = item.optString("local_url", "");
                        video.result_cover = item.optString("result_cover", "");
                        video.ad_link_id = item.optInt("ad_link_id");
                        video.ad_link_type = item.optInt("ad_link_type");
                        video.is_liked = item.optInt("is_liked");
                        video.likes = item.optInt("likes");
                        video.user_avatar = item.optString("user_avatar");
                        video.user_nickname = item.optString("user_nickname");
                        video.is_favorited = item.optInt("is_favorited");
                        video.is_followed = item.optInt("is_followed");
                        video.follow_count = item.optInt("follow_count");
                        video.comment_count = item.optInt("comment_count");
                        list.add(video);
                    }
                }
                // The paging values are read whenever data exists, even without a list array, in
                // which case the assigned list is empty.
                int pindex = object.optInt("pindex");
                int psize = object.optInt("psize");
                int total = object.optInt("total");
                int totalPage = object.optInt("totalPage");
                // The list and paging values are assigned together, so a non-null list always
                // comes with the paging read from the same data object.
                bean.list = list;
                bean.pindex = pindex;
                bean.psize = psize;
                bean.total = total;
                bean.totalPage = totalPage;
            }
        }
        return bean;
    }

    /**
     * Holds one page of videos with the server's paging: pindex, psize, total and totalPage.
     */
    public class VideoListBean {
        public List<VideoBean> list;
        public int pindex;
        public int psize;
        public int total;
        public int totalPage;
    }
}
