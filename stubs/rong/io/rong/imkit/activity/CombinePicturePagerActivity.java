// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.activity;

/** The picture of one message inside a forwarded bundle (it has no conversation to page through). */
public class CombinePicturePagerActivity extends PicturePagerActivity {
}
