/*
 * Fixed set of share targets, each pairing a display label with a mipmap icon id. Its factory
 * methods build a fresh ArrayList of selected targets in a set order on every call, so callers may
 * add or remove entries without affecting other callers.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItem {

    WXHY("微信好友", R.mipmap.share_wx_friend),
    WXPYQ("微信朋友圈",R.mipmap.share_wx_circle),
    QQHY("QQ好友",R.mipmap.share_qq_friend),
    QQKJ("QQ空间",R.mipmap.share_qq_zone),
    QRCODE("海报",R.mipmap.share_qrcode),
    SHARE_FX("方信亲友圈",R.mipmap.share_fx_friend),
    /**
     * Uses the same icon as SHARE_FX, so only the label tells the two apart.
     */
    SHARE_FX_GROUP("方信群组",R.mipmap.share_fx_friend),
    SHARE_CIR("方信好友",R.mipmap.share_fx_cir),
    HZLJ("复制链接",R.mipmap.share_copy_connect),;

    public String name;
    public int imageId;

    ShareItem(String name, int imageId){
        this.name = name;
        this.imageId = imageId;
    }


    /**
     * Returns WXHY, WXPYQ, SHARE_CIR, then SHARE_FX.
     */
    public static List<ShareItem> GetList( ){
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(WXHY);
        shareItems.add(WXPYQ);
        shareItems.add(SHARE_CIR);
        shareItems.add(SHARE_FX);
        return shareItems;
    }

    /**
     * Same four targets as the no-argument version, but SHARE_FX comes before SHARE_CIR.
     */
    public static List<ShareItem> GetList(boolean isShow) {
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(WXHY);
        shareItems.add(WXPYQ);
        shareItems.add(SHARE_FX);
        shareItems.add(SHARE_CIR);
        return shareItems;
    }

    /**
     * With isOnlyFx true the list holds only SHARE_FX. With false it holds WXHY, WXPYQ, SHARE_CIR,
     * then SHARE_FX.
     */
    public static List<ShareItem> GetNewList(boolean isOnlyFx) {
        List<ShareItem> shareItems = new ArrayList<>();
        if (!isOnlyFx) {
            shareItems.add(WXHY);
            shareItems.add(WXPYQ);
            shareItems.add(SHARE_CIR);
        }
        shareItems.add(SHARE_FX);
        return shareItems;
    }
}
