/*
 * Defines a chat message content registered with the RongCloud message tag "BillMessage". It
 * carries one bill entry between devices in two ways: as UTF-8 JSON bytes through the byte-array
 * constructor and encode(), and as a Parcel through the Parcel constructor, writeToParcel and
 * CREATOR. Both paths carry the same eight string fields, and read them in the same order they
 * write them. The class declares many more fields, including the nested ExtendDataBean and the
 * code/message/result trio. Those fields are only reachable through their setters and getters and
 * never travel with the message.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 账务信息
 */

@MessageTag(value = "BillMessage", flag = 3)
public class BillMessage extends MessageContent
{

    /**
     * 创建一个新出 BillMessage 对象
     *
     * @param data 消息数据
     */
    public BillMessage(byte[] data)
    {
        // The raw payload goes to the MessageContent base first; everything after this line is
        // this class's own parsing.
        super(data);
        String jsonStr = null;
        try
        {
            // UTF-8 is the charset encode() writes with, so decode and encode stay symmetric.
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            jsonStr = new String(data, "UTF-8");
            Timber.e(jsonStr);
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        try
        {
            // optString returns "" for a missing key, so absent fields become empty strings, not
            // null. For example, {"price":"12.50"} yields price "12.50" and type "".
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Only these eight keys are read. Keys such as member_id or extend_data stay null even
            // if the JSON contains them.
            setConsumption_id(jsonObj.optString("consumption_id"));
            setType(jsonObj.optString("type"));
            setPrice(jsonObj.optString("price"));
            setWay(jsonObj.optString("way"));
            setType_full(jsonObj.optString("type_full"));
            setPay_type(jsonObj.optString("pay_type"));
            setType_full_text(jsonObj.optString("type_full_text"));
            setPay_type_text(jsonObj.optString("pay_type_text"));
        }
        catch (JSONException e)
        {
            // The setters run only after the JSONObject constructor succeeds. On malformed JSON
            // all eight fields therefore stay null, and construction still completes without
            // throwing.
            Log.d("JSONException", e.getMessage());

        }
    }

    /**
     * Writes back exactly the eight keys the byte constructor reads. org.json's put with a null
     * value drops the key, so a null field is omitted and decodes on the other side as "".
     */
    @Override
    public byte[] encode()
    {
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("consumption_id", consumption_id);
            jsonObj.put("type", type);
            jsonObj.put("price", price);
            jsonObj.put("way", way);
            jsonObj.put("type_full", type_full);
            jsonObj.put("pay_type", pay_type);
            jsonObj.put("type_full_text", type_full_text);
            jsonObj.put("pay_type_text", pay_type_text);

        }
        catch (JSONException e)
        {
            // On a put failure the exception is only logged, and whatever keys were already added
            // are still serialized below.
            Log.e("JSONException", e.getMessage());
        }
        try
        {
            // Serializes with the same UTF-8 charset the byte constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 conversion above throws; callers then receive an empty
        // payload.
        return new byte[0];
    }

    /**
     * Leaves every field null; values are filled through the setters before encode() or
     * writeToParcel is used.
     */
    public BillMessage()
    {
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them. Reordering one side
     * without the other shifts values into the wrong fields, e.g. the price would land in type.
     */
    public BillMessage(Parcel in)
    {
        setConsumption_id(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setWay(ParcelUtils.readFromParcel(in));
        setType_full(ParcelUtils.readFromParcel(in));
        setPay_type(ParcelUtils.readFromParcel(in));
        setType_full_text(ParcelUtils.readFromParcel(in));
        setPay_type_text(ParcelUtils.readFromParcel(in));
    }

    /**
     * This write order is the contract the Parcel constructor depends on: consumption_id, type,
     * price, way, type_full, pay_type, type_full_text, pay_type_text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, getConsumption_id());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getPrice());
        ParcelUtils.writeToParcel(dest, getWay());
        ParcelUtils.writeToParcel(dest, getType_full());
        ParcelUtils.writeToParcel(dest, getPay_type());
        ParcelUtils.writeToParcel(dest, getType_full_text());
        ParcelUtils.writeToParcel(dest, getPay_type_text());
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor, so it shares that constructor's field order.
     */
    public static final Parcelable.Creator<BillMessage> CREATOR =
            new Parcelable.Creator<BillMessage>()
            {
                @Override
                public BillMessage createFromParcel(Parcel source)
                {
                    return new BillMessage(source);
                }

                @Override
                public BillMessage[] newArray(int size)
                {
                    return new BillMessage[size];
                }
            };


    /**
     * Of the fields declared below, only consumption_id, type, price, way, type_full, pay_type,
     * type_full_text and pay_type_text survive encode and parcelling. The rest keep whatever their
     * setters were given on this instance only.
     */
    private String consumption_id;/*消费账单id*/
    private String
            member_id;/*用户id*/
    private String type;/*账单类型*/
    private String order_number;/*订单号*/
    private String order_attach_number;/*附加订单号*/
    private String trade_no;/*第三方订单号*/
    private String price;/*金额*/
    private String way;/*方式*/
    private String balance;/*余额*/
    private String status;/* 状态*/
    private String type_full_text;
    private String pay_type_text;
    private String manage_describe;/*管理员描述*/
    private String ali_user_name;/*提现人支付宝名*/
    private String ali_real_name;/*支付宝实名*/
    private String card_id;/*银行卡id*/
    private String create_time;/*创建时间*/
    private String update_time;/*更新时间*/
    private String delete_time;/*删除时间*/
    private String type_full;/*账单类型全拼*/
    private String pay_type;/*支付方式*/
    private String way_text;/*钱包流水方式*/

    /*提现id*/
    private String member_withdraw_id;
    /*账单类型返回的替代词*/
    private String type_replace_words;


    public String getType_replace_words()
    {
        return type_replace_words;
    }

    public void setType_replace_words(String type_replace_words)
    {
        this.type_replace_words = type_replace_words;
    }

    public String getMember_withdraw_id()
    {
        return member_withdraw_id;
    }

    public void setMember_withdraw_id(String member_withdraw_id)
    {
        this.member_withdraw_id = member_withdraw_id;
    }

    public String getConsumption_id()
    {
        return consumption_id;
    }

    public void setConsumption_id(String consumption_id)
    {
        this.consumption_id = consumption_id;
    }

    public String getMember_id()
    {
        return member_id;
    }

    public void setMember_id(String member_id)
    {
        this.member_id = member_id;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getOrder_number()
    {
        return order_number;
    }

    public void setOrder_number(String order_number)
    {
        this.order_number = order_number;
    }

    public String getOrder_attach_number()
    {
        return order_attach_number;
    }

    public void setOrder_attach_number(String order_attach_number)
    {
        this.order_attach_number = order_attach_number;
    }

    public String getTrade_no()
    {
        return trade_no;
    }

    public void setTrade_no(String trade_no)
    {
        this.trade_no = trade_no;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getWay()
    {
        return way;
    }

    public void setWay(String way)
    {
        this.way = way;
    }

    public String getBalance()
    {
        return balance;
    }

    public void setBalance(String balance)
    {
        this.balance = balance;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getManage_describe()
    {
        return manage_describe;
    }

    public void setManage_describe(String manage_describe)
    {
        this.manage_describe = manage_describe;
    }

    public String getAli_user_name()
    {
        return ali_user_name;
    }

    public void setAli_user_name(String ali_user_name)
    {
        this.ali_user_name = ali_user_name;
    }

    public String getAli_real_name()
    {
        return ali_real_name;
    }

    public void setAli_real_name(String ali_real_name)
    {
        this.ali_real_name = ali_real_name;
    }

    public String getCard_id()
    {
        return card_id;
    }

    public void setCard_id(String card_id)
    {
        this.card_id = card_id;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public String getUpdate_time()
    {
        return update_time;
    }

    public void setUpdate_time(String update_time)
    {
        this.update_time = update_time;
    }

    public String getDelete_time()
    {
        return delete_time;
    }

    public void setDelete_time(String delete_time)
    {
        this.delete_time = delete_time;
    }

    public String getType_full()
    {
        return type_full;
    }

    public void setType_full(String type_full)
    {
        this.type_full = type_full;
    }

    public String getPay_type()
    {
        return pay_type;
    }

    public void setPay_type(String pay_type)
    {
        this.pay_type = pay_type;
    }

    public String getType_full_text()
    {
        return type_full_text;
    }

    public void setType_full_text(String type_full_text)
    {
        this.type_full_text = type_full_text;
    }

    public String getPay_type_text()
    {
        return pay_type_text;
    }

    public void setPay_type_text(String pay_type_text)
    {
        this.pay_type_text = pay_type_text;
    }

    public String getWay_text()
    {
        return way_text;
    }

    public void setWay_text(String way_text)
    {
        this.way_text = way_text;
    }


    public ExtendDataBean getExtend_data()
    {
        return extend_data;
    }

    public void setExtend_data(ExtendDataBean extend_data)
    {
        this.extend_data = extend_data;
    }

    /**
     * Package-private and never filled by decoding or parcelling; it is only non-null after
     * setExtend_data is called.
     */
    ExtendDataBean extend_data;

    /**
     * Plain holder with no parsing of its own. getGoods_name returns the very list passed to
     * setGoods_name, so changes made through either reference are shared.
     */
    public static class ExtendDataBean
    {

        private String store_name;
        private String store_logo;
        private String avatar;
        private String name;
        private List<String> goods_name;

        public String getStore_name()
        {
            return store_name;
        }

        public void setStore_name(String store_name)
        {
            this.store_name = store_name;
        }

        public String getStore_logo()
        {
            return store_logo;
        }

        public void setStore_logo(String store_logo)
        {
            this.store_logo = store_logo;
        }

        public String getAvatar()
        {
            return avatar;
        }

        public void setAvatar(String avatar)
        {
            this.avatar = avatar;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public List<String> getGoods_name()
        {
            return goods_name;
        }

        public void setGoods_name(List<String> goods_name)
        {
            this.goods_name = goods_name;
        }
    }


    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public BillMessage getResult()
    {
        return result;
    }

    public void setResult(BillMessage result)
    {
        this.result = result;
    }

    /**
     * Package-private fields exposed through the accessors above. result holds another
     * BillMessage, and none of the three are encoded or parcelled.
     */
    int code;
    String message;
    BillMessage result;
}
