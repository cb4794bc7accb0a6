/*
 * Declares no fields or methods, so it carries no data.
 */
package com.lc.fxmedia.im.entity;

public class UserNearbyEntity {
}
