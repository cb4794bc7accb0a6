/*
 * Serializable background choice with an id, an image url and a selected flag.
 */
package com.lc.fxmedia.im.entity;

import java.io.Serializable;

public class InvitationBgEntity implements Serializable {
    public String id;
    public String url;
    public boolean isSelect;
}
