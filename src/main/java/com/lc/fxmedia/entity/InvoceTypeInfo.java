/*
 * Serializable invoice type response. Gson maps the result key to result through @SerializedName,
 * and is_added_value_tax is an int flag, 0 in the sample.
 */
package com.lc.fxmedia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发票类型
 */
public class InvoceTypeInfo implements Serializable {

    /**
     * code : 1
     * message : 操作成功
     * result : {"is_added_value_tax":0}
     */

    public int code;
    public String message;
    @SerializedName("result")
    public ResultBean result;

    public class ResultBean implements Serializable {
        /**
         * is_added_value_tax : 0
         */
        public int is_added_value_tax;

    }
}
