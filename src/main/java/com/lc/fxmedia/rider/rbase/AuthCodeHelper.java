/*
 * Runs a 60-second countdown on a TextView. startAuthCode disables the view and schedules a
 * TimerTask once a second on the Timer's own thread. Each tick lowers count and posts a message to
 * the Handler, which updates the text. When count reaches zero, or on onDestory, initAuthCode
 * resets count, drops the timer and posts the message that restores the label.
 */
package com.lc.fxmedia.rider.rbase;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class AuthCodeHelper {
    Timer timer = null;
    Activity activity;
    TextView textView;
    public AuthCodeHelper(Activity activity, final TextView textView){
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the helper, normally the main thread, where the TextView may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                textView.setText(count + "S后重发");
            } else if (msg.what == 2) {
                textView.setText("获取验证码");
                textView.setClickable(true);
                textView.setEnabled(true);
            }
        }
    };
    private class MyTimerTask extends TimerTask{

        @Override
        public void run() {
            if (count == 0) {
                initAuthCode();
            } else {
                count--;
                handler.sendEmptyMessage(1);
            }
        }
    }

    private int count = 60;
    public void startAuthCode(){
        if (timer == null){
            timer = new Timer();;
        }
        textView .setClickable(false);
        textView.setEnabled(false);
        // The first tick runs at once and turns 60 into 59. The tick that finds 0 comes 60 seconds
        // later and resets everything.
        timer.schedule(new MyTimerTask(),0,1000);
    }

    public void initAuthCode() {
        count = 60;
        if (timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (textView != null) {
            handler.sendEmptyMessage(2);
        }
    }

    public void onDestory(){
        initAuthCode();
    }
}
