/*
 * Defines a custom message content that carries a shared item as nine strings: activity, goods,
 * store and sharer ids, plus title, content, url, price and tag. Instances come from the static
 * factory, from received JSON bytes, or from a Parcel, and leave through encode as JSON or through
 * writeToParcel. Every getter maps null to "", so code reading the fields never sees null. JSON
 * key names must agree between the byte constructor and encode, and the Parcel constructor must
 * read in the same order writeToParcel writes.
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
 * The tag value identifies this type on the wire; flag 3 combines the SDK's persisted and counted
 * flags, so the message is stored and counts as unread.
 */
@MessageTag(value = "app:RcShareLifeHome" ,flag = 3)
public class ShareLifeHomeMessage extends MessageContent {

    /**
     * Android rebuilds instances through this creator, which delegates to the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<ShareLifeHomeMessage> CREATOR = new Parcelable.Creator<ShareLifeHomeMessage>() {

        @Override
        public ShareLifeHomeMessage createFromParcel(Parcel source) {
            return new ShareLifeHomeMessage(source);
        }

        @Override
        public ShareLifeHomeMessage[] newArray(int size) {
            return new ShareLifeHomeMessage[size];
        }
    };
    /**
     * All fields start null and stay null unless set; the getters turn that null into "".
     */
    private String activity_id;
    private String goods_id;
    private String store_id;
    private String share_member_id;
    private String title;
    private String content;
    private String url;
    private String price;
    private String tag;

    public ShareLifeHomeMessage() {
    }

    /**
     * Builds a received message from its raw payload, the bytes produced by encode on the sending
     * side.
     */
    public ShareLifeHomeMessage(byte[] data) {
        super(data);

        String jsonStr = null;
        try {
            // Decoded as UTF-8 to match encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Only keys present in the JSON are copied; a payload without "tag", for instance,
            // leaves tag null, and getTag returns "".
            if (jsonObj.has("activity_id"))
                setActivity_id(jsonObj.optString("activity_id"));
            if (jsonObj.has("goods_id"))
                setGoods_id(jsonObj.optString("goods_id"));
            if (jsonObj.has("store_id"))
                setStore_id(jsonObj.optString("store_id"));
            if (jsonObj.has("share_member_id"))
                setShare_member_id(jsonObj.optString("share_member_id"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
            if (jsonObj.has("price"))
                setPrice(jsonObj.optString("price"));
            if (jsonObj.has("tag"))
                setTag(jsonObj.optString("tag"));
        } catch (JSONException e) {
            // Invalid JSON leaves every field null, so each getter returns "".
            Log.d("JSONException", e.getMessage());
        }
    }

    public ShareLifeHomeMessage(Parcel in) {
        // Read order is activity_id, goods_id, store_id, share_member_id, title, content, url,
        // price, tag, the same as writeToParcel; changing one side alone would shift every later
        // field.
        setActivity_id(ParcelUtils.readFromParcel(in));
        setGoods_id(ParcelUtils.readFromParcel(in));
        setStore_id(ParcelUtils.readFromParcel(in));
        setShare_member_id(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));
    }


    /**
     * Arguments may be null. For example, a null price gives getPrice() "", leaves "price" out of
     * the encoded JSON, and is parcelled as "".
     */
    public static ShareLifeHomeMessage createShareLifeHomeMessage(String activity_id, String goods_id, String store_id, String share_member_id, String title, String content, String url, String price, String tag) {
        ShareLifeHomeMessage message = new ShareLifeHomeMessage();
        message.setActivity_id(activity_id);
        message.setGoods_id(goods_id);
        message.setStore_id(store_id);
        message.setShare_member_id(share_member_id);
        message.setTitle(title);
        message.setContent(content);
        message.setUrl(url);
        message.setPrice(price);
        message.setTag(tag);

        return message;
    }

    public String getActivity_id() {
        return activity_id == null ? "" : activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getGoods_id() {
        return goods_id == null ? "" : goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getStore_id() {
        return store_id == null ? "" : store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getShare_member_id() {
        return share_member_id == null ? "" : share_member_id;
    }

    public void setShare_member_id(String share_member_id) {
        this.share_member_id = share_member_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // encode reads the raw fields rather than the getters; with org.json a null value
            // removes the key, so unset fields are absent from the payload instead of sent as "".
            jsonObj.put("activity_id", this.activity_id);
            jsonObj.put("goods_id", this.goods_id);
            jsonObj.put("store_id", this.store_id);
            jsonObj.put("share_member_id", this.share_member_id);
            jsonObj.put("title", this.title);
            jsonObj.put("content", this.content);
            jsonObj.put("url", this.url);
            jsonObj.put("price", this.price);
            jsonObj.put("tag", this.tag);
        } catch (JSONException e) {
            // Logged, and whatever keys were already added are still encoded.
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding fails; an empty payload is returned.
        return new byte[0];
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through the getters, so null fields travel as ""; after a parcel round trip no
        // field is null.
        ParcelUtils.writeToParcel(dest, getActivity_id());
        ParcelUtils.writeToParcel(dest, getGoods_id());
        ParcelUtils.writeToParcel(dest, getStore_id());
        ParcelUtils.writeToParcel(dest, getShare_member_id());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getPrice());
        ParcelUtils.writeToParcel(dest, getTag());
    }
}
