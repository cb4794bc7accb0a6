/*
 * Drives the app's order, after-sales, moments, scanning and payment screens through Robolectric
 * as a user would, then checks the toasts, views and started intents that come back. Each test
 * taps and types on live activities, picks up the next screen with follow or followTo, and polls
 * with waitFor wherever content arrives later. The private helpers at the end hold the shared
 * navigation: openMine, openOrders and mineEntry go through the mine tab, while openScanner and
 * openCircle go through navigation4. row, orderRow, section and shown find views inside lists by
 * scrolling them. Texts built from System.nanoTime make each run's posts unique, so the newest can
 * be told apart from older ones.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.activity.EvaluateActivity;
import com.lc.fxmedia.activity.EvaluateSuccessActivity;
import com.lc.fxmedia.activity.IntegralActivity;
import com.lc.fxmedia.activity.IntegralTaskActivity;
import com.lc.fxmedia.activity.InvoiceDetailsActivity;
import com.lc.fxmedia.activity.BrowseHistoryActivity;
import com.lc.fxmedia.activity.FriendMyCollectListActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.OneCityOrderDetailsActivity;
import com.lc.fxmedia.activity.OrderSearchResaultActivity;
import com.lc.fxmedia.activity.SearchOrderActivity;
import com.lc.fxmedia.activity.RecordVideoActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishGoodsActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishPictureActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishVideoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.activity.RefundActivity;
import com.lc.fxmedia.activity.RefundDetailsActivity;
import com.lc.fxmedia.activity.RefundReturnActivity;
import com.lc.fxmedia.activity.RefundTypeActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.activity.NewAddressActivity;
import com.lc.fxmedia.activity.MyEvaluateActivity;
import com.lc.fxmedia.activity.PrivateStoreOrderActivity;
import com.lc.fxmedia.activity.OrderSuccessActivity;
import com.lc.fxmedia.scanpay.qractivity.ScanQRPayActivity;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.scanpay.watermachine.WaterMachinePayActivity;
import com.lc.fxmedia.scanpay.watermachine.WaterMachinePaySuccessActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.activity.WebviewNewActivity;
import com.lc.fxmedia.recharge.activity.RechargeCenterActivity;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.scanpay.qractivity.PayCollectionActivity;
import com.lc.fxmedia.scanpay.qractivity.PayPaymentActivity;
import com.lc.fxmedia.scanpay.qractivity.QRPaymentActivity;
import com.lc.fxmedia.scanpay.qractivity.QRCollectionActivity;
import com.lc.fxmedia.scanpay.qractivity.QRPayFinishActivity;
import com.lc.fxmedia.scanpay.qractivity.QRRealNameActivity;
import com.lc.fxmedia.scanpay.qractivity.SaveQRCodeActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.StoreBillMessageActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserResultActivity;
import com.lc.fxmedia.activity.ReportFeedbackActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendsCircleActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishTextActivity;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 41-51: orders, after-sales, evaluations, invoices, favourites, the H5 portal, moments, scanning, QR pay, water. */
public class OrderSocialJobsTest extends AppTest {

    @Test
    public void job47_postTextMomentLikeAndComment() {
        MainActivity main = logIn();
        FriendsCircleActivity circle = openCircle(main);
        // Opens the text publisher from the circle's plus menu. The circle activity stays alive
        // underneath, which is why its list is read again after the publisher finishes.
        PublishTextActivity publish = publish(circle, R.id.tv_text, PublishTextActivity.class);
        // The nanoTime suffix makes the text unique to this run, so a post left by an earlier run
        // cannot satisfy the wait further down.
        String text = "moment " + System.nanoTime();
        type(publish, R.id.et, text);
        click(publish, R.id.tv_right);
        // The publish screen finishing is taken as the sign that the post was sent.
        waitFor("the moment to be posted", publish::isFinishing);
        RecyclerView list = circle.findViewById(R.id.recyclerview);
        // A new post is expected to be the list's first row. row scrolls to position 0 if its
        // holder is not bound yet.
        waitFor("the new moment at the top", () -> text.equals(text(row(list, 0), R.id.tv_content)));

        View post = null; // a friend's post with two pictures: its grid shows both
        // Walks every adapter position, scrolling each one into view through row, and keeps the
        // first row whose content text equals the caption. The loop condition stops the scan once
        // post is set.
        for (int i = 0; post == null && i < list.getAdapter().getItemCount(); i++) if ("周末去了西湖，风景真好！".equals(text(row(list, i), R.id.tv_content))) post = row(list, i);
        RecyclerView grid = firstOf(post.findViewById(R.id.ll_media), RecyclerView.class);
        // Both the child count and a non-zero height on the second picture are checked, so a grid
        // that binds two items but gives the second one no room fails.
        assertTrue(grid.getChildCount() == 2 && grid.getChildAt(1).getHeight() > 0);

        // The like and comment go to row 0, the post just made, so each counter is expected to
        // read exactly "1".
        click(row(list, 0).findViewById(R.id.ll_praise));
        waitFor("the like counted", () -> "1".equals(text(row(list, 0), R.id.tv_praise)));
        click(row(list, 0).findViewById(R.id.tv_comment));
        // The comment field belongs to the circle screen, not to the row, so typing and sending
        // happen on the activity after the row's comment button opens it.
        type(circle, R.id.et, "nice");
        click(circle, R.id.tv_send);
        waitFor("the comment counted", () -> "1".equals(text(row(list, 0), R.id.tv_comment)));

        // Reporting the post opens a separate form. Filling the content and phone and pressing the
        // title's right button should show the success toast and close the form.
        click(row(list, 0).findViewById(R.id.report_img));
        ReportFeedbackActivity report = follow(ReportFeedbackActivity.class);
        type(report, R.id.report_content_et, "spam");
        type(report, R.id.report_phone_et, "13800000001");
        click(report, R.id.base_title_right_tv);
        toast("举报成功，我们会尽快处理");
        assertTrue(report.isFinishing());
    }

    @Test
    public void job48_scanCardsAndCodes() {
        MainActivity main = logIn();
        // Each scan opens a fresh scanner, because a scan that is handled ends with a started
        // intent and the scanner is not reused.
        scan(openScanner(main), "https://m.scanapp.example/?type=private&targetId=4");
        // Two private codes of the same shape lead to different screens. targetId 4 yields a user
        // card carrying a serialized UserEntity, and targetId 2 yields a conversation.
        Intent card = nextStarted();
        assertEquals(SearchUserResultActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("赵小雨", ((UserEntity) card.getSerializableExtra("UserEntity")).nickname);

        scan(openScanner(main), "https://m.scanapp.example/?type=private&targetId=2");
        Intent chat = nextStarted();
        assertEquals(FxConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("targetId"));

        scan(openScanner(main), "https://m.scanapp.example/?type=group&targetId=1");
        Intent group = nextStarted();
        assertEquals(FxConversationActivity.class.getName(), group.getComponent().getClassName());
        // A group code opens the same conversation activity, but with the int extra "type" set to
        // 2 and the group's name as the title.
        assertEquals(2, group.getIntExtra("type", 0));
        assertEquals("周末爬山群", group.getStringExtra("title"));
    }

    @Test
    public void job48_unknownCodesAreRefused() {
        MainActivity main = logIn();
        ScanQRCodeActivity scanner = openScanner(main);
        // Text that is not a link at all is refused with a toast, and the scanner closes.
        scan(scanner, "hello, world");
        toast("无效二维码");
        assertTrue(scanner.isFinishing());
        scanner = openScanner(main);
        // Text of the sid/uid form gets a different refusal toast, and no activity is started for
        // it.
        scan(scanner, "sid=abc&uid=1");
        toast("邀请二维码无效");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void job50_passRealNameAndCollectByMyCode() throws Exception {
        // This member has no real-name record, so the collect screen shows its prompt instead of a
        // code.
        MainActivity main = logIn("13800000003", "abc12345"); // has not passed the real-name check
        QRCollectionActivity collect = openCollectCode(main);
        waitFor("the real-name prompt", () -> collect.findViewById(R.id.real_name_view).getVisibility() == View.VISIBLE);
        click(collect, R.id.real_name_btn);
        QRRealNameActivity realName = follow(QRRealNameActivity.class);
        type(realName, R.id.real_name_edit, "王小明");
        // idNumber yields a number whose check character is valid, so only a correct submission is
        // exercised here.
        submitRealName(realName, idNumber());
        toast("实名认证成功");
        assertTrue(realName.isFinishing());

        QRCollectionActivity code = openCollectCode(main);
        waitFor("my collect code", () -> code.findViewById(R.id.code_view).getVisibility() == View.VISIBLE);
        // Once the check passes, the code screen shows the real name masked after its first
        // character, inside brackets after the member name.
        assertEquals("王大力(*小明)", text(code.getWindow().getDecorView(), R.id.user_name));
        click(code, R.id.save_code);
        // SaveQRCodeActivity receives the code picture's address in its "qrcode" extra.
        // readCode(String) fetches that picture and decodes it, giving the text a scanner would
        // read.
        String myCode = readCode(follow(SaveQRCodeActivity.class).getIntent().getStringExtra("qrcode")); // the picture it shows

        // The payment is made as the default member, so the payee and the payer are different
        // accounts.
        MainActivity payer = switchMember(main, PHONE, PASSWORD);
        scan(openScanner(payer), myCode);
        PayCollectionActivity pay = follow(PayCollectionActivity.class);
        // The payee line shows only the masked real name, which proves the scanned code resolved
        // to the member who just passed the check.
        waitFor("the payee", () -> "(实名信息：*小明)".equals(text(pay.getWindow().getDecorView(), R.id.store_address)));
        type(pay, R.id.price_edit, "12.5");
        click(pay, R.id.pay_btn);
        payPassword("123456");
        QRPayFinishActivity done = follow(QRPayFinishActivity.class);
        // The finish screen echoes the amount as it was typed, "12.5", with no padding to two
        // decimals.
        assertEquals("￥12.5", text(done.getWindow().getDecorView(), R.id.finish_price));
    }

    @Test
    public void job46_portalPageCallsTheNativeBridge() throws Exception {
        MainActivity main = logIn();
        click(main, R.id.navigation4);
        WebView page = main.findViewById(R.id.wv_szwy);
        // navigation4 hosts the portal WebView, which is expected to have loaded the portal's root
        // page.
        assertEquals("https://m.h5host.example/web/#/", shadowOf(page).getLastLoadedUrl());
        // The shadow returns the object registered under the JavaScript name "android". The js
        // helper calls its methods by reflection, as page script would.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        RecyclerView links = main.findViewById(R.id.url_list); // the portal's links, all shown (the list doesn't scroll)
        // The wait requires exactly three laid-out rows, with the third holding the notice link.
        // The next assertion then checks that the last row ends at the list's bottom edge, so all
        // links fit without scrolling.
        waitFor("the links", () -> links.getChildCount() == 3 && withText(links.getChildAt(2), "社区公告") != null);
        assertEquals(links.getHeight(), links.getChildAt(2).getBottom());

        // Each bridge call takes one JSON or plain string. A goPage of "huafei" is passed on to
        // the recharge screen as its life_title extra.
        js(bridge, "goNativePage", "{\"goPage\":\"huafei\"}");
        Intent topUp = nextStarted();
        assertEquals(RechargeCenterActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("huafei", topUp.getStringExtra("life_title"));

        js(bridge, "goNativePage", "{\"goPage\":\"webView\",\"pageName\":\"物业\",\"webUrl\":\"https://m.portal.example/property\"}");
        Intent web = nextStarted();
        assertEquals(WebviewNewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.portal.example/property", web.getStringExtra("url"));

        // CALL_PHONE is granted first, and the bridge then starts ACTION_CALL with a tel: URI
        // built from the number as given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        js(bridge, "callPhone", "057187650101");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057187650101", call.getDataString());

        // With neither map app present in the test environment, the navigation call ends in the
        // download prompt toast.
        js(bridge, "navigation", "{\"full_address\":\"浙江省杭州市西湖区曙光路88号\"}");
        toast("请下载高德地图或百度地图后继续导航");

        // The bill id varies per run, between 0 and 999999, so the JavaScript callback checked
        // below can only match this payment.
        int bill = (int) (System.nanoTime() % 1000000); // a property bill the page would name
        js(bridge, "goPay", "{\"total_fee\":\"35.00\",\"property_order_id\":" + bill + "}");
        HostActivity cashier = follow(HostActivity.class);
        assertEquals("35.00", cashier.getIntent().getStringExtra("money"));
        // For a property bill the cashier hides the pay-way choice, and only the balance path
        // remains.
        assertEquals(View.GONE, cashier.findViewById(R.id.rg_pay_way).getVisibility()); // balance only
        click(cashier, R.id.tv_confirm_payment);
        payPassword("123456");
        toast("支付成功");
        // After paying, the app evaluates paySuccessFn with the bill id as a quoted string on the
        // portal WebView. The test compares that with the last evaluated script.
        waitFor("the page told of the payment", () -> ("javascript:paySuccessFn('" + bill + "')").equals(shadowOf(page).getLastEvaluatedJavascript()));

        WebActivity.startActivitys(main, "物业", "https://m.portal.example/property"); // as a banner opens a page
        WebView banner = follow(WebActivity.class).findViewById(R.id.helpcenter_list_webview);
        // A JsResult whose receiver does nothing. Its shadow records whether the chrome client
        // confirmed or cancelled it.
        JsResult answer = new JsResult(r -> { });
        // Calls onJsConfirm directly with empty url and message, as the WebView would when page
        // script calls confirm().
        shadowOf(banner).getWebChromeClient().onJsConfirm(banner, "", "", answer);
        assertTrue(shadowOf(answer).wasCancelled()); // the page's confirm() returns, its script goes on
    }

    @Test
    public void job51_orderWaterAtAMachine() {
        MainActivity main = logIn();
        // The machine code arrives in upper case, with outlet tdh=2.
        scan(openScanner(main), "https://m.watersvc.example/machine?equipCode=WM20240001&tdh=2");
        WaterMachinePayActivity machine = follow(WaterMachinePayActivity.class);
        // The device line shows the code lower-cased.
        assertEquals("设备号：wm20240001", text(machine.getWindow().getDecorView(), R.id.machine_name));
        RecyclerView prices = machine.findViewById(R.id.price_recycler);
        // The second price package is chosen. Its title is awaited first because the packages load
        // after the screen opens.
        waitFor("the price packages", () -> "2元/10升".equals(text(row(prices, 1), R.id.price_title)));
        click(row(prices, 1));
        click(machine, R.id.btn_pay);
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        // The cashier shows the package price with two decimals and a currency suffix.
        assertEquals("2.00元", text(cashier.getWindow().getDecorView(), R.id.syt_tv_price));
        payByBalance(cashier, "123456");
        WaterMachinePaySuccessActivity poured = follow(WaterMachinePaySuccessActivity.class);
        // The success screen is started with place_success set to true. The false default makes a
        // missing extra fail the check.
        assertTrue(poured.getIntent().getBooleanExtra("place_success", false));
    }

    @Test
    public void job51_offlineMachineOrMissingTapIsRefused() {
        MainActivity main = logIn();
        // A bare device code, not a link, opens the machine screen too.
        scan(openScanner(main), "wm20240002");
        WaterMachinePayActivity offline = follow(WaterMachinePayActivity.class);
        RecyclerView prices = offline.findViewById(R.id.price_recycler);
        waitFor("the price packages", () -> row(prices, 0) != null);
        click(offline, R.id.btn_pay);
        toast("设备离线，请稍后再试");
        // An offline machine only gets a toast, and the pay button stays enabled so the user can
        // try again.
        assertTrue(offline.findViewById(R.id.btn_pay).isEnabled());

        // The same machine as before, but with an outlet number it lacks. The pay attempt is
        // refused with a toast and starts nothing.
        scan(openScanner(main), "https://m.watersvc.example/machine?equipCode=wm20240001&tdh=3");
        WaterMachinePayActivity noTap = follow(WaterMachinePayActivity.class);
        waitFor("the price packages", () -> row(noTap.findViewById(R.id.price_recycler), 0) != null);
        click(noTap, R.id.btn_pay);
        toast("出水口不存在");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void job49_payAMerchantByItsCode() {
        MainActivity main = logIn();
        scan(openScanner(main), "https://m.media-app.example/qr?type=off_code&store_id=101&salting=a1b2c3d4e5");
        ScanQRPayActivity pay = follow(ScanQRPayActivity.class);
        waitFor("the merchant", () -> "西湖雅集茶馆".equals(text(pay.getWindow().getDecorView(), R.id.store_name)));
        // A lone decimal point is typed first. It is rejected as no amount, and the screen stays
        // for a real one.
        type(pay, R.id.price_edit, "."); // a point alone is no amount
        click(pay, R.id.pay_btn);
        toast("请输入金额");
        type(pay, R.id.price_edit, "25");
        type(pay, R.id.remark_edit, "two teas");
        click(pay, R.id.pay_btn);
        Dialog free = latestDialog();
        RecyclerView options = free.findViewById(R.id.qr_free_list);
        // The options list of the free-money dialog is as wide as the pay screen's decor view.
        assertEquals(pay.getWindow().getDecorView().getWidth(), options.getWidth()); // the choices span the screen
        assertEquals("不使用无忧金", text(row(options, 0), R.id.item_free_text));
        assertEquals("满1.00元，可使用  ¥2.5 无忧金", text(row(options, 1), R.id.item_free_text)); // the store takes 10% in free money
        // The second option takes 10% of 25, which is 2.5. The cashier then asks 25 − 2.5 = 22.50,
        // and the success screen gets the same figure as "22.50".
        click(row(options, 1));
        click(free.findViewById(R.id.confirm_btn));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        assertEquals("22.50元", text(cashier.getWindow().getDecorView(), R.id.syt_tv_price));
        payByBalance(cashier, "123456");
        OrderSuccessActivity done = follow(OrderSuccessActivity.class);
        assertEquals("22.50", done.getIntent().getStringExtra("money"));

        // The store owner's account receives a bill message for the payment in its store-bill
        // conversation.
        MainActivity owner = switchMember(main, "13800000002", "123456"); // the store's owner gets the bill
        FxConversationActivity bills = openFromList(owner, "店铺账单");
        waitFor("the store bill", () -> withText(bills.getWindow().getDecorView(), "22.50") != null);
        // touch walks up from the amount text to its clickable ancestor, since the text view
        // itself may not take clicks.
        touch(withText(bills.getWindow().getDecorView(), "22.50"));
        StoreBillMessageActivity bill = follow(StoreBillMessageActivity.class);
        assertEquals("西湖雅集茶馆", text(bill, R.id.bill_detail_title));
        // The bill names the payer with name and phone, taken from the paying member's profile.
        assertEquals("张小明 13800000001", text(bill, R.id.bill_user_name));
    }

    @Test
    public void job41_trackCancelAndReceiveOrders() {
        MainActivity main = logIn();
        // Paying a store by its code and then leaving the cashier unpaid is how the test makes an
        // unpaid order for the list.
        scan(openScanner(main), "https://m.media-app.example/qr?type=off_code&store_id=102&salting=f6a7b8c9d0");
        ScanQRPayActivity pay = follow(ScanQRPayActivity.class);
        type(pay, R.id.price_edit, "0.5");
        click(pay, R.id.pay_btn);
        follow(ShouYinActivity.class); // left unpaid

        PrivateStoreOrderActivity unpaid = openOrders(main, R.id.row_my_order_notpay);
        View order = orderRow(unpaid, "南山老川菜馆");
        assertEquals("等待买家付款", text(order, R.id.order_shop_title_state));
        // An unpaid goods order offers paying, but hides the hurry-shipping and extend-receipt
        // buttons.
        View apples = orderRow(unpaid, "新疆阿克苏冰糖心苹果 5斤装"); // unpaid: paid or cancelled, not hurried nor held longer
        assertEquals(View.VISIBLE, apples.findViewById(R.id.tcsdorder_bar_pay).getVisibility());
        assertEquals(View.GONE, apples.findViewById(R.id.tcsdorder_bar_cfh).getVisibility());
        assertEquals(View.GONE, apples.findViewById(R.id.tcsdorder_bar_ycsh).getVisibility());
        click(order.findViewById(R.id.tcsdorder_bar_qxdd));
        // Cancelling asks for confirmation first. The tap on affirm_iv_bg in the newest dialog
        // confirms it.
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        toast("订单已取消");
        waitFor("the order gone from the unpaid list", () -> orderRow(unpaid, "南山老川菜馆") == null);
        // A second unpaid order is made for the same store, this time to pay it from the list
        // rather than from its own cashier.
        scan(openScanner(main), "https://m.media-app.example/qr?type=off_code&store_id=102&salting=f6a7b8c9d0");
        ScanQRPayActivity again = follow(ScanQRPayActivity.class);
        type(again, R.id.price_edit, "0.6");
        click(again, R.id.pay_btn);
        follow(ShouYinActivity.class); // left unpaid, then paid from the order list
        PrivateStoreOrderActivity toPay = openOrders(main, R.id.row_my_order_notpay);
        click(orderRow(toPay, "南山老川菜馆").findViewById(R.id.tcsdorder_bar_pay));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        payByBalance(cashier, "123456");
        waitFor("the cashier closed", cashier::isFinishing);
        // Paying from the list only closes the cashier, with no success screen started. The order
        // then leaves the unpaid list.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // back to the list, no new order's success page
        waitFor("the paid order gone from the unpaid list", () -> orderRow(toPay, "南山老川菜馆") == null);

        // The stayrec entry lists shipped orders, and one of them is received here with a
        // confirmation.
        PrivateStoreOrderActivity shipped = openOrders(main, R.id.row_my_order_stayrec);
        View parcel = orderRow(shipped, "潮流服饰旗舰店");
        assertEquals("卖家已发货", text(parcel, R.id.order_shop_title_state));
        click(parcel.findViewById(R.id.tcsdorder_bar_qrsh));
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        toast("确认收货成功");
    }

    @Test
    public void job43_evaluateAnOrderAndSeeMyEvaluation() throws Exception {
        // Camera and storage permissions are granted up front, so adding a picture to the
        // evaluation is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = logIn();
        PrivateStoreOrderActivity received = openOrders(main, R.id.row_my_order_stayeval);
        View order = orderRow(received, "鲜果时光水果店");
        // Goods under an after-sale request are not listed for evaluation. The row lookup for them
        // must return null.
        assertNull(orderRow(received, "快充数据线 1米")); // its goods are being returned: not to evaluate while in after-sales
        click(order.findViewById(R.id.tcsdorder_bar_pj));
        EvaluateActivity evaluate = follow(EvaluateActivity.class);
        String words = "芒果很新鲜 " + System.nanoTime();
        RecyclerView goods = evaluate.findViewById(R.id.evaluate_order_resualt_rec);
        ((TextView) row(goods, 0).findViewById(R.id.evaluate_good_content)).setText(words);
        // row is nested here: first the goods row, then the second cell of its picture list, whose
        // add button opens the picker.
        click(row(row(goods, 0).findViewById(R.id.evaluate_good_picarr), 1).findViewById(R.id.item_evaluate_nophone)); // add a picture
        pickPictures(evaluate, 1);
        // The title's right text submits the evaluation. The success screen that follows proves it
        // was accepted.
        click(evaluate, R.id.title_right_name);
        follow(EvaluateSuccessActivity.class);

        MyEvaluateActivity mine = mineEntry(main, "我的评价", MyEvaluateActivity.class);
        RecyclerView list = mine.findViewById(R.id.evaluate_my_rec);
        // The newest evaluation is expected as the first row of my evaluations, matched by its
        // unique text.
        waitFor("my new evaluation", () -> words.equals(text(row(list, 0), R.id.row_my_evaluate_content)));
        assertEquals("海南金煌芒果 3斤装", text(row(list, 0), R.id.row_my_evaluate_good_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.row_my_evaluate_pics).getVisibility()); // with its picture
        assertTrue(row(list, 0).findViewById(R.id.row_my_evaluate_pics).getHeight() > 0); // and it has room

        // Uses the wallet helper of MineJobsTest to reach the points screen, then opens its task
        // list.
        IntegralActivity points = MineJobsTest.wallet(main, "积分", IntegralActivity.class); // the points tasks: commented today, shared not
        click(points, R.id.inte_four_zjf);
        IntegralTaskActivity tasks = follow(IntegralTaskActivity.class);
        // The comment task reads as done after the evaluation above, while the share task still
        // invites sharing.
        waitFor("the comment task done", () -> "已评价".equals(text(tasks, R.id.task_comment_complete)));
        assertEquals("去分享", text(tasks, R.id.task_share_complete));
    }

    @Test
    public void job41_changeTheAddressThenRemindShipping() {
        MainActivity main = logIn();
        PrivateStoreOrderActivity orders = openOrders(main, R.id.row_my_order_stayrec);
        // The order list may fill after the screen opens, so the wait retries until the row
        // exists.
        waitFor("the paid order", () -> orderRow(orders, "移动电源 10000毫安") != null);
        assertEquals("待发货", text(orderRow(orders, "移动电源 10000毫安"), R.id.order_shop_title_state));
        touch(withText(orderRow(orders, "移动电源 10000毫安"), "移动电源 10000毫安"));
        MyOrderDetailsActivity detail = follow(MyOrderDetailsActivity.class);
        RecyclerView sections = detail.findViewById(R.id.city_express_order_resualt_rec);
        View[] address = new View[1];
        waitFor("the change-address button", () -> {
            // Looks for the address button in up to eight section rows and keeps the first one
            // found across retries. The wait then only rechecks that view's visibility.
            for (int i = 0; i < 8 && address[0] == null; i++) address[0] = row(sections, i) == null ? null : row(sections, i).findViewById(R.id.shop_order_detail_address);
            return address[0] != null && address[0].getVisibility() == View.VISIBLE;
        });
        click(address[0]);
        NewAddressActivity change = follow(NewAddressActivity.class);
        RecyclerView addresses = change.findViewById(R.id.rv_address);
        waitFor("my addresses", () -> withText(row(addresses, 1), "收货人:张小明") != null);
        // The second saved address is picked, and address_add then applies it to the order.
        click(row(addresses, 1).findViewById(R.id.ll_item_add));
        click(change, R.id.address_add);
        toast("修改地址成功");

        // The orders screen is still alive under the detail screens, so its row is used again to
        // remind the seller to ship.
        click(orderRow(orders, "移动电源 10000毫安").findViewById(R.id.tcsdorder_bar_cfh));
        toast("已提醒商家，商家已发货");
    }

    @Test
    public void job42_askToReturnGoodsFollowAndRevoke() {
        MainActivity main = logIn();
        // askAfterSale goes through the received orders, the order detail and the after-sale type
        // screen, choosing to return the goods.
        RefundActivity refund = askAfterSale(main, "男士休闲牛仔裤", R.id.refund_type_th); // return the goods
        type(refund, R.id.refund_tkyy, "尺码不合适");
        type(refund, R.id.refund_tkmoney, "129");
        // The refundable hint starts with the word for "at most" only once the allowed amount has
        // loaded. Submitting before that would race the load.
        waitFor("the refundable amount", () -> text(refund.getWindow().getDecorView(), R.id.refund_yf).startsWith("最多"));
        click(refund, R.id.refund_commit);
        waitFor("the request sent", refund::isFinishing);

        // The mine page is still the shown tab after openOrders, so its second row's after-sales
        // entry is tapped directly.
        click(row(main.findViewById(R.id.my_rec), 1).findViewById(R.id.row_my_order_aftersale));
        RefundReturnActivity afterSales = follow(RefundReturnActivity.class);
        RecyclerView requests = afterSales.findViewById(R.id.after_sele_rec);
        View[] mine = new View[1];
        waitFor("my request in the after-sales list", () -> {
            // Checks up to six request rows for the goods name and keeps the first match.
            for (int i = 0; i < 6 && mine[0] == null; i++) if (withText(row(requests, i), "男士休闲牛仔裤") != null) mine[0] = row(requests, i);
            return mine[0] != null;
        });
        click(mine[0].findViewById(R.id.after_bottom_look));
        RefundDetailsActivity follow = follow(RefundDetailsActivity.class);
        // section waits until the revoke action of the agreed request is visible in the detail's
        // section list.
        View revoke = section(follow.findViewById(R.id.refund_detail_rec), R.id.refund_type_cxsq); // agreed: send the goods back, or revoke
        // The goods title is read from the after-sales list row kept earlier, not from the detail
        // screen.
        assertEquals("男士休闲牛仔裤", text(mine[0], R.id.after_detail_goodtitle));
        click(revoke);
        toast("已撤销售后申请");
        waitFor("the detail closed", follow::isFinishing);
    }

    @Test
    public void job44_viewAnOrdersInvoice() {
        // fromOrder opens the order list, waits for the cake order and taps its invoice button.
        InvoiceDetailsActivity invoice = fromOrder(logIn(), R.id.row_my_order_stayeval, "草莓奶油蛋糕", R.id.tcsdorder_bar_ckfp, InvoiceDetailsActivity.class);
        View page = invoice.getWindow().getDecorView();
        waitFor("the invoice", () -> "已开票".equals(text(page, R.id.invoice_de_typebutton)));
        assertEquals("普通发票", text(page, R.id.invoice_de_type));
        // The title row's second child holds the title text, so the view is cast to ViewGroup and
        // its child at index 1 is read.
        assertEquals("张小明", ((TextView) ((ViewGroup) invoice.findViewById(R.id.invoice_de_fptt)).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, invoice.findViewById(R.id.invoice_dsrsbh).getVisibility()); // a person's invoice has no tax number
        assertEquals(View.GONE, invoice.findViewById(R.id.tv_update).getVisibility()); // paid orders' invoices stay as they are
    }

    @Test
    public void job45_favouritesAndBrowseHistory() {
        MainActivity main = logIn();
        // A goods link from the scanner opens the goods details. details runs on the screen before
        // the goods name is looked for.
        scan(openScanner(main), "https://m.qrmall.example/download/index.html?GoodDetail?goods_id=6");
        GoodDetailsActivity cable = follow(GoodDetailsActivity.class);
        details(cable);
        waitFor("the goods", () -> shown(cable, "快充数据线 1米") != null);
        click(cable, R.id.normal_good_detail_collection);
        toast("收藏成功");

        MyCollectActivity goods = mineEntry(main, "商品收藏", MyCollectActivity.class);
        waitFor("my collected goods", () -> shown(goods, "快充数据线 1米") != null);
        assertNotNull(shown(goods, "无线蓝牙耳机 降噪版"));
        // The title's right button switches the list to edit mode, where touching a row selects it
        // for the delete bar.
        click(goods, R.id.title_right_name); // 编辑
        touch(shown(goods, "快充数据线 1米"));
        click(goods.findViewById(R.id.collect_allbar_deleteall));
        // Deleting needs a confirmation in the newest dialog before the row goes away.
        click(latestDialog().findViewById(R.id.affirm2_confirm));
        waitFor("the goods no longer collected", () -> shown(goods, "快充数据线 1米") == null);

        MyCollectActivity stores = mineEntry(main, "店铺收藏", MyCollectActivity.class);
        waitFor("my collected store", () -> shown(stores, "鲜果时光水果店") != null);

        BrowseHistoryActivity history = mineEntry(main, "浏览历史", BrowseHistoryActivity.class);
        waitFor("the goods I looked at", () -> shown(history, "快充数据线 1米") != null);
        assertNotNull(shown(history, "新疆阿克苏冰糖心苹果 5斤装"));

        // Collected chat messages are reached from navigation4, not from the mine page.
        click(main, R.id.navigation4);
        click(main, R.id.rl_my_collect);
        FriendMyCollectListActivity chat = follow(FriendMyCollectListActivity.class);
        waitFor("my collected chat message", () -> shown(chat, "明天上午十点开会，别忘了带资料。") != null);
    }

    @Test
    public void job47_picturesFromTheGalleryVideoNeedsACameraBlankTextIsNotSent() throws Exception {
        // Camera and storage permissions are granted, so the video path fails only for want of a
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = logIn();
        FriendsCircleActivity circle = openCircle(main);

        PublishTextActivity text = publish(circle, R.id.tv_text, PublishTextActivity.class);
        type(text, R.id.et, "   ");
        // Only spaces were typed, so the publish button stays unclickable.
        assertTrue(!text.findViewById(R.id.tv_right).isClickable()); // blank text can't be published

        PublishPictureActivity pictures = publish(circle, R.id.tv_pic_text, PublishPictureActivity.class);
        click(row(pictures.findViewById(R.id.recyclerview), 0).findViewById(R.id.upload_phone_nophone));
        // The add cell opens a dialog, and the gallery option is tapped by its text.
        click(withText(latestDialog().getWindow().getDecorView(), "从手机相册选择"));
        File photo = File.createTempFile("moment", ".jpg"); // what the gallery hands back
        // A few bytes are written so the gallery's file exists and is not empty.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Calls onActivityResult directly with request code 188 and an Intent built by
        // PictureSelector.putIntentResult from one LocalMedia. Path and compress path both point
        // at the temp file.
        pictures.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        String caption = "pictures " + System.nanoTime();
        type(pictures, R.id.et, caption);
        click(pictures, R.id.tv_right);
        waitFor("the pictures posted", pictures::isFinishing);
        RecyclerView list = circle.findViewById(R.id.recyclerview);
        waitFor("the picture moment at the top", () -> caption.equals(text(row(list, 0), R.id.tv_content)));

        PublishVideoActivity video = publish(circle, R.id.tv_video, PublishVideoActivity.class);
        click(row(video.findViewById(R.id.recyclerview), 0).findViewById(R.id.upload_phone_nophone));
        // Choosing to record video opens the recorder. With no camera it shows a toast and
        // finishes.
        click(withText(latestDialog().getWindow().getDecorView(), "拍视频"));
        RecordVideoActivity camera = follow(RecordVideoActivity.class);
        toast("无法录制视频：没有可用的相机");
        assertTrue(camera.isFinishing());
        // Publishing with no video attached gets the add-video toast instead.
        click(video, R.id.tv_right);
        toast("请添加视频");
    }

    @Test
    public void job50_badIdNumberOrStaleCollectCodeIsRefused() {
        MainActivity main = logIn();
        QRCollectionActivity collect = openCollectCode(main);
        waitFor("the real-name prompt", () -> collect.findViewById(R.id.real_name_view).getVisibility() == View.VISIBLE);
        click(collect, R.id.real_name_btn);
        QRRealNameActivity realName = follow(QRRealNameActivity.class);
        // Submitting before a name is typed is refused with a name prompt.
        click(realName, R.id.real_name_submit);
        toast("请输入真实姓名");
        type(realName, R.id.real_name_edit, "张小明");
        String id = idNumber();
        // The seventeenth character is the check character. A '1' becomes '2' and anything else
        // becomes '1', so the result always differs from the valid one and the number fails its
        // check.
        submitRealName(realName, id.substring(0, 17) + (id.charAt(17) == '1' ? '2' : '1')); // a slip in the check digit
        toast("身份证号码不正确");
        // A refused number keeps the real-name screen open.
        assertTrue(!realName.isFinishing());

        // A collect code with a mismatched salting still opens the payee screen, but reports the
        // code as expired.
        scan(openScanner(main), "https://m.media-app.example/qr?type=in_code&member_id=2&salting=0000");
        follow(PayCollectionActivity.class);
        toast("二维码已失效");

        // Row 0 of the mine page holds both the collect and the payment entries, and the payment
        // code also asks for the real-name check first.
        QRPaymentActivity payment = openMine(main, 0, R.id.out_payment_view, QRPaymentActivity.class); // the payment code asks for the check too
        waitFor("the real-name prompt", () -> payment.findViewById(R.id.real_name_view).getVisibility() == View.VISIBLE);
        click(payment, R.id.real_name_btn);
        follow(QRRealNameActivity.class);
    }

    @Test
    public void job42_moreThanThePaidAmountIsNotAskedBack() {
        RefundActivity refund = askAfterSale(logIn(), "草莓奶油蛋糕", R.id.refund_type_tk); // refund only
        // The refundable cap is awaited first, so the over-limit check below runs against a known
        // cap of 128.
        waitFor("the refundable amount", () -> "最多¥128".equals(text(refund.getWindow().getDecorView(), R.id.refund_yf)));
        type(refund, R.id.refund_tkyy, "不想要了");
        // 200 exceeds the 128 cap. The toast names the cap with two decimals, and the form stays
        // open.
        type(refund, R.id.refund_tkmoney, "200");
        click(refund, R.id.refund_commit);
        toast("最多可退款金额为128.00元");
        assertTrue(!refund.isFinishing());
        // A lone decimal point counts as no amount, and the form asks for one.
        type(refund, R.id.refund_tkmoney, "."); // no amount at all: asked for one, nothing sent
        click(refund, R.id.refund_commit);
        toast("请输入退款金额");
        assertTrue(!refund.isFinishing());
    }

    @Test
    public void job41_searchMyOrders() {
        MainActivity main = logIn();
        PrivateStoreOrderActivity orders = openOrders(main, R.id.row_my_order_all);
        click(orders, R.id.private_store_order_search);
        SearchOrderActivity search = follow(SearchOrderActivity.class);
        // Searching by a word matches an order through its goods name. An order without that word
        // must not be listed.
        type(search, R.id.search_order_ed, "芒果");
        click(search, R.id.search_order_search);
        OrderSearchResaultActivity found = follow(OrderSearchResaultActivity.class);
        waitFor("the order with mangoes", () -> shown(found, "海南金煌芒果 3斤装") != null);
        assertNull(shown(found, "纯棉圆领短袖T恤"));
        // returnTo brings back the search screen, which must still be alive after the results
        // opened.
        returnTo(search); // the field cleared, the history tag searched again
        // The field is emptied, then the earlier word is tapped as a history tag, so the second
        // search comes from history rather than typing.
        type(search, R.id.search_order_ed, "");
        touch(withText(search.getWindow().getDecorView(), "芒果"));
        OrderSearchResaultActivity again = follow(OrderSearchResaultActivity.class);
        waitFor("the order with mangoes again", () -> shown(again, "海南金煌芒果 3斤装") != null);
        assertNull(shown(again, "纯棉圆领短袖T恤"));
    }

    @Test
    public void job41_followASameCityDelivery() {
        // The same-city delivery screen opens from the order's logistics button, and it shows the
        // rider's finished state.
        OneCityOrderDetailsActivity delivery = fromOrder(logIn(), R.id.row_my_order_stayeval, "草莓奶油蛋糕", R.id.tcsdorder_bar_ckwl, OneCityOrderDetailsActivity.class);
        View page = delivery.getWindow().getDecorView();
        waitFor("the rider's delivery", () -> "已完成".equals(text(page, R.id.city_rider_state)));
        assertEquals("同城配送员", text(page, R.id.city_rider_name));
    }

    @Test
    public void job50_collectByScanningSomeonesPaymentCode() throws Exception {
        // This member has already passed the real-name check, so the payment code shows at once.
        MainActivity payer = logIn("13800000006", PASSWORD); // passed the real-name check
        QRPaymentActivity payment = openMine(payer, 0, R.id.out_payment_view, QRPaymentActivity.class);
        waitFor("my payment code", () -> payment.findViewById(R.id.code_view).getVisibility() == View.VISIBLE);
        // The code image must be a BitmapDrawable. Its bitmap is decoded as a scanner would read
        // it.
        String code = readCode(((BitmapDrawable) ((ImageView) payment.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap());

        // The collector is a different member, who scans the payer's code and enters the amount.
        MainActivity collector = switchMember(payer, PHONE, PASSWORD);
        scan(openScanner(collector), code);
        PayPaymentActivity collect = follow(PayPaymentActivity.class);
        waitFor("the payer", () -> "周小北".equals(text(collect.getWindow().getDecorView(), R.id.store_name)));
        type(collect, R.id.price_edit, "5");
        click(collect, R.id.pay_btn);
        QRPayFinishActivity done = follow(QRPayFinishActivity.class);
        assertEquals("￥5", text(done.getWindow().getDecorView(), R.id.finish_price));

        // Scanning the same payment code again after one use opens the screen, but reports the
        // code as expired.
        scan(openScanner(collector), code); // a payment code is good once
        PayPaymentActivity again = follow(PayPaymentActivity.class);
        toast("二维码已失效");
    }

    @Test
    public void job47_shareGoodsToMoments() {
        MainActivity main = logIn();
        // A goods link for the bargain item opens its details screen.
        scan(openScanner(main), "https://m.qrmall.example/download/index.html?GoodDetail?goods_id=7");
        GoodDetailsActivity goods = follow(GoodDetailsActivity.class);
        details(goods);
        View[] share = new View[1];
        // The share button is looked up only after the goods name shows. The assignment inside the
        // condition keeps the found view for the click below.
        waitFor("the share button", () -> shown(goods, "移动电源 10000毫安") != null
                && (share[0] = goods.getWindow().getDecorView().findViewById(R.id.normal_good_title_share)) != null);
        // The test waits a further 500 ms before sharing so the share data that comes with the
        // details has arrived.
        idle(500); // the share code comes with the details
        click(share[0]);
        GridView ways = latestDialog().findViewById(R.id.share_grid_view);
        ways.performItemClick(null, 3, 3); // 亲友圈
        PublishGoodsActivity publish = follow(PublishGoodsActivity.class);
        // The goods title on the publish screen carries the bargain prefix in brackets.
        assertEquals("[易购砍价]移动电源 10000毫安", text(publish.getWindow().getDecorView(), R.id.tv_goods_title)); // it is on bargain
        String words = "goods " + System.nanoTime();
        type(publish, R.id.et, words);
        click(publish, R.id.tv_right);
        waitFor("the goods shared", publish::isFinishing);

        FriendsCircleActivity circle = openCircle(main);
        RecyclerView list = circle.findViewById(R.id.recyclerview);
        waitFor("the goods moment at the top", () -> words.equals(text(row(list, 0), R.id.tv_content)));
        // The shared post's row shows its goods block.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cl_goods_info).getVisibility());
        PublishTextActivity next = publish(circle, R.id.tv_text, PublishTextActivity.class); // a later post without goods
        String later = "text " + System.nanoTime();
        type(next, R.id.et, later);
        click(next, R.id.tv_right);
        waitFor("the text moment at the top", () -> later.equals(text(row(list, 0), R.id.tv_content)));
        // The later text-only post takes the top row. Its goods title must not be shown, including
        // when the row view is reused from the goods post.
        assertTrue(!row(list, 0).findViewById(R.id.tv_goods_title).isShown()); // no goods text left in its row
    }

    @Test
    public void job44_editTheInvoiceOfAnUnpaidOrder() {
        // Unpaid orders have editable invoices, unlike the paid one checked in
        // job44_viewAnOrdersInvoice.
        InvoiceDetailsActivity invoice = fromOrder(logIn(), R.id.row_my_order_notpay, "新疆阿克苏冰糖心苹果 5斤装", R.id.tcsdorder_bar_ckfp, InvoiceDetailsActivity.class);
        View page = invoice.getWindow().getDecorView();
        waitFor("the invoice", () -> "未开票".equals(text(page, R.id.invoice_de_typebutton)));
        click(invoice, R.id.tv_update);
        Dialog bill = latestDialog();
        // Taps the plain invoice type, then the company title, and enters the company name.
        click(bill.findViewById(R.id.tv_pt));
        click(bill.findViewById(R.id.tv_company));
        type(bill, R.id.et_company_name, "杭州云帆信息科技有限公司");
        click(bill.findViewById(R.id.tv_confirm));
        // A company title without a tax number is refused. After the number is typed, the same
        // confirm succeeds.
        toast("请输入纳税人识别号"); // a company's invoice needs its tax number
        type(bill, R.id.et_nsrsbh, "91330106MA2B3C4D5E");
        click(bill.findViewById(R.id.tv_confirm));
        toast("修改成功");
        waitFor("the new title", () -> "杭州云帆信息科技有限公司".equals(((TextView) ((ViewGroup) invoice.findViewById(R.id.invoice_de_fptt)).getChildAt(1)).getText().toString()));
        // With a company title, the tax number row becomes visible on the detail screen.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.invoice_dsrsbh).getVisibility());
    }

    // ---- helpers ----

    /** What a scanner reads off a code picture on the screen. */
    private static String readCode(Bitmap picture) throws Exception {
        // Bitmap.getPixels fills one ARGB int per pixel row by row, with the width as stride. That
        // is the layout RGBLuminanceSource reads.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        LuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader decodes it.
        // If no code is found, decode throws rather than returning null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** What a scanner reads off the code picture at the address (loaded from the server stand-in as the app loads it). */
    private static String readCode(String pictureUrl) throws Exception {
        URL url = new URL(System.getProperty("fxmedia.server") + "/" + pictureUrl.replaceFirst("^https?://", ""));
        BufferedImage picture = ImageIO.read(url);
        // getRGB returns the same packed ARGB ints, row by row, as the Bitmap version. From here
        // the decoding is the same.
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        LuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The view showing the text anywhere on the screen, its lists scrolled through as the user does, or null. */
    private static View shown(Activity screen, String text) {
        // The whole screen is checked first, so text that is already laid out is found without
        // scrolling any list.
        View[] found = {withText(screen.getWindow().getDecorView(), text)};
        first(screen.getWindow().getDecorView(), v -> {
            // Only shown RecyclerViews with an adapter are searched. Each adapter position is
            // brought into view with row, until a match is found.
            RecyclerView list = v instanceof RecyclerView && v.isShown() ? (RecyclerView) v : null;
            for (int i = 0; found[0] == null && list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) found[0] = withText(row(list, i), text);
            // The predicate reports true once a match exists. found[0] carries the view out of the
            // lambda.
            return found[0] != null;
        });
        return found[0];
    }

    /** The view with the id in any section of a screen's section list, once it is shown. */
    private static View section(RecyclerView sections, int id) {
        // found is an array so the lambda can store the view. It keeps the first match across
        // retries and then only rechecks its visibility.
        View[] found = new View[1];
        waitFor("a section with " + id, () -> {
            // Only the first ten positions are searched. Rows that row cannot bind give null and
            // are skipped.
            for (int i = 0; i < 10 && found[0] == null; i++) found[0] = row(sections, i) == null ? null : row(sections, i).findViewById(id);
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** Taps an entry of the mine page's assistant grid, by its title; returns the screen it opens. */
    private static <T extends Activity> T mineEntry(MainActivity main, String title, Class<T> screen) {
        // Switches to the mine tab first, so the entry grid is shown and its list can bind rows.
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        View[] found = new View[1];
        waitFor("the entry " + title, () -> {
            // Searches the first eight rows for the title and keeps the first match.
            for (int i = 0; i < 8 && found[0] == null; i++) found[0] = withText(row(mine, i), title);
            return found[0] != null;
        });
        // The match is a text view. touch forwards the tap to its nearest clickable ancestor.
        touch(found[0]);
        return follow(screen);
    }

    /**
     * Sets the dialog field's text directly, with no key events. Its watchers fire through
     * setText.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** A touch on the view: it reaches the nearest view that takes clicks, as a finger's would. */
    private static void touch(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // The view or one of its parents must be clickable. Otherwise the walk reaches the
        // window's root, whose parent is not a View.
        click(view);
    }

    private static PrivateStoreOrderActivity openOrders(MainActivity main, int entry) {
        // Order entries sit in the mine list's second row, position 1.
        return openMine(main, 1, entry, PrivateStoreOrderActivity.class);
    }

    /** Taps the entry in that row of the mine page; returns the screen it opens. */
    private static <T extends Activity> T openMine(MainActivity main, int row, int entry, Class<T> screen) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        // Waits until the row exists, because the mine list binds after the tab switch.
        waitFor("the mine page", () -> row(mine, row) != null);
        click(row(mine, row).findViewById(entry));
        return follow(screen);
    }

    /** Taps the button of the order of that goods in the order list of the mine page's entry; returns the screen it opens. */
    private static <T extends Activity> T fromOrder(MainActivity main, int entry, String goods, int button, Class<T> screen) {
        PrivateStoreOrderActivity orders = openOrders(main, entry);
        // The order list fills after it opens, so the wait comes before the button lookup.
        waitFor("the order of " + goods, () -> orderRow(orders, goods) != null);
        click(orderRow(orders, goods).findViewById(button));
        return follow(screen);
    }

    /** From the received orders, asks for an after-sale of that kind for the order of that goods; returns the request form. */
    private static RefundActivity askAfterSale(MainActivity main, String goods, int kind) {
        PrivateStoreOrderActivity orders = openOrders(main, R.id.row_my_order_stayeval);
        waitFor("the received order", () -> orderRow(orders, goods) != null);
        // Touching the goods name opens the order's detail screen.
        touch(withText(orderRow(orders, goods), goods));
        MyOrderDetailsActivity detail = follow(MyOrderDetailsActivity.class);
        // The after-sale button is looked up through section, because its section row may appear
        // later and scrolled away.
        click(section(detail.findViewById(R.id.city_express_order_resualt_rec), R.id.shop_order_detail_tk));
        // The type screen is clicked on the kind's view id, such as the return or refund-only
        // choice.
        click(follow(RefundTypeActivity.class), kind);
        return follow(RefundActivity.class);
    }

    private static FriendsCircleActivity openCircle(MainActivity main) {
        // navigation4 holds the circle entry rl_circle.
        click(main, R.id.navigation4);
        click(main, R.id.rl_circle);
        return follow(FriendsCircleActivity.class);
    }

    /** Picks what to publish from the circle's plus menu; returns the screen it opens. */
    private static <T extends Activity> T publish(FriendsCircleActivity circle, int what, Class<T> screen) {
        // The plus button opens a popup, and the item is taken from the popup's content view.
        click(circle, R.id.iv_plus);
        click(popup().getContentView().findViewById(what));
        return follow(screen);
    }

    /** Types the ID number on the real-name screen's keypad, picks a long validity and submits. */
    private static void submitRealName(QRRealNameActivity realName, String idNumber) {
        // Tapping the number field shows the keypad popup. The keys and the confirm button must be
        // pressed while that popup is showing.
        click(realName, R.id.real_num_edit);
        // One keypad tap per character, with 'X' allowed only as keypadKey maps it.
        for (char c : idNumber.toCharArray()) click(keypadKey(c));
        click(popup().getContentView().findViewById(R.id.bt_keyboard_conform));
        // Picks the long validity, then the start date, confirming the date picker by its button
        // text before submitting.
        click(realName, R.id.long_view);
        click(realName, R.id.chose_start_time);
        click(withText(realName.getWindow().getDecorView(), "确定"));
        click(realName, R.id.real_name_submit);
    }

    /** The order row in an order list that shows the text (its store or goods name), or null. */
    private static View orderRow(Activity list, String text) {
        RecyclerView orders = list.findViewById(R.id.private_store_order_rec);
        // Every adapter position is visited through row, so rows off screen are scrolled in. The
        // first row containing the text wins.
        for (int i = 0; orders.getAdapter() != null && i < orders.getAdapter().getItemCount(); i++) {
            View row = row(orders, i);
            if (withText(row, text) != null) return row;
        }
        return null;
    }

    /** Pays at the cashier with the balance and the pay password. */
    private static void payByBalance(ShouYinActivity cashier, String password) {
        // Taps are made only after the cashier's passType field reads "1".
        waitFor("the pay methods", () -> "1".equals(cashier.passType));
        // Picks the balance account, then presses the bottom price bar to pay, which brings up the
        // password keyboard.
        click(cashier, R.id.syt_pay_balance_account_layout);
        click(cashier, R.id.syt_bottom_price);
        payPassword(password);
    }

    /** Calls a method of the page's JS bridge object as the page's script would. */
    private static void js(Object bridge, String method, String argument) throws Exception {
        // The bridge method must be public and take a single String. A missing method throws
        // NoSuchMethodException, and an exception inside it comes wrapped in
        // InvocationTargetException.
        bridge.getClass().getMethod(method, String.class).invoke(bridge, argument);
        // idle lets the main looper run work the bridge call posted, such as starting an activity
        // or showing a toast.
        idle(100);
    }

    /** Logs out through Setting (退出登录) and logs in as another member on the login screen it reaches. */
    private static MainActivity switchMember(MainActivity main, String phone, String password) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        // Row 0 of the mine list holds the settings button, so it must be bound first.
        waitFor("my page", () -> row(mine, 0) != null);
        tap(row(mine, 0).findViewById(R.id.mine_shezhi));
        SettingActivity setting = followTo(SettingActivity.class);
        click(setting, R.id.setting_quit);
        // Logging out asks for confirmation. tv_quit in the newest dialog confirms it, and the
        // login screen follows.
        click(latestDialog().findViewById(R.id.tv_quit));
        return logIn(followTo(NewLoginActivity.class), phone, password);
    }

    private static QRCollectionActivity openCollectCode(MainActivity main) {
        // The collect entry sits in row 0 of the mine list.
        return openMine(main, 0, R.id.in_payment_view, QRCollectionActivity.class);
    }

    /** A resident ID number with a valid check digit, new for each run. */
    private static String idNumber() {
        // A fixed ten-digit prefix plus seven digits from nanoTime, zero-padded, gives the
        // seventeen digits the checksum covers.
        String base = "1101011985" + String.format("%07d", System.nanoTime() % 10000000L);
        // One weight for each of the seventeen digits.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (base.charAt(i) - '0') * w[i];
        // The sum mod 11 picks the check character from that string. With the seven digits
        // 0000000, the weighted sum is 7+9+0+5+0+4+2+9+48+15 = 99. Since 99 mod 11 is 0, the
        // number ends in '1'.
        return base + "10X98765432".charAt(sum % 11);
    }

    private static View keypadKey(char c) {
        // Index i holds the key for digit i, so a character's distance from '0' picks its key.
        int[] digits = {R.id.bt_keyboard_0, R.id.bt_keyboard_1, R.id.bt_keyboard_2, R.id.bt_keyboard_3, R.id.bt_keyboard_4,
                R.id.bt_keyboard_5, R.id.bt_keyboard_6, R.id.bt_keyboard_7, R.id.bt_keyboard_8, R.id.bt_keyboard_9};
        // 'X' has its own key. Any other character must be a digit, or the array index goes out of
        // range.
        return popup().getContentView().findViewById(c == 'X' ? R.id.bt_keyboard_x : digits[c - '0']);
    }

    /** Types the pay password on the app's keyboard dialog. */
    private static void payPassword(String digits) {
        // The password grid is used only once the newest dialog is a showing KeyboardDialog.
        waitFor("the pay keyboard", () -> ShadowDialog.getLatestDialog() instanceof KeyboardDialog && ShadowDialog.getLatestDialog().isShowing());
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // Keys '1' to '9' map to positions 0 to 8, and '0' maps to position 10. Position 9 is
            // never tapped.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        // idle lets the keyboard act on the full password before the caller checks the result.
        idle(100);
    }

    /** Opens the scanner from the Friends tab (camera permission granted before, as the user had). */
    private static ScanQRCodeActivity openScanner(MainActivity main) {
        // Granting camera before each open keeps the scanner from asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.navigation4);
        click(main, R.id.rl_scan);
        return follow(ScanQRCodeActivity.class);
    }

    /** The row at the position, the list scrolled to it as the user does, or null. */
    private static View row(RecyclerView list, int position) {
        // Scrolls only when the position has no bound holder and lies within the adapter. A
        // position past the end, or a list with no adapter, gives null below.
        if (list.findViewHolderForAdapterPosition(position) == null && list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
            // Waits 100 ms so the list can lay out the scrolled-to row before it is looked up.
            idle(100);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
