/*
 * Requests one page of comments for a video and converts the reply into a CommentListBean with
 * paging totals and a list of VideoCommentBean trees. parser reads the paging data and the
 * top-level list. parseComment calls itself for each reply_list, so nested replies are built to
 * any depth.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.im.ui.activity.video.VideoCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("mobile/video/commentList")
public class CommentListPost extends BaseAIAsyPostForm<CommentListPost.CommentListBean> {

	public int video_id;
	/**
	 * Paging starts at page 1, with 10 comments per page.
	 */
	public int pindex = 1;
	public int psize = 10;

	public CommentListPost(AsyCallBack<CommentListBean> back) {
		super(back);
	}

	@Override
	protected CommentListBean parser(JSONObject obj) throws Exception {
		CommentListBean bean = new CommentListBean();
		List<VideoCommentBean> commentList = new ArrayList<>();
		
		if (obj.optInt("errno") == 0) {
			JSONObject data = obj.optJSONObject("data");
			if (data != null) {
				bean.total = data.optInt("total");
				bean.pindex = data.optInt("pindex");
				bean.psize = data.optInt("psize");
				bean.totalPage = data.optInt("totalPage");

				JSONArray list = data.optJSONArray("list");
				if (list != null) {
					for (int i = 0; i < list.length(); i++) {
						commentList.add(parseComment(list.optJSONObject(i)));
					}
				}
			}
		}
		
		bean.list = commentList;
		return bean;
	}

	/**
	 * Missing text fields become empty strings. user and reply_list are set only when present in
	 * the JSON and are left unset otherwise. Example: a comment with two replies, the first of
	 * which has one reply of its own, yields a reply_list of two items whose first holds a
	 * reply_list of one.
	 */
	private VideoCommentBean parseComment(JSONObject comment) {
		VideoCommentBean item = new VideoCommentBean();
		item.id = comment.optInt("id");
		item.video_id = comment.optInt("video_id");
		item.uid = comment.optInt("uid");
		item.parent_id = comment.optInt("parent_id");
		item.reply_comment_id = comment.optInt("reply_comment_id");
		item.reply_uid = comment.optInt("reply_uid");
		item.content = comment.optString("content", "");
		item.like_count = comment.optInt("like_count");
		item.reply_count = comment.optInt("reply_count");
		item.status = comment.optInt("status");
		item.create_time = comment.optString("create_time", "");
		item.update_time = comment.optString("update_time", "");

		JSONObject user = comment.optJSONObject("user");
		if (user != null) {
			VideoCommentBean.UserInfo userInfo = new VideoCommentBean.UserInfo();
			userInfo.id = user.optInt("id");
			userInfo.nickname = user.optString("nickname", "");
			userInfo.avatar = user.optString("avatar", "");
			item.user = userInfo;
		}

		JSONArray replyList = comment.optJSONArray("reply_list");
		if (replyList != null) {
			List<VideoCommentBean> commentList = new ArrayList<>();
			for (int i = 0; i < replyList.length(); i++) {
				commentList.add(parseComment(replyList.optJSONObject(i)));
			}
			item.reply_list = commentList;
		}

		return item;
	}

	public static class CommentListBean {
		public int total;
		public int pindex;
		public int psize;
		public int totalPage;
		public List<VideoCommentBean> list;
	}
}
