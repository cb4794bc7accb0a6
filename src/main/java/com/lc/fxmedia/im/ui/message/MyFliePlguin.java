package com.lc.fxmedia.im.ui.message;

/**
 * The file plugin under the name the extension module uses: the same plugin as MyFilePlguin.
 */
public class MyFliePlguin extends MyFilePlguin {
}
