/*
 * Carries an article share in the chat: a title, description, file, article id and subscription
 * name. Two serialized forms are kept in step. encode writes the fields as a UTF-8 JSON object and
 * the byte[] constructor reads it back. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move the same fields between components. The MessageTag registers it under the type
 * name "SubscriptionMessage" as a message that is stored and counted as unread.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章消息
 */

@MessageTag(value = "SubscriptionMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class WenZhangMessage extends MessageContent {

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing either order alone
     * would put values into the wrong fields.
     */
    public WenZhangMessage(Parcel in) {

        setTitle(ParcelUtils.readFromParcel(in));//该类为工具类，对消息中的属性进行序列化
        setDescribe(ParcelUtils.readFromParcel(in));
        setFile(ParcelUtils.readFromParcel(in));
        setArticle_id(ParcelUtils.readFromParcel(in));
        setSubscription_name(ParcelUtils.readFromParcel(in));

    }

    /**
     * 生成消息的字节数组,本地存储以及消息发送时调用
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null field is put as null, which org.json treats as removing the key. Example:
            // with only title "A" and article_id "7" set, the JSON holds just those two keys.
            jsonObj.put("title", title);
            jsonObj.put("describe",describe);
            jsonObj.put("file", file);
            jsonObj.put("article_id", article_id);
            jsonObj.put("subscription_name", subscription_name);
        } catch (JSONException e) {
            // A failed put is only logged; the keys added before it are still encoded.
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * 序列化传入方法,将其转化为消息对象
     */
    public static final Parcelable.Creator<WenZhangMessage> CREATOR = new Parcelable.Creator<WenZhangMessage>() {

        @Override
        public WenZhangMessage createFromParcel(Parcel source) {
            return new WenZhangMessage(source);
        }

        @Override
        public WenZhangMessage[] newArray(int size) {
            return new WenZhangMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     */
    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no flags are reported.
        return 0;
    }

    /**
     * 将该类对象序列化为一个可存储对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getDescribe());
        ParcelUtils.writeToParcel(dest, getFile());
        ParcelUtils.writeToParcel(dest, getArticle_id());
        ParcelUtils.writeToParcel(dest, getSubscription_name());

    }

    /**
     * 将字节数组还原成消息的对象
     */
    public WenZhangMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // A key missing from the JSON leaves its field null, so fields that encode dropped
            // come back as null. A malformed string throws here before any setter runs; it is only
            // logged, and all fields stay null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("describe")) {
                setDescribe(jsonObj.optString("describe"));
            }
            if (jsonObj.has("file")) {
                setFile(jsonObj.optString("file"));
            }
            if (jsonObj.has("article_id")) {
                setArticle_id(jsonObj.optString("article_id"));
            }
            if (jsonObj.has("subscription_name")) {
                setSubscription_name(jsonObj.optString("subscription_name"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Each field is a plain String that may be null, and both serialized forms carry all five.
     */
    private String describe;
    private String title;
    private String article_id;
    private String file;
    private String subscription_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getSubscription_name() {
        return subscription_name;
    }

    public void setSubscription_name(String subscription_name) {
        this.subscription_name = subscription_name;
    }

}
