/*
 * Header row with month and money; type and come carry the coded categories described below.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ProfitTitleItem extends Item {
      public String money;
      public String month;
      //0为无月收益；1有月收益；2积分   ----发展用户--，收益类型
      public String type;
      //1,2,3,4 直属好友,股东,一级成员,二级成员
      public String come;
}
