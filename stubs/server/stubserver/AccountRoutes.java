// Part of the server stand-in (see StubServer): accounts and the app's own settings. App config and switches
// (appsys, shop_style, base/index, home icons and update check), register, log in (password, SMS code, gesture),
// SMS codes, login and pay passwords, profile and privacy settings (my/*, setting/*), the PC login confirm,
// WeChat/Alipay account links (the outside side can't be had, so linking fails), messages, feedback, help,
// and file upload (image/*), whose files this server keeps and serves back under ${fxmedia.server}/files/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers each endpoint with StubServer.route as a handler from Request to a reply, and every
 * handler reads and changes rows through Store. Handlers that need a member call Store.member
 * first and answer Reply.notLoggedIn when it is null; field changes on a member row are made
 * inside synchronized (Store.class). The reset endpoints depend on call order:
 * sms/checkCodeInvalid puts the phone into VERIFIED, and forget_password or forget_pay_password
 * consume that mark once, within thirty minutes. Registration and every login end in startSession,
 * whose token goes both to Store.refreshedToken and into loginData.
 */
final class AccountRoutes {

    private static final String HOST = "m.media-app.example/";
    private static final String M = HOST + "v2.0/";
    private static final String PHONE = "^1\\d{10}$";
    private static final long VERIFIED_FOR_MS = 30 * 60 * 1000L;
    private static final int PAGE_SIZE = 10;

    /** Phones whose SMS code was checked by sms/checkCodeInvalid (phone -> time), for the reset steps that follow. */
    private static final Map<String, Long> VERIFIED = new HashMap<>();

    static void register() {
        // ---- app config and switches ----
        StubServer.route(HOST + "appsys/app_system/app_system_set", r -> {
            JsonObject o = envelope("操作成功");
            o.add("data", config("app_system_set").deepCopy());
            return o;
        });
        StubServer.route(M + "shop_style/get", r -> Reply.ok(config("shop_style")));
        StubServer.route(M + "base/index", r -> Reply.ok(config("review_mode")));
        StubServer.route(M + "home/get_icon", r -> Reply.ok(config("home_icons")));
        StubServer.route(M + "home/app_update_check", AccountRoutes::updateCheck);

        // ---- register, log in, SMS ----
        StubServer.route(M + "sms/send", AccountRoutes::smsSend);
        StubServer.route(M + "sms/checkCodeInvalid", AccountRoutes::smsCheck);
        StubServer.route(M + "register/tel", AccountRoutes::registerTel);
        StubServer.route(M + "login/index", AccountRoutes::loginPassword);
        StubServer.route(M + "login/sms", AccountRoutes::loginSms);
        StubServer.route(M + "login/gesture", AccountRoutes::loginGesture);
        StubServer.route(M + "login/one_click", r -> Reply.fail("一键登录不可用，请使用验证码登录"));
        StubServer.route(M + "login/one_click_login", r -> Reply.fail("一键登录不可用，请使用验证码登录"));
        StubServer.route(M + "login/app_login_log", AccountRoutes::loginLog);
        StubServer.route(HOST + "pc2.0/login/checkCode", AccountRoutes::pcLogin);

        // ---- WeChat / Alipay links (the outside services can't be had) ----
        StubServer.route(M + "applet_my/app_login", r -> Reply.fail("微信登录不可用，请使用手机号登录"));
        StubServer.route(M + "applet_my/info", r -> Reply.fail("微信服务不可用，无法绑定"));
        StubServer.route(M + "applet_my/binding_wechat", r -> Store.member(r) == null ? Reply.notLoggedIn() : Reply.fail("微信服务不可用，关联失败"));
        StubServer.route(M + "applet_my/judge_binding_wechat", AccountRoutes::judgeWechat);
        StubServer.route(M + "applet_my/relieve_binding_wechat", AccountRoutes::relieveWechat);
        StubServer.route(M + "applet_my/judge_permissions", AccountRoutes::wechatPermissions);
        StubServer.route(M + "applet_my/judge_permissions_alipay", AccountRoutes::alipayPermissions);

        // ---- passwords and security ----
        StubServer.route(M + "setting/safety", AccountRoutes::safety);
        StubServer.route(M + "setting/set_password", AccountRoutes::setPassword);
        StubServer.route(M + "setting/update_password", AccountRoutes::updatePassword);
        StubServer.route(M + "setting/forget_password", AccountRoutes::forgetPassword);
        StubServer.route(M + "setting/set_pay_password", AccountRoutes::setPayPassword);
        StubServer.route(M + "setting/update_pay_password", AccountRoutes::updatePayPassword);
        StubServer.route(M + "setting/forget_pay_password", AccountRoutes::forgetPayPassword);
        StubServer.route(M + "setting/test_pay_password", AccountRoutes::testPayPassword);
        StubServer.route(M + "setting/update_phone", AccountRoutes::updatePhone);
        StubServer.route(M + "setting/set_gesture_password", AccountRoutes::setGesturePassword);

        // ---- profile and settings ----
        StubServer.route(M + "setting/index", AccountRoutes::settingIndex);
        StubServer.route(M + "my/index", AccountRoutes::myIndex);
        StubServer.route(M + "my/info", AccountRoutes::myInfo);
        StubServer.route(M + "my/avatar", AccountRoutes::myAvatar);
        StubServer.route(M + "my/other", AccountRoutes::myOther);
        StubServer.route(M + "my/cancellation", AccountRoutes::cancellation);
        StubServer.route(M + "my/invite_code", AccountRoutes::inviteCode);
        StubServer.route(M + "my/message_count", AccountRoutes::messageCount);
        StubServer.route(M + "html/checklist", AccountRoutes::checklist);
        StubServer.route(M + "chat/privacy_config", r -> memberFlags(r, "is_non_friends_moments", "is_friend_request", "is_book_friends", "is_moments_remind", "moments_time"));
        StubServer.route(M + "chat/add_config", r -> memberFlags(r, "is_phone", "is_username", "is_qrcode", "is_card", "is_chat_group"));

        // ---- messages ----
        StubServer.route(M + "message/index", AccountRoutes::messageList);
        StubServer.route(M + "message/del", AccountRoutes::messageDel);
        StubServer.route(M + "message/statistics", AccountRoutes::messageStatistics);

        // ---- feedback, help, customer service ----
        StubServer.route(M + "setting/feedback", AccountRoutes::feedback);
        StubServer.route(M + "setting/feedback_type_list", AccountRoutes::feedbackTypes);
        StubServer.route(M + "setting/help_center", AccountRoutes::helpCenter);
        StubServer.route(M + "setting/hotline", r -> Reply.ok(str(config("service_info"), "hotline")));
        StubServer.route(M + "setting/customer_service_url", r -> Reply.ok(str(config("service_info"), "customer_service_url")));

        // ---- uploads ----
        StubServer.route(M + "image/app_upload", AccountRoutes::uploadImages);
        StubServer.route(M + "image/upload_video", AccountRoutes::uploadVideo);
        StubServer.route(M + "image/limit", r -> {
            JsonObject o = envelope("操作成功");
            JsonObject data = new JsonObject();
            data.addProperty("img_max_size", str(config("service_info"), "img_max_size"));
            data.addProperty("video_max_size", str(config("service_info"), "video_max_size"));
            o.add("data", data);
            return o;
        });
    }

    // ================================================================ config

    /** The single row of a config table (an empty object when the seed has none). */
    private static JsonObject config(String table) {
        List<JsonObject> rows = Store.rows(table, o -> true);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static Object updateCheck(Request r) {
        String sent = r.get("version");
        JsonObject latest = null;
        for (JsonObject v : Store.rows("app_versions", o -> true)) {
            if (latest == null || compareVersions(str(v, "version"), str(latest, "version")) > 0) latest = v;
        }
        JsonObject result = new JsonObject();
        boolean newer = latest != null && !sent.isEmpty() && compareVersions(str(latest, "version"), sent) > 0;
        result.addProperty("is_update", newer ? 1 : 0);
        result.addProperty("url", newer ? str(latest, "url") : "");
        result.addProperty("title", newer ? str(latest, "title") : "");
        result.addProperty("description", newer ? str(latest, "description") : "");
        result.addProperty("type", newer ? str(latest, "type") : "0");
        return Reply.ok(newer ? "发现新版本" : "已是最新版本", result);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ================================================================ SMS, register, log in

    private static Object smsSend(Request r) {
        String phone = r.get("phone").trim();
        String type = r.get("type");
        if (!phone.matches(PHONE)) return Reply.fail("请输入正确的手机号");
        JsonObject owner = Store.find("members", "phone", phone);
        if ("1".equals(type) && owner != null) return Reply.fail("该手机号已注册");
        if ("2".equals(type) && owner == null && Store.member(r) == null) return Reply.fail("该手机号未注册");
        Store.sendSms(phone);
        return Reply.ok("验证码已发送", "");
    }

    private static Object smsCheck(Request r) {
        String phone = r.get("phone").trim();
        if (!Store.checkSms(phone, r.get("code").trim())) return Reply.fail("验证码错误或已失效");
        synchronized (VERIFIED) {
            VERIFIED.put(phone, System.currentTimeMillis());
        }
        return Reply.ok("验证成功", "");
    }

    /** True once after sms/checkCodeInvalid passed for the phone (within 30 minutes). */
    private static boolean takeVerified(String phone) {
        synchronized (VERIFIED) {
            Long at = VERIFIED.remove(phone);
            return at != null && System.currentTimeMillis() - at < VERIFIED_FOR_MS;
        }
    }

    private static Object registerTel(Request r) {
        String phone = r.get("phone").trim();
        String password = r.get("password");
        if (!phone.matches(PHONE)) return Reply.fail("请输入正确的手机号");
        if (password.length() < 6 || password.length() > 20) return Reply.fail("密码长度为6-20位");
        JsonObject m;
        synchronized (Store.class) {
            if (Store.find("members", "phone", phone) != null) return Reply.fail("该手机号已注册");
            if (!Store.checkSms(phone, r.get("code").trim())) return Reply.fail("验证码错误或已失效");
            m = newMember(phone, password, r.get("superior"));
        }
        JsonObject o = envelope("注册成功");
        o.add("data", loginData(m, startSession(m)));
        return o;
    }

    /** Adds a member row with the defaults of a new account. Caller holds the Store lock. */
    private static JsonObject newMember(String phone, String password, String superior) {
        JsonObject m = new JsonObject();
        m.addProperty("phone", phone);
        m.addProperty("password", password);
        m.addProperty("pay_password", "");
        m.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        m.addProperty("avatar", "");
        m.addProperty("sex", "1");
        m.addProperty("balance", "0.00");
        m.addProperty("integral", 0);
        m.addProperty("signature", "");
        m.addProperty("region", "");
        m.addProperty("register_time", now());
        m.addProperty("superior", Store.find("members", "member_id", superior) != null ? superior : "");
        m.addProperty("wechat_open_id", "");
        m.addProperty("alipay_user_id", "");
        m.addProperty("gesture_password", "");
        m.addProperty("is_ident_authentication", 0);
        m.addProperty("in_state", "0");
        m.addProperty("vip_type", "0");
        m.addProperty("pay_type", 0);
        m.addProperty("rank_img", "");
        m.addProperty("growth_value", "0");
        m.addProperty("distribution_id", "0");
        m.addProperty("distribution_level_id", "0");
        m.addProperty("level_title", "");
        m.addProperty("level_pos", "0");
        for (String flag : new String[]{"is_username", "is_card", "is_phone", "is_qrcode", "is_chat_group", "is_nearby",
                "is_friend_request", "is_book_friends", "is_non_friends_moments", "is_moments_remind"}) {
            m.addProperty(flag, "1");
        }
        m.addProperty("moments_time", "0");
        m.addProperty("gender_sex", "0");
        Store.insert("members", "member_id", m);
        String id = str(m, "member_id");
        m.addProperty("username", "fx" + (10000000 + Integer.parseInt(id)));
        m.addProperty("invite_code", Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()), 36).toUpperCase().substring(0, 8));
        return m;
    }

    /** Opens a session for the member; the token also goes out in the response's token header. */
    private static String startSession(JsonObject m) {
        String token = Store.login(str(m, "member_id"));
        Store.refreshedToken.set(token);
        synchronized (Store.class) {
            m.addProperty("last_login_time", now());
        }
        return token;
    }

    /** The data object the login parsers read (AppUsernameLoginBean.DataBean, PhoneLoginPost, RegisterPost). */
    private static JsonObject loginData(JsonObject m, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("member_id", str(m, "member_id"));
        d.addProperty("phone", str(m, "phone"));
        d.addProperty("nickname", str(m, "nickname"));
        d.addProperty("avatar", str(m, "avatar"));
        d.addProperty("in_state", str(m, "in_state"));
        return d;
    }

    private static Object loginPassword(Request r) {
        String phone = r.get("phone").trim();
        if (!phone.matches(PHONE)) return Reply.fail("请输入正确的手机号");
        JsonObject m = Store.find("members", "phone", phone);
        if (m == null) return Reply.fail("账号不存在，请先注册");
        if (str(m, "password").isEmpty()) return Reply.fail("未设置登录密码，请使用验证码登录");
        if (!str(m, "password").equals(r.get("password"))) return Reply.fail("密码错误");
        JsonObject o = envelope("登录成功");
        o.add("data", loginData(m, startSession(m)));
        return o;
    }

    private static Object loginSms(Request r) {
        String phone = r.get("phone").trim();
        if (!phone.matches(PHONE)) return Reply.fail("请输入正确的手机号");
        JsonObject m;
        synchronized (Store.class) {
            if (!Store.checkSms(phone, r.get("code").trim())) return Reply.fail("验证码错误或已失效");
            m = Store.find("members", "phone", phone);
            if (m == null) m = newMember(phone, "", r.get("superior"));
        }
        JsonObject o = envelope("登录成功");
        o.add("data", loginData(m, startSession(m)));
        return o;
    }

    private static Object loginGesture(Request r) {
        JsonObject m = Store.find("members", "phone", r.get("phone").trim());
        if (m == null) return Reply.fail("账号不存在");
        if (str(m, "gesture_password").isEmpty()) return Reply.fail("未设置手势密码");
        if (!str(m, "gesture_password").equals(r.get("gesture_password"))) return Reply.fail("手势密码错误");
        JsonObject o = envelope("登录成功");
        o.add("data", loginData(m, startSession(m)));
        return o;
    }

    private static Object loginLog(Request r) {
        JsonObject row = new JsonObject();
        String id = Store.memberId(r);
        row.addProperty("member_id", id == null ? "" : id);
        row.addProperty("phone", r.get("phone"));
        row.addProperty("channel", r.get("channel"));
        row.addProperty("version_txt", r.get("version_txt"));
        row.addProperty("version_val", r.get("version_val"));
        row.addProperty("create_time", now());
        Store.insert("login_log", "log_id", row);
        return Reply.ok("记录成功", "");
    }

    private static Object pcLogin(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        JsonObject m = Store.member(r);
        JsonObject pending = Store.find("pc_login_codes", "code", r.get("code"));
        synchronized (Store.class) {
            if (m == null) {
                o.addProperty("status", 0);
                o.addProperty("message", "请先登录");
            } else if (pending == null || !"0".equals(str(pending, "status"))) {
                o.addProperty("status", 0);
                o.addProperty("message", "二维码已失效，请刷新后重试");
            } else {
                pending.addProperty("status", "1");
                pending.addProperty("member_id", str(m, "member_id"));
                pending.addProperty("confirm_time", now());
                o.addProperty("status", 1);
                o.addProperty("message", "登录成功");
            }
        }
        return o;
    }

    // ================================================================ WeChat / Alipay

    private static Object judgeWechat(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        return Reply.ok(str(m, "wechat_open_id").isEmpty() ? "0" : "1");
    }

    private static Object relieveWechat(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        synchronized (Store.class) {
            if (str(m, "wechat_open_id").isEmpty()) return Reply.fail("尚未关联微信");
            m.addProperty("wechat_open_id", "");
        }
        return Reply.ok("解除关联成功", "");
    }

    private static Object wechatPermissions(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        String openId = str(m, "wechat_open_id");
        result.addProperty("status", openId.isEmpty() ? 3 : 1);
        result.addProperty("open_id", openId);
        result.addProperty("apply_permissions_token", "");
        return Reply.ok(openId.isEmpty() ? "请先关联微信" : "已授权", result);
    }

    private static Object alipayPermissions(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        // Alipay can't be had here: a member without a linked Alipay account is told to link one first.
        boolean linked = !str(m, "alipay_user_id").isEmpty();
        result.addProperty("status", linked ? 1 : 3);
        result.addProperty("h5_url", linked ? r.get("return_url") : "");
        result.addProperty("sign_param", "");
        return Reply.ok(linked ? "已授权" : "请先绑定支付宝", result);
    }

    // ================================================================ passwords and security

    private static Object safety(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        result.addProperty("password_state", str(m, "password").isEmpty() ? "0" : "1");
        result.addProperty("phone_state", str(m, "phone").isEmpty() ? "0" : "1");
        result.addProperty("pay_state", str(m, "pay_password").isEmpty() ? "0" : "1");
        result.addProperty("gesture_state", str(m, "gesture_password").isEmpty() ? "0" : "1");
        return Reply.ok(result);
    }

    private static String checkLoginPassword(String password) {
        if (password.length() < 6 || password.length() > 20) return "密码长度为6-20位";
        return null;
    }

    private static String checkPayPassword(String password) {
        if (!password.matches("^\\d{6}$")) return "支付密码为6位数字";
        return null;
    }

    private static Object setPassword(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String bad = checkLoginPassword(r.get("password"));
        if (bad != null) return Reply.fail(bad);
        synchronized (Store.class) {
            if (!str(m, "password").isEmpty()) return Reply.fail("已设置登录密码，请使用修改密码");
            m.addProperty("password", r.get("password"));
        }
        return Reply.ok("设置成功", "");
    }

    private static Object updatePassword(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String bad = checkLoginPassword(r.get("password"));
        if (bad != null) return Reply.fail(bad);
        synchronized (Store.class) {
            if (!str(m, "password").equals(r.get("old_password"))) return Reply.fail("原密码错误");
            m.addProperty("password", r.get("password"));
        }
        // The app logs out after this; the old session ends here too.
        Store.logout(r.token());
        return Reply.ok("修改成功，请重新登录", "");
    }

    private static Object forgetPassword(Request r) {
        String phone = r.get("phone").trim();
        String bad = checkLoginPassword(r.get("password"));
        if (bad != null) return Reply.fail(bad);
        JsonObject m = Store.find("members", "phone", phone);
        if (m == null) return Reply.fail("该手机号未注册");
        if (!takeVerified(phone)) return Reply.fail("请先验证手机验证码");
        synchronized (Store.class) {
            m.addProperty("password", r.get("password"));
        }
        return Reply.ok("密码重置成功", "");
    }

    private static Object setPayPassword(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String bad = checkPayPassword(r.get("pay_password"));
        if (bad != null) return Reply.fail(bad);
        synchronized (Store.class) {
            if (!str(m, "pay_password").isEmpty()) return Reply.fail("已设置支付密码，请使用修改支付密码");
            m.addProperty("pay_password", r.get("pay_password"));
        }
        return Reply.ok("设置成功", "");
    }

    private static Object updatePayPassword(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String bad = checkPayPassword(r.get("pay_password"));
        if (bad != null) return Reply.fail(bad);
        synchronized (Store.class) {
            if (str(m, "pay_password").isEmpty()) return Reply.fail("尚未设置支付密码");
            if (!str(m, "pay_password").equals(r.get("old_password"))) return Reply.fail("原支付密码错误");
            m.addProperty("pay_password", r.get("pay_password"));
        }
        return Reply.ok("修改成功", "");
    }

    private static Object forgetPayPassword(Request r) {
        JsonObject current = Store.member(r);
        if (current == null) return Reply.notLoggedIn();
        String phone = r.get("phone").trim();
        String bad = checkPayPassword(r.get("pay_password"));
        if (bad != null) return Reply.fail(bad);
        if (!phone.equals(str(current, "phone"))) return Reply.fail("手机号与当前账号不一致");
        if (!takeVerified(phone)) return Reply.fail("请先验证手机验证码");
        synchronized (Store.class) {
            current.addProperty("pay_password", r.get("pay_password"));
        }
        return Reply.ok("支付密码重置成功", "");
    }

    private static Object testPayPassword(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        if (str(m, "pay_password").isEmpty()) return Reply.fail("请先设置支付密码");
        if (!str(m, "pay_password").equals(r.get("pay_password"))) return Reply.fail("支付密码错误");
        return Reply.ok("验证成功", "");
    }

    private static Object updatePhone(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String phone = r.get("phone").trim();
        if (!phone.matches(PHONE)) return Reply.fail("请输入正确的手机号");
        synchronized (Store.class) {
            JsonObject owner = Store.find("members", "phone", phone);
            if (owner != null && owner != m) return Reply.fail("该手机号已被其他账号绑定");
            if (phone.equals(str(m, "phone"))) return Reply.fail("新手机号与当前手机号相同");
            if (!Store.checkSms(phone, r.get("code").trim())) return Reply.fail("验证码错误或已失效");
            m.addProperty("phone", phone);
        }
        return Reply.ok("绑定成功", "");
    }

    private static Object setGesturePassword(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        if (r.get("gesture_password").length() < 4) return Reply.fail("手势密码至少连接4个点");
        synchronized (Store.class) {
            m.addProperty("gesture_password", r.get("gesture_password"));
        }
        return Reply.ok("设置成功", "");
    }

    // ================================================================ profile and settings

    private static Object settingIndex(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        result.addProperty("avatar", str(m, "avatar"));
        result.addProperty("nickname", str(m, "nickname"));
        result.addProperty("username", str(m, "username"));
        return Reply.ok(result);
    }

    private static Object myInfo(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        for (String f : new String[]{"username", "avatar", "nickname", "sex", "region", "signature", "register_time", "phone"}) {
            result.addProperty(f, str(m, f));
        }
        result.addProperty("is_ident_authentication", number(str(m, "is_ident_authentication")));
        return Reply.ok(result);
    }

    private static Object myIndex(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject cfg = config("service_info");
        String id = str(m, "member_id");
        JsonObject data = new JsonObject();

        JsonObject user = new JsonObject();
        user.addProperty("nickname", str(m, "nickname"));
        user.addProperty("username", str(m, "username"));
        user.addProperty("usable_money", money(str(m, "balance")));
        user.addProperty("information", String.valueOf(unread(id, null)));
        user.addProperty("avatar", str(m, "avatar"));
        user.addProperty("in_state", str(m, "in_state"));
        user.addProperty("phone", str(m, "phone"));
        user.addProperty("card_number", "");
        user.addProperty("vip_end_time", "");
        user.addProperty("growth_value", str(m, "growth_value"));
        user.addProperty("is_partner", "4".equals(str(m, "vip_type")) ? "1" : "0");
        user.addProperty("vip_type", str(m, "vip_type"));
        user.addProperty("distribution_superior", str(m, "superior"));
        user.addProperty("rank_img", rankImage(number(str(m, "growth_value"))));
        user.addProperty("is_vip", "1".equals(str(m, "vip_type")) ? "1" : "0");
        user.addProperty("pay_type", number(str(m, "pay_type")));
        data.add("userInfo", user);

        data.add("orderStat", new JsonArray());
        JsonArray assistant = new JsonArray();
        List<JsonObject> entries = Store.rows("mine_assistant", o -> true);
        entries.sort(Comparator.comparingInt(o -> number(str(o, "sort"))));
        for (JsonObject a : entries) {
            JsonObject e = new JsonObject();
            e.addProperty("key", str(a, "key"));
            e.addProperty("title", str(a, "title"));
            e.addProperty("img", str(a, "img"));
            e.addProperty("count", "0");
            assistant.add(e);
        }
        data.add("assistant", assistant);

        JsonObject distribution = new JsonObject();
        distribution.addProperty("distribution_id", str(m, "distribution_id").isEmpty() ? "0" : str(m, "distribution_id"));
        distribution.addProperty("distribution_level_id", str(m, "distribution_level_id"));
        distribution.addProperty("level_title", str(m, "level_title"));
        distribution.addProperty("level_pos", str(m, "level_pos"));
        distribution.addProperty("distribution_status", str(cfg, "mine_distribution_status"));
        distribution.addProperty("mark_alias", "");
        data.add("distribution", distribution);

        JsonArray life = new JsonArray();
        for (JsonObject l : Store.rows("mine_life", o -> "1".equals(str(o, "life_status")))) {
            JsonObject e = l.deepCopy();
            e.addProperty("file1", str(l, "file"));
            life.add(e);
        }
        data.add("life", life);

        JsonObject encrypt = new JsonObject();
        encrypt.addProperty("parameter", str(m, "invite_code"));
        data.add("encrypt", encrypt);
        for (String f : new String[]{"is_free", "is_gkh", "is_in_pay", "is_out_pay", "is_payment", "is_store"}) {
            data.addProperty(f, str(cfg, f));
        }
        JsonObject o = envelope("操作成功");
        o.add("data", data);
        return o;
    }

    /** The badge of the member's rank: the highest rank level whose least growth value the member has reached. */
    private static String rankImage(int growth) {
        JsonObject rank = null;
        for (JsonObject l : Store.rows("rank_levels", l -> number(str(l, "min_points")) <= growth)) {
            if (rank == null || number(str(l, "min_points")) > number(str(rank, "min_points"))) rank = l;
        }
        return str(rank, "file2");
    }

    private static Object myAvatar(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        byte[] image = r.files.get("image");
        if (image == null || image.length == 0) return Reply.fail("请选择头像");
        String url = storeFile("files/", image);
        synchronized (Store.class) {
            m.addProperty("avatar", url);
        }
        return Reply.ok("头像修改成功", url);
    }

    private static final String[] PROFILE_FIELDS = {"is_username", "is_card", "is_phone", "is_nearby", "is_qrcode", "region",
            "signature", "gender_sex", "is_chat_group", "is_friend_request", "is_non_friends_moments", "is_moments_remind",
            "moments_time", "is_book_friends"};

    private static Object myOther(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String other = r.get("other");
        synchronized (Store.class) {
            if ("nickname".equals(other)) {
                String nickname = r.get("nickname").trim();
                if (nickname.isEmpty()) return Reply.fail("请输入昵称");
                if (nickname.length() > 16) return Reply.fail("昵称最多16个字");
                m.addProperty("nickname", nickname);
                return Reply.ok("修改成功", "");
            }
            if ("sex".equals(other)) {
                String sex = r.get("sex");
                if (!"0".equals(sex) && !"1".equals(sex)) return Reply.fail("请选择性别");
                m.addProperty("sex", sex);
                return Reply.ok("修改成功", "");
            }
            int changed = 0;
            for (String f : PROFILE_FIELDS) {
                if (r.params.containsKey(f)) {
                    String v = r.get(f).trim();
                    if ("signature".equals(f) && v.length() > 30) return Reply.fail("个性签名最多30个字");
                    m.addProperty(f, v);
                    changed++;
                }
            }
            if (changed == 0) return Reply.fail("没有要修改的内容");
        }
        return Reply.ok("修改成功", "");
    }

    /** The member's own settings of those names (kept by my/other), for the privacy and add-me screens. */
    private static Object memberFlags(Request r, String... fields) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        for (String f : fields) result.addProperty(f, str(m, f));
        return Reply.ok(result);
    }

    private static Object cancellation(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String id = str(m, "member_id");
        Store.delete("members", o -> id.equals(str(o, "member_id")));
        Store.logout(r.token());
        return Reply.ok("账号已注销", "");
    }

    private static Object inviteCode(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonObject cfg = config("service_info");
        String code = str(m, "invite_code");
        String url = str(cfg, "invite_url") + code;
        JsonObject result = new JsonObject();
        result.addProperty("invite_code", code);
        result.addProperty("invite_url", url);
        result.addProperty("sms_count", String.format(str(cfg, "sms_invite_text"), code, url));
        return Reply.ok(result);
    }

    private static Object messageCount(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String id = str(m, "member_id");
        JsonObject result = new JsonObject();
        result.addProperty("count", unread(id, r.has("type") ? r.get("type") : null));
        result.addProperty("type1_count", unread(id, "1"));
        result.addProperty("type0_count", unread(id, "0"));
        return Reply.ok(result);
    }

    private static Object checklist(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        JsonArray content = new JsonArray();
        content.add(checkGroup("1", "基本信息",
                "昵称", str(m, "nickname"),
                "头像", str(m, "avatar").isEmpty() ? "未设置" : "已设置",
                "性别", "0".equals(str(m, "sex")) ? "女" : "男",
                "地区", str(m, "region"),
                "个性签名", str(m, "signature")));
        String phone = str(m, "phone");
        content.add(checkGroup("2", "账号信息",
                "方信号", str(m, "username"),
                "手机号", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                "注册时间", str(m, "register_time"),
                "实名认证", number(str(m, "is_ident_authentication")) == 1 ? "已认证" : "未认证"));
        List<JsonObject> logins = Store.rows("login_log", o -> str(m, "member_id").equals(str(o, "member_id")));
        content.add(checkGroup("3", "设备信息",
                "登录记录", String.valueOf(logins.size()),
                "最近登录", logins.isEmpty() ? str(m, "last_login_time") : str(logins.get(logins.size() - 1), "create_time")));
        JsonObject o = envelope("操作成功");
        o.add("content", content);
        return o;
    }

    private static JsonObject checkGroup(String id, String title, String... pairs) {
        JsonObject g = new JsonObject();
        g.addProperty("checklist_id", id);
        g.addProperty("title", title);
        JsonArray parameter = new JsonArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonObject p = new JsonObject();
            p.addProperty("parameter_name", pairs[i]);
            p.addProperty("parameter_val", pairs[i + 1]);
            parameter.add(p);
        }
        g.add("parameter", parameter);
        return g;
    }

    // ================================================================ messages

    private static int unread(String memberId, String type) {
        return Store.rows("messages", o -> memberId.equals(str(o, "member_id")) && number(str(o, "is_read")) == 0
                && (type == null || type.equals(str(o, "type")))).size();
    }

    private static Object messageList(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String id = str(m, "member_id");
        String type = r.get("type");
        String wanted = "1".equals(type) || "2".equals(type) ? type : "0";
        List<JsonObject> rows = Store.rows("messages", o -> id.equals(str(o, "member_id")) && wanted.equals(str(o, "type")));
        rows.sort((a, b) -> str(b, "date_time").compareTo(str(a, "date_time")));
        int page = Math.max(1, r.getInt("page", 1));
        JsonArray data = new JsonArray();
        String nowText = now();
        synchronized (Store.class) {
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
                JsonObject row = rows.get(i);
                row.addProperty("is_read", 1);
                JsonObject e = row.deepCopy();
                e.addProperty("message_id", str(row, "message_id"));
                e.addProperty("current_time", nowText);
                data.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("per_page", PAGE_SIZE);
        result.addProperty("current_page", page);
        result.add("data", data);
        return Reply.ok(result);
    }

    private static Object messageDel(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String id = str(m, "member_id");
        String messageId = r.get("message_id");
        boolean removed = Store.delete("messages", o -> id.equals(str(o, "member_id")) && messageId.equals(str(o, "message_id")));
        return removed ? Reply.ok("删除成功", "") : Reply.fail("消息不存在");
    }

    private static Object messageStatistics(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String id = str(m, "member_id");
        JsonObject result = new JsonObject();
        result.addProperty("common", String.valueOf(unread(id, "0")));
        result.addProperty("express", String.valueOf(unread(id, "1")));
        result.addProperty("activity", String.valueOf(unread(id, "2")));
        return Reply.ok(result);
    }

    // ================================================================ feedback and help

    private static Object feedback(Request r) {
        JsonObject m = Store.member(r);
        if (m == null) return Reply.notLoggedIn();
        String content = r.get("content").trim();
        if (content.isEmpty() && r.get("type").isEmpty()) return Reply.fail("请填写反馈内容");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", str(m, "member_id"));
        row.addProperty("type", r.get("type"));
        row.addProperty("content", content);
        row.addProperty("file", r.get("file"));
        row.addProperty("dates", r.get("dates"));
        row.addProperty("contact", r.get("contact"));
        row.addProperty("create_time", now());
        Store.insert("feedbacks", "feedback_id", row);
        return Reply.ok("提交成功，感谢您的反馈", "");
    }

    private static Object feedbackTypes(Request r) {
        String parent = r.has("parent_id") ? r.get("parent_id") : "0";
        List<JsonObject> rows = Store.rows("feedback_types", o -> parent.equals(str(o, "parent_id")));
        if (rows.isEmpty() && Store.find("feedback_types", "feedback_classify_id", parent) == null && !"0".equals(parent)) {
            return Reply.fail("分类不存在");
        }
        rows.sort(Comparator.comparingInt(o -> number(str(o, "sort"))));
        JsonArray list = new JsonArray();
        for (JsonObject t : rows) {
            JsonObject e = new JsonObject();
            e.addProperty("feedback_classify_id", str(t, "feedback_classify_id"));
            e.addProperty("title", str(t, "title"));
            e.addProperty("describe", str(t, "describe"));
            e.addProperty("count", number(str(t, "count")));
            list.add(e);
        }
        return Reply.ok(list);
    }

    private static Object helpCenter(Request r) {
        List<JsonObject> classes = Store.rows("help_classify", o -> true);
        classes.sort(Comparator.comparingInt(o -> number(str(o, "sort"))));
        JsonArray result = new JsonArray();
        for (JsonObject c : classes) {
            String cid = str(c, "article_classify_id");
            JsonObject e = new JsonObject();
            e.addProperty("article_classify_id", number(cid));
            e.addProperty("title", str(c, "title"));
            JsonArray articles = new JsonArray();
            for (JsonObject a : Store.rows("help_articles", o -> cid.equals(str(o, "article_classify_id")))) {
                JsonObject x = new JsonObject();
                x.addProperty("article_id", number(str(a, "article_id")));
                x.addProperty("title", str(a, "title"));
                x.addProperty("article_classify_id", number(cid));
                articles.add(x);
            }
            e.add("article", articles);
            result.add(e);
        }
        return Reply.ok(result);
    }

    // ================================================================ uploads

    /** Uploaded bytes by stored name; each is served at ${fxmedia.server}/<prefix><name>. */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    /** Keeps the bytes, registers the route that serves them back and returns their absolute url. */
    static String storeFile(String prefix, byte[] data) {
        String name = UUID.randomUUID().toString().replace("-", "") + extension(data);
        synchronized (FILES) {
            FILES.put(prefix + name, data);
        }
        StubServer.route(prefix + name, req -> {
            synchronized (FILES) {
                return FILES.get(req.key());
            }
        });
        String base = System.getProperty("fxmedia.server", "http://127.0.0.1:" + StubServer.DEFAULT_PORT);
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + "/" + prefix + name;
    }

    /** The file's extension from its first bytes (the request keeps no file names), "" when unknown. */
    static String extension(byte[] d) {
        if (starts(d, 0, 0xFF, 0xD8, 0xFF)) return ".jpg";
        if (starts(d, 0, 0x89, 'P', 'N', 'G')) return ".png";
        if (starts(d, 0, 'G', 'I', 'F', '8')) return ".gif";
        if (starts(d, 0, 'R', 'I', 'F', 'F') && starts(d, 8, 'W', 'E', 'B', 'P')) return ".webp";
        if (starts(d, 0, 'R', 'I', 'F', 'F') && starts(d, 8, 'W', 'A', 'V', 'E')) return ".wav";
        if (starts(d, 4, 'f', 't', 'y', 'p')) {
            return starts(d, 8, '3', 'g') ? ".3gp" : starts(d, 8, 'M', '4', 'A') ? ".m4a" : ".mp4";
        }
        if (starts(d, 0, '#', '!', 'A', 'M', 'R')) return ".amr";
        if (starts(d, 0, 'I', 'D', '3')) return ".mp3";
        if (starts(d, 0, '%', 'P', 'D', 'F')) return ".pdf";
        if (starts(d, 0, 'P', 'K', 3, 4)) return ".zip";
        if (d.length > 1 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xF6) == 0xF0) return ".aac";
        return "";
    }

    private static boolean starts(byte[] d, int at, int... magic) {
        if (d.length < at + magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((d[at + i] & 0xFF) != magic[i]) return false;
        }
        return true;
    }

    private static Object uploadImages(Request r) {
        long max = Long.parseLong(str(config("service_info"), "img_max_size").isEmpty() ? "10485760" : str(config("service_info"), "img_max_size"));
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (f.getValue().length == 0) continue;
            if (f.getValue().length > max) return Reply.fail("图片大小超过限制");
        }
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (f.getValue().length > 0) urls.add(storeFile("files/", f.getValue()));
        }
        if (urls.isEmpty()) return Reply.fail("请选择要上传的图片");
        JsonObject o = envelope("上传成功");
        o.addProperty("url", String.join(",", urls));
        o.addProperty("view_url", String.join(",", urls));
        return o;
    }

    private static Object uploadVideo(Request r) {
        byte[] video = r.files.get("video");
        if (video == null || video.length == 0) return Reply.fail("请选择要上传的视频");
        String limit = str(config("service_info"), "video_max_size");
        if (!limit.isEmpty() && video.length > Long.parseLong(limit)) return Reply.fail("视频大小超过限制");
        String url = storeFile("files/", video);
        JsonObject o = envelope("上传成功");
        o.addProperty("url", url);
        o.addProperty("view_url", url);
        return o;
    }

    // ================================================================ helpers

    /** {"code":0,"message":message} for the callers whose parsers read fields beside code and message. */
    private static JsonObject envelope(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return o;
    }

    /** The field as text ("" when absent or null). */
    static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String money(String value) {
        try {
            return String.format("%.2f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private AccountRoutes() {
    }
}
