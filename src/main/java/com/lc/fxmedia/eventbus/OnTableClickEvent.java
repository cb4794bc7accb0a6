/*
 * Wraps one value of the nested EventType enum, set by the constructor. Inserting a new constant
 * in the enum shifts the ordinal of every constant after it.
 */
package com.lc.fxmedia.eventbus;

public class OnTableClickEvent {
    public OnTableClickEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType eventType;

    //STOREHOME-文章，全部商品==ALL_GOODS,最新=NEW,动态=DYNAMIC,推荐=RECOMMEND,成交量=VOLUME,,fjmd-价格升序,价格降序,单列,双列
    public enum EventType {
        STOREHOME, ALL_GOODS, NEW, DYNAMIC,RECOMMEND, VOLUME, PRICE_LTOH, PRICE_HOLT, SINGLEFORM, GLIDEFORM
    }
}
