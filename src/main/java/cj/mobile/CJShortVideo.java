/*
 * Creates a new ShortVideoFragment on each call and wires in the host activity, position id and
 * listener through its chained setters; the caller must attach the returned fragment.
 */
package cj.mobile;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cj.mobile.content.shortvideo.ShortVideoFragment;
import cj.mobile.listener.CJShortVideoListener;

public class CJShortVideo {
    public Fragment getFragment(Activity activity,String posId,CJShortVideoListener listener){
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setActivity(activity).setPosId(posId).setListener(listener);
        return fragment;
    }
}
