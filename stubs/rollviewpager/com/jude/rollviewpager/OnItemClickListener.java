// Stand-in for RollViewPager (com.jude.rollviewpager, not served by any registry): only the members this app calls.
package com.jude.rollviewpager;

public interface OnItemClickListener {

    /** A tap on the page at position. */
    void onItemClick(int position);
}
