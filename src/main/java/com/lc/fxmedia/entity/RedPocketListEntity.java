/*
 * Empty class with no fields or methods, so it carries nothing but its type.
 */
package com.lc.fxmedia.entity;

public class RedPocketListEntity {
}
