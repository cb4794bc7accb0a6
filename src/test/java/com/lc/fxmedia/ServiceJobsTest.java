/*
 * Robolectric tests that drive the app's service screens end to end against the server named by
 * the fxmedia.server system property: phone and electricity top-ups, life-home packages, benefit
 * products, the digital-property web bridge, chambers, the business centre, shop applications and
 * the rider app. Each test signs in through logIn, moves through tabs and screens by tapping shown
 * text or ids, and waits for the text or toast that proves the server answered. The private
 * helpers at the end build on one another: find looks for visible text, waitText polls until find
 * succeeds, tap waits and then touches the nearest clickable ancestor, and toast resets the toast
 * record before running its action. Some tests change shared server data, such as the rider's
 * order limit, and set it back before they end.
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
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lc.fxmedia.activity.BenefitsProductsActivity;
import com.lc.fxmedia.activity.DigitPropertyActivity;
import com.lc.fxmedia.activity.IdentificationActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.JoinCommerceApplyActivity;
import com.lc.fxmedia.activity.LifeHomeActivity;
import com.lc.fxmedia.activity.LifeHomeConfirmPayActivity;
import com.lc.fxmedia.activity.LifeHomePackageDetailActivity;
import com.lc.fxmedia.activity.LifeHomeRebateProgressActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.OpenCityListActivity;
import com.lc.fxmedia.activity.ShopAddressActivity;
import com.lc.fxmedia.activity.StoreAMapActivity;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.recharge.activity.RechargeCenterActivity;
import com.lc.fxmedia.recharge.activity.RechargeListActivity;
import com.lc.fxmedia.recharge.activity.RechargeShouyinActivity;
import com.lc.fxmedia.rider.ractivity.AppealActivity;
import com.lc.fxmedia.rider.ractivity.HelpCenterActivity;
import com.lc.fxmedia.rider.ractivity.IdentityActivity;
import com.lc.fxmedia.rider.ractivity.InOutActivity;
import com.lc.fxmedia.rider.ractivity.MessageCenterActivity;
import com.lc.fxmedia.rider.ractivity.MessageDetailsActivity;
import com.lc.fxmedia.rider.ractivity.MyAccountActivity;
import com.lc.fxmedia.rider.ractivity.MyAppraiseActivity;
import com.lc.fxmedia.rider.ractivity.RiderMainActivity;
import com.lc.fxmedia.rider.ractivity.RiderOrderInfoActivity;
import com.lc.fxmedia.rider.ractivity.RiderWebActivity;
import com.lc.fxmedia.rider.ractivity.SameNumberActivity;
import com.lc.fxmedia.rider.ractivity.SendSettingActivity;
import com.lc.fxmedia.rider.ractivity.TrainingActivity;
import com.lc.fxmedia.rider.ractivity.WeiGuiActivity;
import com.lc.fxmedia2.route.HostActivity;
import com.miretix.viewpages.TabViewPager;
import com.miretix.widget.DivideLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 25-31, 65, 67-69: top-ups, life home, benefit products, digital property, chambers, the business centre, merchant
 * pages, shop applications and riders.
 */
public class ServiceJobsTest extends AppTest {

    /**
     * Top-up flow: a phone top-up that Alipay leaves unpaid and is then cancelled from the order
     * list, then an electricity bill in 广州 with no grid verification, followed as far as the
     * cashier.
     */
    @Test
    public void job25_topUpPhoneStaysUnpaidThenCancel() {
        MainActivity main = logIn();
        RechargeCenterActivity centre = mine(main, "话费充值", RechargeCenterActivity.class);
        // search fires the field's search action, and the carrier lookup answers later, so the
        // next line waits for it. find compares whole trimmed text, so the label must read exactly
        // "*中国移动*", asterisks included.
        search(centre, R.id.phone_number_edit, "13800000001");
        waitText(centre, "*中国移动*");
        tap(centre, "30元");
        // Tapping an amount opens a confirmation dialog, and its confirm button leads to the
        // cashier.
        click(latestDialog().findViewById(R.id.confirm_btn));
        RechargeShouyinActivity pay = follow(RechargeShouyinActivity.class);
        // The cashier asks ￥29.85 for the 30元 top-up, 0.15 below its face value.
        assertEquals("￥29.85", text(pay, R.id.syt_tv_price));
        click(pay, R.id.syt_pay_wechat_layout);
        toast("您未安装微信，请安装后再试！", () -> click(pay, R.id.syt_bottom_price));
        click(pay, R.id.syt_pay_ali_layout); // the server signs the top-up for Alipay, which answers unpaid
        toast("支付失败", () -> click(pay, R.id.syt_bottom_price));
        // The payment screen is closed so that the centre's title button is what the next click
        // reaches.
        pay.finish();

        click(centre, R.id.title_right);
        RechargeListActivity list = follow(RechargeListActivity.class);
        waitText(list, "待付款");
        RecyclerView rows = list.findViewById(R.id.charge_list);
        // The first laid-out row must be the order just made: the test checks both its state and
        // its number before cancelling it.
        View first = rows.getChildAt(0);
        assertEquals("待付款", ((TextView) first.findViewById(R.id.order_state)).getText().toString());
        assertEquals("充值号码：13800000001", ((TextView) first.findViewById(R.id.state_number)).getText().toString());
        click(first.findViewById(R.id.cancel_btn));
        // The row is read again on each poll, because the list may rebind its rows once the cancel
        // returns.
        waitFor("the closed order", () -> "订单关闭".equals(((TextView) rows.getChildAt(0).findViewById(R.id.order_state)).getText().toString()));

        // electricity in 广州, whose grid asks how to verify: 无 picked, so there is nothing to enter
        RechargeCenterActivity power = mine(main, "电费缴纳", RechargeCenterActivity.class);
        // A one-element array lets the lambda below hand the found wheel back out.
        WheelView[] provinces = new WheelView[1];
        // Each poll clicks the area field again, so a click that comes before the city data has
        // arrived is retried until a WheelView shows.
        waitFor("the cities", () -> {
            click(power, R.id.power_area_text);
            return (provinces[0] = firstOf(power.getWindow().getDecorView(), WheelView.class)) != null;
        });
        // If the wheel shows seven rows, each row is 2/14 of its height and the centre row spans
        // 6/14 to 8/14, so 9/14 is the middle of the row below it. With a height of 140 px, for
        // example, the tap lands at 90.
        float below = provinces[0].getHeight() * 9 / 14f; // a tap on the row under the centre: 广东省
        // DOWN and UP at the same point and time make a tap rather than a fling, so the wheel
        // settles on the tapped row.
        provinces[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, below, 0));
        provinces[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, below, 0));
        tap(power, "确认");
        // The amounts appear only after the area is confirmed, so waiting for 100元 also waits for
        // the area to be applied.
        waitText(power, "100元");
        assertEquals("广东省 广州市", text(power, R.id.power_area_text));
        // Clicking nanwang_layout opens the picker for the grid's verification method.
        click(power, R.id.nanwang_layout);
        tap(power, "确认"); // the first row, 无
        type(power, R.id.power_account_edit, "0200012345");
        // The record is cleared so the assertion below sees only toasts raised by this tap.
        ShadowToast.reset();
        tap(power, "100元");
        // With 无 picked, the form must not ask for the last six digits of the grid verification.
        assertFalse(ShadowToast.showedToast("请输入南网验证后六位"));
        click(latestDialog().findViewById(R.id.confirm_btn));
        // Here 100元 of electricity costs ￥99.80 at the cashier.
        assertEquals("￥99.80", text(follow(RechargeShouyinActivity.class), R.id.syt_tv_price));
    }

    /**
     * Benefit products list, and a search that matches nothing and shows the empty view.
     */
    @Test
    public void job27_browseBenefitProducts() {
        BenefitsProductsActivity benefits = open(logIn(), R.id.navigation2, R.id.rl_benefits, BenefitsProductsActivity.class);
        waitText(benefits, "西湖龙井 明前特级 250g");
        // The empty view is hidden while products are listed, so its switch to VISIBLE below
        // proves the search came back empty.
        TextView empty = benefits.findViewById(R.id.tv_empty);
        assertEquals(View.GONE, empty.getVisibility());
        click(benefits, R.id.iv_search_entry);
        search(benefits, R.id.et_search, "没有这种商品");
        waitFor("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        // find returns only visible text views, so null here means the tea is no longer on screen.
        assertNull(find(benefits, "西湖龙井 明前特级 250g"));
    }

    /**
     * Life-home flow: search, buy a package from the balance, unlock sharing, and open the rebate
     * progress.
     */
    @Test
    public void job26_lifeHomePackageAndRebate() {
        LifeHomeActivity home = open(logIn(), R.id.navigation2, R.id.rl_life_home, LifeHomeActivity.class);
        waitText(home, "生活之家·家庭清洁套餐");
        type(home, R.id.search_input, "粮油");
        click(home, R.id.search_btn);
        // The cleaning package vanishing shows the list was replaced by the search result.
        waitFor("the search", () -> find(home, "生活之家·家庭清洁套餐") == null);
        tap(home, "生活之家·粮油礼包");
        LifeHomePackageDetailActivity detail = follow(LifeHomePackageDetailActivity.class);
        assertEquals("¥199", text(detail, R.id.product_price));
        waitText(detail, "购买成功后解锁分享");
        // Before purchase, the share hint answers with a toast instead of sharing.
        toast("购买后才能分享", () -> click(detail, R.id.tip_text));

        LifeHomeConfirmPayActivity pay = payFromBalance(detail);
        // The six digits are keyed into the pay keyboard dialog shown last.
        keyIn(shown(KeyboardDialog.class), "123456");
        // The payment screen finishing is the sign that the payment succeeded.
        waitFor("the payment", pay::isFinishing);
        new Instrumentation().callActivityOnResume(detail); // back on the package, as when the payment screen closes
        // After the resume, the detail reloads and shows 立即分享 in place of the locked hint.
        waitText(detail, "立即分享");

        click(detail, R.id.btn_rebate);
        LifeHomeRebateProgressActivity rebate = follow(LifeHomeRebateProgressActivity.class);
        // A package just bought starts at 0% rebate.
        waitText(rebate, "当前返利 0%");
    }

    /**
     * Digital-property bridge: opening the electricity page, asking for navigation, and paying a
     * property bill from the balance, which reports back to the page.
     */
    @Test
    public void job28_digitalPropertyBridgePaysFromBalance() {
        DigitPropertyActivity property = open(logIn(), R.id.navigation2, R.id.rl_digit_property, DigitPropertyActivity.class);
        // The H5 page can't load here; the test calls the native bridge as the page would.
        WebView web = property.findViewById(R.id.wv_szwy);
        // getJavascriptInterface returns the object the activity registered under the name
        // "android", and it is cast to the activity's own bridge class.
        DigitPropertyActivity.WebJsInterface bridge = (DigitPropertyActivity.WebJsInterface) shadowOf(web).getJavascriptInterface("android");

        // The JSON argument is the same string the page would send; goPage "dianfei" opens the
        // electricity top-up.
        bridge.goNativePage("{\"goPage\":\"dianfei\"}");
        RechargeCenterActivity power = follow(RechargeCenterActivity.class);
        waitText(power, "电费充值");
        power.finish();

        // With no map app on the device, navigation answers with a toast.
        toast("请安装地图应用", () -> bridge.navigation("{\"full_address\":\"浙江省杭州市西湖区文三路1号\"}"));

        // goPay takes the fee and the property order id and opens the cashier host screen.
        bridge.goPay("{\"total_fee\":\"35.00\",\"property_order_id\":9001}");
        HostActivity cashier = follow(HostActivity.class);
        click(cashier, R.id.tv_confirm_payment);
        toast("支付成功", () -> keyIn(shown(KeyboardDialog.class), "123456"));
        // Success is reported to the page as paySuccessFn with the order id quoted as a string;
        // the last evaluated script must be exactly that call.
        waitFor("the page told", () -> "javascript:paySuccessFn('9001')".equals(shadowOf(web).getLastEvaluatedJavascript()));
    }

    /**
     * Chamber flow: the member list, the chamber page, a notice, the contacts, and the join form
     * up to its location check.
     */
    @Test
    public void job29_chamberNoticesContactsMembersAndJoin() {
        HostActivity members = openChamber(logIn());
        assertTrue(ShopJobsTest.seen(rowOf(members, "西湖雅集茶馆"))); // both members show whole on the page
        assertTrue(ShopJobsTest.seen(rowOf(members, "云帆信息科技")));
        // The organisation header leads from the member list to the chamber's own page.
        click(members, R.id.fl_organization_header);
        HostActivity chamber = follow(HostActivity.class);
        waitText(chamber, "杭州市浙商商会，欢迎您！");

        click(chamber, R.id.notice_title);
        HostActivity notices = follow(HostActivity.class);
        tap(notices, "关于召开2024年会员大会的通知");
        HostActivity notice = follow(HostActivity.class);
        waitText(notice, "商会定于6月28日下午2点在会所召开年度会员大会，请各会员单位准时参加。");
        notice.finish();
        // The inner screens are closed in reverse order so the chamber page is on top again.
        notices.finish();

        click(chamber, R.id.group_title);
        HostActivity contacts = follow(HostActivity.class);
        waitText(contacts, "陈志远");
        assertNotNull(find(contacts, "秘书长"));
        contacts.finish();

        // Joining needs pictures, and the gallery and camera can't run here: the form stops at its own check.
        click(chamber, R.id.tv_apply_join_commerce);
        JoinCommerceApplyActivity apply = follow(JoinCommerceApplyActivity.class);
        assertNotNull(apply.findViewById(R.id.upload_phone_nophone)); // the picture slot is laid out in the form
        // Both names are filled in, so the first failing check is the location.
        type(apply, R.id.join_storename_tv, "杭州测试科技");
        type(apply, R.id.join_name_tv, "杭州测试科技有限公司");
        toast("请选择所在地", () -> click(apply, R.id.join_apply_btn));
    }

    /**
     * Business centre: merchants load, a failed pull-to-refresh leaves the page usable, then
     * categories, districts, products, enterprises and one merchant's shop.
     */
    @Test
    public void job30_businessCentreMerchantsByCategoryAndProducts() {
        MainActivity main = logIn();
        click(main, R.id.navigation3);
        waitText(main, "天河安心家政服务中心");
        assertNotNull(find(main, "西湖雅集茶馆"));
        View pull = find(main, "天河安心家政服务中心"); // pulled down with no network: the pull ends and the page takes touches again
        while (!(pull instanceof SmartRefreshLayout)) pull = (View) pull.getParent();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Any view that the failed pull leaves added to the decor would change this count.
        int layers = decor.getChildCount();
        // The address is saved so it can be put back.
        String server = System.getProperty("fxmedia.server");
        System.setProperty("fxmedia.server", "http://127.0.0.1:1"); // nothing listens there
        try {
            // The log is cleared so the match below can only find the failure of this pull.
            ShadowLog.clear();
            ((SmartRefreshLayout) pull).autoRefresh();
            // The pull is taken to have failed once an Http log entry starts with "!!!
            // getMerchantEnterpriseList".
            waitFor("the list to fail", () -> ShadowLog.getLogsForTag("Http").stream().anyMatch(l -> l.msg.startsWith("!!! getMerchantEnterpriseList")));
        } finally {
            System.setProperty("fxmedia.server", server);
        }
        // The second lets the refresh header finish closing before the layers are counted.
        idle(1000);
        assertEquals(layers, decor.getChildCount());
        assertTrue(((SmartRefreshLayout) pull).autoRefresh()); // back online, a new pull is taken and brings the merchants
        waitText(main, "天河安心家政服务中心");
        // The 餐饮美食 category includes the tea house and leaves out the housekeeping centre.
        tap(main, "餐饮美食");
        HostActivity food = follow(HostActivity.class);
        waitText(food, "南山老川菜馆");
        assertNotNull(find(food, "西湖雅集茶馆"));
        assertNull(find(food, "天河安心家政服务中心"));
        food.finish();

        tap(main, "商圈");
        tap(main, "西湖文三商圈");
        HostActivity district = follow(HostActivity.class);
        waitText(district, "西湖雅集茶馆");
        assertNull(find(district, "南山老川菜馆"));
        district.finish();

        tap(main, "产品");
        waitText(main, "西湖龙井 明前特级 250g");
        tap(main, "企业");
        waitText(main, "云帆信息科技");

        tap(main, "商家");
        tap(main, "南山老川菜馆");
        // Tapping a merchant opens a host screen first and then the shop, so two screens are
        // followed in turn.
        follow(HostActivity.class);
        NewShopActivity shop = follow(NewShopActivity.class);
        waitText(shop, "南山老川菜馆");
    }

    /**
     * Enterprise page: its divider drawing, following and liking (which stay after reopening and
     * can be undone), the map, and the licence.
     */
    @Test
    public void job31_enterprisePageFollowLikeMapAndLicence() {
        MainActivity main = logIn();
        click(main, R.id.navigation3);
        tap(main, "企业");
        tap(main, "云帆信息科技");
        HostActivity page = follow(HostActivity.class);
        waitText(page, "云帆信息科技，欢迎您！");
        DivideLine line = page.findViewById(R.id.idv_line_top); // its divider, drawn twice, is one line as wide as the page
        // The arrays hold the last path and paint handed to drawPath by the recording canvas.
        Path[] drawn = new Path[1];
        Paint[] pen = new Paint[1];
        // The canvas records drawPath calls instead of drawing them, so the divider's geometry can
        // be checked.
        Canvas screen = new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                drawn[0] = path;
                pen[0] = paint;
            }
        };
        line.draw(screen);
        line.draw(screen);
        // If the second draw added to the first path, the length would be double the width, for
        // example 2160 for a 1080 px line instead of 1080.
        assertEquals(line.getWidth(), new PathMeasure(drawn[0], false).getLength(), 0);
        RectF bounds = new RectF(); // through the middle of its height, so that the whole stroke is seen
        drawn[0].computeBounds(bounds, true);
        // Bounds whose top and bottom are both height/2 mean a flat line through the middle. For a
        // 3 px line that is y = 1.5.
        assertEquals(new RectF(0, line.getHeight() / 2f, line.getWidth(), line.getHeight() / 2f), bounds);
        DivideLine made = new DivideLine(page); // one made in code is as thick and grey as the page's
        // The width is fixed to the page line's width and the height is left unspecified, so the
        // view's own default thickness decides its measured height.
        made.measure(View.MeasureSpec.makeMeasureSpec(line.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The colour is read before made.draw replaces pen[0], so the comparison is between the
        // two dividers.
        int grey = pen[0].getColor();
        made.draw(screen);
        assertEquals(line.getHeight(), made.getMeasuredHeight());
        assertEquals(grey, pen[0].getColor());
        line.setLineStyle(true, grey, 1, 3); // restyled dashed, then solid and 4dp thick
        line.setLineStyle(false, grey, 4, 3);
        // The wait lets the restyled line be laid out again before it is drawn.
        idle(100);
        line.draw(screen);
        // No path effect on the paint means the dashed style was dropped and the line is solid.
        assertNull(pen[0].getPathEffect());
        // The height is 4 dp in pixels: at density 1.5 that is 6, and at 2.625, 10.5 rounds to 11.
        assertEquals(Math.round(4 * page.getResources().getDisplayMetrics().density), line.getHeight());
        View comment = waitText(page, "服务很专业，网站上线很快。"); // its comments, rows as wide as the page
        assertEquals(page.getWindow().getDecorView().getWidth(), ((View) comment.getParent()).getWidth());
        TextView likes = page.findViewById(R.id.tv_bottom_like);
        // All non-digits are stripped, so "点赞 12" gives 12.
        int before = Integer.parseInt(likes.getText().toString().replaceAll("\\D", ""));
        click(page, R.id.tv_attention);
        waitText(page, "已关注");
        click(page, R.id.ll_bottom_like);
        waitText(page, "已点赞 " + (before + 1));
        page.finish();

        tap(main, "云帆信息科技");
        HostActivity again = follow(HostActivity.class);
        // Reopening the page shows the follow and like kept by the server, not only by the closed
        // screen.
        waitText(again, "已点赞 " + (before + 1));
        assertNotNull(find(again, "已关注"));
        click(again, R.id.tv_attention);
        waitFor("the follow taken back", () -> find(again, "已关注") == null);
        click(again, R.id.ll_bottom_like);
        // Taking the like back returns the count to its starting value.
        waitText(again, "点赞 " + before);

        // The location item opens a host screen that then opens the map.
        click(again, R.id.itv_location);
        follow(HostActivity.class);
        StoreAMapActivity map = follow(StoreAMapActivity.class);
        assertEquals("浙江省杭州市西湖区文三路478号华星时代广场A座", text(map, R.id.address_tv));
        shadowOf(map.getApplication()).checkActivities(true); // as a device: no map app is installed
        // With no map app found, the navigate button answers with a toast.
        toast("请下载高德地图或百度地图后继续导航", () -> click(map, R.id.map_btn));
        map.finish();

        click(again, R.id.tv_enterprise_detail);
        HostActivity detail = follow(HostActivity.class);
        waitText(detail, "企业软件定制与小程序开发");
        click(detail, R.id.itv_license_info);
        follow(HostActivity.class);
        // The licence item opens a host screen and then the identification screen.
        follow(IdentificationActivity.class);
    }

    /**
     * Shop application: pickers used after the phone is turned, the form's checks in order, two
     * pictures, and the submission.
     */
    @Test
    public void job65_applyToOpenAShopWithItsPictures() throws Exception {
        // The camera and storage permissions are granted up front, so picking pictures is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JoinApplyActivity apply = mine(logIn(), "我要入驻", JoinApplyActivity.class);
        // The fee line shows ¥199.0 once the application data has loaded.
        waitText(apply, "¥199.0");
        type(apply, R.id.join_storename_tv, "西溪茶坊");
        type(apply, R.id.join_name_tv, "王小明");
        click(apply, R.id.join_location_layout);
        ShopAddressActivity turned = Robolectric.buildActivity(ShopAddressActivity.class, startedScreen(ShopAddressActivity.class))
                .setup().recreate().get(); // the phone turned: Android makes the picker anew
        tap(turned, "浙江省");
        tap(turned, "杭州市");
        tap(turned, "余杭区");
        // The choice reached the form even though it was made on a recreated picker, not the
        // instance the form started.
        assertEquals("浙江省杭州市余杭区", text(apply, R.id.join_location_tv));
        click(apply, R.id.join_location_layout);
        ShopAddressActivity area = follow(ShopAddressActivity.class);
        tap(area, "浙江省");
        tap(area, "杭州市");
        tap(area, "西湖区");
        // The picker closes itself once a district is chosen.
        assertTrue(area.isFinishing());
        assertEquals("浙江省杭州市西湖区", text(apply, R.id.join_location_tv));
        click(apply, R.id.join_city_layout);
        OpenCityListActivity cities = Robolectric.buildActivity(OpenCityListActivity.class, startedScreen(OpenCityListActivity.class))
                .setup().recreate().get(); // the city list turned too
        tap(cities, "杭州市");
        assertEquals("杭州市", text(apply, R.id.join_city_tv));
        // With the location and city set, the next missing field is the detailed address.
        toast("请输入详细地址", () -> click(apply, R.id.join_apply_btn));
        type(apply, R.id.join_address_et, "文三路100号");
        // With the address filled in, the form asks for the proof pictures.
        toast("请上传凭证图片", () -> click(apply, R.id.join_apply_btn));
        click(ShopJobsTest.row(apply.findViewById(R.id.join_recyclerView), R.id.upload_phone_nophone)); // the add-picture slot: two pictures from the gallery
        pickPictures(apply, 2);
        toast("提交成功，请等待审核", () -> click(apply, R.id.join_apply_btn));
        assertTrue(apply.isFinishing()); // the application is kept
    }

    @Test
    public void job67_riderRegistrationNeedsIdPhotos() throws Exception {
        mine(logIn(), "轻骑兵", RiderMainActivity.class);
        click(latestDialog().findViewById(R.id.go_apply));
        IdentityActivity identity = follow(IdentityActivity.class);
        type(identity, R.id.name_edit, "张小明");
        type(identity, R.id.card_num_edit, "11010519491231002X");
        type(identity, R.id.phone_edit, PHONE);
        // Asking for the code must report that it was sent before the code can be read back.
        toast("验证码已发送", () -> click(identity, R.id.get_code_btn));
        // The code typed is the one sent to PHONE, read back through smsCode.
        type(identity, R.id.code_edit, smsCode(PHONE));
        // The ID card photos come from the camera or gallery, which can't run here.
        toast("请选择身份证人像面", () -> click(identity, R.id.next_btn));
    }

    /**
     * Rider order cycle: grab, pick up, deliver, and see the takings for a day.
     */
    @Test
    public void job68_riderGrabsPicksUpAndDeliversAnOrder() {
        RiderMainActivity rider = openRider();
        RecyclerView list = rider.findViewById(R.id.rider_main_list);
        // Rows laid out in the list mean offers have arrived.
        waitFor("offered orders", () -> list.getChildCount() > 0);
        // The store name of the first offer follows the order across the tabs.
        String store = ((TextView) list.getChildAt(0).findViewById(R.id.get_title_1)).getText().toString();
        assertEquals("抢单", ((TextView) list.getChildAt(0).findViewById(R.id.state_btn)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.state_btn));
        // A grabbed order leaves the offered list.
        waitFor("the grabbed order gone from the offers", () -> find(rider, store) == null);

        click(rider, R.id.stay_get);
        waitText(rider, store);
        // Here rowOf gives the list item that holds the store's name.
        View row = rowOf(rider, store);
        assertEquals("确认取货", ((TextView) row.findViewById(R.id.state_btn)).getText().toString());
        click(row.findViewById(R.id.state_btn));
        // Confirming the pick-up moves the order out of the waiting tab.
        waitFor("the picked-up order gone", () -> find(rider, store) == null);

        click(rider, R.id.sending);
        waitText(rider, store);
        row = rowOf(rider, store);
        assertEquals("已送达", ((TextView) row.findViewById(R.id.state_btn)).getText().toString());
        click(row.findViewById(R.id.state_btn));
        // Confirming delivery moves the order out of the sending tab.
        waitFor("the delivered order gone", () -> find(rider, store) == null);

        click(rider, R.id.done);
        waitText(rider, store);
        // Finished orders show no action button.
        assertEquals(View.GONE, rowOf(rider, store).findViewById(R.id.state_btn).getVisibility());

        click(rider, R.id.on_navigation); // the takings: the delivery today and 2024-06-14, whose day has no spending
        click(latestDialog().findViewById(R.id.my_account));
        click(follow(MyAccountActivity.class), R.id.in_out);
        InOutActivity inOut = follow(InOutActivity.class);
        RecyclerView days = inOut.findViewById(R.id.days_list);
        // More than one day must be listed, so that the day picked below is not the only row.
        waitFor("the days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        click(ShopJobsTest.item(days, r -> holdsText(r, "2024-06-14")).findViewById(R.id.max_number));
        // The income and spending texts are joined with a space, so 8.50 in and 0.00 out read
        // "+8.50 -0.00".
        assertEquals("+8.50 -0.00", text(inOut, R.id.in_price) + " " + text(inOut, R.id.out_price));
    }

    /**
     * Rider menu tour: the account and its takings, statistics, messages, ratings, the order
     * limit, an appeal against a violation, and help.
     */
    @Test
    public void job69_riderMenuAccountMessagesRatingsSettingsAppealAndHelp() {
        RiderMainActivity rider = openRider();
        click(rider, R.id.on_navigation);
        Dialog menu = latestDialog();
        // 培训完成> showing in the menu means its data has loaded, so the balance read next is the
        // server's.
        waitFor("the balance", () -> find(menu.getWindow().getDecorView(), "培训完成>") != null);
        String balance = ((TextView) menu.findViewById(R.id.account_price)).getText().toString();

        click(menu.findViewById(R.id.my_account));
        MyAccountActivity account = follow(MyAccountActivity.class);
        // The menu shows the balance wrapped as "余额￥…>", so an account price of 120.00 must match
        // "余额￥120.00>".
        waitFor("the account", () -> balance.equals("余额￥" + text(account, R.id.account_price) + ">"));
        click(account, R.id.in_out);
        InOutActivity inOut = follow(InOutActivity.class);
        RecyclerView days = inOut.findViewById(R.id.days_list);
        waitFor("the days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0);
        View day = ShopJobsTest.item(days, r -> holdsText(r, "2024-06-14"));
        assertTrue(ShopJobsTest.seen(day));
        assertEquals("2024-06-14", text(day, R.id.max_number));
        click(day.findViewById(R.id.max_number));
        // For that day the takings read 8.50 in and 55.00 out.
        assertEquals("+8.50 -55.00", text(inOut, R.id.in_price) + " " + text(inOut, R.id.out_price));
        inOut.finish();
        account.finish();

        click(menu.findViewById(R.id.order_info));
        RiderOrderInfoActivity statistics = follow(RiderOrderInfoActivity.class);
        // Digits only in the finished count means the statistics have replaced any placeholder.
        waitFor("today's statistics", () -> text(statistics, R.id.finish_num).matches("\\d+"));
        statistics.finish();

        click(menu.findViewById(R.id.message));
        MessageCenterActivity messages = follow(MessageCenterActivity.class);
        tap(messages, "夏季高温配送补贴通知");
        MessageDetailsActivity message = follow(MessageDetailsActivity.class);
        // The body must match exactly, including its line break.
        waitText(message, "亲爱的骑手伙伴:\n7月1日起，每单增加高温补贴1元。");
        message.finish();
        messages.finish();

        click(menu.findViewById(R.id.my_appraise));
        MyAppraiseActivity ratings = follow(MyAppraiseActivity.class);
        waitText(ratings, "送餐很快，态度很好");
        ratings.finish();

        click(menu.findViewById(R.id.send_setting));
        SendSettingActivity settings = follow(SendSettingActivity.class);
        waitText(settings, "3单>");
        click(settings, R.id.number_layout);
        SameNumberActivity number = follow(SameNumberActivity.class);
        waitText(number, "您的城市同时接单量的上限是5单");
        setMaxOrders(number, "2单");
        // The limit is set to 2 and then back to 3, so the server keeps the value the other tests
        // expect.
        setMaxOrders(number, "3单");
        number.finish();
        settings.finish();

        click(menu.findViewById(R.id.weigui));
        WeiGuiActivity violations = follow(WeiGuiActivity.class);
        waitText(violations, "违规原因:超时送达15分钟");
        // The appeal button is the one on the row of that violation.
        click(rowOf(violations, "违规原因:超时送达15分钟").findViewById(R.id.appeal_btn));
        AppealActivity appeal = follow(AppealActivity.class);
        type(appeal, R.id.content_edit, "商家出餐晚了二十分钟");
        type(appeal, R.id.phone_edit, "13800000002");
        click(appeal, R.id.submit_btm);
        // The appeal screen closing means the submission was accepted.
        waitFor("the appeal sent", appeal::isFinishing);
        click(violations, R.id.all);
        // Under the 全部 tab, the violation now shows that it was appealed.
        waitText(violations, "已申诉");
        violations.finish();

        click(menu.findViewById(R.id.hele_center));
        HelpCenterActivity help = follow(HelpCenterActivity.class);
        tap(help, "如何抢单和确认取货？");
        follow(RiderWebActivity.class);
    }

    /**
     * A top-up rejects a badly formed number and a number with no carrier, and the after-sales tab
     * of the order list is empty.
     */
    @Test
    public void topUpRefusesNumbersWithoutACarrierAndListsNoAfterSales() {
        RechargeCenterActivity centre = mine(logIn(), "话费充值", RechargeCenterActivity.class);
        // 12345678901 fails the format check.
        toast("手机号格式错误", () -> search(centre, R.id.phone_number_edit, "12345678901"));
        // 17012345678 passes the format check, but no carrier is found for it, so no amounts are
        // offered.
        toast("请输入正确的手机号码", () -> search(centre, R.id.phone_number_edit, "17012345678"));
        assertNull(find(centre, "30元"));

        click(centre, R.id.title_right);
        RechargeListActivity list = follow(RechargeListActivity.class);
        waitText(list, "充值成功");
        // The after-sales tab answers 暂无数据 and leaves the list with zero items.
        toast("暂无数据", () -> click(list, R.id.list_Sales));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.charge_list)).getAdapter().getItemCount());
    }

    /**
     * A wrong pay password keeps the payment screen open and the package stays locked.
     */
    @Test
    public void lifeHomeWrongPayPasswordLeavesThePackageUnbought() {
        LifeHomeActivity home = open(logIn(), R.id.navigation2, R.id.rl_life_home, LifeHomeActivity.class);
        tap(home, "生活之家·水电维修年卡");
        LifeHomePackageDetailActivity detail = follow(LifeHomePackageDetailActivity.class);
        LifeHomeConfirmPayActivity pay = payFromBalance(detail);
        toast("支付密码错误", () -> keyIn(shown(KeyboardDialog.class), "000000"));
        // The screen stays open after the refusal.
        assertTrue(!pay.isFinishing());
        pay.finish();
        new Instrumentation().callActivityOnResume(detail);
        idle(500);
        // Back on the package after resuming, sharing is still locked.
        waitText(detail, "购买成功后解锁分享");
    }

    /**
     * An empty merchant category and a chamber search that matches nothing.
     */
    @Test
    public void businessCentreEmptyCategoryAndUnknownChamber() {
        MainActivity main = logIn();
        HostActivity fun = open(main, R.id.navigation3, "休闲娱乐", HostActivity.class);
        TabViewPager pages = fun.findViewById(R.id.tvp_merchant_list);
        // Page index 1 is the 休闲娱乐 tab.
        waitFor("the 休闲娱乐 page", () -> pages.getViewPager().getCurrentItem() == 1);
        waitText(fun, "西湖雅集茶馆"); // the neighbouring 餐饮美食 page has loaded its merchants
        RecyclerView rows = pages.getCurrFrag().getView().findViewById(R.id.mrv_list);
        // The current page's list has no rows at all, which is not merely a list still loading.
        assertEquals(0, rows.getAdapter().getItemCount());
        fun.finish();

        HostActivity members = openChamber(main);
        type(members, R.id.et_search, "没有这个商会");
        // A search for an unknown chamber answers with a toast.
        toast("暂无商会数据", () -> click(members, R.id.tv_search));
    }

    /**
     * Rider training to its last page, an order limit of 1 that refuses a second grab, and a menu
     * that stays online while an order is open.
     */
    @Test
    public void riderTrainingOrderLimitAndNoGoingOffLineWithOrders() {
        RiderMainActivity rider = openRider();
        click(rider, R.id.on_navigation);
        click(latestDialog().findViewById(R.id.my_study));
        click(latestDialog().findViewById(R.id.go_apply));
        TrainingActivity training = follow(TrainingActivity.class);
        waitText(training, "上线后在任务列表抢单，到店核对订单后确认取货。");
        View finish = training.findViewById(R.id.finish_btn);
        assertTrue(!finish.isShown()); // 完成 only on the last page
        while (finish.getVisibility() != View.VISIBLE) click(training, R.id.down_btn);
        click(finish);
        waitFor("the training done", training::isFinishing);

        SameNumberActivity number = openMaxOrders(rider);
        // With the limit at 1, a single grabbed order fills it.
        setMaxOrders(number, "1单");
        number.finish();

        click(rider, R.id.stay_get);
        // Switching tabs away and back reloads the offered orders.
        click(rider, R.id.new_mission);
        RecyclerView list = rider.findViewById(R.id.rider_main_list);
        waitFor("two offered orders", () -> list.getChildCount() >= 2);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.get_title_1)).getText().toString();
        click(list.getChildAt(0).findViewById(R.id.state_btn));
        waitFor("the first order grabbed", () -> find(rider, first) == null);
        // After the first grab, row 0 is the next offer, and grabbing it is refused at the limit.
        toast("已达到同时接单上限1单", () -> click(list.getChildAt(0).findViewById(R.id.state_btn)));

        click(rider, R.id.on_navigation);
        Dialog menu = latestDialog();
        waitText(menu, "下线");
        click(menu.findViewById(R.id.online_switch)); // refused: an order is still to be delivered
        idle(500);
        menu.dismiss();
        click(rider, R.id.on_navigation);
        // The reopened menu still offers 下线, so the rider stayed online.
        waitText(latestDialog(), "下线");
        latestDialog().dismiss();

        // The limit is put back to 3 for the other tests.
        setMaxOrders(openMaxOrders(rider), "3单");
    }

    /**
     * Opens the rider's order-limit screen from the menu, then closes the settings screen and the
     * menu so only the limit screen is left open.
     */
    private static SameNumberActivity openMaxOrders(RiderMainActivity rider) {
        click(rider, R.id.on_navigation);
        Dialog menu = latestDialog();
        click(menu.findViewById(R.id.send_setting));
        SendSettingActivity settings = follow(SendSettingActivity.class);
        click(settings, R.id.number_layout);
        SameNumberActivity number = follow(SameNumberActivity.class);
        waitText(number, "您的城市同时接单量的上限是5单");
        settings.finish();
        menu.dismiss();
        return number;
    }

    /** Picks the most orders at a time in the rider's dialog for it. */
    private static void setMaxOrders(SameNumberActivity number, String most) {
        click(number, R.id.number_layout);
        // The choices dialog must be as wide as the screen.
        assertEquals(number.getWindow().getDecorView().getWidth(), latestDialog().findViewById(R.id.num_list).getWidth()); // the choices span the screen
        tap(latestDialog().getWindow().getDecorView(), most);
        // The screen shows the picked limit followed by ">", for example "2单>".
        waitText(number, most + ">");
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in the seed rider (member 2) and opens the rider screen from 我的 > 轻骑兵. */
    private static RiderMainActivity openRider() {
        return mine(logIn("13800000002", "123456"), "轻骑兵", RiderMainActivity.class);
    }

    /** From the home screen's tab, taps the entry with that id; returns the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int tab, int entry, Class<T> screen) {
        click(main, tab);
        click(main, entry);
        return follow(screen);
    }

    /** From the home screen's tab, taps the entry showing that text; returns the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int tab, String entry, Class<T> screen) {
        click(main, tab);
        tap(main, entry);
        return follow(screen);
    }

    /** From the 我的 tab, scrolls its page to the entry showing that text and taps it; returns the screen it opens. */
    private static <T extends Activity> T mine(MainActivity main, String entry, Class<T> screen) {
        // The predicate tells minePage when the page has reached the entry.
        tap(minePage(main, r -> find(r, entry) != null), entry);
        return follow(screen);
    }

    /** From the second tab, the chamber's page of members. */
    private static HostActivity openChamber(MainActivity main) {
        click(main, R.id.navigation2);
        click(main, R.id.rl_commerce_association);
        // find compares whole trimmed text, so the line break inside the chamber's label is part
        // of the match.
        tap(main, "杭州市\n浙商商会");
        HostActivity members = follow(HostActivity.class);
        waitText(members, "云帆信息科技");
        return members;
    }

    /** Buys the life-home package with the balance, up to the pay keyboard; returns the payment screen. */
    private static LifeHomeConfirmPayActivity payFromBalance(LifeHomePackageDetailActivity detail) {
        click(detail, R.id.btn_buy);
        click(shown(GoodAttributeDialog.class).findViewById(R.id.good_attribute_buy));
        LifeHomeConfirmPayActivity pay = follow(LifeHomeConfirmPayActivity.class);
        // The address line filling in shows the order has loaded before the balance is chosen.
        waitFor("the address", () -> text(pay, R.id.address_name).startsWith("收货人: "));
        click(pay, R.id.pay_balance);
        click(pay, R.id.btn_confirm_pay);
        return pay;
    }

    /** The row of a list that shows the text. */
    private static View rowOf(Activity activity, String text) {
        View v = find(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The dialog of that class shown last. */
    private static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] found = new Dialog[1];
        waitFor(type.getSimpleName(), () -> {
            // The loop keeps overwriting, so the last matching dialog in shown order wins; dialogs
            // already dismissed are skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The visible text view under root showing that text (leading and trailing blanks aside), or null. */
    private static View find(View root, String text) {
        // Trimming lets " 下线 " match "下线"; firstVisible returns the first match it meets under
        // root.
        return firstVisible(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static void waitText(Dialog dialog, String text) {
        waitFor("\"" + text + "\" on " + dialog.getClass().getSimpleName(), () -> find(dialog.getWindow().getDecorView(), text) != null);
    }

    /** Waits until the screen shows the text and returns its view. */
    private static View waitText(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> find(activity, text) != null);
        // The view is looked up again after the wait, because the wait reports only success.
        return find(activity, text);
    }

    /** Taps the text on the screen: the nearest view around it that takes taps. */
    private static void tap(Activity activity, String text) {
        touch(waitText(activity, text));
    }

    /** Taps the text under root (a dialog's window, say). */
    private static void tap(View root, String text) {
        waitFor("\"" + text + "\"", () -> find(root, text) != null);
        touch(find(root, text));
    }

    private static void touch(View v) {
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Runs the action and waits for the toast among those shown from then on. */
    private static void toast(String text, Runnable action) {
        // The reset means an earlier toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        action.run();
        toast(text);
    }

    /** Types into the field and presses the keyboard's search key. */
    private static void search(Activity activity, int field, String text) {
        TextView edit = activity.findViewById(field);
        edit.setText(text);
        // onEditorAction runs the field's editor-action handling as the keyboard's search key
        // would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The short idle lets the search's first work run before the caller checks the screen.
        idle(100);
    }
}
