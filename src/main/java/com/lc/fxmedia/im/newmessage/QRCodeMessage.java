/*
 * Carries a code, a text and a price in two forms. encode and the byte[] constructor turn it into
 * and out of JSON for transport, and writeToParcel, the Parcel constructor and CREATOR copy it
 * through a Parcel. Both forms hold the same three strings in the same order.
 */
package com.lc.fxmedia.im.newmessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.lc.fxmedia.im.ui.message.MessageJson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 扫码支付结果通知, sent by the server to the payer: a result code, its text and the amount. It is
 * neither stored nor shown in a conversation; the receive listener turns it into a
 * QRCodeMessageEvent.
 */
@MessageTag(value = "QRCodeMessage", flag = MessageTag.NONE)
public class QRCodeMessage extends MessageContent {

    /**
     * All three stay strings as received, price included; nothing here parses or checks a number.
     */
    private String code;
    private String message;
    private String price;

    /**
     * Read order must match writeToParcel: code, message, price.
     */
    public QRCodeMessage(Parcel in) {
        code = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        price = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decodes the UTF-8 JSON built by encode(). A missing key leaves its field null.
     */
    public QRCodeMessage(byte[] data) {
        super(data);
        JSONObject jsonObj = MessageJson.read(data);
        code = MessageJson.get(jsonObj, "code", code);
        message = MessageJson.get(jsonObj, "message", message);
        price = MessageJson.get(jsonObj, "price", price);
    }

    @Override
    public byte[] encode() {
        // Writes the three key and value pairs; the keys must match those the byte[] constructor
        // reads.
        return MessageJson.write("code", code, "message", message, "price", price);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, code);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, price);
    }

    /**
     * Parcelable requires this field so that the framework can rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<QRCodeMessage> CREATOR = new Parcelable.Creator<QRCodeMessage>() {
        @Override
        public QRCodeMessage createFromParcel(Parcel source) {
            return new QRCodeMessage(source);
        }

        @Override
        public QRCodeMessage[] newArray(int size) {
            return new QRCodeMessage[size];
        }
    };
}
