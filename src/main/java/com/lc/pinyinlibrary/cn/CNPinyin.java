/*
 * Holds one item with the pinyin data that CNPinyinFactory fills in after construction; the
 * package-private fields and constructor keep building and changing an instance inside this
 * package. compareTo gives the order the factory sorts by, and CNPinyinIndexFactory reads pinyins
 * and firstChars to search.
 */
package com.lc.pinyinlibrary.cn;

import java.io.Serializable;

/**
 * An item with the pinyin of its Chinese text (CN.chinese()), for sorting and searching by pinyin.
 * Each character has its pinyin in upper case (a character that is not Chinese stands for itself);
 * firstChar is the index letter 'A'..'Z', or '#' for text that does not start with a letter or a
 * Chinese character.
 */
public class CNPinyin<T extends CN> implements Serializable, Comparable<CNPinyin<T>> {

    public final T data;
    /**
     * One entry per character of the text.
     */
    String[] pinyins;
    /**
     * The first letter of each entry of pinyins, e.g. "ZS" for 张三.
     */
    String firstChars;
    char firstChar;
    /**
     * Sum of the lengths of all pinyins entries, e.g. 8 for ZHANG and SAN.
     */
    int pinyinsTotalLength;

    CNPinyin(T data) {
        this.data = data;
    }

    public char getFirstChar() {
        return firstChar;
    }

    public String getFirstChars() {
        return firstChars;
    }

    public String[] getPinyins() {
        return pinyins;
    }

    public int getPinyinsTotalLength() {
        return pinyinsTotalLength;
    }

    /**
     * By index letter ('#' last), then by pinyin, then by the text itself.
     */
    @Override
    public int compareTo(CNPinyin<T> other) {
        // The index letter decides first; '#' is forced after every letter even though its code is
        // lower than 'A'.
        if (firstChar != other.firstChar) {
            if (firstChar == CNPinyinFactory.DEF_CHAR) {
                return 1;
            }
            if (other.firstChar == CNPinyinFactory.DEF_CHAR) {
                return -1;
            }
            return firstChar < other.firstChar ? -1 : 1;
        }
        // Same letter: entries compare one by one, so ZHANG comes before ZHAO, and a list that is
        // a prefix of the other sorts first.
        int n = Math.min(pinyins.length, other.pinyins.length);
        for (int i = 0; i < n; i++) {
            int c = pinyins[i].compareTo(other.pinyins[i]);
            if (c != 0) {
                return c;
            }
        }
        if (pinyins.length != other.pinyins.length) {
            return pinyins.length < other.pinyins.length ? -1 : 1;
        }
        // Same pinyin, e.g. homophones: the text breaks the tie so different items keep a fixed
        // order; null text sorts first.
        String a = data == null ? null : data.chinese();
        String b = other.data == null ? null : other.data.chinese();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    @Override
    public String toString() {
        return firstChar + " " + (data == null ? "" : data.chinese());
    }
}
