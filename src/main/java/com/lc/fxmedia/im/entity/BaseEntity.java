/*
 * Generic server response holding a message, a code and a payload of type T in result or data.
 */
package com.lc.fxmedia.im.entity;

import java.io.Serializable;

public class BaseEntity <T> implements Serializable{
    public String message;
    public String code;
    public T result;
    public T data;
}
