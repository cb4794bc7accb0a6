/*
 * A reply envelope with getters only; T is the payload type, and result stays null unless the
 * reply carried a payload.
 */
package com.lc.fxmedia2.net;

/**
 * The reply envelope of the business-centre server: code 0 for success, the message, and the
 * payload under result. The payload must stay the first field that is not a plain value: the
 * request code hands that field to the callback.
 */
public class Result<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
