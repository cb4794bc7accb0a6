/*
 * Plain holder that carries a code, message and price together as one event object.
 */
package com.lc.fxmedia.scanpay;

public class QRCodeMessageEvent {
    public String code;
    public String message;
    public String price;

    public QRCodeMessageEvent(String code, String message, String price) {
        this.code = code;
        this.message = message;
        this.price = price;
    }

}
