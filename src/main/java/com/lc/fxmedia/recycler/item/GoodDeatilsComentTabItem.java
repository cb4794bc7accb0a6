/*
 * Holds the all, good, medium, negative and video tab strings, a file string, and isTroose, which
 * starts true.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodDeatilsComentTabItem extends Item {
    public String all;
    public String good;
    public String medium;
    public String negative;
    public String video;
    //所有是否有图片
    public String file;
    public boolean isTroose = true;
}
