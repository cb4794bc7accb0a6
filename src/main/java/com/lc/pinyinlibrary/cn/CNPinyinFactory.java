/*
 * Turns each item's text into per-character pinyin and index letters, then sorts the wrapped
 * items. toPinyin tries the GB2312 table first and the ICU transliterator second. The parsed
 * table, the charset and the transliterator are built on first use and kept in static fields; the
 * two lookups are synchronized, so concurrent callers build them only once.
 */
package com.lc.pinyinlibrary.cn;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Builds CNPinyin items and sorts them for an alphabetical contact list.
 * <p>
 * Pinyin comes from a table of the common Chinese characters (GB2312 level 1, which that standard
 * orders by pinyin: the table holds where each syllable starts). Other Chinese characters use the
 * system's Han-to-Latin transliteration where the system has it, else they stand for themselves.
 * A character with several readings gets the one the standard files it under.
 */
public class CNPinyinFactory {

    /**
     * The index letter for text without a leading letter; CNPinyin.compareTo also reads it to sort
     * such items last.
     */
    static final char DEF_CHAR = '#';

    /**
     * "syllable:first index" pairs in order; the index counts GB2312 level-1 characters from 0xB0A1.
     */
    private static final String TABLE = ""
            + "a:0 ai:2 an:15 ang:24 ao:27 ba:36 bai:54 ban:62 bang:77 bao:89 bei:106 ben:121 beng:125 "
            + "bi:131 bian:155 biao:167 bie:171 bin:175 bing:181 bo:190 bu:211 ca:220 cai:221 can:232 "
            + "cang:239 cao:244 ce:249 ceng:254 cha:256 chai:267 chan:270 chang:280 chao:293 che:302 "
            + "chen:308 cheng:318 chi:333 chong:349 chou:354 chu:366 chuai:382 chuan:383 chuang:390 "
            + "chui:396 chun:401 chuo:408 ci:410 cong:422 cou:428 cu:429 cuan:433 cui:436 cun:444 "
            + "cuo:447 da:453 dai:459 dan:471 dang:486 dao:491 de:503 deng:506 di:513 dian:532 "
            + "diao:548 die:557 ding:564 diu:573 dong:574 dou:584 du:592 duan:606 dui:612 dun:616 "
            + "duo:625 e:637 en:650 er:651 fa:659 fan:667 fang:684 fei:695 fen:707 feng:722 fou:738 "
            + "fu:739 ga:784 gai:786 gan:792 gang:803 gao:812 ge:822 gei:839 gen:840 geng:842 gong:849 "
            + "gou:864 gu:873 gua:891 guai:897 guan:900 guang:911 gui:914 gun:930 guo:933 ha:939 "
            + "hai:940 han:947 hang:966 hao:969 he:978 hei:996 hen:998 heng:1002 hong:1007 hou:1016 "
            + "hu:1023 hua:1041 huai:1050 huan:1055 huang:1069 hui:1083 hun:1104 huo:1110 ji:1120 "
            + "jia:1173 jian:1190 jiang:1230 jiao:1243 jie:1271 jin:1298 jing:1318 jiong:1343 jiu:1345 "
            + "ju:1362 juan:1387 jue:1394 jun:1404 ka:1415 kai:1419 kan:1424 kang:1430 kao:1437 "
            + "ke:1441 ken:1456 keng:1460 kong:1462 kou:1466 ku:1470 kua:1477 kuai:1482 kuan:1486 "
            + "kuang:1488 kui:1496 kun:1507 kuo:1511 la:1515 lai:1522 lan:1525 lang:1540 lao:1547 "
            + "le:1557 lei:1558 leng:1569 li:1572 lia:1606 lian:1607 liang:1621 liao:1632 lie:1645 "
            + "lin:1650 ling:1662 liu:1676 long:1687 lou:1696 lu:1702 luan:1736 lue:1742 lun:1744 "
            + "luo:1751 ma:1763 mai:1772 man:1778 mang:1787 mao:1793 me:1805 mei:1806 men:1822 "
            + "meng:1825 mi:1833 mian:1847 miao:1856 mie:1864 min:1866 ming:1872 miu:1878 mo:1879 "
            + "mou:1896 mu:1899 na:1914 nai:1921 nan:1926 nang:1929 nao:1930 ne:1935 nei:1936 nen:1938 "
            + "neng:1939 ni:1940 nian:1951 niang:1958 niao:1960 nie:1962 nin:1969 ning:1970 niu:1976 "
            + "nong:1980 nu:1984 nuan:1988 nue:1989 nuo:1991 o:1995 ou:1996 pa:2003 pai:2009 pan:2015 "
            + "pang:2023 pao:2028 pei:2035 pen:2044 peng:2046 pi:2060 pian:2077 piao:2081 pie:2085 "
            + "pin:2087 ping:2092 po:2101 pou:2109 pu:2110 qi:2125 qia:2161 qian:2164 qiang:2186 "
            + "qiao:2194 qie:2209 qin:2214 qing:2225 qiong:2238 qiu:2240 qu:2248 quan:2261 que:2272 "
            + "qun:2280 ran:2282 rang:2286 rao:2291 re:2294 ren:2296 reng:2306 ri:2308 rong:2309 "
            + "rou:2319 ru:2322 ruan:2332 rui:2334 run:2337 ruo:2339 sa:2341 sai:2344 san:2348 "
            + "sang:2352 sao:2355 se:2359 sen:2362 seng:2363 sha:2364 shai:2373 shan:2375 shang:2391 "
            + "shao:2399 she:2410 shen:2422 sheng:2438 shi:2449 shou:2496 shu:2506 shua:2539 "
            + "shuai:2541 shuan:2545 shuang:2547 shui:2551 shun:2554 shuo:2558 si:2562 song:2578 "
            + "sou:2586 su:2590 suan:2602 sui:2605 sun:2616 suo:2619 ta:2627 tai:2636 tan:2645 "
            + "tang:2663 tao:2676 te:2687 teng:2688 ti:2692 tian:2707 tiao:2715 tie:2720 ting:2723 "
            + "tong:2733 tou:2746 tu:2750 tuan:2761 tui:2763 tun:2769 tuo:2772 wa:2783 wai:2790 "
            + "wan:2792 wang:2809 wei:2819 wen:2852 weng:2862 wo:2865 wu:2874 xi:2903 xia:2938 "
            + "xian:2951 xiang:2977 xiao:2997 xie:3015 xin:3036 xing:3046 xiong:3061 xiu:3068 xu:3077 "
            + "xuan:3096 xue:3106 xun:3112 ya:3126 yan:3142 yang:3175 yao:3192 ye:3207 yi:3222 "
            + "yin:3275 ying:3291 yo:3309 yong:3310 you:3325 yu:3345 yuan:3390 yue:3410 yun:3420 "
            + "za:3432 zai:3435 zan:3442 zang:3446 zao:3449 ze:3463 zei:3467 zen:3468 zeng:3469 "
            + "zha:3473 zhai:3487 zhan:3493 zhang:3510 zhao:3525 zhe:3535 zhen:3545 zheng:3561 "
            + "zhi:3576 zhong:3619 zhou:3630 zhu:3644 zhua:3670 zhuai:3672 zhuan:3673 zhuang:3679 "
            + "zhui:3687 zhun:3692 zhuo:3694 zi:3705 zong:3720 zou:3727 zu:3731 zuan:3739 zui:3741 "
            + "zun:3745 zuo:3747 ";

    /**
     * Parsed from TABLE on the first fromTable call: syllables[i] holds for indexes from starts[i]
     * up to starts[i+1]-1, e.g. an for 15 to 23. fromTable binary-searches starts, so TABLE must
     * keep its starts increasing.
     */
    private static String[] syllables;
    private static int[] starts;
    /**
     * After the first fromTable call, null means the platform lacks GB2312 and the table lookup
     * then always returns null.
     */
    private static Charset gb2312;
    /**
     * Typed as Object so no field declaration names an android.icu type; fromSystem casts it only
     * after the API level check.
     */
    private static Object transliterator;

    /**
     * The items wrapped with their pinyin, sorted by index letter and pinyin. A null list gives an
     * empty one.
     */
    public static <T extends CN> ArrayList<CNPinyin<T>> createCNPinyinList(List<T> list) {
        ArrayList<CNPinyin<T>> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // Null items are kept and become entries with no pinyin and index letter '#'.
        for (T item : list) {
            result.add(createCNPinyin(item));
        }
        // Sorts with CNPinyin.compareTo, so '#' items end up after Z.
        Collections.sort(result);
        return result;
    }

    public static <T extends CN> CNPinyin<T> createCNPinyin(T item) {
        CNPinyin<T> cnPinyin = new CNPinyin<>(item);
        String text = item == null ? null : item.chinese();
        if (text == null) {
            text = "";
        }
        // One entry per char: a character beyond the Basic Multilingual Plane takes two entries,
        // one per surrogate, each left as itself.
        String[] pinyins = new String[text.length()];
        StringBuilder firstChars = new StringBuilder();
        int total = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String pinyin = toPinyin(c);
            pinyins[i] = pinyin;
            // E.g. text a1 gives entries A and 1 and firstChars A1.
            firstChars.append(pinyin.isEmpty() ? c : pinyin.charAt(0));
            total += pinyin.length();
        }
        cnPinyin.pinyins = pinyins;
        cnPinyin.firstChars = firstChars.toString();
        cnPinyin.pinyinsTotalLength = total;
        // Only a leading A to Z becomes the index letter; text starting with a digit, punctuation
        // or an untranslated Chinese character gets '#', e.g. 3D gives #.
        char first = pinyins.length == 0 || pinyins[0].isEmpty() ? DEF_CHAR : pinyins[0].charAt(0);
        cnPinyin.firstChar = first >= 'A' && first <= 'Z' ? first : DEF_CHAR;
        return cnPinyin;
    }

    /**
     * The upper-case pinyin of a Chinese character; any other character in upper case.
     */
    static String toPinyin(char c) {
        // ASCII is just upper-cased, e.g. 'b' gives B, so Latin names sort among the Chinese ones
        // by their own letters.
        if (c < 0x80) {
            return String.valueOf(Character.toUpperCase(c));
        }
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        String pinyin = fromTable(c);
        if (pinyin == null) {
            pinyin = fromSystem(c);
        }
        // Locale.ROOT keeps upper-casing independent of the device locale; a character that
        // neither lookup knows stays as itself.
        return pinyin == null ? String.valueOf(c) : pinyin.toUpperCase(Locale.ROOT);
    }

    static boolean isChinese(char c) {
        // Covers the CJK Unified Ideographs block and Extension A; characters beyond the Basic
        // Multilingual Plane arrive as surrogates and are not counted.
        return c >= 0x4E00 && c <= 0x9FFF || c >= 0x3400 && c <= 0x4DBF;
    }

    private static synchronized String fromTable(char c) {
        // First call only: parse TABLE into the parallel arrays and look up the charset, under the
        // lock so no other thread sees half-filled arrays.
        if (syllables == null) {
            String[] pairs = TABLE.trim().split(" ");
            syllables = new String[pairs.length];
            starts = new int[pairs.length];
            for (int i = 0; i < pairs.length; i++) {
                int colon = pairs[i].indexOf(':');
                syllables[i] = pairs[i].substring(0, colon);
                starts[i] = Integer.parseInt(pairs[i].substring(colon + 1));
            }
            // Charset.forName throws for an unsupported name; the table stays parsed and every
            // later call returns null.
            try {
                gb2312 = Charset.forName("GB2312");
            } catch (Exception e) {
                gb2312 = null;
            }
        }
        if (gb2312 == null) {
            return null;
        }
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        // Only a two-byte code can be a level-1 character; any other length returns null, and
        // toPinyin then tries the system lookup.
        if (bytes.length != 2) {
            return null;
        }
        int hi = bytes[0] & 0xFF;
        int lo = bytes[1] & 0xFF;
        // Level 1 uses lead bytes 0xB0 to 0xD7 and trail bytes 0xA1 to 0xFE; codes outside it,
        // such as level-2 characters, return null.
        if (hi < 0xB0 || hi > 0xD7 || lo < 0xA1 || lo > 0xFE) {
            return null;
        }
        // With 94 trail bytes per row the index is linear, e.g. bytes B0 A1 give 0 and B1 A1 give
        // 94.
        int index = (hi - 0xB0) * 94 + (lo - 0xA1);
        int low = 0;
        int high = starts.length - 1;
        // Finds the last start not above index; mid rounds up so that low = mid always makes
        // progress. E.g. index 3 ends at ai, since 2 is the largest start not above 3.
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (starts[mid] <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return syllables[low];
    }

    private static synchronized String fromSystem(char c) {
        // android.icu.text.Transliterator exists only from API 29; on older systems this returns
        // null and the character stays as itself.
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        try {
            if (transliterator == null) {
                // Built on the first call and reused; the Latin-ASCII step turns tone-marked
                // vowels into plain letters, so the result is plain ASCII.
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = ((android.icu.text.Transliterator) transliterator).transliterate(String.valueOf(c)).trim();
            // An empty result, or one still starting with a Chinese character, counts as not
            // handled; any thrown error also gives null instead of breaking the list.
            return latin.isEmpty() || isChinese(latin.charAt(0)) ? null : latin;
        } catch (Throwable e) {
            return null;
        }
    }
}
