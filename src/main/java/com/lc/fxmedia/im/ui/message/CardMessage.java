package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片消息: a personal card (type "0", id = member id) or an article account card (type "1", id =
 * account id). The JSON keys are those of CardEntity / WenZhangEntity: type, member_id, nickName,
 * friendName, avator.
 */
@MessageTag(value = "app:RcCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CardMessage extends MessageContent {

    private String type;
    private String member_id;
    private String nickName;
    private String friendName;
    private String avator;

    /**
     * Read order must match writeToParcel: type, member_id, nickName, friendName, avator.
     */
    public CardMessage(Parcel in) {
        type = ParcelUtils.readFromParcel(in);
        member_id = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        friendName = ParcelUtils.readFromParcel(in);
        avator = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decodes the UTF-8 JSON built by encode(). A missing type reads as "0"; other missing keys
     * leave their field null.
     */
    public CardMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        type = "0";
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("type")) {
                type = jsonObj.optString("type");
            }
            if (jsonObj.has("member_id")) {
                member_id = jsonObj.optString("member_id");
            }
            if (jsonObj.has("nickName")) {
                nickName = jsonObj.optString("nickName");
            }
            if (jsonObj.has("friendName")) {
                friendName = jsonObj.optString("friendName");
            }
            if (jsonObj.has("avator")) {
                avator = jsonObj.optString("avator");
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", type);
            jsonObj.put("member_id", member_id);
            jsonObj.put("nickName", nickName);
            jsonObj.put("friendName", friendName);
            jsonObj.put("avator", avator);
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

    /**
     * "0" personal card, anything else an article account.
     */
    public String getType() {
        return type;
    }

    public String getId() {
        return member_id;
    }

    /**
     * The card owner's own nickname, or the sender's name for them when it has none.
     */
    public String getName() {
        return TextUtils.isEmpty(nickName) ? friendName : nickName;
    }

    public String getAvatar() {
        return avator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, member_id);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, friendName);
        ParcelUtils.writeToParcel(dest, avator);
    }

    public static final Parcelable.Creator<CardMessage> CREATOR = new Parcelable.Creator<CardMessage>() {
        @Override
        public CardMessage createFromParcel(Parcel source) {
            return new CardMessage(source);
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };
}
