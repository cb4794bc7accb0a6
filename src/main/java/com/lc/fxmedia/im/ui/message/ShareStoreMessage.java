/*
 * Carries a shared merchant, enterprise or goods card as chat message content, held in eight
 * string fields. The fields are encoded to UTF-8 JSON for sending and decoded from received bytes.
 * They are also written to and read from a Parcel when the message is passed inside the app. The
 * byte[] constructor and encode use the same JSON keys, and writeToParcel and the Parcel
 * constructor use the same field order, so a new field must be added to both sides of each pair in
 * matching position. Three getters turn null into an empty string, and writeToParcel writes
 * through them.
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
 * 商户分享消息类
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:RcShareStore")
public class ShareStoreMessage extends MessageContent {
    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ShareStoreMessage> CREATOR = new Parcelable.Creator<ShareStoreMessage>() {

        @Override
        public ShareStoreMessage createFromParcel(Parcel source) {
            return new ShareStoreMessage(source);
        }

        @Override
        public ShareStoreMessage[] newArray(int size) {
            return new ShareStoreMessage[size];
        }
    };
    String title;
    String type;
    String id;
    String content;
    String url;
    String storeId;
    String favorite;
    String merge_activity_attach_id;


    /**
     * Decodes a received payload. Each key is copied only when present, so a missing key leaves
     * its field null. A JSON parse failure is logged, and every field not yet set stays null, so
     * the result is a message with no content rather than an exception.
     */
    public ShareStoreMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString returns text even for non-string JSON values, so a numeric id 15 becomes
            // "15".
            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }

            if (jsonObject.has("type")) {
                setType(jsonObject.optString("type"));
            }

            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }

            if (jsonObject.has("url")) {
                setUrl(jsonObject.optString("url"));
            }

            if (jsonObject.has("id")) {
                setId(jsonObject.optString("id"));
            }

            if (jsonObject.has("storeId")) {
                setStoreId(jsonObject.optString("storeId"));
            }

            if (jsonObject.has("favorite")) {
                setFavorite(jsonObject.optString("favorite"));
            }
            
            if (jsonObject.has("merge_activity_attach_id")) {
                setMerge_activity_attach_id(jsonObject.optString("merge_activity_attach_id"));
            }

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }

    }

    public ShareStoreMessage() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, title, content, id, url,
     * storeId, favorite, merge_activity_attach_id. Swapping any two lines would put one field's
     * value into another.
     */
    public ShareStoreMessage(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setStoreId(ParcelUtils.readFromParcel(in));
        setFavorite(ParcelUtils.readFromParcel(in));
        setMerge_activity_attach_id(ParcelUtils.readFromParcel(in));
    }

    /**
     * Builds an outgoing message. The summary argument becomes the content field.
     * merge_activity_attach_id is not set here, so it stays null until its setter is called.
     */
    public static ShareStoreMessage createShareStoreMessage(String type,
                                                            String title,
                                                            String summary,
                                                            String id,
                                                            String url,
                                                            String storeId,
                                                            String favorite
                                                            ) {

        ShareStoreMessage shareStoreMessage = new ShareStoreMessage();

        shareStoreMessage.setType(type);
        shareStoreMessage.setTitle(title);
        shareStoreMessage.setContent(summary);
        shareStoreMessage.setUrl(url);
        shareStoreMessage.setId(id);
        shareStoreMessage.setStoreId(storeId);
        shareStoreMessage.setFavorite(favorite);
        return shareStoreMessage;
    }

    public String getMerge_activity_attach_id() {
        // Maps null to an empty string, so callers and writeToParcel never get null from this
        // field.
        return merge_activity_attach_id == null ? "" : merge_activity_attach_id;
    }

    public void setMerge_activity_attach_id(String merge_activity_attach_id) {
        this.merge_activity_attach_id = merge_activity_attach_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
        // Like getFavorite and getMerge_activity_attach_id, turns a null storeId into "".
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

    @Override
    public byte[] encode() {
        // Keys match the ones the byte[] constructor reads. With Android's org.json, putting a
        // null value removes the key, so unset fields are left out of the JSON and decode back to
        // null on the receiving side.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", this.content);
            jsonObject.put("title", this.title);
            jsonObject.put("type", this.type);
            jsonObject.put("url", this.url);
            jsonObject.put("id", this.id);
            jsonObject.put("storeId", this.storeId);
            jsonObject.put("favorite", this.favorite);
            jsonObject.put("merge_activity_attach_id", this.merge_activity_attach_id);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An empty payload is returned only when UTF-8 encoding is unsupported.
            return new byte[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Writes through the getters, so a null storeId, favorite or merge_activity_attach_id goes
        // into the Parcel as an empty string and is read back as "".
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getStoreId());
        ParcelUtils.writeToParcel(dest, getFavorite());
        ParcelUtils.writeToParcel(dest, getMerge_activity_attach_id());
    }
}
