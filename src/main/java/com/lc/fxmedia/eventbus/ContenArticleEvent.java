/*
 * Has an empty body, the same shape as ArticleEvent, but it is a separate type, so each is
 * received on its own.
 */
package com.lc.fxmedia.eventbus;

public class ContenArticleEvent {
    //文章评论事件刷新
}
