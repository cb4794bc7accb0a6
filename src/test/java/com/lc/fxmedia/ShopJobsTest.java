/*
 * Drives the app's shopping flows screen by screen under Robolectric. Each test logs in, registers
 * or arrives as a guest through a link, reaches goods through the business-centre tab, and asserts
 * on the texts, dialogs, toasts and next screens that follow. The private helpers at the bottom do
 * the navigation and reading: openProduct and openProductPage reach a goods page, item scrolls a
 * RecyclerView row by row until a predicate matches, and has, row, cartLine and mine build on it,
 * while find and clickText locate views by exact text. On-screen amounts pass through sum, which
 * gives BigDecimal values of scale two so they can be added and compared exactly. Where a test
 * changes follows or balances, it reads the starting state first and checks the change against it.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.lc.fxmedia.activity.AccountBalanceActivity;
import com.lc.fxmedia.activity.AllGoodsActivity;
import com.lc.fxmedia.activity.BusinessCircleDetailsActivity;
import com.lc.fxmedia.activity.CarActivity;
import com.lc.fxmedia.activity.CollageActivity;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.activity.ConfirmOrderActivity;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.CutPriceActivity;
import com.lc.fxmedia.activity.DynamicActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewSearchResultActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.OrderSuccessActivity;
import com.lc.fxmedia.activity.PriceReductionActivity;
import com.lc.fxmedia.activity.SearchActivity;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.activity.SecurityActivity;
import com.lc.fxmedia.activity.ShopClassilyActivity;
import com.lc.fxmedia.activity.ShopGoodActivity;
import com.lc.fxmedia.activity.ShopSearchActivity;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.activity.SingleOrderActivity;
import com.lc.fxmedia.activity.SpellOrderActivity;
import com.lc.fxmedia.activity.SpellOrderDetActivity;
import com.lc.fxmedia.activity.SpellShopActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.CommonViewPagerAdapter;
import com.lc.fxmedia2.route.HostActivity;
import com.miretix.viewpages.TabViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.function.Predicate;

/** Jobs 32-40: shops, goods, search, cart, orders, the cashier, group-buy, bargain and merge-buy. */
public class ShopJobsTest extends AppTest {

    /**
     * These names are compared with String.equals, both by find and by the title assertions, so
     * each must equal the shown title exactly, including the space before the pack size.
     */
    private static final String APPLES = "新疆阿克苏冰糖心苹果 5斤装";
    private static final String CABLE = "快充数据线 1米";
    private static final String BREAD = "法式牛角面包 6个装";

    @Test
    public void job32_visitShopAndBrowseGoodsCategoriesNews() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        // The shop row is picked by the presence of its go-to-shop view rather than by position,
        // so rows added above it in the details list do not move the target.
        View shopRow = item(good.findViewById(R.id.recyclerview), v -> v.findViewById(R.id.good_shop_goshop) != null);
        click(shopRow.findViewById(R.id.good_shop_goshop));
        NewShopActivity shop = follow(NewShopActivity.class);
        waitFor("the shop's head", () -> "鲜果时光水果店".equals(text(shop, R.id.shop_title_shopname)));
        // The follow state and the fan count are read before anything is clicked, so the test
        // works from either starting state and every later expectation is derived from these two
        // values. sum keeps only digits and points, so a text such as "120粉丝" gives 120.
        boolean following = "已关注".equals(text(shop, R.id.shop_title_collection));
        int fans = sum(text(shop, R.id.shop_title_collectionnumber)).intValue();

        click(shop, R.id.newshop_details_tab_all); // all its goods, two to a row
        // With an always-true test, item returns the first row once one exists; that row holds two
        // goods, read through the title and title2 views.
        View goods = item(shop.findViewById(R.id.newShopAllGood), v -> true);
        assertEquals(APPLES, text(goods, R.id.goodlist2_item_title));
        assertEquals("海南金煌芒果 3斤装", text(goods, R.id.goodlist2_item_title2));
        assertTrue(seen(goods)); // the row of goods shows whole on the shop's page

        click(shop, R.id.newshop_details_tab_dynamic); // its news
        RecyclerView news = shop.findViewById(R.id.newShopDynimic);
        // The adapter is checked before its count because the list may have no adapter until the
        // news has loaded.
        waitFor("the shop's news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 1);
        // The news row is chosen by its exact headline text, so the match fails if the headline is
        // shortened or wrapped into another view.
        View newsRow = item(news, v -> find(v, "本周新到阿克苏苹果") != null);
        assertTrue(seen(newsRow)); // a piece of news shows whole, and its pictures with it
        assertTrue(seen(newsRow.findViewById(R.id.shop_dynic_rec)));
        click(newsRow);
        DynamicActivity article = follow(DynamicActivity.class);
        waitFor("the article", () -> find(article.getWindow().getDecorView(), "本周新到阿克苏苹果") != null);
        article.finish();

        click(shop, R.id.rl_goods_classification); // its categories
        ShopClassilyActivity categories = follow(ShopClassilyActivity.class);
        // Waiting on the category label in the whole window lets the list load before clickText
        // looks for it, since clickText asserts at once when the text is absent.
        waitFor("the shop's categories", () -> find(categories.getWindow().getDecorView(), "苹果梨类") != null);
        clickText(categories, "苹果梨类");
        ShopGoodActivity inCategory = follow(ShopGoodActivity.class);
        View row = item(inCategory.findViewById(R.id.shop_good_rec), v -> true);
        // The row view is fetched first and the wait then re-reads its title, so a title bound
        // after the row appears is still caught.
        waitFor("the category's goods", () -> APPLES.equals(text(row, R.id.goodlist2_item_title)));
        assertEquals("", text(row, R.id.goodlist2_item_title2)); // the mangoes are in another category
        inCategory.finish();
        categories.finish();

        click(shop, R.id.shop_title_collection); // follow the shop or stop following it, then back
        // Worked example: starting followed with 120 fans, one click must show "关注" and "119粉丝";
        // starting unfollowed with 120, it must show "已关注" and "121粉丝".
        waitFor("the follow turned", () -> (following ? "关注" : "已关注").equals(text(shop, R.id.shop_title_collection)));
        assertEquals((following ? fans - 1 : fans + 1) + "粉丝", text(shop, R.id.shop_title_collectionnumber));
        shop.finish(); // entered again, the shop's head shows the follow and the fans as they are now
        // enterShop opens a new shop screen from the same goods page, so the head shown here is
        // freshly loaded rather than the one changed by the click.
        NewShopActivity again = enterShop(good);
        waitFor("the follow as turned", () -> (following ? "关注" : "已关注").equals(text(again, R.id.shop_title_collection)));
        assertEquals((following ? fans - 1 : fans + 1) + "粉丝", text(again, R.id.shop_title_collectionnumber));
        // The second click returns the follow to its starting state, so the count must come back
        // to exactly the value read at the start.
        click(again, R.id.shop_title_collection);
        waitFor("the follow turned back", () -> (following ? "已关注" : "关注").equals(text(again, R.id.shop_title_collection)));
        assertEquals(fans + "粉丝", text(again, R.id.shop_title_collectionnumber));
    }

    @Test
    public void job33_searchGoods() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        NewShopActivity shop = enterShop(good);
        click(shop, R.id.newshop_detail_search); // within the shop
        ShopSearchActivity shopSearch = follow(ShopSearchActivity.class);
        type(shopSearch, R.id.title_keyword, "芒果");
        // Clicking title_right_name after typing the keyword is what opens the results screen; the
        // same pair of ids is used on the shop search and the global search screens.
        click(shopSearch, R.id.title_right_name);
        ShopGoodActivity inShop = follow(ShopGoodActivity.class);
        View row = item(inShop.findViewById(R.id.shop_good_rec), v -> true);
        waitFor("the shop's mangoes", () -> "海南金煌芒果 3斤装".equals(text(row, R.id.goodlist2_item_title)));
        assertTrue(seen(row)); // the row of goods shows whole on the screen
        // A single match leaves the second slot of the two-goods row empty.
        assertEquals("", text(row, R.id.goodlist2_item_title2));
        inShop.finish();
        shopSearch.finish();

        tap(good.findViewById(R.id.good_details_other)); // everywhere, from the goods' menu
        click(latestDialog().findViewById(R.id.good_more_search));
        SearchActivity search = follow(SearchActivity.class);
        type(search, R.id.title_keyword, "耳机");
        click(search, R.id.title_right_name);
        NewSearchResultActivity result = follow(NewSearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.recycler_view);
        // Exactly one result is required, so taking the first row below reads that one result.
        waitFor("the goods found", () -> found.getAdapter().getItemCount() == 1);
        View earphones = item(found, v -> true);
        assertEquals("无线蓝牙耳机 降噪版", text(earphones, R.id.item_search_title_tv));
        assertEquals("数码优品专营店", text(earphones, R.id.item_search_store_name_tv));
        click(earphones);
        // The click is checked through the next started intent's class name instead of following
        // into a new details screen.
        assertEquals(GoodDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(result, R.id.radio2); // business circles by name
        type(result, R.id.search_et, "王府井");
        click(result, R.id.search_right_layout);
        waitFor("the circle found", () -> find(result.getWindow().getDecorView(), "王府井商圈") != null);

        // radio1 switches back to goods; a keyword matching nothing must bring the empty-result
        // text into the window.
        click(result, R.id.radio1); // nothing by that name
        type(result, R.id.search_et, "火星土豆");
        click(result, R.id.search_right_layout);
        waitFor("no goods found", () -> find(result.getWindow().getDecorView(), "暂无搜索结果") != null);
    }

    @Test
    public void job34_goodsDetailSpecsCommentsCouponsAlertsShare() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        RecyclerView rows = good.findViewById(R.id.recyclerview);
        assertTrue(seen(item(rows, v -> v.findViewById(R.id.normal_good_title_jjtz) != null))); // the goods' head shows whole

        tap(row(rows, R.id.good_coupon_lq)); // coupons: the shop's is held already, the platform's is taken
        Dialog coupons = latestDialog();
        // The coupon row is chosen by its amount text "10", matched exactly.
        View coupon = item(coupons.findViewById(R.id.good_coupon_rec), v -> "10".equals(text(v, R.id.dialog_coupon_money_use)));
        assertEquals("点击领取", text(coupon, R.id.dialog_coupon_getnow_tv));
        click(coupon.findViewById(R.id.dialog_coupon_getnow_tv));
        // The same row view is watched after the click, so its label must change in place from the
        // take label to the taken label.
        waitFor("the coupon taken", () -> "已领取".equals(text(coupon, R.id.dialog_coupon_getnow_tv)));
        assertEquals("领取成功", latestToast());
        coupons.dismiss();

        tap(row(rows, R.id.good_attr_choose_item)); // specs: the price follows the one picked
        Dialog specs = latestDialog();
        assertEquals("¥39.90", text(specs.getWindow().getDecorView(), R.id.good_attribute_price));
        // The spec is picked by its label inside the dialog's window; find only returns visible
        // text views, so the label must be showing.
        click(find(specs.getWindow().getDecorView(), "10斤装"));
        // The price is re-read from the dialog's decor view on each check until it shows the
        // bigger box's price.
        waitFor("the price of the bigger box", () -> "¥69.90".equals(text(specs.getWindow().getDecorView(), R.id.good_attribute_price)));
        specs.dismiss();

        click(item(rows, v -> v.findViewById(R.id.row_entry_title) != null)); // parameters
        // latestDialog is asked again for each check, so the parameters and the service promises
        // are each read from the dialog just opened and dismissed before the next.
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "新疆阿克苏"));
        latestDialog().dismiss();
        click(row(rows, R.id.ll_service)); // service promises
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "新疆产地直接发货"));
        latestDialog().dismiss();

        tap(row(rows, R.id.good_distribution_bg)); // delivery rules wait for this device's location, which can't be had here
        idle(1000);
        // Passes when the latest dialog, whichever it is, is not showing one second later; the
        // service dialog was dismissed already, so a delivery dialog left open would fail it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(row(rows, R.id.normal_good_title_jjtz)); // a price-drop alert, below the price only
        PriceReductionActivity alert = follow(PriceReductionActivity.class);
        assertEquals("¥39.90", text(alert, R.id.price_reducation_shop_price));
        // The shown price is 39.90, so an expected price of 45, above it, is refused with the
        // toast checked next, while 35 further down is accepted.
        type(alert, R.id.price_reducation_shop_input, "45");
        click(alert, R.id.price_reducation_shop_confirm);
        assertEquals("期望价格有误，请重新输入", latestToast());
        int toasts = ShadowToast.shownToastCount(); // a lone point is no price either: told again, the alert stays
        type(alert, R.id.price_reducation_shop_input, ".");
        click(alert, R.id.price_reducation_shop_confirm);
        // The toast count is compared because the second toast carries the same text as the first,
        // so latestToast alone could not show that a new one appeared.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("期望价格有误，请重新输入", latestToast());
        assertFalse(alert.isFinishing());
        type(alert, R.id.price_reducation_shop_input, "35");
        click(alert, R.id.price_reducation_shop_confirm);
        // Acceptance is seen as the alert screen finishing.
        waitFor("the alert kept", alert::isFinishing);

        tap(good.findViewById(R.id.normal_good_detail_collection)); // collect the goods, then let them go
        // The two toasts differ in text, so waiting on the text alone tells the second from the
        // first.
        waitFor("the goods collected", () -> "收藏成功".equals(latestToast()));
        tap(good.findViewById(R.id.normal_good_detail_collection));
        waitFor("the goods let go", () -> "已取消收藏".equals(latestToast()));

        clickText(good, "评价"); // comments, all and by rating
        RecyclerView comments = good.findViewById(R.id.comment_rec);
        View comment = item(comments, v -> v.findViewById(R.id.good_comment_context) != null);
        assertEquals("苹果很甜，个头均匀，包装也好。", text(comment, R.id.good_comment_context));
        // The reply text is read as the second child of the reply group, so the test depends on
        // that child order and on that child being a TextView.
        assertEquals("回复：感谢支持！", ((TextView) ((ViewGroup) comment.findViewById(R.id.comment_comment_reply)).getChildAt(1)).getText().toString());
        // "中评(0)" must match exactly, count included, so the middling-rating filter is clicked
        // only while it reports zero.
        click(find(comments, "中评(0)"));
        // After filtering, no row may hold comment text; has returns false once item has tried
        // every row.
        waitFor("no middling comment", () -> !has(comments, v -> v.findViewById(R.id.good_comment_context) != null));
        // Back on the goods tab before the share row is looked for in the details list.
        clickText(good, "商品");

        tap(row(rows, R.id.normal_good_title_share)); // share: the platforms can't be reached from here
        Dialog share = latestDialog();
        GridView targets = share.findViewById(R.id.share_grid_view);
        // performItemClick with position 0 and id 0 fires the grid's item listener as a tap on the
        // first platform would.
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        waitFor("the share refused", () -> "分享失败".equals(latestToast()));
    }

    @Test
    public void job35_guestCartThenLogInToCheckOut() {
        launch(); // a new user, not logged in, opens a shop's link shared from another app
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.portal.example/merchant?id=3&type=1"));
        // The class is set on the viewing intent so start launches HostActivity with the link's
        // data attached; the shop screen that opens is followed next.
        start(HostActivity.class, link.setClass(RuntimeEnvironment.getApplication(), HostActivity.class));
        NewShopActivity shop = follow(NewShopActivity.class);
        waitFor("the shop's head", () -> "数码优品专营店".equals(text(shop, R.id.shop_title_shopname)));
        click(shop, R.id.newshop_details_tab_all);
        View goods = item(shop.findViewById(R.id.newShopAllGood), v -> true);
        assertEquals(CABLE, text(goods, R.id.goodlist2_item_title));
        // The cable is added from the shop's list row itself, without opening its goods page.
        click(goods.findViewById(R.id.goodlist2_item_addcar));
        waitFor("the cable in the guest's cart", () -> "加入购物车成功".equals(latestToast()));

        tap(shop.findViewById(R.id.newshop_detail_addcar));
        CarActivity cart = follow(CarActivity.class);
        View line = cartLine(cart, CABLE);
        assertEquals("1", number(line));
        // Children 0, 1 and 2 of the calculate group are minus, number and plus, and number reads
        // child 1; one plus turns "1" into "2".
        click(((ViewGroup) line.findViewById(R.id.row_car_good_calculate)).getChildAt(2)); // +
        waitFor("two cables", () -> "2".equals(number(cartLine(cart, CABLE))));
        click(cartLine(cart, CABLE).findViewById(R.id.row_car_good_check));
        // Ticking the line fills the total: two cables at 19.90 each make 39.80.
        waitFor("the total", () -> "¥39.80".equals(text(cart, R.id.car_shop_allmoney)));

        tap(cart.findViewById(R.id.car_shop_settlement)); // ordering asks the guest to log in first
        // The test ends on reaching the login screen, so no order is placed for the guest.
        follow(LoginActivity.class);
    }

    @Test
    public void job35_memberCart() throws Exception {
        // A freshly registered member has no cart lines, which the empty-cart checks below rely
        // on.
        MainActivity main = register(newPhone(), "abc123");
        GoodDetailsActivity apples = openProduct(main, APPLES);
        tap(apples.findViewById(R.id.good_new_details_car));
        CarActivity empty = follow(CarActivity.class); // a new member's cart is empty: go and look around
        RecyclerView emptyLines = empty.findViewById(R.id.car_rec);
        // The empty cart is recognised by the row holding car_empty_ggms; the adapter is checked
        // first because item reads the adapter's count without a null check.
        waitFor("the empty cart", () -> emptyLines.getAdapter() != null && has(emptyLines, v -> v.findViewById(R.id.car_empty_ggms) != null));
        click(row(emptyLines, R.id.car_empty_ggms));
        SearchResultActivity all = follow(SearchResultActivity.class);
        type(all, R.id.title_keyword, "数据线");
        click(all, R.id.title_right_name);
        RecyclerView found = all.findViewById(R.id.search_resault_recyclerview);
        waitFor("the cable found", () -> has(found, v -> CABLE.equals(text(v, R.id.goodlist2_item_title))));
        // The same predicate as the wait finds the cable's row, and seen then requires it whole on
        // screen.
        assertTrue(seen(item(found, v -> CABLE.equals(text(v, R.id.goodlist2_item_title))))); // its row shows whole
        click(row(found, R.id.goodlist2_item));
        GoodDetailsActivity good = follow(GoodDetailsActivity.class);
        waitFor("the cable's details", () -> good.findViewById(R.id.new_goodcar_addcar).getVisibility() == View.VISIBLE);
        tap(good.findViewById(R.id.new_goodcar_addcar));
        waitFor("the cable in the cart", () -> "加入购物车成功".equals(latestToast()));
        tap(good.findViewById(R.id.good_new_details_car));
        CarActivity cart = follow(CarActivity.class);
        assertEquals("1", number(cartLine(cart, CABLE)));

        click(((ViewGroup) cartLine(cart, CABLE).findViewById(R.id.row_car_good_calculate)).getChildAt(2)); // +
        waitFor("two cables", () -> "2".equals(number(cartLine(cart, CABLE))));
        click(((ViewGroup) cartLine(cart, CABLE).findViewById(R.id.row_car_good_calculate)).getChildAt(2));
        waitFor("three cables", () -> "3".equals(number(cartLine(cart, CABLE))));
        // Plus twice, then minus once: 1, 2, 3 and back to 2.
        click(((ViewGroup) cartLine(cart, CABLE).findViewById(R.id.row_car_good_calculate)).getChildAt(0)); // -
        waitFor("two cables again", () -> "2".equals(number(cartLine(cart, CABLE))));
        click(cartLine(cart, CABLE).findViewById(R.id.row_car_good_check));
        // The total counts ticked lines only; after ticking, 2 × 19.90 gives 39.80.
        waitFor("the total", () -> "¥39.80".equals(text(cart, R.id.car_shop_allmoney)));
        click(((ViewGroup) cartLine(cart, CABLE).findViewById(R.id.row_car_good_calculate)).getChildAt(1)); // the number, typed
        Dialog typed = latestDialog();
        ((TextView) typed.findViewById(R.id.number_title)).setText("4");
        click(typed.findViewById(R.id.number_affirm));
        waitFor("the total of four", () -> "¥79.60".equals(text(cart, R.id.car_shop_allmoney)));

        click(cart, R.id.car_right_name); // edit, then delete what is ticked
        // While editing, the edit button's label turns to "完成".
        assertEquals("完成", text(cart, R.id.car_right_name));
        tap(cart.findViewById(R.id.car_shop_delete_edit));
        // In edit mode, deleting before any line is ticked there only shows this toast.
        assertEquals("请选择商品", latestToast());
        click(cartLine(cart, CABLE).findViewById(R.id.row_car_good_check));
        tap(cart.findViewById(R.id.car_shop_delete_edit));
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        RecyclerView lines = cart.findViewById(R.id.car_rec);
        // Confirming the delete removes the only line, so the empty-cart row must show again.
        waitFor("the cart empty again", () -> has(lines, v -> v.findViewById(R.id.car_empty_ggms) != null));
    }

    @Test
    public void job36_buyNowWithShopCouponAndPickup() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        tap(good.findViewById(R.id.collage_singlebuy)); // bought alone, not in a group
        Dialog buy = latestDialog();
        click(find(buy.getWindow().getDecorView(), "10斤装"));
        // Picking the bigger box changes the single-buy price in the dialog before the order is
        // confirmed.
        waitFor("the bigger box's price", () -> "¥69.90".equals(text(buy.getWindow().getDecorView(), R.id.collage_single_price)));
        tap(buy.findViewById(R.id.collage_single_confirm));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计应付"));
        RecyclerView rows = order.findViewById(R.id.confirm_order_rec);
        assertEquals("规格:10斤装", rowText(rows, R.id.car_order_good_attr));
        assertEquals("收货人: 张小明", rowText(rows, R.id.address_name));
        assertEquals("-¥5.00", rowText(rows, R.id.row_order_public_coupon)); // the shop's 满50减5 coupon the member holds
        // delivered is the sum with freight, and freight must be above zero so the pick-up step
        // has something to take off.
        BigDecimal delivered = sum(text(order, R.id.confirm_order_price));
        BigDecimal freight = sum(rowText(rows, R.id.row_order_public_fright));
        assertTrue(freight.signum() > 0);

        tap(row(rows, R.id.distri_yyzt)); // picked up at the shop's point instead: no freight
        // Worked example: 69.90 less the 5.00 coupon plus 10.00 freight is 74.90, so pick-up must
        // bring the sum to 64.90; equals compares scale too, which sum makes two on both sides.
        waitFor("the sum without freight", () -> sum(text(order, R.id.confirm_order_price)).equals(delivered.subtract(freight)));
        View point = row(rows, R.id.distri_yyzt_ztd);
        assertNotNull(find(point, "自提点: 王府井自提点"));
        tap(row(rows, R.id.confirm_distribution_change));
        Dialog points = latestDialog();
        // The pick-up point is chosen again from the picker's list by its exact label and then
        // confirmed.
        click(item(points.findViewById(R.id.choose_ztd_rec), v -> find(v, "王府井自提点") != null));
        click(points.findViewById(R.id.choose_ztd_complete));
        // The free-money box is turned off and on again and the sum is compared at once, without a
        // wait, to the pick-up sum.
        click(row(rows, R.id.cb_free)); // the free money box off and on again: still no freight
        click(row(rows, R.id.cb_free));
        assertEquals(delivered.subtract(freight), sum(text(order, R.id.confirm_order_price)));

        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        // toString of a scale-two BigDecimal prints two decimals, so the cashier text must read,
        // for example, "64.90元".
        waitFor("the cashier", () -> text(cashier, R.id.syt_tv_price).equals(delivered.subtract(freight) + "元"));
    }

    @Test
    public void job36_buyNowPayingPartWithFreeMoney() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, "西湖龙井 明前特级 250g"); // the tea house takes free money for a tenth
        tap(good.findViewById(R.id.new_gooddetails_buynow));
        tap(latestDialog().findViewById(R.id.good_attribute_buy));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计应付"));
        RecyclerView rows = order.findViewById(R.id.confirm_order_rec);
        assertTrue(seen(item(rows, v -> v.findViewById(R.id.tv_wyj) != null))); // the order's sums show whole
        // On this goods the free money is shown as "减36.8元", and its box is ticked already when
        // the order opens.
        assertEquals("减36.8元", ((TextView) row(rows, R.id.tv_wyj)).getText().toString());
        assertTrue(((CheckBox) row(rows, R.id.cb_free)).isChecked());
        BigDecimal withFree = sum(text(order, R.id.confirm_order_price)); // the goods, less the red packet and the free money, with freight
        // Worked example: a total of 368.00, a 10.00 red packet and no freight give 368.00 − 10.00
        // + 0.00 − 36.80 = 321.20. sum drops any minus sign a deduction row shows, which is why
        // the red packet is subtracted here.
        BigDecimal expected = sum(rowText(rows, R.id.row_order_public_total)).subtract(sum(rowText(rows, R.id.row_order_public_pocket)))
                .add(sum(rowText(rows, R.id.row_order_public_fright))).subtract(new BigDecimal("36.80"));
        assertEquals(expected, withFree);
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class); // placed: the rest is to pay
        // The cashier must ask exactly the order's sum with free money already taken off.
        waitFor("the cashier", () -> text(cashier, R.id.syt_tv_price).equals(withFree + "元"));
        cashier.finish();
        order.finish();

        GoodDetailsActivity jeans = openProduct(main, "服饰", "男士休闲牛仔裤"); // time-limited: bought now at the price its dialog shows
        tap(jeans.findViewById(R.id.new_goodcar_buynow));
        Dialog buy = latestDialog();
        // The stock text for all sizes is kept so the wait below can tell that the size pick has
        // landed by a change in the stock text.
        String stockOfAll = text(buy.getWindow().getDecorView(), R.id.good_attribute_kucun);
        click(find(buy.getWindow().getDecorView(), "30"));
        waitFor("the size's stock", () -> !stockOfAll.equals(text(buy.getWindow().getDecorView(), R.id.good_attribute_kucun)));
        assertEquals("¥99.00", text(buy.getWindow().getDecorView(), R.id.good_attribute_price));
        tap(buy.findViewById(R.id.good_attribute_buy));
        SingleOrderActivity jeansOrder = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(jeansOrder, R.id.confirm_order_price).startsWith("合计应付"));
        BigDecimal shown = sum(text(jeansOrder, R.id.confirm_order_price));
        tap(jeansOrder.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity jeansCashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> text(jeansCashier, R.id.syt_tv_price).endsWith("元"));
        // The cashier's amount is compared with the order's sum read before submitting, so the two
        // screens must agree to the cent.
        assertEquals(shown + "元", text(jeansCashier, R.id.syt_tv_price));
    }

    @Test
    public void job36_checkOutTheCart() {
        // This member's address is the one checked in the order rows below.
        MainActivity main = logIn("13800000002", PASSWORD);
        GoodDetailsActivity good = openProduct(main, "数码", CABLE);
        tap(good.findViewById(R.id.new_goodcar_addcar));
        waitFor("the cable in the cart", () -> "加入购物车成功".equals(latestToast()));
        tap(good.findViewById(R.id.good_new_details_car));
        CarActivity cart = follow(CarActivity.class);
        click(cartLine(cart, CABLE).findViewById(R.id.row_car_good_check));
        tap(cart.findViewById(R.id.car_shop_settlement));
        ConfirmOrderActivity order = follow(ConfirmOrderActivity.class);
        // One cable at 19.90 is the whole sum.
        waitFor("the order's sum", () -> "合计: ¥19.90".equals(text(order, R.id.confirm_order_price)));
        RecyclerView rows = order.findViewById(R.id.confirm_order_rec);
        assertEquals("收货人: 李小红", rowText(rows, R.id.address_name));
        assertEquals("x1", rowText(rows, R.id.car_order_good_number));
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> "19.90元".equals(text(cashier, R.id.syt_tv_price)));
        cashier.finish();
        order.finish();
        cart.finish(); // the ordered line has left the cart
        tap(good.findViewById(R.id.good_new_details_car));
        CarActivity after = follow(CarActivity.class);
        RecyclerView lines = after.findViewById(R.id.car_rec);
        waitFor("the cart", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        // Only cart lines, which carry the calculate group, are searched, so a recommended goods
        // row showing the cable's name does not count.
        assertFalse(has(lines, v -> v.findViewById(R.id.row_car_good_calculate) != null && find(v, CABLE) != null));
        assertTrue(seen(item(lines, v -> v.findViewById(R.id.goodlist2_item) != null))); // a row of goods recommended
    }

    @Test
    public void job36_checkOutTwoShopsOnePaidOnDelivery() {
        MainActivity main = logIn("13800000002", PASSWORD);
        GoodDetailsActivity bread = openProduct(main, "食品生鲜", BREAD); // the bakery's bread first, then the cable
        tap(bread.findViewById(R.id.new_goodcar_addcar));
        waitFor("the bread in the cart", () -> "加入购物车成功".equals(latestToast()));
        // Both adds show the same toast text, so the count before the second add lets the wait
        // demand a new toast.
        int toasts = ShadowToast.shownToastCount();
        GoodDetailsActivity good = openProduct(main, "数码", CABLE);
        tap(good.findViewById(R.id.new_goodcar_addcar));
        waitFor("the cable in the cart", () -> ShadowToast.shownToastCount() > toasts && "加入购物车成功".equals(latestToast()));
        tap(good.findViewById(R.id.good_new_details_car));
        CarActivity cart = follow(CarActivity.class);
        click(cartLine(cart, BREAD).findViewById(R.id.row_car_good_check));
        click(cartLine(cart, CABLE).findViewById(R.id.row_car_good_check));
        tap(cart.findViewById(R.id.car_shop_settlement));
        ConfirmOrderActivity order = follow(ConfirmOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计"));
        RecyclerView rows = order.findViewById(R.id.confirm_order_rec);
        assertEquals("¥46.70", rowText(rows, R.id.row_order_public_total)); // the goods of both shops
        tap(row(rows, R.id.car_order_shop_type)); // the bakery's part paid on delivery, the cable's online
        Dialog payTypes = latestDialog();
        // The picker holds one row per shop; the row taken is the first whose pay-on-delivery
        // option is visible, and that option is clicked.
        click(item(payTypes.findViewById(R.id.shop_type_rec), v -> v.findViewById(R.id.pay_type_hdfk) != null
                && v.findViewById(R.id.pay_type_hdfk).getVisibility() == View.VISIBLE).findViewById(R.id.pay_type_hdfk));
        click(payTypes.findViewById(R.id.shop_type_complete));
        // The pay-type row's second child shows the mix of both pay types.
        assertEquals("在线支付 + 货到付款", ((TextView) ((ViewGroup) row(rows, R.id.car_order_shop_type)).getChildAt(1)).getText().toString());
        tap(order.findViewById(R.id.confirm_order_submit_order));
        follow(ShouYinActivity.class); // the cashier, for the part paid online, and no success screen before it
        // peekNextStartedActivity may return null; String.valueOf turns that into "null", so the
        // check also passes when nothing further is queued.
        assertFalse("a success screen opened first", String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).contains(OrderSuccessActivity.class.getSimpleName()));
    }

    @Test
    public void job37_payAtTheCashier() {
        MainActivity main = logIn("13800000002", PASSWORD);
        // The balance is read before buying so the debit can be checked exactly afterwards.
        BigDecimal before = balance(main);
        GoodDetailsActivity good = openProduct(main, "数码", CABLE);
        tap(good.findViewById(R.id.new_gooddetails_buynow));
        tap(latestDialog().findViewById(R.id.good_attribute_buy));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> "合计应付: ¥19.90".equals(text(order, R.id.confirm_order_price)));
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> "19.90元".equals(text(cashier, R.id.syt_tv_price)));

        click(cashier, R.id.syt_pay_wechat_layout); // WeChat Pay can't be had here: the order stays unpaid
        tap(cashier.findViewById(R.id.syt_bottom_price));
        waitFor("WeChat missing", () -> "您未安装微信，请安装后再试！".equals(latestToast()));
        click(cashier, R.id.syt_pay_ali_layout); // nor Alipay
        tap(cashier.findViewById(R.id.syt_bottom_price));
        waitFor("Alipay failing", () -> "支付失败".equals(latestToast()));
        click(cashier, R.id.syt_pay_balance_fingerprint_layout); // nor a fingerprint reader
        assertEquals("您的手机不支持指纹功能", latestToast());
        click(cashier, R.id.syt_pay_balance_face_layout); // nor a face on file: the app sends the member to enrol one
        assertEquals("您还未注册人脸", latestToast());
        // The face entry both toasts and starts the security screen, checked through the next
        // started intent.
        assertEquals(SecurityActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(cashier, R.id.syt_pay_balance_account_layout); // the balance, with the pay password
        tap(cashier.findViewById(R.id.syt_bottom_price));
        // keyIn enters the digits into the pay-password dialog; a wrong password comes first, then
        // this member's right one.
        keyIn(latestDialog(), "123456");
        waitFor("the wrong password refused", () -> "支付密码错误".equals(latestToast()));
        tap(cashier.findViewById(R.id.syt_bottom_price));
        keyIn(latestDialog(), "654321");
        waitFor("paid", () -> "支付成功".equals(latestToast()));
        OrderSuccessActivity paid = follow(OrderSuccessActivity.class);
        waitFor("the receipt", () -> find(paid.getWindow().getDecorView(), "实付 ¥19.90") != null);
        // The balance must drop by exactly the 19.90 paid; subtracting keeps scale two, so equals
        // holds against sum's value.
        assertEquals(before.subtract(new BigDecimal("19.90")), balance(main));
    }

    @Test
    public void job38_groupBuyBrowseJoinAndProgress() {
        MainActivity main = logIn();
        // mine reaches the group-buy screen through the fifth tab's assistant list.
        CollageActivity groups = mine(main, "我的拼团", CollageActivity.class);
        click(groups, R.id.navigation_text1); // the group-buy goods
        RecyclerView goods = groups.findViewById(R.id.collage_classily_rec);
        waitFor("the chosen group goods", () -> has(goods, v -> find(v, APPLES) != null));
        clickText(groups, "数码");
        waitFor("the digital group goods", () -> has(goods, v -> find(v, "无线蓝牙耳机 降噪版") != null));
        click(row(goods, R.id.collage_shop_goodlist2_item));
        GoodDetailsActivity earphones = follow(GoodDetailsActivity.class);
        RecyclerView rows = details(earphones);
        // The team row is matched by the starter's name together with its join button, so another
        // team on the same goods is not taken.
        View team = item(rows, v -> find(v, "李小红") != null && v.findViewById(R.id.item_bro_qct1) != null);
        assertEquals("还差2人成团", text(team, R.id.item_bro_person1));
        tap(team.findViewById(R.id.item_bro_qct1)); // 李小红's group
        CollageDetailsActivity group = follow(CollageDetailsActivity.class);
        RecyclerView progress = group.findViewById(R.id.collage_details_rec);
        waitFor("the group", () -> has(progress, v -> find(v, "发起了3人团") != null));
        assertTrue(seen(item(progress, v -> find(v, "发起了3人团") != null))); // the group's head shows whole
        // The short-of count reads "2" before joining and must read "1" after: a three-buyer group
        // with one buyer, then two.
        assertEquals("2", text(item(progress, v -> find(v, "发起了3人团") != null), R.id.collage_detaile_sytime)); // two buyers short
        tap(row(progress, R.id.collage_detailing_wyct)); // join it
        Dialog buy = latestDialog();
        String stockOfAll = text(buy.getWindow().getDecorView(), R.id.collage_collage_kucun);
        click(find(buy.getWindow().getDecorView(), "黑色"));
        // Picking a colour is confirmed by the stock text changing from the all-colours value.
        waitFor("the colour's stock", () -> !stockOfAll.equals(text(buy.getWindow().getDecorView(), R.id.collage_collage_kucun)));
        tap(buy.findViewById(R.id.collage_collage_confirm));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        // The order's sum is the group price, not the ordinary price of the goods.
        waitFor("the order's sum", () -> "合计应付: ¥169.00".equals(text(order, R.id.confirm_order_price))); // the group price
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> "169.00元".equals(text(cashier, R.id.syt_tv_price)));
        click(cashier, R.id.syt_pay_balance_account_layout);
        tap(cashier.findViewById(R.id.syt_bottom_price));
        keyIn(latestDialog(), "123456");
        waitFor("paid", () -> "支付成功".equals(latestToast()));
        CollageDetailsActivity joined = follow(CollageDetailsActivity.class); // the group's progress: one buyer short now
        RecyclerView after = joined.findViewById(R.id.collage_details_rec);
        waitFor("the group joined", () -> has(after, v -> find(v, "张小明") != null));
        View head = item(after, v -> find(v, "发起了3人团") != null);
        assertEquals("1", text(head, R.id.collage_detaile_sytime));
        // After joining, the join button offers to invite friends instead.
        assertEquals("邀请好友参团", text(head, R.id.collage_detailing_wyct)); // sharing it on can't be had here
        joined.finish();
        group.finish();
        earphones.finish();

        click(groups, R.id.navigation_text2); // my groups
        RecyclerView mine = groups.findViewById(R.id.collage_my_classily_rec);
        // The my-groups list is narrowed to those going on before the earphones are looked for.
        tap(groups.findViewById(R.id.collage_my_having)); // those going on
        waitFor("my group", () -> has(mine, v -> find(v, "无线蓝牙耳机 降噪版") != null));
        assertEquals("进行中", text(item(mine, v -> find(v, "无线蓝牙耳机 降噪版") != null), R.id.my_collage_status_tv));
    }

    @Test
    public void job39_bargainStartShareAndBuy() {
        MainActivity main = logIn();
        CutPriceActivity cuts = mine(main, "我的砍价", CutPriceActivity.class);
        click(cuts, R.id.cut_navigation1); // the goods to bargain for
        RecyclerView offers = cuts.findViewById(R.id.cut_classily_rec);
        waitFor("the bargain goods", () -> has(offers, v -> find(v, "移动电源 10000毫安") != null));
        // Equal heights mean the offers list fills the whole layout of the page.
        assertEquals(cuts.findViewById(R.id.cut_layout).getHeight(), offers.getHeight()); // the list has the whole page
        assertEquals("底价¥49.00", text(item(offers, v -> find(v, "移动电源 10000毫安") != null), R.id.cut_goodlist_djprice));
        click(item(offers, v -> find(v, "移动电源 10000毫安") != null));
        GoodDetailsActivity bank = follow(GoodDetailsActivity.class);
        waitFor("the bargain button", () -> bank.findViewById(R.id.cut_cutnow).getVisibility() == View.VISIBLE);
        tap(bank.findViewById(R.id.cut_cutnow));
        tap(latestDialog().findViewById(R.id.good_attribute_cutconfirm)); // start it: the member cuts first
        CutDetailsActivity cut = follow(CutDetailsActivity.class);
        waitFor("the bargain", () -> "原价¥89.00".equals(text(cut, R.id.cut_details_yjprice)));
        // Worked example: with a floor of 49.00, 89.00 − 49.00 leaves 40.00 to cut; a first cut of
        // 12.34 must show a current price of 76.66 and 27.66 still to go.
        BigDecimal cutOff = sum(text(cut, R.id.cut_details_ykmoney));
        assertTrue(cutOff.signum() > 0);
        assertEquals(new BigDecimal("89.00").subtract(cutOff), sum(text(cut, R.id.cut_details_xjprice)));
        assertEquals(new BigDecimal("40.00").subtract(cutOff), sum(text(cut, R.id.cut_details_hcmoney))); // to go to the floor price
        View mine = item(cut.findViewById(R.id.cut_details_rec), v -> find(v, "张小明") != null);
        // The member's own row states the same cut; cutOff prints with two decimals because sum
        // set its scale to two.
        assertEquals("砍掉" + cutOff + "元", text(mine, R.id.cut_list_money));

        tap(cut.findViewById(R.id.cut_details_fxhy)); // asking friends to cut goes through platforms that can't be had here
        Dialog share = latestDialog();
        assertEquals("邀请好友砍价", text(share.getWindow().getDecorView(), R.id.collage_success_dialog_title2));
        GridView targets = share.findViewById(R.id.collage_success_dialog_grid_view);
        android.widget.ImageView icon = targets.getChildAt(0).findViewById(R.id.share_image);
        // The platform icon is drawn at its drawable's natural width, so it is neither cropped nor
        // squeezed.
        assertEquals(icon.getDrawable().getIntrinsicWidth(), icon.getWidth()); // the platform shows whole
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        waitFor("the share refused", () -> "分享失败".equals(latestToast()));
        share.dismiss();

        // The price reached is read before buying and must be both the order's sum and the
        // cashier's amount.
        BigDecimal reached = sum(text(cut, R.id.cut_details_xjprice));
        tap(cut.findViewById(R.id.cut_details_pay)); // buy at the price reached
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计应付"));
        assertEquals(reached, sum(text(order, R.id.confirm_order_price)));
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> (reached + "元").equals(text(cashier, R.id.syt_tv_price)));
        click(cashier, R.id.syt_pay_balance_account_layout);
        tap(cashier.findViewById(R.id.syt_bottom_price));
        keyIn(latestDialog(), "123456");
        waitFor("paid", () -> "支付成功".equals(latestToast()));
        CutDetailsActivity bought = follow(CutDetailsActivity.class); // the bargain is over: bought
        // After paying, the bargain screen's button changes to the text leading to other bargain
        // offers.
        waitFor("the bargain bought", () -> "去逛逛其他砍价活动".equals(text(bought, R.id.cut_details_haspay)));
    }

    @Test
    public void job40_mergeBuyBrowseJoinAndMyMerges() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        tap(good.findViewById(R.id.good_details_other)); // the goods' menu: search, for a business circle
        click(latestDialog().findViewById(R.id.good_more_search));
        SearchActivity search = follow(SearchActivity.class);
        type(search, R.id.title_keyword, "王府井");
        click(search, R.id.title_right_name);
        NewSearchResultActivity result = follow(NewSearchResultActivity.class);
        // radio2 switches the results to business circles; the keyword is already typed from the
        // search screen.
        click(result, R.id.radio2);
        waitFor("the circle found", () -> find(result.getWindow().getDecorView(), "王府井商圈") != null);
        clickText(result, "王府井商圈");
        BusinessCircleDetailsActivity circle = follow(BusinessCircleDetailsActivity.class);
        RecyclerView parts = circle.findViewById(R.id.business_details_recyclerView);
        waitFor("the circle's picks", () -> has(parts, v -> find(v, "示例精选") != null));
        // The section is found by its title and its see-more link opens the list of all goods.
        click(item(parts, v -> find(v, "示例精选") != null).findViewById(R.id.tv_check_more));
        AllGoodsActivity all = follow(AllGoodsActivity.class);
        click(all.findViewById(R.id.to_spell_shop));
        SpellShopActivity spell = follow(SpellShopActivity.class); // the merge-buy goods
        RecyclerView merges = spell.findViewById(R.id.recycler_view);
        waitFor("the merge goods", () -> has(merges, v -> find(v, "草莓奶油蛋糕") != null));
        View tee = item(merges, v -> find(v, "纯棉圆领短袖T恤") != null);
        assertEquals("拼购价 ¥45.00", text(tee, R.id.tv_pt_price));
        assertEquals("3人成团", text(tee, R.id.tv_pt));

        click(tee);
        GoodDetailsActivity teePage = follow(GoodDetailsActivity.class);
        waitFor("the merge goods' page", () -> "¥45.00".equals(text(teePage, R.id.tv_spell_price1)));
        assertTrue(seen(item(teePage.findViewById(R.id.recycler_view), v -> true))); // its head shows whole
        tap(teePage.findViewById(R.id.ll_fast_spell)); // join a merge-buy already open
        Dialog buy = latestDialog();
        String stockOfAll = text(buy.getWindow().getDecorView(), R.id.collage_single_kucun);
        click(find(buy.getWindow().getDecorView(), "白色"));
        click(find(buy.getWindow().getDecorView(), "L"));
        // Both colour and size are picked before the stock text must differ from the starting
        // value.
        waitFor("the size's stock", () -> !stockOfAll.equals(text(buy.getWindow().getDecorView(), R.id.collage_single_kucun)));
        assertEquals("¥45.00", text(buy.getWindow().getDecorView(), R.id.collage_single_price)); // the size's merge price
        tap(buy.findViewById(R.id.collage_single_confirm));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计应付"));
        // The order asks 55.00: the 45.00 merge price plus 10.00 more, which the cashier's comment
        // names as freight.
        assertEquals(new BigDecimal("55.00"), sum(text(order, R.id.confirm_order_price))); // as the cashier asks it
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> "55.00元".equals(text(cashier, R.id.syt_tv_price))); // the merge price and the freight
        click(cashier, R.id.syt_pay_balance_account_layout);
        tap(cashier.findViewById(R.id.syt_bottom_price));
        keyIn(latestDialog(), "123456");
        waitFor("paid", () -> "支付成功".equals(latestToast()));
        SpellOrderDetActivity joined = follow(SpellOrderDetActivity.class); // one more buyer needed
        // A three-buyer merge-buy with two buyers now needs one more, shown as "1".
        waitFor("the merge-buy", () -> "1".equals(text(joined, R.id.tv_need_num)));
        assertNotNull(find(joined.getWindow().getDecorView(), "李小红"));
        assertNotNull(find(joined.getWindow().getDecorView(), "张小明"));
        joined.finish();

        click(spell, R.id.fl_my_spell); // my merge-buys
        SpellOrderActivity mine = follow(SpellOrderActivity.class);
        ViewPager tabs = mine.findViewById(R.id.rc_view_pager);
        for (int tab : new int[]{0, 1}) { // all of them, and those going on
            // The tab is made current before page is called, so its fragment has a view to read.
            tabs.setCurrentItem(tab);
            RecyclerView list = page(tabs, tab).findViewById(R.id.recycler_view);
            waitFor("my merge-buy", () -> has(list, v -> find(v, "纯棉圆领短袖T恤") != null));
            assertEquals("拼购中", text(item(list, v -> find(v, "纯棉圆领短袖T恤") != null), R.id.tv_status));
        }
        tabs.setCurrentItem(2); // none has succeeded yet
        // Absence has no condition to wait for, so the page is given a second to load before the
        // check.
        idle(1000);
        RecyclerView done = page(tabs, 2).findViewById(R.id.recycler_view);
        assertFalse(has(done, v -> find(v, "纯棉圆领短袖T恤") != null));
    }

    @Test
    public void orderWithoutAnAddressIsRefusedUnlessPickedUp() {
        MainActivity main = logIn("13800000003", "abc12345"); // a member with no address
        GoodDetailsActivity good = openProduct(main, APPLES);
        tap(good.findViewById(R.id.collage_singlebuy));
        Dialog buy = latestDialog();
        String stockOfAll = text(buy.getWindow().getDecorView(), R.id.collage_single_kucun);
        click(find(buy.getWindow().getDecorView(), "5斤装"));
        // The stock text changing shows the 5-pound box has been picked.
        waitFor("the box's stock", () -> !stockOfAll.equals(text(buy.getWindow().getDecorView(), R.id.collage_single_kucun)));
        tap(buy.findViewById(R.id.collage_single_confirm));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计应付"));
        tap(order.findViewById(R.id.confirm_order_submit_order)); // delivered: where to?
        // Delivery with no address is refused by a toast at submit, checked at once.
        assertEquals("会员地址不可为空", latestToast());
        tap(row(order.findViewById(R.id.confirm_order_rec), R.id.distri_yyzt)); // picked up at the shop: no address needed
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        // Picked up at the shop, the cashier asks the box's 39.90.
        waitFor("the cashier", () -> "39.90元".equals(text(cashier, R.id.syt_tv_price)));
    }

    @Test
    public void balanceTooLowLeavesTheOrderUnpaid() {
        MainActivity main = logIn("13800000002", PASSWORD);
        BigDecimal before = balance(main);
        GoodDetailsActivity tea = openProduct(main, "西湖龙井 明前特级 250g");
        tap(tea.findViewById(R.id.new_gooddetails_buynow));
        tap(latestDialog().findViewById(R.id.good_attribute_buy));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        waitFor("the order's sum", () -> text(order, R.id.confirm_order_price).startsWith("合计应付"));
        tap(order.findViewById(R.id.confirm_order_submit_order));
        ShouYinActivity cashier = follow(ShouYinActivity.class);
        waitFor("the cashier", () -> text(cashier, R.id.syt_tv_price).endsWith("元"));
        // compareTo ignores scale, and the amount must be above the balance for the refusal to
        // follow.
        assertTrue(sum(text(cashier, R.id.syt_tv_price)).compareTo(before) > 0);
        click(cashier, R.id.syt_pay_balance_account_layout);
        tap(cashier.findViewById(R.id.syt_bottom_price));
        keyIn(latestDialog(), "654321");
        waitFor("the balance refused", () -> "余额不足".equals(latestToast()));
        assertFalse(cashier.isFinishing()); // still to pay
        // The refused payment leaves the balance exactly as read before.
        assertEquals(before, balance(main));
    }

    @Test
    public void bargainStartedAgainOpensTheOneGoingOn() {
        MainActivity main = logIn();
        CutPriceActivity cuts = mine(main, "我的砍价", CutPriceActivity.class);
        // The member's own bargains are read first, before switching to the offers list.
        RecyclerView going = cuts.findViewById(R.id.cut_my_classily_rec);
        waitFor("my bargain for mangoes", () -> has(going, v -> find(v, "海南金煌芒果 3斤装") != null));
        assertEquals("进行中", text(item(going, v -> find(v, "海南金煌芒果 3斤装") != null), R.id.cut_good_state_tv));
        click(cuts, R.id.cut_navigation1);
        RecyclerView offers = cuts.findViewById(R.id.cut_classily_rec);
        waitFor("the bargain goods", () -> has(offers, v -> find(v, "海南金煌芒果 3斤装") != null));
        click(item(offers, v -> find(v, "海南金煌芒果 3斤装") != null));
        GoodDetailsActivity mangoes = follow(GoodDetailsActivity.class);
        waitFor("the bargain button", () -> mangoes.findViewById(R.id.cut_cutnow).getVisibility() == View.VISIBLE);
        tap(mangoes.findViewById(R.id.cut_cutnow));
        tap(latestDialog().findViewById(R.id.good_attribute_cutconfirm)); // no second one: the one going on opens
        CutDetailsActivity cut = follow(CutDetailsActivity.class);
        // The screen shows the ongoing bargain's current price of 25.50 rather than a freshly
        // started bargain.
        waitFor("the bargain", () -> "¥25.50".equals(text(cut, R.id.cut_details_xjprice)));
    }

    @Test
    public void mergeBuyWithNoneOpenToJoin() {
        MainActivity main = logIn();
        // Merge goods open their own page, so this test follows the goods screen itself instead of
        // going through openProduct.
        openProductPage(main, "食品生鲜", "草莓奶油蛋糕");
        GoodDetailsActivity cake = follow(GoodDetailsActivity.class);
        waitFor("the merge goods' page", () -> "¥99.00".equals(text(cake, R.id.tv_spell_price1)));
        // The latest dialog before the tap is kept so the check can tell whether the tap showed a
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(cake.findViewById(R.id.ll_fast_spell)); // none open to join: nothing to buy into
        idle(1000);
        // Passes if no new dialog appeared, or if the newest one is no longer showing.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
        tap(cake.findViewById(R.id.ll_launch_spell)); // but one can be started
        // Starting a merge-buy does open the buy dialog with its confirm button.
        assertNotNull(latestDialog().findViewById(R.id.collage_single_confirm));
    }

    /** The member's balance as the wallet shows it. */
    private static BigDecimal balance(MainActivity main) {
        // The mine page is searched for the row holding the icon list, and the list itself is
        // taken from that row.
        RecyclerView icons = minePage(main, v -> v.findViewById(R.id.mine_icon_list) != null).findViewById(R.id.mine_icon_list);
        // Scrolling back to the start lets the search below sweep forward from the first icon.
        icons.scrollToPosition(0);
        // A one-element array holds the found view, because the lambda cannot assign a local
        // variable.
        View[] entry = new View[1];
        waitFor("the balance entry", () -> {
            entry[0] = find(icons, "余额");
            // Each failed check scrolls the list right by half its width, bringing further icons
            // into view before the next check.
            if (entry[0] == null) icons.scrollBy(icons.getWidth() / 2, 0);
            return entry[0] != null;
        });
        // The label's parent, the entry around the text, is what gets tapped.
        tap((View) entry[0].getParent());
        AccountBalanceActivity wallet = followTo(AccountBalanceActivity.class);
        // The wallet text is awaited until it starts with the full-width yen sign, which sum then
        // ignores.
        waitFor("the balance", () -> text(wallet, R.id.account_money).startsWith("￥"));
        // The balance is returned with scale two, so callers can subtract amounts and compare with
        // equals.
        BigDecimal money = sum(text(wallet, R.id.account_money));
        // The wallet is finished so the caller is back on the screen it came from.
        wallet.finish();
        return money;
    }

    /** Taps an entry of the fifth tab's assistant list and returns the screen it opens. */
    private static <T extends Activity> T mine(MainActivity main, String entry, Class<T> screen) {
        // The fifth tab's page is searched for a row holding the entry's exact text.
        View v = find(minePage(main, r -> find(r, entry) != null), entry);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
        return followTo(screen);
    }

    /** The view of the pager's page (its pages are fragments). */
    private static View page(ViewPager pager, int position) {
        // The cast assumes the pager uses CommonViewPagerAdapter; a fragment not yet created has
        // no view, which the assertion reports with the position.
        View page = ((CommonViewPagerAdapter) pager.getAdapter()).getFragments().get(position).getView();
        assertNotNull("page " + position + " not made", page);
        return page;
    }

    /** The amount in a text such as "合计应付: ¥321.20" (none: 0). */
    private static BigDecimal sum(String text) {
        // Worked example: "合计应付: ¥321.20" keeps "321.20"; "-¥5.00" keeps "5.00", so the sign is
        // lost; a text with no digits keeps "", which gives zero.
        String digits = text.replaceAll("[^0-9.]", "");
        // setScale(2) without a rounding mode throws ArithmeticException if a third decimal would
        // be cut; scale two makes equals and toString uniform, so "39.9" becomes 39.90.
        return (digits.isEmpty() ? BigDecimal.ZERO : new BigDecimal(digits)).setScale(2);
    }

    private static String rowText(View list, int id) {
        // row scrolls the list to the view with that id, which is then read as a TextView.
        return ((TextView) row(list, id)).getText().toString();
    }

    /** The cart's line of the goods. */
    private static View cartLine(CarActivity cart, String goods) {
        RecyclerView lines = cart.findViewById(R.id.car_rec);
        // The adapter is checked first since item needs one; a line must hold both the calculate
        // group and the goods' exact name, which leaves recommended rows out.
        waitFor("the cart", () -> lines.getAdapter() != null && has(lines, v -> v.findViewById(R.id.row_car_good_calculate) != null && find(v, goods) != null));
        // The same predicate as the wait picks the line that is returned.
        return item(lines, v -> v.findViewById(R.id.row_car_good_calculate) != null && find(v, goods) != null);
    }

    private static String number(View line) {
        // Child 1 of the calculate group, between minus and plus, holds the line's count.
        return ((TextView) ((ViewGroup) line.findViewById(R.id.row_car_good_calculate)).getChildAt(1)).getText().toString();
    }

    /** From the goods' details, enters the shop that sells them. */
    private static NewShopActivity enterShop(GoodDetailsActivity good) {
        View shopRow = item(good.findViewById(R.id.recyclerview), v -> v.findViewById(R.id.good_shop_goshop) != null);
        click(shopRow.findViewById(R.id.good_shop_goshop));
        NewShopActivity shop = follow(NewShopActivity.class);
        // Any non-empty shop name counts as the shop's head having loaded.
        waitFor("the shop's head", () -> !text(shop, R.id.shop_title_shopname).isEmpty());
        return shop;
    }

    // ---- helpers ----

    /** From the business-centre tab, picks the products page and opens the product's details. */
    private static GoodDetailsActivity openProduct(MainActivity main, String name) {
        // A null category makes openProductPage pick the goods from the products page's own list.
        return openProduct(main, null, name);
    }

    /** The same, through the products page's category when one is given. */
    private static GoodDetailsActivity openProduct(MainActivity main, String category, String name) {
        openProductPage(main, category, name);
        // The goods page is followed after openProductPage and passed to details before being
        // returned.
        GoodDetailsActivity good = follow(GoodDetailsActivity.class);
        details(good);
        return good;
    }

    /** As openProduct, up to the goods' page being asked for (merge goods show their own page). */
    private static void openProductPage(MainActivity main, String category, String name) {
        // navigation3 opens the business-centre tab, whose "产品" tab is awaited before it is
        // clicked.
        click(main, R.id.navigation3);
        waitFor("the business centre's tabs", () -> find(main.getWindow().getDecorView(), "产品") != null);
        clickText(main, "产品");
        TabViewPager pages = main.findViewById(R.id.tvp_business_center);
        View list;
        if (category == null) {
            // Without a category, the current page's list must show the goods' exact name before
            // the list is taken.
            waitFor("the products", () -> pages.getCurrFrag().getView() != null
                    && has(pages.getCurrFrag().getView().findViewById(R.id.mrv_list), v -> find(v, name) != null));
            list = pages.getCurrFrag().getView().findViewById(R.id.mrv_list);
        } else {
            // With a category, the page's head list must hold the category's label, which is
            // clicked.
            waitFor("the categories", () -> pages.getCurrFrag().getView() != null
                    && has(pages.getCurrFrag().getView().findViewById(R.id.mrv_head), v -> find(v, category) != null));
            click(item(pages.getCurrFrag().getView().findViewById(R.id.mrv_head), v -> find(v, category) != null));
            // The category opens a host screen whose tab pager holds the category's products list.
            HostActivity products = follow(HostActivity.class);
            TabViewPager tabs = products.findViewById(R.id.tvp_merchant_list);
            waitFor("the category's products", () -> tabs.getCurrFrag() != null && tabs.getCurrFrag().getView() != null
                    && has(tabs.getCurrFrag().getView().findViewById(R.id.mrv_list), v -> find(v, name) != null));
            list = tabs.getCurrFrag().getView().findViewById(R.id.mrv_list);
        }
        // The goods' row is clicked, and the host screen it opens is followed; the screen after it
        // is left for the caller to follow.
        click(item(list, v -> find(v, name) != null));
        follow(HostActivity.class);
    }

    static boolean has(View list, Predicate<View> test) {
        try {
            // Only the AssertionError item throws for no match is caught, so any other exception,
            // such as one from a list without an adapter, still propagates.
            item(list, test);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** Scrolls the list to the row holding the view and returns the view. */
    static View row(View list, int id) {
        // The first row holding a view with that id is found, and that inner view is returned.
        return item(list, v -> v.findViewById(id) != null).findViewById(id);
    }

    /**
     * Scrolls the list, as the user does, to the first row that passes the test and returns it; a list that is part
     * of a scrolling page shows all its rows, and the page scrolls to the row.
     */
    static View item(View list, Predicate<View> test) {
        // The cast means only a RecyclerView can be passed.
        RecyclerView rv = (RecyclerView) list;
        // Every adapter position is tried in order, so an empty list ends at once in the
        // AssertionError below.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling to each position gets its row laid out so a view holder exists for it.
            rv.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A position whose row is still not laid out gives a null holder and is skipped.
            if (h != null && test.test(h.itemView)) {
                // requestRectangleOnScreen with immediate set asks the parents to scroll the whole
                // row into view, which lets a list inside a scrolling page bring the row on
                // screen.
                h.itemView.requestRectangleOnScreen(new Rect(0, 0, h.itemView.getWidth(), h.itemView.getHeight()), true);
                idle(50);
                return h.itemView;
            }
        }
        // The message names the list by its resource entry name, or leaves it blank when it has
        // none.
        throw new AssertionError("no such row in " + name(list));
    }

    /** The whole of the view is on the screen. */
    static boolean seen(View v) {
        Rect r = new Rect();
        // getGlobalVisibleRect is false when nothing of the view shows, and the size checks reject
        // a view that is only partly on screen.
        return v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.width() == v.getWidth();
    }

    /** The visible text view showing exactly that text, or null. */
    static TextView find(View v, String text) {
        // The match uses String.equals on the whole text, so partial or differently spaced texts
        // do not match.
        return (TextView) firstVisible(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    /** Taps the text where the user would: the nearest view around it that answers taps. */
    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Fails with the missing text named instead of a null pointer further on.
        assertNotNull("no text " + text, v);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    static String name(View v) {
        try {
            // Ids of NO_ID or below are skipped, and an id with no resource entry throws, which
            // the catch turns into an empty name.
            if (v.getId() > 0) return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            // no name
        }
        return "";
    }
}
