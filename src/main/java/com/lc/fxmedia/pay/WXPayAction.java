/*
 * pay checks that WeChat is installed, then on a background thread builds the order parameters in
 * a TreeMap, signs them, sends them as XML with post and reads the reply with parseXml. Only with
 * both codes "SUCCESS" and a prepay_id does it post sendPay to the main thread. Every failure,
 * returned or thrown, goes through fail, which shows its toast on the main thread. No result is
 * reported back through this class; the outcome only reaches WXPayEntryActivity.
 */
package com.lc.fxmedia.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.conn.Conn;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.wxapi.WXPayEntryActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * WeChat app payment. pay places the order with WeChat Pay's unified-order service, then hands
 * the returned prepay id to WeChat through WXPayEntryActivity.sendPay; WeChat's answer comes back
 * to WXPayEntryActivity.onResp. Any failure before WeChat opens is shown as a toast.
 */
public class WXPayAction {

    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    // The same merchant settings WXPayEntryActivity.sendPay signs with.
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MCH_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WXPayAction(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param body       the goods description shown by WeChat
     * @param attach     passed back unchanged in the server notification, e.g. "pay|1|uid"
     * @param outTradeNo the order number from the server
     * @param totalFee   the amount in fen
     */
    public void pay(final String body, final String attach, final String outTradeNo, final String totalFee) {
        // The check runs on the calling thread before any network work; without WeChat nothing is
        // sent.
        if (BaseApplication.api == null || !BaseApplication.api.isWXAppInstalled()) {
            ToastUtils.showShort("您未安装微信，请安装后再试！");
            return;
        }
        // The HTTP round trip must stay off the main thread.
        new Thread(() -> {
            try {
                // A TreeMap keeps the keys sorted by name, which sign relies on when it walks the
                // entries in order.
                Map<String, String> params = new TreeMap<>();
                params.put("appid", APP_ID);
                params.put("mch_id", MCH_ID);
                // 32 hex characters from a UUID without its dashes.
                params.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                params.put("body", body);
                params.put("attach", attach);
                params.put("out_trade_no", outTradeNo);
                // In fen, so 1 yuan is passed as "100".
                params.put("total_fee", totalFee);
                params.put("spbill_create_ip", "127.0.0.1");
                params.put("notify_url", Conn.WECHAT_PAY_NOTIFYURL);
                params.put("trade_type", "APP");
                // The signature covers every other parameter, so it is added last; toXml then
                // sends it along with them.
                params.put("sign", sign(params));

                Map<String, String> answer = parseXml(post(UNIFIED_ORDER_URL, toXml(params)));
                String prepayId = answer.get("prepay_id");
                // return_code reports the call and result_code the order; both must be "SUCCESS",
                // and the prepay_id must be present.
                if (!"SUCCESS".equals(answer.get("return_code")) || !"SUCCESS".equals(answer.get("result_code"))
                        || prepayId == null) {
                    // err_code_des is preferred, otherwise return_msg; when neither is present
                    // fail shows its fallback text.
                    String message = answer.get("err_code_des") != null ? answer.get("err_code_des") : answer.get("return_msg");
                    fail(message);
                    return;
                }
                final HashMap<String, String> request = new HashMap<>();
                request.put("prepayId", prepayId);
                // The nonce from the reply is used when present, otherwise the one sent with the
                // order.
                request.put("nonceStr", answer.get("nonce_str") != null ? answer.get("nonce_str") : params.get("nonce_str"));
                // sendPay is posted to the main thread because it hands control to WeChat.
                mainHandler.post(() -> WXPayEntryActivity.sendPay(request, null));
            } catch (Exception e) {
                e.printStackTrace();
                // Network, parsing and signing failures all end in the fallback toast.
                fail(null);
            }
        }).start();
    }

    private void fail(final String message) {
        // A null or empty message shows the fallback text.
        mainHandler.post(() -> ToastUtils.showShort(message == null || message.isEmpty() ? "微信支付拉起失败" : message));
    }

    /**
     * WeChat Pay's MD5 signature: the non-empty parameters sorted by name, joined as k=v&..., then
     * "&key=" and the merchant key, hashed and upper-cased.
     */
    private static String sign(Map<String, String> sorted) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(API_KEY);
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // & 0xff turns the signed byte into 0..255 first, so byte -1 becomes "FF".
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // CDATA lets characters such as & and < in a value pass without escaping.
            sb.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    private static String post(String url, String xml) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 seconds each to connect and to read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(xml.getBytes("UTF-8"));
            }
            // HttpURLConnection throws here for an error status, so pay ends in fail(null).
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on every path, releasing the connection even after an exception.
            connection.disconnect();
        }
    }

    /**
     * Flattens the reply into element name → text; CDATA contents arrive as TEXT events from
     * next().
     */
    private static Map<String, String> parseXml(String xml) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (event == XmlPullParser.TEXT && name != null && !"xml".equals(name)) {
                map.put(name, parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                name = null;
            }
        }
        return map;
    }
}
