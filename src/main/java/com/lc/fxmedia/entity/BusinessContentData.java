/*
 * Describes a business circle: its location strings and three advert slots.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class BusinessContentData {
    public String business_circle_id;
    public String name;
    public String content;
    public String file;
    public String province;
    public String city;
    public String area;
    public String address;
    /**
     * Each slot pairs a single advert with a list of the same name plus _list.
     */
    public BannerDataItem adv1;
    public List<BannerDataItem> adv1_list;
    public BannerDataItem adv2;
    public List<BannerDataItem> adv2_list;
    public BannerDataItem adv3;
    public List<BannerDataItem> adv3_list;
}
