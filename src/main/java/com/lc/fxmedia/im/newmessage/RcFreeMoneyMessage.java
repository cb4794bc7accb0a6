/*
 * Custom RongIM message content, tagged "app:RcFreeMoney", that describes a two-sided transfer.
 * Five reduce_ strings describe one side and five insert_ strings the other. encode() and the
 * byte[] constructor exchange a UTF-8 JSON object with the same ten keys. writeToParcel and the
 * Parcel constructor use ParcelUtils in one fixed order. RcFreeMoneyMessageProvider reads the
 * public fields directly and picks a side by message direction.
 */
package com.lc.fxmedia.im.newmessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "app:RcFreeMoney")
public class RcFreeMoneyMessage extends MessageContent {
    /**
     * Parcelable factory that delegates to the Parcel constructor, so it depends on that
     * constructor mirroring writeToParcel.
     */
    public static final Parcelable.Creator<RcFreeMoneyMessage> CREATOR = new Parcelable.Creator<RcFreeMoneyMessage>() {
        @Override
        public RcFreeMoneyMessage createFromParcel(Parcel source) {
            return new RcFreeMoneyMessage(source);
        }

        @Override
        public RcFreeMoneyMessage[] newArray(int size) {
            return new RcFreeMoneyMessage[size];
        }
    };
    /**
     * The fields are public and mutable, and the provider reads the reduce_ and insert_ groups
     * directly.
     */
    public String insert_free_order_id;
    public String insert_free_type;
    public String insert_member_id;
    public String insert_money;
    public String insert_name;
    public String reduce_free_order_id;
    public String reduce_free_type;
    public String reduce_member_id;
    public String reduce_money;
    public String reduce_name;

    /**
     * Reads all five reduce_ fields and then the five insert_ fields, exactly as writeToParcel
     * writes them. A change in either order shifts every later value into the wrong field.
     */
    public RcFreeMoneyMessage(Parcel in) {
        this.reduce_free_order_id = ParcelUtils.readFromParcel(in);
        this.reduce_member_id = ParcelUtils.readFromParcel(in);
        this.reduce_free_type = ParcelUtils.readFromParcel(in);
        this.reduce_money = ParcelUtils.readFromParcel(in);
        this.reduce_name = ParcelUtils.readFromParcel(in);
        this.insert_free_order_id = ParcelUtils.readFromParcel(in);
        this.insert_member_id = ParcelUtils.readFromParcel(in);
        this.insert_free_type = ParcelUtils.readFromParcel(in);
        this.insert_money = ParcelUtils.readFromParcel(in);
        this.insert_name = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        // A JSONException is logged, and the object built so far is still encoded. Null fields
        // drop out of the JSON because put with a null value removes the key.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("reduce_free_order_id", this.reduce_free_order_id);
            jsonObj.put("reduce_member_id", this.reduce_member_id);
            jsonObj.put("reduce_free_type", this.reduce_free_type);
            jsonObj.put("reduce_money", this.reduce_money);
            jsonObj.put("reduce_name", this.reduce_name);
            jsonObj.put("insert_free_order_id", this.insert_free_order_id);
            jsonObj.put("insert_member_id", this.insert_member_id);
            jsonObj.put("insert_free_type", this.insert_free_type);
            jsonObj.put("insert_money", this.insert_money);
            jsonObj.put("insert_name", this.insert_name);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // UTF-8 is a charset every Java platform must support, so the empty-array branch is not
        // reached in practice.
        try {
            return jsonObj.toString().getBytes("UTF-8");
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
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.reduce_free_order_id);
        ParcelUtils.writeToParcel(dest, this.reduce_member_id);
        ParcelUtils.writeToParcel(dest, this.reduce_free_type);
        ParcelUtils.writeToParcel(dest, this.reduce_money);
        ParcelUtils.writeToParcel(dest, this.reduce_name);
        ParcelUtils.writeToParcel(dest, this.insert_free_order_id);
        ParcelUtils.writeToParcel(dest, this.insert_member_id);
        ParcelUtils.writeToParcel(dest, this.insert_free_type);
        ParcelUtils.writeToParcel(dest, this.insert_money);
        ParcelUtils.writeToParcel(dest, this.insert_name);
    }

    @Override
    public String toString() {
        // The provider's bindView logs this debug dump, which puts each of the ten fields on its
        // own line.
        return "RcFreeMoneyMessage{\nreduce_free_order_id='" + this.reduce_free_order_id + "\n, reduce_member_id='" + this.reduce_member_id + "\n, reduce_free_type='" + this.reduce_free_type + "\n, reduce_money='" + this.reduce_money + "\n, reduce_name='" + this.reduce_name + "\n, insert_free_order_id='" + this.insert_free_order_id + "\n, insert_member_id='" + this.insert_member_id + "\n, insert_free_type='" + this.insert_free_type + "\n, insert_money='" + this.insert_money + "\n, insert_name='" + this.insert_name + "\n}";
    }

    public RcFreeMoneyMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Only keys present in the JSON are copied, and absent keys leave their fields null.
            // Malformed JSON throws before any field is set, is logged, and leaves all ten fields
            // null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("reduce_free_order_id")) {
                this.reduce_free_order_id = jsonObj.optString("reduce_free_order_id");
            }
            if (jsonObj.has("reduce_member_id")) {
                this.reduce_member_id = jsonObj.optString("reduce_member_id");
            }
            if (jsonObj.has("reduce_free_type")) {
                this.reduce_free_type = jsonObj.optString("reduce_free_type");
            }
            if (jsonObj.has("reduce_money")) {
                this.reduce_money = jsonObj.optString("reduce_money");
            }
            if (jsonObj.has("reduce_name")) {
                this.reduce_name = jsonObj.optString("reduce_name");
            }
            if (jsonObj.has("insert_free_order_id")) {
                this.insert_free_order_id = jsonObj.optString("insert_free_order_id");
            }
            if (jsonObj.has("insert_member_id")) {
                this.insert_member_id = jsonObj.optString("insert_member_id");
            }
            if (jsonObj.has("insert_free_type")) {
                this.insert_free_type = jsonObj.optString("insert_free_type");
            }
            if (jsonObj.has("insert_money")) {
                this.insert_money = jsonObj.optString("insert_money");
            }
            if (jsonObj.has("insert_name")) {
                this.insert_name = jsonObj.optString("insert_name");
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }
}
