// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

/** Base of the cart rows (shops, goods, bottoms). */
public class CarItem extends Item {
}
