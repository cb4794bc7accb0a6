package com.miretix.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

/**
 * <h>CountdownUtil.java<h/> <p> 计时器工具类<br/> <p/>
 */

public abstract class CountdownUtil {
  private CountDownTimer countDownTimer;
  private boolean isPause;//是否已暂停计时器
  private long sumTimeMs;//总计时
  private long newTime;//剩余时间
  private Looper looper;//start()在无looper的线程上准备的looper

  /**
   * 开启计时器
   *
   * @param timeMs 计时时长(ms)
   */
  private void startTimerTask(long timeMs) {
    // Only one timer runs at a time; starting while one is active is ignored.
    if (countDownTimer != null) {
      return;
    }
    // A thread without a looper gets one prepared so CountDownTimer has one to post to, and loop()
    // then blocks the calling thread until stop() quits it; a thread with its own looper, such as a
    // handler thread, posts to that one.
    boolean prepare = Looper.myLooper() == null;
    if (prepare) {
      Looper.prepare();
      looper = Looper.myLooper();
    }
    // Ticks are requested every 1000 ms; newTime keeps the last reported remainder for resume().
    countDownTimer = new CountDownTimer(timeMs, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        newTime = millisUntilFinished;
        CountdownUtil.this.onTick(millisUntilFinished);
      }

      @Override
      public void onFinish() {
        // stop() runs before the callback so onFinish() may call start() again.
        stop();
        CountdownUtil.this.onFinish();
      }
    }.start();
    if (prepare) {
      Looper.loop();
    }
  }

  /**
   * 设置计时时长(ms)
   *
   * @param sumTimeMs 总计时
   */
  public CountdownUtil setTime(long sumTimeMs) {
    this.sumTimeMs = sumTimeMs;
    return this;
  }

  /**
   * 更新计时时长(ms)并重新开始
   *
   * @param sumTimeMs 总计时
   */
  public CountdownUtil updateTime(long sumTimeMs) {
    this.sumTimeMs = sumTimeMs;
    stop();
    start();
    return this;
  }

  /**
   * 开启计时
   */
  public void start() {
    // A zero duration is ignored, and while paused start() does nothing; resume() continues
    // instead.
    if (sumTimeMs == 0) {
      return;
    }
    if (!isPause) {
      startTimerTask(sumTimeMs);
    }
  }

  /**
   * 结束计时
   */
  public final void stop() {
    // Clearing the pause flag means the next start() uses the full sumTimeMs.
    isPause = false;
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    // The looper start() prepared is quit once no timer runs on it, which lets its thread go; the
    // check is posted, so onFinish() may still start the timer again on that thread.
    if (looper != null) {
      Looper prepared = looper;
      new Handler(prepared).post(() -> {
        if (countDownTimer == null) prepared.quit();
      });
    }
  }

  public void pause() {
    isPause = true;
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  public void resume() {
    if (isPause) {
      isPause = false;
      startTimerTask(newTime);
    }
  }

  public long getSurplusTime() {
    return newTime;
  }

  /**
   * 每秒回调
   */
  public abstract void onTick(long millisUntilFinished);

  /**
   * 计时完成回调
   */
  public abstract void onFinish();
}
