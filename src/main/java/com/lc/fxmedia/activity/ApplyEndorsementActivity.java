/*
 * Shows the apply-for-endorsement screen with an image that rotates at constant speed and colors
 * tinted through ChangeUtils. The layout loads asynchronously; onAsyLayoutInit then binds views,
 * registers with EventBus, sets the title and starts the animation. The confirm button closes the
 * screen and posts MainItem(0). EventBus registration in layout init is paired with unregistering
 * in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Descrip: 申请代言
 */
public class ApplyEndorsementActivity extends BaseActivity {

    @BindView(R.id.apply_en_zq)
    ImageView mApplyEnZq;
    @BindView(R.id.apply_en_zgg)
    TextView mApplyEnZgg;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.apply_en_bg)
    ImageView mApplyEnBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_apply_endoresement);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and released in onDestroy; the OnEvent subscriber below lets
        // registration succeed.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.sqdy));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.endoresmentshz);
        // A linear interpolator keeps the rotation speed constant, with no easing at the start or
        // end of each cycle.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        mApplyEnZq.startAnimation(animation);

        ChangeUtils.setViewColor(mApplyEnZgg);
        ChangeUtils.setImageColor(mApplyEnBg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ok_iv)
    public void onClick() {
        // finish() only asks for the activity to close, so the event below is still posted from
        // this code.
        finish();
        MainItem mainItem = new MainItem(0);
        EventBus.getDefault().post(mainItem);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {

    }

}
