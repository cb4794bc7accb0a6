/*
 * Share targets as enum constants, each pairing a display label with a mipmap icon id. GetList
 * returns four of the eight targets in a fixed order; the QQ, poster and copy-link constants exist
 * but are left out of it.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItem {

    WXHY("微信好友", R.mipmap.share_wx_friend),
    WXPYQ("微信朋友圈", R.mipmap.share_wx_circle),
    QQHY("QQ好友", R.mipmap.share_qq_friend),
    QQKJ("QQ空间", R.mipmap.share_qq_zone),
    QRCODE("海报", R.mipmap.share_qrcode),
    SHARE_FX("方信好友", R.mipmap.share_fx_friend),
    SHARE_CIR("方信亲友圈", R.mipmap.share_fx_cir),
    HZLJ("复制链接", R.mipmap.share_copy_connect);
    public String name;
    public int imageId;

    ShareItem(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    /**
     * Builds a new ArrayList on every call, so a caller can change its copy without touching
     * another's.
     */
    public static List<ShareItem> GetList(){
        List<ShareItem> list=new ArrayList<>();
        list.add(WXHY);
        list.add(WXPYQ);
        list.add(SHARE_FX);
        list.add(SHARE_CIR);
        return list;
    }


}
