/*
 * Empty marker event: its type alone is the signal, and it carries no data.
 */
package com.lc.fxmedia.im.event;

public class MemberChangeEvent {
}
