package com.lc.fxmedia.eventbus;

public class GoodsDes {
    //修改商品简介
    public String url;
    /**
     * An unset type defaults to 0, which already counts as the first case.
     */
    public int type; //0先切换 1 再回来 编辑器重新加载
}
