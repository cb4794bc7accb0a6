/*
 * Red-packet message content, kept either as JSON bytes through MessageJson for sending and
 * storage or as a Parcel for passing between components. All four fields are strings and have
 * setters, so any of them can change after decoding. encode() and writeToParcel read the current
 * values, which means a state written back with setState goes into whatever is encoded next.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 红包消息: the envelope id, amount and greeting (remark). state is "1" once the packet is known to
 * be taken; the provider writes it back after asking the server. The JSON keys are those of
 * RedPackageEntity.
 */
@MessageTag(value = "app:RcRedPackage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPackageMessage extends MessageContent {

    private String chat_red_envelopes_id;
    /**
     * Kept as the text received; nothing here parses it as a number.
     */
    private String money;
    private String remark;
    /**
     * Null until a body or parcel supplies it; only "1" carries a meaning here, and any other
     * value, null included, means not yet known to be taken.
     */
    private String state;

    /**
     * Read order must match writeToParcel: id, money, remark, state.
     */
    public RedPackageMessage(Parcel in) {
        setChat_red_envelopes_id(ParcelUtils.readFromParcel(in));
        setMoney(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setState(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the UTF-8 JSON built by encode(). A missing key leaves its field null.
     */
    public RedPackageMessage(byte[] data) {
        super(data);
        JSONObject jsonObj = MessageJson.read(data);
        // Each fallback is the getter's current value, which is null because nothing has been set
        // yet; that is how a missing key ends as null.
        setChat_red_envelopes_id(MessageJson.get(jsonObj, "chat_red_envelopes_id", getChat_red_envelopes_id()));
        setMoney(MessageJson.get(jsonObj, "money", getMoney()));
        setRemark(MessageJson.get(jsonObj, "remark", getRemark()));
        setState(MessageJson.get(jsonObj, "state", getState()));
    }

    @Override
    public byte[] encode() {
        // Null fields are left out of the JSON. For example, state null gives a body without
        // "state", which decodes back to null, so null survives the round trip unchanged.
        return MessageJson.write("chat_red_envelopes_id", chat_red_envelopes_id, "money", money, "remark", remark, "state", state);
    }

    public String getChat_red_envelopes_id() {
        return chat_red_envelopes_id;
    }

    public void setChat_red_envelopes_id(String chat_red_envelopes_id) {
        this.chat_red_envelopes_id = chat_red_envelopes_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        return state;
    }

    /**
     * Changes what encode() and writeToParcel write from now on.
     */
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through the getters in the same order the Parcel constructor reads them back;
        // the two must change together.
        ParcelUtils.writeToParcel(dest, getChat_red_envelopes_id());
        ParcelUtils.writeToParcel(dest, getMoney());
        ParcelUtils.writeToParcel(dest, getRemark());
        ParcelUtils.writeToParcel(dest, getState());
    }

    /**
     * Android calls this to rebuild the message from a Parcel, going through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RedPackageMessage> CREATOR = new Parcelable.Creator<RedPackageMessage>() {
        @Override
        public RedPackageMessage createFromParcel(Parcel source) {
            return new RedPackageMessage(source);
        }

        @Override
        public RedPackageMessage[] newArray(int size) {
            return new RedPackageMessage[size];
        }
    };
}
