/*
 * BaseModel response whose result is a list of MyArticleEntity items, starting empty.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.im.entity.MyArticleEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleResult extends BaseModel {
    public List<MyArticleEntity> result = new ArrayList<>();
}
