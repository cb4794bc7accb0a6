/*
 * index tries three ways for one item and stops at the first that matches: the text itself, the
 * initials in firstChars, then full pinyin starting at each character. indexList trims the keyword
 * and runs index over every item, so items must come from CNPinyinFactory, which fills the fields
 * these read.
 */
package com.lc.pinyinlibrary.cn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches CNPinyin items by a keyword typed as Chinese, as full pinyin ("zhangsan", "zhangs") or
 * as initials ("zs").
 */
public class CNPinyinIndexFactory {

    /**
     * The items that match keyword, in list order, each with the matched range of its text. An
     * empty keyword matches nothing.
     */
    public static <T extends CN> ArrayList<CNPinyinIndex<T>> indexList(List<CNPinyin<T>> list, String keyword) {
        ArrayList<CNPinyinIndex<T>> result = new ArrayList<>();
        // A null list or keyword gives an empty result, never an exception.
        if (list == null || keyword == null) {
            return result;
        }
        // Trimmed only here; index does not trim, so callers of index should pass a trimmed key.
        String key = keyword.trim();
        if (key.isEmpty()) {
            return result;
        }
        for (CNPinyin<T> cnPinyin : list) {
            CNPinyinIndex<T> index = index(cnPinyin, key);
            if (index != null) {
                result.add(index);
            }
        }
        return result;
    }

    /**
     * The match of keyword in one item, or null.
     */
    public static <T extends CN> CNPinyinIndex<T> index(CNPinyin<T> cnPinyin, String keyword) {
        if (cnPinyin == null || cnPinyin.data == null) {
            return null;
        }
        String text = cnPinyin.data.chinese();
        if (text == null || text.isEmpty()) {
            return null;
        }
        // The text itself.
        int at = text.toUpperCase(Locale.ROOT).indexOf(keyword.toUpperCase(Locale.ROOT));
        if (at >= 0) {
            return new CNPinyinIndex<>(cnPinyin, at, at + keyword.length());
        }
        String key = keyword.toUpperCase(Locale.ROOT);
        // Initials: "ZS" in 张三.
        at = cnPinyin.firstChars.indexOf(key);
        // firstChars has one letter per character, so offsets in it are character offsets in the
        // text.
        if (at >= 0) {
            return new CNPinyinIndex<>(cnPinyin, at, at + key.length());
        }
        // Full pinyin from the start of a character: "ZHANGS" covers 张 and 三.
        String[] pinyins = cnPinyin.pinyins;
        for (int i = 0; i < pinyins.length; i++) {
            int end = matchFrom(pinyins, i, key);
            if (end > i) {
                return new CNPinyinIndex<>(cnPinyin, i, end);
            }
        }
        return null;
    }

    /**
     * The end (exclusive) of the characters that key covers when read as the pinyin starting at
     * character from, or -1. Each character but the last must be spelled out completely.
     */
    private static int matchFrom(String[] pinyins, int from, String key) {
        int pos = 0;
        for (int i = from; i < pinyins.length; i++) {
            String pinyin = pinyins[i];
            int rest = key.length() - pos;
            // The rest of the key fits in this syllable and must be a prefix of it, e.g. ZHANGS at
            // 张三 leaves S against SAN and gives end 2.
            if (rest <= pinyin.length()) {
                return pinyin.startsWith(key.substring(pos)) ? i + 1 : -1;
            }
            // Otherwise the whole syllable must appear at pos, so e.g. ZHASAN fails here.
            if (!key.startsWith(pinyin, pos)) {
                return -1;
            }
            pos += pinyin.length();
        }
        // A key longer than the pinyin that is left, e.g. ZHANGSANX, does not match.
        return -1;
    }
}
