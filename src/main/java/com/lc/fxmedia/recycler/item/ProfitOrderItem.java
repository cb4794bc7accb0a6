/*
 * Adapter row pairing a type with an order count and money.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class ProfitOrderItem extends Item {
      public String type;
      public String order_all;
      public String money;
}
