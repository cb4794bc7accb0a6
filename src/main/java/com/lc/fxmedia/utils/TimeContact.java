package com.lc.fxmedia.utils;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

/**
 * 倒计时使用的标识，以应用名为前缀
 */
public class TimeContact {
    //首页抢购
    public static String HOMERUSH = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"homerush";
    //拼团抢购
    public static String COLLAGEBRO = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"collageing";
    //单品截团
    public static String COLLINGVIEW = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"CollageingAdapter";
    //砍价详情
    public static String CUTDTAILS = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"cutdetailsactivity";
    //砍价确认订单
    public static String CUTORDERITEM = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"CutOrderItem";
    //拼团详情链接价格
    public static String GOODTITILE = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"titleItem";
    //限时抢购&&开团确认
    public static String GOODLIMIT = BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"goodlimit";
    //订单详情页面
    public static String ORDERDETAIL= BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"orderdetail";
    //个人订单主页多开
    public static String PRIVATESTORE= BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"PrivateStore";
    //退款详情页面多开
    public static String REFUNDTIME= BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"refundtime";

}
