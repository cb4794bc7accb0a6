// Part of the server stand-in (see StubServer, ShopRoutes): ordering and the cashier — confirm pages for buy-now and
// cart, placing orders (one order per store, one trade number per placing), balance payment with the pay password,
// the outside pay services (not available here: such orders stay unpaid), the order list and detail, cancel, delete,
// ship (the stand-in merchant ships when reminded), confirm receipt, after-sales (refund, return), express, evaluation
// and invoices. Order states: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 evaluated, -1 cancelled, 6 closed by refund;
// goods lines carry "<state>.<n>" codes (0.1, 1.1, 2.1, 3.1, 4.1, 6.1; after-sales 5.x, 4.2/4.3 refunded).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ShopRoutes.array;
import static stubserver.ShopRoutes.copy;
import static stubserver.ShopRoutes.csv;
import static stubserver.ShopRoutes.epoch;
import static stubserver.ShopRoutes.fail;
import static stubserver.ShopRoutes.fmt;
import static stubserver.ShopRoutes.goods;
import static stubserver.ShopRoutes.memberId;
import static stubserver.ShopRoutes.money;
import static stubserver.ShopRoutes.msg;
import static stubserver.ShopRoutes.now;
import static stubserver.ShopRoutes.num;
import static stubserver.ShopRoutes.on;
import static stubserver.ShopRoutes.onOwnRow;
import static stubserver.ShopRoutes.page;
import static stubserver.ShopRoutes.row;
import static stubserver.ShopRoutes.same;
import static stubserver.ShopRoutes.store;
import static stubserver.ShopRoutes.str;

final class OrderRoutes {

    /** Unpaid orders are cancelled this many seconds after they are placed. */
    static final int PAY_WINDOW = 1800;
    /** Pay channels kept on orders: 1 balance, 2 WeChat, 3 Alipay, 4 cash on delivery, 5 nothing to pay. */
    static final int BALANCE = 1;

    static void register() {
        confirmPages();
        on("order/confirm", OrderRoutes::place);
        cashier();
        orders();
        afterSales();
        evaluation();
        invoices();
    }

    // ------------------------------------------------------------------ confirm pages

    private static void confirmPages() {
        on("cart/common_confirm_order", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject g = goods(r.get("goods_id"));
            if (!ShopRoutes.onSale(g)) return fail("商品已下架");
            JsonObject p = ShopRoutes.product(g, r.get("products_id"), "");
            if (p == null) return fail("请选择商品规格");
            int number = Math.max(1, r.getInt("number", 1));
            if (number > num(p, "attr_goods_number")) return fail("库存不足");
            String type = r.has("order_type") ? r.get("order_type") : "1";
            BigDecimal unit = "3".equals(type) ? money(r.get("price")) : ShopRoutes.unitPrice(p, type);
            BigDecimal amount = unit.multiply(new BigDecimal(number));
            JsonObject s = store(str(g, "store_id"));
            JsonObject reply = Reply.ok(storeHead(s, p));
            addAddress(reply, member, r.get("member_address_id"));
            JsonArray freight = new JsonArray();
            freight.add(ShopRoutes.freight(s, amount));
            reply.add("freight", freight);
            BigDecimal free = freeDeduction(s, String.valueOf(memberId(member)), amount);
            reply.addProperty("is_free", free.signum() > 0 ? "1" : "0");
            reply.addProperty("free_price", free);
            reply.addProperty("store_balance", "0.00");
            reply.addProperty("discount_price", "0.00");
            Map<String, BigDecimal> byStore = new LinkedHashMap<>();
            byStore.put(str(s, "store_id"), amount);
            addDiscounts(reply, member, "1".equals(type) || "4".equals(type) ? byStore : new LinkedHashMap<>());
            return reply;
        });
        on("cart/confirm_order", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<String> ids = csv(r.get("cart_id"));
            List<JsonObject> carts = Store.rows("carts", c -> same(c, "member_id", memberId(member)) && ids.contains(str(c, "cart_id")));
            if (carts.isEmpty()) return fail("请选择商品");
            Map<String, JsonArray> byStore = new LinkedHashMap<>();
            Map<String, BigDecimal> totals = new LinkedHashMap<>();
            ShopRoutes.Cart cart = ShopRoutes.cartOf(r, false);
            for (JsonObject c : carts) {
                JsonObject g = goods(str(c, "goods_id"));
                JsonObject p = row("goods_products", "products_id", str(c, "products_id"));
                if (!ShopRoutes.onSale(g) || p == null) return fail(str(g, "goods_name") + " 已下架");
                if (num(c, "number") > num(p, "attr_goods_number")) return fail(str(g, "goods_name") + " 库存不足");
                byStore.computeIfAbsent(str(g, "store_id"), k -> new JsonArray()).add(ShopRoutes.cartLine(c, cart));
                totals.merge(str(g, "store_id"), money(p, "attr_shop_price").multiply(new BigDecimal(num(c, "number"))), BigDecimal::add);
            }
            JsonArray result = new JsonArray();
            boolean anyFree = false;
            for (Map.Entry<String, JsonArray> e : byStore.entrySet()) {
                JsonObject s = store(e.getKey());
                JsonObject o = storeHead(s, null);
                o.add("freight", ShopRoutes.freight(s, totals.get(e.getKey())));
                o.add("list", e.getValue());
                int count = 0;
                for (JsonElement line : e.getValue()) count += line.getAsJsonObject().get("number").getAsInt();
                o.addProperty("total_number", count);
                BigDecimal free = freeDeduction(s, String.valueOf(memberId(member)), totals.get(e.getKey()));
                o.addProperty("free_price", free);
                anyFree |= free.signum() > 0;
                result.add(o);
            }
            JsonObject reply = Reply.ok(result);
            addAddress(reply, member, r.get("member_address_id"));
            reply.addProperty("is_free", anyFree ? "1" : "0");
            addDiscounts(reply, member, totals);
            return reply;
        });
    }

    private static JsonObject storeHead(JsonObject s, JsonObject product) {
        JsonObject o = new JsonObject();
        o.addProperty("store_id", str(s, "store_id"));
        o.addProperty("store_name", str(s, "store_name"));
        o.addProperty("logo", str(s, "logo"));
        o.addProperty("is_add_value_tax", str(s, "is_add_value_tax"));
        o.addProperty("is_pay_delivery", str(s, "is_pay_delivery"));
        o.addProperty("products_id", str(product, "products_id"));
        return o;
    }

    private static void addAddress(JsonObject reply, JsonObject member, String addressId) {
        JsonObject a = row("member_addresses", "member_address_id", addressId);
        if (a == null || !same(a, "member_id", memberId(member))) a = ShopRoutes.defaultAddress(memberId(member));
        if (a != null) reply.add("address", a);
    }

    /**
     * The coupons and red packets a confirm page offers: the best usable shop coupon per store and the best platform
     * coupon (the parsers treat every listed coupon as chosen, so only those that will apply are listed), and the
     * member's usable red packets, best first. coupon_price is what the listed coupons take off.
     */
    private static void addDiscounts(JsonObject reply, JsonObject member, Map<String, BigDecimal> totals) {
        JsonArray coupons = new JsonArray();
        BigDecimal off = BigDecimal.ZERO;
        BigDecimal all = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : totals.entrySet()) {
            all = all.add(e.getValue());
            JsonObject best = bestCoupon(member, e.getKey(), e.getValue());
            if (best != null) {
                coupons.add(couponLine(best));
                off = off.add(money(row("coupons", "coupon_id", str(best, "coupon_id")), "actual_price"));
            }
        }
        JsonObject platform = totals.isEmpty() ? null : bestCoupon(member, null, all);
        if (platform != null) {
            coupons.add(couponLine(platform));
            off = off.add(money(row("coupons", "coupon_id", str(platform, "coupon_id")), "actual_price"));
        }
        reply.add("coupon", coupons);
        reply.addProperty("coupon_price", fmt(off));
        JsonArray packets = new JsonArray();
        if (!totals.isEmpty()) {
            BigDecimal left = all.subtract(off);
            List<JsonObject> usable = new ArrayList<>();
            for (JsonObject mp : Store.rows("member_packets", mp -> same(mp, "member_id", memberId(member)) && ShopRoutes.packetStatus(mp) == 0)) {
                JsonObject p = row("red_packets", "red_packet_id", str(mp, "red_packet_id"));
                if (money(p, "full_subtraction_price").compareTo(left) <= 0 && str(p, "start_time").compareTo(now()) <= 0) {
                    JsonObject o = copy(p);
                    o.addProperty("member_packet_id", str(mp, "member_packet_id"));
                    usable.add(o);
                }
            }
            usable.sort(Comparator.comparing((JsonObject o) -> money(o, "actual_price")).reversed());
            packets = array(usable);
        }
        reply.add("packet", packets);
    }

    /** The member's unused coupon with the largest discount whose threshold the amount meets: a shop's (storeId) or the platform's (null). */
    static JsonObject bestCoupon(JsonObject member, String storeId, BigDecimal amount) {
        JsonObject best = null;
        BigDecimal bestOff = BigDecimal.ZERO;
        for (JsonObject mc : Store.rows("member_coupons", mc -> same(mc, "member_id", memberId(member)) && ShopRoutes.couponStatus(mc) == 0)) {
            JsonObject c = row("coupons", "coupon_id", str(mc, "coupon_id"));
            if (c == null || str(c, "start_time").compareTo(ShopRoutes.today()) > 0) continue;
            boolean fits = storeId == null ? num(c, "type") != 0 : num(c, "type") == 0 && same(c, "store_id", storeId);
            if (fits && money(c, "full_subtraction_price").compareTo(amount) <= 0 && money(c, "actual_price").compareTo(bestOff) > 0) {
                best = mc;
                bestOff = money(c, "actual_price");
            }
        }
        return best;
    }

    private static JsonObject couponLine(JsonObject memberCoupon) {
        JsonObject c = row("coupons", "coupon_id", str(memberCoupon, "coupon_id"));
        JsonObject o = copy(c);
        o.addProperty("member_coupon_id", str(memberCoupon, "member_coupon_id"));
        o.addProperty("state", num(c, "type") == 0 ? "store" : "platform");
        return o;
    }

    // ------------------------------------------------------------------ placing orders

    /** One line of a store's order before it is written. */
    private static final class Line {
        JsonObject goods;
        JsonObject product;
        int quantity;
        BigDecimal price;
        String cartId = "";
    }

    private static Object place(Request r) {
        JsonObject member = Store.member(r);
        if (member == null) return Reply.notLoggedIn();
        int mid = memberId(member);
        JsonArray storeSet;
        try {
            storeSet = JsonParser.parseString(r.has("store_set") ? r.get("store_set") : "[]").getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("订单信息有误");
        }
        if (storeSet.size() == 0) return fail("订单信息有误");
        if ("5".equals(r.get("origin_type"))) return offlinePay(r, member, storeSet.get(0).getAsJsonObject());
        String orderType = r.has("order_type") ? r.get("order_type") : "1";
        boolean fromCart = "2".equals(r.get("pay_channel"));
        JsonObject address = row("member_addresses", "member_address_id", r.get("member_address_id"));
        if (address != null && !same(address, "member_id", mid)) address = null;

        List<JsonObject> entries = new ArrayList<>();
        List<List<Line>> linesPerStore = new ArrayList<>();
        JsonObject cut = null;
        JsonObject team = null;
        JsonObject mergeTeam = null;
        for (JsonElement e : storeSet) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject s = store(str(entry, "store_id"));
            if (s == null) return fail("店铺不存在");
            String delivery = str(entry, "distribution_type");
            if ("2".equals(delivery)) {
                JsonObject take = row("takes", "take_id", str(entry, "take_id"));
                if (!"1".equals(str(s, "is_shop")) || take == null || !same(take, "store_id", str(s, "store_id"))) return fail("请选择自提点");
            } else {
                if ("1".equals(delivery) && !"1".equals(str(s, "is_city")) || "3".equals(delivery) && !"1".equals(str(s, "is_delivery"))
                        || !"1".equals(delivery) && !"3".equals(delivery)) {
                    return fail(str(s, "store_name") + " 不支持该配送方式");
                }
                if (address == null) return fail("会员地址不可为空");
            }
            List<Line> lines = new ArrayList<>();
            if (fromCart) {
                List<String> ids = csv(r.get("id_set"));
                for (JsonObject c : Store.rows("carts", c -> same(c, "member_id", mid) && ids.contains(str(c, "cart_id")) && same(c, "store_id", str(s, "store_id")))) {
                    Line l = new Line();
                    l.goods = goods(str(c, "goods_id"));
                    l.product = row("goods_products", "products_id", str(c, "products_id"));
                    l.quantity = num(c, "number");
                    l.cartId = str(c, "cart_id");
                    if (!ShopRoutes.onSale(l.goods) || l.product == null) return fail(str(l.goods, "goods_name") + " 已下架");
                    l.price = money(l.product, "attr_shop_price");
                    lines.add(l);
                }
            } else {
                Line l = new Line();
                l.goods = goods(r.get("id_set"));
                if (!ShopRoutes.onSale(l.goods) || !same(l.goods, "store_id", str(s, "store_id"))) return fail("商品已下架");
                l.product = ShopRoutes.product(l.goods, str(entry, "products_id"), str(entry, "goods_attr"));
                if (l.product == null) return fail("请选择商品规格");
                l.quantity = Math.max(1, num(entry, "quantity"));
                if ("3".equals(orderType)) {
                    cut = row("cut_activities", "cut_activity_id", r.get("cut_activity_id"));
                    if (cut != null) PromotionRoutes.expireCut(cut);
                    if (cut == null || !same(cut, "member_id", mid) || !same(cut, "goods_id", str(l.goods, "goods_id")) || num(cut, "status") != 1) {
                        return fail("砍价活动已结束");
                    }
                    l.quantity = 1;
                    l.price = money(cut, "present_price");
                } else if ("2".equals(orderType)) {
                    if (num(l.goods, "is_group") != 1) return fail("该商品没有拼团活动");
                    String teamId = r.get("group_activity_id");
                    if (!teamId.isEmpty() && !"0".equals(teamId)) {
                        team = row("group_teams", "group_activity_attach_id", teamId);
                        if (team != null) PromotionRoutes.expireTeam(team);
                        if (team == null || num(team, "status") != 1 || !same(team, "goods_id", str(l.goods, "goods_id"))) return fail("该团已结束");
                        if (PromotionRoutes.inTeam(team, mid)) return fail("您已在该团中");
                    }
                    l.price = ShopRoutes.unitPrice(l.product, "2");
                } else if ("6".equals(orderType)) {
                    if (num(l.goods, "is_merge") != 1) return fail("该商品没有拼购活动");
                    String teamId = r.get("merge_activity_id");
                    if (!teamId.isEmpty() && !"0".equals(teamId)) {
                        mergeTeam = row("merge_teams", "merge_activity_attach_id", teamId);
                        if (mergeTeam != null) PromotionRoutes.expireTeam(mergeTeam);
                        if (mergeTeam == null || num(mergeTeam, "status") != 1 || !same(mergeTeam, "goods_id", str(l.goods, "goods_id"))) return fail("该拼购已结束");
                        if (PromotionRoutes.inTeam(mergeTeam, mid)) return fail("您已参与该拼购");
                    }
                    l.price = ShopRoutes.unitPrice(l.product, "6");
                } else if ("4".equals(orderType)) {
                    if (num(l.goods, "is_limit") != 1) return fail("该商品没有限时活动");
                    int limit = num(l.goods, "limit_purchase");
                    if (limit > 0 && l.quantity + boughtLimited(mid, str(l.goods, "goods_id")) > limit) return fail("每人限购" + limit + "件");
                    l.price = ShopRoutes.unitPrice(l.product, "4");
                } else {
                    l.price = ShopRoutes.unitPrice(l.product, "1");
                }
                lines.add(l);
            }
            if (lines.isEmpty()) return fail("请选择商品");
            for (Line l : lines) {
                if (l.quantity > num(l.product, "attr_goods_number")) return fail(str(l.goods, "goods_name") + " 库存不足");
            }
            entries.add(entry);
            linesPerStore.add(lines);
        }

        // discounts: shop coupons per store, the platform coupon and the red packet on the largest order
        List<BigDecimal> goodsTotals = new ArrayList<>();
        for (List<Line> lines : linesPerStore) {
            BigDecimal t = BigDecimal.ZERO;
            for (Line l : lines) t = t.add(l.price.multiply(new BigDecimal(l.quantity)));
            goodsTotals.add(t);
        }
        boolean discountsAllowed = "1".equals(orderType) || "4".equals(orderType);
        int largest = goodsTotals.indexOf(Collections.max(goodsTotals));
        BigDecimal all = BigDecimal.ZERO;
        for (BigDecimal t : goodsTotals) all = all.add(t);
        JsonObject platformCoupon = discountsAllowed ? pickCoupon(mid, csv(r.get("member_platform_coupon_id")), null, all) : null;
        if (discountsAllowed && !r.get("member_platform_coupon_id").isEmpty() && platformCoupon == null) return fail("优惠券不可用");
        JsonObject packet = null;
        if (discountsAllowed && r.has("member_packet_id") && !"0".equals(r.get("member_packet_id"))) {
            packet = row("member_packets", "member_packet_id", r.get("member_packet_id"));
            JsonObject p = packet == null ? null : row("red_packets", "red_packet_id", str(packet, "red_packet_id"));
            if (packet == null || !same(packet, "member_id", mid) || ShopRoutes.packetStatus(packet) != 0 || money(p, "full_subtraction_price").compareTo(all) > 0) {
                return fail("红包不可用");
            }
        }
        BigDecimal freeAsked = money(r.get("total_free_price"));
        if (freeAsked.signum() > 0 && MoneyRoutes.freeBalance(String.valueOf(mid)).compareTo(freeAsked) < 0) return fail("无忧金余额不足");

        String orderNumber = ShopRoutes.number();
        int orderId = 1;
        for (JsonObject o : Store.rows("orders", o -> true)) orderId = Math.max(orderId, num(o, "order_id") + 1);
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> placed = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i);
            JsonObject s = store(str(entry, "store_id"));
            String delivery = str(entry, "distribution_type");
            BigDecimal goodsTotal = goodsTotals.get(i);
            BigDecimal freight = BigDecimal.ZERO;
            if (!"2".equals(delivery)) {
                freight = money(s, "1".equals(delivery) ? "city_freight_price" : "express_freight_price");
                if (money(s, "free_price").signum() > 0 && goodsTotal.compareTo(money(s, "free_price")) >= 0) freight = BigDecimal.ZERO;
            }
            JsonObject shopCoupon = discountsAllowed ? pickCoupon(mid, csv(str(entry, "member_shop_coupon_id")), str(s, "store_id"), goodsTotal) : null;
            if (discountsAllowed && !str(entry, "member_shop_coupon_id").isEmpty() && shopCoupon == null) return fail("店铺优惠券不可用");
            BigDecimal couponOff = shopCoupon == null ? BigDecimal.ZERO : money(row("coupons", "coupon_id", str(shopCoupon, "coupon_id")), "actual_price");
            BigDecimal packetOff = BigDecimal.ZERO;
            List<String> usedCoupons = new ArrayList<>();
            if (shopCoupon != null) usedCoupons.add(str(shopCoupon, "member_coupon_id"));
            if (i == largest) {
                if (platformCoupon != null) {
                    couponOff = couponOff.add(money(row("coupons", "coupon_id", str(platformCoupon, "coupon_id")), "actual_price"));
                    usedCoupons.add(str(platformCoupon, "member_coupon_id"));
                }
                if (packet != null) packetOff = money(row("red_packets", "red_packet_id", str(packet, "red_packet_id")), "actual_price");
            }
            BigDecimal freeOff = freeAsked.min(freeDeduction(s, String.valueOf(mid), goodsTotal)); // paid from free money at a store that takes it
            freeAsked = freeAsked.subtract(freeOff);
            BigDecimal subtotal = goodsTotal.add(freight).subtract(couponOff).subtract(packetOff).subtract(freeOff);
            if (subtotal.signum() < 0) subtotal = BigDecimal.ZERO;

            JsonObject o = new JsonObject();
            o.addProperty("order_id", orderId);
            o.addProperty("order_number", orderNumber);
            o.addProperty("order_attach_number", orderNumber + String.format("%02d", i + 1));
            o.addProperty("member_id", mid);
            o.addProperty("store_id", num(s, "store_id"));
            o.addProperty("status", "0");
            o.addProperty("order_type", orderType);
            o.addProperty("distribution_type", delivery);
            o.addProperty("pay_type", str(entry, "pay_type").isEmpty() ? "1" : str(entry, "pay_type"));
            o.addProperty("pay_channel", 0);
            o.addProperty("pay_time", "");
            o.addProperty("create_time", now());
            JsonObject a = address == null ? new JsonObject() : address;
            o.addProperty("consignee_name", str(a, "name").isEmpty() ? str(member, "nickname") : str(a, "name"));
            o.addProperty("consignee_phone", str(a, "phone").isEmpty() ? str(member, "phone") : str(a, "phone"));
            o.addProperty("address_province", str(a, "province"));
            o.addProperty("address_city", str(a, "city"));
            o.addProperty("address_area", str(a, "area"));
            o.addProperty("address_street", str(a, "street"));
            o.addProperty("address_details", str(a, "address"));
            o.addProperty("address_lat", a.has("lat") ? a.get("lat").getAsDouble() : 0);
            o.addProperty("address_lng", a.has("lng") ? a.get("lng").getAsDouble() : 0);
            o.addProperty("take_id", "2".equals(delivery) ? num(entry, "take_id") : 0);
            o.addProperty("appointment_time", str(entry, "appointment_time"));
            o.addProperty("message", str(entry, "message"));
            o.addProperty("subtotal_original_price", fmt(goodsTotal));
            o.addProperty("subtotal_freight_price", fmt(freight));
            o.addProperty("subtotal_coupon_price", fmt(couponOff));
            o.addProperty("total_packet_price", fmt(packetOff));
            o.addProperty("free_price", fmt(freeOff));
            o.addProperty("subtotal_price", fmt(subtotal));
            o.addProperty("member_coupon_ids", String.join(",", usedCoupons));
            o.addProperty("member_packet_id", i == largest && packet != null ? num(packet, "member_packet_id") : 0);
            o.addProperty("express_value", "");
            o.addProperty("express_name", "");
            o.addProperty("express_number", "");
            o.addProperty("group_activity_attach_id", "2".equals(orderType) && team != null ? num(team, "group_activity_attach_id") : 0);
            o.addProperty("group_activity_id", "2".equals(orderType) ? num(linesPerStore.get(i).get(0).goods, "goods_id") : 0);
            o.addProperty("cut_activity_id", cut == null ? 0 : num(cut, "cut_activity_id"));
            o.addProperty("merge_activity_attach_id", "6".equals(orderType) && mergeTeam != null ? num(mergeTeam, "merge_activity_attach_id") : 0);
            o.addProperty("is_delete", 0);
            o.addProperty("can_extend", "1");
            o.addProperty("can_expedited", "1");
            o.addProperty("receive_deadline", "");
            o.addProperty("stock_returned", 0);
            o.addProperty("take_code", "2".equals(delivery) ? String.valueOf(100000 + ShopRoutes.RANDOM.nextInt(900000)) : "");
            JsonElement invoice = entry.get("invoice_set");
            o.addProperty("is_invoice", invoice != null && invoice.isJsonObject() ? "1" : "0");
            JsonObject saved = Store.insert("orders", "order_attach_id", o);
            if (freeOff.signum() > 0) MoneyRoutes.freeRow(String.valueOf(mid), "", freeOff.negate(), 8, "商家消费", orderNumber);
            if (invoice != null && invoice.isJsonObject()) addInvoice(saved, invoice.getAsJsonObject());
            for (Line l : linesPerStore.get(i)) {
                JsonObject og = new JsonObject();
                og.addProperty("order_attach_id", num(saved, "order_attach_id"));
                og.addProperty("goods_id", num(l.goods, "goods_id"));
                og.addProperty("products_id", num(l.product, "products_id"));
                og.addProperty("goods_name", str(l.goods, "goods_name"));
                og.addProperty("file", str(l.goods, "file"));
                og.addProperty("attr", str(l.product, "attr"));
                og.addProperty("goods_attr", str(l.product, "goods_attr"));
                og.addProperty("quantity", l.quantity);
                og.addProperty("original_price", fmt(l.price));
                og.addProperty("discount_price", "0.00");
                og.addProperty("subtotal_price", fmt(l.price.multiply(new BigDecimal(l.quantity))));
                og.addProperty("status", "0.1");
                og.addProperty("goods_name_style", "0");
                og.addProperty("sub_freight_price", fmt(freight));
                Store.insert("order_goods", "order_goods_id", og);
                l.product.addProperty("attr_goods_number", num(l.product, "attr_goods_number") - l.quantity);
                if (!l.cartId.isEmpty()) Store.delete("carts", c -> same(c, "cart_id", l.cartId) && same(c, "member_id", mid));
            }
            for (String id : usedCoupons) {
                JsonObject mc = row("member_coupons", "member_coupon_id", id);
                mc.addProperty("status", 1);
                mc.addProperty("order_attach_id", num(saved, "order_attach_id"));
            }
            if (i == largest && packet != null) {
                packet.addProperty("status", 1);
                packet.addProperty("order_attach_id", num(saved, "order_attach_id"));
            }
            if (cut != null) cut.addProperty("order_attach_id", num(saved, "order_attach_id"));
            total = total.add(subtotal);
            placed.add(saved);
        }
        for (JsonObject o : placed) {
            if (money(o, "subtotal_price").signum() == 0) {
                markPaid(o, 5);
            } else if ("2".equals(str(o, "pay_type"))) {
                markPaid(o, 4);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("order_number", orderNumber);
        result.addProperty("total_price", fmt(total));
        result.addProperty("order_id", String.valueOf(orderId));
        return Reply.ok("下单成功", result);
    }

    /** A payment to a store scanned from its pay code (origin_type 5): an order of the amount typed, no goods, completed once paid. */
    private static JsonObject offlinePay(Request r, JsonObject member, JsonObject entry) {
        JsonObject s = store(str(entry, "store_id"));
        if (s == null) return fail("店铺不存在");
        BigDecimal amount = money(r.get("new_total_price")).setScale(2, RoundingMode.HALF_UP);
        if (amount.signum() <= 0) return fail("请输入付款金额");
        BigDecimal free = BigDecimal.ZERO; // the store's free-money offer chosen: that much is paid in free money when the order is paid
        if (r.has("free_config_id") && !"0".equals(r.get("free_config_id"))) {
            free = MoneyRoutes.freeOffer(s, r.get("free_config_id"), amount);
            if (free == null) return fail("该无忧金抵扣不可用");
            if (MoneyRoutes.freeBalance(String.valueOf(memberId(member))).compareTo(free) < 0) return fail("无忧金不足");
        }
        String orderNumber = ShopRoutes.number();
        int orderId = 1;
        for (JsonObject o : Store.rows("orders", o -> true)) orderId = Math.max(orderId, num(o, "order_id") + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("order_number", orderNumber);
        o.addProperty("order_attach_number", orderNumber + "01");
        o.addProperty("member_id", memberId(member));
        o.addProperty("store_id", num(s, "store_id"));
        o.addProperty("status", "0");
        o.addProperty("order_type", "5");
        o.addProperty("distribution_type", "4");
        o.addProperty("pay_type", "1");
        o.addProperty("pay_channel", 0);
        o.addProperty("pay_time", "");
        o.addProperty("create_time", now());
        for (String f : new String[]{"consignee_name", "consignee_phone", "address_province", "address_city", "address_area", "address_street",
                "address_details", "appointment_time", "express_value", "express_name", "express_number", "member_coupon_ids", "take_code", "receive_deadline"}) {
            o.addProperty(f, "");
        }
        o.addProperty("address_lat", 0);
        o.addProperty("address_lng", 0);
        o.addProperty("take_id", 0);
        o.addProperty("message", str(entry, "message"));
        o.addProperty("subtotal_original_price", fmt(amount));
        o.addProperty("subtotal_freight_price", "0.00");
        o.addProperty("subtotal_coupon_price", "0.00");
        o.addProperty("total_packet_price", "0.00");
        o.addProperty("subtotal_price", fmt(amount.subtract(free)));
        o.addProperty("free_money", fmt(free));
        o.addProperty("member_packet_id", 0);
        o.addProperty("group_activity_attach_id", 0);
        o.addProperty("group_activity_id", 0);
        o.addProperty("cut_activity_id", 0);
        o.addProperty("merge_activity_attach_id", 0);
        o.addProperty("is_delete", 0);
        o.addProperty("can_extend", "0");
        o.addProperty("can_expedited", "0");
        o.addProperty("stock_returned", 0);
        o.addProperty("is_invoice", "0");
        Store.insert("orders", "order_attach_id", o);
        JsonObject result = new JsonObject();
        result.addProperty("order_number", orderNumber);
        result.addProperty("total_price", fmt(amount.subtract(free)));
        result.addProperty("order_id", String.valueOf(orderId));
        return Reply.ok("下单成功", result);
    }

    private static int boughtLimited(int memberId, String goodsId) {
        int n = 0;
        for (JsonObject o : Store.rows("orders", o -> same(o, "member_id", memberId) && same(o, "order_type", "4") && !same(o, "status", "-1"))) {
            for (JsonObject og : Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")) && same(og, "goods_id", goodsId))) {
                n += num(og, "quantity");
            }
        }
        return n;
    }

    /** The first of the asked member coupons that is the member's, unused, of the right kind and whose threshold the amount meets. */
    private static JsonObject pickCoupon(int memberId, List<String> ids, String storeId, BigDecimal amount) {
        for (String id : ids) {
            JsonObject mc = row("member_coupons", "member_coupon_id", id);
            JsonObject c = mc == null ? null : row("coupons", "coupon_id", str(mc, "coupon_id"));
            if (c == null || !same(mc, "member_id", memberId) || ShopRoutes.couponStatus(mc) != 0) continue;
            boolean fits = storeId == null ? num(c, "type") != 0 : num(c, "type") == 0 && same(c, "store_id", storeId);
            if (fits && money(c, "full_subtraction_price").compareTo(amount) <= 0) return mc;
        }
        return null;
    }

    /** What free money may pay of an amount at a store that takes it: the store's rate of the amount, at most the member's free money. */
    static BigDecimal freeDeduction(JsonObject store, String memberId, BigDecimal amount) {
        if (!"1".equals(str(store, "free_status")) || !store.has("free_config") || store.getAsJsonArray("free_config").size() == 0) return BigDecimal.ZERO;
        JsonObject rate = store.getAsJsonArray("free_config").get(0).getAsJsonObject();
        BigDecimal off = amount.multiply(money(rate, "actual_price")).divide(money(rate, "full_subtraction_price"), 2, RoundingMode.DOWN);
        return off.min(MoneyRoutes.freeBalance(memberId).max(BigDecimal.ZERO));
    }

    private static void addInvoice(JsonObject order, JsonObject set) {
        JsonObject inv = new JsonObject();
        inv.addProperty("order_attach_id", num(order, "order_attach_id"));
        inv.addProperty("order_attach_number", str(order, "order_attach_number"));
        inv.addProperty("member_id", num(order, "member_id"));
        inv.addProperty("store_id", num(order, "store_id"));
        for (String f : new String[]{"invoice_type", "rise", "rise_name", "taxer_number", "address", "phone", "bank", "account", "detail_type",
                "consignee_name", "consignee_phone", "address_province", "address_city", "address_area", "address_street", "address_details"}) {
            inv.addProperty(f, str(set, f));
        }
        inv.addProperty("amount", str(order, "subtotal_price"));
        inv.addProperty("status", "0");
        inv.addProperty("billing_type", "1");
        inv.addProperty("invoice_open_type", "1");
        inv.addProperty("download_links", "");
        inv.addProperty("express_value", "");
        inv.addProperty("express_number", "");
        inv.addProperty("is_added_value_tax", str(store(str(order, "store_id")), "is_add_value_tax"));
        inv.addProperty("create_time", now());
        Store.insert("invoices", "invoice_id", inv);
    }

    // ------------------------------------------------------------------ payment

    /** The unpaid orders a trade number names for the member: a placing's order_number or one order's order_attach_number. */
    static List<JsonObject> payable(String number, int memberId) {
        return Store.rows("orders", o -> same(o, "member_id", memberId) && (same(o, "order_number", number) || same(o, "order_attach_number", number)));
    }

    /** Marks an order paid and applies what payment sets off: sales, group-buy/merge-buy teams, bargain, partner earnings, a scan-pay's bill to the store's owner. */
    static void markPaid(JsonObject o, int channel) {
        o.addProperty("status", "1");
        o.addProperty("pay_channel", channel);
        o.addProperty("pay_time", now());
        int mid = num(o, "member_id");
        if (money(o, "free_money").signum() > 0) MoneyRoutes.spendFree(String.valueOf(mid), money(o, "free_money"), store(str(o, "store_id")), str(o, "order_number"));
        List<JsonObject> lines = Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")));
        for (JsonObject og : lines) {
            og.addProperty("status", "1.1");
            JsonObject g = goods(str(og, "goods_id"));
            if (g != null) g.addProperty("sales_volume", num(g, "sales_volume") + num(og, "quantity"));
        }
        JsonObject g = lines.isEmpty() ? null : goods(str(lines.get(0), "goods_id"));
        switch (str(o, "order_type")) {
            case "2":
                o.addProperty("group_activity_attach_id", joinTeam("group_teams", "group_activity_attach_id", num(o, "group_activity_attach_id"), o, g, num(g, "group_num")));
                break;
            case "3":
                JsonObject cut = row("cut_activities", "cut_activity_id", str(o, "cut_activity_id"));
                if (cut != null) {
                    cut.addProperty("status", 2);
                    g.addProperty("cut_success_num", num(g, "cut_success_num") + 1);
                }
                break;
            case "6":
                o.addProperty("merge_activity_attach_id", joinTeam("merge_teams", "merge_activity_attach_id", num(o, "merge_activity_attach_id"), o, g, num(g, "merge_num")));
                break;
            default:
                break;
        }
        WalletRoutes.earn(o, lines, mid);
        PromotionRoutes.addGrowth(ShopRoutes.memberById(mid), money(o, "subtotal_price").intValue());
        if ("5".equals(str(o, "order_type"))) {
            o.addProperty("status", "3");
            o.addProperty("receive_time", now());
            MoneyRoutes.storeBill(o, store(str(o, "store_id")), ShopRoutes.memberById(mid));
        }
    }

    /** Adds the payer to the team asked for (still open) or starts one; a full team succeeds. Returns the team id. */
    private static int joinTeam(String table, String idField, int teamId, JsonObject order, JsonObject goods, int size) {
        JsonObject team = teamId == 0 ? null : row(table, idField, teamId);
        if (team != null) PromotionRoutes.expireTeam(team);
        if (team == null || num(team, "status") != 1) {
            team = new JsonObject();
            team.addProperty("group_teams".equals(table) ? "group_activity_id" : "merge_activity_id", num(goods, "goods_id"));
            team.addProperty("goods_id", num(goods, "goods_id"));
            team.addProperty("member_id", num(order, "member_id"));
            team.addProperty("group_teams".equals(table) ? "group_num" : "merge_num", Math.max(2, size));
            team.add("members", new JsonArray());
            team.add("order_attach_ids", new JsonArray());
            team.addProperty("status", 1);
            team.addProperty("create_time", now());
            team.addProperty("end_time", epoch() + 86400);
            team = Store.insert(table, idField, team);
        }
        team.getAsJsonArray("members").add(num(order, "member_id"));
        team.getAsJsonArray("order_attach_ids").add(num(order, "order_attach_id"));
        if (team.getAsJsonArray("members").size() >= Math.max(2, size)) {
            team.addProperty("status", 2);
            String successField = "group_teams".equals(table) ? "group_success_num" : "merge_success_num";
            goods.addProperty(successField, num(goods, successField) + 1);
        }
        return num(team, idField);
    }

    private static void cashier() {
        on("pay/recharge", r -> {
            JsonObject member = Store.member(r);
            JsonObject result = new JsonObject();
            result.add("pay_list", array(Store.rows("pay_methods", p -> true)));
            result.addProperty("has_pay_password", member != null && !str(member, "pay_password").isEmpty() ? "1" : "0");
            return Reply.ok(result);
        });
        on("order/getOrderState", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            if ("2".equals(r.get("type"))) {
                JsonObject order = Store.find("integral_orders", "order_number", r.get("number"));
                if (order == null || !same(order, "member_id", memberId(member))) return Reply.fail(-101, "订单不存在");
                if (num(order, "pay_status") == 1) return Reply.fail(-1, "订单已支付");
                return msg("订单可支付");
            }
            expireUnpaid();
            List<JsonObject> orders = payable(r.get("number"), memberId(member));
            if (orders.isEmpty()) return Reply.fail(-101, "订单不存在");
            BigDecimal due = BigDecimal.ZERO;
            for (JsonObject o : orders) if ("0".equals(str(o, "status"))) due = due.add(money(o, "subtotal_price"));
            if (due.signum() == 0) return Reply.fail(-1, "订单已支付或已关闭");
            if (r.has("price") && money(r.get("price")).compareTo(due) != 0) return Reply.fail(-101, "订单金额有变化，请重新下单");
            return msg("订单可支付");
        });
        on("balance/exec", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject bad = ShopRoutes.checkPayPassword(member, r.get("pay_password"));
            if (bad != null) return bad;
            String number = r.get("out_trade_no");
            expireUnpaid();
            List<JsonObject> orders = payable(number, memberId(member));
            if (orders.isEmpty()) return payOther(member, number);
            BigDecimal due = BigDecimal.ZERO;
            List<JsonObject> unpaid = new ArrayList<>();
            for (JsonObject o : orders) {
                if ("0".equals(str(o, "status"))) {
                    unpaid.add(o);
                    due = due.add(money(o, "subtotal_price"));
                }
            }
            if (unpaid.isEmpty()) return fail("订单已支付或已关闭");
            if (money(member, "balance").compareTo(due) < 0) return fail("余额不足");
            ShopRoutes.addBalance(member, due.negate(), "购物消费", 2, number);
            for (JsonObject o : unpaid) markPaid(o, BALANCE);
            JsonObject reply = msg("支付成功");
            JsonObject first = unpaid.get(0);
            reply.addProperty("group_activity_attach_id", str(first, "group_activity_attach_id"));
            reply.addProperty("cut_activity_id", str(first, "cut_activity_id"));
            reply.addProperty("merge_activity_attach_id", str(first, "merge_activity_attach_id"));
            return reply;
        });
        on("balance/property", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject bad = ShopRoutes.checkPayPassword(member, r.get("pay_password"));
            if (bad != null) return bad;
            JsonObject order = Store.find("pay_orders", "out_trade_no", r.get("property_order_id"));
            if (order != null && num(order, "status") == 1) return fail("订单已支付");
            BigDecimal fee = order != null ? money(order, "money") : money(r.get("total_fee"));
            if (!r.has("property_order_id") || fee.signum() <= 0) return fail("缴费金额有误");
            if (money(member, "balance").compareTo(fee) < 0) return fail("余额不足");
            ShopRoutes.addBalance(member, fee.negate(), "物业缴费", 2, r.get("property_order_id"));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("out_trade_no", r.get("property_order_id"));
                order.addProperty("member_id", memberId(member));
                order.addProperty("money", fmt(fee));
                order.addProperty("title", "物业缴费");
                order.addProperty("create_time", now());
                order = Store.insert("pay_orders", "pay_order_id", order);
            }
            order.addProperty("status", 1);
            order.addProperty("pay_time", now());
            return msg("支付成功");
        });
        on("payInfo/getPayInfo", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> orders = payable(r.get("out_trade_no"), memberId(member));
            if (orders.isEmpty()) return fail("订单不存在");
            JsonObject reply = msg("操作成功");
            JsonObject data = new JsonObject();
            data.addProperty("group_activity_attach_id", str(orders.get(0), "group_activity_attach_id"));
            data.addProperty("cut_activity_id", str(orders.get(0), "cut_activity_id"));
            reply.add("data", data);
            return reply;
        });
        on("common_order/fuyou_get_pay_status", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            return paid(r.get("order_number"), memberId(member)) ? msg("支付成功") : fail("订单未支付");
        });
        on("common_order/huifu_number", r -> {
            if (Store.member(r) == null) return Reply.notLoggedIn();
            return fail("第三方支付暂不可用，请使用余额支付");
        });
        on("common_order/number", r -> newRecharge(r, true));
        on("common_order/huifu_get_number", r -> newRecharge(r, false));
        on("ali/getParams", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            String number = r.get("out_trade_no");
            boolean mine = !payable(number, memberId(member)).isEmpty();
            for (String table : new String[]{"recharge_orders", "integral_orders", "life_orders"}) {
                JsonObject o = Store.find(table, "order_number", number);
                mine |= o != null && same(o, "member_id", memberId(member));
            }
            if (!mine || paid(number, memberId(member))) return fail("订单不存在或已支付");
            // The order string Alipay's SDK takes; the payment itself can't be had here, so the trade stays unpaid.
            JsonObject params = new JsonObject();
            // Unlike an order string from a real Alipay merchant server, this one is the plain
            // parameter list with no app_id, sign_type or RSA signature, so Alipay's SDK cannot
            // start a payment from it.
            params.addProperty("sign", "out_trade_no=" + number + "&subject=" + r.get("subject") + "&total_amount=" + r.get("total_amount") + "&body=" + r.get("body"));
            return Reply.ok(params);
        });
    }

    /** A balance payment of a trade that isn't a shop order: one another area put in pay_orders (out_trade_no, member_id, money, title). */
    private static JsonObject payOther(JsonObject member, String number) {
        JsonObject order = Store.find("pay_orders", "out_trade_no", number);
        if (order == null || !same(order, "member_id", memberId(member))) return fail("订单不存在");
        if (num(order, "status") == 1) return fail("订单已支付");
        BigDecimal due = money(order, "money");
        if (money(member, "balance").compareTo(due) < 0) return fail("余额不足");
        ShopRoutes.addBalance(member, due.negate(), str(order, "title").isEmpty() ? "余额支付" : str(order, "title"), 2, number);
        order.addProperty("status", 1);
        order.addProperty("pay_channel", BALANCE);
        order.addProperty("pay_time", now());
        return msg("支付成功");
    }

    private static boolean paid(String number, int memberId) {
        List<JsonObject> orders = payable(number, memberId);
        if (!orders.isEmpty()) return orders.stream().noneMatch(o -> "0".equals(str(o, "status")) || "-1".equals(str(o, "status")));
        JsonObject other = Store.find("integral_orders", "order_number", number);
        if (other != null) return num(other, "pay_status") == 1;
        other = Store.find("life_orders", "order_number", number);
        if (other != null) return !"0".equals(str(other, "status")) && !"5".equals(str(other, "status")); // a top-up: "0" unpaid, "5" closed
        other = Store.find("recharge_orders", "order_number", number);
        if (other == null) other = Store.find("pay_orders", "out_trade_no", number);
        return other != null && num(other, "status") == 1;
    }

    /** A recharge trade number for an outside pay service; such a trade stays unpaid here (no pay service can be had). */
    private static JsonObject newRecharge(Request r, boolean info) {
        JsonObject member = Store.member(r);
        if (member == null) return Reply.notLoggedIn();
        JsonObject o = new JsonObject();
        o.addProperty("order_number", ShopRoutes.number());
        o.addProperty("member_id", memberId(member));
        o.addProperty("money", r.has("price") ? fmt(money(r.get("price"))) : "");
        o.addProperty("status", 0);
        o.addProperty("create_time", now());
        Store.insert("recharge_orders", "recharge_order_id", o);
        return Reply.ok(str(o, "order_number"));
    }

    // ------------------------------------------------------------------ orders: list, detail, state changes

    /** Unpaid orders past the pay window are cancelled (their stock, coupons and red packet come back). */
    static void expireUnpaid() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject o : Store.rows("orders", o -> "0".equals(str(o, "status")))) {
            try {
                if (f.parse(str(o, "create_time")).getTime() / 1000 + PAY_WINDOW < epoch()) cancel(o);
            } catch (ParseException ignored) {
                // a row without a readable time is left as it is
            }
        }
    }

    private static long remainingToPay(JsonObject o) {
        try {
            long placed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "create_time")).getTime() / 1000;
            return Math.max(0, placed + PAY_WINDOW - epoch());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A failed group-buy or merge-buy team: its paid orders close and their money goes back to the balance. */
    static void teamFailed(JsonObject team) {
        for (JsonElement e : team.getAsJsonArray("order_attach_ids")) {
            JsonObject o = row("orders", "order_attach_id", e.getAsString());
            if (o == null || !"1".equals(str(o, "status"))) continue;
            List<JsonObject> lines = Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")));
            for (JsonObject og : lines) {
                og.addProperty("status", "6.1");
                restock(og);
                WalletRoutes.cancelEarning(o, og);
            }
            o.addProperty("status", "6");
            JsonObject member = ShopRoutes.memberById(str(o, "member_id"));
            if (num(o, "pay_channel") == BALANCE && member != null) {
                ShopRoutes.addBalance(member, money(o, "subtotal_price"), "拼团未成功退款", 3, str(o, "order_attach_number"));
            }
        }
    }

    static void cancel(JsonObject o) {
        o.addProperty("status", "-1");
        if (money(o, "free_price").signum() > 0) MoneyRoutes.freeRow(str(o, "member_id"), "", money(o, "free_price"), 3, "订单取消退回", str(o, "order_number"));
        for (JsonObject og : Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")))) {
            og.addProperty("status", "6.1");
            restock(og);
        }
        for (JsonObject mc : Store.rows("member_coupons", mc -> same(mc, "order_attach_id", str(o, "order_attach_id")) && num(mc, "status") == 1)) {
            mc.addProperty("status", 0);
            mc.addProperty("order_attach_id", 0);
        }
        for (JsonObject mp : Store.rows("member_packets", mp -> same(mp, "order_attach_id", str(o, "order_attach_id")) && num(mp, "status") == 1)) {
            mp.addProperty("status", 0);
            mp.addProperty("order_attach_id", 0);
        }
    }

    private static void restock(JsonObject og) {
        JsonObject p = row("goods_products", "products_id", str(og, "products_id"));
        if (p != null) p.addProperty("attr_goods_number", num(p, "attr_goods_number") + num(og, "quantity"));
    }

    private static JsonObject ownOrder(Request r, JsonObject member) {
        JsonObject o = row("orders", "order_attach_id", r.get("order_attach_id"));
        return o != null && same(o, "member_id", memberId(member)) && num(o, "is_delete") == 0 ? o : null;
    }

    private static JsonObject storeList(JsonObject o) {
        JsonObject s = store(str(o, "store_id"));
        JsonObject sl = new JsonObject();
        for (String f : new String[]{"logo", "store_name", "store_id", "customer_service_status", "customer_service_url", "phone", "lat", "lng"}) sl.add(f, s.get(f));
        sl.addProperty("status", str(o, "status"));
        sl.addProperty("order_attach_id", str(o, "order_attach_id"));
        sl.addProperty("order_attach_number", str(o, "order_attach_number"));
        sl.addProperty("express_number", str(o, "express_number"));
        sl.addProperty("express_value", str(o, "express_value"));
        sl.addProperty("dada", "1".equals(str(o, "distribution_type")) ? "1" : "0");
        sl.addProperty("subtotal_price", str(o, "subtotal_price"));
        sl.addProperty("subtotal_freight_price", str(o, "subtotal_freight_price"));
        return sl;
    }

    private static JsonObject goodsLine(JsonObject og, JsonObject o) {
        JsonObject g = new JsonObject();
        for (String f : new String[]{"file", "goods_id", "goods_name", "order_goods_id", "order_attach_id", "quantity", "attr", "goods_attr", "status",
                "goods_name_style", "subtotal_price", "sub_freight_price", "original_price", "discount_price"}) {
            g.addProperty(f, str(og, f));
        }
        g.addProperty("single_price", str(og, "original_price"));
        g.addProperty("store_id", str(o, "store_id"));
        g.addProperty("type", str(o, "distribution_type"));
        g.addProperty("distribution_type", num(o, "distribution_type"));
        g.addProperty("pay_type", str(o, "pay_type"));
        g.addProperty("frightstatus", str(o, "status"));
        g.addProperty("order_attach_status", num(o, "status"));
        g.addProperty("sale_after_status", "");
        JsonObject refund = lastRefund(str(og, "order_goods_id"));
        if (refund != null) g.addProperty("order_goods_refund_id", str(refund, "order_goods_refund_id"));
        return g;
    }

    /** The status an order is answered with: a received one with goods in after-sales (5.x) is "5", 申请售后中, which offers no 评价. */
    private static String shownStatus(JsonObject o) {
        return "3".equals(str(o, "status")) && Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id"))
                && str(og, "status").startsWith("5.")).size() > 0 ? "5" : str(o, "status");
    }

    static JsonObject lastRefund(String orderGoodsId) {
        List<JsonObject> rows = Store.rows("order_refunds", x -> same(x, "order_goods_id", orderGoodsId) && !"0".equals(str(x, "status")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static void orders() {
        on("order/orderList", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            expireUnpaid();
            List<String> statuses = csv(r.get("status"));
            List<String> types = csv(r.get("distribution_type"));
            String keyword = r.get("keyword");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : Store.rows("orders", o -> same(o, "member_id", memberId(member)) && num(o, "is_delete") == 0
                    && (statuses.isEmpty() || statuses.contains(shownStatus(o)))
                    && (types.isEmpty() || types.contains("0") || types.contains(str(o, "distribution_type"))))) {
                List<JsonObject> lines = Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")));
                if (!keyword.isEmpty() && !str(o, "order_attach_number").contains(keyword) && lines.stream().noneMatch(og -> str(og, "goods_name").contains(keyword))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("id", str(o, "order_attach_id"));
                d.addProperty("order_attach_id", str(o, "order_attach_id"));
                int count = 0;
                JsonArray goodsList = new JsonArray();
                boolean refund = false;
                for (JsonObject og : lines) {
                    count += num(og, "quantity");
                    goodsList.add(goodsLine(og, o));
                    refund |= lastRefund(str(og, "order_goods_id")) != null;
                }
                d.addProperty("number", String.valueOf(count));
                for (String f : new String[]{"store_id", "subtotal_price", "subtotal_freight_price", "order_type", "distribution_type", "create_time",
                        "order_attach_number", "is_invoice", "express_value", "express_number"}) {
                    d.addProperty(f, str(o, f));
                }
                String shown = shownStatus(o);
                d.addProperty("status", shown);
                d.addProperty("words_status", shown);
                d.addProperty("can_expedited", "1".equals(str(o, "status")) ? "1" : "0"); // 催发货 only while it waits to be shipped
                d.addProperty("can_extend", "2".equals(str(o, "status")) ? str(o, "can_extend") : "0"); // 延长收货 only once shipped
                d.addProperty("has_refund", refund ? "1" : "0");
                d.addProperty("group_take", "0");
                d.addProperty("rider_id", 0);
                d.addProperty("is_rider", 0);
                d.addProperty("dada", "1".equals(str(o, "distribution_type")) ? "1" : "0");
                d.add("store_list", storeList(o));
                d.add("order_goods_list", goodsList);
                items.add(d);
            }
            Collections.reverse(items);
            return Reply.ok(page(items, r));
        });
        on("order/orderDetails", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            expireUnpaid();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            JsonObject d = copy(o);
            d.addProperty("status", shownStatus(o));
            d.addProperty("id", str(o, "order_id"));
            d.addProperty("back_price", "0.00");
            d.addProperty("dada", "1".equals(str(o, "distribution_type")) ? "1" : "0");
            d.addProperty("subtotal_discount_price", "0.00");
            d.addProperty("active_price", "0.00");
            d.addProperty("is_rider", "0");
            d.addProperty("rider_id", 0);
            d.addProperty("change_address", "1".equals(str(o, "address_changed")) ? "1" : "0"); // "1": the address was changed once
            d.addProperty("sale_after_status", csv("1,2,3,4").contains(str(o, "status")) ? "1" : "0"); // "1": after-sales may be asked for
            d.addProperty("remaining_time", "0".equals(str(o, "status")) ? remainingToPay(o) : 0);
            d.addProperty("distribution_tel", "");
            d.addProperty("rider_phone", "");
            JsonObject take = row("takes", "take_id", str(o, "take_id"));
            d.addProperty("take_name", str(take, "take_name"));
            d.addProperty("take_address", take == null ? "" : str(take, "province") + str(take, "city") + str(take, "area") + str(take, "address"));
            d.addProperty("take_lat", take == null ? 0 : take.get("lat").getAsDouble());
            d.addProperty("take_lng", take == null ? 0 : take.get("lng").getAsDouble());
            d.add("store_list", storeList(o));
            d.addProperty("subtotal_back_integral", "0");
            d.addProperty("total_cut_amount", "0.00");
            d.addProperty("total_free_price", fmt(money(o, "free_price")));
            d.addProperty("is_free", money(o, "free_price").signum() > 0 ? "1" : "0");
            JsonObject team = row("group_teams", "group_activity_attach_id", str(o, "group_activity_attach_id"));
            d.addProperty("group_activity_status", str(team, "status"));
            JsonObject cut = row("cut_activities", "cut_activity_id", str(o, "cut_activity_id"));
            d.addProperty("cut_activity_status", str(cut, "status"));
            JsonArray lines = new JsonArray();
            for (JsonObject og : Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")))) {
                JsonObject line = goodsLine(og, o);
                line.addProperty("sub_fullSub_price", "0.00");
                line.addProperty("sub_share_platform_coupon_price", "0.00");
                line.addProperty("sub_share_shop_coupon_price", "0.00");
                line.addProperty("subtotal_share_platform_packet_price", "0.00");
                JsonObject refund = lastRefund(str(og, "order_goods_id"));
                if (refund != null) {
                    JsonObject rl = new JsonObject();
                    rl.addProperty("order_goods_refund_id", str(refund, "order_goods_refund_id"));
                    rl.addProperty("order_goods_id", str(og, "order_goods_id"));
                    line.add("order_goods_refund_list", rl);
                }
                lines.add(line);
            }
            d.add("order_goods_details", lines);
            return Reply.ok(d);
        });
        on("order/cancel", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o, "status"))) return fail("订单已支付，不能直接取消");
            cancel(o);
            return msg("订单已取消");
        });
        on("order/destroyOrder", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!csv("-1,3,4,6").contains(str(o, "status"))) return fail("当前订单不能删除");
            o.addProperty("is_delete", 1);
            return msg("删除成功");
        });
        on("order/confirmCollect", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!"2".equals(str(o, "status"))) return fail("订单当前不能确认收货");
            o.addProperty("status", "3");
            o.addProperty("receive_time", now());
            for (JsonObject og : Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")))) {
                if (str(og, "status").startsWith("2.")) og.addProperty("status", "3.1");
            }
            WalletRoutes.settle(o);
            return msg("确认收货成功");
        });
        on("order/expedite", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(str(o, "status"))) return fail("订单当前无需提醒发货");
            ship(o);
            return msg("已提醒商家，商家已发货");
        });
        on("order/extend", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!"2".equals(str(o, "status"))) return fail("订单未发货，不能延长收货");
            if (!"1".equals(str(o, "can_extend"))) return fail("每个订单只能延长一次收货");
            o.addProperty("can_extend", "0");
            o.addProperty("receive_deadline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date((epoch() + 10 * 86400L) * 1000)));
            return msg("已延长收货3天");
        });
        on("order/change_address", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o, "status")) && !"1".equals(str(o, "status"))) return fail("订单已发货，不能修改地址");
            if ("2".equals(str(o, "distribution_type"))) return fail("自提订单无需收货地址");
            JsonObject a = row("member_addresses", "member_address_id", r.get("address_id"));
            if (a == null || !same(a, "member_id", memberId(member))) return fail("地址不存在");
            o.addProperty("consignee_name", str(a, "name"));
            o.addProperty("consignee_phone", str(a, "phone"));
            o.addProperty("address_province", str(a, "province"));
            o.addProperty("address_city", str(a, "city"));
            o.addProperty("address_area", str(a, "area"));
            o.addProperty("address_street", str(a, "street"));
            o.addProperty("address_details", str(a, "address"));
            o.addProperty("address_lat", a.get("lat").getAsDouble());
            o.addProperty("address_lng", a.get("lng").getAsDouble());
            o.addProperty("address_changed", "1");
            return msg("修改地址成功");
        });
        on("express/expressList", r -> {
            Map<String, JsonArray> byPrefix = new java.util.TreeMap<>();
            for (JsonObject e : Store.rows("express_companies", e -> true)) byPrefix.computeIfAbsent(str(e, "prefix"), k -> new JsonArray()).add(e);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byPrefix.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("prefix", e.getKey());
                o.add("list", e.getValue());
                out.add(o);
            }
            return Reply.ok(out);
        });
        on("express/dadaExpress", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(str(o, "distribution_type"))) return fail("该订单不是同城配送");
            if ("0".equals(str(o, "status")) || "-1".equals(str(o, "status"))) return fail("订单未支付");
            JsonObject s = store(str(o, "store_id"));
            JsonObject data = new JsonObject();
            int st = num(o, "status");
            data.addProperty("orderId", str(o, "order_attach_number"));
            data.addProperty("statusCode", st == 1 ? "1" : st == 2 ? "3" : "4");
            data.addProperty("statusMsg", st == 1 ? "待接单" : st == 2 ? "配送中" : "已完成");
            data.addProperty("transporterName", st >= 2 ? "同城配送员" : "");
            data.addProperty("transporterPhone", st >= 2 ? str(s, "phone") : "");
            data.addProperty("transporterLat", s.get("lat").getAsDouble());
            data.addProperty("transporterLng", s.get("lng").getAsDouble());
            data.addProperty("deliveryFee", str(o, "subtotal_freight_price"));
            data.addProperty("tips", "0");
            data.addProperty("distance", String.valueOf(ShopRoutes.distance(s.get("lat").getAsDouble(), s.get("lng").getAsDouble(),
                    o.get("address_lat").getAsDouble(), o.get("address_lng").getAsDouble())));
            data.addProperty("createTime", str(o, "pay_time"));
            data.addProperty("acceptTime", str(o, "ship_time"));
            data.addProperty("fetchTime", str(o, "ship_time"));
            data.addProperty("finishTime", str(o, "receive_time"));
            data.addProperty("cancelTime", "");
            data.addProperty("supplierLat", s.get("lat").getAsDouble());
            data.addProperty("supplierLng", s.get("lng").getAsDouble());
            JsonObject inner = new JsonObject();
            inner.addProperty("code", 0);
            inner.addProperty("message", "操作成功");
            inner.add("data", data);
            JsonObject times = new JsonObject();
            times.addProperty("create_time", str(o, "create_time"));
            times.addProperty("pay_time", str(o, "pay_time"));
            times.addProperty("address_lat", o.get("address_lat").getAsDouble());
            times.addProperty("address_lng", o.get("address_lng").getAsDouble());
            inner.add("date_time", times);
            return Reply.ok(inner);
        });
    }

    /** The stand-in merchant ships a paid order: express (company and waybill), same-city delivery, or ready for pickup. */
    static void ship(JsonObject o) {
        o.addProperty("status", "2");
        o.addProperty("can_expedited", "0");
        o.addProperty("ship_time", now());
        if ("3".equals(str(o, "distribution_type"))) {
            JsonObject company = Store.find("express_companies", "code", "shunfeng");
            o.addProperty("express_name", str(company, "name"));
            o.addProperty("express_value", str(company, "code"));
            o.addProperty("express_number", "SF" + (1000000000L + (long) (ShopRoutes.RANDOM.nextDouble() * 8999999999L)));
        }
        for (JsonObject og : Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")))) {
            if (str(og, "status").startsWith("1.")) og.addProperty("status", "2.1");
        }
    }

    // ------------------------------------------------------------------ after-sales: the stand-in merchant agrees at once

    private static JsonObject ownLine(Request r, JsonObject member, String param) {
        JsonObject og = row("order_goods", "order_goods_id", r.get(param));
        JsonObject o = og == null ? null : row("orders", "order_attach_id", str(og, "order_attach_id"));
        return o != null && same(o, "member_id", memberId(member)) ? og : null;
    }

    /** What a goods line can get back: its share of the goods after discounts, plus the freight when it is the order's only line. */
    private static BigDecimal refundable(JsonObject og, JsonObject o) {
        BigDecimal goodsTotal = money(o, "subtotal_original_price");
        BigDecimal paidGoods = money(o, "subtotal_price").subtract(money(o, "subtotal_freight_price"));
        BigDecimal share = goodsTotal.signum() == 0 ? BigDecimal.ZERO
                : money(og, "subtotal_price").multiply(paidGoods.max(BigDecimal.ZERO)).divide(goodsTotal, 2, RoundingMode.DOWN);
        boolean only = Store.rows("order_goods", x -> same(x, "order_attach_id", str(o, "order_attach_id"))).size() == 1;
        return only && "1".equals(str(o, "status")) ? share.add(money(o, "subtotal_freight_price")) : share;
    }

    private static void afterSales() {
        on("order/refundMoney", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject og = ownLine(r, member, "order_goods_id");
            if (og == null) return fail("订单商品不存在");
            JsonObject o = row("orders", "order_attach_id", str(og, "order_attach_id"));
            JsonObject result = new JsonObject();
            result.addProperty("max_total", fmt(refundable(og, o)));
            result.addProperty("sub_freight_price", str(o, "subtotal_freight_price"));
            return Reply.ok(result);
        });
        on("order/refundAndReturn", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject og = ownLine(r, member, "order_goods_id");
            if (og == null) return fail("订单商品不存在");
            JsonObject o = row("orders", "order_attach_id", str(og, "order_attach_id"));
            if (!csv("1,2,3,4").contains(str(o, "status"))) return fail("订单当前不能申请售后");
            if (str(og, "status").startsWith("5.") || str(og, "status").startsWith("4.2") || str(og, "status").startsWith("4.3")) return fail("该商品已申请过售后");
            String type = "2".equals(r.get("type")) ? "2" : "1";
            if ("2".equals(type) && "1".equals(str(o, "status"))) return fail("商品未发货，请申请仅退款");
            if (!r.has("reason")) return fail("请选择退款原因");
            BigDecimal max = refundable(og, o);
            BigDecimal amount = r.has("refund_amount") ? money(r.get("refund_amount")) : max;
            if (amount.signum() < 0 || amount.compareTo(max) > 0) return fail("退款金额不能超过" + fmt(max) + "元");
            JsonObject refund = new JsonObject();
            refund.addProperty("order_goods_refund_number", "TK" + ShopRoutes.number());
            refund.addProperty("order_goods_id", num(og, "order_goods_id"));
            refund.addProperty("order_attach_id", num(o, "order_attach_id"));
            refund.addProperty("member_id", memberId(member));
            refund.addProperty("store_id", num(o, "store_id"));
            refund.addProperty("type", type);
            refund.addProperty("is_get_goods", r.get("is_get_goods"));
            refund.addProperty("refund_amount", fmt(amount));
            refund.addProperty("reason", r.get("reason"));
            refund.addProperty("phone", r.get("phone"));
            refund.addProperty("multiple_file", r.get("multiple_file"));
            refund.addProperty("before_status", str(og, "status"));
            refund.addProperty("create_time", now());
            refund.addProperty("update_time", now());
            refund.addProperty("refuse_reason", "");
            refund.addProperty("return_type", "");
            refund.addProperty("express_name", "");
            refund.addProperty("express_value", "");
            refund.addProperty("express_number", "");
            refund.addProperty("take_id", 0);
            refund.addProperty("return_reason", "");
            refund.addProperty("return_multiple_file", "");
            Store.insert("order_refunds", "order_goods_refund_id", refund);
            if ("1".equals(type)) {
                refundDone(refund, og, o, "4.2");
                return msg("退款成功，" + fmt(amount) + "元已退回");
            }
            refund.addProperty("status", "5.3");
            og.addProperty("status", "5.3");
            return msg("商家已同意退货，请填写退货物流");
        });
        onOwnRow("order/returnConfirmed", "order_refunds", "order_goods_refund_id", "售后单不存在", (r, member, refund) -> {
            if (!"5.3".equals(str(refund, "status"))) return fail("售后单当前不需要退货");
            String returnType = "2".equals(r.get("return_type")) ? "2" : "1";
            if ("1".equals(returnType) && (!r.has("express_number") || !r.has("express_name"))) return fail("请填写物流公司和单号");
            if ("2".equals(returnType) && row("takes", "take_id", r.get("take_id")) == null) return fail("请选择退货自提点");
            refund.addProperty("return_type", returnType);
            for (String f : new String[]{"express_name", "express_value", "express_number", "return_reason", "return_multiple_file"}) refund.addProperty(f, r.get(f));
            refund.addProperty("take_id", r.getInt("take_id", 0));
            JsonObject og = row("order_goods", "order_goods_id", str(refund, "order_goods_id"));
            JsonObject o = row("orders", "order_attach_id", str(refund, "order_attach_id"));
            refundDone(refund, og, o, "4.3");
            return msg("商家已收到退货，" + str(refund, "refund_amount") + "元已退回");
        });
        on("order/revokeApply", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject og = ownLine(r, member, "order_goods_id");
            JsonObject refund = og == null ? null : lastRefund(str(og, "order_goods_id"));
            if (refund == null || !str(refund, "status").startsWith("5.")) return fail("没有可撤销的售后申请");
            og.addProperty("status", str(refund, "before_status"));
            refund.addProperty("status", "0");
            refund.addProperty("update_time", now());
            return msg("已撤销售后申请");
        });
        on("order/refundDetails", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject og = ownLine(r, member, "order_goods_id");
            JsonObject refund = og == null ? null : lastRefund(str(og, "order_goods_id"));
            if (refund == null) return fail("售后单不存在");
            JsonObject o = row("orders", "order_attach_id", str(og, "order_attach_id"));
            JsonObject s = store(str(o, "store_id"));
            JsonObject d = copy(refund);
            d.addProperty("store_name", str(s, "store_name"));
            d.addProperty("address", str(s, "full_address"));
            d.addProperty("phone", str(s, "phone"));
            d.addProperty("order_goods_status", str(refund, "status"));
            d.addProperty("update_time_format", str(refund, "update_time"));
            d.addProperty("remaining_time", 0);
            d.addProperty("distribution_type", num(o, "distribution_type"));
            d.addProperty("order_attach_status", str(o, "status"));
            d.addProperty("goods_name", str(og, "goods_name"));
            d.addProperty("file", str(og, "file"));
            d.addProperty("attr", str(og, "attr"));
            d.addProperty("quantity", str(og, "quantity"));
            d.addProperty("pay_channel", payChannelName(num(o, "pay_channel")));
            if ("2".equals(str(refund, "return_type"))) {
                JsonObject take = row("takes", "take_id", str(refund, "take_id"));
                JsonObject t = new JsonObject();
                t.addProperty("address", str(take, "address"));
                t.addProperty("take_name", str(take, "take_name"));
                t.addProperty("contacts_phone", str(take, "contacts_phone"));
                d.add("take_details", t);
            } else if (!str(refund, "express_number").isEmpty()) {
                JsonObject e = new JsonObject();
                e.addProperty("context", "退货已寄出，商家已签收");
                e.addProperty("ftime", str(refund, "update_time"));
                d.add("express_details", e);
            }
            return Reply.ok(d);
        });
        on("order/orderAfterSaleList", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> refunds = Store.rows("order_refunds", x -> same(x, "member_id", memberId(member)) && !"0".equals(str(x, "status")));
            Collections.reverse(refunds);
            for (JsonObject refund : refunds) {
                JsonObject og = row("order_goods", "order_goods_id", str(refund, "order_goods_id"));
                if (og == null || lastRefund(str(og, "order_goods_id")) != refund) continue;
                JsonObject s = store(str(refund, "store_id"));
                JsonObject d = new JsonObject();
                for (String f : new String[]{"order_goods_id", "goods_name", "goods_name_style", "attr", "quantity", "goods_attr", "file"}) d.addProperty(f, str(og, f));
                d.addProperty("store_id", str(refund, "store_id"));
                d.addProperty("single_price", str(og, "original_price"));
                d.addProperty("status", str(refund, "status"));
                JsonObject rl = new JsonObject();
                rl.addProperty("order_goods_refund_id", str(refund, "order_goods_refund_id"));
                rl.addProperty("order_goods_id", str(og, "order_goods_id"));
                rl.addProperty("status", str(refund, "status"));
                d.add("order_goods_refund_list", rl);
                JsonObject rs = new JsonObject();
                rs.addProperty("store_id", str(s, "store_id"));
                rs.addProperty("store_name", str(s, "store_name"));
                rs.addProperty("logo", str(s, "logo"));
                d.add("order_goods_refund_store", rs);
                items.add(d);
            }
            return Reply.ok(page(items, r));
        });
    }

    private static String payChannelName(int channel) {
        switch (channel) {
            case 1:
                return "余额";
            case 2:
                return "微信";
            case 3:
                return "支付宝";
            case 4:
                return "货到付款";
            default:
                return "无";
        }
    }

    /** A refund that is done: the money goes back (to the balance when it was paid from it), stock returns, a fully refunded order closes. */
    private static void refundDone(JsonObject refund, JsonObject og, JsonObject o, String status) {
        refund.addProperty("status", status);
        refund.addProperty("update_time", now());
        og.addProperty("status", status);
        restock(og);
        BigDecimal amount = money(refund, "refund_amount");
        JsonObject member = ShopRoutes.memberById(str(o, "member_id"));
        if (amount.signum() > 0 && num(o, "pay_channel") == BALANCE && member != null) {
            ShopRoutes.addBalance(member, amount, "退款 " + str(og, "goods_name"), 3, str(o, "order_attach_number"));
        }
        WalletRoutes.cancelEarning(o, og);
        boolean allRefunded = Store.rows("order_goods", x -> same(x, "order_attach_id", str(o, "order_attach_id")))
                .stream().allMatch(x -> str(x, "status").equals("4.2") || str(x, "status").equals("4.3"));
        if (allRefunded) {
            o.addProperty("status", "6");
        } else if ("3".equals(str(o, "status")) && evaluatedAll(o)) {
            o.addProperty("status", "4");
        }
    }

    // ------------------------------------------------------------------ evaluation

    private static boolean evaluatedAll(JsonObject o) {
        return Store.rows("order_goods", x -> same(x, "order_attach_id", str(o, "order_attach_id")))
                .stream().allMatch(x -> csv("4.1,4.2,4.3").contains(str(x, "status")));
    }

    private static void evaluation() {
        on("evaluate/report", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonArray set;
            try {
                set = JsonParser.parseString(r.has("goods_set") ? r.get("goods_set") : "[]").getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("评价内容有误");
            }
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : set) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject();
                JsonObject og = row("order_goods", "order_goods_id", str(item, "order_goods_id"));
                JsonObject o = og == null ? null : row("orders", "order_attach_id", str(og, "order_attach_id"));
                if (o == null || !same(o, "member_id", memberId(member))) return fail("订单商品不存在");
                if (!"3".equals(str(o, "status")) || !"3.1".equals(str(og, "status"))) return fail(str(og, "goods_name") + " 当前不能评价");
                if (str(item, "content").trim().isEmpty()) return fail("请填写评价内容");
                lines.add(item);
            }
            if (lines.isEmpty()) return fail("请选择要评价的商品");
            JsonObject order = null;
            for (JsonObject item : lines) {
                JsonObject og = row("order_goods", "order_goods_id", str(item, "order_goods_id"));
                order = row("orders", "order_attach_id", str(og, "order_attach_id"));
                JsonObject ev = new JsonObject();
                ev.addProperty("order_goods_id", num(og, "order_goods_id"));
                ev.addProperty("order_attach_id", num(og, "order_attach_id"));
                ev.addProperty("goods_id", num(og, "goods_id"));
                ev.addProperty("store_id", num(order, "store_id"));
                ev.addProperty("member_id", memberId(member));
                ev.addProperty("star_num", Math.max(1, Math.min(5, num(item, "star_num"))));
                ev.addProperty("content", str(item, "content"));
                JsonArray files = new JsonArray();
                for (String f : csv(str(item, "multiple_file"))) files.add(f);
                ev.add("multiple_file", files);
                ev.addProperty("video", str(item, "video"));
                ev.addProperty("video_snapshot", "");
                ev.addProperty("is_anonymous", "1".equals(str(item, "is_anonymous")) ? "1" : "0");
                ev.addProperty("attr", str(og, "attr"));
                ev.addProperty("create_time", now());
                ev.addProperty("reply", "");
                ev.addProperty("store_star_num", r.get("store_star_num"));
                ev.addProperty("express_star_num", r.get("express_star_num"));
                Store.insert("evaluates", "evaluate_id", ev);
                og.addProperty("status", "4.1");
            }
            if (evaluatedAll(order)) order.addProperty("status", "4");
            int points = PromotionRoutes.taskIntegral("evaluate");
            if (points > 0) ShopRoutes.addIntegral(member, points, "评价商品", "0.00");
            PromotionRoutes.addGrowth(member, num(Store.find("growth_tasks", "task", "evaluate_number"), "growth"));
            return msg("评价成功");
        });
        on("evaluate/myEvaluateList", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> rows = Store.rows("evaluates", e -> same(e, "member_id", memberId(member)));
            Collections.reverse(rows);
            for (JsonObject e : rows) {
                JsonObject og = row("order_goods", "order_goods_id", str(e, "order_goods_id"));
                JsonObject g = goods(str(e, "goods_id"));
                JsonObject d = copy(e);
                d.addProperty("format_create_time", str(e, "create_time").length() >= 10 ? str(e, "create_time").substring(0, 10) : str(e, "create_time"));
                JsonObject mine = new JsonObject();
                mine.addProperty("attr", str(e, "attr"));
                mine.addProperty("file", og == null ? str(g, "file") : str(og, "file"));
                mine.addProperty("goods_name", og == null ? str(g, "goods_name") : str(og, "goods_name"));
                mine.addProperty("subtotal_price", og == null ? str(g, "shop_price") : str(og, "subtotal_price"));
                d.add("order_goods_my_evaluate", mine);
                items.add(d);
            }
            return Reply.ok(page(items, r));
        });
        on("order/orderEvaluateList", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : Store.rows("orders", o -> same(o, "member_id", memberId(member)) && "3".equals(str(o, "status")) && num(o, "is_delete") == 0)) {
                JsonObject d = new JsonObject();
                d.addProperty("order_attach_id", str(o, "order_attach_id"));
                d.addProperty("store_id", str(o, "store_id"));
                d.addProperty("has_refund", "0");
                d.add("store_list", storeList(o));
                JsonArray lines = new JsonArray();
                for (JsonObject og : Store.rows("order_goods", og -> same(og, "order_attach_id", str(o, "order_attach_id")) && "3.1".equals(str(og, "status")))) {
                    lines.add(goodsLine(og, o));
                }
                d.add("order_goods_evaluate", lines);
                if (lines.size() > 0) items.add(d);
            }
            Collections.reverse(items);
            return Reply.ok(page(items, r));
        });
    }

    // ------------------------------------------------------------------ invoices

    private static void invoices() {
        on("invoice_explain/detail", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject o = ownOrder(r, member);
            JsonObject inv = o == null ? null : Store.find("invoices", "order_attach_id", str(o, "order_attach_id"));
            if (inv == null) return fail("该订单没有发票");
            return Reply.ok(inv);
        });
        onOwnRow("invoice_explain/editInvoice", "invoices", "invoice_id", "发票不存在", (r, member, inv) -> {
            if ("1".equals(str(inv, "status"))) return fail("发票已开具，不能修改");
            if ("2".equals(r.get("rise")) && !r.has("taxer_number")) return fail("请填写纳税人识别号"); // rise "2": a company (the app's 企业)
            if (!r.has("rise_name")) return fail("请填写发票抬头");
            for (String f : new String[]{"taxer_number", "invoice_type", "rise", "rise_name", "detail_type", "address", "phone", "consignee_name", "consignee_phone",
                    "address_province", "address_city", "address_area", "address_street", "address_details", "account", "bank"}) {
                if (r.params.containsKey(f)) inv.addProperty(f, r.get(f));
            }
            return msg("修改成功");
        });
        on("invoice_explain/reopening", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("invoices", i -> same(i, "member_id", memberId(member)));
            if (rows.isEmpty()) return msg("没有开过发票");
            JsonObject last = copy(rows.get(rows.size() - 1));
            JsonObject attach = new JsonObject();
            attach.addProperty("invoice_attach_id", str(last, "invoice_id"));
            attach.addProperty("company", str(last, "rise_name"));
            attach.addProperty("identification", str(last, "taxer_number"));
            attach.addProperty("address", str(last, "address"));
            attach.addProperty("phone", str(last, "phone"));
            attach.addProperty("bank", str(last, "bank"));
            attach.addProperty("account", str(last, "account"));
            attach.addProperty("person_mobile", str(last, "consignee_phone"));
            attach.addProperty("person_mail", "");
            last.add("InvoiceAttach", attach);
            return Reply.ok(last);
        });
        on("invoice_explain/type", r -> {
            JsonObject s = store(r.get("store_id"));
            if (s == null) return fail("店铺不存在");
            JsonObject result = new JsonObject();
            result.addProperty("is_added_value_tax", num(s, "is_add_value_tax"));
            return Reply.ok(result);
        });
    }

    private OrderRoutes() {
    }
}
