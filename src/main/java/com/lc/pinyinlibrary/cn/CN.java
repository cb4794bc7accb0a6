/*
 * Serializable type that supplies its own text through chinese().
 */
package com.lc.pinyinlibrary.cn;

import java.io.Serializable;

public interface CN extends Serializable {
    String chinese();
}
