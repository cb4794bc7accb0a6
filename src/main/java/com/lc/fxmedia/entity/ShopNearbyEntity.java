/*
 * Empty class with no fields or methods.
 */
package com.lc.fxmedia.entity;

public class ShopNearbyEntity {
}
