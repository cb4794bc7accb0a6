/*
 * Maps order status codes to display labels, and a 0 to 4 rating to a rating label. Any input not
 * listed gives an empty string.
 */
package com.lc.fxmedia.utils;

/**
 * 根据状态码转换成显示状态
 **/
public class StateUtils {

    public static String getStateTitle(String code) {
        // A switch on a String throws NullPointerException when code is null.
        switch (code) {

            case "1.3":
                return " 砍价进行中";

            case "2.1":
                return "已发货";

            case "3.1":
                return "已收货";

            case "4.1":
                return "已评价";

            case "4.3":
                return "退货成功";

            case "4.2":
                return "退款成功(仅退款)";

            // "5.1" has no return and falls through to the "5.2" label.
            case "5.1":

            case "5.2":
                return "申请退款中";

            case "5.3":
                return "同意退款,请填写物流单号";

            case "5.4":
                return "退货中";

            case "5.6":
                return "退货失败";

            // "5.5" falls through to the "5.7" label.
            case "5.5":

            case "5.7":
                return "退款失败";

        }
        return "";
    }
    public static  String getStar(int max) {

        // Ratings outside 0 to 4, such as 5 or -1, return "".
        switch (max){
            case 0:
                return "非常差";

            case 1:
                return "差";

            case 2:
                return "一般";

            case 3:
                return "好";

            case 4:
                return "非常好";
        }

        return "";
    }
}
