package com.lc.fxmedia.eventbus;

/**
 * Carries no data, so it cannot say which of the two lists to refresh.
 */
public class CutPriceListEvent {
    //我发起的和店铺 接口重新请求刷新
}
