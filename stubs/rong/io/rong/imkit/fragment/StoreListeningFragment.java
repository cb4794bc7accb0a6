// Stand-in for the chat library (io.rong; not served at the API this app uses): the part its two conversation fragments share.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

/**
 * A fragment that shows what the local store holds: from its activity's creation until its view
 * goes it listens to the store, to user info and to the library's bus, and it reads the store
 * again on creation and on each resume.
 */
abstract class StoreListeningFragment extends Fragment implements RongIMClient.StoreListener, RongUserInfoManager.Listener {

    /** Reads the store again and shows it. */
    abstract void reload();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RongIMClient.getInstance().addStoreListener(this);
        RongUserInfoManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(this);
        RongUserInfoManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
