/*
 * Routes a tapped banner to a screen by its type. Type 0 opens content as a web page with the
 * title, type 1 opens goods details with content as the goods ID, and type 2 opens NewShopActivity
 * with content passed as integral_order_id. The two bannerClick overloads unpack different banner
 * entities into the same bannerUrlTo. Any other type does nothing. openUrlByBrower hands a URL to
 * whichever app handles ACTION_VIEW.
 */
package com.lc.fxmedia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.entity.BannerDataItem;
import com.lc.fxmedia.entity.HomeDataBean;

public class BannerAdHelper {

    public static void bannerClick(Context context, BannerDataItem bannerDataItem) {
        bannerUrlTo(context, bannerDataItem.type, bannerDataItem.adv_id, bannerDataItem.content, bannerDataItem.title);
    }

    private static void bannerUrlTo(Context context, int type, int adv_id, String content, String title) {
        switch (type) {
            //网页
            case 0:
                WebActivity.startActivitys(context, title, content);
                break;
            //商品
            case 1:
                GoodDetailsActivity.StartActivity(context, content);
                break;
            //积分
            case 2:
                //content    ---   integral_order_id
                context.startActivity(
                        new Intent(context, NewShopActivity.class)
                                .putExtra("integral_order_id", content)
                );

                break;

        }
    }

    public static void bannerClick(Context context, HomeDataBean.DataBean.BannerBean bannerDataItem) {
        bannerUrlTo(context, bannerDataItem.getType(), bannerDataItem.getAdv_id(), bannerDataItem.getContent(), bannerDataItem.getTitle());
    }

    public static void openUrlByBrower(Context context, final String url) {
        Uri uri = Uri.parse(url);
        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI. A
        // non-activity context also needs FLAG_ACTIVITY_NEW_TASK on the intent.
        context.startActivity(viewIntent);
    }

}
