// Part of the server stand-in (see StubServer, ServiceRoutes): money between members and with stores. Free money
// (free/*: a separate balance, the sum of the member's free_orders rows), chat red packets and transfers
// (chat/*_transfer_accounts: members.balance, balance_log), invitation cards, personal collect and pay codes (my/*) and
// a store's scan-pay code (store/off_store_info). Balance moves check the pay password where the app sends one.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.ServiceRoutes.*;

final class MoneyRoutes {

    /** A red packet or transfer not taken within this time goes back to the sender (status 2). */
    private static final long PACKET_HOURS = 24;
    /** A payment code (out_code) is good for this many seconds. */
    private static final long PAY_CODE_SECONDS = 60;
    private static final String QR = "https://m.media-app.example/qr?";

    static void register() {
        StubServer.route(M + "free/index", MoneyRoutes::freeIndex);
        StubServer.route(M + "free/info", MoneyRoutes::freeInfo);
        StubServer.route(M + "free/get_friend_id_info", MoneyRoutes::freeFriend);
        StubServer.route(M + "free/free_change_friend", MoneyRoutes::freeGive);
        StubServer.route(M + "free/free_receive_store", MoneyRoutes::freePayStore);
        StubServer.route(M + "free/is_free_money", MoneyRoutes::freeEnough);
        StubServer.route(M + "chat/create_transfer_accounts", MoneyRoutes::packetCreate);
        StubServer.route(M + "chat/receive_transfer_accounts", MoneyRoutes::packetReceive);
        StubServer.route(M + "chat/view_transfer_accounts", MoneyRoutes::packetView);
        StubServer.route(M + "chat/create_invitation_card", MoneyRoutes::invitationCreate);
        StubServer.route(M + "chat/view_invitation_card", MoneyRoutes::invitationView);
        StubServer.route(M + "chat/invitation_file", MoneyRoutes::invitationBackgrounds);
        StubServer.route(M + "my/collection_payment", MoneyRoutes::myCodes);
        StubServer.route(M + "my/col_pay_info", MoneyRoutes::codeOwner);
        StubServer.route(M + "my/collection", MoneyRoutes::payToCollectCode);
        StubServer.route(M + "my/payment", MoneyRoutes::collectByPayCode);
        StubServer.route(M + "my/collect_pay_list", MoneyRoutes::flowList);
        StubServer.route(M + "my/collect_pay_info", MoneyRoutes::flowInfo);
        StubServer.route(M + "my/ident_authentication", MoneyRoutes::realName);
        StubServer.route(M + "store/off_store_info", MoneyRoutes::offStoreInfo);
        StubServer.route("m.media-app.example/qr", MoneyRoutes::codeImage);
        StubServer.route(M + "consumption/details", MoneyRoutes::billDetails);
    }

    // ------------------------------------------------------------------ bills in the chat

    /** A message from one of the chat's fixed bill accounts (方信账单 "fangxing_bills", 无忧账单 "free_bills") to the member. */
    private static void billMessage(String from, String memberId, String objectName, JsonObject content) {
        JsonObject m = obj("uid", java.util.UUID.randomUUID().toString(), "senderUserId", from, "conversationType", 1,
                "targetId", memberId, "objectName", objectName, "content", content.toString(), "sentTime", System.currentTimeMillis());
        synchronized (Store.class) {
            Store.insert("chat_messages", "id", m);
        }
    }

    /**
     * The balance bill of a balance_log row. Its type is the word the bill shows ("充值", "提现", "退款", "退回" for the
     * wallet's recharge 0, withdrawal 8, refund 3 and returned withdrawal 20/22 rows, else "转入" money in / "转出" money
     * out); pay_type 1 = paid out (the detail's minus sign).
     */
    static JsonObject bill(JsonObject log) {
        BigDecimal change = decimal(str(log, "money"));
        boolean in = change.signum() > 0;
        String kind = str(log, "type");
        String word = "0".equals(kind) ? "充值" : "8".equals(kind) ? "提现" : "3".equals(kind) ? "退款"
                : "20".equals(kind) || "22".equals(kind) ? "退回" : in ? "转入" : "转出";
        return obj("consumption_id", str(log, "balance_log_id"), "type", word, "price", money(change.abs()),
                "way", kind, "type_full", kind, "pay_type", in ? "2" : "1",
                "type_full_text", str(log, "title"), "pay_type_text", in ? "已到账" : "支付成功");
    }

    /** Called for every balance move (ServiceRoutes.moveBalance, ShopRoutes.addBalance): the member gets its bill in 方信账单. */
    static void balanceBill(JsonObject log, BigDecimal after) {
        log.addProperty("balance", money(after));
        billMessage("fangxing_bills", str(log, "member_id"), "BillMessage", bill(log));
    }

    /** A payment by a store's scan-pay code, when a member owns the store: the owner gets its bill in 店铺账单 ("store_bills"), with who paid. */
    static void storeBill(JsonObject order, JsonObject store, JsonObject payer) {
        if (num(store, "member_id") == 0) return;
        billMessage("store_bills", str(store, "member_id"), "StoreBillsMessage", obj("order_number", str(order, "order_attach_number"),
                "create_time", str(order, "pay_time"), "store_name", str(store, "store_name"), "logo", str(store, "logo"),
                "total_price", str(order, "subtotal_price"), "type", "店铺二维码收款",
                "pay_square_name", str(payer, "nickname"), "pay_square_phone", str(payer, "phone")));
    }

    /**
     * consumption/details: the bill of one of the member's balance moves (opened from 方信账单 and from the wallet's
     * records), in the envelope BillMessage itself parses. A withdrawal still waiting (member_withdrawals status "0")
     * answers type_replace_words "0", which offers its cancelling.
     */
    private static Object billDetails(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject log = Store.find("balance_log", "balance_log_id", r.get("consumption_id"));
        if (log == null || !same(log, "member_id", str(m, "member_id"))) return Reply.fail("账单不存在");
        JsonObject b = bill(log);
        b.addProperty("member_id", str(log, "member_id"));
        b.addProperty("order_number", str(log, "order_number"));
        b.addProperty("balance", str(log, "balance"));
        JsonObject w = Store.find("member_withdrawals", "consumption_id", str(log, "balance_log_id"));
        b.addProperty("status", w == null ? "1" : str(w, "status"));
        b.addProperty("member_withdraw_id", w == null ? "" : str(w, "member_withdraw_id"));
        b.addProperty("card_id", w == null ? "" : str(w, "card_id"));
        b.addProperty("ali_user_name", w == null ? "" : str(w, "alipay_username"));
        b.addProperty("ali_real_name", w == null ? "" : str(w, "alipay_realname"));
        b.addProperty("way_text", "余额");
        b.addProperty("create_time", str(log, "create_time"));
        b.addProperty("type_replace_words", w != null && "0".equals(str(w, "status")) ? "0" : "");
        b.add("extend_data", obj("name", str(log, "title"), "goods_name", new JsonArray()));
        return Reply.ok(b);
    }

    // ------------------------------------------------------------------ free money

    /** free_type: 1 registration gift, 2 bought, 3 platform gift, 4 own-purchase income, 5 member gift, 6 transfer in, 7 transfer out, 8 spent at a store. */
    private static final String[] FREE_TYPES = {"", "注册赠送", "购买", "平台赠送", "自购买收益", "会员赠送", "转账入账", "转账出账", "商家消费"};

    static BigDecimal freeBalance(String memberId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject f : Store.rows("free_orders", f -> same(f, "member_id", memberId))) sum = sum.add(decimal(str(f, "change_free_money")));
        return sum;
    }

    static JsonObject freeRow(String memberId, String otherId, BigDecimal change, int type, String remarks, String orderNumber) {
        JsonObject row = obj("member_id", memberId, "other_member_id", otherId, "order_number", orderNumber,
                "change_free_money", (change.signum() > 0 ? "+" : "") + money(change), "free_type", String.valueOf(type),
                "remarks", remarks, "create_time", now());
        Store.insert("free_orders", "free_order_id", row);
        row.addProperty("free_order_id", str(row, "free_order_id"));
        billMessage("free_bills", memberId, "FreeMessage", obj("free_order_id", str(row, "free_order_id"),
                "money", str(row, "change_free_money"), "remarks", remarks, "free_type", String.valueOf(type)));
        return row;
    }

    /** free_type "" all, "1" income, "2" spending. */
    private static Object freeIndex(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String me = str(m, "member_id"), filter = r.get("free_type");
        List<JsonObject> rows = Store.rows("free_orders", f -> same(f, "member_id", me)
                && (filter.isEmpty() || ("1".equals(filter) == (decimal(str(f, "change_free_money")).signum() > 0))));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        List<JsonObject> items = new ArrayList<>();
        BigDecimal balance = freeBalance(me);
        // the list reads free_type "1" income / "2" spending, the amount without its sign and the balance after the record
        BigDecimal after = balance;
        for (JsonObject f : Store.rows("free_orders", f -> same(f, "member_id", me)).stream()
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed()).toArray(JsonObject[]::new)) {
            BigDecimal change = decimal(str(f, "change_free_money"));
            if (rows.contains(f)) {
                items.add(obj("free_order_id", str(f, "free_order_id"), "free_money", money(after), "change_free_money", money(change.abs()),
                        "free_type_img", "https://img.example/free/type_" + num(f, "free_type") + ".png", "free_type", change.signum() > 0 ? "1" : "2",
                        "create_time", str(f, "create_time"), "remarks", str(f, "remarks")));
            }
            after = after.subtract(change);
        }
        JsonObject o = dataOk("获取成功", page(items, r.getInt("page", 1), 10));
        o.add("free_info", obj("free_money", money(balance), "expire_time", null));
        return o;
    }

    private static Object freeInfo(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject f = Store.find("free_orders", "free_order_id", r.get("free_order_id"));
        if (f == null || !same(f, "member_id", str(m, "member_id"))) return Reply.fail("记录不存在");
        JsonObject other = member(str(f, "other_member_id"));
        JsonObject store = Store.find("stores", "store_id", str(f, "store_id"));
        int type = num(f, "free_type");
        return dataOk("获取成功", obj("free_order_id", str(f, "free_order_id"), "order_number", str(f, "order_number"),
                "head_img", other != null ? str(other, "avatar") : store != null ? str(store, "logo") : "https://img.example/free/platform.png",
                "head_name", other != null ? nickname(other) : store != null ? str(store, "store_name") : "平台",
                "change_free_money", str(f, "change_free_money"), "free_type", String.valueOf(type),
                "free_type_txt", type > 0 && type < FREE_TYPES.length ? FREE_TYPES[type] : "", "create_time", str(f, "create_time"),
                "remarks", str(f, "remarks")));
    }

    /** A member by id or username. */
    private static JsonObject memberByIdOrName(String id) {
        JsonObject m = member(id);
        return m != null ? m : Store.find("members", "username", id);
    }

    /** The receiver's profile (friend_name from the friends table when they are a friend) and my free-money balance. */
    private static Object freeFriend(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject friend = memberByIdOrName(r.get("friend_id").trim());
        if (friend == null) return Reply.fail("该用户不存在");
        List<JsonObject> link = Store.rows("friends", f -> same(f, "member_id", str(m, "member_id")) && same(f, "friend_id", str(friend, "member_id")));
        String remark = link.isEmpty() ? "" : str(link.get(0), "friend_name");
        return dataOk("获取成功", obj("free_money", money(freeBalance(str(m, "member_id"))),
                "info", obj("username", str(friend, "username"), "nickname", nickname(friend), "avatar", str(friend, "avatar"),
                        "friend_name", remark.isEmpty() ? nickname(friend) : remark)));
    }

    private static Object freeGive(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String bad = checkPayPassword(m, r.get("pay_password"));
        if (bad != null) return Reply.fail(bad);
        BigDecimal price = amount(r.get("price"));
        if (price == null) return Reply.fail("请输入正确的金额");
        JsonObject to = member(r.get("receive_member_id"));
        if (to == null) return Reply.fail("对方不存在");
        String me = str(m, "member_id"), other = str(to, "member_id");
        if (me.equals(other)) return Reply.fail("不能转赠给自己");
        String content = r.get("content").trim();
        synchronized (Store.class) {
            if (freeBalance(me).compareTo(price) < 0) return Reply.fail("无忧金余额不足");
            String number = number("FM");
            JsonObject out = freeRow(me, other, price.negate(), 7, content.isEmpty() ? "转赠给" + nickname(to) : content, number);
            JsonObject in = freeRow(other, me, price, 6, content.isEmpty() ? nickname(m) + "转赠" : content, number);
            return dataOk("转赠成功", obj("insert_member_id", other, "insert_name", nickname(to), "insert_money", money(price),
                    "insert_free_order_id", str(in, "free_order_id"), "insert_free_type", "6",
                    "reduce_member_id", me, "reduce_name", nickname(m), "reduce_money", money(price),
                    "reduce_free_order_id", str(out, "free_order_id"), "reduce_free_type", "7"));
        }
    }

    /** Pays a store that takes free money (free_status "1") with the member's free money. */
    private static Object freePayStore(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("商家不存在");
        if (!"1".equals(str(s, "free_status"))) return Reply.fail("该商家暂不支持无忧金支付");
        BigDecimal amount = amount(r.get("amount"));
        if (amount == null) return Reply.fail("请输入有效金额");
        String me = str(m, "member_id");
        synchronized (Store.class) {
            if (freeBalance(me).compareTo(amount) < 0) return Reply.fail("无忧金余额不足");
            JsonObject row = freeRow(me, "", amount.negate(), 8, "在" + str(s, "store_name") + "消费", number("FM"));
            row.addProperty("store_id", str(s, "store_id"));
            s.addProperty("free_money_received", money(decimal(str(s, "free_money_received")).add(amount)));
        }
        return Reply.ok("支付成功", "");
    }

    private static Object freeEnough(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        BigDecimal need = decimal(r.get("total_free_price"));
        if (need.signum() < 0) return Reply.fail("金额不正确");
        if (freeBalance(str(m, "member_id")).compareTo(need) < 0) return Reply.fail("无忧金余额不足");
        return Reply.ok("无忧金余额充足", "");
    }

    // ------------------------------------------------------------------ red packets and transfers

    /** Sends back a packet untaken past its time (status 2). Callers hold the lock. */
    private static void expire(JsonObject p) {
        if (num(p, "status") == 0 && System.currentTimeMillis() - millis(str(p, "create_time")) > PACKET_HOURS * 3600_000L) {
            p.addProperty("status", 2);
            JsonObject sender = member(str(p, "member_id"));
            if (sender != null) {
                moveBalance(sender, decimal(str(p, "price")), "1".equals(str(p, "type")) ? "红包退回" : "转账退回", "refund",
                        str(p, "chat_red_envelopes_id"));
            }
        }
    }

    /**
     * type "1" red packet, "0" transfer, to a member (in a group chat too, the app addresses a chosen member). The price leaves
     * the sender's balance now. The app checks the pay password (setting/test_pay_password) just before this call, which
     * sends none; here the sender must have one set.
     */
    private static Object packetCreate(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        if (str(m, "pay_password").isEmpty()) return Reply.fail("请先设置支付密码");
        String type = r.get("type");
        if (!"0".equals(type) && !"1".equals(type)) return Reply.fail("类型不正确");
        BigDecimal price = amount(r.get("price"));
        if (price == null) return Reply.fail("请输入正确的金额");
        if ("1".equals(type) && price.compareTo(new BigDecimal("200")) > 0) return Reply.fail("单个红包金额不能超过200元");
        String to = r.get("receive_member_id");
        JsonObject receiver = member(to);
        if (receiver == null) return Reply.fail("接收人不存在");
        if (same(receiver, "member_id", str(m, "member_id"))) return Reply.fail("不能发给自己");
        String content = r.get("content").trim();
        if (content.isEmpty()) content = "1".equals(type) ? "恭喜发财,大吉大利" : "转账";
        synchronized (Store.class) {
            JsonObject p = obj("member_id", str(m, "member_id"), "receive_member_id", to, "price", money(price), "content", content,
                    "type", type, "status", 0, "create_time", now(), "receive_time", "");
            Store.insert("chat_red_envelopes", "chat_red_envelopes_id", p);
            String bad = moveBalance(m, price.negate(), "1".equals(type) ? "发红包" : "转账", "1".equals(type) ? "red_packet" : "transfer",
                    str(p, "chat_red_envelopes_id"));
            if (bad != null) {
                Store.delete("chat_red_envelopes", x -> same(x, "chat_red_envelopes_id", str(p, "chat_red_envelopes_id")));
                return Reply.fail(bad);
            }
            return Reply.ok("1".equals(type) ? "红包已发送" : "转账成功", obj("chat_red_envelopes_id", str(p, "chat_red_envelopes_id")));
        }
    }

    private static Object packetReceive(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String me = str(m, "member_id");
        synchronized (Store.class) {
            JsonObject p = Store.find("chat_red_envelopes", "chat_red_envelopes_id", r.get("chat_red_envelopes_id"));
            if (p == null) return Reply.fail("红包不存在");
            expire(p);
            boolean packet = "1".equals(str(p, "type"));
            if (same(p, "member_id", me)) return Reply.fail(packet ? "不能领取自己的红包" : "不能领取自己的转账");
            if (!same(p, "receive_member_id", me)) return Reply.fail(packet ? "这不是发给您的红包" : "这不是发给您的转账");
            if (num(p, "status") == 1) return Reply.fail(packet ? "红包已被领取" : "转账已被领取");
            if (num(p, "status") == 2) return Reply.fail(packet ? "红包已过期" : "转账已过期");
            moveBalance(m, decimal(str(p, "price")), packet ? "领取红包" : "收到转账", packet ? "red_packet" : "transfer",
                    str(p, "chat_red_envelopes_id"));
            p.addProperty("status", 1);
            p.addProperty("receive_time", now());
        }
        return Reply.ok("领取成功", "");
    }

    private static Object packetView(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject p = Store.find("chat_red_envelopes", "chat_red_envelopes_id", r.get("chat_red_envelopes_id"));
        if (p == null) return Reply.fail("红包不存在");
        synchronized (Store.class) {
            expire(p);
        }
        String receiver = str(p, "receive_member_id");
        return Reply.ok(obj("price", str(p, "price"), "content", str(p, "content"), "type", num(p, "type"),
                "create_time", str(p, "create_time"), "status", num(p, "status"), "member_id", str(p, "member_id"),
                "receive_member_id", receiver, "chat_red_envelopes_id", num(p, "chat_red_envelopes_id")));
    }

    // ------------------------------------------------------------------ invitation cards

    /** content: the lines joined with commas. The answer's result is the new card id (BaseEntity&lt;String&gt;). */
    private static Object invitationCreate(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String title = r.get("title").trim();
        if (title.isEmpty()) return Reply.fail("请输入请柬标题");
        if (r.get("file").trim().isEmpty()) return Reply.fail("请选择请柬背景");
        JsonArray lines = new JsonArray();
        for (String line : r.get("content").split(",")) if (!line.trim().isEmpty()) lines.add(line.trim());
        JsonObject card = obj("member_id", str(m, "member_id"), "title", title, "content", lines, "file", r.get("file").trim(),
                "create_time", now());
        Store.insert("invitation_cards", "invitation_card_id", card);
        return Reply.ok("请柬已创建", String.valueOf(num(card, "invitation_card_id")));
    }

    private static Object invitationView(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject card = Store.find("invitation_cards", "invitation_card_id", r.get("invitation_card_id"));
        if (card == null) return Reply.fail("请柬不存在");
        return Reply.ok(obj("member_id", str(card, "member_id"), "invitation_card_id", str(card, "invitation_card_id"),
                "content", card.has("content") ? card.get("content") : new JsonArray(), "file", fullImage(str(card, "file")),
                "title", str(card, "title"), "create_time", str(card, "create_time")));
    }

    private static String fullImage(String path) {
        return path.startsWith("http") ? path : "https://img.example/" + path;
    }

    /** value: the paths sent back as a card's file; value_data: the pictures shown, at the same index. */
    private static Object invitationBackgrounds(Request r) {
        JsonArray value = new JsonArray(), data = new JsonArray();
        for (JsonObject b : Store.rows("invitation_backgrounds", b -> true)) {
            value.add(str(b, "value"));
            data.add(fullImage(str(b, "value")));
        }
        return Reply.ok(obj("value", value, "value_data", data));
    }

    // ------------------------------------------------------------------ personal codes

    /** The member's collect code salt (table pay_codes), made on first use. */
    private static String collectSalt(String memberId) {
        synchronized (Store.class) {
            JsonObject c = Store.find("pay_codes", "member_id", memberId);
            if (c == null) {
                c = obj("member_id", memberId, "salting", salt());
                Store.insert("pay_codes", "pay_code_id", c);
            }
            return str(c, "salting");
        }
    }

    private static boolean isReal(JsonObject m) {
        return num(m, "is_ident_authentication") == 1;
    }

    private static String maskedName(JsonObject m) {
        String name = str(m, "real_name");
        return name.isEmpty() ? "" : "*" + name.substring(1);
    }

    /** My collect code, a fresh one-minute payment code, my balance and whether I passed the real-name check. */
    private static Object myCodes(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String me = str(m, "member_id");
        String payCode = "";
        if (isReal(m)) {
            long expire = System.currentTimeMillis() / 1000 + PAY_CODE_SECONDS;
            String salting = salt();
            synchronized (Store.class) {
                Store.delete("payment_codes", c -> same(c, "member_id", me) && num(c, "used") == 0);
                Store.insert("payment_codes", "payment_code_id", obj("member_id", me, "salting", salting, "expire", expire, "used", 0));
            }
            payCode = QR + "type=out_code&member_id=" + me + "&salting=" + salting + "&expire=" + expire;
        }
        return dataOk("返回成功", obj("user_info", obj("user_avatar", str(m, "avatar"), "nickname", nickname(m),
                "real_name", maskedName(m), "collection_code_val", isReal(m) ? QR + "type=in_code&member_id=" + me + "&salting=" + collectSalt(me) : "",
                "usable_money", money(decimal(str(m, "balance"))), "payment_code", payCode), "is_real", isReal(m) ? "1" : "0"));
    }

    /** The unused payment code row of a member with that salt, or null. */
    private static JsonObject paymentCode(String memberId, String salting) {
        List<JsonObject> found = Store.rows("payment_codes", c -> same(c, "member_id", memberId) && same(c, "salting", salting) && num(c, "used") == 0);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Who owns a scanned code (in_code: collect code; out_code: payment code), checked against its salt. */
    private static Object codeOwner(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject owner = member(r.get("member_id"));
        if (owner == null) return Reply.fail("二维码无效");
        boolean valid = "out_code".equals(r.get("type")) ? paymentCode(str(owner, "member_id"), r.get("salting")) != null
                : Store.find("pay_codes", "member_id", str(owner, "member_id")) != null
                && same(Store.find("pay_codes", "member_id", str(owner, "member_id")), "salting", r.get("salting"));
        if (!valid) return Reply.fail("二维码已失效");
        return dataOk("获取成功!", obj("real_name", maskedName(owner), "avatar", str(owner, "avatar"), "nickname", nickname(owner)));
    }

    /** Two flow rows (user_type "1" paid, "2" collected), one per side. Callers hold the lock. */
    private static void flows(JsonObject payer, JsonObject payee, BigDecimal price, String content, String number) {
        Store.insert("qr_pay_flows", "member_flow_id", obj("member_id", str(payer, "member_id"), "friend_id", str(payee, "member_id"),
                "user_type", "1", "money", money(price), "remarks", content, "order_number", number, "create_time", now()));
        Store.insert("qr_pay_flows", "member_flow_id", obj("member_id", str(payee, "member_id"), "friend_id", str(payer, "member_id"),
                "user_type", "2", "money", money(price), "remarks", content, "order_number", number, "create_time", now()));
    }

    /** Moves price from payer to payee: null when done, else the failure (-101 when the payer's balance is short). */
    private static JsonObject transfer(JsonObject payer, JsonObject payee, BigDecimal price, String content) {
        if (decimal(str(payer, "balance")).compareTo(price) < 0) return Reply.fail(-101, "余额不足");
        String number = number("NO");
        moveBalance(payer, price.negate(), "扫码付款给" + nickname(payee), "qr_pay", number);
        moveBalance(payee, price, "扫码收款自" + nickname(payer), "qr_collect", number);
        flows(payer, payee, price, content, number);
        return null;
    }

    /** I scanned someone's collect code (in_code) and pay them, with my pay password. */
    private static Object payToCollectCode(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject payee = member(r.get("member_id"));
        JsonObject code = payee == null ? null : Store.find("pay_codes", "member_id", str(payee, "member_id"));
        if (code == null || !same(code, "salting", r.get("salting"))) return Reply.fail("收款码已失效");
        if (same(payee, "member_id", str(m, "member_id"))) return Reply.fail("不能向自己付款");
        BigDecimal price = amount(r.get("price"));
        if (price == null) return Reply.fail("请输入正确的金额");
        String bad = checkPayPassword(m, r.get("pay_password"));
        if (bad != null) return Reply.fail(bad);
        synchronized (Store.class) {
            JsonObject failed = transfer(m, payee, price, r.get("content").trim());
            if (failed != null) return failed;
        }
        return Reply.ok("付款成功", "");
    }

    /** I scanned someone's payment code (out_code) and collect price from them; the code is used once, before it expires. */
    private static Object collectByPayCode(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject payer = member(r.get("member_id"));
        if (payer == null) return Reply.fail("付款码无效");
        if (same(payer, "member_id", str(m, "member_id"))) return Reply.fail("不能向自己收款");
        BigDecimal price = amount(r.get("price"));
        if (price == null) return Reply.fail("请输入正确的金额");
        synchronized (Store.class) {
            JsonObject code = paymentCode(str(payer, "member_id"), r.get("salting"));
            if (code == null || !same(code, "expire", r.get("expire"))) return Reply.fail("付款码无效");
            if (num(code, "expire") < System.currentTimeMillis() / 1000) return Reply.fail("付款码已过期，请对方刷新");
            JsonObject failed = transfer(payer, m, price, r.get("content").trim());
            if (failed != null) return failed;
            code.addProperty("used", 1);
        }
        return Reply.ok("收款成功", "");
    }

    /** today_type "1" paid today / "2" collected today; else month_type "0" all, "1" paid, "2" collected, times "total" or yyyy-MM. */
    private static Object flowList(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String me = str(m, "member_id");
        String todayType = r.get("today_type"), monthType = r.get("month_type"), times = r.get("times").trim();
        String prefix = !todayType.isEmpty() ? today() : "total".equals(times) ? "" : times;
        String kind = !todayType.isEmpty() ? todayType : "0".equals(monthType) ? "" : monthType;
        List<JsonObject> rows = Store.rows("qr_pay_flows", f -> same(f, "member_id", me) && str(f, "create_time").startsWith(prefix)
                && (kind.isEmpty() || same(f, "user_type", kind)));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : rows) {
            BigDecimal v = decimal(str(f, "money"));
            if ("1".equals(str(f, "user_type"))) out = out.add(v); else in = in.add(v);
            JsonObject friend = member(str(f, "friend_id"));
            items.add(obj("member_flow_id", str(f, "member_flow_id"), "user_type", str(f, "user_type"), "friend_id", str(f, "friend_id"),
                    "nickname", nickname(friend), "change_free_money", str(f, "money"), "create_time", str(f, "create_time"),
                    "avatar", str(friend, "avatar")));
        }
        BigDecimal sum = !todayType.isEmpty() ? ("1".equals(todayType) ? out : in) : in.subtract(out);
        JsonObject o = dataOk("获取成功!", page(items, r.getInt("page", 1), 10));
        o.add("info", obj("sum_number", String.valueOf(rows.size()), "in_sum_price", money(in), "out_sum_price", money(out), "sum_price", money(sum)));
        return o;
    }

    private static Object flowInfo(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject f = Store.find("qr_pay_flows", "member_flow_id", r.get("member_flow_id"));
        if (f == null || !same(f, "member_id", str(m, "member_id"))) return Reply.fail("记录不存在");
        JsonObject friend = member(str(f, "friend_id"));
        boolean paid = "1".equals(str(f, "user_type"));
        return dataOk("成功", obj("order_number", str(f, "order_number"), "head_title", "交易金额", "user_real_name", maskedName(friend),
                "user_phone", str(friend, "phone"), "remarks", str(f, "remarks"), "user_type_val", paid ? "收款人" : "付款人",
                "create_time", str(f, "create_time"), "change_money_val", (paid ? "-" : "+") + str(f, "money"), "user_type", str(f, "user_type"),
                "pay_type", "余额", "avatar", str(friend, "avatar")));
    }

    /** The picture at a personal code's address (the app shows the collect code as an image): a QR code of that address. */
    private static Object codeImage(Request r) throws Exception {
        StringBuilder text = new StringBuilder(QR);
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            text.append(text.length() > QR.length() ? "&" : "").append(p.getKey()).append('=').append(p.getValue());
        }
        BitMatrix matrix = new QRCodeWriter().encode(text.toString(), BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The check digit of an 18-digit resident ID number. */
    private static boolean idNumber(String id) {
        if (!id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Real-name check: name, ID number (check digit) and validity; the member's is_ident_authentication becomes 1. */
    private static Object realName(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String name = r.get("real_name").trim(), cert = r.get("cert_no").trim().toUpperCase();
        if (!name.matches("^[\\u4e00-\\u9fa5·]{2,15}$")) return Reply.fail("请输入正确的真实姓名");
        if (!idNumber(cert)) return Reply.fail("身份证号码不正确");
        if (r.get("cert_begin_date").trim().isEmpty()) return Reply.fail("请选择证件有效期");
        boolean forever = "1".equals(r.get("cert_validity_type"));
        if (!forever && r.get("cert_end_date").trim().isEmpty()) return Reply.fail("请选择证件有效期");
        if (!forever && r.get("cert_end_date").trim().compareTo(today()) < 0) return Reply.fail("证件已过期");
        synchronized (Store.class) {
            if (isReal(m)) return Reply.fail("您已完成实名认证");
            if (!Store.rows("members", x -> same(x, "cert_no", cert) && !same(x, "member_id", str(m, "member_id"))).isEmpty()) {
                return Reply.fail("该身份证已被认证");
            }
            m.addProperty("real_name", name);
            m.addProperty("cert_no", cert);
            m.addProperty("cert_begin_date", r.get("cert_begin_date").trim());
            m.addProperty("cert_end_date", forever ? "" : r.get("cert_end_date").trim());
            m.addProperty("is_ident_authentication", 1);
        }
        return Reply.ok("实名认证成功", "");
    }

    /** A store's scan-pay code: the store (salt checked) with its free-money offers and the payer's balances. */
    private static Object offStoreInfo(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject s = Store.find("stores", "store_id", r.get("store_id"));
        if (s == null) return Reply.fail("商家不存在");
        if (str(s, "off_salting").isEmpty() || !same(s, "off_salting", r.get("salting"))) return Reply.fail("收款码已失效");
        if (r.has("goods_id") && Store.find("goods", "goods_id", r.get("goods_id")) == null) return Reply.fail("商品不存在");
        return Reply.ok("获取成功!", obj("logo", str(s, "logo"), "store_name", str(s, "store_name"), "address", str(s, "address"),
                "lng", dbl(s, "lng"), "lat", dbl(s, "lat"), "phone", str(s, "phone"),
                "free_status", str(s, "free_status").isEmpty() ? "0" : str(s, "free_status"),
                "free_config", freeOptions(s),
                "user_info", obj("free_money", money(freeBalance(str(m, "member_id"))), "usable_money", money(decimal(str(m, "balance"))),
                        "free_content", str(s, "free_content"))));
    }

    /** The free money an offer of the store takes off a payment of amount (type "1" its actual_price, else that share of amount), or null. */
    static BigDecimal freeOffer(JsonObject store, String offerId, BigDecimal amount) {
        if (!"1".equals(str(store, "free_status")) || !store.has("free_config")) return null;
        for (com.google.gson.JsonElement e : store.getAsJsonArray("free_config")) {
            JsonObject c = e.getAsJsonObject();
            if (!same(c, "free_config_id", offerId) || amount.compareTo(decimal(str(c, "full_subtraction_price"))) < 0) continue;
            BigDecimal off = "1".equals(str(c, "free_type")) ? decimal(str(c, "actual_price"))
                    : amount.multiply(decimal(str(c, "actual_price"))).setScale(2, java.math.RoundingMode.UP);
            return off.min(amount);
        }
        return null;
    }

    /** The member pays off free money at a store (an order's free-money part, when the order is paid). */
    static void spendFree(String memberId, BigDecimal amount, JsonObject store, String orderNumber) {
        freeRow(memberId, "", amount.negate(), 8, "在" + str(store, "store_name") + "消费", orderNumber).addProperty("store_id", str(store, "store_id"));
    }

    /** The free-money choices of a store's pay code: "0" (no free money) first, then the store's own while it takes free money. */
    private static JsonArray freeOptions(JsonObject store) {
        JsonArray options = new JsonArray();
        options.add(obj("free_config_id", "0", "free_type", "0", "full_subtraction_price", "不使用无忧金", "actual_price", "0"));
        if ("1".equals(str(store, "free_status")) && store.has("free_config")) options.addAll(store.getAsJsonArray("free_config"));
        return options;
    }

    private MoneyRoutes() {
    }
}
