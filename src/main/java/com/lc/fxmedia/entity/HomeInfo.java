/*
 * Gathers everything that one home page response yields: status, one recycler item per single
 * section, the hot word list, login state, cart count, popup advert fields and the lists of
 * themes, hot types and goods. Only banners, typeAdapterList, goodList and goodItems start as
 * empty lists. big_list, season_cate, new_list, word_list and every single-item field start null,
 * so check them before use.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.BigItem;
import com.lc.fxmedia.recycler.item.CopyrightItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.recycler.item.HomeBannerTwoItem;
import com.lc.fxmedia.recycler.item.HomeWntjItem;
import com.lc.fxmedia.recycler.item.HotHotItem;
import com.lc.fxmedia.recycler.item.HotTypeItem;
import com.lc.fxmedia.recycler.item.NewItem;
import com.lc.fxmedia.recycler.item.RushsItem;
import com.lc.fxmedia.recycler.item.SalesItem;
import com.lc.fxmedia.recycler.item.SeasonCateItem;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.lc.fxmedia.recycler.item.WordItem;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo {
    public String message;
    public int code;
    public List<BigItem> big_list;  //大王批
    public List<SeasonCateItem> season_cate;  //服装区
    public HomeBannerTwoItem homeBannerTwoItem;  //资源类别图

    public HomeWntjItem homeWntjItem;  //为你推荐
    public List<NewItem> new_list;  //新品
    public SalesItem salesItem;  //热销新品推荐
    public RushsItem rushsItem;  //快速打包
    public HotHotItem hotHotItem;  //热搜词

    public List<WordItem> word_list; //首页搜索热搜词下方官方推荐数组
    public String in_state;  //1、正常登陆  2、过期
    public int cart_number;  //购物车数量
    //新增首页弹窗
    public String popup_adv_img;  //图片路径
    public String popup_adv_status; // 跳转状态  1分类  2 商品  3网页  4分组 0 无
    public String parameter; //链接,分类id

    /** 折扣类型 */
    public int discount;

    public List<ThemeBean> banners = new ArrayList<>();  //主题专区  0  均一专区 1  居家专场 2 女装专场 3 生活日用 4 鞋帽美容
    public ThemeBean themeBean; //限时抢购
    public CopyrightItem copyrightItem;  //版权
    public List<HotTypeItem> typeAdapterList = new ArrayList<>(); //热销类别

    /**
     * Holds the same kind of goods as goodItems but as GoodsItem rows, while goodItems keeps
     * GoodItem rows for the grid layout; both lists start empty.
     */
    public List<GoodsItem> goodList = new ArrayList<>();//爆款新品

    public List<GoodItem> goodItems = new ArrayList<>();//爆款新品GridLayOut

}
