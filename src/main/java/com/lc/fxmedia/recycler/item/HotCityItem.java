/*
 * Item wrapping a list of CityItem entries that starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotCityItem extends Item {
    public List<CityItem> cityItems = new ArrayList<>();
}
