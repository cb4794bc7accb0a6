// Part of the server stand-in (see StubServer, ServiceRoutes): the business-centre host that com.lc.fxmedia2.net.ApiRequest
// calls through com.miretix.okhttp (the paths of com.lc.fxmedia2.net.Api). Its DataResponse reads code 0 as success and
// hands the "result" field to the callback's bean; the parsers ApiRequest runs itself read result, data or list as noted.
// Areas, business circles, goods categories and banners are the shared tables of ShopRoutes (areas, business_circles,
// goods_classifies, banners); merchants, enterprises and organisations are stores rows with business_enterprise_type
// (seeded from id 101 up), products are goods rows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.ServiceRoutes.*;

final class BusinessCentreRoutes {

    /** business_enterprise_type: 1 merchant, 2 enterprise, 3 chamber of commerce, 4 other organisation. */
    private static final int MERCHANT = 1, ENTERPRISE = 2;

    static void register() {
        StubServer.route(API + "index/banner", BusinessCentreRoutes::banner);
        StubServer.route(API + "finland/index", BusinessCentreRoutes::finland);
        StubServer.route(API + "area/get_province_list", BusinessCentreRoutes::provinces);
        StubServer.route(API + "area/get_city_area_list", BusinessCentreRoutes::cities);
        StubServer.route(API + "business_circle/get_all_list", BusinessCentreRoutes::businessCircles);
        StubServer.route(API + "store/platform_classify", BusinessCentreRoutes::storeClassify);
        StubServer.route(API + "goods/goods_category", BusinessCentreRoutes::goodsCategory);
        StubServer.route(API + "goods/index", BusinessCentreRoutes::goodsList);
        StubServer.route(API + "store/get_list", BusinessCentreRoutes::storeList);
        StubServer.route(API + "store/get_commerce_list", BusinessCentreRoutes::commerceList);
        StubServer.route(API + "store/get_member_store_list", BusinessCentreRoutes::memberStores);
        StubServer.route(API + "store/get_organization_list", BusinessCentreRoutes::organizations);
        StubServer.route(API + "store/get_organization_store_list", BusinessCentreRoutes::organizationStores);
        StubServer.route(API + "store/org_join_applications", BusinessCentreRoutes::joinOrganization);
        StubServer.route(API + "store/head", BusinessCentreRoutes::head);
        StubServer.route(API + "store/info", BusinessCentreRoutes::info);
        StubServer.route(API + "store/collect_store", BusinessCentreRoutes::follow);
        StubServer.route(API + "store/view_collect_store_delete", BusinessCentreRoutes::unfollow);
        StubServer.route(API + "store/store_like", BusinessCentreRoutes::like);
        StubServer.route(API + "store/store_notice_list", BusinessCentreRoutes::noticeList);
        StubServer.route(API + "store/store_notice_view", BusinessCentreRoutes::noticeView);
        StubServer.route(API + "store/store_culture_list", r -> articleList(r, "store_culture"));
        StubServer.route(API + "store/store_publicize_list", r -> articleList(r, "store_publicize"));
        StubServer.route(API + "store/store_culture_view", r -> articleView(r, "store_culture"));
        StubServer.route(API + "store/store_publicize_view", r -> articleView(r, "store_publicize"));
        StubServer.route(API + "store/store_contacts_list", BusinessCentreRoutes::contacts);
        StubServer.route(API + "store/store_reply_add", BusinessCentreRoutes::replyAdd);
        StubServer.route(API + "store/store_reply_list", BusinessCentreRoutes::replyList);
        StubServer.route(API + "store/store_reply_del", BusinessCentreRoutes::replyDelete);
        StubServer.route(API + "service/confirm", BusinessCentreRoutes::serviceConfirm);
        StubServer.route(API + "chat/res", BusinessCentreRoutes::shareRes);
    }

    // ------------------------------------------------------------------ areas, banners, classifies

    /** Banners of a position (type "12" = business centre) from the shared banners table. */
    private static Object banner(Request r) {
        List<JsonObject> rows = Store.rows("banners", b -> same(b, "position", r.get("type")));
        JsonArray out = new JsonArray();
        for (JsonObject b : rows) {
            out.add(obj("adv_id", num(b, "adv_id"), "type", num(b, "type"), "title", str(b, "title"),
                    "content", str(b, "content"), "file", str(b, "file")));
        }
        return Reply.ok(out);
    }

    /** Benefit products (goods flagged is_benefit): ApiRequest reads result.list. */
    private static Object finland(Request r) {
        String keyword = r.get("keyword").trim();
        List<JsonObject> rows = Store.rows("goods", g -> num(g, "is_benefit") == 1 && num(g, "is_putaway") == 1
                && str(g, "goods_name").contains(keyword));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : rows) items.add(goodsItem(g));
        JsonObject page = page(items, r.getInt("page", 1), r.getInt("limit", 10));
        return Reply.ok(obj("list", page.get("data"), "total", page.get("total"), "current_page", page.get("current_page"),
                "last_page", page.get("last_page")));
    }

    /**
     * The level of an area of the shared areas table (ShopRoutes' address areas): 1 province (parent 0), 2 city,
     * 3 district, 4 street.
     */
    private static int level(JsonObject area) {
        int level = 1;
        for (JsonObject a = area; a != null && num(a, "parent_id") != 0 && level < 5; level++) {
            a = Store.find("areas", "area_id", str(a, "parent_id"));
        }
        return level;
    }

    private static Object provinces(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.rows("areas", a -> num(a, "parent_id") == 0)) {
            data.add(obj("area_id", num(a, "area_id"), "area_name", str(a, "area_name")));
        }
        return Reply.ok(obj("data", data));
    }

    /** The cities of a province (all when none is given) with their districts; cou counts their merchants and enterprises. */
    private static Object cities(Request r) {
        String province = r.get("province_id");
        if (!province.isEmpty() && Store.find("areas", "area_id", province) == null) return Reply.fail("省份不存在");
        JsonArray data = new JsonArray();
        for (JsonObject city : Store.rows("areas", a -> (province.isEmpty() ? level(a) == 2 : same(a, "parent_id", province)))) {
            JsonArray childrens = new JsonArray();
            for (JsonObject d : Store.rows("areas", a -> same(a, "parent_id", str(city, "area_id")))) {
                childrens.add(obj("area_id", num(d, "area_id"), "name", str(d, "area_name"),
                        "cou", String.valueOf(countStores("area_id", str(d, "area_id"))), "is_show_num", "1"));
            }
            data.add(obj("area_id", num(city, "area_id"), "name", str(city, "area_name"),
                    "cou", String.valueOf(countStores("city_id", str(city, "area_id"))), "is_show_num", "1", "childrens", childrens));
        }
        return Reply.ok(obj("data", data));
    }

    private static int countStores(String field, String areaId) {
        return Store.rows("stores", s -> isFirm(s) && same(s, field, areaId)).size();
    }

    private static boolean isFirm(JsonObject s) {
        int t = num(s, "business_enterprise_type");
        return t == MERCHANT || t == ENTERPRISE;
    }

    /** The shared business_circles table (ShopRoutes), by province and city. */
    private static Object businessCircles(Request r) {
        String province = r.get("province_id"), city = r.get("city_id");
        JsonArray data = new JsonArray();
        for (JsonObject b : Store.rows("business_circles", b -> (province.isEmpty() || same(b, "province_id", province))
                && (city.isEmpty() || same(b, "city_id", city)))) {
            String market = str(b, "market_name").isEmpty() ? str(b, "address") : str(b, "market_name");
            data.add(obj("business_circle_id", num(b, "business_circle_id"), "name", str(b, "name"),
                    "market_name", market, "area_name", str(b, "area"), "file", str(b, "file")));
        }
        return Reply.ok(obj("data", data));
    }

    /** Merchant (store_type 3) or enterprise (4) categories as a tree as deep as level. */
    private static Object storeClassify(Request r) {
        int level = Math.max(1, r.getInt("level", 1));
        String storeType = r.get("store_type");
        List<JsonObject> rows = Store.rows("bc_store_classify", c -> storeType.isEmpty() || same(c, "store_type", storeType));
        return Reply.ok(classifyTree(rows, "id", "0", level, false));
    }

    /** The shared goods categories (goods_classifies, ShopRoutes) as a tree as deep as level. */
    private static Object goodsCategory(Request r) {
        int level = Math.max(1, r.getInt("level", 1));
        return Reply.ok(classifyTree(Store.rows("goods_classifies", c -> true), "goods_classify_id", "0", level, true));
    }

    private static JsonArray classifyTree(List<JsonObject> rows, String idField, String parent, int depth, boolean goods) {
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            if (!same(c, "parent_id", parent)) continue;
            JsonObject o = obj(idField, num(c, idField), "parent_id", num(c, "parent_id"), "title", str(c, "title"),
                    "web_file", str(c, "web_file"));
            if (goods) o.addProperty("file", str(c, "file"));
            o.add("children", depth > 1 ? classifyTree(rows, idField, str(c, idField), depth - 1, goods) : new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** Whether the goods' category is the given one or lies under it. */
    private static boolean under(JsonObject goods, String classifyId) {
        String id = str(goods, "goods_classify_id");
        for (int i = 0; i < 5 && !id.isEmpty() && !"0".equals(id); i++) {
            if (id.equals(classifyId)) return true;
            id = str(Store.find("goods_classifies", "goods_classify_id", id), "parent_id");
        }
        return false;
    }

    // ------------------------------------------------------------------ lists

    private static JsonObject goodsItem(JsonObject g) {
        return obj("goods_id", num(g, "goods_id"), "goods_name", str(g, "goods_name"), "file", str(g, "file"),
                "shop_price", str(g, "shop_price"), "store_id", num(g, "store_id"));
    }

    private static Object goodsList(Request r) {
        String store = r.get("store_id"), one = r.get("goods_classify_id"), two = r.get("two_goods_classify_id");
        String keyword = r.get("keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : Store.rows("goods", g -> (store.isEmpty() || same(g, "store_id", store))
                && (one.isEmpty() || under(g, one)) && (two.isEmpty() || under(g, two))
                && str(g, "goods_name").contains(keyword) && num(g, "is_putaway") == 1)) {
            items.add(goodsItem(g));
        }
        return Reply.ok(page(items, r.getInt("page", 1), 10));
    }

    private static JsonObject storeItem(JsonObject s) {
        return obj("store_id", num(s, "store_id"), "store_name", str(s, "store_name"), "full_name", str(s, "full_name"),
                "logo", str(s, "logo"), "content", str(s, "content"), "address", str(s, "address"), "phone", str(s, "phone"),
                "business_enterprise_type", num(s, "business_enterprise_type"));
    }

    /** Merchants (type 1) or enterprises (type 2), filtered by area, business circle, category and keyword. */
    private static Object storeList(Request r) {
        String type = r.get("type"), keyword = r.get("keyword").trim();
        String[][] filters = {{"province_id", r.get("province_id")}, {"city_id", r.get("city_id")}, {"area_id", r.get("area_id")},
                {"business_circle_id", r.get("business_circle_id")}, {"category_one", r.get("category_one")},
                {"category_two", r.get("category_two")}};
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : Store.rows("stores", s -> isFirm(s) && (type.isEmpty() || same(s, "business_enterprise_type", type))
                && matches(s, filters) && (str(s, "store_name").contains(keyword) || str(s, "full_name").contains(keyword)))) {
            items.add(storeItem(s));
        }
        return Reply.ok(page(items, r.getInt("page", 1), 10));
    }

    private static boolean matches(JsonObject row, String[][] filters) {
        for (String[] f : filters) {
            if (!f[1].isEmpty() && !same(row, f[0], f[1])) return false;
        }
        return true;
    }

    /** Chambers and organisations: type 3 or 4 (both when empty), by province and keyword. */
    private static List<JsonObject> organisationRows(String type, String province, String city, String area, String keyword) {
        return Store.rows("stores", s -> {
            int t = num(s, "business_enterprise_type");
            return (t == 3 || t == 4) && (type.isEmpty() || same(s, "business_enterprise_type", type))
                    && (province.isEmpty() || same(s, "province_id", province)) && (city.isEmpty() || same(s, "city_id", city))
                    && (area.isEmpty() || same(s, "area_id", area))
                    && (str(s, "store_name").contains(keyword) || str(s, "full_name").contains(keyword));
        });
    }

    private static Object commerceList(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : organisationRows(r.get("type"), r.get("province_id"), "", "", r.get("keyword").trim())) items.add(storeItem(s));
        return Reply.ok(page(items, r.getInt("page", 1), 10));
    }

    /** ApiRequest takes the first array under result. */
    private static Object organizations(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : organisationRows(r.get("business_enterprise_type"), r.get("province_id"), r.get("city_id"),
                r.get("area_id"), r.get("keyword").trim())) {
            JsonObject o = storeItem(s);
            o.remove("content");
            o.remove("phone");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The member firms of an organisation (table organization_members). */
    private static Object organizationStores(Request r) {
        JsonObject org = Store.find("stores", "store_id", r.get("organization_id"));
        if (org == null || !(num(org, "business_enterprise_type") == 3 || num(org, "business_enterprise_type") == 4)) {
            return Reply.fail("组织不存在");
        }
        String keyword = r.get("keyword").trim();
        String[][] filters = {{"province_id", r.get("province_id")}, {"city_id", r.get("city_id")}, {"area_id", r.get("area_id")}};
        JsonArray out = new JsonArray();
        for (JsonObject link : Store.rows("organization_members", m -> same(m, "organization_id", str(org, "store_id")))) {
            JsonObject s = Store.find("stores", "store_id", str(link, "store_id"));
            if (s != null && matches(s, filters) && (str(s, "store_name").contains(keyword) || str(s, "full_name").contains(keyword))) {
                out.add(storeItem(s));
            }
        }
        return Reply.ok(out);
    }

    /** The stores the current member owns. */
    private static Object memberStores(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonArray out = new JsonArray();
        for (JsonObject s : Store.rows("stores", s -> same(s, "member_id", str(m, "member_id")))) out.add(storeItem(s));
        return Reply.ok(out);
    }

    /** An application to join an organisation: with one of my stores (store_id), or with the shop form's fields. */
    private static Object joinOrganization(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject org = Store.find("stores", "store_id", r.get("organization_id"));
        if (org == null || !(num(org, "business_enterprise_type") == 3 || num(org, "business_enterprise_type") == 4)) {
            return Reply.fail("组织不存在");
        }
        JsonObject application = new JsonObject();
        if (r.has("store_id")) {
            JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
            if (s == null || !same(s, "member_id", str(m, "member_id"))) return Reply.fail("只能以自己的企业申请加入");
            if (!Store.rows("organization_members", x -> same(x, "organization_id", str(org, "store_id"))
                    && same(x, "store_id", str(s, "store_id"))).isEmpty()) {
                return Reply.fail("该企业已是组织成员");
            }
        } else if (!r.has("store_name") && !r.has("full_name")) {
            return Reply.fail("请填写企业名称");
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) application.addProperty(e.getKey(), e.getValue());
        synchronized (Store.class) {
            if (!Store.rows("org_join_applications", a -> same(a, "member_id", str(m, "member_id"))
                    && same(a, "organization_id", str(org, "store_id")) && same(a, "status", 0)).isEmpty()) {
                return Reply.fail("已提交申请，请等待审核");
            }
            application.addProperty("member_id", num(m, "member_id"));
            application.addProperty("status", 0);
            application.addProperty("create_time", now());
            Store.insert("org_join_applications", "org_join_application_id", application);
        }
        return Reply.ok("申请已提交，请等待审核", obj("org_join_application_id", num(application, "org_join_application_id")));
    }

    // ------------------------------------------------------------------ one store

    private static boolean follows(Request r, JsonObject store) {
        String me = Store.memberId(r);
        return me != null && !Store.rows("collect_stores", c -> same(c, "member_id", me) && same(c, "store_id", str(store, "store_id"))).isEmpty();
    }

    private static boolean likes(Request r, JsonObject store) {
        String me = Store.memberId(r);
        return me != null && !Store.rows("store_likes", c -> same(c, "member_id", me) && same(c, "store_id", str(store, "store_id"))).isEmpty();
    }

    /** The main page of a merchant, enterprise or organisation (ShopTitleItem); each visit counts a view. */
    private static Object head(Request r) {
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("店铺不存在");
        int views;
        synchronized (Store.class) {
            views = num(s, "view_count") + 1;
            s.addProperty("view_count", views);
        }
        JsonObject owner = member(str(s, "member_id"));
        JsonObject o = texts(s, "store_name", "logo", "back_image", "publicize", "index_title", "index_content", "full_address",
                "customer_service_url", "about_us", "store_phone", "backup_phone", "email", "full_name", "appointment",
                "appointment_image", "appointment_desc", "culture", "content", "brief");
        o.addProperty("store_id", str(s, "store_id"));
        o.addProperty("status", str(s, "status").isEmpty() ? "1" : str(s, "status"));
        o.addProperty("type", str(s, "business_enterprise_type"));
        o.addProperty("lat", dbl(s, "lat"));
        o.addProperty("lng", dbl(s, "lng"));
        o.addProperty("store_type", num(s, "store_type"));
        o.addProperty("is_able_view_phone", num(s, "is_able_view_phone"));
        o.addProperty("business_enterprise_type", num(s, "business_enterprise_type"));
        o.addProperty("customer_service_status", num(s, "customer_service_status"));
        o.addProperty("support_shop_card", 0);
        o.addProperty("is_liked", likes(r, s) ? 1 : 0);
        o.addProperty("likes", num(s, "likes"));
        o.addProperty("collect", ShopRoutes.fans(s));
        o.addProperty("state", follows(r, s) ? 1 : 0);
        o.addProperty("hits", views);
        o.addProperty("view_count", String.valueOf(views));
        o.addProperty("browse_num_false", views);
        o.add("adv", s.has("adv") ? s.get("adv") : new JsonArray());
        o.add("member", owner == null ? null : obj("avatar", str(owner, "avatar"), "nickname", nickname(owner),
                "member_id", num(owner, "member_id")));
        return Reply.ok(o);
    }

    /** Merchant (store_type 3) or enterprise (4) details: MerchantDetailBean. */
    private static Object info(Request r) {
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("店铺不存在");
        JsonObject o = texts(s, "logo", "store_name", "address", "create_time", "qr_code", "describe", "phone", "applet_code",
                "business_file", "licence_file", "full_name", "email", "appointment", "brief", "appointment_image", "full_address",
                "backup_phone", "view_phone_fee", "store_phone", "chat_qr_code", "appointment_desc");
        o.addProperty("id", num(s, "store_id"));
        o.addProperty("collect", ShopRoutes.fans(s));
        o.addProperty("lat", dbl(s, "lat"));
        o.addProperty("lng", dbl(s, "lng"));
        o.addProperty("member_id", num(s, "member_id"));
        o.addProperty("is_able_view_phone", num(s, "is_able_view_phone"));
        o.addProperty("is_give_free", num(s, "is_give_free"));
        o.addProperty("off_pay_code", str(s, "off_salting").isEmpty() ? "" : "https://img.example/qr/off_code_" + str(s, "store_id") + ".png");
        o.addProperty("view_count", num(s, "view_count"));
        o.addProperty("business_enterprise_type", num(s, "business_enterprise_type"));
        o.addProperty("store_type", num(s, "store_type"));
        o.addProperty("state", follows(r, s) ? 1 : 0);
        return Reply.ok(o);
    }

    private static Object follow(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("店铺不存在");
        synchronized (Store.class) {
            if (follows(r, s)) return Reply.fail("已关注");
            Store.insert("collect_stores", "collect_store_id", obj("member_id", num(m, "member_id"), "store_id", num(s, "store_id"),
                    "create_time", now()));
        }
        return Reply.ok("关注成功", new JsonObject());
    }

    private static Object unfollow(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String store = r.get("store_id");
        boolean removed = Store.delete("collect_stores", c -> same(c, "member_id", str(m, "member_id")) && same(c, "store_id", store));
        return removed ? Reply.ok("已取消关注", new JsonObject()) : Reply.fail("尚未关注");
    }

    /** Like (is_liked 1) or take the like back (0); the answer carries the new total. */
    private static Object like(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("店铺不存在");
        boolean like = "1".equals(r.get("is_liked"));
        int total;
        synchronized (Store.class) {
            boolean liked = likes(r, s);
            if (like == liked) return Reply.fail(like ? "已点赞" : "尚未点赞");
            if (like) {
                Store.insert("store_likes", "store_like_id", obj("member_id", num(m, "member_id"), "store_id", num(s, "store_id"),
                        "create_time", now()));
            } else {
                Store.delete("store_likes", c -> same(c, "member_id", str(m, "member_id")) && same(c, "store_id", str(s, "store_id")));
            }
            total = Math.max(0, num(s, "likes") + (like ? 1 : -1));
            s.addProperty("likes", total);
        }
        return Reply.ok(like ? "点赞成功" : "已取消点赞", obj("total_likes", total, "likes", total));
    }

    // ------------------------------------------------------------------ notices, articles, contacts

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        return out;
    }

    private static Object noticeList(Request r) {
        if (Store.find("stores", "store_id", r.get("store_id")) == null) return Reply.fail("组织不存在");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : newestFirst(Store.rows("store_notices", n -> same(n, "store_id", r.get("store_id"))))) {
            items.add(obj("store_notice_id", num(n, "store_notice_id"), "title", str(n, "title"), "file", str(n, "file"),
                    "create_time", str(n, "create_time")));
        }
        JsonObject page = page(items, r.getInt("page", 1), r.getInt("pagesize", 20));
        page.remove("per_page");
        return Reply.ok(page);
    }

    private static Object noticeView(Request r) {
        JsonObject n = Store.find("store_notices", "store_notice_id", r.get("store_notice_id"));
        if (n == null) return Reply.fail("通告不存在");
        return Reply.ok(texts(n, "title", "content", "create_time", "file"));
    }

    /** Culture (store_culture) or publicity (store_publicize) articles of a store. */
    private static Object articleList(Request r, String table) {
        if (Store.find("stores", "store_id", r.get("store_id")) == null) return Reply.fail("组织不存在");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : newestFirst(Store.rows(table, a -> same(a, "store_id", r.get("store_id"))))) {
            JsonObject o = obj(table + "_id", num(a, table + "_id"), "title", str(a, "title"), "create_time", str(a, "create_time"),
                    "cover", str(a, "cover"), "file", str(a, "file"));
            items.add(o);
        }
        JsonObject page = page(items, 1, Math.max(1, items.size()));
        page.remove("per_page");
        return Reply.ok(page);
    }

    private static Object articleView(Request r, String table) {
        JsonObject a = Store.find(table, table + "_id", r.get(table + "_id"));
        if (a == null) return Reply.fail("文章不存在");
        return Reply.ok(texts(a, "title", "content", "create_time", "file"));
    }

    private static Object contacts(Request r) {
        if (Store.find("stores", "store_id", r.get("store_id")) == null) return Reply.fail("组织不存在");
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.rows("store_contacts", c -> same(c, "store_id", r.get("store_id")))) {
            data.add(texts(c, "name", "appointment", "enterprise", "phone", "backup_phone"));
        }
        return Reply.ok(obj("data", data));
    }

    // ------------------------------------------------------------------ comments

    private static Object replyAdd(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("店铺不存在");
        String content = r.get("content").trim();
        if (content.isEmpty()) return Reply.fail("请输入评论内容");
        int parent = r.getInt("parent_id", 0);
        if (parent > 0) {
            JsonObject p = Store.find("store_replies", "id", parent);
            if (p == null || !same(p, "store_id", str(s, "store_id"))) return Reply.fail("回复的评论不存在");
        }
        JsonObject row = obj("store_id", num(s, "store_id"), "member_id", num(m, "member_id"), "parent_id", parent,
                "content", content, "create_time", now());
        Store.insert("store_replies", "id", row);
        return Reply.ok("评论成功", obj("id", num(row, "id")));
    }

    /** StoreReplyListBean reads data.total and data.list (comments with their replies as children). */
    private static Object replyList(Request r) {
        if (Store.find("stores", "store_id", r.get("store_id")) == null) return Reply.fail("店铺不存在");
        List<JsonObject> top = newestFirst(Store.rows("store_replies", c -> same(c, "store_id", r.get("store_id")) && num(c, "parent_id") == 0));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : top) items.add(replyItem(c, r.get("store_id")));
        JsonObject page = page(items, r.getInt("page", 1), r.getInt("pagesize", 100));
        JsonObject data = obj("total", page.get("total"), "list", page.get("data"));
        JsonObject o = Reply.ok(data);
        o.add("data", data);
        return o;
    }

    private static JsonObject replyItem(JsonObject c, String storeId) {
        JsonObject author = member(str(c, "member_id"));
        JsonObject o = obj("id", num(c, "id"), "member_id", num(c, "member_id"), "parent_id", num(c, "parent_id"),
                "content", str(c, "content"), "create_time", str(c, "create_time"),
                "member", obj("nickname", nickname(author), "avatar", str(author, "avatar")));
        JsonArray children = new JsonArray();
        for (JsonObject child : Store.rows("store_replies", x -> same(x, "store_id", storeId) && same(x, "parent_id", str(c, "id")))) {
            children.add(replyItem(child, storeId));
        }
        o.add("children", children);
        return o;
    }

    private static Object replyDelete(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject c = Store.find("store_replies", "id", r.get("store_reply_id"));
        if (c == null) return Reply.fail("评论不存在");
        if (!same(c, "member_id", str(m, "member_id"))) return Reply.fail("只能删除自己的评论");
        String id = str(c, "id");
        Store.delete("store_replies", x -> same(x, "id", id) || same(x, "parent_id", id));
        return Reply.ok("删除成功", new JsonObject());
    }

    // ------------------------------------------------------------------ payment and sharing

    /**
     * A service payment (e.g. viewing a store's phone) through WeChat or Alipay: the order is kept unpaid, since those
     * services can't be had here; the answer is a failure whose message CashierDeskFrag shows.
     */
    private static Object serviceConfirm(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        BigDecimal money = amount(r.get("money"));
        if (money == null) return Reply.fail("金额不正确");
        if (("1".equals(r.get("service_type")) || "2".equals(r.get("service_type"))) && Store.find("stores", "store_id", r.get("obj_id")) == null) {
            return Reply.fail("店铺不存在");
        }
        String way = r.get("pay_way");
        if (!"wxpay".equals(way) && !"alipay".equals(way)) return Reply.fail("请选择支付方式");
        String number = number("SV");
        Store.insert("service_orders", "service_order_id", obj("order_number", number, "member_id", num(m, "member_id"),
                "money", money(money), "service_type", r.get("service_type"), "obj_id", r.get("obj_id"), "obj_type", r.get("obj_type"),
                "pay_way", way, "pay_status", 0, "create_time", now()));
        return Reply.fail(("wxpay".equals(way) ? "微信" : "支付宝") + "支付暂不可用，订单" + number + "未支付");
    }

    /** What sharing a store needs: its title, text, link and picture. */
    private static Object shareRes(Request r) {
        JsonObject s = Store.find("stores", "store_id", r.get("obj_id"));
        if (s == null) return Reply.fail("店铺不存在");
        return Reply.ok(obj("title", str(s, "store_name"), "content", str(s, "brief").isEmpty() ? str(s, "store_name") : str(s, "brief"),
                "url", "https://m.media-app.example/enterprise?id=" + str(s, "store_id"), "image", str(s, "logo")));
    }

    private BusinessCentreRoutes() {
    }
}
