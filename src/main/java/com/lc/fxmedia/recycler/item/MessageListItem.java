/*
 * Plain container that does not extend Item, grouping three message lists that start empty with
 * code, message and the paging counts current_page, per_page and total.
 */
package com.lc.fxmedia.recycler.item;

import java.util.ArrayList;
import java.util.List;

public class MessageListItem {
    public List<MessageLogisticsItem> logisticsItems = new ArrayList<>();
    public List<MessageNoticeItem> noticeItems = new ArrayList<>();
    public List<MessageDiscountItem> discountItems = new ArrayList<>();
    public int code;
    public String message;
    public int current_page;
    public int per_page;
    public int total;
}
