/*
 * One page of moment posts, with its paging numbers and the total count.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

public class MomentPageEntity {
    public int current_page;
    public List<FriendsCircleEntity> data;
    public int last_page;
    public int per_page;
    public int total;
}
