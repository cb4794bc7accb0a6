/*
 * Runs a one-second countdown on a Timer thread and shows the time left in a TextView as minutes
 * and seconds. The timer task changes count and posts messages to the Handler, which updates the
 * view on the handler's thread. At zero it cancels the timer and calls the subclass's onFinish.
 * Call startAuthCode to begin and initAuthCode to cancel.
 */
package com.lc.fxmedia.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AuthCodeHelper {

	Activity activity;
	TextView textView;
	/**
	 * Seconds left; 60 unless passed to the second constructor.
	 */
	private long count;
	Timer timer = null;

	
	
	public AuthCodeHelper(Activity activity,TextView textView) {
		this.activity = activity;
		this.textView = textView;
		count = 60;
	}
	
	public AuthCodeHelper(Activity activity,TextView textView,long count) {
		this.activity = activity;
		this.textView = textView;
		this.count = count;
	}
	
	/**
	 * A Handler built with no Looper argument binds to the constructing thread's Looper, so this
	 * helper must be created on the UI thread for the view updates to be legal.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				// Example: count 75 gives 75/60%60 = 1 and 75%60 = 15, shown as "1分15秒".
				String s = (count/60)%60+"分"+count%60+"秒";
				textView.setText(s);
			}else if(msg.what == 2){
				onFinish();
			}
		}
	};
	
	public void startAuthCode(){
		if(timer == null){
			timer = new Timer();
		}
		textView.setClickable(false);
		// The first tick runs at once, so a count of 60 shows 59 immediately, then drops once
		// every 1000 ms.
		timer.schedule(new MyTimerTask(), 0, 1000);
	}
	
	public void initAuthCode(){
		if(timer!= null){
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}
	
	public abstract void onFinish();
	
	
	class MyTimerTask extends TimerTask{

		@Override
		public void run() {
			if(count == 0){
				initAuthCode();
				if(textView!=null){
					handler.sendEmptyMessage(2);
				}
			}else{
				count --;
				handler.sendEmptyMessage(1);
			}
		}
		
	}
	
}
