/*
 * Common response header: a status code and a message, inherited by the result models that extend
 * this class.
 */
package com.lc.fxmedia.entity;

public class BaseModel {
    public int code;
    public String message;
}
