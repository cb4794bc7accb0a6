// Part of the server stand-in (see StubServer): the social side. The chat token (chat/getToken, table chat_tokens
// {token, member_id}, which ChatRelay resolves) and chat config, member cards, friends (list, remarks, chat
// backgrounds, blacklist, delete), friend requests and greetings, user search and phone-contact matching, nearby
// users, and groups (tables groups {group_id, name, owner_id, ...} and group_members {group_id, member_id, role, ...},
// which ChatRelay reads for group delivery). Moments, collections, articles and subscriptions are in SocialFeed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

final class SocialRoutes {

    static final String M = "m.media-app.example/v2.0/";
    private static final int PAGE_SIZE = 20;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        // ---- chat token, chat config, member cards ----
        StubServer.route(M + "chat/getToken", SocialRoutes::chatToken);
        StubServer.route(M + "chat_config/index", r -> Reply.ok(config("chat_config")));
        StubServer.route(M + "chat/get_member_info", SocialRoutes::memberInfo);
        StubServer.route(M + "chat/member_details", r -> memberDetails(r, "user_id"));
        StubServer.route(M + "chat/set_background", SocialRoutes::setAllBackground);

        // ---- friends ----
        StubServer.route(M + "friends/friend_list", SocialRoutes::friendList);
        StubServer.route(M + "friends/details", r -> memberDetails(r, "friend_id"));
        StubServer.route(M + "friends/set_friend_name", SocialRoutes::setFriendName);
        StubServer.route(M + "friends/set_background", SocialRoutes::setFriendBackground);
        StubServer.route(M + "friends/get_background", SocialRoutes::getFriendBackground);
        StubServer.route(M + "friends/delete_friend", SocialRoutes::deleteFriend);
        StubServer.route(M + "friends/set_blacklist", SocialRoutes::setBlacklist);
        StubServer.route(M + "chat/black_list", SocialRoutes::blackList);
        StubServer.route(M + "friends/business_card", SocialRoutes::businessCard);
        StubServer.route(M + "friends/search", SocialRoutes::searchUser);
        StubServer.route(M + "chat/mail_list", SocialRoutes::mailList);

        // ---- friend requests and greetings ----
        StubServer.route(M + "friends/send_request", SocialRoutes::sendRequest);
        StubServer.route(M + "friends/agree_request", SocialRoutes::agreeRequest);
        StubServer.route(M + "friends/request_details", SocialRoutes::requestDetails);
        StubServer.route(M + "friends/request_list", SocialRoutes::requestList);
        StubServer.route(M + "friends/request_list_new", SocialRoutes::requestListNew);
        StubServer.route(M + "friends/request_list_new2", SocialRoutes::requestListAccepted);
        StubServer.route(M + "friends/delete_greet", SocialRoutes::deleteGreet);

        // ---- nearby ----
        StubServer.route(M + "chat/set_coordinate", SocialRoutes::setCoordinate);
        StubServer.route(M + "chat/people_nearby", SocialRoutes::peopleNearby);
        StubServer.route(M + "chat/get_gender_sex", r -> {
            JsonObject me = Store.member(r);
            if (me == null) return Reply.notLoggedIn();
            String g = str(me, "gender_sex");
            return Reply.ok(g.isEmpty() ? "0" : g);
        });

        // ---- groups ----
        StubServer.route(M + "chat_group/create", SocialRoutes::groupCreate);
        StubServer.route(M + "chat_group/details", withGroup(SocialRoutes::groupDetails));
        StubServer.route(M + "chat_group/list", SocialRoutes::groupList);
        StubServer.route(M + "chat_group/user_list", withGroup(SocialRoutes::groupUsers));
        StubServer.route(M + "chat_group/user_details", withGroup(SocialRoutes::groupUserDetails));
        StubServer.route(M + "chat_group/admin_list", withGroup(SocialRoutes::groupAdmins));
        StubServer.route(M + "chat_group/admin_add", withGroup((r, me, g) -> groupAdminSet(r, me, g, true)));
        StubServer.route(M + "chat_group/admin_del", withGroup((r, me, g) -> groupAdminSet(r, me, g, false)));
        StubServer.route(M + "chat_group/set_group_name", withGroup(SocialRoutes::groupSetName));
        StubServer.route(M + "chat_group/set_notice", withGroup(SocialRoutes::groupSetNotice));
        StubServer.route(M + "chat_group/set_nickname", SocialRoutes::groupSetNickname);
        StubServer.route(M + "chat_group/set_mail", SocialRoutes::groupSetMail);
        StubServer.route(M + "chat_group/set_background", SocialRoutes::groupSetBackground);
        StubServer.route(M + "chat_group/get_background", SocialRoutes::groupGetBackground);
        StubServer.route(M + "chat_group/get_chat_group_code", withGroup(SocialRoutes::groupCode));
        StubServer.route(M + "chat_group/join", withGroup(SocialRoutes::groupJoin));
        StubServer.route(M + "chat_group/quit", withGroup(SocialRoutes::groupQuit));
        StubServer.route(M + "chat_group/dismiss", withGroup(SocialRoutes::groupDismiss));

        SocialFeed.register();
    }

    // ================================================================ chat token, member cards

    /** The chat token of the member (made once and kept in chat_tokens), in the envelope RongTokenEntity reads. */
    private static Object chatToken(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String id = str(me, "member_id");
        if (r.has("member_id") && !r.get("member_id").equals(id)) return Reply.fail("账号信息不一致，请重新登录");
        String token;
        synchronized (Store.class) {
            JsonObject row = Store.find("chat_tokens", "member_id", id);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("token", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
                row.add("member_id", me.get("member_id"));
                Store.table("chat_tokens").add(row);
            }
            token = str(row, "token");
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "获取成功");
        o.addProperty("userId", id);
        o.addProperty("token", token);
        return o;
    }

    /** Nickname and avatar of a member, or of a subscription account ("s" + id), as the chat shows them. */
    private static Object memberInfo(Request r) {
        String id = r.get("member_id");
        JsonObject result = new JsonObject();
        if (id.startsWith("s")) {
            JsonObject s = Store.find("subscriptions", "subscription_id", id.substring(1));
            if (s == null) return Reply.fail("公众号不存在");
            result.addProperty("member_id", id);
            result.addProperty("nickname", str(s, "subscription_name"));
            result.addProperty("avatar", str(s, "file"));
            return Reply.ok(result);
        }
        JsonObject m = member(id);
        if (m == null) return Reply.fail("用户不存在");
        JsonObject me = Store.member(r);
        result.addProperty("member_id", str(m, "member_id"));
        result.addProperty("nickname", me == null ? str(m, "nickname") : displayName(str(me, "member_id"), m));
        result.addProperty("avatar", str(m, "avatar"));
        return Reply.ok(result);
    }

    /** The member whose id the field idField holds, as UserEntity seen by the asker. */
    private static Object memberDetails(Request r, String idField) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        JsonObject m = member(r.get(idField));
        if (m == null) return Reply.fail("用户不存在");
        return Reply.ok(userEntity(str(me, "member_id"), m));
    }

    // ================================================================ friends

    private static Object friendList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        String keywords = r.get("keywords").trim();
        String notUser = r.get("not_user_id");
        Set<String> inGroup = new LinkedHashSet<>();
        if (r.has("chat_group_id")) {
            for (JsonObject gm : Store.rows("group_members", o -> str(o, "group_id").equals(r.get("chat_group_id")))) {
                inGroup.add(str(gm, "member_id"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : Store.rows("friends", o -> str(o, "member_id").equals(my))) {
            String fid = str(f, "friend_id");
            JsonObject m = member(fid);
            if (m == null || fid.equals(notUser) || inGroup.contains(fid) || blocked(my, fid)) continue;
            String name = str(f, "friend_name").isEmpty() ? str(m, "nickname") : str(f, "friend_name");
            if (!keywords.isEmpty() && !(name.contains(keywords) || str(m, "nickname").contains(keywords)
                    || str(m, "username").contains(keywords) || str(m, "phone").contains(keywords))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("friend_id", fid);
            c.addProperty("initials", initials(name));
            c.addProperty("friend_name", name);
            c.addProperty("avatar", str(m, "avatar"));
            c.addProperty("nickname", str(m, "nickname"));
            list.add(c);
        }
        sortByInitials(list, "friend_name");
        JsonObject o = Reply.ok(array(list));
        o.addProperty("get_cache", 0);
        return o;
    }

    private static Object setFriendName(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String name = r.get("friend_name").trim();
        if (name.length() > 16) return Reply.fail("备注最多16个字");
        synchronized (Store.class) {
            JsonObject f = friendRow(str(me, "member_id"), r.get("friend_id"));
            if (f == null) return Reply.fail("对方不是你的好友");
            f.addProperty("friend_name", name);
        }
        return Reply.ok("设置成功", "");
    }

    private static Object setAllBackground(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        if (!r.has("background")) return Reply.fail("请选择背景图片");
        saveBackground(str(me, "member_id"), "all", "", r.get("background"));
        return Reply.ok("设置成功", r.get("background"));
    }

    private static Object setFriendBackground(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        if (!r.has("background")) return Reply.fail("请选择背景图片");
        if (member(r.get("friend_id")) == null) return Reply.fail("用户不存在");
        saveBackground(str(me, "member_id"), "private", r.get("friend_id"), r.get("background"));
        return Reply.ok("设置成功", r.get("background"));
    }

    private static Object getFriendBackground(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(background(str(me, "member_id"), "private", r.get("friend_id")));
    }

    private static Object deleteFriend(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), other = r.get("friend_id");
        synchronized (Store.class) {
            if (friendRow(my, other) == null) return Reply.fail("对方不是你的好友");
            Store.delete("friends", o -> (str(o, "member_id").equals(my) && str(o, "friend_id").equals(other))
                    || (str(o, "member_id").equals(other) && str(o, "friend_id").equals(my)));
        }
        return Reply.ok("删除成功", "");
    }

    /** status "1" puts user_id on the member's blacklist, "0" takes them off. */
    private static Object setBlacklist(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), other = r.get("user_id"), status = r.get("status");
        if (member(other) == null) return Reply.fail("用户不存在");
        if (other.equals(my)) return Reply.fail("不能将自己加入黑名单");
        synchronized (Store.class) {
            if ("1".equals(status)) {
                if (!blocked(my, other)) {
                    JsonObject row = new JsonObject();
                    row.add("member_id", me.get("member_id"));
                    row.addProperty("user_id", Integer.parseInt(other));
                    row.addProperty("create_time", now());
                    Store.table("blacklist").add(row);
                }
                return Reply.ok("已加入黑名单", "");
            }
            if ("0".equals(status)) {
                Store.delete("blacklist", o -> str(o, "member_id").equals(my) && str(o, "user_id").equals(other));
                return Reply.ok("已移出黑名单", "");
            }
        }
        return Reply.fail("参数错误");
    }

    private static Object blackList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), keywords = r.get("keywords").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : Store.rows("blacklist", o -> str(o, "member_id").equals(my))) {
            JsonObject m = member(str(b, "user_id"));
            if (m == null) continue;
            JsonObject u = userEntity(my, m);
            if (!keywords.isEmpty() && !str(u, "friend_name").contains(keywords) && !str(m, "nickname").contains(keywords)) continue;
            list.add(u);
        }
        sortByInitials(list, "friend_name");
        return Reply.ok(array(list));
    }

    private static Object businessCard(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(userEntity(str(me, "member_id"), me));
    }

    /** Finds one member by phone or 方信号 (username), as far as that member allows being found that way. */
    private static Object searchUser(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String k = r.get("keywords").trim();
        if (k.isEmpty()) return Reply.fail("请输入手机号或方信号");
        JsonObject found = null;
        for (JsonObject m : Store.rows("members", o -> true)) {
            if ((k.equals(str(m, "phone")) && !"0".equals(str(m, "is_phone")))
                    || (k.equals(str(m, "username")) && !"0".equals(str(m, "is_username")))) {
                found = m;
                break;
            }
        }
        if (found == null) return Reply.fail("该用户不存在");
        if (str(found, "member_id").equals(str(me, "member_id"))) return Reply.fail("不能添加自己为好友");
        return Reply.ok(userEntity(str(me, "member_id"), found));
    }

    /**
     * Phone contacts: a batch (phone and realname, comma-joined in the same order) is kept for the member and
     * answered entry by entry (a registered member with is_friend 0/1, or is_friend 2 = not registered); keywords
     * search the contacts kept so far.
     */
    private static Object mailList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        List<String[]> entries = new ArrayList<>();
        String keywords = r.get("keywords").trim();
        if (!keywords.isEmpty()) {
            for (JsonObject c : Store.rows("phone_contacts", o -> str(o, "member_id").equals(my))) {
                if (str(c, "phone").contains(keywords) || str(c, "realname").contains(keywords)) {
                    entries.add(new String[]{str(c, "phone"), str(c, "realname")});
                }
            }
        } else if (r.has("phone")) {
            String[] phones = r.get("phone").split(",");
            String[] names = r.get("realname").split(",", -1);
            synchronized (Store.class) {
                for (int i = 0; i < phones.length; i++) {
                    String phone = phones[i].replaceAll("[\\s-]", "");
                    String name = i < names.length ? names[i].trim() : "";
                    if (phone.isEmpty()) continue;
                    entries.add(new String[]{phone, name});
                    JsonObject c = null;
                    for (JsonObject o : Store.rows("phone_contacts", o -> str(o, "member_id").equals(my) && str(o, "phone").equals(phone))) c = o;
                    if (c == null) {
                        c = new JsonObject();
                        c.add("member_id", me.get("member_id"));
                        c.addProperty("phone", phone);
                        Store.table("phone_contacts").add(c);
                    }
                    c.addProperty("realname", name);
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String[] e : entries) {
            if (!seen.add(e[0]) || e[0].equals(str(me, "phone"))) continue;
            JsonObject m = Store.find("members", "phone", e[0]);
            JsonObject u;
            if (m != null) {
                u = userEntity(my, m);
            } else {
                u = new JsonObject();
                u.addProperty("is_friend", 2);
                u.addProperty("avatar", "");
                u.addProperty("nickname", "");
                u.addProperty("username", "");
            }
            u.addProperty("phone", e[0]);
            u.addProperty("realname", e[1]);
            u.addProperty("initials", initials(e[1].isEmpty() ? str(u, "nickname") : e[1]));
            list.add(u);
        }
        sortByInitials(list, "realname");
        return Reply.ok(array(list));
    }

    // ================================================================ friend requests

    /**
     * A friend request (or greeting, type "1") to target_member_id. Already friends: code 2. A target who asks no
     * verification (is_friend_request "0") becomes a friend at once, also answered with code 2.
     */
    private static Object sendRequest(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), target = r.get("target_member_id");
        JsonObject t = member(target);
        if (t == null) return Reply.fail("用户不存在");
        if (target.equals(my)) return Reply.fail("不能添加自己为好友");
        synchronized (Store.class) {
            if (friendRow(my, target) != null) return code(2, "你们已经是好友了");
            if (blocked(target, my)) return Reply.fail("对方拒绝添加你为好友");
            if ("0".equals(str(t, "is_friend_request"))) {
                makeFriends(my, target);
                for (JsonObject q : pending(target, my)) q.addProperty("status", 1);
                return code(2, "已添加为好友");
            }
            List<JsonObject> mine = pending(my, target);
            JsonObject q = mine.isEmpty() ? new JsonObject() : mine.get(0);
            q.add("sender_member_id", me.get("member_id"));
            q.add("target_member_id", t.get("member_id"));
            q.addProperty("type", r.has("type") ? r.get("type") : "0");
            q.addProperty("add_type", r.get("add_type"));
            q.addProperty("content", r.get("content"));
            q.addProperty("status", 0);
            q.addProperty("create_time", now());
            if (mine.isEmpty()) Store.insert("friend_requests", "request_id", q);
        }
        return Reply.ok("好友请求已发送", "");
    }

    private static Object agreeRequest(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), sender = r.get("sender_member_id");
        synchronized (Store.class) {
            List<JsonObject> q = pending(sender, my);
            if (q.isEmpty()) {
                if (friendRow(my, sender) != null) return Reply.fail("你们已经是好友了");
                return Reply.fail("好友请求不存在");
            }
            if (member(sender) == null) return Reply.fail("用户不存在");
            makeFriends(my, sender);
            for (JsonObject o : q) o.addProperty("status", 1);
            for (JsonObject o : pending(my, sender)) o.addProperty("status", 1);
        }
        return Reply.ok("已添加为好友", "");
    }

    private static Object requestDetails(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), sender = r.get("sender_member_id");
        JsonObject m = member(sender);
        if (m == null) return Reply.fail("用户不存在");
        JsonObject u = userEntity(my, m);
        List<JsonObject> q = Store.rows("friend_requests", o -> str(o, "sender_member_id").equals(sender) && str(o, "target_member_id").equals(my));
        u.addProperty("content", q.isEmpty() ? "" : str(q.get(q.size() - 1), "content"));
        u.addProperty("sender_member_id", sender);
        return Reply.ok(u);
    }

    /** Requests to the member (type "1": the greetings only), newest first; status 1 = now friends, 2 = to verify. */
    private static Object requestList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), type = r.get("type");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = Store.rows("friend_requests", o -> str(o, "target_member_id").equals(my)
                && ("1".equals(type) ? "1".equals(str(o, "type")) : true));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject q = rows.get(i);
            JsonObject m = member(str(q, "sender_member_id"));
            if (m == null) continue;
            JsonObject u = userEntity(my, m);
            u.addProperty("sender_member_id", str(q, "sender_member_id"));
            u.addProperty("content", str(q, "content"));
            u.addProperty("status", friendRow(my, str(q, "sender_member_id")) != null ? 1 : 2);
            list.add(u);
        }
        return Reply.ok(page(list, r.getInt("page", 1), PAGE_SIZE));
    }

    /** Pending requests to the member, and members recommended below them (friends of friends, phone contacts). */
    private static Object requestListNew(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        JsonArray requests = new JsonArray();
        List<JsonObject> rows = Store.rows("friend_requests", o -> str(o, "target_member_id").equals(my) && num(o, "status") == 0);
        Set<String> shown = new LinkedHashSet<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject m = member(str(rows.get(i), "sender_member_id"));
            if (m == null || !shown.add(str(m, "member_id"))) continue;
            requests.add(requestBean(m));
        }
        Set<String> candidates = new LinkedHashSet<>();
        for (JsonObject f : Store.rows("friends", o -> str(o, "member_id").equals(my))) {
            for (JsonObject ff : Store.rows("friends", o -> str(o, "member_id").equals(str(f, "friend_id")))) {
                candidates.add(str(ff, "friend_id"));
            }
        }
        for (JsonObject c : Store.rows("phone_contacts", o -> str(o, "member_id").equals(my))) {
            JsonObject m = Store.find("members", "phone", str(c, "phone"));
            if (m != null) candidates.add(str(m, "member_id"));
        }
        JsonArray recommend = new JsonArray();
        for (String id : candidates) {
            JsonObject m = member(id);
            if (m == null || id.equals(my) || friendRow(my, id) != null || shown.contains(id) || !pending(my, id).isEmpty()
                    || blocked(my, id) || recommend.size() >= 10) continue;
            recommend.add(requestBean(m));
        }
        JsonObject result = new JsonObject();
        result.add("friends_request", requests);
        result.add("recommend", recommend);
        return Reply.ok(result);
    }

    /** Requests to the member already accepted, newest first; total = number of pages, as the screen compares it. */
    private static Object requestListAccepted(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        List<JsonObject> rows = Store.rows("friend_requests", o -> str(o, "target_member_id").equals(my) && num(o, "status") == 1);
        List<JsonObject> list = new ArrayList<>();
        Set<String> shown = new LinkedHashSet<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject m = member(str(rows.get(i), "sender_member_id"));
            if (m != null && shown.add(str(m, "member_id"))) list.add(requestBean(m));
        }
        JsonObject p = page(list, r.getInt("page", 1), PAGE_SIZE);
        JsonObject result = new JsonObject();
        result.add("current_page", p.get("current_page"));
        result.add("total", p.get("last_page"));
        result.add("list", p.get("data"));
        return Reply.ok(result);
    }

    /** Clears the greetings (type "1" requests) the member received. */
    private static Object deleteGreet(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        Store.delete("friend_requests", o -> str(o, "target_member_id").equals(my) && "1".equals(str(o, "type")));
        return Reply.ok("已清空", "");
    }

    private static JsonObject requestBean(JsonObject m) {
        JsonObject b = new JsonObject();
        b.addProperty("sender_member_id", str(m, "member_id"));
        b.addProperty("nickname", str(m, "nickname"));
        b.addProperty("avatar", str(m, "avatar"));
        b.addProperty("signature", str(m, "signature"));
        return b;
    }

    private static List<JsonObject> pending(String sender, String target) {
        return Store.rows("friend_requests", o -> str(o, "sender_member_id").equals(sender)
                && str(o, "target_member_id").equals(target) && num(o, "status") == 0);
    }

    private static void makeFriends(String a, String b) {
        synchronized (Store.class) {
            for (String[] p : new String[][]{{a, b}, {b, a}}) {
                if (friendRow(p[0], p[1]) != null) continue;
                JsonObject f = new JsonObject();
                f.addProperty("member_id", Integer.parseInt(p[0]));
                f.addProperty("friend_id", Integer.parseInt(p[1]));
                f.addProperty("friend_name", "");
                f.addProperty("create_time", now());
                Store.table("friends").add(f);
            }
        }
    }

    // ================================================================ nearby

    private static Object setCoordinate(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        double lat = r.getDouble("lat", Double.NaN), lng = r.getDouble("lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.fail("定位信息有误");
        synchronized (Store.class) {
            JsonObject row = Store.find("member_locations", "member_id", str(me, "member_id"));
            if (row == null) {
                row = new JsonObject();
                row.add("member_id", me.get("member_id"));
                Store.table("member_locations").add(row);
            }
            row.addProperty("lat", r.get("lat").trim());
            row.addProperty("lng", r.get("lng").trim());
            row.addProperty("update_time", now());
        }
        return Reply.ok("操作成功", "");
    }

    /**
     * Members with a location who show themselves nearby (is_nearby not "0"), nearest first, with the distance in
     * km; gender_sex of the asker picks "0" all, "1" women (sex "0"), "2" men. Asking puts the asker in the list too.
     */
    private static Object peopleNearby(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        JsonObject here = Store.find("member_locations", "member_id", my);
        if (here == null) return Reply.fail("请先开启定位");
        synchronized (Store.class) {
            me.addProperty("is_nearby", "1");
        }
        String gender = str(me, "gender_sex");
        double lat = dbl(here, "lat"), lng = dbl(here, "lng");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject loc : Store.rows("member_locations", o -> !str(o, "member_id").equals(my))) {
            JsonObject m = member(str(loc, "member_id"));
            if (m == null || "0".equals(str(m, "is_nearby")) || blocked(my, str(m, "member_id")) || blocked(str(m, "member_id"), my)) continue;
            if ("1".equals(gender) && !"0".equals(str(m, "sex"))) continue;
            if ("2".equals(gender) && !"1".equals(str(m, "sex"))) continue;
            JsonObject u = userEntity(my, m);
            double km = distanceKm(lat, lng, dbl(loc, "lat"), dbl(loc, "lng"));
            u.addProperty("distance", String.format(Locale.US, "%.2f", km));
            list.add(u);
        }
        list.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "distance"))));
        JsonObject p = page(list, r.getInt("page", 1), PAGE_SIZE);
        return Reply.ok(p.get("data"));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ================================================================ groups

    /** A group path's handler, given the member asking and the group that chat_group_id names. */
    private interface GroupRoute {
        Object handle(Request r, JsonObject me, JsonObject g);
    }

    /** The route for a logged-in member on an existing group; otherwise notLoggedIn or "群聊不存在". */
    private static StubServer.Route withGroup(GroupRoute route) {
        return r -> {
            JsonObject me = Store.member(r);
            if (me == null) return Reply.notLoggedIn();
            JsonObject g = group(r.get("chat_group_id"));
            if (g == null) return Reply.fail("群聊不存在");
            return route.handle(r, me, g);
        };
    }

    /** user_id: the members, comma-joined (the app puts the creator last); the creator owns the group. */
    private static Object groupCreate(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id");
        Set<String> ids = ids(r.get("user_id"));
        ids.remove(my);
        for (String id : ids) {
            if (member(id) == null) return Reply.fail("用户不存在");
        }
        if (ids.size() < 2) return Reply.fail("至少选择两位好友才能创建群聊");
        JsonObject g = new JsonObject();
        synchronized (Store.class) {
            List<String> names = new ArrayList<>();
            names.add(str(me, "nickname"));
            for (String id : ids) {
                if (names.size() < 3) names.add(str(member(id), "nickname"));
            }
            g.addProperty("name", String.join("、", names));
            g.add("owner_id", me.get("member_id"));
            g.addProperty("notice", "");
            g.addProperty("create_time", now());
            Store.insert("groups", "group_id", g);
            g.addProperty("avatar", "https://img.example/group/" + str(g, "group_id") + ".png");
            addMember(g, my, "owner");
            for (String id : ids) addMember(g, id, "member");
        }
        return Reply.ok("创建成功", groupEntity(my, g));
    }

    private static Object groupDetails(Request r, JsonObject me, JsonObject g) {
        return Reply.ok(groupEntity(str(me, "member_id"), g));
    }

    /** The member's groups; is_limit "1" answers a page of {avatars, chat_group_id, file, group_name}, else the whole list. */
    private static Object groupList(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String my = str(me, "member_id"), keywords = r.get("keywords").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject gm : Store.rows("group_members", o -> str(o, "member_id").equals(my))) {
            JsonObject g = group(str(gm, "group_id"));
            if (g == null || (!keywords.isEmpty() && !str(g, "name").contains(keywords))) continue;
            list.add(groupEntity(my, g));
        }
        if ("1".equals(r.get("is_limit"))) return Reply.ok(page(list, r.getInt("page", 1), PAGE_SIZE));
        return Reply.ok(array(list));
    }

    /** Members: owner, admins, then by joining; is_limit "1" answers a page, else the whole list. */
    private static Object groupUsers(Request r, JsonObject me, JsonObject g) {
        String keywords = r.get("keywords").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject gm : members(g)) {
            JsonObject u = groupUser(str(me, "member_id"), gm);
            if (u == null) continue;
            if (!keywords.isEmpty() && !str(u, "nickname").contains(keywords) && !str(u, "user_nickname").contains(keywords)) continue;
            list.add(u);
        }
        if ("1".equals(r.get("is_limit"))) return Reply.ok(page(list, r.getInt("page", 1), PAGE_SIZE));
        return Reply.ok(array(list));
    }

    private static Object groupUserDetails(Request r, JsonObject me, JsonObject g) {
        JsonObject gm = membership(r.get("chat_group_id"), r.get("user_id"));
        JsonObject m = member(r.get("user_id"));
        if (gm == null || m == null) return Reply.fail("该用户不在群聊中");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(m, "member_id"));
        o.addProperty("nickname", str(gm, "nickname").isEmpty() ? str(m, "nickname") : str(gm, "nickname"));
        o.addProperty("chat_group_id", str(g, "group_id"));
        return Reply.ok(o);
    }

    /** The admins (the owner not among them). */
    private static Object groupAdmins(Request r, JsonObject me, JsonObject g) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject gm : members(g)) {
            if (!"admin".equals(str(gm, "role"))) continue;
            JsonObject u = groupUser(str(me, "member_id"), gm);
            if (u != null) list.add(u);
        }
        return Reply.ok(array(list));
    }

    /** Only the owner names or removes admins; user_id is comma-joined. */
    private static Object groupAdminSet(Request r, JsonObject me, JsonObject g, boolean add) {
        String my = str(me, "member_id");
        if (!str(g, "owner_id").equals(my)) return Reply.fail("只有群主可以设置管理员");
        Set<String> ids = ids(r.get("user_id"));
        ids.remove(my);
        if (ids.isEmpty()) return Reply.fail("请选择群成员");
        synchronized (Store.class) {
            for (String id : ids) {
                if (membership(str(g, "group_id"), id) == null) return Reply.fail("该用户不在群聊中");
            }
            for (String id : ids) membership(str(g, "group_id"), id).addProperty("role", add ? "admin" : "member");
        }
        return Reply.ok(add ? "添加管理员成功" : "删除管理员成功", groupEntity(my, g));
    }

    private static Object groupSetName(Request r, JsonObject me, JsonObject g) {
        String name = r.get("group_name").trim();
        if (membership(str(g, "group_id"), str(me, "member_id")) == null) return Reply.fail("你不在该群聊中");
        if (name.isEmpty()) return Reply.fail("请输入群聊名称");
        if (name.length() > 30) return Reply.fail("群聊名称最多30个字");
        synchronized (Store.class) {
            g.addProperty("name", name);
        }
        return Reply.ok("修改成功", "");
    }

    private static Object groupSetNotice(Request r, JsonObject me, JsonObject g) {
        JsonObject gm = membership(str(g, "group_id"), str(me, "member_id"));
        if (gm == null || "member".equals(str(gm, "role"))) return Reply.fail("只有群主和管理员可以设置群公告");
        String notice = r.get("notice").trim();
        if (notice.isEmpty()) return Reply.fail("公告不能为空");
        synchronized (Store.class) {
            g.addProperty("notice", notice);
        }
        return Reply.ok("发布成功", "");
    }

    private static Object groupSetNickname(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String nickname = r.get("nickname").trim();
        if (nickname.length() > 16) return Reply.fail("群昵称最多16个字");
        synchronized (Store.class) {
            JsonObject gm = membership(r.get("chat_group_id"), str(me, "member_id"));
            if (gm == null) return Reply.fail("你不在该群聊中");
            gm.addProperty("nickname", nickname);
        }
        return Reply.ok("设置成功", "");
    }

    /** type "1" saves the group to the member's contacts, "0" removes it. */
    private static Object groupSetMail(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        String type = r.get("type");
        if (!"0".equals(type) && !"1".equals(type)) return Reply.fail("参数错误");
        synchronized (Store.class) {
            JsonObject gm = membership(r.get("chat_group_id"), str(me, "member_id"));
            if (gm == null) return Reply.fail("你不在该群聊中");
            gm.addProperty("is_mail", type);
        }
        return Reply.ok("1".equals(type) ? "已保存到通讯录" : "已从通讯录移除", "");
    }

    private static Object groupSetBackground(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        if (!r.has("background")) return Reply.fail("请选择背景图片");
        if (membership(r.get("chat_group_id"), str(me, "member_id")) == null) return Reply.fail("你不在该群聊中");
        saveBackground(str(me, "member_id"), "group", r.get("chat_group_id"), r.get("background"));
        return Reply.ok("设置成功", r.get("background"));
    }

    private static Object groupGetBackground(Request r) {
        JsonObject me = Store.member(r);
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(background(str(me, "member_id"), "group", r.get("chat_group_id")));
    }

    /** The group's QR card image; the code stands for https://m.scanapp.example/?type=group&targetId=<id>. */
    private static Object groupCode(Request r, JsonObject me, JsonObject g) {
        if (membership(str(g, "group_id"), str(me, "member_id")) == null) return Reply.fail("你不在该群聊中");
        synchronized (Store.class) {
            if (str(g, "qrcode").isEmpty()) {
                // the app's scanner joins on "type=group" and reads the id after "&targetId="
                g.addProperty("qrcode", AccountRoutes.storeFile("files/",
                        qrPng("https://m.media-app.example/v2.0/chat_group/join?type=group&targetId=" + str(g, "group_id"))));
            }
            return Reply.ok(str(g, "qrcode"));
        }
    }

    /** A PNG of the QR code of the text. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Joins by QR code (user_id = the member) or invites (user_id = friends, comma-joined, by a member). */
    private static Object groupJoin(Request r, JsonObject me, JsonObject g) {
        String my = str(me, "member_id");
        String gid = str(g, "group_id");
        Set<String> ids = ids(r.get("user_id"));
        if (ids.isEmpty()) return Reply.fail("请选择要加入的成员");
        boolean self = ids.size() == 1 && ids.contains(my);
        String message;
        synchronized (Store.class) {
            if (!self && membership(gid, my) == null) return Reply.fail("你不在该群聊中");
            for (String id : ids) {
                if (member(id) == null) return Reply.fail("用户不存在");
            }
            int added = 0;
            for (String id : ids) {
                if (membership(gid, id) == null) {
                    addMember(g, id, "member");
                    added++;
                }
            }
            message = self ? (added == 0 ? "你已在该群聊中" : "加入成功") : (added == 0 ? "所选成员已在群聊中" : "邀请成功");
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        o.addProperty("chat_group_name", str(g, "name"));
        return o;
    }

    /**
     * user_id: the members who leave, comma-joined. The member alone leaves; others are removed by the owner or an
     * admin (an admin removes plain members only). An owner who leaves hands the group to the next member.
     */
    private static Object groupQuit(Request r, JsonObject me, JsonObject g) {
        String my = str(me, "member_id");
        String gid = str(g, "group_id");
        Set<String> ids = ids(r.get("user_id"));
        if (ids.isEmpty()) ids.add(my);
        synchronized (Store.class) {
            JsonObject mine = membership(gid, my);
            if (mine == null) return Reply.fail("你不在该群聊中");
            if (ids.size() == 1 && ids.contains(my)) {
                Store.delete("group_members", o -> str(o, "group_id").equals(gid) && str(o, "member_id").equals(my));
                List<JsonObject> rest = members(g);
                if (rest.isEmpty()) {
                    removeGroup(gid);
                } else if (str(g, "owner_id").equals(my)) {
                    JsonObject next = rest.get(0);
                    next.addProperty("role", "owner");
                    g.add("owner_id", next.get("member_id"));
                }
                return Reply.ok("已退出群聊", "");
            }
            boolean owner = "owner".equals(str(mine, "role"));
            if (!owner && !"admin".equals(str(mine, "role"))) return Reply.fail("只有群主和管理员可以移除成员");
            for (String id : ids) {
                JsonObject gm = membership(gid, id);
                if (gm == null) return Reply.fail("该用户不在群聊中");
                if (id.equals(my)) return Reply.fail("不能移除自己");
                if (!owner && !"member".equals(str(gm, "role"))) return Reply.fail("管理员不能移除群主或其他管理员");
            }
            Store.delete("group_members", o -> str(o, "group_id").equals(gid) && ids.contains(str(o, "member_id")));
        }
        return Reply.ok("移除成功", "");
    }

    private static Object groupDismiss(Request r, JsonObject me, JsonObject g) {
        if (!str(g, "owner_id").equals(str(me, "member_id"))) return Reply.fail("只有群主可以解散群聊");
        removeGroup(str(g, "group_id"));
        return Reply.ok("群聊已解散", "");
    }

    private static void removeGroup(String gid) {
        synchronized (Store.class) {
            Store.delete("group_members", o -> str(o, "group_id").equals(gid));
            Store.delete("groups", o -> str(o, "group_id").equals(gid));
            Store.delete("chat_backgrounds", o -> "group".equals(str(o, "target_type")) && str(o, "target_id").equals(gid));
        }
    }

    private static void addMember(JsonObject g, String memberId, String role) {
        JsonObject gm = new JsonObject();
        gm.add("group_id", g.get("group_id"));
        gm.addProperty("member_id", Integer.parseInt(memberId));
        gm.addProperty("role", role);
        gm.addProperty("nickname", "");
        gm.addProperty("is_mail", "0");
        gm.addProperty("join_time", now());
        Store.table("group_members").add(gm);
    }

    static JsonObject group(String id) {
        return id == null || id.isEmpty() ? null : Store.find("groups", "group_id", id);
    }

    static JsonObject membership(String groupId, String memberId) {
        List<JsonObject> rows = Store.rows("group_members", o -> str(o, "group_id").equals(groupId) && str(o, "member_id").equals(memberId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The group's member rows: the owner, the admins, then the others in joining order. */
    private static List<JsonObject> members(JsonObject g) {
        String gid = str(g, "group_id");
        List<JsonObject> rows = Store.rows("group_members", o -> str(o, "group_id").equals(gid));
        rows.sort(Comparator.comparingInt(o -> "owner".equals(str(o, "role")) ? 0 : "admin".equals(str(o, "role")) ? 1 : 2));
        return rows;
    }

    /** A member of a group as UserEntity: nickname = the group nickname (else their own), user_nickname = their own. */
    private static JsonObject groupUser(String viewer, JsonObject gm) {
        JsonObject m = member(str(gm, "member_id"));
        if (m == null) return null;
        JsonObject u = new JsonObject();
        u.addProperty("id", str(m, "member_id"));
        u.addProperty("user_id", str(m, "member_id"));
        u.addProperty("member_id", str(m, "member_id"));
        u.addProperty("avatar", str(m, "avatar"));
        u.addProperty("nickname", str(gm, "nickname").isEmpty() ? displayName(viewer, m) : str(gm, "nickname"));
        u.addProperty("user_nickname", str(m, "nickname"));
        u.addProperty("friend_name", displayName(viewer, m));
        u.addProperty("sex", str(m, "sex"));
        u.addProperty("signature", str(m, "signature"));
        u.addProperty("is_friend", friendRow(viewer, str(m, "member_id")) != null ? 1 : 0);
        u.addProperty("status", "owner".equals(str(gm, "role")) ? 2 : "admin".equals(str(gm, "role")) ? 1 : 0);
        return u;
    }

    /** GroupEntity (and the rows of the paged group list): member_id / group_owner_id = the owner, nickname = theirs. */
    static JsonObject groupEntity(String viewer, JsonObject g) {
        JsonObject owner = member(str(g, "owner_id"));
        JsonObject gm = membership(str(g, "group_id"), viewer);
        JsonObject o = new JsonObject();
        o.addProperty("chat_group_id", str(g, "group_id"));
        o.addProperty("group_name", str(g, "name"));
        o.addProperty("avatars", str(g, "avatar"));
        o.addProperty("file", str(g, "avatar"));
        o.addProperty("group_owner_id", str(g, "owner_id"));
        o.addProperty("member_id", str(g, "owner_id"));
        o.addProperty("nickname", owner == null ? "" : str(owner, "nickname"));
        o.addProperty("notice", str(g, "notice"));
        o.addProperty("is_mail", gm == null ? "0" : str(gm, "is_mail").isEmpty() ? "0" : str(gm, "is_mail"));
        return o;
    }

    // ================================================================ chat backgrounds

    private static void saveBackground(String memberId, String type, String target, String url) {
        synchronized (Store.class) {
            List<JsonObject> rows = Store.rows("chat_backgrounds", o -> str(o, "member_id").equals(memberId)
                    && str(o, "target_type").equals(type) && str(o, "target_id").equals(target));
            JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
            row.addProperty("member_id", Integer.parseInt(memberId));
            row.addProperty("target_type", type);
            row.addProperty("target_id", target);
            row.addProperty("background", url);
            if (rows.isEmpty()) Store.table("chat_backgrounds").add(row);
        }
    }

    /** The background of one conversation, else the member's background for all chats, else "". */
    private static String background(String memberId, String type, String target) {
        for (String[] k : new String[][]{{type, target}, {"all", ""}}) {
            List<JsonObject> rows = Store.rows("chat_backgrounds", o -> str(o, "member_id").equals(memberId)
                    && str(o, "target_type").equals(k[0]) && str(o, "target_id").equals(k[1]));
            if (!rows.isEmpty()) return str(rows.get(0), "background");
        }
        return "";
    }

    // ================================================================ shared helpers (also used by SocialFeed)

    static JsonObject member(String id) {
        return id == null || id.isEmpty() ? null : Store.find("members", "member_id", id);
    }

    /** The row "owner has friend" (owner's side, with owner's remark friend_name), or null. */
    static JsonObject friendRow(String owner, String friend) {
        List<JsonObject> rows = Store.rows("friends", o -> str(o, "member_id").equals(owner) && str(o, "friend_id").equals(friend));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static boolean isFriend(String a, String b) {
        return friendRow(a, b) != null;
    }

    /** True when owner has user on their blacklist. */
    static boolean blocked(String owner, String user) {
        return !Store.rows("blacklist", o -> str(o, "member_id").equals(owner) && str(o, "user_id").equals(user)).isEmpty();
    }

    /** How the viewer sees the member: the viewer's remark for them, else their nickname. */
    static String displayName(String viewer, JsonObject m) {
        JsonObject f = friendRow(viewer, str(m, "member_id"));
        return f != null && !str(f, "friend_name").isEmpty() ? str(f, "friend_name") : str(m, "nickname");
    }

    /** A member as UserEntity, seen by the viewer. */
    static JsonObject userEntity(String viewer, JsonObject m) {
        String id = str(m, "member_id");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("user_id", id);
        u.addProperty("friend_id", id);
        u.addProperty("member_id", id);
        u.addProperty("avatar", str(m, "avatar"));
        u.addProperty("username", str(m, "username"));
        u.addProperty("nickname", str(m, "nickname"));
        u.addProperty("friend_name", displayName(viewer, m));
        u.addProperty("signature", str(m, "signature"));
        u.addProperty("sex", str(m, "sex").isEmpty() ? "1" : str(m, "sex"));
        u.addProperty("region", str(m, "region"));
        u.addProperty("phone", str(m, "phone"));
        u.addProperty("initials", initials(displayName(viewer, m)));
        u.addProperty("qrcode", "https://img.example/qrcode/member_" + id + ".png");
        u.addProperty("is_friend", isFriend(viewer, id) ? 1 : 0);
        u.addProperty("is_friend_request", pending(viewer, id).isEmpty() ? 0 : 1);
        u.addProperty("status", 0);
        return u;
    }

    /** {current_page, data, last_page, per_page, total} of one page (1-based) of the list. */
    static JsonObject page(List<JsonObject> list, int page, int perPage) {
        if (page < 1) page = 1;
        int last = Math.max(1, (list.size() + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) data.add(list.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.add("data", data);
        p.addProperty("last_page", last);
        p.addProperty("per_page", perPage);
        p.addProperty("total", list.size());
        return p;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** The distinct ids of a comma-joined list (blanks and a trailing comma dropped). */
    static Set<String> ids(String csv) {
        Set<String> out = new LinkedHashSet<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** The single row of a config table (an empty object when the seed has none). */
    static JsonObject config(String table) {
        List<JsonObject> rows = Store.rows(table, o -> true);
        return rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy();
    }

    /** {"code":code,"message":message}: an answer the parsers read by its code alone. */
    static JsonObject code(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** Where each pinyin initial starts among the GB2312 level-1 characters, which GB2312 orders by pinyin. */
    private static final int[] GB2312_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324,
            49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The letter a name is listed under: its first Latin letter, or the pinyin initial of a common Chinese first character, else "#". */
    static String initials(String name) {
        if (name == null || name.trim().isEmpty()) return "#";
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) return String.valueOf(Character.toUpperCase(c));
        byte[] b = String.valueOf(c).getBytes(java.nio.charset.Charset.forName("GB2312"));
        if (b.length != 2) return "#";
        int code = (b[0] & 0xff) * 256 + (b[1] & 0xff);
        for (int i = 0; i < PINYIN_LETTERS.length(); i++) {
            if (code >= GB2312_BOUNDS[i] && code < GB2312_BOUNDS[i + 1]) return String.valueOf(PINYIN_LETTERS.charAt(i));
        }
        return "#";
    }

    /** Sorts by initials (A-Z, "#" last), then by the named field. */
    static void sortByInitials(List<JsonObject> list, String nameField) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        list.sort((a, b) -> {
            String x = str(a, "initials"), y = str(b, "initials");
            if (!x.equals(y)) return "#".equals(x) ? 1 : "#".equals(y) ? -1 : x.compareTo(y);
            return collator.compare(str(a, nameField), str(b, nameField));
        });
    }

    /** The field as text ("" when absent or null). */
    static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private SocialRoutes() {
    }
}
