/*
 * Carries first-level classify entries along with a code, message and level string.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassfyFragmentInfo {



    /**
     * Non-static, so each entry needs an enclosing ClassfyFragmentInfo; isSelect is local UI
     * state.
     */
    public class ClassFyOneItem extends Item {
        public String thumb = "";
        public String title;
        public String goods_classify_id;
        public String adv_id;
        public boolean isSelect;
    }


    public String message;
    public int code;
    public String level;
    public List<ClassFyOneItem> classFyOneItems = new ArrayList<>();

}
