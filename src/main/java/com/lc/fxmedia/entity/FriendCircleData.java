/*
 * Empty type with no fields or methods.
 */
package com.lc.fxmedia.entity;

public class FriendCircleData {
}
