/*
 * Drives the app's account and entry flows end to end under Robolectric. Each test opens screens,
 * types and taps through them, waits for a toast or the next screen, and then checks saved
 * preferences, the chat connection, notifications or the intents that were started. Some requests
 * go through the app and some go straight to the HTTP server named by the "fxmedia.server" system
 * property, so the tests depend on that server's state, such as the SMS codes it sent and the
 * members it registered. The helpers at the bottom hand broadcasts to the manifest's receivers by
 * reflection, resolve outside intents against the manifest's filters, drain queued service starts,
 * and build share codes with the bundled RSA public key.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.pm.ResolveInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.activity.AboutUsActivity;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.GuideActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.NotificationSettingActivity;
import com.lc.fxmedia.activity.PcLoginActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.activity.ThreeBoundActivity;
import com.lc.fxmedia.ad.SplashActivity;
import com.lc.fxmedia.im.ui.activity.FXShareFromOtherActivity;
import com.lc.fxmedia.im.ui.activity.WelcomeActivity;
import com.lc.fxmedia.im.ui.activity.account.ForgetPsw3Activity;
import com.lc.fxmedia.im.ui.activity.account.ForgetPswActivity;
import com.lc.fxmedia.im.ui.activity.account.Forgetpsw2Activity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.ui.activity.account.RegisterActivity;
import com.lc.fxmedia.im.ui.activity.account.SetPswActivity;
import com.lc.fxmedia.im.ui.activity.account.WriteverActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.contract.MulitiSelectContractActivity;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.im.ui.message.WZLinkMessage;
import com.lc.fxmedia.service.KeepAliveService;
import com.lc.fxmedia.service.UnreadMsgService;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Jobs 1-8 and 70-72: first launch, logging in (SMS code, password), registering, resetting the password, confirming a
 * PC login, logging out and deleting the account, the update check, shared links and codes, sharing into the app, and
 * push notifications with the unread-count service.
 */
public class AccountJobsTest extends AppTest {

    @Test
    public void job01_firstLaunchThenSplashWithoutAd() {
        launch();
        assertEquals("400-800-1234", BaseApplication.basePreferences.readContact()); // the remote config is kept
        start(WelcomeActivity.class); // the next launch: the agreement and the guide are behind
        SplashActivity splash = follow(SplashActivity.class);
        follow(NewLoginActivity.class); // no ad to show: the splash goes on to the login screen
        // The splash must be finishing and not just covered, so Back from the login screen cannot
        // land on it again.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void job02_logInWithSmsCode() throws Exception {
        NewLoginActivity login = launch();
        type(login, R.id.login_phone_phone, "13800000002");
        click(login, R.id.login_phone_getver);
        // The code is read only after the success toast, so smsCode never asks for a code before
        // the send request has been answered.
        waitFor("the code to be sent", () -> "验证码已发送".equals(latestToast()));
        type(login, R.id.login_phone_ver, smsCode("13800000002"));
        // The agreement is ticked before the login tap; otherwise the app first shows a
        // confirmation dialog, as the wrong-code test below relies on.
        click(login, R.id.agree_view);
        click(login, R.id.login_login);
        followTo(MainActivity.class);
        // Phone 13800000002 is expected to map to member id "2", the same id used later as the
        // chat target for sharing and pushes.
        assertEquals("2", BaseApplication.basePreferences.readMemberId());
        assertFalse(BaseApplication.basePreferences.getToken().isEmpty());
    }

    @Test
    public void job03_logInWithPasswordConnectsChat() throws Exception {
        // The member is registered over HTTP through post, not through the app, so the app starts
        // with no record of this account.
        String phone = newMember("gate1234");
        launch(); // a guest opens a shop's link and collects one of its goods: the login gate asks to log in first
        start(HostActivity.class, view(HostActivity.class, "https://m.portal.example/merchant?id=3&type=1"));
        NewShopActivity shop = follow(NewShopActivity.class);
        click(shop, R.id.newshop_details_tab_all);
        RecyclerView goods = shop.findViewById(R.id.newShopAllGood);
        waitFor("the shop's goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // The predicate accepts every row, so this taps the first goods row that ShopJobsTest.item
        // returns.
        click(ShopJobsTest.item(goods, v -> true).findViewById(R.id.goodlist2_item));
        GoodDetailsActivity good = follow(GoodDetailsActivity.class);
        details(good);
        tap(good.findViewById(R.id.normal_good_detail_collection));
        enterLogin(follow(LoginActivity.class), phone, "gate1234");
        toast("收藏成功"); // once logged in, the collecting asked for is carried out
        MainActivity main = followTo(MainActivity.class);
        assertEquals(phone, BaseApplication.basePreferences.getPhone());
        // The chat status is checked right after the password login, which shows that this login
        // also connects the chat client.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());

        click(main, R.id.navigation3); // following a shop, behind the login gate, which lets the member through
        clickText(main, "商家");
        clickText(main, "南山老川菜馆");
        follow(HostActivity.class);
        NewShopActivity restaurant = follow(NewShopActivity.class);
        waitFor("the shop's head", () -> "南山老川菜馆".equals(text(restaurant, R.id.shop_title_shopname)));
        assertEquals("关注", text(restaurant, R.id.shop_title_collection)); // never followed by this member
        String fans = text(restaurant, R.id.shop_title_collectionnumber);
        click(restaurant, R.id.shop_title_collection);
        waitFor("the shop followed", () -> "已关注".equals(text(restaurant, R.id.shop_title_collection)));
        // Worked example: if the counter read "12粉丝" before following, it must read "13粉丝"
        // afterwards, because the number is parsed after stripping the suffix and then
        // incremented.
        assertEquals((Integer.parseInt(fans.replace("粉丝", "")) + 1) + "粉丝", text(restaurant, R.id.shop_title_collectionnumber));
        click(restaurant, R.id.shop_title_collection); // and no longer
        waitFor("the shop unfollowed", () -> "关注".equals(text(restaurant, R.id.shop_title_collection)));
    }

    @Test
    public void job04_registerNewAccount() throws Exception {
        String phone = newPhone();
        NewLoginActivity login = launch();
        click(login, R.id.new_login_register);
        register(follow(RegisterActivity.class), phone, "pass1234");
        assertEquals(phone, BaseApplication.basePreferences.getPhone());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void job05_resetForgottenPassword() throws Exception {
        String phone = newMember("first123");
        // This password-login screen is kept, because after the reset steps close the test types
        // into this same instance again.
        LoginActivity login = passwordLogin(launch());
        click(login, R.id.forget_psw);
        ForgetPswActivity forget = follow(ForgetPswActivity.class);
        type(forget, R.id.forgetpsw_ed_phone, phone);
        click(forget, R.id.forgetpsw_next);
        Forgetpsw2Activity forget2 = follow(Forgetpsw2Activity.class);
        type(forget2, R.id.forgetpsw2_ed_ma, smsCode(phone));
        click(forget2, R.id.forgetpsw2_next);
        ForgetPsw3Activity forget3 = follow(ForgetPsw3Activity.class);
        type(forget3, R.id.forget3_ed_ma, "second456");
        click(forget3, R.id.forget3_complete);
        // All three reset screens must finish, so control returns to the existing password-login
        // activity and not to a newly started one.
        waitFor("the reset steps to close", () -> forget3.isFinishing() && forget2.isFinishing() && forget.isFinishing());
        // back on the password login: the new password logs in
        enterLogin(login, phone, "second456");
        followTo(MainActivity.class);
        assertFalse(BaseApplication.basePreferences.getToken().isEmpty());
    }

    @Test
    public void job06_confirmPcLoginByScanningItsCode() throws Exception {
        MainActivity main = logIn();
        // Camera permission is granted on the shadow application before the scan button is tapped,
        // so the scanner screen opens with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.ll_scan);
        ScanQRCodeActivity scan = followTo(ScanQRCodeActivity.class);
        // The scanned text carries the PC code; the same text is scanned again below, and the test
        // expects the server to accept each code only once.
        scan(scan, "pc_code=PC8F3A2C");
        PcLoginActivity pcLogin = follow(PcLoginActivity.class);
        click(pcLogin, R.id.tv_login);
        waitFor("the PC login to be confirmed", pcLogin::isFinishing);
        assertEquals("pc登陆成功", latestToast());

        // the same code again: it is used up
        scan(scan, "pc_code=PC8F3A2C");
        PcLoginActivity again = follow(PcLoginActivity.class);
        click(again, R.id.tv_login);
        waitFor("the refusal", () -> "二维码已失效，请刷新后重试".equals(latestToast()));
        // A refused confirmation leaves the PC login screen open, unlike the successful one at the
        // top of this test.
        assertFalse(again.isFinishing());
    }

    @Test
    public void job07_logOutThenDeleteAccount() throws Exception {
        String phone = newMember("delete12");
        SettingActivity setting = openSettings(logIn(phone, "delete12"));
        click(setting, R.id.setting_quit);
        // Confirming in the quit dialog must clear both the app token and the chat token, as the
        // two assertions below check.
        click(latestDialog().findViewById(R.id.tv_quit));
        NewLoginActivity newLogin = followTo(NewLoginActivity.class);
        assertTrue(BaseApplication.basePreferences.getToken().isEmpty());
        assertTrue(BaseApplication.basePreferences.getRongToken().isEmpty());

        // Logging in again with the same password shows that quitting kept the account; only the
        // deletion after it removes the account.
        setting = openSettings(logIn(newLogin, phone, "delete12"));
        click(setting, R.id.rl_destory_account);
        click(latestDialog().findViewById(R.id.destory_user_confirm));
        newLogin = followTo(NewLoginActivity.class);
        assertTrue(BaseApplication.basePreferences.getToken().isEmpty());
        // the account is gone: its password logs in no more
        enterLogin(passwordLogin(newLogin), phone, "delete12");
        // After deletion the server answers with the same unknown-account message that a phone
        // which was never registered gets.
        waitFor("the refusal", () -> "账号不存在，请先注册".equals(latestToast()));
    }

    @Test
    public void job08_updateOfferedButDownloadUnavailable() {
        // The reported version is set before logIn so that the update check on the home screen
        // sees it as older than the server's.
        installedVersion("0.9");
        logIn(); // the home screen asks for an update at once
        Dialog update = latestDialog();
        assertEquals("方信 1.0.0", ((TextView) update.findViewById(R.id.new_version_ver1)).getText().toString());
        click(update.findViewById(R.id.new_version_updata));
        // The toast is asserted without waiting, so the refusal appears within the click itself.
        assertEquals("无法下载更新", latestToast());
    }

    @Test
    public void job70_openSharedLinksAndCodes() throws Exception {
        MainActivity main = logIn();
        Context app = RuntimeEnvironment.getApplication();

        // a shared merchant page link: the app asks the server what the store is and opens its page
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.portal.example/v2.0/goods/merchantDetail?store_id=104"));
        // resolve confirms that the manifest's intent filter routes this link to HostActivity;
        // only then is the link started explicitly with setClass.
        assertEquals(HostActivity.class.getName(), resolve(link));
        start(HostActivity.class, link.setClass(app, HostActivity.class));
        // HostActivity answers the link by starting another HostActivity whose extras say which
        // module to show.
        Intent opened = nextStarted();
        assertEquals(HostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(RouteModule.ENTERPRISE_INTRODUCTION, opened.getExtras().get("moduleId")); // store 104 is an enterprise
        // The boxed int 104 is compared with assertEquals on objects, so the extra must be an
        // Integer parsed from store_id, not the string "104".
        assertEquals(104, opened.getExtras().get("id"));

        // a shop link into the home screen
        Intent shop = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop-demo.example/enterprise?id=101"));
        assertEquals(MainActivity.class.getName(), resolve(shop));
        start(MainActivity.class, shop.setClass(app, MainActivity.class));
        Intent shopPage = startedScreen(NewShopActivity.class);
        // The shop id travels as a string under the same extra key that the goods screen uses
        // below.
        assertEquals("101", shopPage.getStringExtra("integral_order_id"));

        // a share code copied from another app
        copy("付製這行話₤" + encrypt("{\"type\":\"goods\",\"content\":\"12\"}") + "₤打開方信 【好物】等妳!");
        // Window focus is given by hand because this is the moment at which the home screen reads
        // the clipboard.
        main.onWindowFocusChanged(true);
        Intent goods = startedScreen(GoodDetailsActivity.class);
        assertEquals("12", goods.getStringExtra("integral_order_id"));

        // a group-buy link opens that group's page
        Intent collage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.portal.example/v2.0/collage/view?orderid=1"));
        assertEquals(CollageDetailsActivity.class.getName(), resolve(collage));
        CollageDetailsActivity group = start(CollageDetailsActivity.class, collage.setClass(app, CollageDetailsActivity.class));
        // The group page must show the product name loaded for order 1, which shows that the
        // orderid query parameter reached the request.
        waitForText(group, "无线蓝牙耳机 降噪版");
    }

    @Test
    public void job71_shareTextFromAnotherAppToAFriend() {
        logIn();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "好文推荐 https://news.example/a/1");
        assertEquals(FXShareFromOtherActivity.class.getName(), resolve(send));
        FXShareFromOtherActivity share = start(FXShareFromOtherActivity.class,
                send.setClass(RuntimeEnvironment.getApplication(), FXShareFromOtherActivity.class));
        click(share, R.id.tv_to_fx_friends);
        MulitiSelectContractActivity pick = follow(MulitiSelectContractActivity.class);
        // With nobody picked, the confirm label is present but the view is not clickable.
        assertEquals("确定", text(pick, R.id.tv_right)); // nobody picked yet: it can't be tapped
        assertFalse(pick.findViewById(R.id.tv_right).isClickable());
        clickText(pick, "李小红");
        // Picking a contact adds that contact as the first child of the selected-members list.
        assertTrue(ShopJobsTest.seen(pick.<RecyclerView>findViewById(R.id.rv_select).getChildAt(0))); // the friend picked shows
        click(pick, R.id.tv_right);
        waitFor("the link to be sent", () -> "发送成功".equals(latestToast()));
        // An oldest-message id of -1 with a count of 1 fetches just the newest message in the
        // private chat with member "2".
        List<Message> sent = RongIMClient.getInstance().getHistoryMessagesNow(Conversation.ConversationType.PRIVATE, "2", -1, 1);
        WZLinkMessage link = (WZLinkMessage) sent.get(0).getContent();
        // The title is the shared text up to the URL, and it keeps the trailing space; the URL
        // itself is stored as the file.
        assertEquals("好文推荐 ", link.getTitle());
        assertEquals("https://news.example/a/1", link.getFile());
        // the picker returns the share screen's result, and the share screen goes home
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job72_pushNotificationsAndUnreadCount() {
        // The subscriber is registered before logIn so an unread count posted during login is not
        // missed, and the finally block unregisters it so the shared default bus does not keep it
        // for later tests.
        UnreadCounts counts = new UnreadCounts();
        EventBus.getDefault().register(counts);
        try {
            MainActivity main = logIn();
            // startedService discards every queued start it passes over, so any service started
            // before KeepAliveService is gone from the queue when the next lookup runs.
            startedService(KeepAliveService.class); // the chat connection is kept alive while logged in
            // the home screen starts the unread-count service, which asks the server and hands the count on
            Robolectric.buildService(UnreadMsgService.class, startedService(UnreadMsgService.class)).create().startCommand(0, 1);
            waitFor("the unread count", () -> counts.count != null);

            // with the system's sound the app leaves a push to the chat library's own notification
            deliver(pushFrom("2", "李小红", "晚上一起吃饭"));
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1000 is the app's own notification, as the chosen-sound case below shows; here
            // none exists, and the first posted notification is on the chat library's channel.
            assertNull(shadowOf(nm).getNotification(1000));
            assertEquals("rc_notification_id", shadowOf(nm).getAllNotifications().get(0).getChannelId());

            // a chosen message sound: the app posts the notification itself, on that sound's channel
            SettingActivity setting = openSettings(main);
            click(setting, R.id.setting_soundandbro);
            NotificationSettingActivity sound = follow(NotificationSettingActivity.class);
            click(sound, R.id.rl_voice);
            AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
            // Index 2 is the third entry of the sound list, the one named in the trailing comment.
            shadowOf(choose).clickOnItem(2); // 风铃
            click(choose.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("风铃", ((TextView) sound.findViewById(R.id.tv_sound_name)).getText().toString());
            deliver(pushFrom("2", "李小红", "晚上一起吃饭"));
            Notification shown = shadowOf(nm).getNotification(1000);
            assertEquals("李小红", shadowOf(shown).getContentTitle().toString());
            assertEquals("晚上一起吃饭", shadowOf(shown).getContentText().toString());
            // The channel id carries the chosen sound's id, so a notification posted with a
            // different sound goes to a different channel.
            assertEquals("fx_msg_msg_chime_v1", shown.getChannelId());

            // tapping it opens the chat with the sender
            deliver(shadowOf(shown.contentIntent).getSavedIntent());
            Intent chat = nextStarted();
            assertEquals(FxConversationActivity.class.getName(), resolve(chat));
            // The conversation URI's targetId comes from the push's target id, "2" in pushFrom.
            assertEquals("2", chat.getData().getQueryParameter("targetId"));
        } finally {
            EventBus.getDefault().unregister(counts);
        }
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void agreementDeclinedTwiceClosesTheAppUntouched() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        click(latestDialog().findViewById(R.id.agreement_cancel));
        click(latestDialog().findViewById(R.id.agreement_remind_cancel));
        assertTrue(welcome.isFinishing());
        assertFalse(BaseApplication.basePreferences.readIsAgreement());
        Intent next;
        // Every started activity is drained; each one must have no component, so only implicit
        // intents may appear and no screen of this app opens.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNull("no screen of the app opens: " + next, next.getComponent());
        }
    }

    @Test
    public void inviteCodeOnTheClipboardLeadsANewUserToRegistration() throws Exception {
        // The invite sits on the clipboard before the welcome screen starts, so accepting the
        // agreement can find it and go to registration.
        copy("付製這行話₤" + encrypt("{\"type\":\"dist\",\"distribution_id\":\"1\"}") + "₤打開方信 邀请你加入");
        start(WelcomeActivity.class);
        click(latestDialog().findViewById(R.id.agreement_agreement));
        follow(RegisterActivity.class); // instead of the guide
        // The distribution id from the decrypted invite is saved as the superior id.
        assertEquals("1", BaseApplication.basePreferences.getSuperiorId());
    }

    @Test
    public void inviteLinkOpeningTheAppKeepsTheInviter() throws Exception {
        // The encrypted invite is the scheme-specific part of an fx: URI, not the Base64 text
        // inside the ₤ markers used on the clipboard.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fx:" + encrypt("{\"type\":\"dist\",\"distribution_id\":\"2\"}")));
        assertEquals(WelcomeActivity.class.getName(), resolve(link));
        start(WelcomeActivity.class, link.setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        click(latestDialog().findViewById(R.id.agreement_agreement));
        follow(GuideActivity.class);
        assertEquals("2", BaseApplication.basePreferences.getSuperiorId()); // a registration names this inviter
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndWaitsForTheAgreement() throws Exception {
        NewLoginActivity login = launch();
        type(login, R.id.login_phone_phone, "13800000002");
        click(login, R.id.login_phone_getver);
        waitFor("the code to be sent", () -> "验证码已发送".equals(latestToast()));
        String code = smsCode("13800000002");
        // The typed code is chosen to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.login_phone_ver, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_login); // the agreement is not ticked yet: the app asks first
        // Confirming the agreement dialog carries on with the login that was asked for, which then
        // fails on the code.
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        waitFor("the refusal", () -> "验证码错误或已失效".equals(latestToast()));
        assertTrue(BaseApplication.basePreferences.getToken().isEmpty());
        assertFalse(login.isFinishing());

        // one-click login (this phone's number) and WeChat login can't be had here: each says so
        click(login, R.id.tv_local_phone);
        // This toast is checked without waiting, so the one-click refusal is decided locally
        // within the tap.
        assertEquals("本机号码一键登录暂不可用，请使用验证码登录", latestToast());
        click(login, R.id.new_login_wechat);
        waitFor("WeChat's refusal", () -> "微信授权失败".equals(latestToast()));
        assertTrue(BaseApplication.basePreferences.getToken().isEmpty());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndAnUnknownAccount() {
        LoginActivity login = passwordLogin(launch());
        click(login, R.id.agree_view);
        // PHONE is the registered test account, so a wrong password yields the wrong-password
        // message and not the unknown-account one.
        type(login, R.id.login_name_zh, PHONE);
        type(login, R.id.login_name_password, "654321");
        click(login, R.id.login_login);
        waitFor("the refusal", () -> "密码错误".equals(latestToast()));
        // The password field keeps "654321"; only the phone changes, to one that is not
        // registered.
        type(login, R.id.login_name_zh, "13899999999");
        click(login, R.id.login_login);
        waitFor("the refusal", () -> "账号不存在，请先注册".equals(latestToast()));
        assertTrue(BaseApplication.basePreferences.getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationRefusesATakenPhoneAndAWrongCode() throws Exception {
        NewLoginActivity login = launch();
        click(login, R.id.new_login_register);
        RegisterActivity register = follow(RegisterActivity.class);
        click(register, R.id.register_agreen);
        type(register, R.id.register_ed_phone, PHONE);
        click(register, R.id.register_next);
        waitFor("the refusal", () -> "该手机号已注册".equals(latestToast()));

        String phone = newPhone();
        type(register, R.id.register_ed_phone, phone);
        click(register, R.id.register_next);
        WriteverActivity writever = follow(WriteverActivity.class);
        type(writever, R.id.writever_ed_ma, "123");
        click(writever, R.id.writever_next);
        // A 3-digit code is rejected on the device before any request is made, so the toast is
        // asserted straight away.
        assertEquals("验证码位数有误", latestToast());
        // A wrong but well-formed code still moves on to the password step; the refusal only comes
        // when registration completes.
        type(writever, R.id.writever_ed_ma, smsCode(phone).equals("000000") ? "111111" : "000000");
        click(writever, R.id.writever_next);
        SetPswActivity setPsw = follow(SetPswActivity.class);
        type(setPsw, R.id.setpsw_ed_ma, "pass1234");
        click(setPsw, R.id.setpsw_complete);
        // Waiting a fixed second lets the completion request finish; the still-empty token and the
        // open screen show that it failed.
        idle(1000);
        assertTrue(BaseApplication.basePreferences.getToken().isEmpty());
        assertFalse(setPsw.isFinishing());
    }

    @Test
    public void passwordResetRefusesAnUnknownPhoneAndAWrongCode() throws Exception {
        click(passwordLogin(launch()), R.id.forget_psw);
        ForgetPswActivity forget = follow(ForgetPswActivity.class);
        type(forget, R.id.forgetpsw_ed_phone, "13899999998");
        click(forget, R.id.forgetpsw_next);
        waitFor("the refusal", () -> "该手机号未注册".equals(latestToast()));

        String phone = newMember("first123");
        type(forget, R.id.forgetpsw_ed_phone, phone);
        click(forget, R.id.forgetpsw_next);
        Forgetpsw2Activity forget2 = follow(Forgetpsw2Activity.class);
        type(forget2, R.id.forgetpsw2_ed_ma, smsCode(phone).equals("000000") ? "111111" : "000000");
        click(forget2, R.id.forgetpsw2_next);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(latestToast()));
        assertFalse(forget2.isFinishing());
        // The wrong code starts no further screen from the second reset step.
        assertNull(shadowOf(forget2).getNextStartedActivity());
    }

    @Test
    public void quittingOrDeletingCancelledKeepsTheSession() {
        SettingActivity setting = openSettings(logIn());
        String token = BaseApplication.basePreferences.getToken();
        click(setting, R.id.setting_quit);
        click(latestDialog().findViewById(R.id.tv_cancel));
        click(setting, R.id.rl_destory_account);
        click(latestDialog().findViewById(R.id.destory_user_cancel));
        // The pause gives any request that a cancel might have triggered time to finish before the
        // token is compared.
        idle(500);
        assertEquals(token, BaseApplication.basePreferences.getToken());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void updateCheckAtTheLatestVersionOffersNothing() {
        SettingActivity setting = openSettings(logIn());
        // No update dialog is showing at home, because the installed version is not lowered as it
        // is in job08.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // no update offered at home
        click(setting, R.id.setting_aboutus);
        AboutUsActivity about = follow(AboutUsActivity.class);
        click(about, R.id.aboutus_checkupdate);
        waitFor("the answer", () -> "当前已是最新版本".equals(latestToast()));
    }

    @Test
    public void aWechatAccountWithoutAPhoneGetsTheBindingScreen() { // as NewLoginActivity opens it
        // The extras follow the ones NewLoginActivity puts on this screen for an account with no
        // phone: status "0" with a token, union id and member id.
        ThreeBoundActivity bind = start(ThreeBoundActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThreeBoundActivity.class)
                .putExtra("status", "0").putExtra("token", "t").putExtra("unionId", "u").putExtra("member_id", "1"));
        assertEquals("我已阅读并同意《注册协议》", text(bind, R.id.three_xy));
    }

    @Test
    public void linksWithoutAKnownStoreSayNotFound() throws Exception {
        MainActivity main = logIn();
        // A link without an id and a link with a non-numeric store_id each finish the host screen,
        // with different toasts.
        HostActivity noId = start(HostActivity.class, view(HostActivity.class, "https://m.portal.example/merchant"));
        assertTrue(noId.isFinishing());
        assertEquals("该店铺不存在或已过期！", latestToast());
        HostActivity badId = start(HostActivity.class, view(HostActivity.class, "https://m.portal.example/v2.0/goods/merchantDetail?store_id=abc"));
        assertTrue(badId.isFinishing());
        assertEquals("店铺信息无效", latestToast());

        // a copied text that is no share code of this app opens nothing, and a code is acted on once
        copy("付製這行話₤not-a-code₤打開方信");
        main.onWindowFocusChanged(true);
        copy("付製這行話₤" + encrypt("{\"type\":\"goods\",\"content\":\"12\"}") + "₤打開方信");
        main.onWindowFocusChanged(true);
        startedScreen(GoodDetailsActivity.class);
        // A third focus change while the same code is still on the clipboard must not open the
        // goods screen again; the loop below drains every start to check this.
        main.onWindowFocusChanged(true);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse("the code is acted on once", GoodDetailsActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }

    @Test
    public void pushesTheAppLeavesToTheChatLibraryAndVendorTaps() {
        logIn();
        // Saving a sound id directly makes the app post its own notification for plain text
        // pushes, so the two pushes below show the cases it leaves to the chat library: a call
        // invite by object name and a push whose source is the admin.
        BaseApplication.basePreferences.saveMessageSoundId("msg_chime");
        PushNotificationMessage call = pushFrom("2", "李小红", "邀请你视频通话");
        call.setObjectName("RC:VCInvite");
        deliver(call);
        PushNotificationMessage admin = pushFrom("2", "李小红", "系统通知");
        admin.setSourceType(PushNotificationMessage.PushSourceType.FROM_ADMIN);
        deliver(admin);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(1000)); // not the app's own, with the chosen sound
        assertEquals("rc_notification_id", shadowOf(nm).getAllNotifications().get(0).getChannelId());

        // a tap on a phone maker's push opens the app from its launcher screen
        deliver(new Intent("io.rong.push.intent.MESSAGE_CLICKED").putExtra("message", pushFrom("2", "李小红", "你好")).putExtra("pushType", "XIAOMI"));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** Counts handed on by the unread-message service. */
    public static class UnreadCounts {
        /**
         * Volatile because the event may be delivered on whichever thread posts it, while waitFor
         * reads the field; null means no count has arrived yet.
         */
        volatile Object count;

        @Subscribe
        public void onEvent(DefaultEvent<?> event) {
            // Only unread-count events are kept, and the payload is stored as posted, whatever its
            // type.
            if (event.code == EventCode.UNREAD_COUNT) count = event.obj;
        }
    }

    /**
     * Builds a private text-message push from a member; callers change the object name or source
     * type afterwards for the other cases.
     */
    private static PushNotificationMessage pushFrom(String memberId, String name, String text) {
        PushNotificationMessage push = new PushNotificationMessage();
        push.setConversationType(RongPushClient.ConversationType.PRIVATE);
        push.setObjectName("RC:TxtMsg");
        push.setTargetId(memberId);
        push.setTargetUserName(name);
        push.setPushContent(text);
        return push;
    }

    private static void deliver(PushNotificationMessage push) {
        // Arrival pushes reach the app as this broadcast action with the push in the "message"
        // extra.
        deliver(new Intent("io.rong.push.intent.MESSAGE_ARRIVED").putExtra("message", push));
    }

    /** Hands a broadcast to the receivers this app's manifest declares for it, as Android would. */
    private static void deliver(Intent broadcast) {
        Context app = RuntimeEnvironment.getApplication();
        // The query runs on a copy limited to this app's package, so only this app's receivers
        // match, while each receiver gets the original intent unchanged.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(new Intent(broadcast).setPackage(app.getPackageName()), 0);
        assertFalse("no receiver for " + broadcast, receivers.isEmpty());
        for (ResolveInfo receiver : receivers) {
            try {
                ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, broadcast);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The short idle lets work the receivers posted to the main looper run before the caller
        // checks its results.
        idle(100);
    }

    /** Taps the row (the nearest view that takes taps) that shows the text. */
    private static void clickText(Activity activity, String text) {
        View view = waitForText(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** Registers a new member on the server stand-in (as another phone would) and returns its phone number. */
    private static String newMember(String password) throws Exception {
        String phone = newPhone();
        // The code is sent with type 1 first, so smsCode can return it for the registration call
        // on the next line.
        post("sms/send", "phone=" + phone + "&type=1");
        post("register/tel", "phone=" + phone + "&code=" + smsCode(phone) + "&password=" + password);
        return phone;
    }

    private static String post(String path, String form) throws Exception {
        // The full URL is the property's base followed by the fixed API path; getInputStream
        // throws on an error status, which fails the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("fxmedia.server") + "/m.media-app.example/v2.0/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The whole response body is returned as UTF-8 text; callers here ignore it and rely
            // on the call not throwing.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** From the home screen through 我的 to the settings screen. */
    private static SettingActivity openSettings(MainActivity main) {
        click(main, R.id.navigation5);
        // The settings entry only exists once the 我的 tab has built its content, so the test waits
        // for it before clicking.
        waitFor("the settings entry", () -> main.findViewById(R.id.mine_shezhi) != null);
        click(main.findViewById(R.id.mine_shezhi));
        return followTo(SettingActivity.class);
    }

    private static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        // The lambda stores the match in a one-slot array, because it cannot assign a local
        // variable; the same expression both searches and tests the result.
        waitFor("\"" + text + "\" on screen", () -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The installed app's version name, as the package manager reports it. */
    private static void installedVersion(String versionName) {
        Context app = RuntimeEnvironment.getApplication();
        // The version is written straight into the shadow package manager's record, which the app
        // then reads as its installed version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /** The activity of this app that Android would pick for an outside intent. */
    private static String resolve(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        // The component is cleared and the package set, so the lookup goes through this app's
        // intent filters alone; null means no activity matched.
        Intent copy = new Intent(intent).setComponent(null).setPackage(app.getPackageName());
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(copy, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** Skips started services until one of the class is started and returns its intent. */
    private static Intent startedService(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        // Each poll removes that start from the shadow's queue, so skipped starts cannot be found
        // again later.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", text));
    }

    private static Intent view(Class<? extends Activity> screen, String link) {
        // Builds an explicit ACTION_VIEW intent that carries the link as its data, as a link
        // opened from outside would.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), screen);
    }

    /** A share code as the server makes it: RSA with the app's public key, Base64. */
    private static String encrypt(String json) throws Exception {
        String pem;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("rsa_public_key.pem")) {
            pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
        // The PEM header and footer are removed, and the MIME decoder skips the line breaks inside
        // the key body.
        byte[] key = Base64.getMimeDecoder().decode(pem.replaceAll("-----[^-]+-----", ""));
        // PKCS#1 padding encrypts a single block, so the JSON must fit in the key's size in bytes
        // less 11; for a 2048-bit key that is 245 bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
        // The standard encoder writes no line breaks, so the code stays on one line inside the
        // clipboard text or the URI.
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }
}
