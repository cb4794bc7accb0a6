/*
 * Server reply whose data gives the maximum image and video sizes, both as strings.
 */
package com.lc.fxmedia.im.entity;

public class ImageVideoLimitEntity {
    public String code;
    public String message;

    public LimitInfoBean data;

    public class LimitInfoBean{
        public String img_max_size;
        public String video_max_size;
    }
}
