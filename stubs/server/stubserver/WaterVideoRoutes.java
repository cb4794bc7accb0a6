// Part of the server stand-in (see StubServer, ServiceRoutes): the water machine service (WaterApiClient: a token from
// v1/token, sent as "Authorization: Bearer <token>"; an unknown or expired token answers code 401 and the client
// fetches a new one) and the short-video host c9.media-app.example (mobile/video/*: "errno" 0 on success, payload in
// "data"; the caller's member id comes as uid, the requests carry no token).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.ServiceRoutes.*;

final class WaterVideoRoutes {

    private static final String W = "m.watersvc.example/v2.0/water/";
    private static final String WT = "test.watersvc.example/api/v1/";
    private static final String C9 = "c9.media-app.example/mobile/video/";
    private static final long TOKEN_SECONDS = 7200;

    static void register() {
        StubServer.route(WT + "token", WaterVideoRoutes::token);
        StubServer.route(W + "parameterList", r -> authorized(r, WaterVideoRoutes::priceList));
        StubServer.route(W + "create", r -> authorized(r, WaterVideoRoutes::createOrder));
        StubServer.route(WT + "sell/consume/checkIc", r -> authorized(r, WaterVideoRoutes::checkIc));
        StubServer.route(WT + "sell/consume/placeOrder", r -> authorized(r, WaterVideoRoutes::placeOrder));
        StubServer.route(C9 + "videoIndexList", WaterVideoRoutes::videoList);
        StubServer.route(C9 + "likeVideo", r -> toggle(r, "video_likes", "is_liked", "点赞"));
        StubServer.route(C9 + "favoriteVideo", r -> toggle(r, "video_favorites", "is_favorited", "收藏"));
        StubServer.route(C9 + "followUser", WaterVideoRoutes::followUser);
        StubServer.route(C9 + "followingList", WaterVideoRoutes::followingList);
        StubServer.route(C9 + "commentList", WaterVideoRoutes::commentList);
        StubServer.route(C9 + "addComment", WaterVideoRoutes::addComment);
        StubServer.route(C9 + "deleteComment", WaterVideoRoutes::deleteComment);
    }

    // ------------------------------------------------------------------ water machine

    private static JsonObject waterOk(String message, Object result) {
        JsonObject o = Reply.fail(200, message);
        o.add("result", Reply.toJson(result));
        return o;
    }

    /** A token for the water service, good for TOKEN_SECONDS (table water_tokens). */
    private static Object token(Request r) {
        String token = salt() + salt();
        long expire = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        synchronized (Store.class) {
            Store.delete("water_tokens", t -> num(t, "expire") < System.currentTimeMillis() / 1000);
            Store.insert("water_tokens", "water_token_id", obj("token", token, "expire", expire, "client_id", r.get("clientId")));
        }
        return waterOk("获取成功", obj("access_token", token, "token_type", "Bearer", "expires_in", TOKEN_SECONDS));
    }

    /** Runs the route when the Authorization header holds a live token; else code 401. */
    private static Object authorized(Request r, StubServer.Route route) throws Exception {
        String auth = r.headers.getOrDefault("authorization", "").replace("Bearer ", "").trim();
        JsonObject t = auth.isEmpty() ? null : Store.find("water_tokens", "token", auth);
        if (t == null || num(t, "expire") < System.currentTimeMillis() / 1000) return Reply.fail(401, "token无效或已过期");
        return route.handle(r);
    }

    private static Object priceList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : Store.rows("water_prices", p -> true)) list.add(texts(p, "id", "title", "price", "number"));
        return waterOk("获取成功", obj("list", list));
    }

    private static JsonObject machine(String code) {
        return Store.find("water_machines", "device_no", code.trim().toLowerCase());
    }

    /**
     * An order for a package's price at a machine; the member is the app session's (the "token" header). It is also a
     * pay_orders row, which the cashier's balance payment (balance/exec) settles.
     */
    private static Object createOrder(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.fail("请先登录");
        JsonObject machine = machine(r.get("device_no"));
        if (machine == null) return Reply.fail("设备不存在");
        if (num(machine, "status") != 1) return Reply.fail("设备离线，请稍后再试");
        BigDecimal price = amount(r.get("price"));
        if (price == null || Store.rows("water_prices", p -> decimal(str(p, "price")).compareTo(price) == 0).isEmpty()) {
            return Reply.fail("价格不正确");
        }
        JsonObject order = obj("order_no", number("WT"), "order_time", now(), "device_no", str(machine, "device_no"), "price", money(price),
                "pay_status", "0", "water_volume", r.get("water_volume"), "member_id", str(m, "member_id"));
        synchronized (Store.class) {
            Store.insert("water_orders", "id", order);
            // The cashier pays it through balance/exec (ShopRoutes), which settles rows of pay_orders by out_trade_no.
            Store.insert("pay_orders", "pay_order_id", obj("out_trade_no", str(order, "order_no"), "member_id", num(m, "member_id"),
                    "money", money(price), "title", "饮水机取水", "status", 0, "create_time", now()));
        }
        return waterOk("下单成功", texts(order, "id", "order_no", "order_time", "device_no", "price", "pay_status", "water_volume"));
    }

    private static JsonObject body(Request r) {
        try {
            return JsonParser.parseString(r.get("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The machine and tap (tdh) can serve: a ticket for the order to come. */
    private static Object checkIc(Request r) {
        JsonObject b = body(r);
        JsonObject machine = machine(str(b, "equipCode"));
        if (machine == null) return Reply.fail("设备不存在");
        if (num(machine, "status") != 1) return Reply.fail("设备离线，请稍后再试");
        int tap = num(b, "tdh");
        if (tap < 1 || tap > Math.max(1, num(machine, "taps"))) return Reply.fail("出水口不存在");
        return waterOk("设备正常", obj("ticket", salt(), "send", true));
    }

    /** After payment: the machine pours. The order must be paid (its pay_orders row settled), for this machine and amount (in fen). */
    private static Object placeOrder(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.fail("请先登录");
        synchronized (Store.class) {
            JsonObject order = Store.find("water_orders", "order_no", r.get("orderId"));
            if (order == null || !same(order, "member_id", str(m, "member_id"))) return Reply.fail("订单不存在");
            if (!same(order, "device_no", r.get("equipCode").trim().toLowerCase())) return Reply.fail("设备与订单不符");
            int fen = decimal(str(order, "price")).movePointRight(2).intValue();
            if (r.getInt("paymentAmount", -1) != fen) return Reply.fail("支付金额与订单不符");
            if ("2".equals(str(order, "pay_status"))) return Reply.fail("订单已出水");
            JsonObject payment = Store.find("pay_orders", "out_trade_no", str(order, "order_no"));
            if (payment == null || num(payment, "status") != 1) return Reply.fail("订单未支付");
            order.addProperty("pay_status", "2");
            order.addProperty("tdh", r.get("tdh"));
            order.addProperty("consume_time", now());
        }
        return waterOk("下单成功，请取水", new JsonObject());
    }

    // ------------------------------------------------------------------ short videos

    private static JsonObject videoOk(String message, Object data) {
        JsonObject o = obj("errno", 0, "message", message);
        o.add("data", Reply.toJson(data));
        return o;
    }

    private static JsonObject videoFail(String message) {
        return obj("errno", 1, "message", message);
    }

    private static boolean has(String table, String field, String uid, String value) {
        return !Store.rows(table, x -> same(x, "uid", uid) && same(x, field, value)).isEmpty();
    }

    private static JsonObject videoItem(JsonObject v, String uid) {
        String id = str(v, "_id"), author = str(v, "uid");
        JsonObject user = member(author);
        return obj("_id", num(v, "_id"), "uid", num(v, "uid"), "name", str(v, "name"), "result", str(v, "result"),
                "is_local", num(v, "is_local"), "local_url", str(v, "local_url"), "result_cover", str(v, "result_cover"),
                "ad_link_id", num(v, "ad_link_id"), "ad_link_type", num(v, "ad_link_type"),
                "is_liked", has("video_likes", "video_id", uid, id) ? 1 : 0,
                "likes", Store.rows("video_likes", x -> same(x, "video_id", id)).size(),
                "user_avatar", str(user, "avatar"), "user_nickname", nickname(user),
                "is_favorited", has("video_favorites", "video_id", uid, id) ? 1 : 0,
                "is_followed", has("video_follows", "followee_uid", uid, author) ? 1 : 0,
                "follow_count", Store.rows("video_follows", x -> same(x, "followee_uid", author)).size(),
                "comment_count", Store.rows("video_comments", x -> same(x, "video_id", id)).size());
    }

    /**
     * Newest first. is_favorite=1: the videos uid favourited; followee_uid (not 0): the videos of that author (a
     * portfolio, which the app asks with is_followed 0 or 1); is_followed=1 without one: the videos of everyone uid follows.
     */
    private static Object videoList(Request r) {
        String uid = r.get("uid");
        boolean favorite = "1".equals(r.get("is_favorite")), followed = "1".equals(r.get("is_followed"));
        String followee = r.get("followee_uid");
        List<JsonObject> rows = Store.rows("videos", v -> {
            if (favorite && !has("video_favorites", "video_id", uid, str(v, "_id"))) return false;
            if (!followee.isEmpty() && !"0".equals(followee)) return same(v, "uid", followee);
            return !followed || has("video_follows", "followee_uid", uid, str(v, "uid"));
        });
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        int psize = r.getInt("psize", 10) > 0 ? r.getInt("psize", 10) : 10;
        int pindex = Math.max(1, r.getInt("page", r.getInt("pindex", 1)));
        JsonArray list = new JsonArray();
        for (int i = (pindex - 1) * psize; i < Math.min(rows.size(), pindex * psize); i++) list.add(videoItem(rows.get(i), uid));
        return videoOk("获取成功", obj("list", list, "pindex", pindex, "psize", psize, "total", rows.size(),
                "totalPage", Math.max(1, (rows.size() + psize - 1) / psize)));
    }

    private static JsonObject user(Request r) {
        return member(r.get("uid"));
    }

    /** Like (is_liked 1) or favourite (is_favorited 1) a video, or take it back (0). */
    private static Object toggle(Request r, String table, String flag, String what) {
        JsonObject u = user(r);
        if (u == null) return videoFail("请先登录");
        String uid = str(u, "member_id"), id = r.get("id");
        if (Store.find("videos", "_id", id) == null) return videoFail("视频不存在");
        boolean on = "1".equals(r.get(flag));
        synchronized (Store.class) {
            boolean now = has(table, "video_id", uid, id);
            if (on == now) return videoFail(on ? "已" + what : "尚未" + what);
            if (on) Store.insert(table, "id", obj("uid", uid, "video_id", id, "create_time", now()));
            else Store.delete(table, x -> same(x, "uid", uid) && same(x, "video_id", id));
        }
        return videoOk(on ? what + "成功" : "已取消" + what, new JsonObject());
    }

    private static Object followUser(Request r) {
        JsonObject u = user(r);
        if (u == null) return videoFail("请先登录");
        String uid = str(u, "member_id"), followee = r.get("followee_uid");
        if (member(followee) == null) return videoFail("用户不存在");
        if (uid.equals(followee)) return videoFail("不能关注自己");
        boolean on = "1".equals(r.get("is_followed"));
        synchronized (Store.class) {
            boolean now = has("video_follows", "followee_uid", uid, followee);
            if (on == now) return videoFail(on ? "已关注" : "尚未关注");
            if (on) Store.insert("video_follows", "id", obj("uid", uid, "followee_uid", followee, "create_time", now()));
            else Store.delete("video_follows", x -> same(x, "uid", uid) && same(x, "followee_uid", followee));
        }
        return videoOk(on ? "关注成功" : "已取消关注", new JsonObject());
    }

    private static Object followingList(Request r) {
        String uid = r.get("uid");
        if (member(uid) == null) return videoFail("请先登录");
        JsonArray list = new JsonArray();
        for (JsonObject f : Store.rows("video_follows", x -> same(x, "uid", uid))) {
            JsonObject u = member(str(f, "followee_uid"));
            if (u == null) continue;
            list.add(obj("id", num(u, "member_id"), "avatar", str(u, "avatar"), "nickname", nickname(u),
                    "follow_count", Store.rows("video_follows", x -> same(x, "followee_uid", str(u, "member_id"))).size()));
        }
        return videoOk("获取成功", obj("list", list, "total", list.size()));
    }

    private static JsonObject commentItem(JsonObject c) {
        JsonObject u = member(str(c, "uid"));
        JsonObject o = obj("id", num(c, "id"), "video_id", num(c, "video_id"), "uid", num(c, "uid"), "parent_id", num(c, "parent_id"),
                "reply_comment_id", num(c, "reply_comment_id"), "reply_uid", num(c, "reply_uid"), "content", str(c, "content"),
                "like_count", num(c, "like_count"), "status", 1, "create_time", str(c, "create_time"), "update_time", str(c, "create_time"),
                "user", obj("id", num(u, "member_id"), "nickname", nickname(u), "avatar", str(u, "avatar")));
        JsonArray replies = new JsonArray();
        for (JsonObject x : Store.rows("video_comments", x -> same(x, "parent_id", str(c, "id")))) replies.add(commentItem(x));
        o.addProperty("reply_count", replies.size());
        o.add("reply_list", replies);
        return o;
    }

    /** Top-level comments newest first, each with its replies; total counts every comment of the video. */
    private static Object commentList(Request r) {
        String videoId = r.get("video_id");
        if (Store.find("videos", "_id", videoId) == null) return videoFail("视频不存在");
        List<JsonObject> top = new ArrayList<>(Store.rows("video_comments", c -> same(c, "video_id", videoId) && num(c, "parent_id") == 0));
        top.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        int psize = Math.max(1, r.getInt("psize", 10)), pindex = Math.max(1, r.getInt("pindex", 1));
        JsonArray list = new JsonArray();
        for (int i = (pindex - 1) * psize; i < Math.min(top.size(), pindex * psize); i++) list.add(commentItem(top.get(i)));
        int total = Store.rows("video_comments", c -> same(c, "video_id", videoId)).size();
        return videoOk("获取成功", obj("total", total, "pindex", pindex, "psize", psize,
                "totalPage", Math.max(1, (top.size() + psize - 1) / psize), "list", list));
    }

    /** A comment, or a reply when parent_id / reply_comment_id name a comment of the same video. */
    private static Object addComment(Request r) {
        JsonObject u = user(r);
        if (u == null) return videoFail("请先登录");
        String videoId = r.get("video_id");
        if (Store.find("videos", "_id", videoId) == null) return videoFail("视频不存在");
        String content = r.get("content").trim();
        if (content.isEmpty()) return videoFail("请输入评论内容");
        int replyTo = r.getInt("reply_comment_id", r.getInt("parent_id", 0));
        int parent = 0, replyUid = 0;
        if (replyTo > 0) {
            JsonObject target = Store.find("video_comments", "id", replyTo);
            if (target == null || !same(target, "video_id", videoId)) return videoFail("回复的评论不存在");
            parent = num(target, "parent_id") == 0 ? num(target, "id") : num(target, "parent_id");
            replyUid = num(target, "uid");
        }
        JsonObject c = obj("video_id", videoId, "uid", str(u, "member_id"), "parent_id", parent, "reply_comment_id", replyTo,
                "reply_uid", replyUid, "content", content, "like_count", 0, "create_time", now());
        Store.insert("video_comments", "id", c);
        return videoOk("评论成功", obj("id", num(c, "id")));
    }

    private static Object deleteComment(Request r) {
        JsonObject u = user(r);
        if (u == null) return videoFail("请先登录");
        JsonObject c = Store.find("video_comments", "id", r.get("id"));
        if (c == null) return videoFail("评论不存在");
        if (!same(c, "uid", str(u, "member_id"))) return videoFail("只能删除自己的评论");
        String id = str(c, "id");
        Store.delete("video_comments", x -> same(x, "id", id) || same(x, "parent_id", id));
        return videoOk("删除成功", new JsonObject());
    }

    private WaterVideoRoutes() {
    }
}
