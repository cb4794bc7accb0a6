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
 * 红包消息: the envelope id, amount and greeting (remark). state is "1" once the packet is known to
 * be taken; the provider writes it back after asking the server. The JSON keys are those of
 * RedPackageEntity.
 */
@MessageTag(value = "app:RcRedPackage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPackageMessage extends MessageContent {

    private String chat_red_envelopes_id;
    private String money;
    private String remark;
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
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("chat_red_envelopes_id")) {
                setChat_red_envelopes_id(jsonObj.optString("chat_red_envelopes_id"));
            }
            if (jsonObj.has("money")) {
                setMoney(jsonObj.optString("money"));
            }
            if (jsonObj.has("remark")) {
                setRemark(jsonObj.optString("remark"));
            }
            if (jsonObj.has("state")) {
                setState(jsonObj.optString("state"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("chat_red_envelopes_id", chat_red_envelopes_id);
            jsonObj.put("money", money);
            jsonObj.put("remark", remark);
            jsonObj.put("state", state);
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

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getChat_red_envelopes_id());
        ParcelUtils.writeToParcel(dest, getMoney());
        ParcelUtils.writeToParcel(dest, getRemark());
        ParcelUtils.writeToParcel(dest, getState());
    }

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
