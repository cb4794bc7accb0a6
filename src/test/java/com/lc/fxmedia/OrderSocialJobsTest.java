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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.fxmedia.activity.EvaluateActivity;
import com.lc.fxmedia.activity.EvaluateSuccessActivity;
import com.lc.fxmedia.activity.InvoiceDetailsActivity;
import com.lc.fxmedia.activity.MainActivity;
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
import com.lc.fxmedia.activity.WebviewNewActivity;
import com.lc.fxmedia.recharge.activity.RechargeCenterActivity;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.scanpay.qractivity.PayCollectionActivity;
import com.lc.fxmedia.scanpay.qractivity.QRCollectionActivity;
import com.lc.fxmedia.scanpay.qractivity.QRPayFinishActivity;
import com.lc.fxmedia.scanpay.qractivity.QRRealNameActivity;
import com.lc.fxmedia.scanpay.qractivity.SaveQRCodeActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserResultActivity;
import com.lc.fxmedia.view.ScanQRCodeView;
import com.lc.fxmedia.activity.ReportFeedbackActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendsCircleActivity;
import com.lc.fxmedia.im.ui.activity.user.PublishTextActivity;

import org.junit.Test;

import java.lang.reflect.Method;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41-51: orders, after-sales, evaluations, invoices, favourites, the H5 portal, moments, scanning, QR pay, water. */
public class OrderSocialJobsTest extends AppTest {

    @Test
    public void job47_postTextMomentLikeAndComment() {
        MainActivity main = logIn();
        click(main, R.id.navigation4);
        click(main, R.id.rl_circle);
        FriendsCircleActivity circle = follow(FriendsCircleActivity.class);
        click(circle, R.id.iv_plus);
        click(popup().getContentView().findViewById(R.id.tv_text));
        PublishTextActivity publish = follow(PublishTextActivity.class);
        String text = "moment " + System.nanoTime();
        type(publish, R.id.et, text);
        click(publish, R.id.tv_right);
        waitFor("the moment to be posted", publish::isFinishing);
        RecyclerView list = circle.findViewById(R.id.recyclerview);
        waitFor("the new moment at the top", () -> text.equals(textOf(row(list, 0), R.id.tv_content)));

        click(row(list, 0).findViewById(R.id.ll_praise));
        waitFor("the like counted", () -> "1".equals(textOf(row(list, 0), R.id.tv_praise)));
        click(row(list, 0).findViewById(R.id.tv_comment));
        type(circle, R.id.et, "nice");
        click(circle, R.id.tv_send);
        waitFor("the comment counted", () -> "1".equals(textOf(row(list, 0), R.id.tv_comment)));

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
        scan(openScanner(main), "https://m.scanapp.example/?type=private&targetId=4");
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
        assertEquals(2, group.getIntExtra("type", 0));
        assertEquals("周末爬山群", group.getStringExtra("title"));
    }

    @Test
    public void job48_unknownCodesAreRefused() {
        MainActivity main = logIn();
        ScanQRCodeActivity scanner = openScanner(main);
        scan(scanner, "hello, world");
        toast("无效二维码");
        assertTrue(scanner.isFinishing());
        scanner = openScanner(main);
        scan(scanner, "sid=abc&uid=1");
        toast("邀请二维码无效");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void job50_passRealNameAndCollectByMyCode() throws Exception {
        MainActivity main = logIn("13800000003", "abc12345"); // has not passed the real-name check
        QRCollectionActivity collect = openCollectCode(main);
        waitFor("the real-name prompt", () -> collect.findViewById(R.id.real_name_view).getVisibility() == View.VISIBLE);
        click(collect, R.id.real_name_btn);
        QRRealNameActivity realName = follow(QRRealNameActivity.class);
        type(realName, R.id.real_name_edit, "王小明");
        click(realName, R.id.real_num_edit);
        for (char c : idNumber().toCharArray()) click(keypadKey(c));
        click(popup().getContentView().findViewById(R.id.bt_keyboard_conform));
        click(realName, R.id.long_view);
        click(realName, R.id.chose_start_time);
        click(withText(realName.getWindow().getDecorView(), "确定"));
        click(realName, R.id.real_name_submit);
        toast("实名认证成功");
        assertTrue(realName.isFinishing());

        QRCollectionActivity code = openCollectCode(main);
        waitFor("my collect code", () -> code.findViewById(R.id.code_view).getVisibility() == View.VISIBLE);
        assertEquals("王大力(*小明)", textOf(code.getWindow().getDecorView(), R.id.user_name));
        click(code, R.id.save_code);
        String myCode = follow(SaveQRCodeActivity.class).getIntent().getStringExtra("qrcode");

        MainActivity payer = switchMember(main, PHONE, PASSWORD);
        scan(openScanner(payer), myCode);
        PayCollectionActivity pay = follow(PayCollectionActivity.class);
        waitFor("the payee", () -> "(实名信息：*小明)".equals(textOf(pay.getWindow().getDecorView(), R.id.store_address)));
        type(pay, R.id.price_edit, "12.5");
        click(pay, R.id.pay_btn);
        payPassword("123456");
        QRPayFinishActivity done = follow(QRPayFinishActivity.class);
        assertEquals("￥12.5", textOf(done.getWindow().getDecorView(), R.id.finish_price));
    }

    @Test
    public void job46_portalPageCallsTheNativeBridge() throws Exception {
        MainActivity main = logIn();
        click(main, R.id.navigation4);
        WebView page = main.findViewById(R.id.wv_szwy);
        assertEquals("https://m.h5host.example/web/#/", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("android");

        js(bridge, "goNativePage", "{\"goPage\":\"huafei\"}");
        Intent topUp = nextStarted();
        assertEquals(RechargeCenterActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("huafei", topUp.getStringExtra("life_title"));

        js(bridge, "goNativePage", "{\"goPage\":\"webView\",\"pageName\":\"物业\",\"webUrl\":\"https://m.portal.example/property\"}");
        Intent web = nextStarted();
        assertEquals(WebviewNewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.portal.example/property", web.getStringExtra("url"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        js(bridge, "callPhone", "057187650101");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057187650101", call.getDataString());

        js(bridge, "navigation", "{\"full_address\":\"浙江省杭州市西湖区曙光路88号\"}");
        toast("请下载高德地图或百度地图后继续导航");

        int bill = (int) (System.nanoTime() % 1000000); // a property bill the page would name
        js(bridge, "goPay", "{\"total_fee\":\"35.00\",\"property_order_id\":" + bill + "}");
        HostActivity cashier = follow(HostActivity.class);
        assertEquals("35.00", cashier.getIntent().getStringExtra("money"));
        assertEquals(View.GONE, cashier.findViewById(R.id.rg_pay_way).getVisibility()); // balance only
        click(cashier, R.id.tv_confirm_payment);
        payPassword("123456");
        toast("支付成功");
        waitFor("the page told of the payment", () -> ("javascript:paySuccessFn('" + bill + "')").equals(shadowOf(page).getLastEvaluatedJavascript()));
    }

    @Test
    public void job51_orderWaterAtAMachine() {
        MainActivity main = logIn();
        scan(openScanner(main), "https://m.watersvc.example/machine?equipCode=WM20240001&tdh=2");
        WaterMachinePayActivity machine = follow(WaterMachinePayActivity.class);
        assertEquals("设备号：wm20240001", textOf(machine.getWindow().getDecorView(), R.id.machine_name));
        RecyclerView prices = machine.findViewById(R.id.price_recycler);
        waitFor("the price packages", () -> "2元/10升".equals(textOf(row(prices, 1), R.id.price_title)));
        click(row(prices, 1));
        click(machine, R.id.btn_pay);
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        assertEquals("2.00元", textOf(cashier.getWindow().getDecorView(), R.id.syt_tv_price));
        payByBalance(cashier, "123456");
        WaterMachinePaySuccessActivity poured = follow(WaterMachinePaySuccessActivity.class);
        assertTrue(poured.getIntent().getBooleanExtra("place_success", false));
    }

    @Test
    public void job51_offlineMachineOrMissingTapIsRefused() {
        MainActivity main = logIn();
        scan(openScanner(main), "wm20240002");
        WaterMachinePayActivity offline = follow(WaterMachinePayActivity.class);
        RecyclerView prices = offline.findViewById(R.id.price_recycler);
        waitFor("the price packages", () -> row(prices, 0) != null);
        click(offline, R.id.btn_pay);
        toast("设备离线，请稍后再试");
        assertTrue(offline.findViewById(R.id.btn_pay).isEnabled());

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
        waitFor("the merchant", () -> "西湖雅集茶馆".equals(textOf(pay.getWindow().getDecorView(), R.id.store_name)));
        type(pay, R.id.price_edit, "25");
        type(pay, R.id.remark_edit, "two teas");
        click(pay, R.id.pay_btn);
        Dialog free = latestDialog();
        RecyclerView options = free.findViewById(R.id.qr_free_list);
        assertEquals("不使用无忧金", textOf(row(options, 0), R.id.item_free_text));
        click(row(options, 0));
        click(free.findViewById(R.id.confirm_btn));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        assertEquals("25.00元", textOf(cashier.getWindow().getDecorView(), R.id.syt_tv_price));
        payByBalance(cashier, "123456");
        OrderSuccessActivity done = follow(OrderSuccessActivity.class);
        assertEquals("25.00", done.getIntent().getStringExtra("money"));
    }

    @Test
    public void job41_trackCancelAndReceiveOrders() {
        MainActivity main = logIn();
        scan(openScanner(main), "https://m.media-app.example/qr?type=off_code&store_id=102&salting=f6a7b8c9d0");
        ScanQRPayActivity pay = follow(ScanQRPayActivity.class);
        type(pay, R.id.price_edit, "0.5");
        click(pay, R.id.pay_btn);
        follow(ShouYinActivity.class); // left unpaid

        PrivateStoreOrderActivity unpaid = openOrders(main, R.id.row_my_order_notpay);
        View order = orderRow(unpaid, "南山老川菜馆");
        assertEquals("等待买家付款", textOf(order, R.id.order_shop_title_state));
        click(order.findViewById(R.id.tcsdorder_bar_qxdd));
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        toast("订单已取消");
        waitFor("the order gone from the unpaid list", () -> orderRow(unpaid, "南山老川菜馆") == null);

        PrivateStoreOrderActivity shipped = openOrders(main, R.id.row_my_order_stayrec);
        View parcel = orderRow(shipped, "潮流服饰旗舰店");
        assertEquals("卖家已发货", textOf(parcel, R.id.order_shop_title_state));
        click(parcel.findViewById(R.id.tcsdorder_bar_qrsh));
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        toast("确认收货成功");
    }

    @Test
    public void job43_evaluateAnOrderAndSeeMyEvaluation() {
        MainActivity main = logIn();
        PrivateStoreOrderActivity received = openOrders(main, R.id.row_my_order_stayeval);
        View order = orderRow(received, "鲜果时光水果店");
        click(order.findViewById(R.id.tcsdorder_bar_pj));
        EvaluateActivity evaluate = follow(EvaluateActivity.class);
        String words = "芒果很新鲜 " + System.nanoTime();
        RecyclerView goods = evaluate.findViewById(R.id.evaluate_order_resualt_rec);
        ((TextView) row(goods, 0).findViewById(R.id.evaluate_good_content)).setText(words);
        click(evaluate, R.id.title_right_name);
        follow(EvaluateSuccessActivity.class);

        tap(mineEntry(main, "我的评价"));
        MyEvaluateActivity mine = follow(MyEvaluateActivity.class);
        RecyclerView list = mine.findViewById(R.id.evaluate_my_rec);
        waitFor("my new evaluation", () -> words.equals(textOf(row(list, 0), R.id.row_my_evaluate_content)));
        assertEquals("海南金煌芒果 3斤装", textOf(row(list, 0), R.id.row_my_evaluate_good_title));
    }

    @Test
    public void job41_changeTheAddressThenRemindShipping() {
        MainActivity main = logIn();
        PrivateStoreOrderActivity orders = openOrders(main, R.id.row_my_order_stayrec);
        waitFor("the paid order", () -> orderRow(orders, "移动电源 10000毫安") != null);
        assertEquals("待发货", textOf(orderRow(orders, "移动电源 10000毫安"), R.id.order_shop_title_state));
        tap(withText(orderRow(orders, "移动电源 10000毫安"), "移动电源 10000毫安"));
        MyOrderDetailsActivity detail = follow(MyOrderDetailsActivity.class);
        RecyclerView sections = detail.findViewById(R.id.city_express_order_resualt_rec);
        View[] address = new View[1];
        waitFor("the change-address button", () -> {
            for (int i = 0; i < 8 && address[0] == null; i++) address[0] = row(sections, i) == null ? null : row(sections, i).findViewById(R.id.shop_order_detail_address);
            return address[0] != null && address[0].getVisibility() == View.VISIBLE;
        });
        click(address[0]);
        NewAddressActivity change = follow(NewAddressActivity.class);
        RecyclerView addresses = change.findViewById(R.id.rv_address);
        waitFor("my addresses", () -> withText(row(addresses, 1), "收货人:张小明") != null);
        click(row(addresses, 1).findViewById(R.id.ll_item_add));
        click(change, R.id.address_add);
        toast("修改地址成功");

        click(orderRow(orders, "移动电源 10000毫安").findViewById(R.id.tcsdorder_bar_cfh));
        toast("已提醒商家，商家已发货");
    }

    @Test
    public void job42_askToReturnGoodsFollowAndRevoke() {
        MainActivity main = logIn();
        PrivateStoreOrderActivity orders = openOrders(main, R.id.row_my_order_stayeval);
        waitFor("the received order", () -> orderRow(orders, "男士休闲牛仔裤") != null);
        tap(withText(orderRow(orders, "男士休闲牛仔裤"), "男士休闲牛仔裤"));
        MyOrderDetailsActivity detail = follow(MyOrderDetailsActivity.class);
        View afterSale = section(detail.findViewById(R.id.city_express_order_resualt_rec), R.id.shop_order_detail_tk);
        click(afterSale);
        RefundTypeActivity kind = follow(RefundTypeActivity.class);
        click(kind, R.id.refund_type_th); // return the goods
        RefundActivity refund = follow(RefundActivity.class);
        type(refund, R.id.refund_tkyy, "尺码不合适");
        type(refund, R.id.refund_tkmoney, "129");
        waitFor("the refundable amount", () -> textOf(refund.getWindow().getDecorView(), R.id.refund_yf).startsWith("最多"));
        click(refund, R.id.refund_commit);
        waitFor("the request sent", refund::isFinishing);

        click(row(main.findViewById(R.id.my_rec), 1).findViewById(R.id.row_my_order_aftersale));
        RefundReturnActivity afterSales = follow(RefundReturnActivity.class);
        RecyclerView requests = afterSales.findViewById(R.id.after_sele_rec);
        View[] mine = new View[1];
        waitFor("my request in the after-sales list", () -> {
            for (int i = 0; i < 6 && mine[0] == null; i++) if (withText(row(requests, i), "男士休闲牛仔裤") != null) mine[0] = row(requests, i);
            return mine[0] != null;
        });
        click(mine[0].findViewById(R.id.after_bottom_look));
        RefundDetailsActivity follow = follow(RefundDetailsActivity.class);
        View revoke = section(follow.findViewById(R.id.refund_detail_rec), R.id.refund_type_cxsq); // agreed: send the goods back, or revoke
        assertEquals("男士休闲牛仔裤", textOf(mine[0], R.id.after_detail_goodtitle));
        click(revoke);
        toast("已撤销售后申请");
        waitFor("the detail closed", follow::isFinishing);
    }

    @Test
    public void job44_viewAnOrdersInvoice() {
        MainActivity main = logIn();
        PrivateStoreOrderActivity orders = openOrders(main, R.id.row_my_order_stayeval);
        waitFor("the invoiced order", () -> orderRow(orders, "草莓奶油蛋糕") != null);
        click(orderRow(orders, "草莓奶油蛋糕").findViewById(R.id.tcsdorder_bar_ckfp));
        InvoiceDetailsActivity invoice = follow(InvoiceDetailsActivity.class);
        View page = invoice.getWindow().getDecorView();
        waitFor("the invoice", () -> "已开票".equals(textOf(page, R.id.invoice_de_typebutton)));
        assertEquals("普通发票", textOf(page, R.id.invoice_de_type));
        assertEquals("张小明", ((TextView) ((ViewGroup) invoice.findViewById(R.id.invoice_de_fptt)).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, invoice.findViewById(R.id.invoice_dsrsbh).getVisibility()); // a person's invoice has no tax number
        assertEquals(View.GONE, invoice.findViewById(R.id.tv_update).getVisibility()); // paid orders' invoices stay as they are
    }

    // ---- helpers ----

    /** The view with the id in any section of a screen's section list, once it is shown. */
    private static View section(RecyclerView sections, int id) {
        View[] found = new View[1];
        waitFor("a section with " + id, () -> {
            for (int i = 0; i < 10 && found[0] == null; i++) found[0] = row(sections, i) == null ? null : row(sections, i).findViewById(id);
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** An entry of the mine page's assistant grid, by its title. */
    private static View mineEntry(MainActivity main, String title) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        View[] found = new View[1];
        waitFor("the entry " + title, () -> {
            for (int i = 0; i < 8 && found[0] == null; i++) found[0] = withText(row(mine, i), title);
            return found[0] != null;
        });
        return found[0];
    }

    /** A touch on the view: it reaches the nearest view that takes clicks, as a finger's would. */
    private static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    private static PrivateStoreOrderActivity openOrders(MainActivity main, int entry) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        waitFor("the mine page", () -> row(mine, 1) != null);
        click(row(mine, 1).findViewById(entry));
        return follow(PrivateStoreOrderActivity.class);
    }

    /** The order row in an order list that shows the text (its store or goods name), or null. */
    private static View orderRow(Activity list, String text) {
        RecyclerView orders = list.findViewById(R.id.private_store_order_rec);
        for (int i = 0; orders.getAdapter() != null && i < orders.getAdapter().getItemCount(); i++) {
            View row = row(orders, i);
            if (withText(row, text) != null) return row;
        }
        return null;
    }

    /** Pays at the cashier with the balance and the pay password. */
    private static void payByBalance(ShouYinActivity cashier, String password) {
        waitFor("the pay methods", () -> "1".equals(cashier.passType));
        click(cashier, R.id.syt_pay_balance_account_layout);
        click(cashier, R.id.syt_bottom_price);
        payPassword(password);
    }

    /** Calls a method of the page's JS bridge object as the page's script would. */
    private static void js(Object bridge, String method, String argument) throws Exception {
        bridge.getClass().getMethod(method, String.class).invoke(bridge, argument);
        idle(100);
    }

    /** Logs out through Setting (退出登录) and logs in as another member on the login screen it reaches. */
    private static MainActivity switchMember(MainActivity main, String phone, String password) {
        click(main, R.id.navigation5);
        click(row(main.findViewById(R.id.my_rec), 0).findViewById(R.id.mine_shezhi));
        SettingActivity setting = followTo(SettingActivity.class);
        click(setting, R.id.setting_quit);
        click(latestDialog().findViewById(R.id.tv_quit));
        NewLoginActivity newLogin = followTo(NewLoginActivity.class);
        click(newLogin, R.id.tv_psd);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.login_name_zh, phone);
        type(login, R.id.login_name_password, password);
        click(login, R.id.agree_view);
        click(login, R.id.login_login);
        waitFor("the session token", () -> !BaseApplication.basePreferences.getToken().isEmpty());
        return followTo(MainActivity.class);
    }

    private static QRCollectionActivity openCollectCode(MainActivity main) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        waitFor("the mine page", () -> row(mine, 0) != null);
        click(row(mine, 0).findViewById(R.id.in_payment_view));
        return follow(QRCollectionActivity.class);
    }

    /** A resident ID number with a valid check digit, new for each run. */
    private static String idNumber() {
        String base = "1101011985" + String.format("%07d", System.nanoTime() % 10000000L);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (base.charAt(i) - '0') * w[i];
        return base + "10X98765432".charAt(sum % 11);
    }

    private static View keypadKey(char c) {
        int[] digits = {R.id.bt_keyboard_0, R.id.bt_keyboard_1, R.id.bt_keyboard_2, R.id.bt_keyboard_3, R.id.bt_keyboard_4,
                R.id.bt_keyboard_5, R.id.bt_keyboard_6, R.id.bt_keyboard_7, R.id.bt_keyboard_8, R.id.bt_keyboard_9};
        return popup().getContentView().findViewById(c == 'X' ? R.id.bt_keyboard_x : digits[c - '0']);
    }

    /** Types the pay password on the app's keyboard dialog. */
    private static void payPassword(String digits) {
        waitFor("the pay keyboard", () -> ShadowDialog.getLatestDialog() instanceof KeyboardDialog && ShadowDialog.getLatestDialog().isShowing());
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        idle(100);
    }

    private static View withText(View root, String text) {
        if (root == null) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the scanner from the Friends tab (camera permission granted before, as the user had). */
    private static ScanQRCodeActivity openScanner(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.navigation4);
        click(main, R.id.rl_scan);
        return follow(ScanQRCodeActivity.class);
    }

    /** The camera can't run here: hands the decoded text to the scan view as its decoder does. */
    private static void scan(ScanQRCodeActivity scanner, String text) {
        try {
            Method onResult = ScanQRCodeView.class.getDeclaredMethod("onResult", String.class);
            onResult.setAccessible(true);
            onResult.invoke(scanner.findViewById(R.id.scan_qr_code_view), text);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle(100);
    }

    private static void toast(String text) {
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String textOf(View root, int id) {
        if (root == null) return null;
        TextView t = root.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
