/*
 * Binds the empty-cart row, where one button posts a GotoShoppingEvent on the default EventBus and
 * the other goes through a login check before opening the collections screen with status set to
 * true. The ggms and kkgz fields are filled in by the matching binding class, so they must be
 * bound before load runs.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.eventbus.GotoShoppingEvent;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CarEmptyItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CarEmptyView extends ViewHolder<CarEmptyItem> {

    TextView ggms;
    TextView kkgz;

    public CarEmptyView(final AppRecyclerAdapter adapter, final Context context, final View itemView) {

        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, CarEmptyItem data) {
        // Listeners are set again on every load and replace any earlier ones on a recycled view.
        ggms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GotoShoppingEvent());
            }
        });
        kkgz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The login check comes first, and only its callback, which receives the user id,
                // starts MyCollectActivity; 200 is passed to the helper as given.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        context.startActivity(new Intent(context, MyCollectActivity.class)
                                .putExtra("status", true));
                    }
                }, 200);
            }
        });
        // The text colour and a 1-wide stroke are reapplied on each bind, after the listeners are
        // set.
        ChangeUtils.setTextColor(kkgz);
        ChangeUtils.setstroke(kkgz,1);
    }

    @Override
    public int resourceId() {
        return R.layout.view_asy_car_nothing;
    }
}
