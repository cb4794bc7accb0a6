/*
 * Shop profile row with logo, title, description, phone, collect count and member id, plus an
 * image list. It is a separate class from the helper adapter's ShopItem. Image is a serializable
 * nested pair of an id and a thumbnail.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopItem extends Item implements Serializable {
    public String logo;
    public String title;
    public String description;
    public String phone;
    public String collect_number;
    public String member_id;
    public List<Image> list=new ArrayList<>();
    public static class Image implements Serializable{
        public String id;
        public String thumb_img;
    }
}
