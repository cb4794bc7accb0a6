// Part of the server stand-in (see StubServer): the shop area on m.media-app.example/v2.0/ — business circles, stores,
// goods, categories, search, guest and member carts, addresses, favourites and browse history, and the helpers the
// shop files share. Coupons, points, lottery, group-buy, bargain, merge-buy and rank are in PromotionRoutes; orders,
// cashier and after-sales in OrderRoutes; wallet, bank cards and distribution in WalletRoutes (all registered from
// register() here). Seed: seed/shop.json. Every answer is built from the tables, in the envelope the request class's
// parser reads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class ShopRoutes {

    static final String HOST = "m.media-app.example/v2.0/";
    static final int PER_PAGE = 10;
    static final Random RANDOM = new Random();

    static void register() {
        prepareSeed();
        catalogue();
        carts();
        addresses();
        favourites();
        PromotionRoutes.register();
        OrderRoutes.register();
        WalletRoutes.register();
    }

    // ------------------------------------------------------------------ helpers shared with OrderRoutes and WalletRoutes

    /** Registers a route under the zcx host; every shop route runs under the Store lock, so a request's changes are whole. */
    static void on(String path, StubServer.Route route) {
        StubServer.route(HOST + path, request -> {
            synchronized (Store.class) {
                return route.handle(request);
            }
        });
    }

    /** A route's handler, given the member asking and their row that the request names. */
    interface OwnRowRoute {
        Object handle(Request r, JsonObject member, JsonObject row) throws Exception;
    }

    /**
     * Registers (as on does) a route on one of the member's rows of table, the one whose idField the request sends;
     * notLoggedIn without a member, the failure missing when there is no such row or it is another member's.
     */
    static void onOwnRow(String path, String table, String idField, String missing, OwnRowRoute route) {
        on(path, r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject row = row(table, idField, r.get(idField));
            if (row == null || !same(row, "member_id", memberId(member))) return fail(missing);
            return route.handle(r, member, row);
        });
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return "";
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field) {
        try {
            return new BigDecimal(str(o, field).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal money(JsonObject o, String field) {
        return money(str(o, field));
    }

    static String fmt(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    /** A new order/trade number: date and time digits and a running sequence. */
    static String number() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", SEQUENCE[0]++ % 10000);
    }

    private static final int[] SEQUENCE = {1};

    static boolean same(JsonObject o, String field, Object value) {
        return value != null && str(o, field).equals(String.valueOf(value));
    }

    static JsonObject row(String table, String idField, Object id) {
        if (id == null || String.valueOf(id).isEmpty()) return null;
        return Store.find(table, idField, id);
    }

    static List<String> csv(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** RSA with the public key the app's assets hold (stubserver.rsa names it), in blocks, as Base64. */
    static String seal(String text) throws Exception {
        String pem = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                System.getProperty("stubserver.rsa", "src/main/assets/rsa_public_key.pem"))), java.nio.charset.StandardCharsets.US_ASCII);
        byte[] der = java.util.Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        java.security.interfaces.RSAPublicKey key = (java.security.interfaces.RSAPublicKey) java.security.KeyFactory.getInstance("RSA")
                .generatePublic(new java.security.spec.X509EncodedKeySpec(der));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        byte[] data = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int block = (key.getModulus().bitLength() + 7) / 8 - 11;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static JsonObject msg(String message) {
        return Reply.ok(message, message);
    }

    static JsonObject fail(String message) {
        return Reply.fail(message);
    }

    /** One page of rows: {total, per_page, current_page, last_page, data}. */
    static JsonObject page(List<? extends JsonElement> rows, Request request) {
        int perPage = request.getInt("limit", 0) > 0 ? request.getInt("limit", PER_PAGE) : PER_PAGE;
        int current = Math.max(1, request.getInt("page", 1));
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("per_page", perPage);
        page.addProperty("current_page", current);
        page.addProperty("last_page", Math.max(1, (rows.size() + perPage - 1) / perPage));
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * perPage; i < rows.size() && i < current * perPage; i++) data.add(rows.get(i));
        page.add("data", data);
        return page;
    }

    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static int memberId(JsonObject member) {
        return num(member, "member_id");
    }

    static JsonObject memberById(Object id) {
        return row("members", "member_id", id);
    }

    /** Moves the member's points and writes a points record (type 0 earned, 1 spent). */
    static void addIntegral(JsonObject member, int amount, String describe, String price) {
        int after = num(member, "integral") + amount;
        member.addProperty("integral", after);
        JsonObject log = new JsonObject();
        log.addProperty("member_id", memberId(member));
        log.addProperty("integral", String.valueOf(Math.abs(amount)));
        log.addProperty("after_integral", String.valueOf(after));
        log.addProperty("describe", describe);
        log.addProperty("price", price);
        log.addProperty("type", amount >= 0 ? "0" : "1");
        log.addProperty("create_time", now());
        Store.insert("integral_log", "consumption_id", log);
    }

    /**
     * Moves the member's balance (members.balance, string money) and adds a balance_log row (id balance_log_id, also
     * given as consumption_id, the bill id the app reads). Types, as the wallet record filters ask for them: 0 recharge,
     * 1 income, 2 payment, 3 refund, 4/5 red packets, 8 withdrawal, 20/22 withdrawal returned.
     */
    static JsonObject addBalance(JsonObject member, BigDecimal amount, String title, int type, String orderNumber) {
        BigDecimal after = money(member, "balance").add(amount);
        member.addProperty("balance", fmt(after));
        JsonObject log = new JsonObject();
        log.addProperty("member_id", memberId(member));
        log.addProperty("money", (amount.signum() >= 0 ? "" : "-") + fmt(amount.abs()));
        log.addProperty("title", title);
        log.addProperty("type", type);
        log.addProperty("create_time", now());
        log.addProperty("balance", fmt(after));
        log.addProperty("order_number", orderNumber);
        Store.insert("balance_log", "balance_log_id", log);
        log.addProperty("consumption_id", num(log, "balance_log_id"));
        MoneyRoutes.balanceBill(log, after);
        return log;
    }

    /** The pay password check every balance payment makes: null when it passes, else the failure to answer. */
    static JsonObject checkPayPassword(JsonObject member, String password) {
        if (str(member, "pay_password").isEmpty()) return Reply.fail(-2, "请先设置支付密码");
        if (!str(member, "pay_password").equals(password)) return Reply.fail(-3, "支付密码错误");
        return null;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    // ------------------------------------------------------------------ coupon and red packet states

    static boolean couponOpen(JsonObject c) {
        return str(c, "end_time").compareTo(today()) >= 0 && remaining(c) > 0;
    }

    static int remaining(JsonObject c) {
        return num(c, "total_num") - Store.rows("member_coupons", mc -> same(mc, "coupon_id", str(c, "coupon_id"))).size();
    }

    /** A member coupon's state: 0 unused, 1 used, 2 expired (an unused one past its end date counts as expired). */
    static int couponStatus(JsonObject memberCoupon) {
        JsonObject c = row("coupons", "coupon_id", str(memberCoupon, "coupon_id"));
        int status = num(memberCoupon, "status");
        return status == 0 && str(c, "end_time").compareTo(today()) < 0 ? 2 : status;
    }

    static int packetStatus(JsonObject memberPacket) {
        JsonObject p = row("red_packets", "red_packet_id", str(memberPacket, "red_packet_id"));
        int status = num(memberPacket, "status");
        return status == 0 && str(p, "end_time").compareTo(now()) < 0 ? 2 : status;
    }

    // ------------------------------------------------------------------ goods, stores and stock

    static JsonObject goods(Object id) {
        return row("goods", "goods_id", id);
    }

    static JsonObject store(Object id) {
        return row("stores", "store_id", id);
    }

    static List<JsonObject> products(Object goodsId) {
        return Store.rows("goods_products", p -> same(p, "goods_id", goodsId));
    }

    static int stock(JsonObject goods) {
        int sum = 0;
        for (JsonObject p : products(str(goods, "goods_id"))) sum += num(p, "attr_goods_number");
        return sum;
    }

    /** The goods' product (sku) by its id, or by its attribute values ("白色,L", any order), or its only product. */
    static JsonObject product(JsonObject goods, String productsId, String goodsAttr) {
        List<JsonObject> all = products(str(goods, "goods_id"));
        if (!productsId.isEmpty()) {
            for (JsonObject p : all) if (same(p, "products_id", productsId)) return p;
        }
        List<String> wanted = new ArrayList<>(csv(goodsAttr));
        Collections.sort(wanted);
        for (JsonObject p : all) {
            List<String> have = new ArrayList<>(csv(str(p, "goods_attr")));
            Collections.sort(have);
            if (have.equals(wanted)) return p;
        }
        return productsId.isEmpty() && goodsAttr.isEmpty() && all.size() == 1 ? all.get(0) : null;
    }

    static boolean onSale(JsonObject goods) {
        JsonObject store = goods == null ? null : store(str(goods, "store_id"));
        return goods != null && num(goods, "is_putaway") == 1 && store != null && "1".equals(str(store, "status"));
    }

    /**
     * The unit price of a product for an order type: 1 normal, 2 group-buy, 3 bargain (caller's), 4 time-limited, 6 merge-buy.
     * A time-limited goods is bought now (1) at its time-limit price too, as the goods' dialog shows and sends it.
     */
    static BigDecimal unitPrice(JsonObject product, String orderType) {
        switch (orderType) {
            case "2":
                return money(product, "attr_group_price");
            case "4":
                return money(product, "attr_time_limit_price");
            case "6":
                return money(product, "attr_merge_price");
            default:
                return money(product, num(goods(str(product, "goods_id")), "is_limit") == 1 ? "attr_time_limit_price" : "attr_shop_price");
        }
    }

    static JsonArray tags(Object goodsId) {
        return array(Store.rows("goods_tags", t -> same(t, "goods_id", goodsId)));
    }

    /** The goods as the list parsers read it (goods lists, carts' recommendations, favourites, history). */
    static JsonObject goodsBrief(JsonObject g) {
        JsonObject o = new JsonObject();
        JsonObject store = store(str(g, "store_id"));
        for (String f : new String[]{"goods_id", "goods_name", "file", "shop_price", "market_price", "back_price", "group_price",
                "cut_price", "time_limit_price", "merge_price", "sales_volume", "store_id", "is_group", "group_num", "is_bargain",
                "is_limit", "is_merge", "merge_num", "is_distribution", "is_putaway", "goods_classify_id", "create_time"}) {
            o.add(f, g.has(f) ? g.get(f) : new JsonPrimitive(""));
        }
        o.addProperty("store_name", str(store, "store_name"));
        o.addProperty("shop", num(store, "business_enterprise_type") == 2 ? "2" : "1"); // the kind of shop the lists label: 0 self-run, 2 enterprise, 1 other
        o.addProperty("limit_state", str(g, "is_limit"));
        o.addProperty("is_vip", "0");
        o.addProperty("is_distributor", "0");
        o.addProperty("member_id", "");
        o.addProperty("freight_status", money(store, "express_freight_price").signum() == 0 ? "1" : "0");
        o.addProperty("cart_file", str(g, "file"));
        o.addProperty("goods_number", String.valueOf(stock(g)));
        o.addProperty("is_invalid", onSale(g) ? "0" : "1");
        o.add("relevaTagList", tags(str(g, "goods_id")));
        o.add("attribute_list", g.has("attr") ? g.get("attr") : new JsonArray());
        return o;
    }

    /** Goods rows on sale, in table order. */
    static List<JsonObject> goodsOnSale(Predicate<JsonObject> test) {
        return Store.rows("goods", g -> onSale(g) && test.test(g));
    }

    /** True when the goods' category is the asked one or lies under it. */
    static boolean inGoodsClassify(JsonObject g, String classifyId) {
        if (classifyId.isEmpty() || "0".equals(classifyId)) return true;
        String id = str(g, "goods_classify_id");
        for (int depth = 0; depth < 5 && !id.isEmpty() && !"0".equals(id); depth++) {
            if (id.equals(classifyId)) return true;
            id = str(row("goods_classifies", "goods_classify_id", id), "parent_id");
        }
        return false;
    }

    /** Sorts goods by the lists' "parameter" (sales_volume, shop_price, create_time) and "rank" (asc/desc). */
    static void sortGoods(List<JsonObject> rows, String parameter, String rank) {
        if (parameter.isEmpty()) return;
        Comparator<JsonObject> c;
        if ("create_time".equals(parameter)) {
            c = Comparator.comparing(g -> str(g, "create_time"));
        } else {
            c = Comparator.comparing(g -> money(g, parameter));
        }
        rows.sort("asc".equals(rank) ? c : c.reversed());
    }

    static JsonObject defaultAddress(int memberId) {
        List<JsonObject> all = Store.rows("member_addresses", a -> same(a, "member_id", memberId));
        for (JsonObject a : all) if ("1".equals(str(a, "is_default"))) return a;
        return all.isEmpty() ? null : all.get(0);
    }

    /** Seeded teams and bargains without an end time end a day after the server starts; seeded orders without a time are placed now. */
    private static void prepareSeed() {
        for (String table : new String[]{"group_teams", "merge_teams", "cut_activities"}) {
            for (JsonObject o : Store.rows(table, o -> num(o, "end_time") == 0)) o.addProperty("end_time", epoch() + 86400);
        }
        for (JsonObject o : Store.rows("orders", o -> str(o, "create_time").isEmpty())) o.addProperty("create_time", now());
    }

    // ------------------------------------------------------------------ business circles, stores, goods, categories, search

    private static void catalogue() {
        on("business_circle/index", r -> {
            List<JsonObject> rows = Store.rows("business_circles", b -> (!r.has("keyword") || str(b, "name").contains(r.get("keyword")))
                    && (!r.has("province_id") || same(b, "province_id", r.get("province_id")))
                    && (!r.has("city_id") || same(b, "city_id", r.get("city_id"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : rows) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"business_circle_id", "name", "content", "file"}) o.add(f, b.get(f));
                out.add(o);
            }
            return Reply.ok(page(out, r));
        });
        on("business_circle/details", r -> {
            JsonObject circle = row("business_circles", "business_circle_id", r.get("business_circle_id"));
            if (circle == null) return fail("商圈不存在");
            JsonObject result = new JsonObject();
            JsonObject content = copy(circle);
            List<JsonObject> advs = Store.rows("banners", b -> num(b, "position") == 0);
            content.add("adv1", advs.isEmpty() ? JsonNull.INSTANCE : advs.get(0));
            content.add("adv1_list", array(advs));
            content.add("adv2_list", new JsonArray());
            content.add("adv3_list", new JsonArray());
            result.add("business_circle", content);
            result.add("adv", array(advs));
            JsonArray icons = new JsonArray();
            for (JsonObject c : Store.rows("goods_classifies", c -> num(c, "parent_id") == 0)) {
                JsonObject icon = new JsonObject();
                icon.addProperty("goods_classify_id", str(c, "goods_classify_id"));
                icon.addProperty("img", str(c, "file"));
                icon.addProperty("name", str(c, "title"));
                icon.addProperty("title", str(c, "title"));
                icon.addProperty("type", "1");
                icon.addProperty("is_lgn", false);
                icons.add(icon);
            }
            result.add("icon", icons);
            List<JsonObject> stores = Store.rows("stores", s -> same(s, "business_circle_id", str(circle, "business_circle_id")));
            JsonArray goods = new JsonArray();
            for (JsonObject g : goodsOnSale(g -> stores.stream().anyMatch(s -> same(s, "store_id", str(g, "store_id"))))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"goods_id", "goods_name", "file", "shop_price", "back_price", "market_price"}) o.addProperty(f, str(g, f));
                goods.add(o);
            }
            result.add("goods", goods);
            JsonArray storeItems = new JsonArray();
            for (JsonObject s : stores) storeItems.add(storeItem(s, r));
            result.add("store", storeItems);
            return Reply.ok(result);
        });
        on("store/nearby_list", r -> {
            List<JsonObject> rows = Store.rows("stores", s -> "1".equals(str(s, "status"))
                    && (!r.has("business_circle_id") || same(s, "business_circle_id", r.get("business_circle_id")))
                    && (!r.has("category") || same(s, "category", r.get("category")))
                    && (!r.has("is_city") || same(s, "is_city", r.get("is_city")))
                    && (!r.has("is_shop") || same(s, "is_shop", r.get("is_shop")))
                    && (!r.has("keyword") || str(s, "store_name").contains(r.get("keyword")))
                    && (!r.has("goods_classify_id") || !goodsOnSale(g -> same(g, "store_id", str(s, "store_id"))
                    && inGoodsClassify(g, r.get("goods_classify_id"))).isEmpty()));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject s : rows) items.add(storeItem(s, r));
            if (r.has("distance") && r.getDouble("distance", 0) > 0) {
                items.removeIf(i -> i.get("distance").getAsDouble() > r.getDouble("distance", 0));
            }
            if (r.has("sales_volume")) {
                items.sort(Comparator.comparing((JsonObject i) -> i.get("sales_volume").getAsInt()).reversed());
            } else {
                items.sort(Comparator.comparing((JsonObject i) -> i.get("distance").getAsDouble()));
            }
            JsonObject reply = Reply.ok(page(items, r));
            reply.add("store_list", reply.get("result"));
            return reply;
        });
        on("store/store_classify_list", r -> Reply.ok(array(Store.rows("store_categories", c -> true))));
        on("store/platform_classify", r -> Reply.ok(array(Store.rows("platform_classifies", c -> true))));
        on("store/config", r -> {
            List<JsonObject> rows = Store.rows("store_config", c -> !r.has("store_type") || same(c, "store_type", r.get("store_type")));
            return rows.isEmpty() ? fail("店铺类型不存在") : Reply.ok(rows.get(0));
        });
        on("my/create_store_new", r -> { // an application to open a shop, kept as sent until it is reviewed
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject application = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) application.addProperty(e.getKey(), e.getValue());
            application.addProperty("member_id", memberId(member));
            application.addProperty("status", 0);
            application.addProperty("create_time", now());
            Store.insert("store_applications", "store_application_id", application);
            JsonObject result = new JsonObject(); // CreateStorePost reads store_name, status and status_text from result
            result.addProperty("store_name", str(application, "store_name"));
            result.addProperty("status", 0);
            result.addProperty("status_text", "审核中");
            return Reply.ok("提交成功，请等待审核", result);
        });
        on("store/head", r -> {
            JsonObject s = store(r.get("store_id"));
            if (s == null) return fail("店铺不存在");
            JsonObject member = Store.member(r);
            JsonObject o = copy(s);
            JsonArray adv = new JsonArray();
            JsonObject a = new JsonObject();
            a.addProperty("media_type", 1);
            a.addProperty("file", str(s, "back_image"));
            a.addProperty("adv_id", 0);
            a.addProperty("video_snapshot", "");
            a.addProperty("video", "");
            adv.add(a);
            o.add("adv", adv);
            o.addProperty("shop", "");
            o.addProperty("about_us", str(s, "describe"));
            o.addProperty("store_phone", str(s, "phone"));
            o.addProperty("backup_phone", "");
            o.addProperty("email", "");
            o.addProperty("full_name", str(s, "store_name"));
            o.addProperty("appointment", "");
            o.addProperty("appointment_image", "");
            o.addProperty("appointment_desc", "");
            o.addProperty("is_liked", 0);
            o.addProperty("collect", fans(s));
            o.addProperty("state", member != null && collected(memberId(member), s) ? 1 : 0);
            o.addProperty("view_count", str(s, "hits"));
            o.addProperty("culture", "");
            o.addProperty("content", str(s, "describe"));
            o.addProperty("browse_num_false", num(s, "hits"));
            JsonObject owner = memberById(str(s, "member_id"));
            if (owner != null) {
                JsonObject m = new JsonObject();
                m.addProperty("avatar", str(owner, "avatar"));
                m.addProperty("nickname", str(owner, "nickname"));
                m.addProperty("member_id", memberId(owner));
                o.add("member", m);
            }
            return Reply.ok(o);
        });
        on("store/info", r -> {
            JsonObject s = store(r.get("store_id"));
            if (s == null) return fail("店铺不存在");
            JsonObject member = Store.member(r);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"logo", "store_name", "address", "create_time", "qr_code", "describe", "phone", "licence_file",
                    "business_file", "lat", "lng"}) {
                o.add(f, s.get(f));
            }
            o.addProperty("collect", member != null && collected(memberId(member), s) ? "1" : "0");
            return Reply.ok(o);
        });
        on("store/index", r -> {
            JsonObject s = store(r.get("store_id"));
            if (s == null) return fail("店铺不存在");
            List<JsonObject> goods = goodsOnSale(g -> same(g, "store_id", str(s, "store_id")));
            JsonObject result = new JsonObject();
            if (!goods.isEmpty()) {
                JsonObject banner = new JsonObject();
                banner.addProperty("goods_id", str(goods.get(0), "goods_id"));
                banner.addProperty("recomme_file", str(goods.get(0), "file"));
                result.add("banner", banner);
            }
            JsonArray coupons = new JsonArray();
            for (JsonObject c : Store.rows("coupons", c -> num(c, "type") == 0 && same(c, "store_id", str(s, "store_id")) && couponOpen(c))) {
                coupons.add(c);
            }
            result.add("coupon", coupons);
            JsonArray special = new JsonArray();
            for (JsonObject g : goods) {
                if (num(g, "is_recommend") == 1 && special.size() < 2) {
                    JsonObject o = new JsonObject();
                    o.addProperty("goods_id", str(g, "goods_id"));
                    o.addProperty("recomme_file", str(g, "file"));
                    special.add(o);
                }
            }
            result.add("particularly_recommend", special);
            List<JsonObject> recommend = new ArrayList<>();
            for (JsonObject g : goods) recommend.add(goodsBrief(g));
            result.add("recommend", page(recommend, r));
            return Reply.ok(result);
        });
        on("store/goods_list", r -> goodsList(r, g -> (!r.has("store_id") || same(g, "store_id", r.get("store_id")))
                && storeClassifyMatch(g, r.get("classify_id")) && storeClassifyMatch(g, r.get("goods_classify_id"))));
        on("store/classify_list", r -> {
            if (store(r.get("store_id")) == null) return fail("店铺不存在");
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.rows("store_goods_classifies", c -> same(c, "store_id", r.get("store_id")) && num(c, "parent_id") == 0)) {
                JsonObject o = copy(c);
                o.add("subset", array(Store.rows("store_goods_classifies", s -> same(s, "parent_id", str(c, "store_goods_classify_id")))));
                out.add(o);
            }
            return Reply.ok(out);
        });
        on("store/new_product_list", r -> {
            if (store(r.get("store_id")) == null) return fail("店铺不存在");
            List<JsonObject> goods = goodsOnSale(g -> same(g, "store_id", r.get("store_id")));
            goods.sort(Comparator.comparing((JsonObject g) -> str(g, "create_time")).reversed());
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject g : goods) {
                String date = str(g, "create_time").length() >= 10 ? str(g, "create_time").substring(0, 10) : str(g, "create_time");
                byDate.computeIfAbsent(date, k -> new JsonArray()).add(goodsBrief(g));
            }
            List<JsonObject> days = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("date", e.getKey());
                d.add("list", e.getValue());
                days.add(d);
            }
            JsonObject reply = Reply.ok(page(days, r));
            reply.addProperty("discount", 100);
            return reply;
        });
        on("store/article_list", r -> {
            List<JsonObject> rows = Store.rows("store_articles", a -> same(a, "store_id", r.get("store_id")));
            rows.sort(Comparator.comparing((JsonObject a) -> str(a, "date_time")).reversed());
            return Reply.ok(page(rows, r));
        });
        on("store/article_view", r -> {
            JsonObject a = row("store_articles", "article_id", r.get("article_id"));
            if (a == null) return fail("文章不存在");
            a.addProperty("hits", num(a, "hits") + 1);
            JsonObject s = store(str(a, "store_id"));
            JsonObject member = Store.member(r);
            JsonObject result = new JsonObject();
            result.addProperty("title", str(a, "title"));
            result.addProperty("hits", str(a, "hits"));
            result.addProperty("content", str(a, "content"));
            result.addProperty("is_collect", member != null && collected(memberId(member), s) ? 1 : 0);
            JsonObject shop = new JsonObject();
            shop.addProperty("state", member != null && collected(memberId(member), s) ? "1" : "0");
            shop.addProperty("store_name", str(s, "store_name"));
            shop.addProperty("logo", str(s, "logo"));
            result.add("shop", shop);
            JsonArray goods = new JsonArray();
            List<JsonObject> storeGoods = goodsOnSale(g -> same(g, "store_id", str(a, "store_id")));
            for (JsonObject g : storeGoods) {
                JsonObject o = goodsBrief(g);
                o.addProperty("limit_price", str(g, "time_limit_price"));
                o.addProperty("member_price", "");
                o.addProperty("attention_state", 0);
                goods.add(o);
            }
            result.add("goods", goods);
            JsonObject reply = Reply.ok(result);
            reply.addProperty("goods_num", storeGoods.size());
            return reply;
        });
        on("goods/goods_category", r -> Reply.ok(classifyTree(0)));
        on("goods/index", r -> {
            boolean distributionOnly = "1".equals(r.get("is_distribution")) || "1".equals(r.get("is_distributor")) || "2".equals(r.get("is_distributor"));
            return goodsList(r, g -> (!r.has("store_id") || same(g, "store_id", r.get("store_id")))
                    && (!r.has("business_circle_id") || same(store(str(g, "store_id")), "business_circle_id", r.get("business_circle_id")))
                    && inGoodsClassify(g, r.get("goods_classify_id")) && inGoodsClassify(g, r.get("classify_id"))
                    && (!r.has("minimum_price") || money(g, "shop_price").compareTo(money(r.get("minimum_price"))) >= 0)
                    && (!r.has("top_price") || money(g, "shop_price").compareTo(money(r.get("top_price"))) <= 0)
                    && (!"1".equals(r.get("freight_status")) || money(store(str(g, "store_id")), "express_freight_price").signum() == 0)
                    && (!distributionOnly || num(g, "is_distribution") == 1));
        });
        on("goods/view", r -> {
            JsonObject g = goods(r.get("goods_id"));
            if (g == null) return fail("商品不存在");
            JsonObject member = Store.member(r);
            if (member != null) recordVisit(memberId(member), g);
            JsonObject reply = Reply.ok(goodsDetail(g, member));
            reply.addProperty("discount", 100);
            reply.addProperty("app_goods_code_file", "https://img.example/qr/goods" + str(g, "goods_id") + ".png");
            reply.addProperty("app_distribution_code_file", "https://img.example/qr/dist_goods" + str(g, "goods_id") + ".png");
            return reply;
        });
        on("v2.0/goods/goods_info", r -> {
            JsonObject g = goods(r.get("goods_id"));
            if (g == null) return fail("商品不存在");
            JsonObject o = new JsonObject();
            o.addProperty("goods_id", num(g, "goods_id"));
            for (String f : new String[]{"goods_name", "shop_price", "file"}) o.addProperty(f, str(g, f));
            return Reply.ok(o);
        });
        on("goods/attr_find", r -> {
            JsonObject g = goods(r.get("goods_id"));
            if (g == null) return fail("商品不存在");
            JsonObject p = product(g, "", r.get("goods_attr"));
            if (p == null) {
                JsonObject none = new JsonObject();
                none.addProperty("code", 0);
                none.addProperty("message", "该规格组合不存在");
                return none;
            }
            JsonObject o = new JsonObject();
            // the merge-buy dialog asks a merge goods' spec with type 1 and shows (and orders at) this price: its merge price
            o.addProperty("attr_shop_price", str(p, num(g, "is_merge") == 1 && "1".equals(r.get("type")) ? "attr_merge_price" : "attr_shop_price"));
            o.addProperty("attr_group_price", str(p, "attr_group_price"));
            o.addProperty("attr_cut_price", str(p, "attr_cut_price"));
            o.addProperty("attr_time_limit_price", str(p, "attr_time_limit_price"));
            o.addProperty("attr_goods_number", num(p, "attr_goods_number"));
            o.addProperty("attr_file", str(p, "attr_file"));
            o.addProperty("attr_file_img", str(p, "attr_file"));
            o.addProperty("products_id", str(p, "products_id"));
            o.addProperty("is_vip", "0");
            JsonObject reply = Reply.ok(o);
            reply.addProperty("discount", 100);
            return reply;
        });
        on("goods/shipping_instructions", r -> {
            JsonObject g = goods(r.get("goods_id"));
            if (g == null) return fail("商品不存在");
            JsonObject s = store(str(g, "store_id"));
            JsonObject result = new JsonObject();
            result.addProperty("is_shop", str(s, "is_shop"));
            result.addProperty("is_delivery", str(s, "is_delivery"));
            result.addProperty("is_city", str(s, "is_city"));
            result.addProperty("city_explain", "1".equals(str(s, "is_city")) ? "同城配送，运费" + str(s, "city_freight_price") + "元" : "");
            JsonObject freight = freight(s, money(r.has("goods_price") ? r.get("goods_price") : str(g, "shop_price")).multiply(new BigDecimal(Math.max(1, r.getInt("goods_number", 1)))));
            freight.addProperty("goods_id", str(g, "goods_id"));
            freight.addProperty("quantity", r.get("goods_number"));
            freight.addProperty("single_price", str(g, "shop_price"));
            freight.addProperty("goods_weight", str(g, "goods_weight"));
            JsonArray city = new JsonArray();
            JsonArray express = new JsonArray();
            if ("1".equals(str(s, "is_city"))) city.add(postRule(s, "city_freight_price"));
            if ("1".equals(str(s, "is_delivery"))) express.add(postRule(s, "express_freight_price"));
            freight.add("city_post_list", city);
            freight.add("express_post_list", express);
            JsonArray list = new JsonArray();
            list.add(freight);
            JsonObject reply = Reply.ok(result);
            reply.add("freightService", list);
            JsonObject member = Store.member(r);
            JsonObject address = member == null ? null : defaultAddress(memberId(member));
            if (address != null) {
                JsonObject a = new JsonObject();
                a.addProperty("street_id", str(address, "member_address_id"));
                for (String f : new String[]{"province", "city", "area", "street", "lat", "lng"}) a.add(f, address.get(f));
                reply.add("address", a);
            }
            return reply;
        });
        on("goods/take_list", r -> {
            List<JsonObject> takes = Store.rows("takes", t -> (!r.has("store_id") || same(t, "store_id", r.get("store_id")))
                    && (!r.has("keyword") || str(t, "take_name").contains(r.get("keyword")) || str(t, "address").contains(r.get("keyword")))
                    && (!r.has("area") || str(t, "area").equals(r.get("area"))));
            JsonArray out = new JsonArray();
            for (JsonObject t : takes) {
                JsonObject o = copy(t);
                if (r.has("lat") && r.has("lng")) {
                    o.addProperty("distance", distance(r.getDouble("lat", 0), r.getDouble("lng", 0), t.get("lat").getAsDouble(), t.get("lng").getAsDouble()) + "km");
                } else {
                    o.addProperty("distance", "");
                }
                out.add(o);
            }
            JsonObject reply = Reply.ok(out);
            JsonObject province = new JsonObject();
            JsonObject city = takes.isEmpty() ? null : Store.find("areas", "area_name", str(takes.get(0), "city"));
            province.addProperty("city_id", city == null ? "" : str(city, "area_id"));
            reply.add("province", province);
            return reply;
        });
        on("chat/res", r -> { // a share code: what is shared, sealed with the app's public key for the app to open
            JsonObject shared = new JsonObject();
            shared.addProperty("type", r.get("type"));
            shared.addProperty("content", r.get("content"));
            if (r.has("extra")) shared.addProperty("extra", r.get("extra"));
            return Reply.ok(new JsonPrimitive(seal(shared.toString())));
        });
        on("goods/tagClickLog", r -> {
            JsonObject tag = row("goods_tags", "tag_bind_goods_id", r.get("tag_bind_goods_id"));
            if (tag == null) return fail("标签不存在");
            tag.addProperty("clicks", num(tag, "clicks") + 1);
            return msg("操作成功");
        });
        on("goods/evaluate_list", r -> {
            if (goods(r.get("goods_id")) == null) return fail("商品不存在");
            List<JsonObject> all = Store.rows("evaluates", e -> same(e, "goods_id", r.get("goods_id")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : all) {
                int star = num(e, "star_num");
                String level = r.get("star_level");
                if ("good".equals(level) && star < 4 || "medium".equals(level) && star != 3 || "negative".equals(level) && star > 2) continue;
                if ("1".equals(r.get("file")) && e.getAsJsonArray("multiple_file").size() == 0) continue;
                if ("1".equals(r.get("video")) && str(e, "video").isEmpty()) continue;
                rows.add(evaluateItem(e));
            }
            if ("1".equals(r.get("newest"))) rows.sort(Comparator.comparing((JsonObject e) -> str(e, "create_time")).reversed());
            JsonObject result = page(rows, r);
            JsonObject count = new JsonObject();
            count.addProperty("all", String.valueOf(all.size()));
            count.addProperty("good", String.valueOf(all.stream().filter(e -> num(e, "star_num") >= 4).count()));
            count.addProperty("medium", String.valueOf(all.stream().filter(e -> num(e, "star_num") == 3).count()));
            count.addProperty("negative", String.valueOf(all.stream().filter(e -> num(e, "star_num") <= 2).count()));
            count.addProperty("file", String.valueOf(all.stream().filter(e -> e.getAsJsonArray("multiple_file").size() > 0).count()));
            count.addProperty("video", String.valueOf(all.stream().filter(e -> !str(e, "video").isEmpty()).count()));
            result.add("count", count);
            return Reply.ok(result);
        });
        on("goods/coupon_list", r -> {
            JsonObject member = Store.member(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.rows("coupons", c -> couponOpen(c) && num(c, "integral") == 0
                    && (num(c, "type") != 0 || same(c, "store_id", r.get("store_id"))))) {
                JsonObject o = copy(c);
                int got = member == null ? 0 : Store.rows("member_coupons", mc -> same(mc, "member_id", memberId(member)) && same(mc, "coupon_id", str(c, "coupon_id"))).size();
                o.addProperty("state", num(c, "type") == 0 ? "store" : "platform");
                o.addProperty("member_state", got > 0 ? "1" : "0");
                o.addProperty("get_count", got);
                o.addProperty("exchange_num", remaining(c));
                out.add(o);
            }
            return Reply.ok(out);
        });
        on("goods/choiceness_list", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> hot = goodsOnSale(g -> true);
            hot.sort(Comparator.comparing((JsonObject g) -> num(g, "sales_volume")).reversed());
            out.add(choiceness("热销榜单", "大家都在买", hot.subList(0, Math.min(4, hot.size()))));
            List<JsonObject> fresh = goodsOnSale(g -> true);
            fresh.sort(Comparator.comparing((JsonObject g) -> str(g, "create_time")).reversed());
            out.add(choiceness("新品上架", "最新到店好物", fresh.subList(0, Math.min(4, fresh.size()))));
            return Reply.ok(out);
        });
        on("goods/depreciate_goods", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject g = goods(r.get("goods_id"));
            if (g == null) return fail("商品不存在");
            if (!r.has("price") || money(r.get("price")).signum() <= 0) return fail("请输入期望价格");
            if (money(r.get("price")).compareTo(money(g, "shop_price")) >= 0) return fail("期望价格需低于当前价格");
            Store.delete("depreciate_alerts", a -> same(a, "member_id", memberId(member)) && same(a, "goods_id", str(g, "goods_id")));
            JsonObject alert = new JsonObject();
            alert.addProperty("member_id", memberId(member));
            alert.addProperty("goods_id", num(g, "goods_id"));
            alert.addProperty("price", fmt(money(r.get("price"))));
            alert.addProperty("goods_price", str(g, "shop_price"));
            alert.addProperty("create_time", now());
            Store.insert("depreciate_alerts", "depreciate_id", alert);
            return msg("设置成功，降价后将通知您");
        });
        on("search/hot", r -> {
            JsonArray words = new JsonArray();
            List<JsonObject> rows = Store.rows("hot_searches", w -> true);
            rows.sort(Comparator.comparing((JsonObject w) -> num(w, "sort")));
            for (JsonObject w : rows) words.add(str(w, "word"));
            return Reply.ok(words);
        });
    }

    private static JsonObject choiceness(String title, String content, List<JsonObject> goods) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) list.add(goodsBrief(g));
        o.add("goods", list);
        return o;
    }

    private static JsonObject postRule(JsonObject store, String priceField) {
        JsonObject o = new JsonObject();
        o.addProperty("postage", str(store, priceField));
        o.addProperty("discount", str(store, "free_price"));
        o.addProperty("discount_postage_rules", money(store, "free_price").signum() > 0 ? "满" + str(store, "free_price") + "元包邮" : "");
        return o;
    }

    /** The freight block the confirm-order parsers read for one store; an amount at or over the store's free-shipping line ships free. */
    static JsonObject freight(JsonObject store, BigDecimal amount) {
        boolean free = money(store, "free_price").signum() > 0 && amount.compareTo(money(store, "free_price")) >= 0;
        JsonObject f = new JsonObject();
        f.addProperty("store_id", str(store, "store_id"));
        f.addProperty("freight_id", str(store, "store_id"));
        f.addProperty("express_freight_sup", str(store, "is_delivery"));
        f.addProperty("express_freight_price", free ? "0.00" : fmt(money(store, "express_freight_price")));
        f.addProperty("city_freight_sup", str(store, "is_city"));
        f.addProperty("city_freight_price", free ? "0.00" : fmt(money(store, "city_freight_price")));
        f.addProperty("take_freight_sup", str(store, "is_shop"));
        f.addProperty("city_freight_msg", "");
        f.addProperty("default_express_type", str(store, "default_express_type").isEmpty() ? "1" : str(store, "default_express_type"));
        f.addProperty("is_pay_delivery", str(store, "is_pay_delivery"));
        f.addProperty("store_city_id", "");
        f.addProperty("goods_weight", "0.50");
        f.add("take_freight_list", "1".equals(str(store, "is_shop")) ? array(Store.rows("takes", t -> same(t, "store_id", str(store, "store_id")))) : new JsonArray());
        return f;
    }

    private static boolean storeClassifyMatch(JsonObject g, String classifyId) {
        if (classifyId.isEmpty() || "0".equals(classifyId)) return true;
        String id = str(g, "store_goods_classify_id");
        if (id.equals(classifyId)) return true;
        return same(row("store_goods_classifies", "store_goods_classify_id", id), "parent_id", classifyId);
    }

    /** A goods list page (store/goods_list, goods/index), with the asker's cart numbers and the sort asked for. */
    private static JsonObject goodsList(Request r, Predicate<JsonObject> test) {
        String keyword = r.get("keyword");
        List<JsonObject> rows = goodsOnSale(g -> test.test(g) && (keyword.isEmpty() || str(g, "goods_name").contains(keyword)));
        sortGoods(rows, r.get("parameter"), r.get("rank"));
        JsonObject member = Store.member(r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : rows) {
            JsonObject o = goodsBrief(g);
            List<JsonObject> inCart = member != null
                    ? Store.rows("carts", c -> same(c, "member_id", memberId(member)) && same(c, "goods_id", str(g, "goods_id")))
                    : r.has("identification") ? Store.rows("login_carts", c -> same(c, "identification", r.get("identification")) && same(c, "goods_id", str(g, "goods_id")))
                    : new ArrayList<>();
            int n = 0;
            for (JsonObject c : inCart) n += num(c, "number");
            o.addProperty("cart_number", n);
            o.addProperty("cart_id", inCart.isEmpty() ? "" : str(inCart.get(0), member != null ? "cart_id" : "login_cart_id"));
            items.add(o);
        }
        JsonObject reply = Reply.ok(page(items, r));
        reply.addProperty("discount", 100);
        return reply;
    }

    private static JsonArray classifyTree(int parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.rows("goods_classifies", c -> num(c, "parent_id") == parent)) {
            JsonObject o = copy(c);
            o.add("children", classifyTree(num(c, "goods_classify_id")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject storeItem(JsonObject s, Request r) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"store_id", "store_name", "address", "type", "logo", "lat", "lng"}) o.add(f, s.get(f));
        double lat = r.getDouble("lat", Double.NaN);
        double lng = r.getDouble("lng", Double.NaN);
        o.addProperty("distance", Double.isNaN(lat) || Double.isNaN(lng) ? 0.0 : distance(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble()));
        int sales = 0;
        for (JsonObject g : Store.rows("goods", g -> same(g, "store_id", str(s, "store_id")))) sales += num(g, "sales_volume");
        o.addProperty("sales_volume", sales);
        o.addProperty("collect", fans(s));
        return o;
    }

    /** How many members follow the store. */
    static int fans(JsonObject store) {
        return Store.rows("collect_stores", c -> same(c, "store_id", str(store, "store_id"))).size();
    }

    static boolean collected(int memberId, JsonObject store) {
        return store != null && !Store.rows("collect_stores", c -> same(c, "member_id", memberId) && same(c, "store_id", str(store, "store_id"))).isEmpty();
    }

    private static void recordVisit(int memberId, JsonObject g) {
        Store.delete("record_goods", v -> same(v, "member_id", memberId) && same(v, "goods_id", str(g, "goods_id")) && same(v, "date", today()));
        JsonObject v = new JsonObject();
        v.addProperty("member_id", memberId);
        v.addProperty("goods_id", num(g, "goods_id"));
        v.addProperty("date", today());
        v.addProperty("create_time", now());
        Store.insert("record_goods", "record_goods_id", v);
    }

    static JsonObject evaluateItem(JsonObject e) {
        JsonObject o = copy(e);
        JsonObject m = memberById(str(e, "member_id"));
        boolean anonymous = "1".equals(str(e, "is_anonymous"));
        o.addProperty("nickname", anonymous ? "匿名用户" : str(m, "nickname"));
        o.addProperty("avatar", anonymous ? "" : str(m, "avatar"));
        return o;
    }

    /** The goods detail that GoodDetailsPost reads. */
    private static JsonObject goodsDetail(JsonObject g, JsonObject member) {
        JsonObject s = store(str(g, "store_id"));
        String goodsId = str(g, "goods_id");
        JsonObject o = goodsBrief(g);
        o.add("multiple_file", g.get("multiple_file"));
        o.addProperty("video", str(g, "video"));
        o.addProperty("video_snapshot", str(g, "video_snapshot"));
        o.addProperty("share_h5", "https://m.shop.example/goods?id=" + goodsId);
        o.addProperty("is_own_shop", "0");
        o.addProperty("support_shop_card", num(s, "support_shop_card"));
        o.addProperty("customer_service_status", num(s, "customer_service_status"));
        o.addProperty("customer_service_url", str(s, "customer_service_url"));
        o.addProperty("is_sync", 0);
        o.addProperty("distribution_is_open", str(first("distribution_config"), "is_open"));
        o.addProperty("group_success_num", str(g, "group_success_num"));
        o.addProperty("cut_success_num", str(g, "cut_success_num"));
        o.addProperty("continue_time", 0);
        o.addProperty("province", str(s, "province"));
        o.addProperty("city", str(s, "city"));
        o.addProperty("is_city", str(s, "is_city"));
        o.addProperty("is_shop", str(s, "is_shop"));
        o.addProperty("is_delivery", str(s, "is_delivery"));
        JsonObject distributor = member == null ? null : WalletRoutes.distribution(memberId(member));
        o.addProperty("is_distributor", distributor != null && num(distributor, "audit_status") == 1 ? "1" : "0");
        o.addProperty("is_distribution", String.valueOf(num(g, "is_distribution"))); // the goods can be promoted
        o.addProperty("distribution_accumulative", "0");
        o.addProperty("distribution_accumulative_price", "0.00");
        if (num(g, "is_distribution") == 1) {
            JsonObject d = new JsonObject();
            String brokerage = fmt(money(g, "shop_price").multiply(WalletRoutes.rate(distributor)));
            d.addProperty("distribution_id", distributor == null ? "" : str(distributor, "distribution_id"));
            for (String f : new String[]{"shop_max_brokerage", "group_max_brokerage", "cut_max_brokerage", "limit_max_brokerage"}) d.addProperty(f, brokerage);
            o.add("distribution", d);
        }
        o.addProperty("limit_purchase", num(g, "limit_purchase"));
        o.addProperty("limit_number", num(g, "limit_number"));
        o.addProperty("limit_sales_volume", str(g, "sales_volume"));
        o.addProperty("limit_purchase_used", member == null ? 0 : boughtBefore(memberId(member), goodsId, "4"));
        o.addProperty("buy_cum_limit", 0);
        o.addProperty("get_group_goods_num", member == null ? 0 : boughtBefore(memberId(member), goodsId, "2"));
        List<JsonObject> collected = member == null ? new ArrayList<>() : Store.rows("collect_goods", c -> same(c, "member_id", memberId(member)) && same(c, "goods_id", goodsId));
        o.addProperty("collect", collected.isEmpty() ? "" : str(collected.get(0), "collect_goods_id")); // empty: not collected
        JsonArray coupons = new JsonArray();
        for (JsonObject c : Store.rows("coupons", c -> couponOpen(c) && num(c, "integral") == 0 && (num(c, "type") != 0 || same(c, "store_id", str(s, "store_id"))))) coupons.add(c);
        o.add("coupon", coupons);
        o.add("promotion", new JsonArray());
        o.add("parameter", g.get("parameter"));
        JsonArray groups = new JsonArray();
        for (JsonObject t : Store.rows("group_teams", t -> same(t, "goods_id", goodsId) && num(t, "status") == 1)) {
            JsonObject owner = memberById(str(t, "member_id"));
            JsonObject team = new JsonObject();
            team.addProperty("owner", str(t, "member_id"));
            team.addProperty("continue_time", Math.max(0, num(t, "end_time") - epoch()));
            team.addProperty("surplus_num", String.valueOf(num(t, "group_num") - t.getAsJsonArray("members").size()));
            team.addProperty("avatar", str(owner, "avatar"));
            team.addProperty("nickname", str(owner, "nickname"));
            team.addProperty("group_activity_attach_id", str(t, "group_activity_attach_id"));
            groups.add(team);
        }
        o.add("group_list", groups);
        JsonArray merges = new JsonArray(); // the merge-buys of the goods still open to join
        int merging = 0;
        for (JsonObject t : Store.rows("merge_teams", t -> same(t, "goods_id", goodsId) && num(t, "status") == 1 && num(t, "end_time") >= epoch())) {
            JsonObject owner = memberById(str(t, "member_id"));
            JsonObject team = new JsonObject();
            team.addProperty("merge_activity_id", num(t, "merge_activity_attach_id"));
            team.addProperty("nickname", str(owner, "nickname"));
            team.addProperty("avatar", str(owner, "avatar"));
            team.addProperty("continue_time", num(t, "end_time") - epoch());
            team.addProperty("surplus_num", num(t, "merge_num") - t.getAsJsonArray("members").size());
            merges.add(team);
            merging += t.getAsJsonArray("members").size();
        }
        o.add("merge_list", merges);
        o.addProperty("merge_list_count", merging);
        List<JsonObject> evaluates = Store.rows("evaluates", e -> same(e, "goods_id", goodsId));
        o.addProperty("comments_number", String.valueOf(evaluates.size()));
        if (!evaluates.isEmpty()) o.add("evaluate", evaluateItem(evaluates.get(evaluates.size() - 1)));
        o.addProperty("full_name", str(s, "store_name"));
        o.addProperty("store_phone", str(s, "phone"));
        o.addProperty("is_able_view_phone", num(s, "is_able_view_phone"));
        o.addProperty("logo", str(s, "logo"));
        List<JsonObject> storeGoods = goodsOnSale(x -> same(x, "store_id", str(s, "store_id")));
        o.addProperty("goods_num", String.valueOf(storeGoods.size()));
        JsonArray recommend = new JsonArray();
        for (JsonObject x : storeGoods) if (!same(x, "goods_id", goodsId) && recommend.size() < 6) recommend.add(goodsBrief(x));
        o.add("recommend", recommend);
        List<JsonObject> ranking = new ArrayList<>(storeGoods);
        ranking.sort(Comparator.comparing((JsonObject x) -> num(x, "sales_volume")).reversed());
        JsonArray rank = new JsonArray();
        for (JsonObject x : ranking) if (rank.size() < 6) rank.add(goodsBrief(x));
        o.add("ranking", rank);
        JsonArray attrs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("attr")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            JsonArray values = group.getAsJsonArray("goods_attr");
            if (values.size() == 1 && g.getAsJsonArray("attr").size() == 1) {
                JsonObject p = product(g, "", values.get(0).getAsJsonObject().get("attr_value").getAsString());
                values.get(0).getAsJsonObject().addProperty("products_id", str(p, "products_id"));
            }
            attrs.add(group);
        }
        o.add("attr", attrs);
        JsonObject owner = memberById(str(s, "member_id"));
        if (owner != null) {
            JsonObject u = new JsonObject();
            u.addProperty("member_id", memberId(owner));
            u.addProperty("nickname", str(owner, "nickname"));
            u.addProperty("avatar", str(owner, "avatar"));
            o.add("store_user", u);
        }
        return o;
    }

    private static int boughtBefore(int memberId, String goodsId, String orderType) {
        int n = 0;
        for (JsonObject og : Store.rows("order_goods", og -> same(og, "goods_id", goodsId))) {
            JsonObject order = row("orders", "order_attach_id", str(og, "order_attach_id"));
            if (order != null && same(order, "member_id", memberId) && same(order, "order_type", orderType) && num(order, "status") >= 1) n += num(og, "quantity");
        }
        return n;
    }

    static JsonObject first(String table) {
        List<JsonObject> rows = Store.rows(table, o -> true);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    // ------------------------------------------------------------------ carts (member: cart/*, guest: login_cart/* keyed by the device's identification)

    /** A cart's owner: the member's rows in "carts", or the device's rows in "login_carts". */
    static final class Cart {
        final String table;
        final String idField;
        final String ownerField;
        final Object owner;

        Cart(String table, String idField, String ownerField, Object owner) {
            this.table = table;
            this.idField = idField;
            this.ownerField = ownerField;
            this.owner = owner;
        }

        List<JsonObject> rows(Predicate<JsonObject> test) {
            return Store.rows(table, c -> same(c, ownerField, owner) && test.test(c));
        }

        JsonObject row(String id) {
            List<JsonObject> found = rows(c -> same(c, idField, id));
            return found.isEmpty() ? null : found.get(0);
        }
    }

    private static void carts() {
        for (boolean guest : new boolean[]{false, true}) {
            String prefix = guest ? "login_cart/" : "cart/";
            String idParam = guest ? "login_cart_id" : "cart_id";
            on(prefix + "index", r -> {
                Cart cart = cartOf(r, guest);
                if (cart == null) return guest ? fail("缺少设备标识") : Reply.notLoggedIn();
                return cartList(cart, r);
            });
            on(prefix + "number", r -> {
                Cart cart = cartOf(r, guest);
                if (cart == null) return guest ? fail("缺少设备标识") : Reply.notLoggedIn();
                int n = 0;
                for (JsonObject c : cart.rows(c -> true)) n += num(c, "number");
                return Reply.ok(n);
            });
            on(prefix + "create", r -> {
                Cart cart = cartOf(r, guest);
                if (cart == null) return guest ? fail("缺少设备标识") : Reply.notLoggedIn();
                JsonObject g = goods(r.get("goods_id"));
                if (!onSale(g)) return fail("商品已下架");
                JsonObject p = product(g, r.get("products_id"), r.get("goods_attr"));
                if (p == null) return fail("请选择商品规格");
                int number = r.getInt("number", 1);
                if (number < 1) return fail("数量不正确");
                List<JsonObject> existing = cart.rows(c -> same(c, "products_id", str(p, "products_id")));
                int total = number + (existing.isEmpty() ? 0 : num(existing.get(0), "number"));
                if (total > num(p, "attr_goods_number")) return fail("库存不足");
                if (existing.isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty(cart.ownerField, String.valueOf(cart.owner));
                    c.addProperty("goods_id", num(g, "goods_id"));
                    c.addProperty("products_id", num(p, "products_id"));
                    c.addProperty("store_id", num(g, "store_id"));
                    c.addProperty("number", number);
                    c.addProperty("attr", str(p, "attr"));
                    c.addProperty("goods_attr", str(p, "goods_attr"));
                    c.addProperty("create_time", now());
                    Store.insert(cart.table, cart.idField, c);
                } else {
                    existing.get(0).addProperty("number", total);
                }
                return msg("加入购物车成功");
            });
            on(prefix + "delete", r -> {
                Cart cart = cartOf(r, guest);
                if (cart == null) return guest ? fail("缺少设备标识") : Reply.notLoggedIn();
                List<String> ids = csv(r.get(idParam));
                if (ids.isEmpty()) return fail("请选择商品");
                if (!Store.delete(cart.table, c -> same(c, cart.ownerField, cart.owner) && ids.contains(str(c, cart.idField)))) return fail("购物车商品不存在");
                return msg("删除成功");
            });
            for (String change : new String[]{"add_number", "reduce_number"}) on(prefix + change, r -> { // the new count of a line
                Cart cart = cartOf(r, guest);
                if (cart == null) return guest ? fail("缺少设备标识") : Reply.notLoggedIn();
                JsonObject c = cart.row(r.get(idParam));
                if (c == null) return fail("购物车商品不存在");
                int number = r.getInt("number", 0);
                if (number < 1) return fail("数量不能少于1件");
                JsonObject p = row("goods_products", "products_id", str(c, "products_id"));
                if (p == null || number > num(p, "attr_goods_number")) return fail("库存不足");
                c.addProperty("number", number);
                return msg("修改成功");
            });
            on(prefix + "update", r -> {
                Cart cart = cartOf(r, guest);
                if (cart == null) return guest ? fail("缺少设备标识") : Reply.notLoggedIn();
                JsonObject c = cart.row(r.get(idParam));
                if (c == null) return fail("购物车商品不存在");
                JsonObject g = goods(r.has("goods_id") ? r.get("goods_id") : str(c, "goods_id"));
                if (!onSale(g)) return fail("商品已下架");
                JsonObject p = product(g, r.get("products_id"), r.get("goods_attr"));
                if (p == null) return fail("请选择商品规格");
                int number = r.has("number") ? r.getInt("number", 0) : num(c, "number");
                if (number < 1) return fail("数量不正确");
                if (number > num(p, "attr_goods_number")) return fail("库存不足");
                Store.delete(cart.table, x -> same(x, cart.ownerField, cart.owner) && same(x, "products_id", str(p, "products_id")) && !same(x, cart.idField, str(c, cart.idField)));
                c.addProperty("goods_id", num(g, "goods_id"));
                c.addProperty("store_id", num(g, "store_id"));
                c.addProperty("products_id", num(p, "products_id"));
                c.addProperty("attr", str(p, "attr"));
                c.addProperty("goods_attr", str(p, "goods_attr"));
                c.addProperty("number", number);
                return msg("修改成功");
            });
        }
        on("cart/collect", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            Cart cart = cartOf(r, false);
            List<String> ids = csv(r.get("cart_id"));
            List<JsonObject> rows = cart.rows(c -> ids.contains(str(c, "cart_id")));
            if (rows.isEmpty()) return fail("请选择商品");
            for (JsonObject c : rows) {
                if (Store.rows("collect_goods", x -> same(x, "member_id", memberId(member)) && same(x, "goods_id", str(c, "goods_id"))).isEmpty()) {
                    JsonObject x = new JsonObject();
                    x.addProperty("member_id", memberId(member));
                    x.addProperty("goods_id", num(c, "goods_id"));
                    x.addProperty("create_time", now());
                    Store.insert("collect_goods", "collect_goods_id", x);
                }
            }
            Store.delete("carts", c -> same(c, "member_id", memberId(member)) && ids.contains(str(c, "cart_id")));
            return msg("已移入收藏");
        });
    }

    static Cart cartOf(Request r, boolean guest) {
        if (guest) return r.has("identification") ? new Cart("login_carts", "login_cart_id", "identification", r.get("identification")) : null;
        JsonObject member = Store.member(r);
        return member == null ? null : new Cart("carts", "cart_id", "member_id", memberId(member));
    }

    /** A cart line as the cart and confirm-order parsers read it. */
    static JsonObject cartLine(JsonObject c, Cart cart) {
        JsonObject g = goods(str(c, "goods_id"));
        JsonObject p = row("goods_products", "products_id", str(c, "products_id"));
        JsonObject s = store(str(g, "store_id"));
        JsonObject o = new JsonObject();
        o.addProperty("cart_id", str(c, cart.idField));
        o.addProperty(cart.idField, str(c, cart.idField));
        o.addProperty("goods_id", str(c, "goods_id"));
        o.addProperty("goods_name", str(g, "goods_name"));
        o.addProperty("file", str(g, "file"));
        o.addProperty("cart_file", p == null ? str(g, "file") : str(p, "attr_file"));
        o.addProperty("price", p == null ? str(g, "shop_price") : str(p, "attr_shop_price"));
        o.addProperty("discount_price", "0.00");
        o.addProperty("number", num(c, "number"));
        o.addProperty("attr", str(c, "attr"));
        o.addProperty("goods_attr", str(c, "goods_attr"));
        o.addProperty("inventory", num(p, "attr_goods_number"));
        o.addProperty("store_name", str(s, "store_name"));
        o.addProperty("products_id", str(c, "products_id"));
        o.addProperty("is_putaway", str(g, "is_putaway"));
        o.addProperty("store_status", str(s, "status"));
        o.addProperty("goods_classify_id", str(g, "goods_classify_id"));
        return o;
    }

    private static JsonObject cartList(Cart cart, Request r) {
        Map<String, JsonArray> byStore = new LinkedHashMap<>();
        JsonArray lost = new JsonArray();
        for (JsonObject c : cart.rows(c -> !r.has("store_id") || same(c, "store_id", r.get("store_id")))) {
            JsonObject g = goods(str(c, "goods_id"));
            JsonObject line = cartLine(c, cart);
            if (onSale(g) && row("goods_products", "products_id", str(c, "products_id")) != null) {
                byStore.computeIfAbsent(str(g, "store_id"), k -> new JsonArray()).add(line);
            } else {
                lost.add(line);
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byStore.entrySet()) {
            JsonObject s = store(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("store_id", e.getKey());
            o.addProperty("store_name", str(s, "store_name"));
            o.addProperty("coupon_status", Store.rows("coupons", c -> num(c, "type") == 0 && same(c, "store_id", e.getKey()) && couponOpen(c)).isEmpty() ? "0" : "1");
            o.add("list", e.getValue());
            result.add(o);
        }
        JsonObject reply = Reply.ok(result);
        reply.addProperty("lost_count", lost.size());
        reply.add("lost", lost);
        JsonArray recommend = new JsonArray();
        List<JsonObject> hot = goodsOnSale(g -> true);
        hot.sort(Comparator.comparing((JsonObject g) -> num(g, "sales_volume")).reversed());
        for (JsonObject g : hot) if (recommend.size() < 4) recommend.add(goodsBrief(g));
        reply.add("recommend_list", recommend);
        reply.addProperty("discount", 100);
        return reply;
    }

    // ------------------------------------------------------------------ addresses

    private static void addresses() {
        on("address/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("member_addresses", a -> same(a, "member_id", memberId(member)));
            rows.sort(Comparator.comparing((JsonObject a) -> "1".equals(str(a, "is_default")) ? 0 : 1));
            return Reply.ok(page(rows, r));
        });
        onOwnRow("address/find", "member_addresses", "member_address_id", "地址不存在", (r, member, a) -> {
            return Reply.ok(a);
        });
        on("address/create", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject bad = checkAddress(r);
            if (bad != null) return bad;
            JsonObject a = new JsonObject();
            a.addProperty("member_id", memberId(member));
            fillAddress(a, r);
            boolean first = Store.rows("member_addresses", x -> same(x, "member_id", memberId(member))).isEmpty();
            a.addProperty("is_default", first || "1".equals(r.get("is_default")) ? "1" : "0");
            if ("1".equals(str(a, "is_default"))) clearDefault(memberId(member));
            JsonObject saved = Store.insert("member_addresses", "member_address_id", a);
            JsonObject reply = msg("添加成功");
            JsonObject data = new JsonObject();
            data.addProperty("address_id", str(saved, "member_address_id"));
            reply.add("data", data);
            return reply;
        });
        onOwnRow("address/update", "member_addresses", "member_address_id", "地址不存在", (r, member, a) -> {
            JsonObject bad = checkAddress(r);
            if (bad != null) return bad;
            fillAddress(a, r);
            if ("1".equals(r.get("is_default"))) {
                clearDefault(memberId(member));
                a.addProperty("is_default", "1");
            } else if ("0".equals(r.get("is_default"))) {
                a.addProperty("is_default", "0");
            }
            return msg("修改成功");
        });
        onOwnRow("address/destroy", "member_addresses", "member_address_id", "地址不存在", (r, member, a) -> {
            Store.delete("member_addresses", x -> x == a);
            if ("1".equals(str(a, "is_default"))) {
                JsonObject next = defaultAddress(memberId(member));
                if (next != null) next.addProperty("is_default", "1");
            }
            return msg("删除成功");
        });
        on("address/linkage", r -> {
            String parent = r.has("parent_id") ? r.get("parent_id") : "0";
            return Reply.ok(array(Store.rows("areas", a -> same(a, "parent_id", parent))));
        });
    }

    private static JsonObject checkAddress(Request r) {
        if (!r.has("name")) return fail("请输入收货人姓名");
        if (!r.get("phone").matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (!r.has("province") || !r.has("city")) return fail("请选择所在地区");
        if (!r.has("address")) return fail("请输入详细地址");
        return null;
    }

    private static void fillAddress(JsonObject a, Request r) {
        for (String f : new String[]{"name", "phone", "province", "city", "area", "street", "address", "location_address"}) {
            if (r.params.containsKey(f)) a.addProperty(f, r.get(f));
            else if (!a.has(f)) a.addProperty(f, "");
        }
        a.addProperty("lat", r.getDouble("lat", a.has("lat") ? a.get("lat").getAsDouble() : 0));
        a.addProperty("lng", r.getDouble("lng", a.has("lng") ? a.get("lng").getAsDouble() : 0));
    }

    private static void clearDefault(int memberId) {
        for (JsonObject x : Store.rows("member_addresses", x -> same(x, "member_id", memberId))) x.addProperty("is_default", "0");
    }

    // ------------------------------------------------------------------ favourites (goods, stores) and browse history

    private static void favourites() {
        on("goods/collect_goods", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject g = goods(r.get("goods_id"));
            if (g == null) return fail("商品不存在");
            if (!Store.rows("collect_goods", c -> same(c, "member_id", memberId(member)) && same(c, "goods_id", str(g, "goods_id"))).isEmpty()) {
                return fail("您已收藏过该商品");
            }
            JsonObject c = new JsonObject();
            c.addProperty("member_id", memberId(member));
            c.addProperty("goods_id", num(g, "goods_id"));
            c.addProperty("create_time", now());
            Store.insert("collect_goods", "collect_goods_id", c);
            return msg("收藏成功");
        });
        on("goods/view_collect_goods_delete", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            if (!Store.delete("collect_goods", c -> same(c, "member_id", memberId(member)) && same(c, "goods_id", r.get("goods_id")))) return fail("您未收藏该商品");
            return msg("已取消收藏");
        });
        on("goods/collect_goods_delete", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<String> ids = csv(r.get("collect_goods_id"));
            List<String> goodsIds = csv(r.get("goods_id"));
            if (!Store.delete("collect_goods", c -> same(c, "member_id", memberId(member))
                    && (ids.contains(str(c, "collect_goods_id")) || ids.isEmpty() && goodsIds.contains(str(c, "goods_id"))))) {
                return fail("收藏记录不存在");
            }
            return msg("已取消收藏");
        });
        on("goods/collect_goods_list", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("collect_goods", c -> same(c, "member_id", memberId(member)));
            Collections.reverse(rows);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject g = goods(str(c, "goods_id"));
                if (g == null) continue;
                JsonObject o = goodsBrief(g);
                o.addProperty("collect_goods_id", str(c, "collect_goods_id"));
                o.addProperty("price", str(g, "shop_price"));
                items.add(o);
            }
            JsonObject reply = Reply.ok(page(items, r));
            reply.addProperty("discount", 100);
            return reply;
        });
        on("store/collect_store", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject s = store(r.get("store_id"));
            if (s == null) return fail("店铺不存在");
            if (collected(memberId(member), s)) return fail("您已关注该店铺");
            JsonObject c = new JsonObject();
            c.addProperty("member_id", memberId(member));
            c.addProperty("store_id", num(s, "store_id"));
            c.addProperty("create_time", now());
            Store.insert("collect_stores", "collect_store_id", c);
            return msg("关注成功");
        });
        on("store/view_collect_store_delete", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            if (!Store.delete("collect_stores", c -> same(c, "member_id", memberId(member)) && same(c, "store_id", r.get("store_id")))) return fail("您未关注该店铺");
            return msg("已取消关注");
        });
        on("store/collect_store_delete", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<String> ids = csv(r.get("collect_store_id"));
            List<String> storeIds = csv(r.get("store_id"));
            if (!Store.delete("collect_stores", c -> same(c, "member_id", memberId(member))
                    && (ids.contains(str(c, "collect_store_id")) || ids.isEmpty() && storeIds.contains(str(c, "store_id"))))) {
                return fail("关注记录不存在");
            }
            return msg("已取消关注");
        });
        on("store/collect_store_list", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("collect_stores", c -> same(c, "member_id", memberId(member)));
            Collections.reverse(rows);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject s = store(str(c, "store_id"));
                JsonObject o = new JsonObject();
                o.addProperty("collect_store_id", str(c, "collect_store_id"));
                o.addProperty("store_id", str(c, "store_id"));
                o.addProperty("store_name", str(s, "store_name"));
                o.addProperty("logo", str(s, "logo"));
                o.addProperty("is_invalid", s != null && "1".equals(str(s, "status")) ? "0" : "1");
                o.addProperty("collect", String.valueOf(Store.rows("collect_stores", x -> same(x, "store_id", str(c, "store_id"))).size()));
                items.add(o);
            }
            return Reply.ok(page(items, r));
        });
        on("record_goods/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("record_goods", v -> same(v, "member_id", memberId(member)));
            rows.sort(Comparator.comparing((JsonObject v) -> str(v, "create_time")).reversed());
            JsonObject page = page(rows, r);
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject g = goods(str(v, "goods_id"));
                if (g == null) continue;
                JsonObject o = goodsBrief(g);
                o.addProperty("record_goods_id", str(v, "record_goods_id"));
                byDate.computeIfAbsent(str(v, "date"), k -> new JsonArray()).add(o);
            }
            JsonArray days = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("date", e.getKey());
                d.add("list", e.getValue());
                days.add(d);
            }
            page.add("data", days);
            JsonObject reply = Reply.ok(page);
            reply.addProperty("date", today());
            reply.addProperty("discount", 100);
            return reply;
        });
        on("record_goods/delete", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<String> ids = csv(r.get("record_goods_id"));
            boolean removed = Store.delete("record_goods", v -> same(v, "member_id", memberId(member)) && (ids.isEmpty() || ids.contains(str(v, "record_goods_id"))));
            if (!removed && !ids.isEmpty()) return fail("浏览记录不存在");
            return msg("删除成功");
        });
    }

    private ShopRoutes() {
    }
}
