// Part of the server stand-in (see StubServer): the business centre, rider, top-up and life services, free money, red
// packets and transfers, invitation cards, pay and collect codes, scan-pay, the water machine service and short videos.
// register() registers each of their files; the helpers below (rows, pages, times, money moves) are shared by them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class ServiceRoutes {

    /** The conn classes' host (zcx BaseAsyPost / BaseAsyPostForm). */
    static final String M = "m.media-app.example/v2.0/";
    /** The business-centre host of com.lc.fxmedia2.net.ApiRequest (OkhttpParam joins it with "/v2.0/..."). */
    static final String API = "api.app-host.example/v2.0/";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        BusinessCentreRoutes.register();
        LifeRoutes.register();
        RiderRoutes.register();
        MoneyRoutes.register();
        WaterVideoRoutes.register();
    }

    // ------------------------------------------------------------------ rows

    /** The field as text, "" when absent or null. */
    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return "";
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a whole number (text or number), 0 when absent or not a number. */
    static int num(JsonObject o, String field) {
        try {
            return new BigDecimal(str(o, field).trim()).intValue();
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

    /** Builds an object from name, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) put(o, (String) pairs[i], pairs[i + 1]);
        return o;
    }

    static void put(JsonObject o, String field, Object value) {
        if (value == null) o.add(field, JsonNull.INSTANCE);
        else if (value instanceof JsonElement) o.add(field, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(field, (Number) value);
        else if (value instanceof Boolean) o.addProperty(field, (Boolean) value);
        else o.addProperty(field, String.valueOf(value));
    }

    /** A copy of the row with only the named fields, each as text ("" when absent). */
    static JsonObject texts(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, str(row, f));
        return o;
    }

    static boolean same(JsonObject row, String field, Object value) {
        return str(row, field).equals(String.valueOf(value));
    }

    /** One page of rows in the paging object the app's beans read. */
    static JsonObject page(List<JsonObject> rows, int page, int perPage) {
        if (page < 1) page = 1;
        if (perPage < 1) perPage = 10;
        int total = rows.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) data.add(rows.get(i));
        return obj("total", total, "per_page", perPage, "current_page", page, "last_page", lastPage, "data", data);
    }

    /** {"code":0,"message":message,"data":data}: the envelope of the parsers that read "data". */
    static JsonObject dataOk(String message, Object data) {
        JsonObject o = Reply.fail(0, message);
        o.add("data", Reply.toJson(data));
        return o;
    }

    // ------------------------------------------------------------------ times and numbers

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" time, 0 when it isn't one. */
    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A new order or flow number: prefix, time and random digits. */
    static String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** A random salt for QR codes and tokens. */
    static String salt() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    // ------------------------------------------------------------------ money

    /** An amount as sent: positive, at most two decimals; null otherwise. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() <= 0 || v.scale() > 2) return null;
            return v;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject member(String memberId) {
        return Store.find("members", "member_id", memberId);
    }

    static String nickname(JsonObject m) {
        String n = str(m, "nickname");
        return n.isEmpty() ? str(m, "phone") : n;
    }

    /**
     * Adds delta (negative to take) to the member's balance and writes the balance_log row; null when done, the
     * message when the balance is short. Callers hold the Store's lock.
     */
    static String moveBalance(JsonObject member, BigDecimal delta, String title, String type, String orderNumber) {
        BigDecimal after = decimal(str(member, "balance")).add(delta);
        if (after.signum() < 0) return "余额不足";
        member.addProperty("balance", money(after));
        JsonObject log = obj("member_id", num(member, "member_id"), "money", (delta.signum() > 0 ? "+" : "") + money(delta),
                "title", title, "type", type, "order_number", orderNumber, "create_time", now());
        Store.insert("balance_log", "balance_log_id", log);
        MoneyRoutes.balanceBill(log, after);
        return null;
    }

    /** The pay password check every balance payment here makes: null when it matches, else the message. */
    static String checkPayPassword(JsonObject member, String payPassword) {
        if (str(member, "pay_password").isEmpty()) return "请先设置支付密码";
        if (!str(member, "pay_password").equals(payPassword)) return "支付密码错误";
        return null;
    }

    private ServiceRoutes() {
    }
}
