/*
 * Holds one int type and has no constructor, so type defaults to 0.
 */
package com.lc.fxmedia.eventbus;

public class RecruitmentType {
    public int type;
}
