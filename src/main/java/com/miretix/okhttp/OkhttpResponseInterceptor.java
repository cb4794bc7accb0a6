package com.miretix.okhttp;

/**
 * Judges every JSON reply of OkhttpRequest. T is the reply envelope; the request parses the reply
 * into T's raw class, asks onResponse whether it is a success, and on success hands the envelope's
 * payload (its first field that is not a plain value) to the callback. onError is told about
 * replies judged failed.
 */
public abstract class OkhttpResponseInterceptor<T> {

    /**
     * @param url    the path the request was made to
     * @param result the reply text
     * @param bean   the reply parsed into the envelope
     * @return true when the reply is a success
     */
    public abstract boolean onResponse(String url, String result, T bean);

    /**
     * @param url    the path the request was made to
     * @param result the reply text
     * @param err    what went wrong
     * @return true when the error was handled
     */
    public abstract boolean onError(String url, String result, String err);
}
