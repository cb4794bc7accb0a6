// Part of the server stand-in (see StubServer, ServiceRoutes): the rider paths (rider/*, rider_order/*, rider_evaluate/*).
// A rider is a member who registered (table riders); an order offered to riders (rider_orders, rider_status "0") is
// grabbed ("1", awaiting pickup), picked up ("2", delivering) and delivered ("3"), and the delivery fee is credited to
// the rider's account (usable_money, rider_account_log). The rider parsers read the whole body: code, message, result.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ServiceRoutes.*;

final class RiderRoutes {

    /** rider status: 0 under review, 1 approved, 2 rejected, 3 contract ended. */
    private static final int APPROVED = 1;

    static void register() {
        StubServer.route(M + "rider/index", RiderRoutes::index);
        StubServer.route(M + "rider/register", RiderRoutes::registerRider);
        StubServer.route(M + "rider/train", RiderRoutes::train);
        StubServer.route(M + "rider/other", approvedRider(RiderRoutes::settings));
        StubServer.route(M + "rider/get_max_accept", approvedRider(RiderRoutes::maxAccept));
        StubServer.route(M + "rider/set_region", approvedRider(RiderRoutes::setRegion));
        StubServer.route(M + "rider/account", approvedRider(RiderRoutes::account));
        StubServer.route(M + "rider/account_details", approvedRider(RiderRoutes::accountDetails));
        StubServer.route(M + "rider/budget_record", approvedRider(RiderRoutes::budgetRecord));
        StubServer.route(M + "rider/frozen_record", approvedRider(RiderRoutes::frozenRecord));
        StubServer.route(M + "rider/frozen_appeal", approvedRider(RiderRoutes::frozenAppeal));
        StubServer.route(M + "rider/help_list", RiderRoutes::helpList);
        StubServer.route(M + "rider/message_list", approvedRider(RiderRoutes::messageList));
        StubServer.route(M + "rider/message_details", approvedRider(RiderRoutes::messageDetails));
        StubServer.route(M + "rider_evaluate/index", approvedRider(RiderRoutes::evaluations));
        StubServer.route(M + "rider_order/index", approvedRider(RiderRoutes::orders));
        StubServer.route(M + "rider_order/details", approvedRider(RiderRoutes::orderDetails));
        StubServer.route(M + "rider_order/receipt", approvedRider((r, rider) -> step(r, rider, "0", "1")));
        StubServer.route(M + "rider_order/take", approvedRider((r, rider) -> step(r, rider, "1", "2")));
        StubServer.route(M + "rider_order/complete", approvedRider((r, rider) -> step(r, rider, "2", "3")));
        StubServer.route(M + "rider_order/statistics", approvedRider(RiderRoutes::statistics));
    }

    /** The rider row of the request's member; when rider_id is sent it must be theirs. Null when there is none. */
    private static JsonObject rider(Request r, JsonObject m) {
        JsonObject rider = Store.find("riders", "member_id", str(m, "member_id"));
        if (rider == null) return null;
        if (r.has("rider_id") && !same(rider, "rider_id", r.get("rider_id"))) return null;
        return rider;
    }

    /** A rider path's handler, given the row of the approved rider asking. */
    private interface RiderRoute {
        Object handle(Request r, JsonObject rider) throws Exception;
    }

    /** The route for approved riders; anyone else gets the failure to answer (not logged in, not a rider, not approved). */
    private static StubServer.Route approvedRider(RiderRoute route) {
        return r -> {
            JsonObject m = Store.member(r);
            if (m == null) return Reply.notLoggedIn();
            JsonObject rider = rider(r, m);
            if (rider == null) return Reply.fail("您还不是骑手，请先完成骑手认证");
            if (num(rider, "status") != APPROVED) return Reply.fail("骑手认证未通过");
            return route.handle(r, rider);
        };
    }

    // ------------------------------------------------------------------ the rider

    /**
     * RiderMainActivity: code 0 with result for an approved rider, 0 with no result for a member who never registered,
     * -101 under review, -102 rejected, -103 contract ended (message = the reason).
     */
    private static Object index(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject rider = Store.find("riders", "member_id", str(m, "member_id"));
        if (rider == null) return Reply.ok("未认证", null);
        switch (num(rider, "status")) {
            case 0:
                return Reply.fail(-101, "您的资料正在审核中");
            case 2:
                return Reply.fail(-102, str(rider, "reason").isEmpty() ? "认证未通过" : str(rider, "reason"));
            case 3:
                return Reply.fail(-103, str(rider, "reason").isEmpty() ? "已解约" : str(rider, "reason"));
            default:
                return Reply.ok(obj("rider_id", str(rider, "rider_id"), "status", num(rider, "status"), "is_train", num(rider, "is_train"),
                        "is_on_line", num(rider, "is_on_line"), "reason", str(rider, "reason"), "closing_time", str(rider, "closing_time"),
                        "is_aoto_accept", num(rider, "is_aoto_accept"), "usable_money", money(decimal(str(rider, "usable_money")))));
        }
    }

    /** The check digit of an 18-digit resident ID number (GB 11643). */
    private static boolean idNumber(String id) {
        if (!id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return checks.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Registration with real name, ID number (check digit verified), phone and the SMS code sent to it (sms/send), the ID
     * photos and the area. There is no reviewer here: a registration whose checks pass is approved at once.
     */
    private static Object registerRider(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String name = r.get("rider_name").trim(), id = r.get("id_card_number").trim(), phone = r.get("phone").trim();
        if (!name.matches("^[\\u4e00-\\u9fa5·]{2,15}$")) return Reply.fail("请输入正确的真实姓名");
        if (!idNumber(id)) return Reply.fail("身份证号码不正确");
        if (!phone.matches("^1\\d{10}$")) return Reply.fail("请输入正确的手机号");
        if (!r.has("file") || !r.has("back_file") || !r.has("hold_file")) return Reply.fail("请上传身份证照片");
        if (!r.has("province") || !r.has("city")) return Reply.fail("请选择所在地区");
        synchronized (Store.class) {
            JsonObject existing = Store.find("riders", "member_id", str(m, "member_id"));
            if (existing != null && num(existing, "status") != 2) return Reply.fail("您已提交过骑手认证");
            if (!Store.rows("riders", x -> same(x, "id_card_number", id) && !same(x, "member_id", str(m, "member_id"))).isEmpty()) {
                return Reply.fail("该身份证已注册骑手");
            }
            if (!Store.checkSms(phone, r.get("code").trim())) return Reply.fail("验证码错误或已失效");
            if (existing != null) Store.delete("riders", x -> same(x, "member_id", str(m, "member_id")));
            JsonObject rider = obj("member_id", str(m, "member_id"), "rider_name", name, "id_card_number", id.toUpperCase(),
                    "phone", phone, "vehicle", r.get("vehicle"), "experience", r.get("experience"), "province", r.get("province"),
                    "city", r.get("city"), "area", r.get("area"), "file", r.get("file"), "back_file", r.get("back_file"),
                    "hold_file", r.get("hold_file"), "additional_file", r.get("additional_file"), "status", APPROVED,
                    "is_train", 0, "is_on_line", 0, "is_aoto_accept", 0, "max_accept", "3", "usable_money", "0.00",
                    "withdrawal", "0.00", "reason", "", "closing_time", "", "create_time", now());
            Store.insert("riders", "rider_id", rider);
            rider.addProperty("rider_id", str(rider, "rider_id"));
        }
        return Reply.ok("认证资料已提交并通过审核", "");
    }

    private static Object train(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonArray out = new JsonArray();
        for (JsonObject t : Store.rows("rider_trainings", t -> true)) out.add(texts(t, "title", "web_content"));
        return Reply.ok(out);
    }

    /** The city's cap on orders at once, from rider_config (key max_accept). */
    private static int cityCap() {
        JsonObject c = Store.find("rider_config", "key", "max_accept");
        return c == null ? 5 : num(c, "value");
    }

    /** Sets any of is_train, max_accept, is_on_line, is_aoto_accept. Going on line needs the training done. */
    private static Object settings(Request r, JsonObject rider) {
        synchronized (Store.class) {
            if (r.has("is_train")) {
                if (!"1".equals(r.get("is_train"))) return Reply.fail("参数错误");
                rider.addProperty("is_train", 1);
            }
            if (r.has("max_accept")) {
                int max = r.getInt("max_accept", 0);
                if (max < 1 || max > cityCap()) return Reply.fail("同时接单量应在1到" + cityCap() + "单之间");
                rider.addProperty("max_accept", String.valueOf(max));
            }
            if (r.has("is_aoto_accept")) rider.addProperty("is_aoto_accept", "1".equals(r.get("is_aoto_accept")) ? 1 : 0);
            if (r.has("is_on_line")) {
                boolean on = "1".equals(r.get("is_on_line"));
                if (on && num(rider, "is_train") != 1) return Reply.fail("请先完成骑手培训");
                if (!on && !activeOrders(str(rider, "rider_id")).isEmpty()) return Reply.fail("您还有未完成的订单，暂不能下线");
                rider.addProperty("is_on_line", on ? 1 : 0);
            }
        }
        return Reply.ok("设置成功", "");
    }

    private static Object maxAccept(Request r, JsonObject rider) {
        JsonObject text = Store.find("rider_config", "key", "max_accept_text");
        return Reply.ok(obj("max_accept", String.valueOf(cityCap()), "rider_max_accept", str(rider, "max_accept"), "text", str(text, "value")));
    }

    private static Object setRegion(Request r, JsonObject rider) {
        double lat = r.getDouble("lat", 999), lng = r.getDouble("lng", 999);
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.fail("位置不正确");
        synchronized (Store.class) {
            rider.addProperty("lat", lat);
            rider.addProperty("lng", lng);
            rider.addProperty("range", r.has("range") ? r.get("range") : "2000");
        }
        return Reply.ok("常用地址设置成功", "");
    }

    // ------------------------------------------------------------------ orders

    private static List<JsonObject> activeOrders(String riderId) {
        return Store.rows("rider_orders", o -> same(o, "rider_id", riderId) && ("1".equals(str(o, "rider_status")) || "2".equals(str(o, "rider_status"))));
    }

    private static final String[] ORDER_FIELDS = {"order_attach_number", "rider_status", "store_name", "phone", "city", "area", "address",
            "consignee_phone", "address_city", "address_area", "address_street", "address_details", "store_distance", "buyer_distance",
            "delivery_time", "last_complete_time", "receipt_time", "complete_time", "subtotal_freight_price", "rider_alter_freight_price",
            "weather_price"};

    private static JsonObject orderItem(JsonObject o) {
        JsonObject item = texts(o, ORDER_FIELDS);
        item.addProperty("lat", dbl(o, "lat"));
        item.addProperty("lng", dbl(o, "lng"));
        item.addProperty("address_lat", dbl(o, "address_lat"));
        item.addProperty("address_lng", dbl(o, "address_lng"));
        return item;
    }

    /** type "0": orders offered to riders; "1" / "2" / "3": the rider's orders awaiting pickup, delivering, delivered. */
    private static Object orders(Request r, JsonObject rider) {
        String type = r.get("type").isEmpty() ? "0" : r.get("type");
        String riderId = str(rider, "rider_id");
        List<JsonObject> rows = Store.rows("rider_orders", o -> same(o, "rider_status", type)
                && ("0".equals(type) ? str(o, "rider_id").isEmpty() : same(o, "rider_id", riderId)));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "3".equals(type) ? "complete_time" : "create_time")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject o : rows) result.add(orderItem(o));
        return Reply.ok(result);
    }

    private static Object orderDetails(Request r, JsonObject rider) {
        JsonObject o = Store.find("rider_orders", "order_attach_number", r.get("order_attach_number"));
        if (o == null || !(str(o, "rider_id").isEmpty() || same(o, "rider_id", str(rider, "rider_id")))) return Reply.fail("订单不存在");
        JsonObject result = orderItem(o);
        result.addProperty("message", str(o, "message"));
        JsonObject answer = Reply.ok(result);
        answer.add("goods_list", o.has("goods_list") ? o.get("goods_list") : new JsonArray());
        return answer;
    }

    /**
     * Moves an order one step: "0" to "1" (grab: the rider must be trained, on line and under their limit of orders at
     * once), "1" to "2" (picked up), "2" to "3" (delivered: the fee is credited to the rider's account).
     */
    private static Object step(Request r, JsonObject rider, String from, String to) {
        String riderId = str(rider, "rider_id");
        synchronized (Store.class) {
            JsonObject o = Store.find("rider_orders", "order_attach_number", r.get("order_attach_number"));
            if (o == null) return Reply.fail("订单不存在");
            if ("0".equals(from)) {
                if (!"0".equals(str(o, "rider_status")) || !str(o, "rider_id").isEmpty()) return Reply.fail("手慢了，订单已被抢");
                if (num(rider, "is_train") != 1) return Reply.fail("请先完成骑手培训");
                if (num(rider, "is_on_line") != 1) return Reply.fail("您还没有上线, 请上线");
                int max = Math.max(1, num(rider, "max_accept"));
                if (activeOrders(riderId).size() >= max) return Reply.fail("已达到同时接单上限" + max + "单");
                long now = System.currentTimeMillis();
                o.addProperty("rider_id", riderId);
                o.addProperty("receipt_time", time(now));
                o.addProperty("last_complete_time", time(now + Math.max(1, num(o, "delivery_time")) * 60_000L));
                o.addProperty("rider_status", to);
                return Reply.ok("抢单成功", "");
            }
            if (!same(o, "rider_id", riderId)) return Reply.fail("订单不存在");
            if (!from.equals(str(o, "rider_status"))) return Reply.fail("订单状态已变化，请刷新");
            o.addProperty("rider_status", to);
            if ("2".equals(to)) {
                o.addProperty("take_time", now());
                return Reply.ok("已确认取货", "");
            }
            o.addProperty("complete_time", now());
            BigDecimal fee = decimal(str(o, "subtotal_freight_price")).add(decimal(str(o, "rider_alter_freight_price")))
                    .add(decimal(str(o, "weather_price")));
            rider.addProperty("usable_money", money(decimal(str(rider, "usable_money")).add(fee)));
            Store.insert("rider_account_log", "rider_account_log_id", obj("rider_id", riderId, "type", 0, "status", 1,
                    "price", money(fee), "order_attach_number", str(o, "order_attach_number"), "create_time", now()));
            return Reply.ok("订单已送达", "");
        }
    }

    /** type "0": the day in time (yyyy-MM-dd); "1": the month (yyyy-MM, or the month of a date). Delivered orders only. */
    private static Object statistics(Request r, JsonObject rider) {
        String time = r.get("time").trim().replace("年", "-").replace("月", "").replace("/", "-");
        if (time.isEmpty()) time = today();
        String prefix = "1".equals(r.get("type")) ? (time.length() >= 7 ? time.substring(0, 7) : time) : time;
        String riderId = str(rider, "rider_id");
        List<JsonObject> rows = Store.rows("rider_orders", o -> same(o, "rider_id", riderId) && "3".equals(str(o, "rider_status"))
                && str(o, "complete_time").startsWith(prefix));
        BigDecimal distance = BigDecimal.ZERO;
        JsonArray result = new JsonArray();
        for (JsonObject o : rows) {
            distance = distance.add(decimal(str(o, "buyer_distance")));
            result.add(texts(o, "order_attach_number", "subtotal_freight_price", "receipt_time", "complete_time", "city", "area", "address",
                    "address_city", "address_area", "address_street", "address_details"));
        }
        JsonObject answer = Reply.ok(result);
        answer.addProperty("distance", distance.stripTrailingZeros().toPlainString());
        return answer;
    }

    // ------------------------------------------------------------------ account

    private static Object account(Request r, JsonObject rider) {
        String riderId = str(rider, "rider_id");
        String thisMonth = today().substring(0, 7);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, -1);
        String lastMonth = new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime());
        BigDecimal estimated = BigDecimal.ZERO, last = BigDecimal.ZERO, violation = BigDecimal.ZERO, withdrawal = BigDecimal.ZERO;
        for (JsonObject l : Store.rows("rider_account_log", l -> same(l, "rider_id", riderId))) {
            BigDecimal p = decimal(str(l, "price"));
            String t = str(l, "create_time");
            if (num(l, "type") == 0 && t.startsWith(thisMonth)) estimated = estimated.add(p);
            if (num(l, "type") == 0 && t.startsWith(lastMonth)) last = last.add(p);
            if (num(l, "type") == 2) violation = violation.add(p);
            if (num(l, "type") == 1) withdrawal = withdrawal.add(p);
        }
        return Reply.ok(obj("estimated_revenue", money(estimated), "last_month", money(last),
                "usable_money", money(decimal(str(rider, "usable_money"))), "violation", plain(violation), "withdrawal", plain(withdrawal)));
    }

    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : money(v);
    }

    /**
     * The account's entries: type -1 all or 0 fee / 1 withdrawal / 2 deduction; status -1 or a withdrawal status;
     * settlement_status -1, 0 unsettled (this month) or 1 settled; time_type -1 all, else time is a day or month prefix.
     */
    private static Object accountDetails(Request r, JsonObject rider) {
        String riderId = str(rider, "rider_id");
        int type = r.getInt("type", -1), status = r.getInt("status", -1), settled = r.getInt("settlement_status", -1);
        int timeType = r.getInt("time_type", -1);
        String time = r.get("time").trim().replace("年", "-").replace("月", "").replace("日", "");
        String monthStart = today().substring(0, 7);
        List<JsonObject> rows = Store.rows("rider_account_log", l -> same(l, "rider_id", riderId)
                && (type == -1 || num(l, "type") == type) && (status == -1 || num(l, "status") == status)
                && (settled == -1 || (settled == 1) == (str(l, "create_time").compareTo(monthStart) < 0))
                && (timeType == -1 || time.isEmpty() || str(l, "create_time").startsWith(time)));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject l : rows) result.add(obj("create_time", str(l, "create_time"), "price", str(l, "price"), "status", num(l, "status"), "type", num(l, "type")));
        return Reply.ok(result);
    }

    /** Income (fees) and expenditure (withdrawals, deductions) per day. */
    private static Object budgetRecord(Request r, JsonObject rider) {
        String riderId = str(rider, "rider_id");
        String time = r.get("time").trim();
        Map<String, BigDecimal> income = new LinkedHashMap<>(), spent = new LinkedHashMap<>();
        List<JsonObject> rows = Store.rows("rider_account_log", l -> same(l, "rider_id", riderId) && str(l, "create_time").startsWith(time));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        for (JsonObject l : rows) {
            String day = str(l, "create_time").length() >= 10 ? str(l, "create_time").substring(0, 10) : str(l, "create_time");
            Map<String, BigDecimal> into = num(l, "type") == 0 ? income : spent;
            into.put(day, into.getOrDefault(day, BigDecimal.ZERO).add(decimal(str(l, "price"))));
        }
        return Reply.ok(obj("income", days(income), "expenditure", days(spent)));
    }

    private static JsonArray days(Map<String, BigDecimal> byDay) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : byDay.entrySet()) a.add(obj("day", e.getKey(), "price", money(e.getValue())));
        return a;
    }

    /** Violations with their order: status -1 all, "0" not appealed, "1" appealed, "2" upheld, "3" rejected. */
    private static Object frozenRecord(Request r, JsonObject rider) {
        String riderId = str(rider, "rider_id");
        int status = r.getInt("status", -1);
        JsonArray result = new JsonArray();
        for (JsonObject f : Store.rows("rider_frozen_records", f -> same(f, "rider_id", riderId) && (status == -1 || num(f, "status") == status))) {
            JsonObject o = Store.find("rider_orders", "order_attach_number", str(f, "order_attach_number"));
            JsonObject item = o == null ? new JsonObject() : orderItem(o);
            for (String k : new String[]{"consignee_name", "consignee_phone"}) item.addProperty(k, str(o, k));
            item.addProperty("rider_frozen_record_id", str(f, "rider_frozen_record_id"));
            item.addProperty("explain", str(f, "explain"));
            item.addProperty("money", str(f, "money"));
            item.addProperty("status", str(f, "status"));
            item.addProperty("create_time", str(f, "create_time"));
            item.addProperty("order_attach_number", str(f, "order_attach_number"));
            result.add(item);
        }
        return Reply.ok(result);
    }

    private static Object frozenAppeal(Request r, JsonObject rider) {
        JsonObject f = Store.find("rider_frozen_records", "rider_frozen_record_id", r.get("rider_frozen_record_id"));
        if (f == null || !same(f, "rider_id", str(rider, "rider_id"))) return Reply.fail("违规记录不存在");
        if (r.get("content").trim().isEmpty()) return Reply.fail("请填写申诉内容");
        if (!r.get("phone").trim().matches("^1\\d{10}$")) return Reply.fail("请输入正确的联系电话");
        synchronized (Store.class) {
            if (num(f, "status") != 0) return Reply.fail("该记录已申诉");
            f.addProperty("status", "1");
            f.addProperty("appeal_content", r.get("content").trim());
            f.addProperty("appeal_phone", r.get("phone").trim());
            f.addProperty("appeal_files", r.get("multiple_file"));
            f.addProperty("appeal_time", now());
        }
        return Reply.ok("申诉已提交", "");
    }

    // ------------------------------------------------------------------ help, messages, ratings

    private static Object helpList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.rows("rider_help", h -> true)) out.add(texts(h, "article_id", "title"));
        return Reply.ok(out);
    }

    private static Object messageList(Request r, JsonObject rider) {
        String riderId = str(rider, "rider_id");
        List<JsonObject> rows = new ArrayList<>(Store.rows("rider_messages", x -> true));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject msg : rows) {
            boolean read = !Store.rows("rider_message_reads", x -> same(x, "rider_id", riderId)
                    && same(x, "rider_message_id", str(msg, "rider_message_id"))).isEmpty();
            result.add(obj("rider_message_id", str(msg, "rider_message_id"), "title", str(msg, "title"),
                    "create_time", str(msg, "create_time"), "is_read", read ? 1 : 0));
        }
        return Reply.ok(result);
    }

    private static Object messageDetails(Request r, JsonObject rider) {
        JsonObject msg = Store.find("rider_messages", "rider_message_id", r.get("rider_message_id"));
        if (msg == null) return Reply.fail("消息不存在");
        String riderId = str(rider, "rider_id");
        synchronized (Store.class) {
            if (Store.rows("rider_message_reads", x -> same(x, "rider_id", riderId) && same(x, "rider_message_id", str(msg, "rider_message_id"))).isEmpty()) {
                Store.insert("rider_message_reads", "rider_message_read_id", obj("rider_id", riderId, "rider_message_id", str(msg, "rider_message_id"),
                        "create_time", now()));
            }
        }
        return Reply.ok(texts(msg, "rider_message_id", "title", "content", "author", "create_time"));
    }

    /** type "1" buyers' ratings, "2" stores'; is_satisfied "0" all, "1" satisfied, "2" not; counts over the type. */
    private static Object evaluations(Request r, JsonObject rider) {
        String riderId = str(rider, "rider_id");
        String type = r.get("type").isEmpty() ? "1" : r.get("type");
        String satisfied = r.get("is_satisfied");
        List<JsonObject> ofType = Store.rows("rider_evaluates", e -> same(e, "rider_id", riderId) && same(e, "type", type));
        int good = 0, badCount = 0;
        for (JsonObject e : ofType) if (num(e, "is_satisfied") == 1) good++; else badCount++;
        List<JsonObject> items = new ArrayList<>();
        ofType.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        for (JsonObject e : ofType) {
            if (!satisfied.isEmpty() && !"0".equals(satisfied) && !same(e, "is_satisfied", satisfied)) continue;
            JsonObject who;
            if ("2".equals(type)) {
                JsonObject s = Store.find("stores", "store_id", str(e, "store_id"));
                who = obj("file", str(s, "logo"), "name", str(s, "store_name"));
            } else {
                JsonObject buyer = member(str(e, "member_id"));
                who = obj("file", str(buyer, "avatar"), "name", nickname(buyer));
            }
            items.add(obj("content", str(e, "content"), "create_time", str(e, "create_time"), "info", who,
                    "is_satisfied", num(e, "is_satisfied"), "member_id", num(e, "member_id"),
                    "rider_evaluate_id", num(e, "rider_evaluate_id"), "store_id", num(e, "store_id")));
        }
        JsonObject answer = Reply.fail(0, "获取成功");
        answer.add("count", obj("bad", badCount, "goods", good, "total", ofType.size()));
        answer.add("data", page(items, r.getInt("page", 1), 10));
        return answer;
    }

    private RiderRoutes() {
    }
}
