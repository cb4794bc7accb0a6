/*
 * Has no fields or methods, so it conveys nothing beyond its own type.
 */
package com.lc.fxmedia.eventbus;

public class Dist {
    //设置界限(或者是全局调整动态的距离)
}
