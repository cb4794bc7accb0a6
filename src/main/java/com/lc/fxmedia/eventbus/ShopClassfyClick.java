/*
 * Has no fields or methods, so only the class identifies the event.
 */
package com.lc.fxmedia.eventbus;

public class ShopClassfyClick {
    //店铺分类搜索
}
