/*
 * Shows a row asking the user to log in; tapping its login text calls
 * LoginActivity.CheckLoginStartActivity with the holder's context.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.NologinItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class NologinView extends ViewHolder<NologinItem> {
    TextView login;


    public NologinView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, NologinItem obj) {
        // position and obj are not used, so every NologinItem row acts the same, and the
        // callback's login method takes no action with user_id.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                    }
                }, 200);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.item_nologin;
    }
}
