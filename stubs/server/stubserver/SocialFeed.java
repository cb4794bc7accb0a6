// Part of the server stand-in (see StubServer), registered from SocialRoutes: moments (post text, pictures, video,
// an article or goods; like, comment, reply, delete, who may see whose), the member's collection of chat items
// (chat/favorite*), subscription accounts and their articles (follow, read, like, favorite, comment), collected
// store articles (home/*, the articles themselves are ShopRoutes' store_articles), reports and the portal links.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.SocialRoutes.M;
import static stubserver.SocialRoutes.array;
import static stubserver.SocialRoutes.code;
import static stubserver.SocialRoutes.displayName;
import static stubserver.SocialRoutes.ids;
import static stubserver.SocialRoutes.initials;
import static stubserver.SocialRoutes.isFriend;
import static stubserver.SocialRoutes.member;
import static stubserver.SocialRoutes.now;
import static stubserver.SocialRoutes.num;
import static stubserver.SocialRoutes.page;
import static stubserver.SocialRoutes.str;

/**
 * Serves the app's social endpoints from Store's in-memory JSON tables: register maps each path
 * onto a handler, and before that sends each existing follower the articles of the accounts they
 * follow. Most handlers look up the logged-in member from the request, check the request fields,
 * then read or change table rows and answer through Reply. A check that must not race with a
 * write, such as an existing like, favorite or follow, runs inside a lock on Store.class before
 * the row is added or deleted. Moment entities are rebuilt on each read from the moments, likes,
 * comments and replies tables, with names as the viewer sees them.
 */
final class SocialFeed {

    private static final int MOMENT_PAGE = 10;
    private static final int PAGE_SIZE = 10;
    /** Size given to a picture or video cover whose real size the app does not send. */
    private static final int MEDIA_SIZE = 600;

    static void register() {
        for (JsonObject f : Store.rows("subscription_follows", o -> true)) deliverArticles(str(f, "member_id"), str(f, "subscription_id"));
        // ---- moments ----
        StubServer.route(M + "moments/list", SocialFeed::momentList);
        StubServer.route(M + "moments/create", SocialFeed::momentCreate);
        StubServer.route(M + "moments/delete", SocialFeed::momentDelete);
        StubServer.route(M + "moments/fabulous", r -> momentLike(r, true));
        StubServer.route(M + "moments/cancel_fabulous", r -> momentLike(r, false));
        StubServer.route(M + "moments/comment", SocialFeed::momentComment);
        StubServer.route(M + "moments/reply", SocialFeed::momentReply);
        StubServer.route(M + "moments/set_not_see", SocialFeed::setNotSee);
        StubServer.route(M + "moments/set_not_see_all", SocialFeed::setNotSeeAll);
        StubServer.route(M + "moments/not_see_list", SocialFeed::notSeeList);
        StubServer.route(M + "friends/get_friend_config", SocialFeed::friendConfig);

        // ---- collection of chat items ----
        StubServer.route(M + "chat/favorite", SocialFeed::favorite);
        StubServer.route(M + "chat/favorite_list", SocialFeed::favoriteList);
        StubServer.route(M + "chat/cancel_favorite", SocialFeed::cancelFavorite);

        // ---- subscriptions and their articles ----
        StubServer.route(M + "subscription/follow_list", SocialFeed::followList);
        StubServer.route(M + "subscription/search", SocialFeed::subscriptionSearch);
        StubServer.route(M + "subscription/details", SocialFeed::subscriptionDetails);
        StubServer.route(M + "subscription/collect", r -> follow(r, true));
        StubServer.route(M + "subscription/cancel_collect", r -> follow(r, false));
        StubServer.route(M + "subscription/article_list", SocialFeed::articleList);
        StubServer.route(M + "subscription/article_view", SocialFeed::articleView);
        StubServer.route(M + "subscription/article_like", SocialFeed::articleLike);
        StubServer.route(M + "subscription/article_favorite", SocialFeed::articleFavorite);
        StubServer.route(M + "subscription/article_reply_list", SocialFeed::replyList);
        StubServer.route(M + "subscription/article_reply_add", SocialFeed::replyAdd);
        StubServer.route(M + "subscription/article_reply_del", SocialFeed::replyDel);

        // ---- collected store articles ----
        StubServer.route(M + "home/article_list", SocialFeed::collectedArticles);
        StubServer.route(M + "home/collect_article", SocialFeed::collectArticle);
        StubServer.route(M + "home/view_collect_article_delete", SocialFeed::uncollectArticle);
        StubServer.route(M + "home/collect_article_delete", SocialFeed::uncollectArticles);

        // ---- reports, portal links ----
        StubServer.route(M + "chat/report", SocialFeed::report);
        StubServer.route(M + "chat/get_url", r -> Reply.ok(array(Store.rows("portal_links", o -> true))));
    }

    // ================================================================ moments

    /**
     * friend_id "": the member's own moments and their friends' (minus those hidden either way); a friend's id:
     * theirs; a stranger's: their latest ten when they let strangers see them (is_non_friends_moments "1").
     */
    private static Object momentList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), of = r.get("friend_id");
        List<JsonObject> visible = new ArrayList<>();
        List<JsonObject> all = Store.rows("moments", o -> true);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            String author = str(m, "member_id");
            if (!of.isEmpty() && !of.equals(author)) continue;
            if (canSee(my, author)) visible.add(m);
        }
        if (!of.isEmpty() && !of.equals(my) && !isFriend(my, of)) {
            JsonObject author = member(of);
            if (author == null || !"1".equals(str(author, "is_non_friends_moments"))) visible.clear();
            else if (visible.size() > 10) visible = new ArrayList<>(visible.subList(0, 10));
        }
        List<JsonObject> entities = new ArrayList<>();
        for (JsonObject m : visible) entities.add(momentEntity(my, m));
        return Reply.ok(page(entities, r.getInt("page", 1), MOMENT_PAGE));
    }

    /** Whether viewer sees author's moments (their own; a friend's unless hidden either way; a stranger's). */
    private static boolean canSee(String viewer, String author) {
        if (viewer.equals(author)) return true;
        if (SocialRoutes.blocked(viewer, author) || SocialRoutes.blocked(author, viewer)) return false;
        if (!isFriend(viewer, author)) return true;
        return num(hideRow(author, viewer), "not_see_me") != 1 && num(hideRow(viewer, author), "not_see_he") != 1;
    }

    /**
     * type "0" text, "1" pictures (multiple_file, comma-joined), "2" video, "3" an article (type_id), "4" goods
     * (type_id, goods_type), other types a store (type_id); the card's title and picture come from that item.
     */
    private static Object momentCreate(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String type = r.get("type"), content = r.get("content").trim();
        JsonObject m = new JsonObject();
        m.add("member_id", me.get("member_id"));
        m.addProperty("content", r.get("content"));
        m.addProperty("type_id", r.get("type_id"));
        m.addProperty("goods_type", r.getInt("goods_type", 0));
        JsonArray files = new JsonArray();
        String file = "", name = "", description = "", video = "";
        int width = 0, height = 0;
        switch (type) {
            case "0":
                if (content.isEmpty()) return Reply.fail("请输入内容");
                break;
            case "1":
                for (String u : urls(r.get("multiple_file"))) files.add(u);
                if (files.size() == 0) return Reply.fail("请添加图片");
                if (files.size() > 9) return Reply.fail("最多上传9张图片");
                width = height = MEDIA_SIZE;
                break;
            case "2":
                video = r.get("video").trim();
                if (video.isEmpty()) return Reply.fail("请上传视频");
                width = height = MEDIA_SIZE;
                break;
            case "3": {
                JsonObject a = Store.find("subscription_articles", "article_id", r.get("type_id"));
                if (a == null) return Reply.fail("文章不存在");
                file = str(a, "file");
                name = str(a, "title");
                break;
            }
            case "4": {
                JsonObject g = Store.find("goods", "goods_id", r.get("type_id"));
                if (g == null) return Reply.fail("商品不存在");
                file = str(g, "file");
                name = str(g, "goods_name");
                break;
            }
            default: {
                if (!type.matches("\\d+")) return Reply.fail("请选择发布类型");
                JsonObject s = Store.find("stores", "store_id", r.get("type_id"));
                if (s == null) return Reply.fail("店铺不存在");
                file = str(s, "logo");
                name = str(s, "store_name");
                description = str(s, "describe");
            }
        }
        m.addProperty("type", Integer.parseInt(type));
        m.add("multiple_file", files);
        m.addProperty("video", video);
        m.addProperty("video_snapshot", "");
        m.addProperty("file", file);
        m.addProperty("goods_name", name);
        m.addProperty("description", description);
        m.addProperty("width", width);
        m.addProperty("height", height);
        m.addProperty("create_time", now());
        Store.insert("moments", "moments_id", m);
        return Reply.ok("发布成功", "");
    }

    private static Object momentDelete(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String id = r.get("moments_id");
        synchronized (Store.class) {
            JsonObject m = Store.find("moments", "moments_id", id);
            if (m == null) return Reply.fail("动态不存在");
            if (!str(m, "member_id").equals(str(me, "member_id"))) return Reply.fail("只能删除自己的动态");
            Store.delete("moments", o -> str(o, "moments_id").equals(id));
            Store.delete("moment_likes", o -> str(o, "moments_id").equals(id));
            Store.delete("moment_comments", o -> str(o, "moments_id").equals(id));
            Store.delete("moment_replies", o -> str(o, "moments_id").equals(id));
        }
        return Reply.ok("删除成功", "");
    }

    private static Object momentLike(Request r, boolean like) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("moments_id");
        synchronized (Store.class) {
            JsonObject m = Store.find("moments", "moments_id", id);
            if (m == null) return Reply.fail("动态不存在");
            JsonObject l = new JsonObject();
            l.add("moments_id", m.get("moments_id"));
            l.add("member_id", me.get("member_id"));
            l.addProperty("create_time", now());
            return setLike(like, "moment_likes", o -> str(o, "moments_id").equals(id) && str(o, "member_id").equals(my), l);
        }
    }

    /** Adds the like row to table (like) or takes away the member's like, the one mine finds. Callers hold the Store's lock. */
    private static JsonObject setLike(boolean like, String table, Predicate<JsonObject> mine, JsonObject row) {
        boolean liked = !Store.rows(table, mine).isEmpty();
        if (like) {
            if (liked) return Reply.fail("已经点过赞了");
            Store.table(table).add(row);
            return Reply.ok("点赞成功", "");
        }
        if (!liked) return Reply.fail("还没有点赞");
        Store.delete(table, mine);
        return Reply.ok("已取消点赞", "");
    }

    private static Object momentComment(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String content = r.get("content").trim();
        JsonObject m = Store.find("moments", "moments_id", r.get("moments_id"));
        if (m == null) return Reply.fail("动态不存在");
        if (content.isEmpty()) return Reply.fail("请输入评论内容");
        JsonObject c = new JsonObject();
        c.add("moments_id", m.get("moments_id"));
        c.add("member_id", me.get("member_id"));
        c.addProperty("content", content);
        c.addProperty("create_time", now());
        Store.insert("moment_comments", "moments_comment_id", c);
        return Reply.ok("评论成功", momentEntity(str(me, "member_id"), m));
    }

    /** A reply under a comment; comment_reply_id names the reply answered ("0" or absent: the comment itself). */
    private static Object momentReply(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String content = r.get("content").trim();
        JsonObject m = Store.find("moments", "moments_id", r.get("moments_id"));
        if (m == null) return Reply.fail("动态不存在");
        JsonObject c = Store.find("moment_comments", "moments_comment_id", r.get("moments_comment_id"));
        if (c == null || !str(c, "moments_id").equals(str(m, "moments_id"))) return Reply.fail("评论不存在");
        if (content.isEmpty()) return Reply.fail("请输入回复内容");
        JsonObject to = c;
        String replyId = r.get("comment_reply_id");
        if (!replyId.isEmpty() && !"0".equals(replyId)) {
            to = Store.find("moment_replies", "comment_reply_id", replyId);
            if (to == null || !str(to, "moments_comment_id").equals(str(c, "moments_comment_id"))) return Reply.fail("回复不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("moments_id", m.get("moments_id"));
        reply.add("moments_comment_id", c.get("moments_comment_id"));
        reply.add("member_id", me.get("member_id"));
        reply.add("reply_member_id", to.get("member_id"));
        reply.addProperty("content", content);
        reply.addProperty("create_time", now());
        Store.insert("moment_replies", "comment_reply_id", reply);
        return Reply.ok("回复成功", momentEntity(str(me, "member_id"), m));
    }

    /** A moment as FriendsCircleEntity, names as the viewer sees them. */
    private static JsonObject momentEntity(String viewer, JsonObject m) {
        String id = str(m, "moments_id");
        JsonObject author = member(str(m, "member_id"));
        JsonObject e = new JsonObject();
        e.addProperty("moments_id", id);
        e.addProperty("member_id", str(m, "member_id"));
        e.addProperty("type_id", str(m, "type_id"));
        e.addProperty("file", str(m, "file"));
        e.addProperty("description", str(m, "description"));
        e.addProperty("goods_type", num(m, "goods_type"));
        e.addProperty("goods_name", str(m, "goods_name"));
        e.addProperty("nickname", author == null ? "" : displayName(viewer, author));
        e.addProperty("avatar", str(author, "avatar"));
        e.addProperty("width", num(m, "width"));
        e.addProperty("height", num(m, "height"));
        e.addProperty("type", num(m, "type"));
        e.add("multiple_file", m.has("multiple_file") && m.get("multiple_file").isJsonArray() ? m.get("multiple_file").deepCopy() : new JsonArray());
        e.addProperty("video", str(m, "video"));
        e.addProperty("video_snapshot", str(m, "video_snapshot"));
        e.addProperty("content", str(m, "content"));
        e.addProperty("create_time", str(m, "create_time"));
        e.addProperty("sex", str(author, "sex"));
        JsonArray likes = new JsonArray();
        boolean liked = false;
        for (JsonObject l : Store.rows("moment_likes", o -> str(o, "moments_id").equals(id))) {
            JsonObject who = member(str(l, "member_id"));
            if (who == null) continue;
            if (str(who, "member_id").equals(viewer)) liked = true;
            JsonObject f = new JsonObject();
            f.addProperty("member_id", str(who, "member_id"));
            f.addProperty("friend_name", displayName(viewer, who));
            f.addProperty("avatar", str(who, "avatar"));
            f.addProperty("nickname", str(who, "nickname"));
            likes.add(f);
        }
        e.addProperty("is_fabulous", liked ? 1 : 0);
        e.add("fabulous_list", likes);
        e.addProperty("fabulous_number", likes.size());
        JsonArray comments = new JsonArray();
        for (JsonObject c : Store.rows("moment_comments", o -> str(o, "moments_id").equals(id))) {
            JsonObject who = member(str(c, "member_id"));
            JsonObject ce = new JsonObject();
            ce.addProperty("moments_comment_id", str(c, "moments_comment_id"));
            ce.addProperty("nickname", who == null ? "" : displayName(viewer, who));
            ce.addProperty("content", str(c, "content"));
            JsonArray replies = new JsonArray();
            for (JsonObject rp : Store.rows("moment_replies", o -> str(o, "moments_comment_id").equals(str(c, "moments_comment_id")))) {
                JsonObject from = member(str(rp, "member_id")), to = member(str(rp, "reply_member_id"));
                JsonObject re = new JsonObject();
                re.addProperty("comment_reply_id", str(rp, "comment_reply_id"));
                re.addProperty("member_id", str(rp, "member_id"));
                re.addProperty("moments_comment_id", str(rp, "moments_comment_id"));
                re.addProperty("content", str(rp, "content"));
                re.addProperty("nickname", from == null ? "" : displayName(viewer, from));
                re.addProperty("reply_member_nickname", to == null ? "" : displayName(viewer, to));
                replies.add(re);
            }
            ce.add("moments_reply", replies);
            comments.add(ce);
        }
        e.add("moments_comment", comments);
        return e;
    }

    /** Picture urls sent as a JSON array or comma-joined. */
    private static List<String> urls(String sent) {
        List<String> out = new ArrayList<>();
        String s = sent.trim();
        if (s.startsWith("[")) {
            try {
                for (JsonElement e : JsonParser.parseString(s).getAsJsonArray()) {
                    if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) out.add(e.getAsString().trim());
                }
                return out;
            } catch (RuntimeException e) {
                return out;
            }
        }
        out.addAll(ids(s));
        return out;
    }

    // ---- who may see whose moments (table moment_hide {member_id, friend_id, not_see_me, not_see_he}) ----

    /** The member's row for friend: not_see_me 1 = friend may not see the member's moments, not_see_he 1 = the member skips the friend's. */
    private static JsonObject hideRow(String memberId, String friend) {
        List<JsonObject> rows = Store.rows("moment_hide", o -> str(o, "member_id").equals(memberId) && str(o, "friend_id").equals(friend));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject hideRowForUpdate(String memberId, String friend) {
        JsonObject row = hideRow(memberId, friend);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("member_id", Integer.parseInt(memberId));
            row.addProperty("friend_id", Integer.parseInt(friend));
            row.addProperty("not_see_me", 0);
            row.addProperty("not_see_he", 0);
            Store.table("moment_hide").add(row);
        }
        return row;
    }

    private static Object friendConfig(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        if (member(r.get("friend_id")) == null) return Reply.fail("用户不存在");
        JsonObject row = hideRow(str(me, "member_id"), r.get("friend_id"));
        JsonObject o = new JsonObject();
        o.addProperty("not_see_me", num(row, "not_see_me") == 1 ? 1 : 0);
        o.addProperty("not_see_he", num(row, "not_see_he") == 1 ? 1 : 0);
        return Reply.ok(o);
    }

    private static Object setNotSee(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String friend = r.get("friend_id");
        if (member(friend) == null) return Reply.fail("用户不存在");
        synchronized (Store.class) {
            JsonObject row = hideRowForUpdate(str(me, "member_id"), friend);
            row.addProperty("not_see_me", r.getInt("not_see_me", 0) == 1 ? 1 : 0);
            row.addProperty("not_see_he", r.getInt("not_see_he", 0) == 1 ? 1 : 0);
        }
        return Reply.ok("设置成功", "");
    }

    /** type "1": friend_id (comma-joined) becomes the whole list who may not see my moments; "2": whose moments I skip. */
    private static Object setNotSeeAll(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), type = r.get("type");
        String field = "1".equals(type) ? "not_see_me" : "2".equals(type) ? "not_see_he" : null;
        if (field == null) return Reply.fail("参数错误");
        Set<String> ids = ids(r.get("friend_id"));
        for (String id : ids) {
            if (member(id) == null) return Reply.fail("用户不存在");
        }
        synchronized (Store.class) {
            for (JsonObject row : Store.rows("moment_hide", o -> str(o, "member_id").equals(my))) row.addProperty(field, 0);
            for (String id : ids) hideRowForUpdate(my, id).addProperty(field, 1);
        }
        return Reply.ok("设置成功", "");
    }

    private static Object notSeeList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), field = "2".equals(r.get("type")) ? "not_see_he" : "not_see_me";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Store.rows("moment_hide", o -> str(o, "member_id").equals(my) && num(o, field) == 1)) {
            JsonObject m = member(str(row, "friend_id"));
            if (m != null) list.add(SocialRoutes.userEntity(my, m));
        }
        return Reply.ok(array(list));
    }

    // ================================================================ collection of chat items

    /**
     * type 0 text (content), 1 picture (content = url, file_path = thumbnail), 2 voice (file_path, duration),
     * 3 short video (content = url, file_path = cover), 4 subscription article (content = article id), 5 goods
     * (content = goods id, title, file).
     */
    private static Object favorite(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        int type = r.getInt("type", -1);
        String content = r.get("content"), title = r.get("title"), file = r.get("file"), subscription = "", goods = "";
        if (type < 0 || type > 5) return Reply.fail("不支持收藏该类消息");
        if (type == 2 ? !r.has("file_path") : content.trim().isEmpty()) return Reply.fail("收藏内容不能为空");
        if (type == 4) {
            JsonObject a = Store.find("subscription_articles", "article_id", content);
            if (a == null) return Reply.fail("文章不存在");
            title = str(a, "title");
            file = str(a, "file");
            subscription = str(Store.find("subscriptions", "subscription_id", str(a, "subscription_id")), "subscription_name");
        }
        if (type == 5) {
            JsonObject g = Store.find("goods", "goods_id", content);
            if (g == null) return Reply.fail("商品不存在");
            goods = str(g, "goods_id");
            if (title.isEmpty()) title = str(g, "goods_name");
            if (file.isEmpty()) file = str(g, "file");
        }
        synchronized (Store.class) {
            if ((type == 4 || type == 5) && favoriteOf(my, type, content) != null) return Reply.fail("已经收藏过了");
            insertFavorite(me, type, title, content, file, r.get("file_path"), String.valueOf(r.getInt("duration", 0)), subscription, goods);
        }
        return Reply.ok("收藏成功", "");
    }

    /** Adds the member's favorite (a picture or short video has the size MEDIA_SIZE, other types 0). */
    private static void insertFavorite(JsonObject me, int type, String title, String content, String file, String filePath, String duration,
                                       String subscription, String goods) {
        JsonObject f = new JsonObject();
        f.add("member_id", me.get("member_id"));
        f.addProperty("type", type);
        f.addProperty("title", title);
        f.addProperty("content", content);
        f.addProperty("file", file);
        f.addProperty("file_path", filePath);
        f.addProperty("duration", duration);
        f.addProperty("width", type == 1 || type == 3 ? MEDIA_SIZE : 0);
        f.addProperty("height", type == 1 || type == 3 ? MEDIA_SIZE : 0);
        f.addProperty("subscription_name", subscription);
        f.addProperty("goods_id", goods);
        f.addProperty("create_time", now());
        Store.insert("favorites", "favorite_id", f);
    }

    /** Takes the favorite away; missing is the failure when there is none. */
    private static JsonObject removeFavorite(JsonObject f, String missing) {
        if (f == null) return Reply.fail(missing);
        String fid = str(f, "favorite_id");
        Store.delete("favorites", o -> str(o, "favorite_id").equals(fid));
        return Reply.ok("已取消收藏", "");
    }

    private static JsonObject favoriteOf(String memberId, int type, String content) {
        List<JsonObject> rows = Store.rows("favorites", o -> str(o, "member_id").equals(memberId) && num(o, "type") == type
                && str(o, "content").equals(content));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Object favoriteList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = Store.rows("favorites", o -> str(o, "member_id").equals(my));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject f = rows.get(i).deepCopy();
            f.remove("member_id");
            f.addProperty("favorite_id", str(f, "favorite_id"));
            list.add(f);
        }
        return Reply.ok(page(list, r.getInt("page", 1), PAGE_SIZE));
    }

    /**
     * Removes one of the member's favorites. The article screen sends the article id as favorite_id after
     * collecting an article in place, so an id naming no favorite is also tried as the member's collected article.
     */
    private static Object cancelFavorite(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("favorite_id");
        synchronized (Store.class) {
            JsonObject f = null;
            for (JsonObject o : Store.rows("favorites", o -> str(o, "member_id").equals(my) && str(o, "favorite_id").equals(id))) f = o;
            if (f == null) f = favoriteOf(my, 4, id);
            return removeFavorite(f, "收藏不存在");
        }
    }

    // ================================================================ subscriptions

    private static JsonObject subscriptionItem(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("file", str(s, "file"));
        o.addProperty("subscription_id", str(s, "subscription_id"));
        o.addProperty("subscription_name", str(s, "subscription_name"));
        o.addProperty("initials", initials(str(s, "subscription_name")));
        return o;
    }

    private static boolean follows(String memberId, String subscriptionId) {
        return !Store.rows("subscription_follows", o -> str(o, "member_id").equals(memberId) && str(o, "subscription_id").equals(subscriptionId)).isEmpty();
    }

    private static Object followList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), keywords = r.get("keywords").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : Store.rows("subscription_follows", o -> str(o, "member_id").equals(my))) {
            JsonObject s = Store.find("subscriptions", "subscription_id", str(f, "subscription_id"));
            if (s != null && str(s, "subscription_name").contains(keywords)) list.add(subscriptionItem(s));
        }
        SocialRoutes.sortByInitials(list, "subscription_name");
        return Reply.ok(array(list));
    }

    private static Object subscriptionSearch(Request r) {
        String keywords = r.get("keywords").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Store.rows("subscriptions", o -> str(o, "subscription_name").contains(keywords))) {
            JsonObject o = subscriptionItem(s);
            o.remove("initials");
            list.add(o);
        }
        return Reply.ok(array(list));
    }

    private static Object subscriptionDetails(Request r) {
        JsonObject me = Store.member(r);
        JsonObject s = Store.find("subscriptions", "subscription_id", r.get("subscription_id"));
        if (s == null) return Reply.fail("公众号不存在");
        JsonObject o = subscriptionItem(s);
        o.remove("initials");
        o.addProperty("content", str(s, "content"));
        o.addProperty("is_collect", me != null && follows(str(me, "member_id"), str(s, "subscription_id")) ? 1 : 0);
        return Reply.ok(o);
    }

    private static Object follow(Request r, boolean on) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("subscription_id");
        JsonObject s = Store.find("subscriptions", "subscription_id", id);
        if (s == null) return Reply.fail("公众号不存在");
        synchronized (Store.class) {
            boolean following = follows(my, id);
            if (on) {
                if (following) return Reply.fail("已经关注过了");
                JsonObject f = new JsonObject();
                f.add("member_id", me.get("member_id"));
                f.add("subscription_id", s.get("subscription_id"));
                f.addProperty("create_time", now());
                Store.table("subscription_follows").add(f);
                deliverArticles(my, id);
                return Reply.ok("关注成功", "");
            }
            if (!following) return Reply.fail("还没有关注");
            Store.delete("subscription_follows", o -> str(o, "member_id").equals(my) && str(o, "subscription_id").equals(id));
        }
        return Reply.ok("已取消关注", "");
    }

    /**
     * A followed account's articles come to the follower as its messages ("SubscriptionMessage", which the app shows
     * in the account's conversation "s" + id and opens as the article), each once, at its publishing time.
     */
    static void deliverArticles(String memberId, String subscriptionId) {
        JsonObject s = Store.find("subscriptions", "subscription_id", subscriptionId);
        if (s == null) return;
        String from = "s" + subscriptionId;
        synchronized (Store.class) {
            for (JsonObject a : Store.rows("subscription_articles", o -> str(o, "subscription_id").equals(subscriptionId))) {
                String uid = "article-" + str(a, "article_id") + "-" + memberId;
                if (Store.find("chat_messages", "uid", uid) != null) continue;
                JsonObject content = new JsonObject();
                content.addProperty("title", str(a, "title"));
                content.addProperty("describe", str(s, "subscription_name"));
                content.addProperty("file", str(a, "file"));
                content.addProperty("article_id", str(a, "article_id"));
                content.addProperty("subscription_name", str(s, "subscription_name"));
                JsonObject m = new JsonObject();
                m.addProperty("uid", uid);
                m.addProperty("senderUserId", from);
                m.addProperty("conversationType", 1);
                m.addProperty("targetId", memberId);
                m.addProperty("objectName", "SubscriptionMessage");
                m.addProperty("content", content.toString());
                m.addProperty("sentTime", millis(str(a, "create_time")));
                Store.insert("chat_messages", "id", m);
            }
        }
    }

    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static Object articleList(Request r) {
        String sid = r.get("subscription_id").replace("s", "");
        if (Store.find("subscriptions", "subscription_id", sid) == null) return Reply.fail("公众号不存在");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = Store.rows("subscription_articles", o -> str(o, "subscription_id").equals(sid));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject a = rows.get(i), o = new JsonObject();
            o.addProperty("file", str(a, "file"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("article_id", str(a, "article_id"));
            o.addProperty("create_time", str(a, "create_time"));
            list.add(o);
        }
        return Reply.ok(page(list, r.getInt("page", 1), PAGE_SIZE));
    }

    /** One article (its reading count goes up by one), with the goods it names beside result. */
    private static Object articleView(Request r) {
        JsonObject me = Store.member(r);
        String my = me == null ? "" : str(me, "member_id");
        String id = r.get("article_id");
        JsonObject a = Store.find("subscription_articles", "article_id", id);
        if (a == null) return Reply.fail("文章不存在");
        synchronized (Store.class) {
            a.addProperty("hits", num(a, "hits") + 1);
        }
        JsonObject s = Store.find("subscriptions", "subscription_id", str(a, "subscription_id"));
        JsonObject fav = me == null ? null : favoriteOf(my, 4, id);
        JsonObject o = new JsonObject();
        o.addProperty("title", str(a, "title"));
        o.addProperty("create_time", str(a, "create_time"));
        o.addProperty("new_create_time", str(a, "create_time").length() >= 10 ? str(a, "create_time").substring(0, 10) : str(a, "create_time"));
        o.addProperty("subscription_name", str(s, "subscription_name"));
        o.addProperty("file", str(a, "file"));
        o.addProperty("likes", Store.rows("article_likes", x -> str(x, "article_id").equals(id)).size());
        o.addProperty("url", str(a, "url"));
        o.addProperty("favorite_id", fav == null ? 0 : num(fav, "favorite_id"));
        o.addProperty("hits", str(a, "hits"));
        o.addProperty("web_content", str(a, "web_content"));
        o.addProperty("is_liked", me != null && liked(my, id) ? 1 : 0);
        o.addProperty("favorite_count", Store.rows("favorites", x -> num(x, "type") == 4 && str(x, "content").equals(id)).size());
        JsonArray goods = new JsonArray();
        if (a.has("goods_ids") && a.get("goods_ids").isJsonArray()) {
            for (JsonElement gid : a.getAsJsonArray("goods_ids")) {
                JsonObject g = Store.find("goods", "goods_id", gid.getAsString());
                if (g == null) continue;
                JsonObject item = new JsonObject();
                for (String f : new String[]{"goods_id", "file", "goods_name", "market_price", "shop_price", "group_price", "time_limit_price", "cut_price"}) {
                    item.addProperty(f, str(g, f));
                }
                item.addProperty("is_vip", 0);
                for (String f : new String[]{"is_limit", "is_group", "is_bargain"}) item.addProperty(f, num(g, f));
                goods.add(item);
            }
        }
        JsonObject out = Reply.ok(o);
        out.add("goods", goods);
        return out;
    }

    private static boolean liked(String memberId, String articleId) {
        return !Store.rows("article_likes", o -> str(o, "member_id").equals(memberId) && str(o, "article_id").equals(articleId)).isEmpty();
    }

    /** is_liked 1 likes the article, 0 takes the like back. */
    private static Object articleLike(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("article_id");
        JsonObject a = Store.find("subscription_articles", "article_id", id);
        if (a == null) return Reply.fail("文章不存在");
        JsonObject l = new JsonObject();
        l.add("article_id", a.get("article_id"));
        l.add("member_id", me.get("member_id"));
        synchronized (Store.class) {
            return setLike(r.getInt("is_liked", 0) == 1, "article_likes", o -> str(o, "member_id").equals(my) && str(o, "article_id").equals(id), l);
        }
    }

    /** is_favorite 1 collects the article (a type-4 favorite, as chat/favorite makes), 0 removes it. */
    private static Object articleFavorite(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("article_id");
        JsonObject a = Store.find("subscription_articles", "article_id", id);
        if (a == null) return Reply.fail("文章不存在");
        synchronized (Store.class) {
            JsonObject f = favoriteOf(my, 4, id);
            if (r.getInt("is_favorite", 0) == 1) {
                if (f != null) return Reply.fail("已经收藏过了");
                String subscription = str(Store.find("subscriptions", "subscription_id", str(a, "subscription_id")), "subscription_name");
                insertFavorite(me, 4, str(a, "title"), id, str(a, "file"), "", "0", subscription, "");
                return Reply.ok("收藏成功", "");
            }
            return removeFavorite(f, "还没有收藏");
        }
    }

    // ---- article comments (table article_replies {id, article_id, member_id, parent_id, root_id, content, create_time}) ----

    private static JsonObject commentBean(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "id"));
        o.addProperty("article_id", num(c, "article_id"));
        o.addProperty("member_id", num(c, "member_id"));
        o.addProperty("parent_id", num(c, "parent_id"));
        o.addProperty("root_id", num(c, "root_id"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("create_time", str(c, "create_time"));
        o.add("member", memberBean(str(c, "member_id")));
        JsonObject parent = num(c, "parent_id") == 0 ? null : Store.find("article_replies", "id", str(c, "parent_id"));
        o.add("reply_member", parent == null ? JsonNull.INSTANCE : memberBean(str(parent, "member_id")));
        return o;
    }

    private static JsonElement memberBean(String id) {
        JsonObject m = member(id);
        if (m == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("member_id", num(m, "member_id"));
        o.addProperty("nickname", str(m, "nickname"));
        o.addProperty("avatar", str(m, "avatar"));
        return o;
    }

    /** Top-level comments, newest first, a page (page, pagesize) in data.list with their replies in children. */
    private static Object replyList(Request r) {
        String id = r.get("article_id");
        if (Store.find("subscription_articles", "article_id", id) == null) return Reply.fail("文章不存在");
        List<JsonObject> top = Store.rows("article_replies", o -> str(o, "article_id").equals(id) && num(o, "parent_id") == 0);
        Collections.reverse(top);
        int size = r.getInt("pagesize", 0) > 0 ? r.getInt("pagesize", 0) : PAGE_SIZE, pageNo = Math.max(1, r.getInt("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(top.size(), pageNo * size); i++) {
            JsonObject c = commentBean(top.get(i));
            JsonArray children = new JsonArray();
            String root = str(top.get(i), "id");
            for (JsonObject child : Store.rows("article_replies", o -> str(o, "root_id").equals(root) && num(o, "parent_id") != 0)) {
                children.add(commentBean(child));
            }
            c.add("children", children);
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", top.size());
        data.add("list", list);
        JsonObject o = code(0, "操作成功");
        o.add("data", data);
        return o;
    }

    /** parent_id 0: a comment on the article; else a reply to that comment (root_id = its top-level comment). */
    private static Object replyAdd(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String id = r.get("article_id"), content = r.get("content").trim();
        JsonObject a = Store.find("subscription_articles", "article_id", id);
        if (a == null) return Reply.fail("文章不存在");
        if (content.isEmpty()) return Reply.fail("请输入评论内容");
        int parentId = r.getInt("parent_id", 0), rootId = 0;
        if (parentId != 0) {
            JsonObject parent = Store.find("article_replies", "id", String.valueOf(parentId));
            if (parent == null || !str(parent, "article_id").equals(id)) return Reply.fail("评论不存在");
            rootId = num(parent, "parent_id") == 0 ? parentId : num(parent, "root_id");
        }
        JsonObject c = new JsonObject();
        c.add("article_id", a.get("article_id"));
        c.add("member_id", me.get("member_id"));
        c.addProperty("parent_id", parentId);
        c.addProperty("root_id", rootId);
        c.addProperty("content", content);
        c.addProperty("create_time", now());
        Store.insert("article_replies", "id", c);
        JsonObject bean = commentBean(c);
        bean.add("children", new JsonArray());
        JsonObject o = code(0, "评论成功");
        o.add("data", bean);
        return o;
    }

    /** The author deletes their comment (a top-level comment takes its replies along). */
    private static Object replyDel(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String id = r.get("article_reply_id");
        synchronized (Store.class) {
            JsonObject c = Store.find("article_replies", "id", id);
            if (c == null) return Reply.fail("评论不存在");
            if (!str(c, "member_id").equals(str(me, "member_id"))) return Reply.fail("只能删除自己的评论");
            Store.delete("article_replies", o -> str(o, "id").equals(id) || str(o, "root_id").equals(id) || str(o, "parent_id").equals(id));
        }
        return Reply.ok("删除成功", "");
    }

    // ================================================================ collected store articles (table collect_articles)

    private static Object collectedArticles(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = Store.rows("collect_articles", o -> str(o, "member_id").equals(my));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = rows.get(i);
            String aid = str(c, "article_id");
            JsonObject a = Store.find("store_articles", "article_id", aid);
            JsonObject o = new JsonObject();
            o.addProperty("collect_article_id", str(c, "collect_article_id"));
            o.addProperty("article_id", aid);
            o.addProperty("store_id", a == null ? str(c, "store_id") : str(a, "store_id"));
            o.addProperty("file", a == null ? str(c, "file") : str(a, "file"));
            o.addProperty("title", a == null ? str(c, "title") : str(a, "title"));
            o.addProperty("collect", String.valueOf(Store.rows("collect_articles", x -> str(x, "article_id").equals(aid)).size()));
            o.addProperty("date_time", a == null ? str(c, "create_time") : str(a, "date_time"));
            o.addProperty("is_invalid", a == null ? "1" : "0");
            list.add(o);
        }
        return Reply.ok(page(list, r.getInt("page", 1), PAGE_SIZE));
    }

    private static Object collectArticle(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("article_id");
        JsonObject a = Store.find("store_articles", "article_id", id);
        if (a == null) return Reply.fail("文章不存在");
        synchronized (Store.class) {
            if (!Store.rows("collect_articles", o -> str(o, "member_id").equals(my) && str(o, "article_id").equals(id)).isEmpty()) {
                return Reply.fail("已经收藏过了");
            }
            JsonObject c = new JsonObject();
            c.add("member_id", me.get("member_id"));
            c.add("article_id", a.get("article_id"));
            c.add("store_id", a.get("store_id"));
            c.addProperty("title", str(a, "title"));
            c.addProperty("file", str(a, "file"));
            c.addProperty("create_time", now());
            Store.insert("collect_articles", "collect_article_id", c);
        }
        return Reply.ok("收藏成功", "");
    }

    private static Object uncollectArticle(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), id = r.get("article_id");
        if (!Store.delete("collect_articles", o -> str(o, "member_id").equals(my) && str(o, "article_id").equals(id))) {
            return Reply.fail("还没有收藏");
        }
        return Reply.ok("已取消收藏", "");
    }

    /** Removes the member's collected articles named in collect_article_id (else article_id), comma-joined. */
    private static Object uncollectArticles(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        Set<String> collectIds = ids(r.get("collect_article_id")), articleIds = ids(r.get("article_id"));
        if (collectIds.isEmpty() && articleIds.isEmpty()) return Reply.fail("请选择要取消收藏的文章");
        boolean removed = Store.delete("collect_articles", o -> str(o, "member_id").equals(my)
                && (collectIds.isEmpty() ? articleIds.contains(str(o, "article_id")) : collectIds.contains(str(o, "collect_article_id"))));
        if (!removed) return Reply.fail("收藏不存在");
        return Reply.ok("已取消收藏", "");
    }

    // ================================================================ reports

    /** type: what is reported (0 a moment, 1 a group, ...), type_id: its id; kept for review. */
    private static Object report(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String content = r.get("content").trim(), phone = r.get("phone").trim();
        if (content.isEmpty() && r.get("reason").trim().isEmpty()) return Reply.fail("请填写举报内容");
        if (!phone.isEmpty() && !phone.matches("^1[3-9]\\d{9}$")) return Reply.fail("请输入正确的手机号");
        JsonObject o = new JsonObject();
        o.add("member_id", me.get("member_id"));
        o.addProperty("type", r.get("type"));
        o.addProperty("type_id", r.get("type_id"));
        o.addProperty("reason", r.get("reason"));
        o.addProperty("content", r.get("content"));
        o.addProperty("phone", phone);
        o.addProperty("multiple_file", r.get("multiple_file"));
        o.addProperty("create_time", now());
        Store.insert("reports", "report_id", o);
        return Reply.ok("举报成功，我们会尽快处理", "");
    }

    private SocialFeed() {
    }
}
