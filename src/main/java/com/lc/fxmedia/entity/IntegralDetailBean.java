package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailBean {

    /**
     * code : 1
     * result : {"current_page":1,"data":[{"after_integral":"1805","consumption_id":"27","create_time":"2018-12-15 04:36:16","describe":"签到","integral":"5","price":"0","type":0,"isSelect":false,"id":1,"number":"14297571766436","size":30,"time":"11月23日周五 19:01","status":1},{"after_integral":"1800","consumption_id":"26","create_time":"2018-12-14 14:43:13","describe":"抵扣商品-钢化膜","integral":"12","price":"1.80","type":1,"isSelect":false,"id":2,"size":30,"number":"14294969991672","time":"11月12日周一 12:20","status":1}],"total":2,"per_page":10,"last_page":1}
     */

    public int code;
    /**
     * result is pre-built and its data list starts empty, so both can be read before they are
     * filled.
     */
    public ResultBean result = new ResultBean();

    public class ResultBean {
        /**
         * current_page : 1
         * data : [{"after_integral":"1805","consumption_id":"27","create_time":"2018-12-15 04:36:16","describe":"签到","integral":"5","price":"0","type":0,"isSelect":false,"id":1,"number":"14297571766436","size":30,"time":"11月23日周五 19:01","status":1},{"after_integral":"1800","consumption_id":"26","create_time":"2018-12-14 14:43:13","describe":"抵扣商品-钢化膜","integral":"12","price":"1.80","type":1,"isSelect":false,"id":2,"size":30,"number":"14294969991672","time":"11月12日周一 12:20","status":1}]
         * total : 2
         * per_page : 10
         * last_page : 1
         */

        public int current_page;
        public int total;
        public int per_page;
        public int last_page;

        public List<IntegralDetailModle> data = new ArrayList<>();
    }

    /**
     * Inner class of IntegralDetailBean, not of ResultBean; the sample's isSelect, id, number,
     * size, time and status keys have no field here.
     */
    public class IntegralDetailModle extends Item {
        /**
         * after_integral : 1805
         * consumption_id : 27
         * create_time : 2018-12-15 04:36:16
         * describe : 签到
         * integral : 5
         * price : 0
         * type : 0
         * isSelect : false
         * id : 1
         * number : 14297571766436
         * size : 30
         * time : 11月23日周五 19:01
         * status : 1
         */
    /*
    名称:after_integral  说明:变化后积分
名称:consumption_id  说明:变化ID
 名称:create_time  说明:操作时间
名称:describe  说明:描述
名称:integral  说明:积分数量
名称:price  说明:金额
名称:type  说明:0为获得，1为消费
    * */

        public String after_integral;
        public String consumption_id;
        public String create_time;
        public String describe;
        /**
         * integral and after_integral are strings; in the sample, 1800 plus 5 earned gives 1805.
         */
        public String integral;

        public String price;

        /**
         * The text "0" for earned or "1" for spent, although the sample sends numbers.
         */
        public String type; //类型 0 获得 1消费


    }
}
