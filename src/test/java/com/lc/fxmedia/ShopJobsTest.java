package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lc.fxmedia.activity.DynamicActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.PriceReductionActivity;
import com.lc.fxmedia.activity.ShopClassilyActivity;
import com.lc.fxmedia.activity.ShopGoodActivity;
import com.lc.fxmedia.activity.ShopSearchActivity;
import com.lc.fxmedia.activity.SearchActivity;
import com.lc.fxmedia.activity.NewSearchResultActivity;
import com.lc.fxmedia2.route.HostActivity;
import com.miretix.widget.IconTextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/** Jobs 32-40: shops, goods, search, cart, orders, the cashier, group-buy, bargain and merge-buy. */
@Config(qualifiers = "w360dp-h2400dp")
public class ShopJobsTest extends AppTest {

    private static final String APPLES = "新疆阿克苏冰糖心苹果 5斤装";

    @Test
    public void job32_visitShopAndBrowseGoodsCategoriesNews() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        View shopRow = item(good.findViewById(R.id.recyclerview), v -> v.findViewById(R.id.good_shop_goshop) != null);
        click(shopRow.findViewById(R.id.good_shop_goshop));
        NewShopActivity shop = follow(NewShopActivity.class);
        waitFor("the shop's head", () -> "鲜果时光水果店".equals(text(shop, R.id.shop_title_shopname)));
        assertEquals("已关注", text(shop, R.id.shop_title_collection));
        assertEquals("1粉丝", text(shop, R.id.shop_title_collectionnumber));

        click(shop, R.id.newshop_details_tab_all); // all its goods, two to a row
        View goods = item(shop.findViewById(R.id.newShopAllGood), v -> true);
        assertEquals(APPLES, text(goods, R.id.goodlist2_item_title));
        assertEquals("海南金煌芒果 3斤装", text(goods, R.id.goodlist2_item_title2));

        click(shop, R.id.newshop_details_tab_dynamic); // its news
        RecyclerView news = shop.findViewById(R.id.newShopDynimic);
        waitFor("the shop's news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 1);
        click(item(news, v -> find(v, "本周新到阿克苏苹果") != null));
        DynamicActivity article = follow(DynamicActivity.class);
        waitFor("the article", () -> find(article.getWindow().getDecorView(), "本周新到阿克苏苹果") != null);
        article.finish();

        click(shop, R.id.rl_goods_classification); // its categories
        ShopClassilyActivity categories = follow(ShopClassilyActivity.class);
        waitFor("the shop's categories", () -> find(categories.getWindow().getDecorView(), "苹果梨类") != null);
        clickText(categories, "苹果梨类");
        ShopGoodActivity inCategory = follow(ShopGoodActivity.class);
        View row = item(inCategory.findViewById(R.id.shop_good_rec), v -> true);
        waitFor("the category's goods", () -> APPLES.equals(text(row, R.id.goodlist2_item_title)));
        assertEquals("", text(row, R.id.goodlist2_item_title2)); // the mangoes are in another category
        inCategory.finish();
        categories.finish();

        click(shop, R.id.shop_title_collection); // unfollow, then follow again
        waitFor("the shop unfollowed", () -> "关注".equals(text(shop, R.id.shop_title_collection)));
        assertEquals("0粉丝", text(shop, R.id.shop_title_collectionnumber));
        click(shop, R.id.shop_title_collection);
        waitFor("the shop followed", () -> "已关注".equals(text(shop, R.id.shop_title_collection)));
        assertEquals("1粉丝", text(shop, R.id.shop_title_collectionnumber));
    }

    @Test
    public void job33_searchGoods() {
        MainActivity main = logIn();
        GoodDetailsActivity good = openProduct(main, APPLES);
        NewShopActivity shop = enterShop(good);
        click(shop, R.id.newshop_detail_search); // within the shop
        ShopSearchActivity shopSearch = follow(ShopSearchActivity.class);
        type(shopSearch, R.id.title_keyword, "芒果");
        click(shopSearch, R.id.title_right_name);
        ShopGoodActivity inShop = follow(ShopGoodActivity.class);
        View row = item(inShop.findViewById(R.id.shop_good_rec), v -> true);
        waitFor("the shop's mangoes", () -> "海南金煌芒果 3斤装".equals(text(row, R.id.goodlist2_item_title)));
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
        waitFor("the goods found", () -> found.getAdapter().getItemCount() == 1);
        View earphones = item(found, v -> true);
        assertEquals("无线蓝牙耳机 降噪版", text(earphones, R.id.item_search_title_tv));
        assertEquals("数码优品专营店", text(earphones, R.id.item_search_store_name_tv));
        click(earphones);
        assertEquals(GoodDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(result, R.id.radio2); // business circles by name
        type(result, R.id.search_et, "王府井");
        click(result, R.id.search_right_layout);
        waitFor("the circle found", () -> find(result.getWindow().getDecorView(), "王府井商圈") != null);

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

        tap(row(rows, R.id.good_coupon_lq)); // coupons: the shop's is held already, the platform's is taken
        Dialog coupons = latestDialog();
        View coupon = item(coupons.findViewById(R.id.good_coupon_rec), v -> "10".equals(text(v, R.id.dialog_coupon_money_use)));
        assertEquals("点击领取", text(coupon, R.id.dialog_coupon_getnow_tv));
        click(coupon.findViewById(R.id.dialog_coupon_getnow_tv));
        waitFor("the coupon taken", () -> "已领取".equals(text(coupon, R.id.dialog_coupon_getnow_tv)));
        assertEquals("领取成功", latestToast());
        coupons.dismiss();

        tap(row(rows, R.id.good_attr_choose_item)); // specs: the price follows the one picked
        Dialog specs = latestDialog();
        assertEquals("¥39.90", text(specs.getWindow().getDecorView(), R.id.good_attribute_price));
        click(find(specs.getWindow().getDecorView(), "10斤装"));
        waitFor("the price of the bigger box", () -> "¥69.90".equals(text(specs.getWindow().getDecorView(), R.id.good_attribute_price)));
        specs.dismiss();

        click(item(rows, v -> v.findViewById(R.id.row_entry_title) != null)); // parameters
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "新疆阿克苏"));
        latestDialog().dismiss();
        click(row(rows, R.id.ll_service)); // service promises
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "新疆产地直接发货"));
        latestDialog().dismiss();

        tap(row(rows, R.id.good_distribution_bg)); // delivery rules wait for this device's location, which can't be had here
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(row(rows, R.id.normal_good_title_jjtz)); // a price-drop alert, below the price only
        PriceReductionActivity alert = follow(PriceReductionActivity.class);
        assertEquals("¥39.90", text(alert, R.id.price_reducation_shop_price));
        type(alert, R.id.price_reducation_shop_input, "45");
        click(alert, R.id.price_reducation_shop_confirm);
        assertEquals("期望价格有误，请重新输入", latestToast());
        type(alert, R.id.price_reducation_shop_input, "35");
        click(alert, R.id.price_reducation_shop_confirm);
        waitFor("the alert kept", alert::isFinishing);

        tap(good.findViewById(R.id.normal_good_detail_collection)); // collect the goods, then let them go
        waitFor("the goods collected", () -> "收藏成功".equals(latestToast()));
        tap(good.findViewById(R.id.normal_good_detail_collection));
        waitFor("the goods let go", () -> "已取消收藏".equals(latestToast()));

        clickText(good, "评价"); // comments, all and by rating
        RecyclerView comments = good.findViewById(R.id.comment_rec);
        View comment = item(comments, v -> v.findViewById(R.id.good_comment_context) != null);
        assertEquals("苹果很甜，个头均匀，包装也好。", text(comment, R.id.good_comment_context));
        assertEquals("回复：感谢支持！", ((TextView) ((ViewGroup) comment.findViewById(R.id.comment_comment_reply)).getChildAt(1)).getText().toString());
        click(find(comments, "中评(0)"));
        waitFor("no middling comment", () -> !has(comments, v -> v.findViewById(R.id.good_comment_context) != null));
        clickText(good, "商品");

        tap(row(rows, R.id.normal_good_title_share)); // share: the platforms can't be reached from here
        Dialog share = latestDialog();
        GridView targets = share.findViewById(R.id.share_grid_view);
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        waitFor("the share refused", () -> "分享失败".equals(latestToast()));
    }

    /** From the goods' details, enters the shop that sells them. */
    private static NewShopActivity enterShop(GoodDetailsActivity good) {
        View shopRow = item(good.findViewById(R.id.recyclerview), v -> v.findViewById(R.id.good_shop_goshop) != null);
        click(shopRow.findViewById(R.id.good_shop_goshop));
        NewShopActivity shop = follow(NewShopActivity.class);
        waitFor("the shop's head", () -> !text(shop, R.id.shop_title_shopname).isEmpty());
        return shop;
    }

    // ---- helpers ----

    /** From the business-centre tab, picks the products page and opens the product's details. */
    private static GoodDetailsActivity openProduct(MainActivity main, String name) {
        click(main, R.id.navigation3);
        waitFor("the business centre's tabs", () -> find(main.getWindow().getDecorView(), "产品") != null);
        clickText(main, "产品");
        waitFor("the products", () -> find(main.getWindow().getDecorView(), name) != null);
        clickText(main, name);
        follow(HostActivity.class);
        GoodDetailsActivity good = follow(GoodDetailsActivity.class);
        RecyclerView rows = good.findViewById(R.id.recyclerview);
        waitFor("the goods' details", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 8);
        return good;
    }

    static boolean has(View list, Predicate<View> test) {
        try {
            item(list, test);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** Scrolls the list to the row holding the view and returns the view. */
    static View row(View list, int id) {
        return item(list, v -> v.findViewById(id) != null).findViewById(id);
    }

    /**
     * Scrolls the list, as the user does, to the first row that passes the test and returns it. The generated flat
     * layouts leave many lists no height on the screen, so a list with none is laid out at the window's size first.
     */
    static View item(View list, Predicate<View> test) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle(50);
            if (rv.getHeight() == 0) {
                View root = rv.getRootView();
                rv.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, root.getWidth(), root.getHeight());
            }
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && test.test(h.itemView)) return h.itemView;
        }
        throw new AssertionError("no such row in " + name(list));
    }

    /** A tap past the app's guard against fast repeated taps (800 ms between them). */
    static void tap(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View in, int id) {
        View v = in.findViewById(id);
        return String.valueOf(v instanceof IconTextView ? ((IconTextView) v).getText() : ((TextView) v).getText());
    }

    /** The visible text view showing exactly that text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text where the user would: the nearest view around it that answers taps. */
    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, v);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    static String name(View v) {
        try {
            if (v.getId() > 0) return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            // no name
        }
        return "";
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        System.out.println(indent + v.getClass().getSimpleName() + " " + name(v) + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.hasOnClickListeners() ? " [click]" : "") + " h=" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }
}
