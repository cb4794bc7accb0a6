/*
 * Groups picture entries into three lists, each created empty by the constructor so callers can
 * add to them at once without a null check.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class AdvertItem extends Item {

    public ArrayList<PicItem> list;
    public ArrayList<PicItem> videos;

    public List<PicItem> pics;

    /**
     * PicItem is a non-static inner class, so a PicItem can only be created through an existing
     * AdvertItem instance.
     */
    public AdvertItem() {
        list = new ArrayList<>();

        videos = new ArrayList<>();

        pics = new ArrayList<>();
    }

    // 图片显示数据
    public class PicItem extends Item {
        // 视频封面
        public String picUrl = "";
        // 视频播放地址
        public String videoUrl = "";
        // 视频预览图
        public String video_snapshot = "";
        // 图片下标
        public int position;
        // 图片id
        public String id;
    }
}
