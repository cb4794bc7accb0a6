/*
 * Custom RongIM message content, tagged "FreeMessage", that carries an order id, an amount,
 * remarks and a type, all as strings. It travels in two forms. encode() and the byte[] constructor
 * exchange a UTF-8 JSON object. writeToParcel and the Parcel constructor use ParcelUtils in a
 * fixed field order. FreeMessageProvider reads the getters to render the item and to open its
 * detail screen.
 */
package com.lc.fxmedia.im.newmessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(flag = 3, value = "FreeMessage")
public class FreeMessage extends MessageContent {
    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor, so that
     * constructor's read order must match writeToParcel.
     */
    public static final Parcelable.Creator<FreeMessage> CREATOR = new Parcelable.Creator<FreeMessage>() {
        @Override
        public FreeMessage createFromParcel(Parcel source) {
            return new FreeMessage(source);
        }

        @Override
        public FreeMessage[] newArray(int size) {
            return new FreeMessage[size];
        }
    };
    private String free_order_id;
    private String free_type;
    private String money;
    private String remarks;

    public String getFree_order_id() {
        return this.free_order_id;
    }

    public void setFree_order_id(String free_order_id) {
        this.free_order_id = free_order_id;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFree_type() {
        return this.free_type;
    }

    public void setFree_type(String free_type) {
        this.free_type = free_type;
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key, so null fields are simply absent from
        // the payload and decode back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("free_order_id", this.free_order_id);
            jsonObj.put("money", this.money);
            jsonObj.put("remarks", this.remarks);
            jsonObj.put("free_type", this.free_type);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            // Any failure yields an empty payload instead of throwing to the sender.
            return new byte[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is order id, money, remarks, type. The Parcel constructor reads in the same
        // order, and swapping either side would put values in the wrong fields.
        ParcelUtils.writeToParcel(dest, getFree_order_id());
        ParcelUtils.writeToParcel(dest, getMoney());
        ParcelUtils.writeToParcel(dest, getRemarks());
        ParcelUtils.writeToParcel(dest, getFree_type());
    }

    /**
     * Used to build an outgoing message, whose fields are then filled through the setters.
     */
    public FreeMessage() {
    }

    public FreeMessage(Parcel in) {
        setFree_order_id(ParcelUtils.readFromParcel(in));
        setMoney(ParcelUtils.readFromParcel(in));
        setRemarks(ParcelUtils.readFromParcel(in));
        setFree_type(ParcelUtils.readFromParcel(in));
    }

    /**
     * Fills only the keys present in the JSON, so missing keys leave their fields null. If the
     * data is malformed, the exception is only logged and all four fields stay null.
     */
    public FreeMessage(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            if (jsonObject.has("money")) {
                setMoney(jsonObject.optString("money"));
            }
            if (jsonObject.has("free_order_id")) {
                setFree_order_id(jsonObject.optString("free_order_id"));
            }
            if (jsonObject.has("remarks")) {
                setRemarks(jsonObject.optString("remarks"));
            }
            if (jsonObject.has("free_type")) {
                setFree_type(jsonObject.optString("free_type"));
            }
        } catch (Exception e) {
            Log.d("JSONException", e.getMessage());
        }
    }
}
