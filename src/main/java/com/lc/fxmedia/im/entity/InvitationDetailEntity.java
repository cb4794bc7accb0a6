/*
 * Invitation card details: owner, card id, title, file, creation time and a list of content
 * strings.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

public class InvitationDetailEntity {
    public String member_id;
    public String invitation_card_id;
    public List<String> content;
    public String file;
    public String title;
    public String create_time;
}
