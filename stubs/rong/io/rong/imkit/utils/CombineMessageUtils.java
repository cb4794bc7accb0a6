// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.utils;

import java.io.File;

import io.rong.common.FileUtils;
import io.rong.imkit.RongContext;
import io.rong.imkit.utilities.RongUtils;

/** Where the page of a forwarded-messages bundle is kept once downloaded. */
public class CombineMessageUtils {
    private static final CombineMessageUtils INSTANCE = new CombineMessageUtils();

    public static CombineMessageUtils getInstance() {
        return INSTANCE;
    }

    public String getCombineFilePath(String url) {
        return FileUtils.getCachePath(RongContext.getInstance()) + File.separator + "combine" + File.separator
                + RongUtils.md5(url) + ".html";
    }
}
