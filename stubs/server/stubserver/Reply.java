// Part of the server stand-in (see StubServer): the envelopes the app's parsers read.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {

    /** {"code":0,"message":"操作成功","result":result} — what the zcx conn parsers and ApiRequest read. */
    public static JsonObject ok(Object result) {
        return ok("操作成功", result);
    }

    public static JsonObject ok(String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        o.add("result", toJson(result));
        return o;
    }

    /** A failure in the same envelope: a non-zero code and the message the app shows. */
    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject fail(String message) {
        return fail(1, message);
    }

    /** The answer for a request whose token names no member: the app's BaseAsyPost logs out on -200. */
    public static JsonObject notLoggedIn() {
        return fail(-200, "请先登录");
    }

    public static JsonElement toJson(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        return StubServer.GSON.toJsonTree(value);
    }

    private Reply() {
    }
}
