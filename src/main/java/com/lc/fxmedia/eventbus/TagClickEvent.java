/*
 * Has an empty body, so its type is its only content.
 */
package com.lc.fxmedia.eventbus;

public class TagClickEvent {
    //商品标签下方分割线
}
