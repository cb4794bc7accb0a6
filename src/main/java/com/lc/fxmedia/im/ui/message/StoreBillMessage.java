/*
 * Represents a store payment bill as a chat message. It holds eight public string fields, which
 * the provider reads directly: order or bill number, payment time, store name, logo, amount, bill
 * type, payment method and payment platform number. encode writes them as UTF-8 JSON under keys
 * equal to the field names, and the byte[] constructor reads the same keys back. writeToParcel and
 * the Parcel constructor move the fields in one fixed order. Every value stays text, so the amount
 * is never parsed as a number here.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(flag = 3, value = "StoreBillsMessage")
public class StoreBillMessage extends MessageContent {

    //订单或店铺账单编号
    public String order_number;

    //支付时间
    public String create_time;

    public String store_name;

    //商户logo
    public String logo;

    //支付金额
    public String total_price;

    //账单类型
    public String type;

    //支付方式
    public String pay_square_name;

    //支付平台编号
    public String pay_square_phone;


    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_number", this.order_number);
            jsonObject.put("create_time", this.create_time);
            jsonObject.put("store_name", this.store_name);
            jsonObject.put("logo", this.logo);
            jsonObject.put("total_price", this.total_price);
            jsonObject.put("type", this.type);
            jsonObject.put("pay_square_name", this.pay_square_name);
            jsonObject.put("pay_square_phone", this.pay_square_phone);
            // Encoding runs inside the same try, so any failure, whether from JSON or the charset,
            // yields an empty byte array instead of an exception.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return new byte[0];
        }

    }

    /**
     * Lets Android rebuild a message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<StoreBillMessage> CREATOR = new Parcelable.Creator<StoreBillMessage>() {

        @Override
        public StoreBillMessage createFromParcel(Parcel source) {
            return new StoreBillMessage(source);
        }

        @Override
        public StoreBillMessage[] newArray(int size) {
            return new StoreBillMessage[size];
        }
    };

    /**
     * 从Parcel中按写入顺序读取各字段
     *
     * @param in
     */
    public StoreBillMessage(Parcel in) {
        // Because all eight fields are strings, a mismatch with writeToParcel would not fail; it
        // would quietly swap values, such as store_name and logo.
        this.order_number = ParcelUtils.readFromParcel(in);
        this.create_time = ParcelUtils.readFromParcel(in);
        this.store_name = ParcelUtils.readFromParcel(in);
        this.logo = ParcelUtils.readFromParcel(in);
        this.total_price = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readFromParcel(in);
        this.pay_square_name = ParcelUtils.readFromParcel(in);
        this.pay_square_phone = ParcelUtils.readFromParcel(in);
    }

    /**
     * Any failure, including invalid JSON, is caught as Exception and logged, and fields not yet
     * assigned stay null. Keys absent from the JSON also leave their fields null.
     */
    public StoreBillMessage(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("order_number")) {
                this.order_number = jsonObject.optString("order_number");
            }
            if (jsonObject.has("create_time")) {
                this.create_time = jsonObject.optString("create_time");
            }
            if (jsonObject.has("store_name")) {
                this.store_name = jsonObject.optString("store_name");
            }
            if (jsonObject.has("logo")) {
                this.logo = jsonObject.optString("logo");
            }
            if (jsonObject.has("total_price")) {
                this.total_price = jsonObject.optString("total_price");
            }
            if (jsonObject.has("type")) {
                this.type = jsonObject.optString("type");
            }
            if (jsonObject.has("pay_square_name")) {
                this.pay_square_name = jsonObject.optString("pay_square_name");
            }
            if (jsonObject.has("pay_square_phone")) {
                this.pay_square_phone = jsonObject.optString("pay_square_phone");
            }

        } catch (Exception e) {
            Log.d("JSONException", e.getMessage());
        }
    }


    /**
     * Creates an empty message, used for building outgoing bills by assigning the public fields.
     */
    public StoreBillMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的Parcel中.
     *
     * @param dest  对象被写入的Parcel.
     * @param flags 对象如何被写入的附加标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, which reads the fields back positionally.
        ParcelUtils.writeToParcel(dest, order_number);
        ParcelUtils.writeToParcel(dest, create_time);
        ParcelUtils.writeToParcel(dest, store_name);
        ParcelUtils.writeToParcel(dest, logo);
        ParcelUtils.writeToParcel(dest, total_price);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, pay_square_name);
        ParcelUtils.writeToParcel(dest, pay_square_phone);
    }
}
