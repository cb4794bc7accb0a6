/*
 * Defines a custom message content for a shared product: title, text, id, image url, store id, a
 * favorite value and an optional merge activity attach id. Instances come from the factory, from
 * JSON bytes received over the wire, or from a Parcel. They go out through encode as JSON bytes or
 * through writeToParcel. The JSON keys must match between the byte constructor and encode, and the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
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
 * The tag value names this type on the wire; flag 3 combines the SDK's persisted and counted
 * flags, so the message is stored and counts as unread.
 */
@MessageTag(value = "app:RcShareGoods" ,flag = 3)
public class ShareGoodsMessage extends MessageContent {

    /**
     * The getters for storeId, favorite and merge_activity_attach_id map null to "", while title,
     * content, id and url can come back null.
     */
    String title;
    String content;
    String id;
    String url;
    String favorite;
    String storeId;
    String merge_activity_attach_id;

    public ShareGoodsMessage() {
    }

    public String getMerge_activity_attach_id() {
        // ShareGoodsMessageProvider calls isEmpty on this result, which works because it is never
        // null.
        return merge_activity_attach_id == null ? "" : merge_activity_attach_id;
    }

    public void setMerge_activity_attach_id(String merge_activity_attach_id) {
        this.merge_activity_attach_id = merge_activity_attach_id;
    }

    /**
     * Leaves merge_activity_attach_id unset, so a tap on a message built here opens the goods
     * detail page.
     */
    public static ShareGoodsMessage createShareGoodsMsg(String title, String content, String id, String url, String storeId, String favorite) {
        ShareGoodsMessage msg = new ShareGoodsMessage();
        msg.setTitle(title);
        msg.setContent(content);
        msg.setUrl(url);
        msg.setId(id);
        msg.setStoreId(storeId);
        msg.setFavorite(favorite);
        return msg;
    }


    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFavorite() {
        return favorite == null ? "" : favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public static final Parcelable.Creator<ShareGoodsMessage> CREATOR = new Parcelable.Creator<ShareGoodsMessage>() {

        @Override
        public ShareGoodsMessage createFromParcel(Parcel source) {
            return new ShareGoodsMessage(source);
        }

        @Override
        public ShareGoodsMessage[] newArray(int size) {
            return new ShareGoodsMessage[size];
        }
    };

    public ShareGoodsMessage(byte[] data) {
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
            // Only keys present in the JSON are copied; a payload without merge_activity_attach_id
            // leaves it null, which its getter reads as "".
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
            if (jsonObj.has("id"))
                setId(jsonObj.optString("id"));

            if (jsonObj.has("storeId"))
                setStoreId(jsonObj.optString("storeId"));
            if (jsonObj.has("favorite"))
                setFavorite(jsonObj.optString("favorite"));

            if (jsonObj.has("merge_activity_attach_id"))
                setMerge_activity_attach_id(jsonObj.optString("merge_activity_attach_id"));

        } catch (JSONException e) {
            // A payload that is not valid JSON leaves every field unset.
            Log.d("JSONException", e.getMessage());
        }

    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so unset fields are simply
            // absent from the encoded JSON.
            jsonObj.put("content", this.content);
            jsonObj.put("title", this.title);
            jsonObj.put("url", this.url);
            jsonObj.put("id", this.id);
            jsonObj.put("storeId", this.storeId);
            jsonObj.put("favorite", this.favorite);
            jsonObj.put("merge_activity_attach_id", this.merge_activity_attach_id);
        } catch (JSONException e) {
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

    public ShareGoodsMessage(Parcel in) {
        // Read order is title, content, id, url, storeId, favorite, merge id, mirroring
        // writeToParcel; a new field must be added at the same position in both.
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setStoreId(ParcelUtils.readFromParcel(in));
        setFavorite(ParcelUtils.readFromParcel(in));
        setMerge_activity_attach_id(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // storeId, favorite and the merge id are written through null-mapping getters, so after a
        // parcel round trip they are "" rather than null.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getStoreId());
        ParcelUtils.writeToParcel(dest, getFavorite());
        ParcelUtils.writeToParcel(dest, getMerge_activity_attach_id());
    }
}
