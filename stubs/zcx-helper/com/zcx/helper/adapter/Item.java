// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import java.io.Serializable;

/** Base of the rows shown by AppRecyclerAdapter; the row's class picks its holder. */
public class Item implements Serializable {
}
