/*
 * Wraps a single token string so that it serializes as an object with one field.
 */
package com.lc.fxmedia.im.entity;

/**
 * The login token handed to a web page as JSON ({"token": ...}).
 */
public class TokenBean {
    public String token;

    public TokenBean(String token) {
        this.token = token;
    }
}
