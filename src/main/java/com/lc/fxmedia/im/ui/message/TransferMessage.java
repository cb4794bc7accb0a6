/*
 * Carries a balance transfer inside the chat as a custom message: an amount, a state, an envelope
 * id and the receiver's name, all stored as strings. It travels in two forms. encode and the
 * byte[] constructor use UTF-8 JSON for the wire. writeToParcel and the Parcel constructor serve
 * Android parceling, and those two must keep the same field order.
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

@MessageTag(value = "app:RcTransfer", flag = 3)
public class TransferMessage extends MessageContent {

    private String money;
    /**
     * The provider treats the value "0" as not yet received and any other value, null included, as
     * received.
     */
    private String state;

    /**
     * Id used to look up the transfer's status and to open its detail screen.
     */
    private String chat_red_envelopes_id;

    private String receiveName;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    /**
     * Reads money, state, envelope id and receiveName in that order, the same order writeToParcel
     * writes them; reordering either side would shift the values into the wrong fields.
     */
    public TransferMessage(Parcel in){
        setMoney(ParcelUtils.readFromParcel(in));
        setState(ParcelUtils.readFromParcel(in));
        setChat_red_envelopes_id(ParcelUtils.readFromParcel(in));
        setReceiveName(ParcelUtils.readFromParcel(in));

    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getChat_red_envelopes_id() {
        return chat_red_envelopes_id;
    }

    public void setChat_red_envelopes_id(String chat_red_envelopes_id) {
        this.chat_red_envelopes_id = chat_red_envelopes_id;
    }

    /**
     * Decodes the JSON payload. A missing key leaves its field null. Malformed JSON is only
     * logged, and every field stays null.
     */
    public TransferMessage(byte[] data){
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The has() check keeps an absent key as null; optString alone would store an empty
            // string instead.
            if (jsonObj.has("money"))
            {
                setMoney(jsonObj.optString("money"));
            }
            if (jsonObj.has("state"))
            {
                setState(jsonObj.optString("state"));
            }
            if (jsonObj.has("chat_red_envelopes_id"))
            {
                setChat_red_envelopes_id(jsonObj.optString("chat_red_envelopes_id"));
            }
            if (jsonObj.has("receiveName"))
            {
                setReceiveName(jsonObj.optString("receiveName"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Android's JSONObject.put removes a key when the value is null. So a null field is left out
     * of the output, and decoding that output leaves the field null again.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
        jsonObj.put("money", money);
        jsonObj.put("state", state);
        jsonObj.put("chat_red_envelopes_id", chat_red_envelopes_id);
        jsonObj.put("receiveName", receiveName);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 encoding is unavailable.
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes money, state, envelope id and receiveName in that order, to match the Parcel
        // constructor.
        ParcelUtils.writeToParcel(parcel, getMoney());
        ParcelUtils.writeToParcel(parcel, getState());
        ParcelUtils.writeToParcel(parcel, getChat_red_envelopes_id());
        ParcelUtils.writeToParcel(parcel, getReceiveName());


    }

    public static final Parcelable.Creator<TransferMessage> CREATOR = new Parcelable.Creator<TransferMessage>() {
        @Override
        public TransferMessage createFromParcel(Parcel source) {
            return new TransferMessage(source);
        }

        @Override
        public TransferMessage[] newArray(int size) {
            return new TransferMessage[size];
        }
    };

}
