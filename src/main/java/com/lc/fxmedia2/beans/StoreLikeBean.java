/*
 * Every count starts at -1, so a count still at -1 was never filled and the caller should look in
 * the next place.
 */
package com.lc.fxmedia2.beans;

/**
 * The like total of a store after liking or unliking it, wherever the reply puts it.
 */
public class StoreLikeBean {
    public int total_likes = -1;
    public int likes = -1;
    public Likes data;
    public Likes result;

    public static class Likes {
        public int total_likes = -1;
        public int likes = -1;
    }
}
