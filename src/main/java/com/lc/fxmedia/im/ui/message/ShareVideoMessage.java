/*
 * Wraps a shared video as a chat message whose only content is a JSON text describing the video,
 * kept in videoBeanJsonStr. encode stores that text as a string value under the key
 * videoBeanJsonStr in an outer JSON object, and the byte[] constructor unwraps it again. The
 * Parcel constructor and writeToParcel move the single field. The inner text is not parsed here;
 * the provider turns it into a VideoBean when it shows or opens the message.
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

@MessageTag(flag = MessageTag.ISCOUNTED, value = "ShareVideoMessage")
public class ShareVideoMessage extends MessageContent {
    public static final Parcelable.Creator<ShareVideoMessage> CREATOR = new Parcelable.Creator<ShareVideoMessage>() {

        @Override
        public ShareVideoMessage createFromParcel(Parcel source) {
            return new ShareVideoMessage(source);
        }

        @Override
        public ShareVideoMessage[] newArray(int size) {
            return new ShareVideoMessage[size];
        }
    };

    String videoBeanJsonStr;


    /**
     * If the payload is not valid JSON, or lacks the key, the field stays null and only a debug
     * log records what went wrong.
     */
    public ShareVideoMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("videoBeanJsonStr")) {
                setVideoBeanJsonStr(jsonObject.optString("videoBeanJsonStr"));
            }

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }

    }

    public ShareVideoMessage() {
    }

    public ShareVideoMessage(Parcel in) {
        setVideoBeanJsonStr(ParcelUtils.readFromParcel(in));
    }

    public static ShareVideoMessage createVideoMsg(String videoBeanJsonStr) {
        ShareVideoMessage shareVideoMessage = new ShareVideoMessage();
        // Assigns the field directly, with the same effect as setVideoBeanJsonStr.
        shareVideoMessage.videoBeanJsonStr = videoBeanJsonStr;
        return shareVideoMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The video JSON is stored as an escaped string, not as a nested object, e.g.
            // {"videoBeanJsonStr":"{\"name\":\"a\"}"}.
            jsonObject.put("videoBeanJsonStr", this.videoBeanJsonStr);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The single field is written alone, matching the one read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getVideoBeanJsonStr());
    }

    public String getVideoBeanJsonStr() {
        return videoBeanJsonStr;
    }

    public void setVideoBeanJsonStr(String videoBeanJsonStr) {
        this.videoBeanJsonStr = videoBeanJsonStr;
    }
}
