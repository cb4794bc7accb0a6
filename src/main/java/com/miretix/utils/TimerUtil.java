/*
 * Calls the subclass's runnable() again and again, in one of two separate ways: on a
 * java.util.Timer with a fixed delay, or on a background thread that sleeps a random time between
 * calls. start() reads the delay and interval fields that setTime and updateTime fill in. The
 * random thread is stopped by interrupting it, and it reports through onTimerFinish or
 * onTimerCancel.
 */
package com.miretix.utils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public abstract class TimerUtil {
    private Timer timer;
    private TimerTask task;

    private float intervalMs,delayMs;

    private Thread thread;
    public final void start()
    {
        start(this.delayMs,intervalMs);
    }
    public final void start(float delayMs, float intervalMs)
    {
        // A second start is ignored while a Timer exists, so new times take effect only after
        // stop, as updateTime does.
        if(this.timer!=null)
            return;
        this.timer = new Timer();
        this.task = new TimerTask()
        {
            @Override
            public void run()
            {
                runnable();
            }

        };
        // Both values are rounded to whole milliseconds, and runs repeat with a fixed delay
        // between them.
        this.timer.schedule(this.task, Math.round(delayMs), Math.round(intervalMs));
    }
    public final void setTime(float delayMs,float intervalMs)
    {
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }
    public abstract void runnable();

    public final void stop()
    {
        if(this.timer!=null)
        {
            this.task.cancel();
            this.timer.cancel();
            this.timer.purge();
            this.task = null;
            this.timer=null;
        }
    }

    public final void updateTime(float delayMs,float intervalMs)
    {
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        stop();
        start();
    }

    /**
     * 更新随机时间的定时器
     * @param delayMs 定时任务的延迟时间
     * @param system 设定时间范围的最小值
     * @param hour 设定时间范围的最大值
     * @param timeMul 时间乘以的倍数
     */
    public final void randomTime(float delayMs,int system,int hour,float timeMul)
    {
        // The interval is timeMul times a uniform float in [system, hour+1), so system 2, hour 5
        // and timeMul 1000 give 2000 to just under 6000 ms.
        updateTime(delayMs,(float)(timeMul*(Math.random()*(hour-system+1) + system)));
    }

    public final void startRandomTimer(long delayMs,int timeMin,int timeMax,long allTimeMs)
    {
        // The interrupted old thread calls onTimerCancel.
        if(thread!=null)
            thread.interrupt();
        thread = new Thread(()->{
            long time = delayMs;
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                onTimerCancel();
                e.printStackTrace();
                return;
            }
            runnable();

            Random random = new Random();
            while (true)
            {
                // Whole milliseconds from timeMin to timeMax inclusive.
                long interval = random.nextInt(timeMax - timeMin +1) + timeMin;
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    onTimerCancel();
                    break;
                }
                runnable();
                time+=interval;

                // time adds the delay and each interval, so delay 1000, intervals of 500 and
                // allTimeMs 2000 finish after the third interval, at 2500. With a non-positive
                // allTimeMs the loop never finishes.
                if(time > allTimeMs && allTimeMs>0)
                {
                    stopRandomTimer();
                    onTimerFinish();
                    break;
                }
            }
        });

        thread.start();
    }
    public final void stopRandomTimer()
    {
        thread.interrupt();
    }

    /**
     * 当 startRandomTimer 定时任务完成的时候触发
     */
    public void onTimerFinish()
    {

    }

    /**
     * 当 startRandomTimer 定时任务被中途取消时触发
     */
    public void onTimerCancel()
    {

    }
}
