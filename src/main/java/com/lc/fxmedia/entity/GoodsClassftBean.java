package com.lc.fxmedia.entity;

/**
 * 分类Bean
 */
public class GoodsClassftBean  {
}
