/*
 * Has no fields, so it carries meaning only through its type.
 */
package com.lc.fxmedia.eventbus;

public class GoodsVideoEvent {
}
