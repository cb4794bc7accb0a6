/*
 * BaseModel response with the invited friends in result and three int counters in statistics:
 * inviter, packet and order.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class InvitationInfoResult extends BaseModel {
    public List<Friend> result;
    public StatisticsData statistics;

    public class StatisticsData {
        public int inviter;
        public int packet;
        public int order;
    }
}
