// Part of the server stand-in (see StubServer): the message relay of the chat library stand-in (stubs/rong).
// Tokens are the ones chat/getToken issues (table chat_tokens {token, member_id},
// filled by SocialRoutes); group delivery follows table group_members {group_id, member_id} (SocialRoutes). The
// relay keeps one ordered log (chat_messages), the per-user clears (chat_cleared), the blacklist (chat_blacklist)
// and the uploaded files, which it serves back under ${fxmedia.server}/chat-relay/files/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ChatRelay {

    private static final String BASE = "chat-relay/";
    private static final int PAGE = 200;
    private static final String RECALL = "RC:RcCmd";

    static void register() {
        StubServer.route(BASE + "connect", r -> {
            String user = user(r);
            if (user == null) return tokenIncorrect();
            JsonObject result = new JsonObject();
            result.addProperty("userId", user);
            return ok(result);
        });
        StubServer.route(BASE + "send", ChatRelay::send);
        StubServer.route(BASE + "fetch", ChatRelay::fetch);
        StubServer.route(BASE + "clear", ChatRelay::clear);
        StubServer.route(BASE + "blacklist", r -> {
            String user = user(r);
            if (user == null) return tokenIncorrect();
            JsonArray ids = new JsonArray();
            for (JsonObject row : Store.rows("chat_blacklist", o -> user.equals(str(o, "member_id")))) {
                ids.add(str(row, "user_id"));
            }
            JsonObject result = new JsonObject();
            result.add("userIds", ids);
            return ok(result);
        });
        StubServer.route(BASE + "blacklist/add", r -> {
            String user = user(r);
            if (user == null) return tokenIncorrect();
            String target = r.get("userId");
            if (target.isEmpty()) return fail(400, "userId missing");
            synchronized (Store.class) {
                if (Store.rows("chat_blacklist", o -> user.equals(str(o, "member_id")) && target.equals(str(o, "user_id"))).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("member_id", user);
                    row.addProperty("user_id", target);
                    Store.table("chat_blacklist").add(row);
                }
            }
            return ok(true);
        });
        StubServer.route(BASE + "blacklist/remove", r -> {
            String user = user(r);
            if (user == null) return tokenIncorrect();
            String target = r.get("userId");
            Store.delete("chat_blacklist", o -> user.equals(str(o, "member_id")) && target.equals(str(o, "user_id")));
            return ok(true);
        });
        StubServer.route(BASE + "upload", r -> {
            if (user(r) == null) return tokenIncorrect();
            byte[] file = r.files.get("file");
            if (file == null) return fail(400, "file missing");
            JsonObject result = new JsonObject();
            result.addProperty("url", AccountRoutes.storeFile(BASE + "files/", file));
            return ok(result);
        });
    }

    /** The member id the request's chat token stands for, or null. */
    private static String user(Request r) {
        String token = r.get("token");
        if (token.isEmpty()) return null;
        JsonObject row = Store.find("chat_tokens", "token", token);
        return row == null || str(row, "member_id").isEmpty() ? null : str(row, "member_id");
    }

    private static Object send(Request r) {
        String user = user(r);
        if (user == null) return tokenIncorrect();
        String uid = r.get("uid");
        String target = r.get("targetId");
        int type = r.getInt("conversationType", 0);
        String objectName = r.get("objectName");
        if (uid.isEmpty() || target.isEmpty() || type <= 0 || objectName.isEmpty()) return fail(400, "uid, conversationType, targetId and objectName are needed");
        JsonObject entry;
        synchronized (Store.class) {
            JsonObject stored = Store.find("chat_messages", "uid", uid);
            if (stored != null) return ok(sendResult(stored));
            if (type == 1 && !RECALL.equals(objectName)
                    && !Store.rows("chat_blacklist", o -> target.equals(str(o, "member_id")) && user.equals(str(o, "user_id"))).isEmpty()) {
                return fail(405, "rejected by the receiver's blacklist");
            }
            entry = new JsonObject();
            entry.addProperty("uid", uid);
            entry.addProperty("senderUserId", user);
            entry.addProperty("conversationType", type);
            entry.addProperty("targetId", target);
            entry.addProperty("objectName", objectName);
            entry.addProperty("content", r.get("content"));
            entry.addProperty("sentTime", System.currentTimeMillis());
            Store.insert("chat_messages", "id", entry);
        }
        return ok(sendResult(entry));
    }

    private static JsonObject sendResult(JsonObject entry) {
        JsonObject result = new JsonObject();
        result.addProperty("id", entry.get("id").getAsLong());
        result.addProperty("uid", str(entry, "uid"));
        result.addProperty("sentTime", entry.get("sentTime").getAsLong());
        return result;
    }

    private static Object fetch(Request r) {
        String user = user(r);
        if (user == null) return tokenIncorrect();
        long since;
        try {
            since = Long.parseLong(r.get("since").isEmpty() ? "0" : r.get("since").trim());
        } catch (NumberFormatException e) {
            return fail(400, "since is not a number");
        }
        Set<String> groups = new HashSet<>();
        for (JsonObject row : Store.rows("group_members", o -> user.equals(str(o, "member_id")))) {
            groups.add(str(row, "group_id"));
        }
        List<JsonObject> cleared = Store.rows("chat_cleared", o -> user.equals(str(o, "member_id")));
        JsonArray messages = new JsonArray();
        for (JsonObject m : Store.rows("chat_messages", o -> o.get("id").getAsLong() > since)) {
            if (messages.size() >= PAGE) break;
            int type = m.get("conversationType").getAsInt();
            String sender = str(m, "senderUserId");
            String target = str(m, "targetId");
            boolean mine = user.equals(sender);
            boolean forMe = type == 1 ? user.equals(target) : type == 2 && groups.contains(target);
            if (!mine && !forMe) continue;
            String conversation = type == 1 && !mine ? sender : target;
            long sent = m.get("sentTime").getAsLong();
            boolean hidden = false;
            for (JsonObject c : cleared) {
                if (c.get("conversationType").getAsInt() == type && conversation.equals(str(c, "targetId"))
                        && sent <= c.get("before").getAsLong()) {
                    hidden = true;
                    break;
                }
            }
            if (!hidden) messages.add(m.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("messages", messages);
        return ok(result);
    }

    private static Object clear(Request r) {
        String user = user(r);
        if (user == null) return tokenIncorrect();
        int type = r.getInt("conversationType", 0);
        String target = r.get("targetId");
        long before;
        try {
            before = Long.parseLong(r.get("before").trim());
        } catch (NumberFormatException e) {
            return fail(400, "before is not a number");
        }
        if (type <= 0 || target.isEmpty()) return fail(400, "conversationType and targetId are needed");
        synchronized (Store.class) {
            List<JsonObject> rows = Store.rows("chat_cleared", o -> user.equals(str(o, "member_id"))
                    && o.get("conversationType").getAsInt() == type && target.equals(str(o, "targetId")));
            if (rows.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("member_id", user);
                row.addProperty("conversationType", type);
                row.addProperty("targetId", target);
                row.addProperty("before", before);
                Store.table("chat_cleared").add(row);
            } else if (rows.get(0).get("before").getAsLong() < before) {
                rows.get(0).addProperty("before", before);
            }
        }
        return ok(true);
    }

    private static JsonObject ok(Object result) {
        return Reply.ok("ok", result);
    }

    private static JsonObject fail(int code, String message) {
        return Reply.fail(code, message);
    }

    private static JsonObject tokenIncorrect() {
        return Reply.fail(1, "token incorrect");
    }

    private static String str(JsonObject o, String field) {
        return AccountRoutes.str(o, field);
    }

    private ChatRelay() {
    }
}
