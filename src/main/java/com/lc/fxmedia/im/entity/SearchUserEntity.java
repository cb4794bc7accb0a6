/*
 * Serializable server reply holding one user found by search, with a code and message.
 */
package com.lc.fxmedia.im.entity;

import java.io.Serializable;

public class SearchUserEntity implements Serializable {
    public String message;
    public String code;
    public UserEntity result;

}
