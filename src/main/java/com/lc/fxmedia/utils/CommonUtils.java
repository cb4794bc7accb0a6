/*
 * Navigation shortcuts that need no context from the caller. Most take the current top activity
 * from ActivityUtils.getTopActivity and start a screen from it. go2Home and goBackMain post a
 * MainItem carrying a tab position on the default EventBus, then return to MainActivity. The
 * favourites shortcuts go through LoginActivity.CheckLoginStartActivity, which receives the screen
 * start as a callback.
 */
package com.lc.fxmedia.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.activity.AllBusinessDistrictActivity;
import com.lc.fxmedia.activity.AllClassfyActivity;
import com.lc.fxmedia.activity.CarActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.activity.NewNearbyStoresActivity;
import com.lc.fxmedia.activity.SpellShopActivity;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.miretix.utils.ActivityAdmin;

import org.greenrobot.eventbus.EventBus;

public class CommonUtils {

    public static void go2Home(int pos) {
        // Posts the same MainItem event as goBackMain, but the return to MainActivity goes through
        // BaseApplication.INSTANCE.retainActivity instead of ActivityAdmin.
        EventBus.getDefault().post(new MainItem(pos));
        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
    }

    public static void goBackMain(int pos) {
        EventBus.getDefault().post(new MainItem(pos));
        ActivityAdmin.getInstance().goBackActivity(MainActivity.class);

    }


    public static void goToShoppingCart() {
        Activity activity = ActivityUtils.getTopActivity();
        activity.startActivity(new Intent(activity, CarActivity.class));
    }

    public static void goToSpellShopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        activity.startActivity(new Intent(activity, SpellShopActivity.class));
    }

    public static void toCategoryPage() {
        AllClassfyActivity.startAllcfy(ActivityUtils.getTopActivity());
    }

    //我的收藏-收藏的商品
    public static void toMyFavoriteGoodsActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        // MyCollectActivity is started only inside the callback handed to CheckLoginStartActivity.
        // The status extra is true here and false in toMyFavoriteShopsActivity.
        LoginActivity.CheckLoginStartActivity(activity, msg ->
                        activity.startActivity(
                                new Intent(activity, MyCollectActivity.class)
                                        .putExtra("status", true)
                        )
                , 200);
    }


    //我的收藏-收藏的商家
    public static void toMyFavoriteShopsActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        LoginActivity.CheckLoginStartActivity(activity, msg ->
                        activity.startActivity(
                                new Intent(activity, MyCollectActivity.class)
                                        .putExtra("status", false)
                        )
                , 200);
    }

    public static void toShopsList(String title) {
        // The first and third arguments are passed as empty strings; only the title varies.
        NewNearbyStoresActivity.launchActivity(ActivityUtils.getTopActivity(), "",title,"");
    }

    //商圈
    public static void toBusinessDistrict() {
        // Unlike the other shortcuts, AllBusinessDistrictActivity.start is given no activity.
        AllBusinessDistrictActivity.start();
    }

}
