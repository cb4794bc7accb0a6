/*
 * Home promotion row that bundles banner lists, small-tile groups, two hotspot lists and hotspot
 * items. Every list starts empty; in_state is kept as a raw string.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页促销
 */

public class SalesItem extends Item {
    //tab_banner  轮播图
    public List<NewHomeBannerBean> list = new ArrayList<>();
    //尺寸
    public List<NewHomeSmallBean> smallist = new ArrayList<>();
    //热点1
    public List<NewHomeBannerBean> list_top = new ArrayList<>();
    //热点2
    public List<NewHomeBannerBean> list_bottom = new ArrayList<>();
    public List<HotspotItem> hotspotItems = new ArrayList<>();
    public String in_state;
}
