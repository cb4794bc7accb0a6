/*
 * Has no fields or methods, so its class is the only information a receiver gets from an instance.
 */
package com.lc.fxmedia.eventbus;

public class ArticleEvent {
    //文章评论事件刷新
}
