/*
 * Builds the region-setting screen from three delegate adapters added to the shared adapter that
 * initRecyclerview prepares. The top, middle and bottom sections are added in that order, and the
 * confirm button on the right uses the enabled background.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.ui.adapter.delegate.SetAreaBottomAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.SetAreaMidAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.SetAreaTopAdapter;
import com.lc.fxmedia.view.MyRecyclerview;

public class SetAreaActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    MyRecyclerview recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_area_layout);
        setTitleName("设置地区");
        tvRight.setBackgroundResource(R.drawable.ensure_bg);
        // Must run before the addAdapter calls, which use the adapter that this setup provides.
        initRecyclerview(recyclerview);

        adapter.addAdapter(new SetAreaTopAdapter(context));
        adapter.addAdapter(new SetAreaMidAdapter(context));
        adapter.addAdapter(new SetAreaBottomAdapter(context));


    }

    @Override
    public void onRightItemClick(View v) {

    }


}
