/*
 * Serializable text holder; its content starts as an empty string rather than null.
 */
package com.lc.fxmedia.im.entity;

import java.io.Serializable;

public class InvitationContentEntity implements Serializable {
    public String content = "";
}
