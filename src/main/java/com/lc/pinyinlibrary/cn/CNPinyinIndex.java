/*
 * Records one match found by CNPinyinIndexFactory; start and end count characters of the item's
 * text, so text.substring(start, end) is the matched part.
 */
package com.lc.pinyinlibrary.cn;

import java.io.Serializable;

/**
 * A search hit: the item, and the characters of its text that the search matched, from start
 * (inclusive) to end (exclusive).
 */
public class CNPinyinIndex<T extends CN> implements Serializable {

    public final CNPinyin<T> cnPinyin;
    public final int start;
    public final int end;

    CNPinyinIndex(CNPinyin<T> cnPinyin, int start, int end) {
        this.cnPinyin = cnPinyin;
        this.start = start;
        this.end = end;
    }
}
