/*
 * Message content for an invitation card, holding a title and an invitation id. encode and the
 * byte[] constructor convert it to and from UTF-8 JSON with the keys "title" and "inviationid".
 * writeToParcel and the Parcel constructor, reached through CREATOR, move it between processes.
 * The Parcel constructor must read the fields in the same order writeToParcel writes them: title
 * first, then id.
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
 * The tag value identifies this content type when messages are sent and decoded. The flags mark it
 * as persisted and counted.
 */
@MessageTag(value = "app:RcInviation", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class InvitationMessage extends MessageContent {

    private String title;
    private String inviationid; // 请柬 id


    public InvitationMessage(Parcel in) {
//此处根据MessageContent中writeToParcel写入的节点顺序来消息
        setTitle(ParcelUtils.readFromParcel(in));
        setInvitation_card_id(ParcelUtils.readFromParcel(in));
    }

    public String getInvitation_card_id() {
        return inviationid;
    }


    public void setInvitation_card_id(String inviationid) {
        this.inviationid = inviationid;
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;

    }

    // 必须调用此方法，将消息数据转换成json格式数据
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", title);
            // Android's JSONObject.put removes the key when the value is null, so a null field is
            // absent from the encoded JSON.
            jsonObj.put("inviationid", inviationid);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (
                UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Reached only if UTF-8 encoding throws. The message then encodes as zero bytes.
        return new byte[0];
    }


    public InvitationMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is checked first, so an absent key leaves its field null rather than
            // setting an empty string.
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("inviationid"))
                setInvitation_card_id(jsonObj.optString("inviationid"));
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * 实现此方法，写入消息属性
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
//기록노드의 순서를 정확하게해야됩니다
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getInvitation_card_id());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 创建 InvitationMessage 实例
     */
    public static final Parcelable.Creator<InvitationMessage> CREATOR = new Parcelable.Creator<InvitationMessage>() {
        @Override
        public InvitationMessage createFromParcel(Parcel source) {
            return new InvitationMessage(source);
        }

        @Override
        public InvitationMessage[] newArray(int size) {
            return new InvitationMessage[size];
        }
    };
}
