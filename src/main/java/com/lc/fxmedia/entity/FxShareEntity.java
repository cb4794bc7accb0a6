/*
 * Serializable share payload of three strings, each starting as an empty string rather than null;
 * toString quotes each value, so type "a" prints as type='a'.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class FxShareEntity implements Serializable {
    public String type = "";
    public String content = "";
    public String extra = "";

    @Override
    public String toString() {
        return "FxShareEntity{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
