// Part of the server stand-in (see StubServer, ShopRoutes): the wallet (balance, its records, store balance, recharge
// trade numbers), withdrawals and bank cards, and distribution: becoming a partner (spokesperson), binding to a
// superior, partner earnings (made when an invitee's order is paid, settled when it is received), levels, fans,
// team and commission withdrawals. Money moves change members.balance and add balance_log rows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ShopRoutes.array;
import static stubserver.ShopRoutes.copy;
import static stubserver.ShopRoutes.csv;
import static stubserver.ShopRoutes.fail;
import static stubserver.ShopRoutes.first;
import static stubserver.ShopRoutes.fmt;
import static stubserver.ShopRoutes.memberById;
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
import static stubserver.ShopRoutes.str;
import static stubserver.ShopRoutes.today;

final class WalletRoutes {

    static void register() {
        for (JsonObject d : Store.rows("distributions", d -> true)) syncMember(d);
        wallet();
        withdrawals();
        cards();
        becomePartner();
        earnings();
        growth();
    }

    // ------------------------------------------------------------------ wallet

    private static void wallet() {
        on("my/myWallet", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            int id = memberId(member);
            JsonObject cfg = first("withdraw_config");
            JsonObject data = new JsonObject();
            data.addProperty("usable_money", fmt(money(member, "balance")));
            data.addProperty("frozen_money", fmt(frozen(id)));
            data.addProperty("free_money", str(cfg, "free_money"));
            data.addProperty("free_content", str(cfg, "free_content"));
            data.addProperty("withdraw_txt", str(cfg, "withdraw_text"));
            data.addProperty("coupon", String.valueOf(Store.rows("member_coupons", mc -> same(mc, "member_id", id) && ShopRoutes.couponStatus(mc) == 0).size()));
            data.addProperty("red_packet", String.valueOf(Store.rows("member_packets", mp -> same(mp, "member_id", id) && ShopRoutes.packetStatus(mp) == 0).size()));
            data.addProperty("pay_points", String.valueOf(num(member, "integral")));
            JsonObject reply = msg("操作成功");
            reply.add("data", data);
            return reply;
        });
        on("my/myStoreWallet", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject c : Store.rows("store_cards", c -> same(c, "member_id", memberId(member)))) sum = sum.add(money(c, "balance"));
            JsonObject reply = msg("操作成功");
            JsonObject data = new JsonObject();
            data.addProperty("balance", fmt(sum));
            reply.add("data", data);
            return reply;
        });
        on("recharge/balance_record", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<String> types = csv(r.get("type"));
            String month = r.get("year").length() == 4 && !r.get("month").isEmpty()
                    ? r.get("year") + "-" + String.format("%02d", r.getInt("month", 1)) : "";
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject l : Store.rows("balance_log", l -> same(l, "member_id", memberId(member)) && (types.isEmpty() || types.contains(str(l, "type")))
                    && (month.isEmpty() || str(l, "create_time").startsWith(month)))) {
                JsonObject o = new JsonObject();
                o.addProperty("consumption_id", str(l, "balance_log_id"));
                o.addProperty("create_time", str(l, "create_time"));
                o.addProperty("describe", str(l, "title"));
                o.addProperty("price", fmt(money(l, "money").abs()));
                o.addProperty("integral", fmt(money(l, "money").abs()));
                o.addProperty("after_integral", str(l, "balance"));
                o.addProperty("type", str(MoneyRoutes.bill(l), "type")); // the record's name (充值, 提现, 退款...), whose sign the list reads from it
                items.add(o);
            }
            Collections.reverse(items);
            return Reply.ok(page(items, r));
        });
        // consumption/details (a bill) is answered by MoneyRoutes, for the chat's 方信账单 and these records alike
    }

    private static BigDecimal frozen(int memberId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : Store.rows("member_withdrawals", w -> same(w, "member_id", memberId) && "0".equals(str(w, "status")))) sum = sum.add(money(w, "price"));
        return sum;
    }

    // ------------------------------------------------------------------ balance withdrawals: the amount leaves the balance at once and waits for review

    private static void withdrawals() {
        on("member_withdrawal/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject cfg = first("withdraw_config");
            JsonObject result = new JsonObject();
            result.addProperty("usable_money", fmt(money(member, "balance")));
            JsonObject rule = new JsonObject();
            rule.addProperty("min_price", str(cfg, "min_price"));
            rule.addProperty("withdraw_text", str(cfg, "withdraw_text"));
            rule.addProperty("times", num(cfg, "times"));
            result.add("rule", rule);
            result.add("notify_explain", cfg.has("notify_explain") ? cfg.get("notify_explain") : new JsonArray());
            return Reply.ok(result);
        });
        on("member_withdrawal/to_apply", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject cfg = first("withdraw_config");
            BigDecimal price = money(r.get("price"));
            if (price.signum() <= 0) return fail("请输入提现金额");
            if (price.compareTo(money(cfg, "min_price")) < 0) return fail("单笔提现不少于" + str(cfg, "min_price") + "元");
            if (price.compareTo(money(member, "balance")) > 0) return fail("可提现余额不足");
            int id = memberId(member);
            long todays = Store.rows("member_withdrawals", w -> same(w, "member_id", id) && str(w, "create_time").startsWith(today())).size();
            if (todays >= num(cfg, "times")) return fail("今日提现次数已用完");
            int way = r.getInt("withdraw_type", 0);
            JsonObject card = null;
            if (way == 3) {
                card = row("cards", "card_id", r.get("card_id"));
                if (card == null || !same(card, "member_id", id)) return fail("请选择银行卡");
            } else if (way == 1) {
                if (!r.has("alipay_username") || !r.has("alipay_realname")) return fail("请填写支付宝账号和姓名");
            } else if (way == 2) {
                if (str(member, "wechat_open_id").isEmpty()) return fail("请先关联绑定微信才能够提现哦~");
            } else {
                return fail("请选择提现方式");
            }
            JsonObject log = ShopRoutes.addBalance(member, price.negate(), "余额提现", 8, "");
            JsonObject w = new JsonObject();
            w.addProperty("member_id", id);
            w.addProperty("price", fmt(price));
            w.addProperty("way", way);
            w.addProperty("card_id", card == null ? "" : str(card, "card_id"));
            w.addProperty("alipay_username", r.get("alipay_username"));
            w.addProperty("alipay_realname", r.get("alipay_realname"));
            w.addProperty("status", "0");
            w.addProperty("consumption_id", str(log, "consumption_id"));
            w.addProperty("create_time", now());
            Store.insert("member_withdrawals", "member_withdraw_id", w);
            return msg("提现申请已提交，等待审核");
        });
        onOwnRow("member_withdrawal/withdraw_remainder", "member_withdrawals", "member_withdraw_id", "提现记录不存在", (r, member, w) -> {
            if (!"0".equals(str(w, "status"))) return fail("提现已处理，不能撤销");
            w.addProperty("status", "2");
            ShopRoutes.addBalance(member, money(w, "price"), "提现撤销退回", 22, "");
            return msg("已撤销提现，金额已退回余额");
        });
    }

    // ------------------------------------------------------------------ bank cards

    private static void cards() {
        on("card/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : Store.rows("cards", c -> same(c, "member_id", memberId(member)))) {
                JsonObject o = copy(c);
                String n = str(c, "card_number");
                o.addProperty("card_number_enc", n.length() > 4 ? n.substring(n.length() - 4) : n);
                items.add(o);
            }
            return Reply.ok(page(items, r));
        });
        on("card/create", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            String number = r.get("card_number").replace(" ", "");
            if (!r.has("card_bank_owner")) return fail("请输入持卡人姓名");
            if (!r.has("card_bank_name")) return fail("请选择开户银行");
            if (!number.matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
            if (!r.get("card_phone").matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (!Store.rows("cards", c -> same(c, "member_id", memberId(member)) && same(c, "card_number", number)).isEmpty()) return fail("该银行卡已添加");
            JsonObject c = new JsonObject();
            c.addProperty("member_id", memberId(member));
            for (String f : new String[]{"card_bank_name", "card_bank_owner", "card_province", "card_city", "card_branch", "card_phone"}) c.addProperty(f, r.get(f));
            c.addProperty("card_number", number);
            c.addProperty("card_remark", "储蓄卡");
            c.addProperty("create_time", now());
            Store.insert("cards", "card_id", c);
            return msg("添加成功");
        });
        on("card/destroy", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            if (!Store.delete("cards", c -> same(c, "member_id", memberId(member)) && same(c, "card_id", r.get("id")))) return fail("银行卡不存在");
            return msg("删除成功");
        });
    }

    // ------------------------------------------------------------------ becoming a partner and binding to a superior

    /** The member's partner record (any audit state), or null. */
    static JsonObject distribution(int memberId) {
        return Store.find("distributions", "member_id", memberId);
    }

    /** The commission rate of a partner's level (the lowest level's when there is none). */
    static BigDecimal rate(JsonObject distribution) {
        JsonObject level = distribution == null ? null : row("distribution_levels", "level_id", str(distribution, "level_id"));
        if (level == null) {
            List<JsonObject> levels = Store.rows("distribution_levels", l -> true);
            level = levels.isEmpty() ? null : levels.get(0);
        }
        return money(level, "rate");
    }

    /** Copies an approved partner's id and level onto the member row, where the account answers (login, my page) read them. */
    static void syncMember(JsonObject d) {
        JsonObject m = memberById(str(d, "member_id"));
        JsonObject level = row("distribution_levels", "level_id", str(d, "level_id"));
        if (m == null || num(d, "audit_status") != 1) return;
        m.addProperty("distribution_id", str(d, "distribution_id"));
        m.addProperty("distribution_level_id", str(d, "level_id"));
        m.addProperty("level_title", str(level, "name"));
        m.addProperty("level_pos", str(level, "level"));
    }

    private static JsonObject approved(int memberId) {
        JsonObject d = distribution(memberId);
        return d != null && num(d, "audit_status") == 1 ? d : null;
    }

    private static String clickFor(JsonObject d) {
        if (d == null || num(d, "audit_status") == 2) return "form";
        return num(d, "audit_status") == 0 ? "UnderReview" : "speaker";
    }

    private static void becomePartner() {
        on("distribution_become/tobe_distributor_rule", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject cfg = first("distribution_config");
            JsonObject d = distribution(memberId(member));
            JsonObject data = new JsonObject();
            data.addProperty("type", num(cfg, "type"));
            data.addProperty("audit_status", d == null ? 2 : num(d, "audit_status"));
            data.addProperty("title", str(cfg, "title"));
            data.addProperty("condition", str(cfg, "condition"));
            JsonObject reply = msg("操作成功");
            reply.add("data", data);
            return reply;
        });
        on("distribution_become/distribution_form_set", r -> {
            JsonObject reply = msg("操作成功");
            reply.add("data", first("distribution_config").getAsJsonObject("form"));
            return reply;
        });
        on("distribution_become/apply", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject form = first("distribution_config").getAsJsonObject("form");
            for (String f : new String[]{"real_name", "phone", "sex", "address", "id_card", "wechat_no"}) {
                if (num(form, f + "_require") == 1 && !r.has(f)) return fail("请填写完整的申请资料");
            }
            if (r.has("phone") && !r.get("phone").matches("1\\d{10}")) return fail("请输入正确的手机号");
            JsonObject d = distribution(memberId(member));
            if (d != null && num(d, "audit_status") == 1) return fail("您已经是代言人");
            if (d != null && num(d, "audit_status") == 0) return fail("您的申请正在审核中");
            if (d == null) {
                d = new JsonObject();
                d.addProperty("member_id", memberId(member));
                d.addProperty("level_id", num(first("distribution_levels"), "level_id"));
                d.addProperty("usable_money", "0.00");
                d.addProperty("total_brokerage", "0.00");
                d = Store.insert("distributions", "distribution_id", d);
            }
            for (String f : new String[]{"real_name", "sex", "phone", "wechat_no", "id_card", "address"}) d.addProperty(f, r.get(f));
            d.addProperty("audit_status", 0);
            d.addProperty("create_time", now());
            return msg("申请已提交，请等待审核");
        });
        on("distribution_become/vipTurnDist", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = distribution(memberId(member));
            if (d == null || num(d, "audit_status") != 1) return fail("您还不是代言人，请先提交申请");
            return msg("您已是代言人");
        });
        on("distribution_become/query_point", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = distribution(memberId(member));
            JsonObject data = new JsonObject();
            data.addProperty("has_distribution", d != null && num(d, "audit_status") == 1 ? "1" : "0");
            data.addProperty("has_distributor", d != null && num(d, "audit_status") == 1 ? "1" : "0");
            data.addProperty("is_first_tobe", "0");
            data.addProperty("distribution_id", d == null ? "" : str(d, "distribution_id"));
            JsonObject reply = msg("操作成功");
            reply.add("data", data);
            return reply;
        });
        on("share/jumpSign", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = distribution(memberId(member));
            JsonObject data = new JsonObject();
            data.addProperty("is_open", str(first("distribution_config"), "is_open"));
            data.addProperty("app_click", clickFor(d));
            data.addProperty("wap_click", clickFor(d));
            data.addProperty("path", "");
            JsonObject reply = msg("操作成功");
            reply.add("data", data);
            return reply;
        });
        on("distribution_share/get_info", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject mine = distribution(memberId(member));
            JsonObject data = new JsonObject();
            data.addProperty("is_open", str(first("distribution_config"), "is_open"));
            data.addProperty("click", clickFor(mine));
            if (mine != null) {
                JsonObject cur = new JsonObject();
                cur.addProperty("audit_status", str(mine, "audit_status"));
                cur.addProperty("distribution_id", str(mine, "distribution_id"));
                data.add("cur", cur);
            }
            JsonObject shown = r.has("distribution_id") ? row("distributions", "distribution_id", r.get("distribution_id")) : null;
            if (shown == null) shown = superiorDistribution(memberId(member));
            if (shown != null) {
                JsonObject m = memberById(str(shown, "member_id"));
                JsonObject dist = new JsonObject();
                dist.addProperty("distribution_id", str(shown, "distribution_id"));
                dist.addProperty("nickname", str(m, "nickname"));
                dist.addProperty("mobile", str(shown, "phone"));
                dist.addProperty("tel", str(shown, "phone"));
                dist.addProperty("phone", str(shown, "phone"));
                dist.addProperty("avatar", str(m, "avatar"));
                data.add("dist", dist);
            }
            JsonObject reply = msg("操作成功");
            reply.add("data", data);
            return reply;
        });
        on("distribution_share/to_invite_new", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("成为代言人后才能邀请好友");
            JsonObject data = new JsonObject();
            data.addProperty("bg_img", str(first("distribution_config"), "bg_img"));
            data.addProperty("member_id", str(member, "member_id"));
            data.addProperty("combination", "dist" + str(d, "distribution_id"));
            data.addProperty("qr_code", "https://img.example/qr/dist" + str(d, "distribution_id") + ".png");
            JsonObject reply = msg("操作成功");
            reply.add("data", data);
            return reply;
        });
        on("distribution_share/bindDistribution", WalletRoutes::bind);
        on("distribution_my/bind_top", WalletRoutes::bind);
    }

    /** Binds the member to a superior partner (given as the partner's member id or distribution id), once. */
    private static Object bind(Request r) {
        JsonObject member = Store.member(r);
        if (member == null) return Reply.notLoggedIn();
        String superior = r.get("superior");
        JsonObject d = row("distributions", "distribution_id", superior);
        if (d == null) d = distribution(parse(superior));
        if (d == null || num(d, "audit_status") != 1) return fail("邀请人不存在");
        if (same(d, "member_id", memberId(member))) return fail("不能绑定自己");
        if (superior(memberId(member)) != 0) return fail("您已绑定过邀请人");
        JsonObject b = new JsonObject();
        b.addProperty("member_id", memberId(member));
        b.addProperty("superior", num(d, "member_id"));
        b.addProperty("create_time", now());
        Store.insert("distribution_binds", "bind_id", b);
        member.addProperty("superior", str(d, "member_id"));
        return msg("绑定成功");
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The member who invited this one: a partner binding, else the inviter recorded at registration (members.superior). */
    static int superior(int memberId) {
        JsonObject b = Store.find("distribution_binds", "member_id", memberId);
        return b != null ? num(b, "superior") : num(memberById(memberId), "superior");
    }

    /** The members this one invited (bound to this partner or registered with this inviter). */
    static List<Integer> invitees(int memberId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject m : Store.rows("members", m -> true)) {
            if (superior(num(m, "member_id")) == memberId && num(m, "member_id") != memberId) out.add(num(m, "member_id"));
        }
        return out;
    }

    private static JsonObject superiorDistribution(int memberId) {
        int up = superior(memberId);
        return up == 0 ? null : approved(up);
    }

    private static String bindTime(int memberId) {
        JsonObject b = Store.find("distribution_binds", "member_id", memberId);
        return b != null ? str(b, "create_time") : str(memberById(memberId), "register_time");
    }

    // ------------------------------------------------------------------ earnings: made on payment, settled on receipt, cancelled on refund

    /** A paid order of a member bound to an approved partner earns that partner commission on its distribution goods. */
    static void earn(JsonObject order, List<JsonObject> lines, int memberId) {
        JsonObject d = superiorDistribution(memberId);
        if (d == null) return;
        for (JsonObject og : lines) {
            JsonObject g = ShopRoutes.goods(str(og, "goods_id"));
            if (num(g, "is_distribution") != 1) continue;
            JsonObject e = new JsonObject();
            e.addProperty("distribution_id", num(d, "distribution_id"));
            e.addProperty("member_id", memberId);
            e.addProperty("order_attach_id", num(order, "order_attach_id"));
            e.addProperty("order_goods_id", num(og, "order_goods_id"));
            e.addProperty("goods_name", str(og, "goods_name"));
            e.addProperty("file", str(og, "file"));
            e.addProperty("price", str(og, "subtotal_price"));
            e.addProperty("brokerage", fmt(money(og, "subtotal_price").multiply(rate(d))));
            e.addProperty("status", "0");
            e.addProperty("create_time", now());
            Store.insert("distribution_earnings", "earning_id", e);
        }
    }

    /** On receipt the order's pending commissions become the partner's usable money. */
    static void settle(JsonObject order) {
        for (JsonObject e : Store.rows("distribution_earnings", e -> same(e, "order_attach_id", str(order, "order_attach_id")) && "0".equals(str(e, "status")))) {
            e.addProperty("status", "1");
            JsonObject d = row("distributions", "distribution_id", str(e, "distribution_id"));
            if (d == null) continue;
            d.addProperty("usable_money", fmt(money(d, "usable_money").add(money(e, "brokerage"))));
            d.addProperty("total_brokerage", fmt(money(d, "total_brokerage").add(money(e, "brokerage"))));
        }
    }

    /** A refunded line's pending commission lapses. */
    static void cancelEarning(JsonObject order, JsonObject line) {
        for (JsonObject e : Store.rows("distribution_earnings", e -> same(e, "order_attach_id", str(order, "order_attach_id")) && "0".equals(str(e, "status"))
                && (!e.has("order_goods_id") || same(e, "order_goods_id", str(line, "order_goods_id"))))) {
            e.addProperty("status", "2");
        }
    }

    private static JsonObject data(JsonObject body) {
        JsonObject reply = msg("操作成功");
        reply.add("data", body);
        return reply;
    }

    private static void earnings() {
        on("distribution_my/earnings_view", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            List<JsonObject> all = Store.rows("distribution_earnings", e -> same(e, "distribution_id", str(d, "distribution_id")));
            BigDecimal closed = BigDecimal.ZERO, waiting = BigDecimal.ZERO, todayClosed = BigDecimal.ZERO, todayWaiting = BigDecimal.ZERO;
            for (JsonObject e : all) {
                BigDecimal b = money(e, "brokerage");
                boolean isToday = str(e, "create_time").startsWith(today());
                if ("1".equals(str(e, "status"))) {
                    closed = closed.add(b);
                    if (isToday) todayClosed = todayClosed.add(b);
                } else if ("0".equals(str(e, "status"))) {
                    waiting = waiting.add(b);
                    if (isToday) todayWaiting = todayWaiting.add(b);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("total_brokerage", fmt(closed.add(waiting)));
            body.addProperty("usable_money", str(d, "usable_money"));
            body.addProperty("close_pro", fmt(closed));
            body.addProperty("wait_pro", fmt(waiting));
            body.addProperty("total_close_brokerage", fmt(closed));
            body.addProperty("today_close_pro", fmt(todayClosed));
            body.addProperty("today_wait_pro", fmt(todayWaiting));
            body.addProperty("total_vip_price", fmt(closed.add(waiting)));
            JsonArray seven = new JsonArray();
            java.util.Calendar day = java.util.Calendar.getInstance();
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            day.add(java.util.Calendar.DATE, -6);
            for (int i = 0; i < 7; i++) {
                String date = f.format(day.getTime());
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject e : all) if (str(e, "create_time").startsWith(date) && !"2".equals(str(e, "status"))) sum = sum.add(money(e, "brokerage"));
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.addProperty("brokerage", fmt(sum));
                seven.add(o);
                day.add(java.util.Calendar.DATE, 1);
            }
            body.add("seven_data", seven);
            return data(body);
        });
        on("distribution_my/earnings_details", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            String type = r.get("type");
            List<JsonObject> rows = Store.rows("distribution_earnings", e -> same(e, "distribution_id", str(d, "distribution_id"))
                    && ("1".equals(type) ? "1".equals(str(e, "status")) : !"2".equals(type) || "0".equals(str(e, "status")))
                    && (r.get("date").isEmpty() || "0".equals(r.get("date")) || str(e, "create_time").startsWith(r.get("date"))));
            Collections.reverse(rows);
            Map<String, List<JsonObject>> byMonth = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject e : rows) {
                byMonth.computeIfAbsent(str(e, "create_time").substring(0, 7), k -> new ArrayList<>()).add(e);
                total = total.add(money(e, "brokerage"));
            }
            List<JsonObject> months = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> m : byMonth.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("date", m.getKey());
                BigDecimal sum = BigDecimal.ZERO;
                JsonArray list = new JsonArray();
                for (JsonObject e : m.getValue()) {
                    sum = sum.add(money(e, "brokerage"));
                    JsonObject buyer = memberById(str(e, "member_id"));
                    JsonObject item = copy(e);
                    item.addProperty("underOrder_time", str(e, "create_time"));
                    item.addProperty("avatar", str(buyer, "avatar"));
                    item.addProperty("nickname", str(buyer, "nickname"));
                    list.add(item);
                }
                o.addProperty("subtotal_price", fmt(sum));
                o.add("list", list);
                months.add(o);
            }
            JsonObject body = page(months, r);
            body.addProperty("total", rows.size());
            body.addProperty("total_price", fmt(total));
            return data(body);
        });
        on("distribution_my/myEarnings", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            List<JsonObject> rows = Store.rows("distribution_earnings", e -> same(e, "distribution_id", str(d, "distribution_id")) && !"2".equals(str(e, "status")));
            Collections.reverse(rows);
            java.util.Calendar week = java.util.Calendar.getInstance();
            week.add(java.util.Calendar.DATE, -6);
            String weekStart = new java.text.SimpleDateFormat("yyyy-MM-dd").format(week.getTime());
            BigDecimal day = BigDecimal.ZERO, weekSum = BigDecimal.ZERO, month = BigDecimal.ZERO;
            for (JsonObject e : rows) {
                BigDecimal b = money(e, "brokerage");
                if (str(e, "create_time").startsWith(today())) day = day.add(b);
                if (str(e, "create_time").compareTo(weekStart) >= 0) weekSum = weekSum.add(b);
                if (str(e, "create_time").startsWith(today().substring(0, 7))) month = month.add(b);
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : rows) {
                JsonObject buyer = memberById(str(e, "member_id"));
                JsonObject o = new JsonObject();
                o.addProperty("nickname", str(buyer, "nickname"));
                o.addProperty("avatar", str(buyer, "avatar"));
                o.addProperty("price", str(e, "brokerage"));
                o.addProperty("create_time", str(e, "create_time"));
                items.add(o);
            }
            JsonObject body = page(items, r);
            body.add("list", body.remove("data"));
            body.addProperty("page", body.get("current_page").getAsInt());
            body.addProperty("limit", body.get("per_page").getAsInt());
            body.addProperty("today_total", fmt(day));
            body.addProperty("week_total", fmt(weekSum));
            body.addProperty("month_total", fmt(month));
            return Reply.ok(body);
        });
        on("earnings/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            List<JsonObject> items = new ArrayList<>();
            if (d != null) {
                for (JsonObject e : Store.rows("distribution_earnings", e -> same(e, "distribution_id", str(d, "distribution_id")))) {
                    JsonObject buyer = memberById(str(e, "member_id"));
                    JsonObject order = row("orders", "order_attach_id", str(e, "order_attach_id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(e, "earning_id"));
                    o.addProperty("member_id", str(e, "member_id"));
                    o.addProperty("order_no", str(order, "order_attach_number"));
                    o.addProperty("status", str(e, "status"));
                    o.addProperty("status_label", "1".equals(str(e, "status")) ? "已结算" : "0".equals(str(e, "status")) ? "待结算" : "已失效");
                    o.addProperty("avatar", str(buyer, "avatar"));
                    o.addProperty("nickname", str(buyer, "nickname"));
                    o.addProperty("create_time", str(e, "create_time"));
                    o.addProperty("price", str(e, "brokerage"));
                    items.add(o);
                }
            }
            Collections.reverse(items);
            JsonObject body = page(items, r);
            body.add("list", body.remove("data"));
            body.addProperty("page", body.get("current_page").getAsInt());
            body.addProperty("limit", body.get("per_page").getAsInt());
            return data(body);
        });
        on("distribution_my/fans", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            int id = memberId(member);
            String type = r.get("type");
            List<JsonObject> items = new ArrayList<>();
            List<Integer> direct = invitees(id);
            List<Integer> indirect = new ArrayList<>();
            for (int d : direct) {
                for (int i : invitees(d)) if (i != id && !direct.contains(i) && !indirect.contains(i)) indirect.add(i);
            }
            List<Integer> fans = new ArrayList<>();
            if (!"2".equals(type)) fans.addAll(direct);
            if (!"1".equals(type)) fans.addAll(indirect);
            for (int fanId : fans) {
                boolean isDirect = direct.contains(fanId);
                JsonObject m = memberById(fanId);
                if (r.has("keyword") && !str(m, "nickname").contains(r.get("keyword"))) continue;
                JsonObject fan = distribution(fanId);
                BigDecimal brokerage = BigDecimal.ZERO;
                int orders = 0;
                for (JsonObject e : Store.rows("distribution_earnings", e -> same(e, "member_id", fanId) && !"2".equals(str(e, "status")))) {
                    brokerage = brokerage.add(money(e, "brokerage"));
                    orders++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("order_num", String.valueOf(orders));
                o.addProperty("distribution_id", fan == null ? "" : str(fan, "distribution_id"));
                o.addProperty("member_id", String.valueOf(fanId));
                o.addProperty("avatar", str(m, "avatar"));
                o.addProperty("nickname", str(m, "nickname"));
                o.addProperty("recommend_time", bindTime(fanId));
                o.addProperty("total_brokerage", fmt(brokerage));
                o.addProperty("type", isDirect ? "1" : "2");
                items.add(o);
            }
            if ("2".equals(r.get("sort"))) Collections.reverse(items);
            return data(page(items, r));
        });
        on("distribution_level/my_level", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            JsonObject level = row("distribution_levels", "level_id", str(d, "level_id"));
            List<JsonObject> levels = Store.rows("distribution_levels", l -> true);
            levels.sort(Comparator.comparing((JsonObject l) -> num(l, "level")));
            JsonObject my = new JsonObject();
            my.addProperty("avatar", str(member, "avatar"));
            my.addProperty("nickname", str(member, "nickname"));
            my.addProperty("id", memberId(member));
            my.addProperty("level_id", str(d, "level_id"));
            my.addProperty("distribution_id", str(d, "distribution_id"));
            my.addProperty("my_level", num(level, "level"));
            my.add("levels", array(levels));
            JsonObject body = new JsonObject();
            body.add("my", my);
            int fans = invitees(memberId(member)).size();
            JsonArray condition = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("name", str(level, "condition_name"));
            c.addProperty("start", str(level, "start"));
            c.addProperty("end", str(level, "end"));
            c.addProperty("current", String.valueOf(fans));
            condition.add(c);
            body.add("condition", condition);
            body.add("rule", array(levels));
            body.addProperty("total", levels.size());
            body.addProperty("per_page", ShopRoutes.PER_PAGE);
            body.addProperty("current_page", 1);
            return data(body);
        });
        on("distribution_level/change_record", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            List<JsonObject> rows = Store.rows("distribution_level_records", x -> same(x, "distribution_id", str(d, "distribution_id")));
            Collections.reverse(rows);
            return data(page(rows, r));
        });
        on("distribution_withdrawal/index", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            JsonObject cfg = first("distribution_config");
            JsonObject body = new JsonObject();
            body.addProperty("close_brokerage", str(d, "usable_money"));
            body.add("notify_explain", cfg.get("notify_explain"));
            JsonObject rule = new JsonObject();
            rule.add("type", cfg.get("withdraw_types"));
            rule.addProperty("min_price", str(cfg, "min_withdraw"));
            body.add("rule", rule);
            return data(body);
        });
        on("distribution_withdrawal/to_apply", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject d = approved(memberId(member));
            if (d == null) return fail("您还不是代言人");
            JsonObject cfg = first("distribution_config");
            BigDecimal price = money(r.get("price"));
            if (price.signum() <= 0) return fail("请输入提现金额");
            if (price.compareTo(money(cfg, "min_withdraw")) < 0) return fail("提现金额不能少于" + str(cfg, "min_withdraw") + "元");
            if (price.compareTo(money(d, "usable_money")) > 0) return fail("可提现佣金不足");
            String type = r.has("distribution_type") ? r.get("distribution_type") : "1";
            if ("2".equals(type)) {
                JsonObject card = row("cards", "card_id", r.get("card_id"));
                if (card == null || !same(card, "member_id", memberId(member))) return fail("请选择银行卡");
            }
            d.addProperty("usable_money", fmt(money(d, "usable_money").subtract(price)));
            JsonObject w = new JsonObject();
            w.addProperty("distribution_id", num(d, "distribution_id"));
            w.addProperty("member_id", memberId(member));
            w.addProperty("order_number", "TX" + ShopRoutes.number());
            w.addProperty("money", fmt(price));
            w.addProperty("type", type);
            w.addProperty("card_id", r.get("card_id"));
            w.addProperty("status", "0");
            w.addProperty("create_time", now());
            Store.insert("distribution_withdrawals", "id", w);
            return msg("提现申请已提交，等待审核");
        });
        on("distribution_withdrawal/record", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            List<JsonObject> rows = Store.rows("distribution_withdrawals", w -> same(w, "member_id", memberId(member)));
            Collections.reverse(rows);
            return data(page(rows, r));
        });
        on("distribution_goods/goods_list", r -> {
            boolean distribution = "1".equals(r.get("is_distribution")) || "1".equals(r.get("is_distributor"));
            List<JsonObject> rows = ShopRoutes.goodsOnSale(g -> !distribution || num(g, "is_distribution") == 1);
            rows.sort(Comparator.comparing((JsonObject g) -> num(g, "sales_volume")).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : rows) items.add(ShopRoutes.goodsBrief(g));
            JsonObject reply = Reply.ok(page(items, r));
            reply.addProperty("discount", 100);
            return reply;
        });
        on("my/my_team", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            JsonObject result = new JsonObject();
            JsonObject parent = superior(memberId(member)) == 0 ? null : memberById(superior(memberId(member)));
            if (parent != null) {
                JsonObject p = new JsonObject();
                p.addProperty("member_id", memberId(parent));
                p.addProperty("nickname", str(parent, "nickname"));
                p.addProperty("phone", str(parent, "phone"));
                p.addProperty("username", str(parent, "phone"));
                p.addProperty("avatar", str(parent, "avatar"));
                result.add("parent_info", p);
            }
            List<JsonObject> items = new ArrayList<>();
            for (int invitee : invitees(memberId(member))) {
                JsonObject m = memberById(invitee);
                if (r.has("keyword") && !str(m, "nickname").contains(r.get("keyword")) && !str(m, "phone").contains(r.get("keyword"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatar", str(m, "avatar"));
                o.addProperty("nickname", str(m, "nickname"));
                o.addProperty("register_time", bindTime(invitee));
                items.add(o);
            }
            JsonObject page = page(items, r);
            result.add("list", page.get("data"));
            result.addProperty("page", page.get("current_page").getAsInt());
            result.addProperty("limit", page.get("per_page").getAsInt());
            result.addProperty("total_count", items.size());
            return Reply.ok(result);
        });
    }

    // ------------------------------------------------------------------ membership growth tasks

    private static void growth() {
        on("my/task", r -> {
            JsonObject member = Store.member(r);
            if (member == null) return Reply.notLoggedIn();
            int id = memberId(member);
            JsonObject result = new JsonObject();
            result.add("info", growthTask("info", !str(member, "nickname").isEmpty() && !str(member, "avatar").isEmpty(), -1));
            result.add("phone", growthTask("phone", !str(member, "phone").isEmpty(), -1));
            result.add("third_party", growthTask("third_party", !str(member, "wechat_open_id").isEmpty(), -1));
            result.add("monthly_shopping", growthTask("monthly_shopping", false, -1));
            result.add("age_limit", growthTask("age_limit", false, -1));
            result.add("evaluate_number", growthTask("evaluate_number", false, Store.rows("evaluates", e -> same(e, "member_id", id)).size()));
            result.add("growth_share", growthTask("growth_share", false, 0));
            result.add("growth_adv", growthTask("growth_adv", false, -1));
            int paid = 0;
            for (JsonObject o : Store.rows("orders", o -> same(o, "member_id", id) && num(o, "status") >= 1 && num(o, "status") <= 4 && num(o, "pay_channel") == OrderRoutes.BALANCE)) paid++;
            result.add("growth_balance", growthTask("growth_balance", false, paid));
            JsonObject reply = Reply.ok(result);
            reply.addProperty("growth_value", String.valueOf(PromotionRoutes.growth(id)));
            JsonObject date = new JsonObject();
            date.addProperty("start", today().substring(0, 7) + "-01");
            date.addProperty("end", today());
            reply.add("date", date);
            return reply;
        });
    }

    private static JsonObject growthTask(String task, boolean done, int number) {
        JsonObject o = new JsonObject();
        o.addProperty("state", done ? "1" : "0");
        o.addProperty("growth", str(Store.find("growth_tasks", "task", task), "growth"));
        if (number >= 0) o.addProperty("number", String.valueOf(number));
        return o;
    }

    private WalletRoutes() {
    }
}
