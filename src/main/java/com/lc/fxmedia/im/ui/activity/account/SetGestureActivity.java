/*
 * Lets the user draw an unlock pattern twice on a 3×3 grid and, when both drawings match, sends it
 * as the gesture password. GestureLockLayout drives the flow through its reset listener: too few
 * dots, the first drawing and the confirming drawing each update the hint. Every case except a
 * successful match clears the grid after a short delay via resetGesture. The display view mirrors
 * the first drawing, and a successful server reply closes the screen and posts a SecurityType
 * event on the default EventBus.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.im.dao.SetGesturePasswordDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zyyoona7.lock.GestureLockDisplayView;
import com.zyyoona7.lock.GestureLockLayout;
import com.zyyoona7.lock.ILockView;
import com.zyyoona7.lock.JDLockView;
import com.zyyoona7.lock.LockViewFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手势绘制
 */
public class SetGestureActivity extends BaseActivity {

    GestureLockDisplayView lDisplayView;

    GestureLockLayout lGestureView;

    TextView tvHint;
    /**
     * Handler for the delayed resets; its pending callbacks are removed in onDestroy.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_gesture);
        setTitleName("设置手势密码");
        initView();
    }

    private void initView() {

        lDisplayView.setDotSelectedColor(Color.parseColor("#f3642f"));
        lDisplayView.setDotUnSelectedColor(Color.LTGRAY);
        //设置落点数量
        lGestureView.setDotCount(3);
        //设置最少连接数
        lGestureView.setMinCount(3);
        //设置绘制模式
        lGestureView.setMode(0);
        //设置每个落点的View
        lGestureView.setLockView(new LockViewFactory() {
            @Override
            public ILockView newLockView() {
                // A new JDLockView is created for each dot.
                return new JDLockView(context);
            }
        });
        //设置重置监听器
        lGestureView.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            @Override
            public void onConnectCountUnmatched(int connectCount, int minCount) {
                // Fires when a drawing joins fewer than minCount dots, here 3; for example, a
                // two-dot stroke shows the hint and then clears the grid.
                tvHint.setText("最少连接" + minCount + "个点");
                resetGesture();
            }

            @Override
            public void onFirstPasswordFinished(List<Integer> answerList) {
                tvHint.setText("确认解锁图案");
                // Shows the first pattern in the small display so the user can repeat it for the
                // confirming drawing.
                lDisplayView.setAnswer(answerList);
                resetGesture();
            }

            @Override
            public void onSetPasswordFinished(boolean isMatched, List<Integer> answerList) {
                // On a mismatch the grid is only cleared after the delay, and no request is sent.
                if (isMatched) {
                    Log.e("answer", answerList.toString());
                    SetGesturePasswordDao setGesturePasswordDao=new SetGesturePasswordDao(new AsyCallBack<BaseEntity>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, BaseEntity t) throws Exception {
                            ToastUtils.showShort(t.message);
                            // The code is compared as a string here, while the other screens
                            // compare an integer code with 0.
                            if (t.code.equals("0")) {
                                finish();
                                // Posted as the screen finishes, so subscribers to SecurityType
                                // learn that a gesture password was set.
                                EventBus.getDefault().post(new SecurityType());
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            ToastUtils.showShort(toast);
                        }
                    });
                    // Joins the dot indices with no separator; for example, answers [0, 4, 8]
                    // become "048".
                    StringBuilder stringBuilder=new StringBuilder();
                    for(Integer key:answerList){
                        stringBuilder.append(String.valueOf(key));
                    }
                    setGesturePasswordDao.gesture_password=stringBuilder.toString();
                    setGesturePasswordDao.execute();
                } else {
                    resetGesture();
                }
            }
        });
    }

    private void resetGesture() {
        // The 200 ms delay keeps the finished drawing and the new hint visible briefly before the
        // grid clears and the hint returns to the drawing prompt.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lGestureView.resetGesture();
                tvHint.setText("绘制解锁图案");
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // Drops pending resets so none of them runs against the views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
