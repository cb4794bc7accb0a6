/*
 * Collects the relative paths of the rider endpoints, grouped by profile, orders, frozen records,
 * settings and help, messages and accounts. Interface fields are implicitly public static final
 * compile-time constants, which lets @HttpInlet take them as annotation values; renaming one
 * breaks every request class that names it.
 */
package com.lc.fxmedia.rider.rconn;

public interface RConn {

    String RiderIndex = "rider/index";
    String RiderMax = "rider/get_max_accept";
    String RiderAccount = "rider/account";
    String RiderAppraise = "rider_evaluate/index";
    String RiderRegister = "rider/register";
    String RiderSetRegion = "rider/set_region";

    String OrderIndex = "rider_order/index";
    String OrderDetail = "rider_order/details";
    String OrderStatistics = "rider_order/statistics";
    String TakeOrder = "rider_order/take";
    String Receipt = "rider_order/receipt";
    String Complete = "rider_order/complete";

    String FrozenRecord = "rider/frozen_record";
    String FrozenAppeal = "rider/frozen_appeal";

    String RiderSetting = "rider/other";
    String Training = "rider/train";
    String HelpList = "rider/help_list";

    String MessageList = "rider/message_list";
    String MessageDetails = "rider/message_details";

    String AccountDetail = "rider/account_details";
    String Record = "rider/budget_record";

}
