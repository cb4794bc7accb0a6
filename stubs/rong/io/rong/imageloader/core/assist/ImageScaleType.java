// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imageloader.core.assist;

public enum ImageScaleType {
    NONE
}
