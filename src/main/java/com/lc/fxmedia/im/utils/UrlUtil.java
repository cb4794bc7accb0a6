/*
 * Splits a URL into its base and its query parameters, and turns an encrypted share string into a
 * launch of the matching detail screen. parseShareContent decrypts the payload, maps its JSON to
 * FxShareEntity and branches on its type. Nothing is launched when decryption or parsing throws,
 * or when the type matches none of the branches.
 */
package com.lc.fxmedia.im.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.FxShareEntity;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.secret.SecretRSA;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
    public static class UrlEntity {
        public String baseUrl;//基础的URL
        public Map<String, String> params;//请求的参数
    }

    public static UrlEntity parse(String url) {
        try {
            UrlEntity urlEntity = new UrlEntity();
            // Null or blank input yields an entity whose baseUrl and params are both null, and
            // input without a query leaves only params null.
            if (url == null) {
                return urlEntity;
            }
            url = url.trim();
            if (url.equals("")) {
                return urlEntity;
            }
            // For a.com/p?x=1&y=2 this gives baseUrl a.com/p and params {x=1, y=2}; any text after
            // a second ? is dropped.
            String[] strings = url.split("\\?");
            urlEntity.baseUrl = strings[0];
            if (strings.length == 1) {
                return urlEntity;
            }
            String[] params = strings[1].split("&");
            urlEntity.params = new HashMap<String, String>();
            for (String param : params) {
                String[] keyValue = param.split("=");
                // A pair without = throws, and the catch turns the whole result into null. For
                // x=a=b only a is kept, a repeated key keeps its last value, and nothing is
                // URL-decoded.
                urlEntity.params.put(keyValue[0], keyValue[1]);
            }
            return urlEntity;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 解析分享的内容
     */
    public static void parseShareContent(Context context, String shareJson) {
        Gson gson = new Gson();
        String result = Utils.subString(shareJson, "₤", "₤");
        //解密
        SecretRSA secretRSA = new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem");
        try {
            String json = secretRSA.decrypt(result);
            String msg = json;
            Log.e("解密json=:", msg);
            FxShareEntity fxShareEntity = gson.fromJson(json, FxShareEntity.class);
            if(fxShareEntity.type.equals("goods")){
                GoodDetailsActivity.StartActivity(context,fxShareEntity.content);
            }else if(fxShareEntity.type.equals("group")){
                Intent intent = new Intent(context, CollageDetailsActivity.class);
                // A group share carries the order id in content and the activity id in extra.
                intent.putExtra("integral_order_id", fxShareEntity.content);
                intent.putExtra("group_activity_id", fxShareEntity.extra);
                // NEW_TASK lets the activity start from a non-Activity context, such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }else if(fxShareEntity.type.equals("bargain")){
                Intent intent = new Intent(context, CutDetailsActivity.class);
                intent.putExtra("order_id", fxShareEntity.content);
                intent.putExtra("status", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
