/*
 * Shop home page model with status and paging numbers, one banner item, one coupon item, a list of
 * long images and a list of image items. Both lists start empty, so they can be appended to at
 * once, while the banner and coupon start null.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.ShopBannerItem;
import com.lc.fxmedia.recycler.item.ShopCouponItem;
import com.lc.fxmedia.recycler.item.ShopHomeGlideImageItem;
import com.lc.fxmedia.recycler.item.ShopLongImageItem;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeInfo {

    public int code;
    public String message;
    public int total;
    public int current_page;
    public int per_page;
    public ShopBannerItem shopBannerItem;
    public ShopCouponItem shopCouponItem;
    public List<ShopLongImageItem> shopLongImageItem = new ArrayList<>();
    public List<ShopHomeGlideImageItem> list = new ArrayList<>();
}
