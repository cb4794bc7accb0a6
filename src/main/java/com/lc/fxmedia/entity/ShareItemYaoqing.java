/*
 * Share targets for a second menu. The icons match ShareItem, but the labels of SHARE_FX and
 * SHARE_CIR are swapped relative to it, and there is no group entry. GetList builds a new list
 * holding only WXHY and WXPYQ.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItemYaoqing {

    WXHY("微信好友", R.mipmap.share_wx_friend),
    WXPYQ("微信朋友圈",R.mipmap.share_wx_circle),
    QQHY("QQ好友",R.mipmap.share_qq_friend),
    QQKJ("QQ空间",R.mipmap.share_qq_zone),
    QRCODE("海报",R.mipmap.share_qrcode),
    SHARE_FX("方信好友",R.mipmap.share_fx_friend),
    SHARE_CIR("方信亲友圈",R.mipmap.share_fx_cir),
    HZLJ("复制链接",R.mipmap.share_copy_connect);

    public String name;
    public int imageId;

    ShareItemYaoqing(String name, int imageId){
        this.name = name;
        this.imageId = imageId;
    }

    public static List<ShareItemYaoqing> GetList(boolean isShow) {
        List<ShareItemYaoqing> shareItems = new ArrayList<>();
        shareItems.add(WXHY);
        shareItems.add(WXPYQ);
        return shareItems;
    }

}
