/*
 * One page of a member's evaluations: each Evaluate groups a goods item, its comment item and a
 * time item, alongside status fields and paging counters; the list starts empty.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;
import com.lc.fxmedia.recycler.item.MyEvalauateTimeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyEvaluateInfo implements Serializable {
    public int code;
    public String message;
    public List<Evaluate> list = new ArrayList<>();

    public class Evaluate{
        public GoodItem goodItem;
        public GoodDeatilsComentItem goodDeatilsComentItem;
        public MyEvalauateTimeItem myEvalauateTimeItem;
    }

    public int current_page;  //当前页
    public int per_page;  //每页多少条
    public int total;  //总数
}
