/*
 * Stores a view type that is fixed at construction; the constructor accepts any int without
 * checking it against the three constants.
 */
package com.lc.fxmedia.entity;

/**
 * 商品项，可以用于标记
 */
public class BaseItem {

    /**
     * 商品信息
     */
    public static final int VIEW_TYPE_INFO = 0;
    /**
     * 评论
     */
    public static final int VIEW_TYPE_EVAL = 1;
    /**
     * 详情
     */
    public static final int VIEW_TYPE_DETAIL = 2;

    private final int mViewType;


    public BaseItem(int viewType) {
        mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }
}
