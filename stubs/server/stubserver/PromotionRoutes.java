// Part of the server stand-in (see StubServer, ShopRoutes): promotions on m.media-app.example/v2.0/ — coupons and red
// packets, points (sign-in, tasks, points mall and its exchange orders), lottery prizes, group-buy (拼团) and merge-buy
// (拼购) teams, bargains (砍价) and the membership rank. Group-buy and merge-buy teams fill when their members' orders
// are paid (OrderRoutes); a team short of members when its time is up fails and its paid orders are refunded.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.ShopRoutes.*;

final class PromotionRoutes {

    static void register() {
        coupons();
        points();
        lottery();
        groupBuy();
        bargain();
        mergeBuy();
        on("rank/index", PromotionRoutes::rank);
        on("home/hot_list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : Store.rows("hot_articles", a -> true)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"article_id", "title", "file", "hits"}) o.addProperty(f, str(a, f));
                o.addProperty("goods_number", String.valueOf(a.getAsJsonArray("goods_ids").size()));
                items.add(o);
            }
            return Reply.ok(page(items, r));
        });
        on("home/hot_view", r -> {
            JsonObject a = row("hot_articles", "article_id", r.get("article_id"));
            if (a == null) return fail("文章不存在");
            a.addProperty("hits", num(a, "hits") + 1);
            JsonObject member = Store.member(r);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"article_id", "title", "file", "web_content"}) o.addProperty(f, str(a, f));
            JsonArray goods = new JsonArray();
            for (JsonElement id : a.getAsJsonArray("goods_ids")) {
                JsonObject g = goods(id.getAsString());
                if (!onSale(g)) continue;
                JsonObject item = goodsBrief(g);
                item.addProperty("limit_price", str(g, "time_limit_price"));
                item.addProperty("member_price", "");
                item.addProperty("attention_state", member != null && !Store.rows("collect_goods", c -> same(c, "member_id", memberId(member))
                        && same(c, "goods_id", str(g, "goods_id"))).isEmpty() ? "1" : "0");
                goods.add(item);
            }
            o.add("goods", goods);
            o.addProperty("attention_state", "0");
            return Reply.ok(o);
        });
    }

    // ------------------------------------------------------------------ coupons and red packets

    private static void coupons() {
        on("member_coupon/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> mine = Store.rows("member_coupons", mc -> same(mc, "member_id", memberId(member)));
            int status = r.getInt("status", 0);
            List<JsonObject> items = new ArrayList<>();
            int[] counts = new int[3];
            for (JsonObject mc : mine) {
                int s = couponStatus(mc);
                counts[s]++;
                if (s != status) continue;
                JsonObject o = copy(row("coupons", "coupon_id", str(mc, "coupon_id")));
                o.addProperty("member_coupon_id", str(mc, "member_coupon_id"));
                o.addProperty("coupon_id", str(mc, "member_coupon_id"));
                o.addProperty("status", s);
                items.add(o);
            }
            JsonObject reply = Reply.ok(page(items, r));
            reply.add("statistics", statistics(counts));
            return reply;
        });
        on("member_coupon/get", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject c = row("coupons", "coupon_id", r.get("coupon_id"));
            if (c == null) return fail("优惠券不存在");
            if (num(c, "integral") > 0) return fail("该优惠券需用积分兑换");
            return claim(member, c, "领取成功");
        });
        on("member_coupon/exchange", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject c = row("coupons", "coupon_id", r.get("coupon_id"));
            if (c == null) return fail("优惠券不存在");
            if (num(c, "integral") <= 0) return fail("该优惠券无需兑换，请直接领取");
            if (num(member, "integral") < num(c, "integral")) return fail("您的积分不足，暂时不可兑换哦");
            JsonObject reply = claim(member, c, "兑换成功");
            if (num(reply, "code") == 0) addIntegral(member, -num(c, "integral"), "兑换优惠券 " + str(c, "title"), "0.00");
            return reply;
        });
        on("member_coupon/del", r -> { // member_coupon_id: one coupon, or the ticked ones comma-joined
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            if (!Store.delete("member_coupons", mc -> same(mc, "member_id", memberId(member)) && csv(r.get("member_coupon_id")).contains(str(mc, "member_coupon_id")))) {
                return fail("优惠券不存在");
            }
            return msg("删除成功");
        });
        on("coupon/get", r -> couponCentre(r, c -> num(c, "integral") == 0));
        on("coupon/exchange", r -> couponCentre(r, c -> num(c, "integral") > 0));
        on("member_packet/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            int status = r.getInt("status", 0);
            List<JsonObject> items = new ArrayList<>();
            int[] counts = new int[3];
            for (JsonObject mp : Store.rows("member_packets", mp -> same(mp, "member_id", memberId(member)))) {
                int s = packetStatus(mp);
                counts[s]++;
                if (s != status) continue;
                JsonObject o = copy(row("red_packets", "red_packet_id", str(mp, "red_packet_id")));
                o.addProperty("member_packet_id", str(mp, "member_packet_id"));
                items.add(o);
            }
            JsonObject reply = Reply.ok(page(items, r));
            reply.add("statistics", statistics(counts));
            return reply;
        });
    }

    private static JsonObject statistics(int[] counts) {
        JsonObject s = new JsonObject();
        s.addProperty("unused", String.valueOf(counts[0]));
        s.addProperty("been_used", String.valueOf(counts[1]));
        s.addProperty("have_expired", String.valueOf(counts[2]));
        return s;
    }

    private static JsonObject claim(JsonObject member, JsonObject c, String done) {
        if (str(c, "end_time").compareTo(today()) < 0) return fail("优惠券已过期");
        if (remaining(c) <= 0) return fail("优惠券已被领完");
        int held = Store.rows("member_coupons", mc -> same(mc, "member_id", memberId(member)) && same(mc, "coupon_id", str(c, "coupon_id"))).size();
        if (held >= Math.max(1, num(c, "limit_num"))) return fail("您已领取过该优惠券");
        JsonObject mc = new JsonObject();
        mc.addProperty("member_id", memberId(member));
        mc.addProperty("coupon_id", num(c, "coupon_id"));
        mc.addProperty("status", 0);
        mc.addProperty("create_time", now());
        mc.addProperty("order_attach_id", 0);
        Store.insert("member_coupons", "member_coupon_id", mc);
        return msg(done);
    }

    private static JsonObject couponCentre(Request r, Predicate<JsonObject> test) {
        JsonObject member = Store.member(r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : Store.rows("coupons", c -> test.test(c) && str(c, "end_time").compareTo(today()) >= 0
                && (!r.has("category") || "0".equals(r.get("category")) || same(c, "type", r.get("category"))))) {
            JsonObject o = copy(c);
            int held = member == null ? 0 : Store.rows("member_coupons", mc -> same(mc, "member_id", memberId(member)) && same(mc, "coupon_id", str(c, "coupon_id"))).size();
            o.addProperty("exchange_num", remaining(c));
            o.addProperty("classify_str", num(c, "type") == 0 ? str(c, "store_id") : str(c, "goods_classify_id"));
            o.addProperty("member_state", held >= Math.max(1, num(c, "limit_num")) ? 1 : 0);
            o.addProperty("distance_start_time", 0);
            items.add(o);
        }
        return Reply.ok(page(items, r));
    }

    // ------------------------------------------------------------------ points: home, sign-in, tasks, points mall, exchange orders

    static boolean signedToday(int memberId) {
        return !Store.rows("sign_log", s -> same(s, "member_id", memberId) && same(s, "date", today())).isEmpty();
    }

    static int continuousDays(int memberId) {
        int days = 0;
        java.util.Calendar day = java.util.Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!signedToday(memberId)) day.add(java.util.Calendar.DATE, -1);
        while (true) {
            String d = f.format(day.getTime());
            if (Store.rows("sign_log", s -> same(s, "member_id", memberId) && same(s, "date", d)).isEmpty()) return days;
            days++;
            day.add(java.util.Calendar.DATE, -1);
        }
    }

    static int taskIntegral(String task) {
        return num(Store.find("integral_tasks", "task", task), "integral");
    }

    private static void points() {
        on("integral/index", r -> {
            JsonObject member = Store.member(r);
            JsonObject reply = msg("操作成功");
            if (member != null) {
                JsonObject info = new JsonObject();
                info.addProperty("avatar", str(member, "avatar"));
                info.addProperty("nickname", str(member, "nickname"));
                info.addProperty("integral", num(member, "integral"));
                info.addProperty("pay_points", num(member, "integral"));
                info.addProperty("sign_state", signedToday(memberId(member)) ? 1 : 0);
                info.addProperty("continuous_days", continuousDays(memberId(member)));
                reply.add("member_info", info);
                reply.addProperty("is_sign_in", signedToday(memberId(member)) ? "1" : "0");
            }
            List<JsonObject> advs = Store.rows("banners", b -> num(b, "position") == 0);
            if (!advs.isEmpty()) reply.add("adv", bannerAdv(advs.get(0)));
            return reply;
        });
        on("integral/sign", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            if (signedToday(memberId(member))) return fail("今天已签到");
            JsonObject s = new JsonObject();
            s.addProperty("member_id", memberId(member));
            s.addProperty("date", today());
            s.addProperty("create_time", now());
            Store.insert("sign_log", "sign_id", s);
            int points = taskIntegral("sign");
            addIntegral(member, points, "每日签到", "0.00");
            return msg("签到成功，获得" + points + "积分");
        });
        on("integral/task", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            int id = memberId(member);
            JsonObject result = new JsonObject();
            result.add("info", task(!str(member, "nickname").isEmpty() && !str(member, "avatar").isEmpty(), "info", -1));
            result.add("phone", task(!str(member, "phone").isEmpty(), "phone", -1));
            result.add("third_party", task(!str(member, "wechat_open_id").isEmpty(), "third_party", -1));
            result.add("sign", task(signedToday(id), "sign", -1));
            int evaluated = Store.rows("evaluates", e -> same(e, "member_id", id) && str(e, "create_time").startsWith(today())).size();
            result.add("evaluate", task(evaluated > 0, "evaluate", evaluated));
            result.add("share", task(false, "share", 0));
            JsonObject adv = new JsonObject();
            adv.addProperty("integral", String.valueOf(taskIntegral("adv")));
            result.add("adv", adv);
            JsonObject reply = Reply.ok(result);
            List<JsonObject> advs = Store.rows("banners", b -> num(b, "position") == 0);
            if (!advs.isEmpty()) reply.add("adv_info", bannerAdv(advs.get(0)));
            reply.add("adv_info_list", array(advs));
            return reply;
        });
        on("integral/classify", r -> Reply.ok(array(Store.rows("integral_classifies", c -> true))));
        on("integral/goods", r -> {
            String classify = r.get("integral_classify_id");
            List<JsonObject> rows = Store.rows("integral_goods", g -> classify.isEmpty() || "0".equals(classify) || same(g, "integral_classify_id", classify));
            if ("1".equals(r.get("type"))) rows.sort(Comparator.comparing((JsonObject g) -> num(g, "integral")));
            JsonObject reply = Reply.ok(page(rows, r));
            reply.addProperty("integral_ratio", "0.01");
            return reply;
        });
        on("integral/view", r -> {
            JsonObject g = row("integral_goods", "integral_id", r.get("integral_id"));
            if (g == null) return fail("商品不存在");
            return Reply.ok(g);
        });
        on("integral/conversion", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject g = row("integral_goods", "integral_id", r.get("integral_id"));
            if (g == null) return fail("商品不存在");
            JsonObject reply = Reply.ok(g);
            JsonObject address = defaultAddress(memberId(member));
            if (address != null) reply.add("address", address);
            return reply;
        });
        on("integral/redemption", r -> exchange(r, false));
        on("integral/preOrder", r -> exchange(r, true));
        on("integral/redemption_money", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject order = Store.find("integral_orders", "order_number", r.get("order_number"));
            if (order == null || !same(order, "member_id", memberId(member))) return fail("订单不存在");
            if (num(order, "pay_status") == 1) return fail("订单已支付");
            JsonObject bad = checkPayPassword(member, r.get("pay_pass"));
            if (bad != null) return bad;
            if (num(member, "integral") < num(order, "integral")) return fail("您的积分不足");
            BigDecimal price = money(order, "price");
            if (money(member, "balance").compareTo(price) < 0) return fail("余额不足");
            addBalance(member, price.negate(), "积分商城兑换 " + str(order, "integral_name"), 2, str(order, "order_number"));
            addIntegral(member, -num(order, "integral"), "兑换 " + str(order, "integral_name"), str(order, "price"));
            order.addProperty("pay_status", 1);
            order.addProperty("pay_time", now());
            return msg("支付成功");
        });
        onOwnRow("integral/conversion_view", "integral_orders", "integral_order_id", "订单不存在", (r, member, order) -> {
            return Reply.ok(order);
        });
        on("integral/conversion_record", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("integral_orders", o -> same(o, "member_id", memberId(member)));
            Collections.reverse(rows);
            return Reply.ok(page(rows, r));
        });
        onOwnRow("integral/conversion_record_delete", "integral_orders", "integral_order_id", "订单不存在", (r, member, order) -> {
            if (num(order, "status") != 2) return fail("收货后才能删除");
            Store.delete("integral_orders", o -> o == order);
            return msg("删除成功");
        });
        onOwnRow("integral/confirm_receipt", "integral_orders", "integral_order_id", "订单不存在", (r, member, order) -> {
            if (num(order, "status") != 1) return fail("订单当前不可确认收货");
            order.addProperty("status", 2);
            return msg("确认收货成功");
        });
        on("integral/detail", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("integral_log", l -> same(l, "member_id", memberId(member)) && (!r.has("type") || same(l, "type", r.get("type"))));
            Collections.reverse(rows);
            return Reply.ok(page(rows, r));
        });
    }

    private static JsonObject bannerAdv(JsonObject b) {
        JsonObject a = new JsonObject();
        a.addProperty("content", str(b, "content"));
        a.addProperty("status", str(b, "type"));
        a.addProperty("file", str(b, "file"));
        return a;
    }

    private static JsonObject task(boolean done, String task, int number) {
        JsonObject o = new JsonObject();
        o.addProperty("state", done ? "1" : "0");
        o.addProperty("integral", taskIntegral(task));
        if (number >= 0) o.addProperty("number", number);
        return o;
    }

    /** Points-mall exchange: points only (redemption) or points plus money (preOrder, paid later at the points cashier). */
    private static JsonObject exchange(Request r, boolean withMoney) {
        JsonObject member = Store.member(r);
        if (member == null) return Reply.notLoggedIn();
        JsonObject g = row("integral_goods", "integral_id", r.get("integral_id"));
        if (g == null) return fail("商品不存在");
        int number = Math.max(1, r.getInt("number", 1));
        if (!r.has("name") || !r.has("phone") || !r.has("address")) return fail("请选择收货地址");
        if (num(g, "add_number") < number) return fail("库存不足");
        int points = num(g, "integral") * number;
        BigDecimal price = money(g, "price").multiply(new BigDecimal(number));
        if (!withMoney && price.signum() > 0) return fail("该商品需支付现金部分");
        if (num(member, "integral") < points) return fail("您的积分不足，暂时不可兑换哦");
        g.addProperty("add_number", String.valueOf(num(g, "add_number") - number));
        JsonObject order = new JsonObject();
        order.addProperty("order_number", number());
        order.addProperty("member_id", memberId(member));
        order.addProperty("integral_id", num(g, "integral_id"));
        order.addProperty("integral_name", str(g, "integral_name"));
        order.addProperty("file", str(g, "file"));
        order.addProperty("integral", points);
        order.addProperty("price", fmt(price));
        order.addProperty("number", String.valueOf(number));
        order.addProperty("pay_status", withMoney && price.signum() > 0 ? 0 : 1);
        order.addProperty("status", 0);
        for (String f : new String[]{"name", "phone", "province", "city", "area", "street", "address"}) order.addProperty(f, r.get(f));
        order.addProperty("express_name", "");
        order.addProperty("express_value", "");
        order.addProperty("express_number", "");
        order.addProperty("create_time", now());
        Store.insert("integral_orders", "integral_order_id", order);
        if (num(order, "pay_status") == 1) addIntegral(member, -points, "兑换 " + str(g, "integral_name"), "0.00");
        JsonObject reply = msg(num(order, "pay_status") == 1 ? "兑换成功" : "下单成功，请支付");
        JsonObject data = new JsonObject();
        data.addProperty("order_number", str(order, "order_number"));
        data.addProperty("status", 1);
        reply.add("data", data);
        return reply;
    }

    // ------------------------------------------------------------------ lottery prizes

    private static void lottery() {
        on("lottery_activity/order_list", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            String status = r.has("status") ? r.get("status") : "all";
            List<JsonObject> rows = Store.rows("lottery_orders", o -> same(o, "member_id", memberId(member)) && ("all".equals(status) || same(o, "status", status)));
            Collections.reverse(rows);
            JsonObject reply = msg("操作成功");
            reply.add("data", page(rows, r));
            return reply;
        });
        on("lottery_activity/order_info", r -> {
            JsonObject order = lotteryOrder(r, "order_id");
            if (order == null) return Store.member(r) == null ? Reply.notLoggedIn() : fail("中奖记录不存在");
            JsonObject reply = msg("操作成功");
            reply.add("data", order);
            return reply;
        });
        on("lottery_activity/set_addres", r -> {
            JsonObject order = lotteryOrder(r, "activity_order_id");
            if (order == null) return Store.member(r) == null ? Reply.notLoggedIn() : fail("中奖记录不存在");
            if (!"0".equals(str(order, "status"))) return fail("奖品已填写收货地址");
            JsonObject a = row("member_addresses", "member_address_id", r.get("member_address_id"));
            if (a == null || !same(a, "member_id", str(order, "member_id"))) return fail("地址不存在");
            for (String f : new String[]{"name", "phone", "province", "city", "area", "street", "address"}) order.addProperty(f, str(a, f));
            order.addProperty("status", "1");
            return msg("地址设置成功");
        });
        on("lottery_activity/confirm_take", r -> {
            JsonObject order = lotteryOrder(r, "order_id");
            if (order == null) return Store.member(r) == null ? Reply.notLoggedIn() : fail("中奖记录不存在");
            if (!"2".equals(str(order, "status"))) return fail("奖品尚未发货");
            order.addProperty("status", "3");
            return msg("确认收货成功");
        });
    }

    private static JsonObject lotteryOrder(Request r, String param) {
        JsonObject member = Store.member(r);
        JsonObject order = row("lottery_orders", "order_id", r.get(param));
        return member != null && order != null && same(order, "member_id", memberId(member)) ? order : null;
    }

    // ------------------------------------------------------------------ group-buy (拼团): teams fill when their members' orders are paid

    private static void groupBuy() {
        on("group/class_index", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.rows("group_classifies", c -> num(c, "parent_id") == 0)) {
                JsonObject o = copy(c);
                o.add("subset", array(Store.rows("group_classifies", s -> same(s, "parent_id", str(c, "group_classify_id")))));
                out.add(o);
            }
            return Reply.ok(out);
        });
        on("group/index", r -> {
            String classify = r.get("group_classify_id");
            List<JsonObject> rows = goodsOnSale(g -> num(g, "is_group") == 1
                    && (!"1".equals(r.get("is_best")) || num(g, "is_best") == 1)
                    && (classify.isEmpty() || "-1".equals(classify) || same(g, "group_classify_id", classify)
                    || same(row("group_classifies", "group_classify_id", str(g, "group_classify_id")), "parent_id", classify)));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : rows) items.add(goodsBrief(g));
            return Reply.ok(page(items, r));
        });
        on("group/my_index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : Store.rows("group_teams", t -> inTeam(t, memberId(member)) && (!r.has("status") || same(t, "status", r.get("status"))))) {
                expireTeam(t);
                JsonObject g = goods(str(t, "goods_id"));
                JsonObject o = new JsonObject();
                o.addProperty("status", str(t, "status"));
                o.addProperty("order_attach_id", teamOrder(t, memberId(member)));
                o.addProperty("goods_name", str(g, "goods_name"));
                o.addProperty("file", str(g, "file"));
                o.addProperty("group_num", str(t, "group_num"));
                o.addProperty("single_price", str(g, "group_price"));
                o.addProperty("goods_id", str(t, "goods_id"));
                o.addProperty("group_activity_id", str(t, "group_activity_id"));
                o.addProperty("group_activity_attach_id", str(t, "group_activity_attach_id"));
                items.add(o);
            }
            Collections.reverse(items);
            return Reply.ok(page(items, r));
        });
        on("group/view", r -> {
            JsonObject t = row("group_teams", "group_activity_attach_id", r.get("group_activity_attach_id"));
            if (t == null) return fail("拼团不存在");
            expireTeam(t);
            JsonObject member = Store.member(r);
            JsonObject g = goods(str(t, "goods_id"));
            JsonObject result = new JsonObject();
            result.addProperty("group_activity_attach_id", str(t, "group_activity_attach_id"));
            result.addProperty("group_activity_id", str(t, "group_activity_attach_id")); // the group a buyer joins with (order/confirm's group_activity_id)
            result.addProperty("member_id", str(t, "member_id"));
            result.addProperty("status", str(t, "status"));
            result.addProperty("store_id", str(g, "store_id"));
            result.addProperty("attr", "");
            result.addProperty("goods_name", str(g, "goods_name"));
            result.addProperty("file", str(g, "file"));
            result.addProperty("original_price", str(g, "shop_price"));
            result.addProperty("single_price", str(g, "group_price"));
            result.addProperty("goods_id", str(g, "goods_id"));
            result.addProperty("group_num", num(t, "group_num"));
            result.addProperty("end_time", num(t, "end_time"));
            result.addProperty("continue_time", Math.max(0, num(t, "end_time") - epoch()));
            result.addProperty("order_attach_id", member == null ? "" : teamOrder(t, memberId(member)));
            result.addProperty("state", member != null && inTeam(t, memberId(member)) ? "1" : "0");
            result.addProperty("share_h5", "https://m.shop.example/group?id=" + str(t, "group_activity_attach_id"));
            result.add("participant", participants(t));
            JsonObject reply = Reply.ok(result);
            JsonArray others = new JsonArray();
            for (JsonObject x : goodsOnSale(x -> num(x, "is_group") == 1)) others.add(goodsBrief(x));
            reply.add("group_list", others);
            JsonObject encrypt = new JsonObject();
            encrypt.addProperty("group_activity_attach_id", str(t, "group_activity_attach_id"));
            encrypt.addProperty("member_id", member == null ? "" : str(member, "member_id"));
            reply.add("encrypt", encrypt);
            return reply;
        });
        on("order/groupMsgList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.rows("group_teams", t -> same(t, "goods_id", r.get("goods_id")))) {
                JsonObject owner = memberById(str(t, "member_id"));
                JsonObject o = new JsonObject();
                o.addProperty("group_activity_id", str(t, "group_activity_attach_id"));
                o.addProperty("status", str(t, "status"));
                o.addProperty("cTime", str(t, "create_time"));
                o.addProperty("user", str(owner, "nickname"));
                o.addProperty("state", num(t, "status") == 2 ? "拼团成功" : num(t, "status") == 1 ? "拼团中" : "拼团失败");
                out.add(o);
            }
            return Reply.ok(out);
        });
    }

    static boolean inTeam(JsonObject team, int memberId) {
        for (JsonElement e : team.getAsJsonArray("members")) if (e.getAsInt() == memberId) return true;
        return false;
    }

    private static String teamOrder(JsonObject team, int memberId) {
        JsonArray members = team.getAsJsonArray("members");
        JsonArray orders = team.getAsJsonArray("order_attach_ids");
        for (int i = 0; i < members.size(); i++) if (members.get(i).getAsInt() == memberId && i < orders.size()) return orders.get(i).getAsString();
        return "";
    }

    static JsonArray participants(JsonObject team) {
        JsonArray out = new JsonArray();
        for (JsonElement e : team.getAsJsonArray("members")) {
            JsonObject m = memberById(e.getAsString());
            JsonObject p = new JsonObject();
            p.addProperty("member_id", e.getAsInt());
            p.addProperty("nickname", str(m, "nickname"));
            p.addProperty("avatar", str(m, "avatar"));
            out.add(p);
        }
        return out;
    }

    /** A team still short of members when its time is up fails (status 3); its paid orders are refunded. */
    static void expireTeam(JsonObject team) {
        if (num(team, "status") == 1 && num(team, "end_time") < epoch()) {
            team.addProperty("status", 3);
            OrderRoutes.teamFailed(team);
        }
    }

    // ------------------------------------------------------------------ bargain (砍价)

    private static void bargain() {
        on("bargain/index", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : goodsOnSale(g -> num(g, "is_bargain") == 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("goods_id", str(g, "goods_id"));
                o.addProperty("up_shelf_time", str(g, "create_time"));
                o.addProperty("down_shelf_time", "");
                o.add("goods", goodsBrief(g));
                items.add(o);
            }
            JsonObject reply = Reply.ok(page(items, r));
            List<JsonObject> advs = Store.rows("banners", b -> num(b, "position") == 0);
            if (!advs.isEmpty()) reply.add("adv_info", bannerAdv(advs.get(0)));
            return reply;
        });
        on("bargain/immediately", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject g = goods(r.get("goods_id"));
            if (!onSale(g) || num(g, "is_bargain") != 1) return fail("该商品没有砍价活动");
            JsonObject p = product(g, r.get("products_id"), r.get("goods_attr"));
            if (p == null) return fail("请选择商品规格");
            if (num(p, "attr_goods_number") < 1) return fail("库存不足");
            for (JsonObject c : Store.rows("cut_activities", c -> same(c, "member_id", memberId(member)) && same(c, "goods_id", str(g, "goods_id")))) {
                expireCut(c);
                if (num(c, "status") == 1) {
                    JsonObject reply = msg("您已发起过该商品的砍价");
                    reply.addProperty("cut_activity_id", str(c, "cut_activity_id"));
                    return reply;
                }
            }
            BigDecimal original = money(p, "attr_shop_price");
            BigDecimal floor = money(p, "attr_cut_price");
            JsonObject c = new JsonObject();
            c.addProperty("member_id", memberId(member));
            c.addProperty("goods_id", num(g, "goods_id"));
            c.addProperty("store_id", num(g, "store_id"));
            c.addProperty("products_id", num(p, "products_id"));
            c.addProperty("attr", str(p, "attr"));
            c.addProperty("goods_attr", str(p, "goods_attr"));
            c.addProperty("original_price", fmt(original));
            c.addProperty("cut_price", fmt(floor));
            c.addProperty("status", 1);
            c.addProperty("end_time", epoch() + 86400);
            c.addProperty("create_time", now());
            c.add("helpers", new JsonArray());
            BigDecimal first = cutAmount(original.subtract(floor));
            c.addProperty("present_price", fmt(original.subtract(first)));
            JsonObject self = new JsonObject();
            self.addProperty("member_id", memberId(member));
            self.addProperty("cut_price", fmt(first));
            self.addProperty("create_time", now());
            c.getAsJsonArray("helpers").add(self);
            Store.insert("cut_activities", "cut_activity_id", c);
            JsonObject reply = msg("发起砍价成功，自己先砍了" + fmt(first) + "元");
            reply.addProperty("cut_activity_id", str(c, "cut_activity_id"));
            return reply;
        });
        on("bargain/my_cut", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            String status = r.has("status") ? r.get("status") : "0";
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : Store.rows("cut_activities", c -> same(c, "member_id", memberId(member)))) {
                expireCut(c);
                if (!"0".equals(status) && !same(c, "status", status)) continue;
                JsonObject g = goods(str(c, "goods_id"));
                JsonObject o = copy(c);
                o.remove("helpers");
                o.addProperty("goods_name", str(g, "goods_name"));
                o.addProperty("file", str(g, "file"));
                o.addProperty("expiration_time", Math.max(0, num(c, "end_time") - epoch()));
                o.addProperty("order_attach_id", str(c, "order_attach_id"));
                items.add(o);
            }
            Collections.reverse(items);
            return Reply.ok(page(items, r));
        });
        on("bargain/my_cut_view", r -> {
            JsonObject c = row("cut_activities", "cut_activity_id", r.get("cut_activity_id"));
            if (c == null) return fail("砍价活动不存在");
            expireCut(c);
            JsonObject viewer = Store.member(r);
            JsonObject g = goods(str(c, "goods_id"));
            JsonObject owner = memberById(str(c, "member_id"));
            JsonObject o = copy(c);
            o.remove("helpers");
            o.addProperty("owner", str(c, "member_id"));
            o.addProperty("file", str(g, "file"));
            o.addProperty("expiration_time", Math.max(0, num(c, "end_time") - epoch()));
            boolean helped = viewer != null && helpedBy(c, memberId(viewer));
            o.addProperty("state", viewer != null && same(c, "member_id", memberId(viewer)) ? "1" : helped ? "2" : "3");
            o.addProperty("if_can_buy", num(c, "status") == 1 ? "y" : "n");
            o.addProperty("share_h5", "https://m.shop.example/bargain?id=" + str(c, "cut_activity_id"));
            JsonObject m = new JsonObject();
            m.addProperty("avatar", str(owner, "avatar"));
            m.addProperty("nickname", str(owner, "nickname"));
            o.add("member", m);
            JsonObject goodsPart = new JsonObject();
            goodsPart.addProperty("goods_name", str(g, "goods_name"));
            goodsPart.addProperty("cut_success_num", str(g, "cut_success_num"));
            o.add("goods", goodsPart);
            JsonArray attach = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("helpers")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject hm = memberById(str(h, "member_id"));
                JsonObject a = new JsonObject();
                a.addProperty("helper", str(h, "member_id"));
                a.addProperty("cut_price", str(h, "cut_price"));
                JsonObject who = new JsonObject();
                who.addProperty("avatar", str(hm, "avatar"));
                who.addProperty("nickname", str(hm, "nickname"));
                a.add("member", who);
                attach.add(a);
            }
            o.add("attach_list", attach);
            JsonObject reply = Reply.ok(o);
            JsonObject encrypt = new JsonObject();
            encrypt.addProperty("cut_activity_id", str(c, "cut_activity_id"));
            encrypt.addProperty("member_id", viewer == null ? "" : str(viewer, "member_id"));
            reply.add("encrypt", encrypt);
            return reply;
        });
        on("bargain/my_cut_help", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject c = row("cut_activities", "cut_activity_id", r.get("cut_activity_id"));
            if (c == null) return fail("砍价活动不存在");
            expireCut(c);
            if (num(c, "status") != 1) return fail("砍价活动已结束");
            if (same(c, "member_id", memberId(member))) return fail("不能给自己的砍价助力");
            if (helpedBy(c, memberId(member))) return fail("您已经帮好友砍过了");
            BigDecimal left = money(c, "present_price").subtract(money(c, "cut_price"));
            if (left.signum() <= 0) return fail("已砍到底价啦");
            BigDecimal amount = cutAmount(left);
            c.addProperty("present_price", fmt(money(c, "present_price").subtract(amount)));
            JsonObject h = new JsonObject();
            h.addProperty("member_id", memberId(member));
            h.addProperty("cut_price", fmt(amount));
            h.addProperty("create_time", now());
            c.getAsJsonArray("helpers").add(h);
            JsonObject reply = msg("成功帮好友砍掉" + fmt(amount) + "元");
            JsonObject m = new JsonObject();
            m.addProperty("avatar", str(member, "avatar"));
            reply.add("member", m);
            reply.addProperty("random_price", fmt(amount));
            return reply;
        });
    }

    /** One cut: a random share (10–40 %) of what is left above the floor, at least 0.01, the whole rest when that is small. */
    private static BigDecimal cutAmount(BigDecimal left) {
        if (left.compareTo(new BigDecimal("0.50")) <= 0) return left;
        BigDecimal share = new BigDecimal(10 + RANDOM.nextInt(31)).divide(new BigDecimal(100));
        BigDecimal amount = left.multiply(share).setScale(2, RoundingMode.DOWN);
        return amount.signum() > 0 ? amount : new BigDecimal("0.01");
    }

    private static boolean helpedBy(JsonObject cut, int memberId) {
        for (JsonElement e : cut.getAsJsonArray("helpers")) if (num(e.getAsJsonObject(), "member_id") == memberId) return true;
        return false;
    }

    static void expireCut(JsonObject cut) {
        if (num(cut, "status") == 1 && num(cut, "end_time") < epoch()) cut.addProperty("status", 3);
    }

    // ------------------------------------------------------------------ merge-buy (拼购)

    private static void mergeBuy() {
        on("merge/class_index", r -> Reply.ok(array(Store.rows("merge_classifies", c -> true))));
        on("merge/index", r -> {
            int classify = r.getInt("merge_classify_id", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : goodsOnSale(g -> num(g, "is_merge") == 1 && (classify == 0 || num(g, "merge_classify_id") == classify)
                    && (!r.has("keyword") || str(g, "goods_name").contains(r.get("keyword"))))) {
                JsonObject o = new JsonObject();
                o.addProperty("goods_id", num(g, "goods_id"));
                o.addProperty("merge_goods_id", num(g, "goods_id"));
                o.addProperty("goods_name", str(g, "goods_name"));
                o.addProperty("file", str(g, "file"));
                o.addProperty("merge_price", str(g, "merge_price"));
                o.addProperty("shop_price", str(g, "shop_price"));
                o.addProperty("merge_num", num(g, "merge_num"));
                o.addProperty("count_text", String.valueOf(num(g, "merge_success_num"))); // the app puts "(已拼 … 件)" round it
                items.add(o);
            }
            return Reply.ok(page(items, r));
        });
        on("merge/fast_merge", r -> { // an open merge-buy of the goods the member can join
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            for (JsonObject t : Store.rows("merge_teams", t -> same(t, "goods_id", r.get("goods_id")) && num(t, "status") == 1)) {
                expireTeam(t);
                if (num(t, "status") == 1 && !inTeam(t, memberId(member))) {
                    JsonObject team = new JsonObject();
                    team.addProperty("merge_activity_id", num(t, "merge_activity_attach_id"));
                    return Reply.ok(team);
                }
            }
            return fail("暂无可以加入的拼购,去发起拼购吧");
        });
        on("merge/my_index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            int filter = r.getInt("status", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : Store.rows("orders", o -> same(o, "member_id", memberId(member)) && same(o, "order_type", "6") && num(o, "is_delete") == 0)) {
                JsonObject t = row("merge_teams", "merge_activity_attach_id", str(o, "merge_activity_attach_id"));
                if (t != null) expireTeam(t);
                int listStatus = num(o, "status") == 0 ? 0 : t == null ? 3 : num(t, "status"); // the list's tabs: 1 going on, 2 done, 3 failed
                if (filter != 0 && filter != listStatus) continue;
                items.add(mergeItem(o, t, member));
            }
            Collections.reverse(items);
            return Reply.ok(page(items, r));
        });
        on("merge/view", r -> {
            JsonObject t = row("merge_teams", "merge_activity_attach_id", r.get("merge_activity_attach_id"));
            if (t == null) return fail("拼购不存在");
            expireTeam(t);
            JsonObject member = Store.member(r);
            List<JsonObject> orders = member == null ? new ArrayList<>() : Store.rows("orders", o -> same(o, "member_id", memberId(member))
                    && same(o, "merge_activity_attach_id", str(t, "merge_activity_attach_id")));
            JsonObject result = mergeItem(orders.isEmpty() ? null : orders.get(0), t, member);
            result.addProperty("owner", num(t, "member_id"));
            result.addProperty("store_id", num(goods(str(t, "goods_id")), "store_id"));
            result.addProperty("goods_id", num(t, "goods_id"));
            result.addProperty("original_price", str(goods(str(t, "goods_id")), "shop_price"));
            result.add("participant", participants(t));
            JsonObject reply = Reply.ok(result);
            JsonArray list = new JsonArray();
            for (JsonObject g : goodsOnSale(g -> num(g, "is_merge") == 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("merge_num", num(g, "merge_num"));
                o.addProperty("goods_name", str(g, "goods_name"));
                o.addProperty("file", str(g, "file"));
                o.addProperty("shop_price", str(g, "shop_price"));
                o.addProperty("merge_success_num", num(g, "merge_success_num"));
                o.addProperty("goods_id", num(g, "goods_id"));
                o.addProperty("merge_price", str(g, "merge_price"));
                list.add(o);
            }
            reply.add("merge_list", list);
            JsonObject encrypt = new JsonObject();
            encrypt.addProperty("member_id", member == null ? "" : str(member, "member_id"));
            encrypt.addProperty("merge_activity_attach_id", str(t, "merge_activity_attach_id"));
            reply.add("encrypt", encrypt);
            return reply;
        });
        on("index/banner", r -> Reply.ok(array(Store.rows("banners", b -> num(b, "position") == r.getInt("type", 0)))));
    }

    /** A merge-buy order or team as SpellOrderListBean / SpellDetailsBean read it (their number fields are ints). */
    private static JsonObject mergeItem(JsonObject order, JsonObject team, JsonObject member) {
        JsonObject goods = goods(team != null ? str(team, "goods_id") : "");
        JsonObject og = order == null ? null : Store.find("order_goods", "order_attach_id", str(order, "order_attach_id"));
        if (goods == null && og != null) goods = goods(str(og, "goods_id"));
        JsonObject o = new JsonObject();
        o.addProperty("file", str(goods, "file"));
        o.addProperty("order_attach_id", num(order, "order_attach_id"));
        o.addProperty("order_number", str(order, "order_attach_number"));
        o.addProperty("goods_name", str(goods, "goods_name"));
        o.addProperty("goods_id", str(goods, "goods_id"));
        o.addProperty("merge_activity_id", num(team, "merge_activity_id"));
        o.addProperty("attr", str(og, "attr"));
        o.addProperty("single_price", og == null ? str(goods, "merge_price") : str(og, "original_price"));
        o.addProperty("merge_activity_attach_id", num(team, "merge_activity_attach_id"));
        o.addProperty("original_price", money(goods, "shop_price").intValue());
        o.addProperty("goods_quantity", og == null ? 1 : num(og, "quantity"));
        o.addProperty("continue_time", team == null ? 0 : (int) Math.max(0, num(team, "end_time") - epoch()));
        o.addProperty("end_time", team == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(num(team, "end_time") * 1000L)));
        o.addProperty("share_h5", "https://m.shop.example/merge?id=" + str(team, "merge_activity_attach_id"));
        o.addProperty("state", member != null && team != null && inTeam(team, memberId(member)) ? 1 : 0);
        o.addProperty("surplus_num", team == null ? 0 : num(team, "merge_num") - team.getAsJsonArray("members").size());
        o.addProperty("status", order != null && num(order, "status") == 0 ? 0 : team == null ? 3 : num(team, "status"));
        o.addProperty("success_status", team != null && num(team, "status") == 2 ? 1 : 0);
        o.addProperty("merge_num", num(team, "merge_num"));
        o.addProperty("member_id", num(team, "member_id"));
        o.addProperty("store_id", str(goods, "store_id"));
        return o;
    }

    // ------------------------------------------------------------------ membership rank

    /** Growth value: members.growth_value, which grows by a point per yuan paid and by the evaluation task's growth. */
    static int growth(int memberId) {
        return num(memberById(memberId), "growth_value");
    }

    static void addGrowth(JsonObject member, int points) {
        if (member != null && points > 0) member.addProperty("growth_value", String.valueOf(num(member, "growth_value") + points));
    }

    private static Object rank(Request r) {
        JsonObject member = Store.member(r);
        if (member == null) return Reply.notLoggedIn();
        int growth = growth(memberId(member));
        List<JsonObject> levels = Store.rows("rank_levels", l -> true);
        levels.sort(Comparator.comparing((JsonObject l) -> num(l, "min_points")));
        JsonObject now = levels.get(0);
        JsonObject next = null;
        for (int i = 0; i < levels.size(); i++) {
            if (growth >= num(levels.get(i), "min_points")) {
                now = levels.get(i);
                next = i + 1 < levels.size() ? levels.get(i + 1) : null;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("nickname", str(member, "nickname"));
        result.addProperty("avatar", str(member, "avatar"));
        result.addProperty("growth_value", growth);
        result.add("now", now);
        result.add("next", next == null ? now : next);
        result.add("rank_list", array(levels));
        return Reply.ok(result);
    }

    private PromotionRoutes() {
    }
}
