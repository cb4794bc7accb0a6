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
 * 文章链接消息: an article shared by a user (article_id set, file = its picture) or a plain link
 * (article_id empty, file = the address), with its title and where it came from. The JSON keys are
 * those of WZLinkEntity. Unlike WenZhangMessage (the subscription push, tag "SubscriptionMessage",
 * with describe and subscription_name) this is a message users send each other.
 */
@MessageTag(value = "app:RcWZLink", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WZLinkMessage extends MessageContent {

    private String title;
    private String file;
    private String article_id;
    private String from;

    /**
     * Read order must match writeToParcel: title, file, article_id, from.
     */
    public WZLinkMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setFile(ParcelUtils.readFromParcel(in));
        setArticle_id(ParcelUtils.readFromParcel(in));
        setFrom(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the UTF-8 JSON built by encode(). A missing key leaves its field null.
     */
    public WZLinkMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("file")) {
                setFile(jsonObj.optString("file"));
            }
            if (jsonObj.has("article_id")) {
                setArticle_id(jsonObj.optString("article_id"));
            }
            if (jsonObj.has("from")) {
                setFrom(jsonObj.optString("from"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", title);
            jsonObj.put("file", file);
            jsonObj.put("article_id", article_id);
            jsonObj.put("from", from);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getFile());
        ParcelUtils.writeToParcel(dest, getArticle_id());
        ParcelUtils.writeToParcel(dest, getFrom());
    }

    public static final Parcelable.Creator<WZLinkMessage> CREATOR = new Parcelable.Creator<WZLinkMessage>() {
        @Override
        public WZLinkMessage createFromParcel(Parcel source) {
            return new WZLinkMessage(source);
        }

        @Override
        public WZLinkMessage[] newArray(int size) {
            return new WZLinkMessage[size];
        }
    };
}
