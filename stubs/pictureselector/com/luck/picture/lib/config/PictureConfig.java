// Stand-in for the PictureSelector library (the served versions take an androidx Fragment; this app passes a support Fragment): only the members this app calls.
package com.luck.picture.lib.config;

/** Request code, selection modes and the result key. */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Key of the ArrayList&lt;LocalMedia&gt; in a result intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
