// Part of the server stand-in (see StubServer, ServiceRoutes): top-up and life services (life/*: phone, electricity and
// gas), the life-home packages (activity/index) and their share-and-rebate paths (share/*), the platform licence, and the
// open cities (area/*). Top-ups are paid only through outside payment services, which can't be had: they stay unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.ServiceRoutes.*;

final class LifeRoutes {

    /** Minutes an unpaid top-up order stays open. */
    private static final int PAY_MINUTES = 15;
    /** Rebate percent of the sharer's package price after 1, 2 and 3 friends have received theirs. */
    private static final int[] REBATE_PERCENT = {0, 10, 40, 100};

    static void register() {
        StubServer.route(M + "life/get_product", LifeRoutes::products);
        StubServer.route(M + "life/get_electricity_list", LifeRoutes::electricityCities);
        StubServer.route(M + "life/get_gas_city_list", LifeRoutes::gasCities);
        StubServer.route(M + "life/recharge_confirm", LifeRoutes::confirm);
        StubServer.route(M + "life/get_pay_front_status", LifeRoutes::payFront);
        StubServer.route(M + "life/get_pay_after_status", LifeRoutes::payAfter);
        StubServer.route(M + "life/get_order_list", LifeRoutes::orderList);
        StubServer.route(M + "life/get_order_info", LifeRoutes::orderInfo);
        StubServer.route(M + "life/cancel_order", LifeRoutes::cancel);
        StubServer.route(M + "life/refundOrderReturn", LifeRoutes::refund);
        StubServer.route(M + "activity/index", LifeRoutes::packages);
        StubServer.route(M + "share/bind", LifeRoutes::shareBind);
        StubServer.route(M + "share/check_purchased", LifeRoutes::checkPurchased);
        StubServer.route(M + "share/confirm_order", LifeRoutes::shareConfirmOrder);
        StubServer.route(M + "share/progress", LifeRoutes::shareProgress);
        StubServer.route(M + "share/trigger_rebate", LifeRoutes::triggerRebate);
        StubServer.route(M + "share/notify", LifeRoutes::shareNotify);
        StubServer.route(M + "share/license", LifeRoutes::license);
        StubServer.route(M + "area/open_city_list", LifeRoutes::openCities);
        StubServer.route(M + "area/index", LifeRoutes::hotCities);
    }

    // ------------------------------------------------------------------ top-up products

    /** The carrier of a mobile number, from its first three digits (table life_isp_prefixes); "" when unknown. */
    private static String carrier(String phone) {
        if (!phone.matches("^1\\d{10}$")) return "";
        JsonObject p = Store.find("life_isp_prefixes", "prefix", phone.substring(0, 3));
        return p == null ? "" : str(p, "isp");
    }

    private static boolean electricityCity(String province, String city) {
        for (JsonObject p : Store.rows("life_electricity_cities", x -> same(x, "city_name", province))) {
            for (JsonElement c : p.getAsJsonArray("city")) {
                if (same(c.getAsJsonObject(), "city_name", city)) return true;
            }
        }
        return false;
    }

    /** Products of a kind: hf (phone: code is the number), df (electricity: pro and city), rqf (gas: gas_name). */
    private static Object products(Request r) {
        String type = r.get("type");
        String isp = "";
        String phoneArea = "";
        if ("hf".equals(type)) {
            isp = carrier(r.get("code").trim());
            if (isp.isEmpty()) return Reply.fail("请输入正确的手机号码");
            phoneArea = isp;
        } else if ("df".equals(type)) {
            if (!electricityCity(r.get("pro"), r.get("city"))) return Reply.fail("该地区暂不支持电费缴纳");
            phoneArea = r.get("pro") + r.get("city");
        } else if ("rqf".equals(type)) {
            if (Store.find("life_gas_cities", "name", r.get("gas_name")) == null) return Reply.fail("该地区暂不支持燃气缴费");
            phoneArea = r.get("gas_name");
        } else {
            return Reply.fail("产品类型不正确");
        }
        String carrier = isp;
        List<String> cates = new ArrayList<>();
        List<JsonObject> rows = Store.rows("life_products", p -> same(p, "type", type) && (carrier.isEmpty() || same(p, "isp", carrier)));
        for (JsonObject p : rows) if (!cates.contains(str(p, "cate"))) cates.add(str(p, "cate"));
        JsonArray result = new JsonArray();
        int sort = 1;
        for (String cate : cates) {
            JsonArray products = new JsonArray();
            String cateId = "";
            for (JsonObject p : rows) {
                if (!same(p, "cate", cate)) continue;
                cateId = str(p, "cate_id");
                JsonObject o = texts(p, "id", "type", "cate_id", "isp", "name", "desc", "price", "y_price", "product_type", "is_nw");
                o.addProperty("type_name", str(p, "type"));
                o.addProperty("cate_name", cate);
                o.addProperty("yname", str(p, "name"));
                o.addProperty("max_price", str(p, "price"));
                o.addProperty("api_open", "1");
                products.add(o);
            }
            result.add(obj("id", cateId, "type", type, "cate", cate, "sort", String.valueOf(sort++), "products", products));
        }
        JsonObject o = Reply.ok(result);
        o.addProperty("phone_area", phoneArea);
        JsonObject config = Store.find("life_config", "key", "notice");
        o.addProperty("content", str(config, "value"));
        return o;
    }

    private static Object electricityCities(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.rows("life_electricity_cities", x -> true)) out.add(p);
        return Reply.ok(out);
    }

    private static Object gasCities(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.rows("life_gas_cities", x -> true)) out.add(obj("name", str(p, "name")));
        return Reply.ok(out);
    }

    // ------------------------------------------------------------------ top-up orders

    /** An order, the price as listed and the account number checked; the answer's top-level order_number is read. */
    private static Object confirm(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject p = Store.find("life_products", "id", r.get("product_id"));
        if (p == null) return Reply.fail("充值产品不存在");
        String productType = r.get("product_type");
        if (!same(p, "product_type", productType)) return Reply.fail("充值产品类型不符");
        BigDecimal price = amount(r.get("price"));
        if (price == null || price.compareTo(decimal(str(p, "price"))) != 0) return Reply.fail("价格已变动，请重新选择");
        String code = r.get("code").trim();
        if ("1".equals(productType) && !carrier(code).equals(str(p, "isp"))) return Reply.fail("请输入正确的手机号码");
        if (!"1".equals(productType) && !code.matches("^[0-9A-Za-z]{6,20}$")) return Reply.fail("请输入正确的缴费户号");
        if ("2".equals(productType) && !electricityCity(r.get("area"), r.get("city"))) return Reply.fail("该地区暂不支持电费缴纳");
        String number = number("LS");
        long deadline = System.currentTimeMillis() / 1000 + PAY_MINUTES * 60;
        JsonObject order = obj("member_id", str(m, "member_id"), "order_number", number, "charge_number", code,
                "product_id", str(p, "id"), "product_name", str(p, "cate"), "product_desc", r.has("product_desc") ? r.get("product_desc") : str(p, "name"),
                "price", money(price), "status", "0", "times", String.valueOf(deadline), "is_out_status", "0",
                "product_type", productType, "area", r.get("area"), "city", r.get("city"), "create_time", now(),
                "id_card_no", r.get("id_card_no"), "need_ytype", r.get("need_ytype"), "pay_channel", "0");
        Store.insert("life_orders", "ls_order_id", order);
        order.addProperty("ls_order_id", str(order, "ls_order_id"));
        JsonObject o = Reply.ok("下单成功", obj("ls_order_id", str(order, "ls_order_id"), "order_number", number));
        o.addProperty("order_number", number);
        return o;
    }

    /** Closes unpaid orders past their deadline (status 5). Callers hold the lock or accept a racy read. */
    private static void expire(JsonObject order) {
        if ("0".equals(str(order, "status")) && Long.parseLong(str(order, "times")) < System.currentTimeMillis() / 1000) {
            order.addProperty("status", "5");
        }
    }

    private static JsonObject myOrder(JsonObject m, String field, String value) {
        JsonObject o = Store.find("life_orders", field, value);
        if (o == null || !same(o, "member_id", str(m, "member_id"))) return null;
        synchronized (Store.class) {
            expire(o);
        }
        return o;
    }

    private static Object payFront(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject o = myOrder(m, "order_number", r.get("order_number"));
        if (o == null) return Reply.fail("订单不存在");
        if ("5".equals(str(o, "status"))) return Reply.fail("订单已关闭");
        if (!"0".equals(str(o, "status"))) return Reply.fail("订单已支付");
        if (decimal(r.get("price")).compareTo(decimal(str(o, "price"))) != 0) return Reply.fail("支付金额与订单不符");
        return Reply.ok("订单可支付", "");
    }

    /** Paid only when a payment arrived; outside payment services can't be had, so unpaid orders stay unpaid. */
    private static Object payAfter(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject o = myOrder(m, "order_number", r.get("order_number"));
        if (o == null) return Reply.fail("订单不存在");
        String status = str(o, "status");
        if ("0".equals(status)) return Reply.fail("订单未支付");
        if ("5".equals(status)) return Reply.fail("订单已关闭");
        return Reply.ok("支付成功", "");
    }

    private static JsonObject orderRow(JsonObject o) {
        return texts(o, "member_id", "ls_order_id", "trade_no", "order_number", "charge_number", "product_id", "product_name",
                "product_desc", "price", "status", "times", "is_out_status", "product_type", "area", "city", "create_time",
                "pay_time", "id_card_no", "need_ytype", "pay_channel");
    }

    /** ls_order_type: "" all, or a status list such as "0" or "3,4"; keywords match the number or the product. */
    private static Object orderList(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String types = r.get("ls_order_type").trim();
        String keywords = r.get("keywords").trim();
        List<JsonObject> mine = Store.rows("life_orders", o -> same(o, "member_id", str(m, "member_id")));
        List<JsonObject> items = new ArrayList<>();
        synchronized (Store.class) {
            for (JsonObject o : mine) expire(o);
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        for (JsonObject o : mine) {
            if (!types.isEmpty() && !("," + types + ",").contains("," + str(o, "status") + ",")) continue;
            if (!keywords.isEmpty() && !(str(o, "charge_number").contains(keywords) || str(o, "order_number").contains(keywords)
                    || str(o, "product_name").contains(keywords) || str(o, "product_desc").contains(keywords))) continue;
            JsonObject row = orderRow(o);
            row.remove("trade_no");
            row.remove("pay_time");
            items.add(row);
        }
        return Reply.ok(page(items, r.getInt("page", 1), 10));
    }

    private static Object orderInfo(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject o = myOrder(m, "ls_order_id", r.get("ls_order_id"));
        if (o == null) return Reply.fail("订单不存在");
        JsonObject row = orderRow(o);
        if (str(o, "trade_no").isEmpty()) row.remove("trade_no");
        if (str(o, "pay_time").isEmpty()) row.remove("pay_time");
        return Reply.ok(row);
    }

    private static Object cancel(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject o = myOrder(m, "ls_order_id", r.get("ls_order_id"));
        if (o == null) return Reply.fail("订单不存在");
        synchronized (Store.class) {
            if (!"0".equals(str(o, "status"))) return Reply.fail("订单当前状态不可取消");
            o.addProperty("status", "5");
        }
        return Reply.ok("订单已取消", "");
    }

    /** A refund may be asked while a paid top-up is still in progress and the provider allows it (is_out_status 1). */
    private static Object refund(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject o = myOrder(m, "ls_order_id", r.get("ls_order_id"));
        if (o == null) return Reply.fail("订单不存在");
        synchronized (Store.class) {
            if (!"1".equals(str(o, "status")) || !"1".equals(str(o, "is_out_status"))) return Reply.fail("订单当前状态不可退款");
            o.addProperty("status", "3");
        }
        return Reply.ok("退款申请已提交", "");
    }

    // ------------------------------------------------------------------ life home packages and their rebates

    /** The packages of the life-home store: goods of store_id, of one activity (id, -1 for all), matching keyword. */
    private static Object packages(Request r) {
        String store = r.get("store_id"), activity = r.get("id"), keyword = r.get("keyword").trim();
        JsonArray data = new JsonArray();
        for (JsonObject g : Store.rows("goods", g -> same(g, "store_id", store) && g.has("life_activity_id")
                && ("-1".equals(activity) || activity.isEmpty() || same(g, "life_activity_id", activity))
                && str(g, "goods_name").contains(keyword))) {
            data.add(obj("goods_id", num(g, "goods_id"), "store_id", num(g, "store_id"), "goods_name", str(g, "goods_name"),
                    "shop_price", str(g, "shop_price"), "file", str(g, "file"), "activity_id", num(g, "life_activity_id")));
        }
        return Reply.ok(obj("data", data));
    }

    /**
     * Whether the member has bought the package: a share record of theirs confirmed as an order, or a paid order of
     * theirs in ShopRoutes' tables (orders with pay_time set, whose order_goods rows hold the goods).
     */
    private static boolean purchased(String memberId, String goodsId) {
        if (!Store.rows("share_records", s -> same(s, "invited_member_id", memberId) && same(s, "goods_id", goodsId)
                && num(s, "status") >= 1).isEmpty()) return true;
        for (JsonObject o : Store.rows("orders", o -> same(o, "member_id", memberId) && !str(o, "pay_time").isEmpty())) {
            if (same(o, "goods_id", goodsId) || !Store.rows("order_goods", g -> same(g, "order_attach_id", str(o, "order_attach_id"))
                    && same(g, "goods_id", goodsId)).isEmpty()) return true;
        }
        return false;
    }

    private static Object checkPurchased(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        if (Store.find("goods", "goods_id", r.get("goods_id")) == null) return Reply.fail("商品不存在");
        return Reply.ok(obj("has_purchased", purchased(str(m, "member_id"), r.get("goods_id"))));
    }

    /** A friend opened a package shared by share_member_id: binds them (one record per friend and package). */
    private static Object shareBind(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject goods = Store.find("goods", "goods_id", r.get("goods_id"));
        if (goods == null) return Reply.fail("商品不存在");
        JsonObject sharer = member(r.get("share_member_id"));
        if (sharer == null) return Reply.fail("分享人不存在");
        if (same(sharer, "member_id", str(m, "member_id"))) return Reply.fail("不能绑定自己的分享");
        synchronized (Store.class) {
            List<JsonObject> existing = Store.rows("share_records", s -> same(s, "invited_member_id", str(m, "member_id"))
                    && same(s, "goods_id", r.get("goods_id")));
            if (!existing.isEmpty()) {
                JsonObject s = existing.get(0);
                if (!same(s, "share_member_id", str(sharer, "member_id"))) return Reply.fail("您已绑定其他分享人");
                return Reply.ok("已绑定", obj("share_id", str(s, "share_id")));
            }
            JsonObject s = obj("activity_id", r.get("activity_id"), "goods_id", r.get("goods_id"), "share_member_id", str(sharer, "member_id"),
                    "invited_member_id", str(m, "member_id"), "status", 0, "order_id", "", "order_amount", "", "rebate_money", "",
                    "create_time", now());
            Store.insert("share_records", "share_id", s);
            return Reply.ok("绑定成功", obj("share_id", str(s, "share_id")));
        }
    }

    /** The invited friend paid for the package: the order is recorded on the share. */
    private static Object shareConfirmOrder(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject s = Store.find("share_records", "share_id", r.get("share_id"));
        if (s == null) return Reply.fail("分享记录不存在");
        if (!same(s, "invited_member_id", str(m, "member_id"))) return Reply.fail("分享记录不属于您");
        BigDecimal amount = amount(r.get("order_amount"));
        if (amount == null || r.get("order_id").isEmpty()) return Reply.fail("订单信息不完整");
        synchronized (Store.class) {
            if (num(s, "status") >= 1) return Reply.fail("该分享已绑定订单");
            s.addProperty("status", 1);
            s.addProperty("order_id", r.get("order_id"));
            s.addProperty("order_amount", money(amount));
        }
        return Reply.ok("分享订单已记录", "");
    }

    /**
     * The buyer confirmed receipt: a shared order becomes a completed share, and a sharer who bought the package gets
     * the next rebate step (the step's percent of the package price) on their balance.
     */
    private static Object triggerRebate(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        List<JsonObject> found = Store.rows("share_records", s -> same(s, "order_id", r.get("order_id")) && !r.get("order_id").isEmpty());
        if (found.isEmpty()) return Reply.fail("该订单不是分享订单");
        JsonObject s = found.get(0);
        if (!same(s, "invited_member_id", str(m, "member_id"))) return Reply.fail("订单不属于您");
        synchronized (Store.class) {
            if (num(s, "status") != 1) return Reply.fail(num(s, "status") >= 2 ? "返利已发放" : "订单尚未支付");
            String sharerId = str(s, "share_member_id");
            int done = Store.rows("share_records", x -> same(x, "share_member_id", sharerId) && same(x, "goods_id", str(s, "goods_id"))
                    && num(x, "status") >= 2).size() + 1;
            s.addProperty("status", 2);
            s.addProperty("complete_time", now());
            if (done <= 3 && purchased(sharerId, str(s, "goods_id"))) {
                JsonObject goods = Store.find("goods", "goods_id", str(s, "goods_id"));
                BigDecimal rebate = decimal(str(goods, "shop_price")).multiply(BigDecimal.valueOf(REBATE_PERCENT[done] - REBATE_PERCENT[done - 1]))
                        .divide(BigDecimal.valueOf(100));
                JsonObject sharer = member(sharerId);
                if (sharer != null && rebate.signum() > 0) {
                    moveBalance(sharer, rebate, "生活之家分享返利", "rebate", str(s, "order_id"));
                    s.addProperty("rebate_money", money(rebate));
                }
            }
        }
        return Reply.ok("返利已触发", "");
    }

    /** The current member's shares of a package: done_count counts friends who received theirs (stage = that count). */
    private static Object shareProgress(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String goodsId = r.get("goods_id");
        if (Store.find("goods", "goods_id", goodsId) == null) return Reply.fail("商品不存在");
        List<JsonObject> mine = Store.rows("share_records", s -> same(s, "share_member_id", str(m, "member_id")) && same(s, "goods_id", goodsId));
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        int done = 0;
        JsonArray list = new JsonArray();
        String[] labels = {"已绑定", "已下单", "已完成"};
        for (JsonObject s : mine) {
            int status = Math.min(2, num(s, "status"));
            if (status >= 2) done++;
            JsonObject friend = member(str(s, "invited_member_id"));
            list.add(obj("share_id", str(s, "share_id"), "invited_member_id", str(s, "invited_member_id"), "nickname", nickname(friend),
                    "avatar", str(friend, "avatar"), "status", status, "status_label", labels[status],
                    "status_right", status == 2 && !str(s, "rebate_money").isEmpty() ? "已返利" : labels[status],
                    "order_amount", str(s, "order_amount"), "rebate_money", str(s, "rebate_money"), "create_time", str(s, "create_time")));
        }
        JsonObject config = new JsonObject();
        for (int i = 1; i < REBATE_PERCENT.length; i++) config.addProperty(String.valueOf(i), REBATE_PERCENT[i]);
        return Reply.ok(obj("done_count", done, "current_stage", Math.min(3, done), "can_get_stage3", done >= 2,
                "return_config", config, "list", list));
    }

    /** A share of goods to another app went through: counted for the member (no reward is tied to it). */
    private static Object shareNotify(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        Store.insert("share_notices", "share_notice_id", obj("member_id", num(m, "member_id"), "create_time", now()));
        return Reply.ok("分享成功", "");
    }

    /** The platform's licences (ShopIdentificationActivity): BusinessLicenseList reads data. */
    private static Object license(Request r) {
        JsonObject l = Store.find("platform_license", "key", "platform");
        if (l == null) return Reply.fail("暂无资质信息");
        return dataOk("获取成功", obj("business_license", str(l, "business_license"),
                "other_licence", l.has("other_licence") ? l.get("other_licence") : new JsonArray()));
    }

    private static Object openCities(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.rows("open_cities", c -> true)) {
            out.add(obj("open_city_id", str(c, "open_city_id"), "status", num(c, "status"), "city_name", str(c, "city_name")));
        }
        return Reply.ok(out);
    }

    /** CityChooseGet reads the top-level "hot" array of open cities marked hot. */
    private static Object hotCities(Request r) {
        JsonArray hot = new JsonArray();
        for (JsonObject c : Store.rows("open_cities", c -> num(c, "hot") == 1 && num(c, "status") == 1)) {
            hot.add(obj("area_name", str(c, "city_name"), "open_city_id", str(c, "open_city_id")));
        }
        JsonObject o = Reply.ok(hot);
        o.add("hot", hot);
        return o;
    }

    private LifeRoutes() {
    }
}
