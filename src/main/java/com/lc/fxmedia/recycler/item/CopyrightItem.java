package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 文 件 名: CopyrightItem
 * 描    述: 版权声明
 */
public class CopyrightItem extends Item {
}
