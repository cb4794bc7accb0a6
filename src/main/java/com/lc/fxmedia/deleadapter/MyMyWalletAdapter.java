/*
 * Supplies the balance shown as the value of the wallet entry row built by MyEntryAdapter.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;

import com.lc.fxmedia.activity.MineWalletActivity;
import com.lc.fxmedia.entity.MineModle;

/**
 * "My wallet" entry of the mine page with the usable balance when logged in (state 1); it opens the wallet (after login when logged out).
 */
public class MyMyWalletAdapter extends MyEntryAdapter {

    private MineModle info;

    public MyMyWalletAdapter(Context context, int state, MineModle info) {
        super(context, state, "我的钱包", MineWalletActivity.class);
        this.info = info;
    }

    @Override
    String value() {
        // When state is not 1, info is never read and may be null. When state is 1, info must be
        // non-null, and a missing data or userInfo only yields an empty value.
        return state == 1 && info.data != null && info.data.userInfo != null ? "¥" + info.data.userInfo.usable_money : "";
    }

    @Override
    public int getItemViewType(int position) {
        return 34;
    }
}
