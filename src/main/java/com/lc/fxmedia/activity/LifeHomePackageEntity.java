/*
 * Plain data holder for one package, read and written only through its getters and setters; a
 * field never set stays 0 or null.
 */
package com.lc.fxmedia.activity;

import java.io.Serializable;

/**
 * A "life home" package: the goods (id), its store and activity, name, price, picture and tag.
 * Serializable, so it travels between the package screens in an Intent.
 */
public class LifeHomePackageEntity implements Serializable {
    /**
     * All fields are primitives or Strings, so default Java serialization handles the whole object
     * with nothing extra.
     */
    private int id;
    private int storeId;
    private int activityId;
    private String name;
    /**
     * A price never set reads as 0.0.
     */
    private double price;
    private String imgUrl;
    private String tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
