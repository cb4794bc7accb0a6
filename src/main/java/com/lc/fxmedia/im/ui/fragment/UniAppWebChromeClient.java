/*
 * Declares an empty class in the fragment package, with no members.
 */
package com.lc.fxmedia.im.ui.fragment;

public class UniAppWebChromeClient {
}
