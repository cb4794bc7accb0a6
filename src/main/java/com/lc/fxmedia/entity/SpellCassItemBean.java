/*
 * Empty class with no members.
 */
package com.lc.fxmedia.entity;

public class SpellCassItemBean {
}
